package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

/** Network facts sent with requests and events, and the proxy/VPN check behind ToolUtils.checkProxy. */
object NetworkUtils {
    /** The first IPv4 address of an interface that is up and not loopback, or "". */
    @JvmStatic
    fun getIpAddress(context: Context): String =
        interfaces().filter { !it.isLoopback }.flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""

    /** "WIFI", "MOBILE" or "NONE". */
    @JvmStatic
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "NONE"
        }
    }

    @SuppressLint("MissingPermission")
    @JvmStatic
    fun getBssid(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifi?.connectionInfo?.bssid ?: ""
    }

    /** True when a system HTTP proxy is set. */
    @JvmStatic
    fun isWifiProxy(): Boolean {
        val host = System.getProperty("http.proxyHost")
        val port = System.getProperty("http.proxyPort")?.toIntOrNull() ?: -1
        return !host.isNullOrEmpty() && port != -1
    }

    /** True when a VPN interface (tun or ppp) is up. */
    @JvmStatic
    fun isVpnUsed(): Boolean = interfaces().any { it.name.startsWith("tun") || it.name.startsWith("ppp") }

    private fun interfaces(): List<NetworkInterface> =
        (NetworkInterface.getNetworkInterfaces()?.toList() ?: emptyList()).filter { it.isUp }
}
