package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every call to the base address in the setting loan.base.url (scheme, host and port; the
 * path and query stay the call's own). Left empty, calls go to the host the code names.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = LoanSettings.get("loan.base.url")
        if (base.isEmpty()) return chain.proceed(request)
        val target = base.toHttpUrl()
        val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        /** The same move for a call made without OkHttp (UserInfoActivity's HttpURLConnection download). */
        @JvmStatic
        fun route(url: String): String {
            val base = LoanSettings.get("loan.base.url")
            if (base.isEmpty()) return url
            val target = base.toHttpUrl()
            return url.toHttpUrl().newBuilder().scheme(target.scheme).host(target.host).port(target.port).build().toString()
        }
    }
}
