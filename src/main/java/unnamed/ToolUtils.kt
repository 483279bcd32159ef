/*
 * Collects app-wide helpers used from activities and list rows: custom toasts, time formatting,
 * turning content, file and document URIs into local File objects, masking and hashing personal
 * data, unit conversion and version checks. Location values are cached in MMKV under six keys, and
 * getLocation refreshes them through a one-shot AMap request when any value is missing.
 * reportEvent builds a JSON event from those MMKV values and the caller's fields, encrypts it with
 * CryptoUtils and posts it through OkHttpUtils, with BuryPointCallback only logging the outcome.
 * buildLoginUiConfig assembles the one-tap login page for the JVerify SDK, and its code-login link
 * reports two events through reportEvent.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bumptech.glide.Glide
import com.just.agentweb.AgentWeb
import com.tallelia.loan.R
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.lang.reflect.Array
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * A singleton with no fields of its own; any shared state lives in MMKV, which the caller passes
 * in or which comes from MMKV.defaultMMKV().
 */
object ToolUtils {

    /**
     * Toast提示
     */
    fun showToast(context: Context, message: String) {
        val toastLayout = LayoutInflater.from(context).inflate(R.layout.custom_toast, null) // 加载自定义布局
        val toastText = toastLayout.findViewById<TextView>(R.id.toast_text) // 获取文本视图并设置提示内容
        toastText.text = message
        val toast = Toast(context) // 创建 Toast 对象并设置布局
        toast.view = toastLayout
        toast.setGravity(Gravity.CENTER, 0, 0) // 设置 Toast 显示位置为居中
        toast.duration = Toast.LENGTH_SHORT // 设置显示时长（Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG）
        toast.show() // 显示 Toast
    }

    /**
     * 获取毫秒格式的时间,默认格式为yyyy-MM-dd HH:mm:ss
     * @return String 字符串格式的时间
     */
    fun formatTime(time: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        // A new SimpleDateFormat is built on every call, using the device's default locale and
        // time zone, so no formatter is shared between threads; formatTime(0) renders the epoch in
        // local time.
        return SimpleDateFormat(format).format(Date(time))
    }

    /**
     * 获取到文件
     */
    @SuppressLint("Range")
    fun Uri.getFileFromUri(context: Context): File? {
        // Only content and file URIs are handled; any other scheme falls through to the null at
        // the end.
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                var file: File? = null
                val returnCursor = context.contentResolver.query(this, null, null, null, null)
                if (returnCursor != null && returnCursor.moveToFirst()) {
                    // From API 29 the stream is copied into the external cache, because a direct
                    // file path is not read from the cursor on these versions; below 29 the legacy
                    // DATA column path is used as is.
                    if (Build.VERSION.SDK_INT >= 29) {
                        /*
                         *  android10以上转换
                         */
                        val inputStream = context.contentResolver.openInputStream(this)
                        val fileName = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))?.let { File(it).name }
                        if (inputStream != null) {
                            // The copy is named with a random prefix from 0 to 9998 followed by
                            // the display name, so picking "a.jpg" twice usually gives two
                            // different files, for example "412a.jpg" and "87a.jpg"; older copies
                            // are not deleted here.
                            file = File(context.externalCacheDir!!.absolutePath, Random.nextInt(0, 9999).toString() + fileName)
                            val fos = FileOutputStream(file)
                            FileUtils.copy(inputStream, fos)
                            fos.close()
                            inputStream.close()
                        }
                    } else {
                        /*
                         *  android10以下转换
                         */
                        val dataIndex = returnCursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                        // A provider without a DATA column gives an index of -1, and the method
                        // then returns null.
                        val path = if (dataIndex >= 0) returnCursor.getString(dataIndex) else null
                        file = path?.let { File(it) }
                    }
                }
                // The cursor is closed even when it had no first row; a null cursor simply leaves
                // file as null.
                returnCursor?.close()
                return file
            }

            ContentResolver.SCHEME_FILE -> {
                // For file URIs the path is used directly, and requireNotNull throws if the URI
                // has no path.
                return File(requireNotNull(path))
            }
        }
        // Reached for any scheme other than content or file.
        return null
    }

    /**
     * 获取到文件
     */
    fun getFileFromDocumentUri(context: Context, uri: Uri): File? {
        // The document ID is tried first, then the tree document ID; when neither can be read the
        // ID is empty, and the lookup below ends in null.
        val docId = try {
            val documentId = DocumentsContract.getDocumentId(uri)
            documentId
        } catch (e: Exception) {
            /*
             * 取不到文档ID时改取树形文档ID
             */
            try {
                val treeId = DocumentsContract.getTreeDocumentId(uri)
                treeId
            } catch (e: Exception) {
                ""
            }
        }
        try {
            // IDs look like "volume:relative/path"; for example "primary:Download/a.pdf" splits
            // into "primary" and "Download/a.pdf", which gives the external storage directory plus
            // "/Download/a.pdf".
            val split = docId.split(":")
            val type = split[0]
            return if ("primary".equals(type, ignoreCase = true)) {
                try {
                    File("${Environment.getExternalStorageDirectory()}/${split[1]}")
                } catch (e: Throwable) {
                    null
                }
            } else {
                // For any other prefix, the prefix is compared against each storage volume's UUID.
                // StorageManager.getVolumeList and the StorageVolume getters are reached through
                // reflection, and any reflective failure lands in the outer catch and returns
                // null.
                val mStorageManager = context.getSystemService(AppCompatActivity.STORAGE_SERVICE) as StorageManager
                val targetVolumeClass = Class.forName("android.os.storage.StorageVolume")
                val getVolumeList = mStorageManager.javaClass.getMethod("getVolumeList")
                val getUuid = targetVolumeClass.getMethod("getUuid")
                val getState = targetVolumeClass.getMethod("getState")
                val getPath = targetVolumeClass.getMethod("getPath")
                val invokeVolumeList = getVolumeList.invoke(mStorageManager)
                val length = Array.getLength(invokeVolumeList)
                for (i in 0 until length) {
                    val obj = Array.get(invokeVolumeList, i)
                    // Only volumes in the "mounted" or "mounted_ro" state are matched; a volume
                    // whose UUID equals the prefix gives its path plus the relative part.
                    if ("mounted" == getState.invoke(obj) || "mounted_ro" == getState.invoke(obj)) {
                        val uuid = getUuid.invoke(obj) as? String
                        if (uuid == type) {
                            return try {
                                File("${getPath.invoke(obj)}/${split[1]}")
                            } catch (e: Throwable) {
                                null
                            }
                        }
                    }
                }
                // No mounted volume had a matching UUID.
                null
            }
        } catch (e: Exception) {
            // A missing relative part after the colon, such as "primary" with no colon, is caught
            // in the inner handlers; everything else that fails ends here.
            return null
        }
    }

    /**
     * 检查代理
     *
     * @return true:已使用代理,false:未使用代理
     */
    fun checkProxy(context: Context): Boolean {
        /* 判断是否使用代理 */
        if (NetworkUtils.isWifiProxy() || NetworkUtils.isVpnUsed()) {
            // When NetworkUtils reports a Wi-Fi proxy or a VPN, the message is shown through
            // ToastDialog and true is returned, so callers such as reportEvent abort.
            val toastDialog = ToastDialog(context)
            toastDialog.show("禁止使用代理", -1);
            toastDialog.cancel()
            return true
        }
        return false
    }

    /**
     * 上报埋点
     *
     * @param module1      模块1
     * @param module2      模块2
     * @param eventType    事件类型
     * @param eventFrom    点击入口
     * @param eventKey     事件入参
     * @param eventCode    返回状态码
     * @param customK1     自定义的key1
     * @param customV1     自定义的value1
     * @param customK2     自定义的key2
     * @param customV2     自定义的value2
     * @param isLogin      是否已登录（1：是）
     */
    fun reportEvent(context: Context, kv: MMKV, isLogin: Int, module1: String, module2: String, eventType: Int, eventFrom: String, eventKey: String, eventCode: String, customK1: String, customV1: String, customK2: String, customV2: String) {
        try {
            /* 判断是否使用代理 */
            if (checkProxy(context)) {
                return
            }
            /* 是否已登录 */
            if (isLogin == 1 && (kv.decodeString("USER_ID", "") ?: "").isEmpty()) {
                return
            }
            /* 组装数据 */
            val jsonObject = JSONObject().apply {
                put("os", 2)
                put("os_version", Build.VERSION.RELEASE)
                put("model", Build.MODEL)
                put("proj_id", 1)
                put("oaid", kv.decodeString("OAID", ""))
                put("imei", "")
                put("is_login", isLogin)
                put("user_id", kv.decodeString("USER_ID", ""))
                // The user's channel takes priority, and APP_CHANNEL is the fallback when
                // USER_CHANNEL is empty or missing.
                if (kv.decodeString("USER_CHANNEL", "")?.isNotEmpty() == true) {
                    put("channel_name", kv.decodeString("USER_CHANNEL", ""))
                } else {
                    put("channel_name", kv.decodeString("APP_CHANNEL", ""))
                }
                // Network and location fields are added only when APP_CHANNEL is exactly "1"; the
                // three location calls may each start an AMap request through getLocation.
                if ("${kv.decodeString("APP_CHANNEL", "")}" == "1") {
                    put("ip", NetworkUtils.getIpAddress(context))
                    put("network_type", NetworkUtils.getNetworkType(context))
                    put("location", getLocationInfo(context))
                    put("province", getProvince(context))
                    put("city", getCity(context))
                }
                put("up_time", System.currentTimeMillis().toString())
                // Only a hash of the stored mobile number is sent; a missing number hashes the
                // empty string.
                put("mobileMD5", md5OfChars("${kv.decodeString("USER_MOBILE", "")}"));
                put("module1", module1)
                put("module2", module2)
                put("event_type", eventType)
                put("event_from", eventFrom)
                put("event_key", eventKey)
                put("event_code", eventCode)
                // A custom pair is added only when both key and value are non-empty, and a key
                // equal to a standard field name replaces that field's value.
                if (customK1.isNotEmpty() && customV1.isNotEmpty()) {
                    put(customK1, customV1)
                }
                if (customK2.isNotEmpty() && customV2.isNotEmpty()) {
                    put(customK2, customV2)
                }
            }
            // Every backslash is removed from the serialized JSON, including those
            // JSONObject.toString inserts before forward slashes. The result is then encrypted
            // with the key from CryptoUtils and posted as the single "data" form parameter.
            val jsonValue = jsonObject.toString()
            /* 加密数据 */
            val dataEncrypt = CryptoUtils.encrypt(jsonValue.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
            /* 发送请求 */
            OkHttpUtils.post().url("https://loan.example/v2/burypoint-server/bury/v2/up2").addParams("data", dataEncrypt).build().execute(BuryPointCallback())
        } catch (e: Exception) {
            // Any failure while building, encrypting or posting is printed and swallowed, so
            // callers never see an exception from event reporting.
            e.printStackTrace()
        }
    }

    /**
     * 对字符串进行md5加密
     */
    @Throws(NoSuchAlgorithmException::class)
    fun md5(str: String): String {
        // The string is hashed as UTF-8 bytes, and the 16 digest bytes become 32 lowercase hex
        // characters.
        val instance: MessageDigest = MessageDigest.getInstance("MD5")//获取md5加密对象
        val digest: ByteArray = instance.digest(str.toByteArray(charset("UTF-8")))//对字符串进行加密
        val sb = java.lang.StringBuffer()
        for (b in digest) {
            //获取低八位有效值
            val i: Int = b.toInt() and 0xff
            //加密后的字符串
            var hexString = Integer.toHexString(i)
            // Integer.toHexString drops leading zeros, so byte 0x0A gives "a" and is padded to
            // "0a" to keep every byte two characters wide.
            if (hexString.length < 2) {
                //如果是一位的话，补0
                hexString = "0$hexString"
            }
            sb.append(hexString)
        }
        return sb.toString()
    }

    /**
     * 说明：对文本敏感数据加*号处理
     */
    fun maskSensitive(param: String?, value: String?): String? {
        // Null and empty values are returned unchanged, and unknown parameter names are returned
        // unmasked.
        if (value == null || value.isEmpty()) return value
        return when (param) {
            "firstContactMobile", "firstContactPhone", "secondContactMobile", "secondContactPhone", "companyPhone", "mobile" -> {
                // Only 11-character numbers are masked: "13812345678" becomes "138****5678", while
                // any other length is returned as is.
                if (value.length == 11) value.substring(0, 3) + "****" + value.substring(7) else value
            }

            "firstContact", "secondContact", "username" -> {
                // A two-character name keeps its first character ("AB" becomes "A*"); longer names
                // keep only the first and last ("ABCD" becomes "A**D"), and a one-character name
                // stays as it is.
                if (value.length == 2) {
                    value.substring(0, 1) + "*"
                } else {
                    value.indices.joinToString("") { i ->
                        if (i != 0 && i != value.length - 1) "*" else value[i].toString()
                    }
                }
            }

            "idNumber" -> {
                // Keeps the first and last characters, so an 18-character ID becomes its first
                // character, 16 stars and its last character.
                value.indices.joinToString("") { i ->
                    if (i != 0 && i != value.length - 1) "*" else value[i].toString()
                }
            }

            "bankCard" -> {
                // Only the last four characters stay visible: "6222001234" becomes "******1234",
                // and a value of four characters or fewer is returned whole.
                value.indices.joinToString("") { i ->
                    if (i < value.length - 4) "*" else value[i].toString()
                }
            }

            else -> value
        }
    }

    /*
     ******************************************************************************** 分割线 ********************************************************************************
     */

    fun dpToPx(context: Context, dp: Float): Int {
        // The product is truncated: at density 2.75, 10.5dp gives 28.875 and returns 28.
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Same truncation for whole dp values: 270dp at density 2.75 gives 742.5 and returns 742.
     */
    fun dpToPxInt(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * Adding 0.5 before truncating rounds to nearest: at density 2.75, 10.5dp gives 29.375 and
     * returns 29.
     */
    fun dpToPxRounded(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun fileToBase64(file: File?): String? {
        var inputFile: FileInputStream? = null
        var encodeData: String? = null
        try {
            inputFile = FileInputStream(file)
            // The buffer is sized from available() and filled with one read, and only the bytes
            // that read actually returned are encoded. A null, missing or unreadable file returns
            // null after the stack trace is printed.
            val buffer = ByteArray(inputFile.available())
            encodeData = Base64.encodeToString(buffer, 0, inputFile.read(buffer), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (inputFile != null) {
                try {
                    inputFile.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return encodeData
    }

    fun getAppVersion(context: Context): String {
        val packageManager = context.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // The string template turns a null versionName into the text "null"; an unknown
            // package returns an empty string.
            return "${packageInfo.versionName}"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /** Compares versions segment by segment as numbers, a missing segment counting as 0. */
    fun compareVersions(a: String, b: String): Int {
        // For example, "1.10" against "1.9" compares 10 with 9 and returns a positive value, and
        // "1.0" against "1" returns 0. A segment that is not a number throws
        // NumberFormatException.
        val pa = a.split(".")
        val pb = b.split(".")
        for (k in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(k)?.toInt() ?: 0
            val y = pb.getOrNull(k)?.toInt() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /** Destroys the web view an earlier bind left in this list row's container (kept as its tag) and empties it. */
    fun releaseWeb(container: ViewGroup) {
        (container.tag as? AgentWeb)?.webLifeCycle?.onDestroy()
        // Clearing the tag means a second call on the same container finds nothing to destroy.
        container.tag = null
        container.removeAllViews()
    }

    /** ---------------- 定位相关 ---------------- **/

    /**
     * 获取地区
     */
    fun getArea(context: Context): String {
        // These wrappers only choose the type code for getLocation: 0 province, city and district
        // joined, 1 province, 2 city, 3 district, 4 longitude, 5 latitude, 6 address.
        return getLocation(context, 3)
    }

    /**
     * 获取城市
     */
    fun getCity(context: Context): String {
        return getLocation(context, 2)
    }

    /**
     * 获取地址
     */
    fun getGpsAddress(context: Context): String {
        return getLocation(context, 6)
    }

    /**
     * 获取纬度
     */
    fun getLatitude(context: Context): String {
        return getLocation(context, 5)
    }

    /**
     * 获取定位信息
     */
    fun getLocationInfo(context: Context): String {
        return getLocation(context, 0)
    }

    /**
     * 获取经度
     */
    fun getLongitude(context: Context): String {
        return getLocation(context, 4)
    }

    /**
     * 获取省份
     */
    fun getProvince(context: Context): String {
        return getLocation(context, 1)
    }

    /**
     * 构建登录UI配置
     */
    fun buildLoginUiConfig(aty: AppCompatActivity, kv: MMKV): JVerifyUIConfig {
        // Every view and offset below is handed to the JVerify builder, and nothing is applied
        // until the SDK shows its login page with the built config.
        val builder = JVerifyUIConfig.Builder()

        // 设置状态栏
        builder.setStatusBarHidden(true)
        builder.setNavHidden(true)

        // 自定义的控件view要设置的宽高RelativeLayout.LayoutParams
        val topImage = ImageView(aty).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, dpToPxInt(aty, 270))
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Glide is only started for a live activity; otherwise the bundled background drawable
            // is set directly. The same drawable also replaces a failed load of the LoginTopPic
            // URL from MMKV.
            if (!isActivityDestroyed(aty)) {
                Glide.with(aty).load(kv.decodeString("LoginTopPic", "")).error(R.drawable.iv_login_bac).into(this)
            } else {
                this.setImageResource(R.drawable.iv_login_bac)
            }
        }
        // This header view has no click callback.
        builder.addCustomView(topImage, false, null)

        // 设置logo
        builder.setLogoHidden(true)

        val textView = TextView(aty).apply {
            text = "欢迎注册/登录期贷"
            setTextColor(android.graphics.Color.parseColor("#000000"))
            textSize = 25f
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL) // 水平居中，也可以根据需求设置 CENTER_VERTICAL 来垂直居中
                topMargin = dpToPxInt(aty, 295) // 设置到顶部的距离
            }
        }
        builder.addCustomView(textView, false, null)

        // 设置号码
        builder.setNumberColor(android.graphics.Color.parseColor("#000000"))
        builder.setNumberSize(25)
        builder.setNumberTextBold(true)
        // The number, slogan, privacy text and login button are stacked by their Y offsets (345,
        // 385, 440 and 510), while the two custom text views are placed with margins converted
        // from dp.
        builder.setNumFieldOffsetY(345)

        // 设置slogan
        builder.setSloganTextColor(android.graphics.Color.parseColor("#9A9A9A"))
        builder.setSloganTextSize(11)
        builder.setSloganOffsetY(385)

        // 设置隐私条款距离顶部的高度
        builder.setPrivacyTopOffsetY(440)
        // The agreement box starts unchecked, and the hint toast configured below is given to the
        // SDK to show while it stays unchecked.
        builder.setPrivacyState(false) // 默认是否同意

        // 设置勾选框图片
        builder.setCheckedImgPath("iv_dot_selected")
        builder.setUncheckedImgPath("iv_dot_normal")

        // 设置隐私条款的Text
        builder.setAppPrivacyColor(android.graphics.Color.parseColor("#9A9A9A"), android.graphics.Color.parseColor("#FFE600"))
        builder.setPrivacyTextCenterGravity(true)
        builder.setPrivacyText("使用手机号码登录并同意", "")
        builder.setPrivacyTextSize(13)

        // 设置隐私条款
        builder.setPrivacyOffsetX(45)
        builder.setPrivacyCheckboxHidden(false)
        builder.setPrivacyCheckboxSize(15)
        builder.setPrivacyWithBookTitleMark(true) // 设置是否需要在协议外层加书名号
        builder.enableHintToast(true, Toast.makeText(aty, "请阅读并勾选页面协议", Toast.LENGTH_SHORT))

        // The two agreements are listed in this order, each with a display name and page URL;
        // setPrivacyWithBookTitleMark wraps their names in title marks.
        val list = ArrayList<PrivacyBean>().apply {
            add(PrivacyBean("隐私政策", "https://loan.example/landplatform/#/ztyIndex?tempkey=150bf256d22ade1803258b430ffeeb87", ""))
            add(PrivacyBean("注册服务协议", "https://loan.example/landplatform/#/ztyIndex?tempkey=8ee9f5c995fecb5d1ab6d67211a33b43", ""))
        }
        builder.setPrivacyNameAndUrlBeanList(list)

        // 设置一键登录按钮
        builder.setLogBtnText("一键登录")
        builder.setLogBtnTextColor(android.graphics.Color.parseColor("#000000"))
        builder.setLogBtnTextSize(15)
        builder.setLogBtnTextBold(true)
        builder.setLogBtnWidth(280)
        builder.setLogBtnHeight(45)
        builder.setLogBtnImgPath("shape_yellow_bac25")
        builder.setLogBtnOffsetY(510)

        val textView1 = TextView(aty).apply {
            text = "验证码登录"
            setTextColor(android.graphics.Color.parseColor("#000000"))
            textSize = 15f
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL) // 水平居中，也可以根据需求设置 CENTER_VERTICAL 来垂直居中
                topMargin = dpToPxInt(aty, 590) // 设置到顶部的距离
            }
        }
        // Tapping the code-login text reports two events through reportLoginClick.
        builder.addCustomView(textView1, true) { context, view -> reportLoginClick(aty, kv, context, view) }

        return builder.build()
    }

    /*
     ******************************************************************************** 分割线 ********************************************************************************
     */

    /**
     * Activity是否"活着"的判空
     *
     * @return true:为空或已销毁
     */
    fun isActivityDestroyed(activity: AppCompatActivity?): Boolean {
        // The null check comes first, so a null activity counts as destroyed without reading its
        // state.
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * FragmentActivity是否"活着"的判空
     *
     * @return true:为空或已销毁
     */
    fun isFragmentActivityDestroyed(activity: FragmentActivity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * 验证手机号格式
     */
    fun isValidPhone(phone: String): Boolean {
        // Accepts an optional "86" or "+86" prefix followed by an 11-digit number that starts with
        // 1 and one of the listed second-digit and prefix ranges; spaces or dashes make the match
        // fail.
        val regex = "^(?:\\+?86)?1(?:3\\d{3}|5[^4\\D]\\d{2}|8\\d{3}|7(?:[235-8]\\d{2}|4(?:0\\d|1[0-2]|9\\d))|9[0-35-9]\\d{2}|66\\d{2})\\d{6}\$"
        return Pattern.matches(regex, phone)
    }

    /**
     * md5加密
     *
     * @param str 待加密字符串
     * @return 被加密后的字符串
     */
    fun md5OfChars(str: String): String {
        try {
            // Each char is cut to its low byte rather than encoded as UTF-8, so ASCII input such
            // as "1" (code 49, byte 0x31) hashes like md5, but non-ASCII input hashes differently.
            // Returns an empty string if MD5 is unavailable.
            val chars = str.toCharArray()
            val bytes = ByteArray(chars.size)
            for (i in chars.indices) {
                bytes[i] = chars[i].code.toByte()
            }
            val hexDigest = StringBuffer()
            val messageDigest = MessageDigest.getInstance("MD5").digest(bytes)
            for (i in messageDigest.indices) {
                val value = messageDigest[i].toInt() and 0xFF
                if (value < 16) {
                    hexDigest.append("0")
                }
                hexDigest.append(Integer.toHexString(value))
            }
            return hexDigest.toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取定位信息
     *
     * @param type 0:省市区 1:省 2:市 3:区 4:经度 5:纬度 6:地址
     */
    fun getLocation(context: Context, type: Int, mmkv: MMKV = MMKV.defaultMMKV()): String {
        // City defaults to the failure marker "定位失败" and every other value defaults to empty; the
        // same marker is what the error paths below set.
        var province = mmkv.decodeString("PROVINCE", "")
        var city = mmkv.decodeString("CITY", "定位失败")
        var area = mmkv.decodeString("AREA", "")
        var longitude = mmkv.decodeString("LONGITUDE", "")
        var latitude = mmkv.decodeString("LATITUDE", "")
        var gpsAddress = mmkv.decodeString("GPS_ADDRESS", "")
        // A refresh starts when any of the six cached values is empty or the city still holds the
        // failure marker.
        if (province == "" || city == "定位失败" || area == "" || longitude == "" || latitude == "" || gpsAddress == "") {
            try {
                // 隐私合规
                AMapLocationClient.updatePrivacyShow(context, true, true)
                AMapLocationClient.updatePrivacyAgree(context, true)

                val locationClient = AMapLocationClient(context)

                val locationOption = AMapLocationClientOption()
                // 设置定位模式
                locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                // 是否返回地址信息
                locationOption.isNeedAddress = true
                // 是否单次定位
                locationOption.isOnceLocation = true
                locationClient.setLocationOption(locationOption)

                // 启动定位
                locationClient.startLocation()
                // The listener runs when a result arrives, normally after this method has already
                // returned, so what it encodes into MMKV is what later calls read.
                locationClient.setLocationListener {
                    if (it != null) {
                        if (it.errorCode == 0) {
                            province = it.province
                            mmkv.encode("PROVINCE", province)
                            city = it.city
                            mmkv.encode("CITY", city)
                            area = it.district
                            mmkv.encode("AREA", area)
                            longitude = it.longitude.toString()
                            mmkv.encode("LONGITUDE", longitude)
                            latitude = it.latitude.toString()
                            mmkv.encode("LATITUDE", latitude)
                            gpsAddress = it.address
                            mmkv.encode("GPS_ADDRESS", gpsAddress)
                        } else {
                            // A failed fix resets only the local values, and MMKV keeps whatever
                            // it held before.
                            province = ""
                            city = "定位失败"
                            area = ""
                            longitude = ""
                            latitude = ""
                            gpsAddress = ""
                        }
                    }
                    // The client is stopped and destroyed after its first callback, whether or not
                    // a fix came back.
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while setting up the client gives the same empty values and failure
                // marker as a failed fix.
                province = ""
                city = "定位失败"
                area = ""
                longitude = ""
                latitude = ""
                gpsAddress = ""
            }
        }
        Logger.tag("定位").e("省：${province}-市：${city}-区：${area}" + "纬度：${latitude}经度：${longitude}地址：${gpsAddress}")
        // For example, with cached values for province, city and district, type 0 returns the
        // three joined with no separator; a type outside 0 to 6 returns an empty string.
        return when (type) {
            0 -> {
                "$province$city$area"
            }

            1 -> {
                "${province}"
            }

            2 -> {
                "${city}"
            }

            3 -> {
                "${area}"
            }

            4 -> {
                "${longitude}"
            }

            5 -> {
                "${latitude}"
            }

            6 -> {
                "${gpsAddress}"
            }

            else -> {
                ""
            }
        }
    }

    /* 埋点请求回调 */
    class BuryPointCallback : StringCallback() {
        /**
         * The server reply is only logged at error level, and its content is not checked.
         */
        override fun onResponse(message: String?, id: Int) {
            Logger.log(Log.ERROR, message)
        }

        override fun onError(request: Call?, e: Exception?, id: Int) {
            // Network failures are only logged, and the event is not retried.
            Logger.tag("buriedError").e(e.toString())
        }
    }

    /**
     * 登录页点击验证码登录的埋点上报
     */
    private fun reportLoginClick(aty: AppCompatActivity, kv: MMKV, context: Context, view: View) {
        // e_o_reglog
        reportEvent(aty, kv, 0, "登录注册页", "点击一键登录页的验证码登录", 1, "登录注册页", "e_o_reglog", "e_code_login", "", "", "", "")
        // e_o_reglog
        reportEvent(aty, kv, 0, "登录注册页", "进入验证码登录页", 1, "登录注册页", "e_o_reglog", "e_into_code", "", "", "", "")
    }
}
