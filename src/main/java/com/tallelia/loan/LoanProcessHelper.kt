/*
 * Drives a loan-application flow that web pages start through JavaScript bridge methods. Each
 * bridge call posts a numbered Message to `handler`, which runs the matching step on the looper
 * thread. Most steps chain asynchronous OkHttp posts, and each callback picks the next request or
 * the Activity to open: module config, user info, the bank and liveness checks, order node, then
 * protocol dialog or new order. State between steps lives in the MMKV store `kv` and in
 * `protocolList`, which `loanApplyResult` fills before `ProtocolDialog` reads it.
 * `yooloanCallback` returns a synchronous JSON snapshot of device, identity and location data.
 */
package com.tallelia.loan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Geocoder
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.os.StatFs
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.tencent.mmkv.MMKV
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty
import com.tallelia.loan.activity.ProgressQueryNewAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.activity.loans.AssessmentAty
import com.tallelia.loan.activity.loans.BankcardInfoAty
import com.tallelia.loan.activity.loans.LivingBodyAty
import com.tallelia.loan.activity.loans.LoanFailureAty
import com.tallelia.loan.activity.loans.LoanQueryAty
import com.tallelia.loan.activity.loans.ObtainQuotaAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.GpsBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.ProductDetailsBean
import com.tallelia.loan.bean.ProtocolBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.RetainedCapitalBean
import com.tallelia.loan.bean.UserInfoBean
import com.tallelia.loan.bean.UserInfoVo
import com.tallelia.loan.bean.YooLoanBean
import com.tallelia.loan.activity.loans.ProtocolWebChromeClient
import com.tallelia.loan.activity.loans.ProtocolWebSettings
import com.tallelia.loan.activity.loans.ProtocolWebViewClient
import org.json.JSONObject
import okhttp3.Call
import unnamed.CryptoUtils
import unnamed.DateFormatter
import unnamed.GsonHolder
import com.zhy.http.okhttp.OkHttpUtils
import unnamed.ItemProtocolBinding
import unnamed.LoanProtocolBinding
import unnamed.Logger
import unnamed.NetworkUtils
import com.hjq.permissions.XXPermissions
import com.zhy.http.okhttp.callback.StringCallback
import unnamed.ToastDialog
import unnamed.ToolUtils

/**
 * Wraps the hosting Activity `aty`, which every step uses to start the next screen and usually to
 * finish itself. `kv` supplies the stored USER_ID, USER_CHANNEL and TOKEN for requests and carries
 * flags read elsewhere. `userInfo` is optional and is only serialized for `gJProtocolFormField`.
 */
class LoanProcessHelper(private val aty: AppCompatActivity, private val kv: MMKV, private val userInfo: UserInfoVo? = null) {

    /**
     * Agreement rows shown by `ProtocolDialog`. `loanApplyResult` clears and refills the list on
     * each order-node answer of "0". The adapter reads it by position and toggles each row's
     * `open` flag.
     */
    private val protocolList = ArrayList<ProtocolBean>()

    /**
     * Time of the last accepted or rejected tap, in epoch milliseconds. `isFastClick` updates it
     * on every call, so any rapid series of taps keeps being rejected.
     */
    private var lastClickTime: Long = 0

    /**
     * Checks whether bank-card verification is switched on and branches to `loanQueryNode` when it
     * is, or to `livingBodySwitch` when it is not. The fetched config and the user record are
     * passed along, so later steps reuse them without fetching again.
     */
    private fun bankSwitch(userInfoBean: UserInfoBean) {
        // Same plain request body as the other selectModuleConfig calls; only moduleKey differs
        // ("leaveCertification" here).
        val objGson = JSONObject()
        objGson.put("client", "android")
        objGson.put("source", "1")
        objGson.put("userId", kv.decodeString("USER_ID", ""))
        objGson.put("channelId", kv.decodeString("USER_CHANNEL", ""))
        objGson.put("moduleKey", "leaveCertification")
        // org.json escapes "/" as "\/", so stripping backslashes before encryption restores plain
        // slashes. This also drops any other backslash in the values.
        var gson = objGson.toString()
        gson = CryptoUtils.encrypt(
            gson.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        // selectModuleConfig calls send only the encrypted `data` parameter and no Authorization
        // header, unlike the /user endpoints that carry the Bearer TOKEN.
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/engine/selectModuleConfig")
            .addParams("data", gson)
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("bankSwitchError")
                        .e(ex.toString())
                }

                // Only status 1 continues the flow. Its `data` is ciphertext that must be
                // decrypted with DECRYPT_KEY before Gson can parse it as RetainedCapitalBean.
                override fun onResponse(response: String, id: Int) {
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        var data = baseBean.data
                        data = CryptoUtils.decrypt(
                            data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.DEBUG, data)
                        val retainedCapitalBean = GsonHolder.getGson().fromJson(
                            data,
                            RetainedCapitalBean::class.java
                        )
                        // If components is null or empty, or no component has key "bankApp",
                        // nothing happens and the flow stops without a message.
                        if (retainedCapitalBean.components != null) {
                            val componentsBean = retainedCapitalBean.components!!
                            if (componentsBean.size > 0) {
                                // Every component whose key is "bankApp" triggers a branch, so
                                // duplicate keys would start the next step more than once.
                                for (i in componentsBean.indices) {
                                    if (componentsBean[i].componentKey == "bankApp") {
                                        if (componentsBean[i].componentAttributes != null) {
                                            val componentsValueBean =
                                                componentsBean[i].componentAttributes!!
                                            if (componentsValueBean.size > 0) {
                                                // Only the first attribute entry is consulted.
                                                // isOpen 1 means the bank-card check is connected,
                                                // and any other value skips straight to the liveness
                                                // check.
                                                if (componentsValueBean[0] != null) {
                                                    if (componentsValueBean[0].isOpen == 1) {   //是否接入银行卡验证   1是
                                                        //接入
                                                        loanQueryNode(
                                                            retainedCapitalBean,
                                                            userInfoBean
                                                        )
                                                    } else {
                                                        //未接入
                                                        livingBodySwitch(
                                                            retainedCapitalBean,
                                                            userInfoBean
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-1 status shows the server's `msg` through ToastDialog with the
                        // error icon.
                        val toastDialog = ToastDialog(aty)
                        toastDialog.show(baseBean.msg, R.mipmap.iv_error)
                        toastDialog.cancel()
                    }
                }
            })
    }
    private fun determineProcess(where: Int, productId: String) {
        val objGson = JSONObject()
        objGson.put("client", "android")
        objGson.put("source", "1")
        objGson.put("userId", kv.decodeString("USER_ID", ""))
        objGson.put("channelId", kv.decodeString("USER_CHANNEL", ""))
        objGson.put("moduleKey", "homePage")
        var gson = objGson.toString()
        gson = CryptoUtils.encrypt(
            gson.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/engine/selectModuleConfig")
            .addParams("data", gson)
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("determineProcessError")
                        .e(ex.toString())
                }

                // If the status is not 1 or the request fails, only the error is logged and no
                // navigation happens.
                override fun onResponse(response: String, id: Int) {
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        var data = baseBean.data
                        data = CryptoUtils.decrypt(
                            data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.DEBUG, data)
                        // templateProcess 3 sends the user through `isDistribute` before any
                        // navigation. For example, with where=2 and templateProcess 3 the online
                        // details page opens only if isDistribute is 1; otherwise the loan checks
                        // run instead.
                        if (GsonHolder.getGson().fromJson(data, HomePageRenderBean::class.java).templateProcess == 3){
                            isDistribute(where, productId)
                            return
                        }
                        // Any other templateProcess value, including absent ones, navigates
                        // straight away.
                        toDo(where, productId)
                    }
                }
            })
    }

    /**
     * Reads the Wi-Fi MAC through WifiManager. Any exception, such as a missing service, yields
     * "".
     */
    @SuppressLint("MissingPermission")
    private fun getMacAddress(context: Context): String {
        return try {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            wifiInfo.macAddress
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Converts the /data partition's total size into the smallest listed capacity label not below
     * it. On any exception the result is "".
     */
    private fun getTotalRom(): String {
        return try {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            // Total bytes = block count × block size, both as Long, so large partitions do not
            // overflow.
            val rom = totalBlocks * blockSize
            // Thresholds in bytes: 1073741824 is 2^30, so each entry is a power-of-two number of
            // GiB that matches the label at the same index in `initSize`.
            val size = longArrayOf(
                2 * 1073741824L,
                4 * 1073741824L,
                8 * 1073741824L,
                16 * 1073741824L,
                32 * 1073741824L,
                64 * 1073741824L,
                128 * 1073741824L,
                256 * 1073741824L,
                512 * 1073741824L,
                1024 * 1073741824L,
                2048 * 1073741824L
            )
            val initSize = arrayOf(
                "2GB",
                "4GB",
                "8GB",
                "16GB",
                "32GB",
                "64GB",
                "128GB",
                "256GB",
                "512GB",
                "1024GB",
                "2048GB"
            )
            // Moves past every threshold the size exceeds. For example, a partition of 55 × 2^30
            // bytes exceeds 2, 4, 8, 16 and 32 GiB but not 64, so r stops at 5 and the label is
            // "64GB". A size exactly equal to a threshold stops on that threshold.
            var r = 0
            while (r < 11 && rom > size[r]) {
                if (r == 11) {
                    r--
                }
                r++
            }
            initSize[r]
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Fetches the "loanPage" module config. Its isDistribute value decides whether the user goes
     * straight to the requested page or first goes through the user-info, bank-card and liveness
     * checks.
     */
    private fun isDistribute(where: Int, productId: String) {
        val objGson = JSONObject()
        objGson.put("client", "android")
        objGson.put("source", "1")
        objGson.put("userId", kv.decodeString("USER_ID", ""))
        objGson.put("channelId", kv.decodeString("USER_CHANNEL", ""))
        objGson.put("moduleKey", "loanPage")
        var gson = objGson.toString()
        gson = CryptoUtils.encrypt(
            gson.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/engine/selectModuleConfig")
            .addParams("data", gson)
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("isDistributeError")
                        .e(ex.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        var data = baseBean.data
                        data = CryptoUtils.decrypt(
                            data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.DEBUG, data)
                        val homePageRenderBean = GsonHolder.getGson().fromJson(data, HomePageRenderBean::class.java)
                        // CompleteLoan is set to true on any successful answer, whichever branch
                        // follows. GoToOnResume then records which branch was taken, for code that
                        // reads these keys later.
                        kv.encode("CompleteLoan", true)
                        // isDistribute 1 skips the loan checks and navigates exactly as a non-3
                        // templateProcess would.
                        if (homePageRenderBean.isDistribute == 1){
                            kv.encode("GoToOnResume", true)
                            toDo(where, productId)
                        }else{
                            // Any other value starts the check chain with `queryUserInfo`.
                            // Navigation to the product page then does not happen in this flow.
                            kv.encode("GoToOnResume", false)
                            queryUserInfo()
                        }
                    }
                }
            })
    }

    /**
     * Called from page JavaScript. Message 4 runs `determineProcess(4, "")`, the form-page route,
     * which needs no product id.
     */
    @JavascriptInterface
    fun finishFormPage() {
        val msg = Message()
        msg.what = 4
        handler.sendMessage(msg)
    }

    /**
     * Called from page JavaScript. Message 8 asks for fine and coarse location permission on the
     * handler's thread.
     */
    @JavascriptInterface
    fun turnOnLocationPermissions() {
        val msg = Message()
        msg.what = 8
        handler.sendMessage(msg)
    }

    /**
     * Returns true when less than 800 ms have passed since the previous call. For example, taps at
     * t=1000 and t=1500 give false then true, and a third tap at t=2400 is 900 ms after the
     * second, so it gives false.
     */
    private fun isFastClick(): Boolean {
        var flag = false
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime < 800) flag = true
        lastClickTime = currentClickTime
        return flag
    }

    /**
     * Applies the "liveCertification" switch. When liveness is required and the user has not done
     * it, LivingBodyAty opens and this Activity finishes. Otherwise the flow continues to
     * `loanApplyResult`.
     */
    private fun livingBodySwitch(retainedCapitalBean: RetainedCapitalBean, userInfoBean: UserInfoBean) {
        if (retainedCapitalBean.components != null) {
            val componentsBean = retainedCapitalBean.components!!
            if (componentsBean.size > 0) {
                // As in `bankSwitch`, each matching component acts and only attribute index 0
                // matters. A missing component ends the flow silently.
                for (i in componentsBean.indices) {
                    if (componentsBean[i].componentKey == "liveCertification") {
                        if (componentsBean[i].componentAttributes != null) {
                            val componentsValueBean = componentsBean[i].componentAttributes!!
                            if (componentsValueBean.size > 0) {
                                if (componentsValueBean[0] != null) {
                                    // isFaced comes from the user record fetched by
                                    // `queryUserInfo`. Only the value 1 counts as done.
                                    if (componentsValueBean[0].isOpen == 1) {   //是否接入活体检测  1是
                                        //接入
                                        if (userInfoBean.isFaced == 1) {    //是否已进行人脸识别    1是
                                            //已进行活体验证,继续申请额度流程
                                            loanApplyResult(retainedCapitalBean, userInfoBean)
                                        } else {
                                            //未进行活体验证
                                            aty.startActivity(Intent(aty, LivingBodyAty::class.java))
                                            aty.finish()
                                        }
                                    } else {
                                        //未接入,进协议,生成订单
                                        loanApplyResult(retainedCapitalBean, userInfoBean)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for the user's order node. The string in `data` picks the next screen: "0" shows
     * agreements or places the order, "1" loan failure, "2" quota page, "3" loan query page. Any
     * other value, or a non-1 status, does nothing.
     */
    private fun loanApplyResult(retainedCapitalBean: RetainedCapitalBean, userInfoBean: UserInfoBean) {
        // Authenticated with the stored TOKEN and has no body. The response is plain JSON, not
        // decrypted like the config calls.
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/queryOrderNode")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("loanApplyResultError").e(ex.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        when (baseBean.data) {
                            "0" -> {    //确认贷款申请协议
                                // Clearing first stops rows from an earlier response from piling
                                // up, since the same helper can run this more than once.
                                protocolList.clear()
                                if (retainedCapitalBean.components != null) {
                                    val componentsBean =
                                        retainedCapitalBean.components!!
                                    if (componentsBean.size > 0) {
                                        for (i in componentsBean.indices) {
                                            if (componentsBean[i].componentKey == "agreementFK") {
                                                if (componentsBean[i].componentAttributes != null) {
                                                    val componentsValueBeans =
                                                        componentsBean[i].componentAttributes!!
                                                    if (componentsValueBeans.size > 0) {
                                                        val componentsValueBeans2 =
                                                            ArrayList<ProtocolBean>()
                                                        // The first pass copies title, link and agreeType
                                                        // from every "agreementFK" attribute into
                                                        // ProtocolBean objects. Appending "" forces the
                                                        // title and link into String form.
                                                        for (index: Int in componentsValueBeans.indices) {
                                                            val componentsValueBean =
                                                                ProtocolBean()
                                                            componentsValueBean.title =
                                                                componentsValueBeans[index].title + ""
                                                            componentsValueBean.link =
                                                                componentsValueBeans[index].link + ""
                                                            componentsValueBean.agreeType =
                                                                componentsValueBeans[index].agreeType
                                                            componentsValueBeans2.add(
                                                                componentsValueBean
                                                            )
                                                        }
                                                        // The second pass builds the rows the dialog shows,
                                                        // so the URLs get user parameters only here.
                                                        if (componentsValueBeans2.size > 0) {
                                                            for (index in componentsValueBeans2.indices) {
                                                                val protocolBean = ProtocolBean()
                                                                // Only the first agreement starts expanded. The
                                                                // adapter loads a web page only for the open row.
                                                                protocolBean.open = index == 0
                                                                protocolBean.title =
                                                                    componentsValueBeans2[index].title
                                                                protocolBean.agreeType =
                                                                    componentsValueBeans2[index].agreeType
                                                                // agreeType 6 links get name, userId, mobilePhone
                                                                // and a formatted applyTime appended. The values are
                                                                // concatenated exactly as they are.
                                                                if (componentsValueBeans2[index].agreeType == 6) {
                                                                    if (componentsValueBeans2[index].link.contains("?")) {
                                                                        protocolBean.link =
                                                                            componentsValueBeans2[index].link + "&name=" + userInfoBean.cnName + "&userId=" + userInfoBean.id + "&mobilePhone=" + userInfoBean.mobilePhone + "&applyTime=" + DateFormatter.format(
                                                                                System.currentTimeMillis()
                                                                            )
                                                                    } else {
                                                                        protocolBean.link =
                                                                            componentsValueBeans2[index].link + "?name=" + userInfoBean.cnName + "&userId=" + userInfoBean.id + "&mobilePhone=" + userInfoBean.mobilePhone + "&applyTime=" + DateFormatter.format(
                                                                                System.currentTimeMillis()
                                                                            )
                                                                    }
                                                                } else {
                                                                    protocolBean.link =
                                                                        componentsValueBeans2[index].link
                                                                }
                                                                protocolList.add(protocolBean)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // With agreements present, the order is placed only after the user
                                // confirms in the dialog. The dialog is not shown if the Activity
                                // is already destroyed. With no agreements, the order is placed at
                                // once.
                                if (protocolList.size > 0) {
                                    if (!ToolUtils
                                            .isActivityDestroyed(
                                                aty
                                            )
                                    ) ProtocolDialog(aty).show()
                                } else {
                                    loanOrder()
                                }
                            }
                            "1" -> {
                                // Node "1" opens the loan-failure screen and closes this one.
                                aty.startActivity(
                                    Intent(aty, LoanFailureAty::class.java)
                                )
                                aty.finish()
                            }
                            "2" -> {
                                // Nodes "2" and "3" open their pages with whereFrom 0 and close
                                // this screen.
                                val intent = Intent(aty, ObtainQuotaAty::class.java)
                                intent.putExtra("whereFrom", 0)
                                aty.startActivity(intent)
                                aty.finish()
                            }
                            "3" -> {
                                val intent = Intent(aty, LoanQueryAty::class.java)
                                intent.putExtra("whereFrom", 0)
                                aty.startActivity(intent)
                                aty.finish()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Creates the loan order with the Bearer TOKEN. Success opens AssessmentAty and finishes this
     * Activity; failure shows the server message.
     */
    private fun loanOrder() {
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/newLoanOrder")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("loanOrderError")
                        .e(ex.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        aty.startActivity(Intent(aty, AssessmentAty::class.java))
                        aty.finish()
                    } else {
                        val toastDialog = ToastDialog(aty)
                        toastDialog.show(baseBean.msg, R.mipmap.iv_error)
                        toastDialog.cancel()
                    }
                }
            })
    }

    /**
     * Sends {"type":1} unencrypted to ask whether the applicant's bank account is set up. This
     * runs only when bank-card verification is connected.
     */
    private fun loanQueryNode(retainedCapitalBean: RetainedCapitalBean, userInfoBean: UserInfoBean) {
        val objPost = JSONObject()
        objPost.put("type", 1)
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/queryNode")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .addParams("data", objPost.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("loanQueryNodeError")
                        .e(ex.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        // "0" means no bank account yet, so BankcardInfoAty opens with where=0 and
                        // this Activity finishes. Any other data value continues to the liveness
                        // switch with the same config and user record.
                        if (baseBean.data == "0") {
                            //申请人尚未开通银行账户
                            val intent = Intent(aty, BankcardInfoAty::class.java)
                            intent.putExtra("where", 0)
                            aty.startActivity(intent)
                            aty.finish()
                        } else {
                            //申请人已经结绑银行账户
                            livingBodySwitch(retainedCapitalBean, userInfoBean)
                        }
                    } else {
                        val toastDialog = ToastDialog(aty)
                        toastDialog.show(baseBean.msg, R.mipmap.iv_error)
                        toastDialog.cancel()
                    }
                }
            })
    }

    /**
     * Builds at most one GpsBean from the last known network-provider fix, reverse-geocoded to one
     * address. With no fix, no address or any exception, the list is empty.
     */
    @SuppressLint("MissingPermission")
    private fun myLocation(context: Context): ArrayList<GpsBean> {
        val list = ArrayList<GpsBean>()
        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // This uses a cached fix only. No new location is requested, so the result can be
            // stale or null.
            @SuppressLint("MissingPermission") val locations = locationManager.getLastKnownLocation(
                LocationManager.NETWORK_PROVIDER
            )
            if (locations != null) {
                val addresses = Geocoder(context).getFromLocation(
                    locations.latitude,
                    locations.longitude,
                    1
                )
                if (addresses != null) {
                    if (addresses.size > 0) {
                        val address = addresses[0]
                        address.toString()
                        var result = if (address.maxAddressLineIndex == 0) {
                            address.getAddressLine(0)
                        } else {
                            address.getAddressLine(1)
                        }
                        // Strips province, city, feature name and street out of the chosen line,
                        // so what remains is stored as districtName. For example, "ProvA CityB
                        // DistC RoadD" with those four parts removed leaves " DistC " with its
                        // spaces.
                        if (address.adminArea != null) result = result.replace(address.adminArea, "")
                        if (address.locality != null) result = result.replace(address.locality, "")
                        // Feature name and street are treated as missing when null, empty or the
                        // literal text "null".
                        if (address.featureName != null && address.featureName
                                .length != 0 && address.featureName != "null"
                        ) {
                            if (result.contains(address.featureName)) {
                                result = result.replace(
                                    address.featureName,
                                    ""
                                )
                            }
                        }
                        if (address.thoroughfare != null && address.thoroughfare
                                .length != 0 && address.thoroughfare != "null"
                        ) {
                            if (result.contains(address.thoroughfare)) {
                                result = result.replace(
                                    address.thoroughfare,
                                    ""
                                )
                            }
                        }
                        // Province, city and coordinates come from the geocoded address, not from
                        // the raw fix. Coordinates are kept as strings.
                        val provinceName = addresses[0].adminArea
                        val cityName = addresses[0].locality
                        val longitude = addresses[0].longitude.toString() + ""
                        val latitude = addresses[0].latitude.toString() + ""
                        // addressDetails prefers the street and falls back to the feature name; if
                        // neither is usable it stays "".
                        var s = ""
                        if (address.thoroughfare != null && address.thoroughfare.length != 0 && address.thoroughfare != "null") {
                            s = address.thoroughfare
                        } else if (address.featureName != null && address.featureName
                                .length != 0 && address.featureName != "null"
                        ) {
                            s = address.featureName
                        }
                        val addressDetails = s
                        val gpsBean = GpsBean()
                        gpsBean.longitude = longitude
                        gpsBean.latitude = latitude
                        gpsBean.provinceName = provinceName
                        gpsBean.cityName = cityName
                        gpsBean.districtName = result
                        gpsBean.addressDetails = addressDetails
                        list.add(gpsBean)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Fetches a product by id to choose its details screen. Every branch puts the same extras
     * (productId, where, flag 5) and marks ParentPage before opening the screen and finishing this
     * one. A non-1 status does nothing.
     */
    private fun productDetails(productId: String) {
        val objPost = JSONObject()
        objPost.put("id", productId)
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/selectPlatformById")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .addParams("data", objPost.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("productDetailsError").e(ex.toString())
                }

                override fun onResponse(response: String, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val productDetailsBean =
                        GsonHolder.getGson().fromJson(response, ProductDetailsBean::class.java)
                    // The response is plain JSON parsed straight into ProductDetailsBean.
                    if (productDetailsBean.status == 1) {
                        try {
                            kv.encode("ParentPage", "线下产品详情页")
                            val intent = Intent()
                            intent.putExtra("productId", productId)
                            intent.putExtra("where", "填完表单")
                            intent.putExtra("flag", 5)
                            val data = productDetailsBean.data
                            // Only platformType 5 with interactionType 2 gets the
                            // PreSieveWholeProcessDetailsAty screen. All other cases, including a
                            // null data, use OfflineDetailsAty.
                            if (data != null && data.nPlatDataBO?.platformType == 5) {
                                if (productDetailsBean.data?.nPlatViewCfgBO?.interactionType == 2) {
                                    intent.setClass(aty, PreSieveWholeProcessDetailsAty::class.java)
                                } else {
                                    intent.setClass(aty, OfflineDetailsAty::class.java)
                                }
                            } else {
                                intent.setClass(aty, OfflineDetailsAty::class.java)
                            }
                            aty.startActivity(intent)
                            aty.finish()
                        } catch (e: Exception) {
                            // If anything in the try block throws, the offline details screen
                            // opens with identical extras, so the user still moves on.
                            kv.encode("ParentPage", "线下产品详情页")
                            val intent = Intent(aty, OfflineDetailsAty::class.java)
                            intent.putExtra("productId", productId)
                            intent.putExtra("where", "填完表单")
                            intent.putExtra("flag", 5)
                            aty.startActivity(intent)
                            aty.finish()
                        }
                    }
                }
            })
    }

    /**
     * Loads the current user record and passes it to `bankSwitch`, which starts the check chain. A
     * non-1 status shows the server message. `data` is asserted non-null, so a success without
     * data throws inside the callback.
     */
    private fun queryUserInfo() {
        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {
                override fun onError(request: Call, ex: Exception, id: Int) {
                    Logger.tag("queryUserInfoError")
                        .e(ex.toString())
                }
                override fun onResponse(response: String, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val queryUserInfoBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean::class.java)
                    if (queryUserInfoBean.status == 1) {
                        bankSwitch(queryUserInfoBean.data!!)
                    } else {
                        val toastDialog = ToastDialog(aty)
                        toastDialog.show(queryUserInfoBean.msg, R.mipmap.iv_error)
                        toastDialog.cancel()
                    }
                }
            })
    }

    /**
     * Bridge calls arrive on the WebView's JavaScript thread. Posting here runs each step on the
     * looper of the thread that built this helper, where starting Activities and showing dialogs
     * belong. Unknown `what` values are ignored.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Messages 1–3 carry the product id in `obj` and map one-to-one to `where` values
                // 1–3.
                1 -> {
                    determineProcess(1, msg.obj.toString())
                }
                2 -> {
                    determineProcess(2, msg.obj.toString())
                }
                3 -> {
                    determineProcess(3, msg.obj.toString())
                }
                4 -> {
                    determineProcess(4, "")
                }
                // Returns to the main screen's first tab and opens the progress query page on top
                // of it. ProgressQueryRefresh asks that page to reload.
                5 -> {
                    kv.encode("ProgressQueryRefresh", true)
                    val activity = MainActivity.currentActivity
                    activity?.updateTabSelection(0)
                    activity?.switchFragment(0)
                    // CLEAR_TOP with SINGLE_TOP reuses existing instances of each Activity instead
                    // of stacking duplicates.
                    val home = Intent(aty, MainActivity::class.java)
                    home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    home.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    val progressQuery = Intent(aty, ProgressQueryNewAty::class.java)
                    progressQuery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    progressQuery.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // startActivities puts the intents in array order, so MainActivity sits under
                    // ProgressQueryNewAty.
                    val intentList = arrayOf(home, progressQuery)
                    aty.startActivities(intentList)
                }
                // Sets the refresh flag before closing, so the page that becomes visible can
                // reload.
                6 -> {
                    kv.encode("ProgressQueryRefresh", true)
                    aty.finish()
                }
                7 -> aty.finish()
                // The request result goes to PermissionCallback. Exceptions from the request are
                // printed and swallowed.
                8 -> {
                    try {
                        val permissions = ArrayList<String>()
                        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        XXPermissions.with(aty).permission(permissions).request(PermissionCallback())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Final navigation step, reached directly or after `isDistribute`.
     */
    private fun toDo(where: Int, productId: String) {
        // startSecondAnimation is set on every call, for whatever screen reads it next.
        kv.encode("startSecondAnimation", true)
        // Unless the form was opened from HomeFragment, the main screen is switched to tab 0
        // first. MainActivity.currentActivity may be null, in which case this is skipped.
        if (kv.decodeString("goToFormUrlAty", "") != "HomeFragment") {
            val activity = MainActivity.currentActivity
            activity?.updateTabSelection(0)
            activity?.switchFragment(0)
        }
        // The origin key is used once, so a later run starts without it.
        kv.removeValueForKey("goToFormUrlAty")
        // Any `where` value outside 1–4 only sets the flags above and leaves the current page
        // open.
        when (where) {
            1 -> productDetails(productId)  //线下产品详情页
            2 -> {  //线上产品详情页
                kv.encode("ParentPage", "线上产品详情页")
                val intent = Intent(aty, OnlineDetailsAty::class.java)
                intent.putExtra("productId", productId)
                intent.putExtra("where", "填完表单")
                intent.putExtra("flag", 5)
                aty.startActivity(intent)
                aty.finish()
            }
            3 -> {  //Api产品详情页
                kv.encode("ParentPage", "Api产品详情页")
                // The API page reads its origin from "myFrom", while the online and offline pages
                // use "where".
                val intent = Intent(aty, ApiDetailsAty::class.java)
                intent.putExtra("myFrom", "填完表单页面")
                intent.putExtra("productId", productId)
                intent.putExtra("flag", 5)
                aty.startActivity(intent)
                aty.finish()
            }
            // The form page needs no new screen: it records ParentPage and closes this Activity.
            4 -> {  //表单页
                kv.encode("ParentPage", "表单页")
                aty.finish()
            }
        }
    }

    /**
     * Called from page JavaScript. Message 7 closes the Activity with no flags set.
     */
    @JavascriptInterface
    fun backToApp() {
        val message = Message()
        message.what = 7
        handler.sendMessage(message)
    }

    /**
     * Returns the optional constructor `userInfo` as JSON for the page, or "" when none was
     * supplied. It runs on the JavaScript thread and does not use the handler.
     */
    @JavascriptInterface
    fun gJProtocolFormField(): String {
        if (userInfo == null) {
            return ""
        }
        return Gson().toJson(userInfo)
    }

    /**
     * Called from page JavaScript. Message 3 starts `determineProcess` for the API details route
     * with this product id.
     */
    @JavascriptInterface
    fun goToApiDetails(productId: String) {
        val msg = Message()
        msg.what = 3
        msg.obj = productId
        handler.sendMessage(msg)
    }

    /**
     * Called from page JavaScript. Message 1 starts the offline details route, which also fetches
     * product details.
     */
    @JavascriptInterface
    fun goToOfflineDetails(productId: String) {
        val msg = Message()
        msg.what = 1
        msg.obj = productId
        handler.sendMessage(msg)
    }

    /**
     * Called from page JavaScript. Message 2 starts the online details route.
     */
    @JavascriptInterface
    fun goToOnlineDetails(productId: String) {
        val msg = Message()
        msg.what = 2
        msg.obj = productId
        handler.sendMessage(msg)
    }

    /**
     * Called from page JavaScript. Message 5 opens the progress query page over the main screen.
     */
    @JavascriptInterface
    fun goToProgressQuery() {
        val message = Message()
        message.what = 5
        handler.sendMessage(message)
    }

    /**
     * Called from page JavaScript. Message 6 marks progress for refresh and closes this page.
     */
    @JavascriptInterface
    fun finishThisPage(){
        val message = Message()
        message.what = 6
        handler.sendMessage(message)
    }

    /**
     * True when NetworkUtils reports a Wi-Fi proxy or an active VPN.
     */
    private fun useProxy(context: Context): Boolean = NetworkUtils.isWifiProxy() || NetworkUtils.isVpnUsed()

    /**
     * Returns a synchronous JSON report to the page: stored identity fields, device model and OS,
     * storage label, network details, proxy flag, app version, and location when it is available.
     */
    @JavascriptInterface
    fun yooloanCallback(data: String): String {
        val yooLoanBean = YooLoanBean()
        // code is 1 only when XXPermissions reports the location permissions as granted, otherwise
        // 0.
        yooLoanBean.code = if (XXPermissions.isGranted(aty, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            1
        } else {
            0
        }
        yooLoanBean.userName = kv.decodeString("USER_NAME", "")
        yooLoanBean.idCard = kv.decodeString("USER_ID_CARD", "")
        yooLoanBean.phoneNumber = kv.decodeString("USER_MOBILE", "")
        yooLoanBean.reportTime = DateFormatter.format(System.currentTimeMillis())
        yooLoanBean.phoneBrand = Build.BRAND
        yooLoanBean.phoneModel = Build.MODEL
        yooLoanBean.phoneSystemVersion = Build.VERSION.RELEASE
        // phoneMemory is the capacity label from `getTotalRom`, such as "64GB", or "" on error.
        yooLoanBean.phoneMemory = getTotalRom()
        // The imei field carries whatever is stored under OAID, or "" when nothing is stored.
        yooLoanBean.imei = kv.decodeString("OAID", "")
        yooLoanBean.networkType = NetworkUtils.getNetworkType(aty)
        yooLoanBean.wifiMac = getMacAddress(aty)
        yooLoanBean.bssid = NetworkUtils.getBssid(aty)
        yooLoanBean.phoneAgency = if (useProxy(aty)) {
            "1"
        } else {
            "0"
        }
        yooLoanBean.appVersion = ToolUtils.getAppVersion(aty)
        // Geocoding happens inside this call, so the reply waits for it. Without a fix, the gps
        // and address fields are left as YooLoanBean's defaults.
        val gpsBeans = myLocation(aty)
        if (gpsBeans.size > 0) {
            // Coordinates are joined as "longitude,latitude", in that order.
            yooLoanBean.gps = gpsBeans[0].longitude + "," + gpsBeans[0].latitude
            yooLoanBean.provinceName = gpsBeans[0].provinceName
            yooLoanBean.cityName = gpsBeans[0].cityName
            yooLoanBean.districtName = gpsBeans[0].districtName
            yooLoanBean.addressDetails = gpsBeans[0].addressDetails
        }
        return Gson().toJson(yooLoanBean)
    }
    /**
     * Bottom sheet listing the agreements from `protocolList`. Confirming closes it and places the
     * order.
     */
    inner class ProtocolDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {
        lateinit var dialogBinding: LoanProtocolBinding
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = LoanProtocolBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            // Stretches the dialog to the full screen width and pins it to the bottom, with the
            // BottomDialog slide animation.
            val window = window
            val wl = window!!.attributes
            wl.width = context.resources.displayMetrics.widthPixels
            window.attributes = wl
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog)
            // The adapter reads `protocolList` from the outer helper, so it must be filled before
            // the dialog shows.
            dialogBinding.recyclerView.layoutManager = LinearLayoutManager(aty)
            dialogBinding.recyclerView.adapter = ProtocolAdapter(aty)
            // Dismissing first keeps the sheet from staying on screen while `loanOrder` opens the
            // assessment page.
            dialogBinding.sureButton.setOnClickListener {
                dismiss()
                loanOrder()
            }
        }
        /**
         * Accordion list: each row shows a title, and only the row marked `open` shows its
         * agreement page in an embedded AgentWeb view.
         */
        inner class ProtocolAdapter(val context: Context) :
            RecyclerView.Adapter<ProtocolAdapter.ProtocolViewHolder>() {
            /**
             * One web client pair is shared by every AgentWeb created in this adapter.
             */
            val webViewClient = ProtocolWebViewClient()
            val webChromeClient = ProtocolWebChromeClient()
            inner class ProtocolViewHolder(itemBinding: ItemProtocolBinding) :
                RecyclerView.ViewHolder(itemBinding.root) {
                val all: LinearLayout = itemBinding.all
                val tv: TextView = itemBinding.tv
                val iv: ImageView = itemBinding.iv
                val container: LinearLayout = itemBinding.container
            }
            /**
             * Inflates each row from ItemProtocolBinding without attaching it, as RecyclerView
             * requires.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProtocolViewHolder {
                val view = ItemProtocolBinding.inflate(LayoutInflater.from(context), parent, false)
                return ProtocolViewHolder(view)
            }
            /**
             * Rebinds the whole row each time, because a tap calls notifyDataSetChanged and any
             * row may switch between open and closed.
             */
            @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
            override fun onBindViewHolder(holder: ProtocolViewHolder, position: Int) {
                holder.tv.text = protocolList[position].title
                // For the open row, the disk cache is cleared and any web view already in the
                // container is released before a new one is created. This keeps one live page per
                // container.
                if (protocolList[position].open) {
                    holder.iv.setImageResource(R.mipmap.iv_arrow_black_bottom)
                    holder.container.visibility = View.VISIBLE
                    // The page loads the row's link, with a transparent progress indicator and a
                    // prompt before opening other apps.
                    AgentWebConfig.clearDiskCache(context)
                    ToolUtils.releaseWeb(holder.container)
                    val agentWeb = AgentWeb.with(aty)
                        .setAgentWebParent(holder.container, -1, LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(Color.parseColor("#00000000"),0)
                        .setWebViewClient(webViewClient)
                        .setWebChromeClient(webChromeClient)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page,-1)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                        .interceptUnkownUrl()
                        .setAgentWebWebSettings(ProtocolWebSettings())
                        .createAgentWeb()
                        .ready()
                        .go(protocolList[position].link)
                    // JavaScript, wide viewport and overview mode are switched on after creation,
                    // on top of ProtocolWebSettings.
                    agentWeb.agentWebSettings.webSettings.javaScriptEnabled = true
                    agentWeb.agentWebSettings.webSettings.useWideViewPort = true
                    agentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true
                    // The AgentWeb instance is kept on the container's tag, so code that releases
                    // the container can find it.
                    holder.container.tag = agentWeb
                } else {
                    holder.iv.setImageResource(R.mipmap.iv_arrow_black_right)
                    holder.container.visibility = View.GONE
                }
                // Tapping a row opens it and closes all others. Taps within 800 ms of the previous
                // tap are ignored, which also stops repeated web-view reloads.
                holder.all.setOnClickListener {
                    if (!isFastClick()) {
                        // After the loop, exactly one row is open. Rebinding everything refreshes
                        // both the newly opened row and the one that closed.
                        for (i in protocolList.indices) protocolList[i].open = false
                        protocolList[position].open = true
                        notifyDataSetChanged()
                    }
                }
            }
            /**
             * The count follows `protocolList` directly, so changing the list while the dialog is
             * open needs a notify call.
             */
            override fun getItemCount(): Int = protocolList.size
        }
    }
}
