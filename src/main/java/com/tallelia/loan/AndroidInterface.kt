package com.tallelia.loan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tencent.mmkv.MMKV
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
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
import com.tallelia.loan.bean.ProtocolBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.RetainedCapitalBean
import com.tallelia.loan.bean.UserInfoBean
import com.tallelia.loan.bean.YooLoanBean
import com.tallelia.loan.databinding.DialogLoanProtocolBinding
import com.tallelia.loan.databinding.ItemLoanProtocolsBinding
import java.io.File
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.ToastDialog
import unnamed.CryptoUtils
import unnamed.DateFormatter
import unnamed.NetworkUtils
import unnamed.GsonHolder
import okhttp3.Call
import com.zhy.http.okhttp.OkHttpUtils
import unnamed.Logger
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.zhy.http.okhttp.callback.StringCallback

/**
 * aty is used for every screen launch and finish in the chain, for the dialogs, and as the context
 * for permission and device queries. kv is the shared key-value store read for USER_ID,
 * USER_CHANNEL, TOKEN and the user profile keys, and written with navigation flags.
 */
class AndroidInterface(private val aty: AppCompatActivity, private val kv: MMKV) {
    
    /**
     * Starts at 0, so the first isFastClick call sees a huge gap and returns false.
     */
    private var lastClickTime: Long = 0
    /**
     * Filled only by loanApplyResult when the order node is "0", and read by position in the
     * protocol adapter, so the dialog shows whatever the last fill left in it.
     */
    private val protocolList = ArrayList<ProtocolBean>()
    /**
     * 防止快速点击，或重复提交
     */
    private fun isFastClick(): Boolean {
        // Returns true when this call comes less than 800 ms after the previous one. For example,
        // calls at 10000 and 10500 ms give 500 ms, so the second returns true; a call at 10900
        // after one at 10000 gives 900 ms and returns false.
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        if ((currentClickTime - lastClickTime) >= 800) {
            flag = false
        }
        // Updated on every call, including rejected ones, so tapping every 500 ms keeps being
        // rejected until there is a gap of at least 800 ms.
        lastClickTime = currentClickTime
        return flag
    }
    
    /**
     * The bridge methods are not called on the main thread, so they only post here. The
     * no-argument Handler binds to the Looper of the thread that constructs this object, and each
     * what code maps to one action below.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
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
                
                5 -> {
                    // Sets the refresh flag before navigating, so the progress screen can read it
                    // once it opens.
                    kv.encode("ProgressQueryRefresh", true)
                    val mainActivity = MainActivity.currentActivity
                    if (mainActivity != null) {
                        mainActivity.updateTabSelection(0)
                        mainActivity.switchFragment(0)
                    }
                    // startActivities builds a back stack with ProgressQueryNewAty on top of
                    // MainActivity, so leaving the progress screen returns to the main screen.
                    // CLEAR_TOP with SINGLE_TOP reuses existing instances instead of stacking
                    // duplicates, and aty itself is not finished here.
                    aty.startActivities(arrayOf(
                        Intent(aty, MainActivity::class.java).apply { 
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        },
                        Intent(aty, ProgressQueryNewAty::class.java).apply { 
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                    ))
                }
                
                6 -> {
                    // Code 6 marks the progress query for refresh and closes the page. Code 7
                    // below closes it without setting the flag.
                    kv.encode("ProgressQueryRefresh", true)
                    aty.finish()
                }
                
                7 -> {
                    aty.finish()
                }
                
                8 -> {
                    try {
                        // Opens the permission settings page for both location permissions through
                        // XXPermissions. Any exception is only printed.
                        val requestPermissions = ArrayList<String>()
                        requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        requestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        XXPermissions.startPermissionActivity(aty, requestPermissions, object : OnPermissionPageCallback {
                            // Neither result is acted on here; yooloanCallback checks the grant
                            // again each time it is called.
                            override fun onGranted() {
                                
                            }
                            
                            override fun onDenied() {
                                
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                
            }
        }
    }
    
    @JavascriptInterface
    fun goToOfflineDetails(productId: String) {
        // Each bridge method builds a fresh Message and queues it, so the work runs on the
        // handler's Looper in the order the page called the methods.
        val message = Message()
        message.what = 1
        message.obj = productId
        handler.sendMessage(message)
    }
    
    @JavascriptInterface
    fun goToOnlineDetails(productId: String) {
        val message = Message()
        message.what = 2
        message.obj = productId
        handler.sendMessage(message)
    }
    
    @JavascriptInterface
    fun goToApiDetails(productId: String) {
        val message = Message()
        message.what = 3
        message.obj = productId
        handler.sendMessage(message)
    }
    
    @JavascriptInterface
    fun finishFormPage() {
        // Uses code 4, which still passes through the module-config requests before the page is
        // finished.
        val message = Message()
        message.what = 4
        handler.sendMessage(message)
    }
    
    @JavascriptInterface
    fun goToProgressQuery() {
        // Code 5: switch the main screen to its first tab and open the progress query screen.
        val message = Message()
        message.what = 5
        handler.sendMessage(message)
    }
    
    @JavascriptInterface
    fun finishThisPage() {
        // Code 6: set ProgressQueryRefresh, then finish.
        val message = Message()
        message.what = 6
        handler.sendMessage(message)
    }
    
    @JavascriptInterface
    fun backToApp() {
        // Code 7: finish without touching any stored flag.
        val message = Message()
        message.what = 7
        handler.sendMessage(message)
    }
    
    @JavascriptInterface
    fun turnOnLocationPermissions() {
        // Code 8: open the location permission page.
        val message = Message()
        message.what = 8
        handler.sendMessage(message)
    }
    
    /**
     * Asks the engine for the homePage module config. c is the message code and d is the product
     * id, both passed unchanged to the next step. A status other than 1 ends the chain silently,
     * and so does an error, which is only logged.
     */
    private fun determineProcess(c: Int, d: String) {
        val js = JSONObject()
        js.put("client", "android")
        js.put("source", "1")
        js.put("userId", kv.decodeString("USER_ID", ""))
        js.put("channelId", kv.decodeString("USER_CHANNEL", ""))
        js.put("moduleKey", "homePage")
        // org.json escapes a forward slash as a backslash and slash. Stripping every backslash
        // removes those escapes before encryption, and it would also remove any other backslash
        // present in the user or channel id.
        val data = CryptoUtils.encrypt(js.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        // The encrypted JSON is sent as the single form field data. The reply's data field is
        // decrypted with the separate decrypt key.
        OkHttpUtils.post().url("https://www.service.example/v2/user/engine/selectModuleConfig").addParams("data", data).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("determineProcessError").e("$e")
                }
                
                override fun onResponse(response: String?, id: Int) {
                    val bo = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (bo.status == 1) {
                        val de = CryptoUtils.decrypt(
                            bo.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.DEBUG, de)
                        val homePage = GsonHolder.getGson().fromJson(de, HomePageRenderBean::class.java)
                        if (homePage.templateProcess == 3) {
                            isDistribute(c, d)
                        } else {
                            toDo(c, d)
                        }
                    }
                }
            })
    }
    
    private fun isDistribute(c: Int, d: String) {
        val js = JSONObject()
        js.put("client", "android")
        js.put("source", "1")
        js.put("userId", kv.decodeString("USER_ID", ""))
        js.put("channelId", kv.decodeString("USER_CHANNEL", ""))
        js.put("moduleKey", "loanPage")
        val data = CryptoUtils.encrypt(js.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        OkHttpUtils.post().url("https://www.service.example/v2/user/engine/selectModuleConfig").addParams("data", data).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("isDistributeError").e("$e")
                }
                
                override fun onResponse(response: String?, id: Int) {
                    val bo = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (bo.status == 1) {
                        val de = CryptoUtils.decrypt(
                            bo.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.DEBUG, de)
                        val homePage = GsonHolder.getGson().fromJson(de, HomePageRenderBean::class.java)
                        // Set whenever the loan-page config arrives with status 1, before the
                        // branch, so both paths record it.
                        kv.encode("CompleteLoan", true)
                        // GoToOnResume is written true or false on every successful reply, so a
                        // value from an earlier run is always replaced.
                        if (homePage.isDistribute == 1) {
                            kv.encode("GoToOnResume", true)
                            toDo(c, d)
                        } else {
                            kv.encode("GoToOnResume", false)
                            queryUserInfo()
                        }
                    }
                }
            })
    }
    
    /**
     * Final product navigation, reached from determineProcess or isDistribute. It sets
     * startSecondAnimation, may reset the main screen's tab, records ParentPage, and for codes 1
     * to 3 opens the matching detail screen with the product id before finishing aty.
     */
    private fun toDo(c: Int, d: String) {
        kv.encode("startSecondAnimation", true)
        val goToFormUrlAtyFlag = kv.decodeString("goToFormUrlAty", "")
        // A missing key decodes to an empty string, which is not equal to HomeFragment, so the
        // main screen is switched to tab 0 unless the stored value is exactly HomeFragment.
        if (goToFormUrlAtyFlag != "HomeFragment") {
            val mainActivity = MainActivity.currentActivity
            if (mainActivity != null) {
                mainActivity.updateTabSelection(0)
                mainActivity.switchFragment(0)
            }
        }
        // Removed after every read, so the flag affects one navigation only.
        kv.removeValueForKey("goToFormUrlAty")
        // Code 1 opens OfflineDetailsAty, 2 OnlineDetailsAty, 3 ApiDetailsAty, each with flag 5.
        // For example, c = 2 with d = "123" opens the online details screen with productId "123".
        // Code 4 only finishes aty, and any other code does nothing at all.
        when (c) {
            1 -> {
                kv.encode("ParentPage", "线下产品详情页")
                val intent = Intent(aty, OfflineDetailsAty::class.java)
                intent.putExtra("productId", d)
                intent.putExtra("where", "填完表单")
                intent.putExtra("flag", 5)
                aty.startActivity(intent)
                aty.finish()
            }
            
            2 -> {
                kv.encode("ParentPage", "线上产品详情页")
                val intent = Intent(aty, OnlineDetailsAty::class.java)
                intent.putExtra("productId", d)
                intent.putExtra("where", "填完表单")
                intent.putExtra("flag", 5)
                aty.startActivity(intent)
                aty.finish()
            }
            
            3 -> {
                kv.encode("ParentPage", "Api产品详情页")
                val intent = Intent(aty, ApiDetailsAty::class.java)
                // The API detail screen takes its origin under the extra myFrom, while the other
                // two use where.
                intent.putExtra("myFrom", "填完表单页面")
                intent.putExtra("productId", d)
                intent.putExtra("flag", 5)
                aty.startActivity(intent)
                aty.finish()
            }
            
            4 -> {
                kv.encode("ParentPage", "表单页")
                aty.finish()
            }
            
            else -> {
            }
        }
    }
    
    /**
     * Fetches the user profile with the stored bearer token. No encryption is used here. On status
     * 1 the profile is handed to bankSwitch; otherwise the server message is shown.
     */
    private fun queryUserInfo() {
        OkHttpUtils.post().url("https://www.service.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError").e("$e")
                }
                
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val bo = GsonHolder.getGson().fromJson(response, QueryUserInfoBean::class.java)
                    if (bo.status == 1) {
                        bankSwitch(bo.data!!)
                    } else {
                        val yy = ToastDialog(aty)
                        yy.show(bo.msg, R.mipmap.iv_error)
                        yy.cancel()
                    }
                }
            })
    }
    
    /**
     * Reads the leaveCertification module config, whose components drive the rest of the loan
     * flow. The whole config and the user profile c are passed along so later steps can read other
     * components from it.
     */
    private fun bankSwitch(c: UserInfoBean) {
        val js = JSONObject()
        js.put("client", "android")
        js.put("source", "1")
        js.put("userId", kv.decodeString("USER_ID", ""))
        js.put("channelId", kv.decodeString("USER_CHANNEL", ""))
        js.put("moduleKey", "leaveCertification")
        val data = CryptoUtils.encrypt(js.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        OkHttpUtils.post().url("https://www.service.example/v2/user/engine/selectModuleConfig").addParams("data", data).build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("bankSwitchError").e("$e")
                }
                
                override fun onResponse(response: String?, id: Int) {
                    val bo = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (bo.status == 1) {
                        val de = CryptoUtils.decrypt(
                            bo.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.DEBUG, de)
                        val bankSwitch = GsonHolder.getGson().fromJson(de, RetainedCapitalBean::class.java)
                        if (bankSwitch.components != null && bankSwitch.components!!.size > 0) {
                            // Scans every component. Each one keyed bankApp runs its own check, as
                            // the loop does not stop at the first match, and with no bankApp
                            // component nothing further happens.
                            for (i in 0 until bankSwitch.components!!.size) {
                                if (bankSwitch.components!![i].componentKey == "bankApp") {
                                    if (bankSwitch.components!![i].componentAttributes != null && bankSwitch.components!![i].componentAttributes!!.size > 0) {
                                        if (bankSwitch.components!![i].componentAttributes!![0] != null) {
                                            // Only the first attribute's isOpen is read. 1 means
                                            // the bank-card node is checked first; any other value
                                            // skips to the live-face check.
                                            if (bankSwitch.components!![i].componentAttributes!![0].isOpen == 1) {
                                                loanQueryNode(bankSwitch, c)
                                            } else {
                                                livingBodySwitch(bankSwitch, c)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        val yy = ToastDialog(aty)
                        yy.show(bo.msg, R.mipmap.iv_error)
                        yy.cancel()
                    }
                }
            })
    }
    
    /**
     * Asks the server for the loan node of type 1. The JSON parameter is sent as plain text, not
     * encrypted like the module-config requests. A data value of "0" sends the user to bank card
     * entry; any other value continues to the face check.
     */
    private fun loanQueryNode(c: RetainedCapitalBean, d: UserInfoBean) {
        val parameter = JSONObject()
        parameter.put("type", 1)
        OkHttpUtils.post().url("https://www.service.example/v2/user/queryNode")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .addParams("data", parameter.toString())
            .build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("loanQueryNodeError").e("$e")
                }
                
                override fun onResponse(response: String?, id: Int) {
                    val bo = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (bo.status == 1) {
                        if (bo.data == "0") {
                            val intent = Intent(aty, BankcardInfoAty::class.java)
                            // where 0 is passed to BankcardInfoAty as an integer extra.
                            intent.putExtra("where", 0)
                            aty.startActivity(intent)
                            aty.finish()
                        } else {
                            livingBodySwitch(c, d)
                        }
                    } else {
                        val yy = ToastDialog(aty)
                        yy.show(bo.msg, R.mipmap.iv_error)
                        yy.cancel()
                    }
                }
            })
    }
    
    /**
     * Looks for the liveCertification component in the config fetched by bankSwitch. If no such
     * component has a non-empty attribute list, this step ends without navigation.
     */
    private fun livingBodySwitch(bankSwitch: RetainedCapitalBean, c: UserInfoBean) {
        //开关 1 表示需要人脸识别，0 不需要人脸识别
        if (bankSwitch.components != null && bankSwitch.components!!.size > 0) {
            for (i in 0 until bankSwitch.components!!.size) {
                if (bankSwitch.components!![i].componentKey == "liveCertification") {
                    if (bankSwitch.components!![i].componentAttributes != null && bankSwitch.components!![i].componentAttributes!!.size > 0) {
                        if (bankSwitch.components!![i].componentAttributes!![0] != null) {
                            if (bankSwitch.components!![i].componentAttributes!![0].isOpen == 1) {
                                // When the switch is on, only a user with isFaced 1 goes on to the
                                // order check; anyone else is sent to LivingBodyAty and aty
                                // finishes. With the switch off, the order check runs regardless
                                // of isFaced.
                                if (c.isFaced == 1) { //0未认证，1已认证
                                    loanApplyResult(bankSwitch, c)
                                } else {
                                    aty.startActivity(Intent(aty, LivingBodyAty::class.java))
                                    aty.finish()
                                }
                            } else {
                                loanApplyResult(bankSwitch, c)
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Queries the order node and branches on the string in data: "0" gathers agreements and either
     * shows them or places the order, "1" opens the failure page, "2" the quota page and "3" the
     * loan query page. Any other value, a non-1 status or an error leaves the page as it is.
     */
    private fun loanApplyResult(bankSwitch: RetainedCapitalBean, c: UserInfoBean) {
        OkHttpUtils.post().url("https://www.service.example/v2/user/queryOrderNode")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("loanApplyResultError").e("$e")
                }
                
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val bo = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (bo.status == 1) {
                        when (bo.data) {
                            "0" -> { //0:显示协议弹窗
                                //初始化协议
                                protocolList.clear()
                                if (bankSwitch.components != null && bankSwitch.components!!.size > 0) {
                                    for (i in 0 until bankSwitch.components!!.size) {
                                        if (bankSwitch.components!![i].componentKey == "agreementFK") {
                                            if (bankSwitch.components!![i].componentAttributes != null && bankSwitch.components!![i].componentAttributes!!.size > 0) {
                                                // Each agreementFK component gets its own temporary
                                                // list, copied from its attributes in order.
                                                val protocolTypeList = ArrayList<ProtocolBean>()
                                                for (j in 0 until bankSwitch.components!![i].componentAttributes!!.size) {
                                                    val d = ProtocolBean()
                                                    d.title = bankSwitch.components!![i].componentAttributes!![j].title.toString()
                                                    d.link = bankSwitch.components!![i].componentAttributes!![j].link.toString()
                                                    d.agreeType = bankSwitch.components!![i].componentAttributes!![j].agreeType
                                                    protocolTypeList.add(d)
                                                }
                                                
                                                if (protocolTypeList.size > 0) {
                                                    //添加有类型的链接
                                                    for (j in 0 until protocolTypeList.size) {
                                                        val protocolBean = ProtocolBean()
                                                        // The first entry of each agreementFK component
                                                        // starts expanded, so with two such components two
                                                        // rows start open.
                                                        protocolBean.open = j == 0
                                                        protocolBean.title = protocolTypeList[j].title
                                                        protocolBean.agreeType = protocolTypeList[j].agreeType
                                                        // For agreeType 6 the user's name, id, phone and the
                                                        // current formatted time are appended as query
                                                        // parameters, with & if the link already has a ? and
                                                        // ? otherwise. For example, "a/p" becomes
                                                        // "a/p?name=...&userId=...", and "a/p?x=1" becomes
                                                        // "a/p?x=1&name=...".
                                                        if (protocolTypeList[j].agreeType == 6) {
                                                            protocolBean.link = if (protocolTypeList[j].link.contains("?")) "${protocolTypeList[j].link}&name=${c.cnName}&userId=${c.id}&mobilePhone=${c.mobilePhone}&applyTime=${DateFormatter.format(System.currentTimeMillis())}" else "${protocolTypeList[j].link}?name=${c.cnName}&userId=${c.id}&mobilePhone=${c.mobilePhone}&applyTime=${DateFormatter.format(System.currentTimeMillis())}"
                                                        } else {
                                                            protocolBean.link = protocolTypeList[j].link
                                                        }
                                                        protocolList.add(protocolBean)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                
                                // With agreements to show, the dialog's confirm button calls
                                // loanOrder later. With none, the order is placed at once.
                                if (protocolList.size > 0) {
                                    // The dialog is skipped if aty is already destroyed. In that
                                    // case loanOrder is not called either.
                                    if (!ToolUtils.isActivityDestroyed(aty)) {
                                        val loanProtocolsDialog = LoanProtocolsDialog(aty)
                                        loanProtocolsDialog.show()
                                    }
                                } else {
                                    loanOrder()
                                }
                            }
                            
                            "1" -> { //1:申请失败页面
                                aty.startActivity(Intent(aty, LoanFailureAty::class.java))
                                aty.finish()
                            }
                            
                            "2" -> {
                                // whereFrom 0 is passed to both ObtainQuotaAty and LoanQueryAty
                                // below.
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
                            
                            else -> {
                            }
                        }
                    }
                    
                }
            })
    }
    
    /**
     * Creates the loan order with the bearer token. Success opens AssessmentAty and finishes aty;
     * failure shows the server message.
     */
    private fun loanOrder() {
        OkHttpUtils.post().url("https://www.service.example/v2/user/newLoanOrder")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("loanOrderError").e("$e")
                }
                
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val bo = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (bo.status == 1) {
                        aty.startActivity(Intent(aty, AssessmentAty::class.java))
                        aty.finish()
                    } else {
                        val yy = ToastDialog(aty)
                        yy.show(bo.msg, R.mipmap.iv_error)
                        yy.cancel()
                    }
                }
            })
    }
    
    /**
     * Bottom sheet listing protocolList as expandable rows, each open row showing its link in an
     * embedded web view. Confirming closes it and places the order.
     */
    inner class LoanProtocolsDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {
        lateinit var dialogBinding: DialogLoanProtocolBinding
        
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogLoanProtocolBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            // The AgentWeb disk cache is cleared each time the dialog is created, before any
            // agreement page loads.
            AgentWebConfig.clearDiskCache(context)
            val window = window!!
            val layoutParams = window.attributes
            // Width is set to the full screen width and the window is anchored to the bottom with
            // the bottom-sheet animation.
            layoutParams.width = context.resources.displayMetrics.widthPixels
            window.attributes = layoutParams
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog)
            dialogBinding.dialogRv.layoutManager = LinearLayoutManager(aty)
            dialogBinding.dialogRv.adapter = ProtocolsAdapter(aty)
            // dismiss runs before loanOrder, so the dialog is gone even if the order request then
            // fails.
            dialogBinding.dialogSure.setOnClickListener {
                dismiss()
                loanOrder()
            }
        }
        
        /**
         * Accordion adapter over the outer protocolList. Only rows whose open flag is set get a
         * web view, and a tap makes exactly one row open.
         */
        inner class ProtocolsAdapter(private val context: Context) :
            RecyclerView.Adapter<ProtocolsAdapter.Holder>() {
            inner class Holder(itemBinding: ItemLoanProtocolsBinding) :
                RecyclerView.ViewHolder(itemBinding.root) {
                /**
                 * allLayout takes the tap, tvText shows the title, ivImage shows the arrow, and
                 * containerLayout hosts the web view.
                 */
                val allLayout = itemBinding.all
                val tvText = itemBinding.tv
                val ivImage = itemBinding.iv
                val containerLayout = itemBinding.container
            }
            
            override fun onBindViewHolder(holder: Holder, position: Int) {
                "ProtocolsAdapter::$position"
                // Reads protocolList directly, so rows reflect its contents at bind time.
                holder.tvText.text = protocolList[position].title
                // An open row shows a downward arrow and a visible container, and loads its link.
                if (protocolList[position].open) {
                    holder.ivImage.setImageResource(R.mipmap.iv_arrow_black_bottom)
                    holder.containerLayout.visibility = View.VISIBLE
                    // ToolUtils.releaseWeb is called on the container before every bind, both when
                    // opening and when closing a row, so a new AgentWeb is built on each rebind of
                    // an open row.
                    ToolUtils.releaseWeb(holder.containerLayout)
                    //Web容器
                    val agentWeb = AgentWeb.with(aty)
                        .setAgentWebParent(
                            holder.containerLayout,
                            -1,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                        )
                        .useDefaultIndicator(Color.parseColor("#00000000"), 0)
                        .setWebViewClient(webViewClient)
                        .setWebChromeClient(webChromeClient)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                        .interceptUnkownUrl()
                        .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                            override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
                            }
                            
                            override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
                                val iAgentWebSettings = super.toSetting(webView)
                                // LOAD_NO_CACHE makes each expand fetch the agreement fresh rather
                                // than from the WebView cache.
                                iAgentWebSettings.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                                return iAgentWebSettings
                            }
                        })
                        .createAgentWeb()
                        .ready()
                        .go(protocolList[position].link)
                    // These settings are applied to the instance returned after go has already
                    // started loading the link.
                    agentWeb.agentWebSettings.webSettings.javaScriptEnabled = true
                    agentWeb.agentWebSettings.webSettings.useWideViewPort = true
                    agentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true
                    // The AgentWeb instance is stored on the container's tag after the page is
                    // started.
                    holder.containerLayout.tag = agentWeb
                } else {
                    holder.ivImage.setImageResource(R.mipmap.iv_arrow_black_right)
                    // A closed row shows a right arrow and hides its container.
                    holder.containerLayout.visibility = View.GONE
                    ToolUtils.releaseWeb(holder.containerLayout)
                }
                
                // position is captured at bind time. notifyDataSetChanged rebinds every row, so
                // each listener is refreshed after a change, and isFastClick drops taps within 800
                // ms of the previous one.
                holder.allLayout.setOnClickListener {
                    if (!isFastClick()) {
                        for (i in 0 until protocolList.size) {
                            // Every row is closed before the tapped one is opened, which keeps at
                            // most one row open after any tap.
                            protocolList[i].open = false
                        }
                        protocolList[position].open = true
                        notifyDataSetChanged()
                    }
                }
            }
            
            /**
             * Each override only calls the base implementation. The same client and chrome client
             * objects are shared by every row's web view.
             */
            private val webViewClient: WebViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                }
                
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }
                
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            
            private val webChromeClient: WebChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }
            }
            
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                val itemBinding = ItemLoanProtocolsBinding.inflate(
                    LayoutInflater.from(context),
                    parent, false
                )
                return Holder(itemBinding)
            }
            
            override fun getItemCount(): Int {
                // The row count follows protocolList, which loanApplyResult fills before the
                // dialog is shown.
                return protocolList.size
            }
        }
    }
    
    /**
     * Called synchronously from JavaScript and returns a JSON string, so it does not go through
     * the handler. Its location and geocoder calls therefore run on the bridge thread. It gathers
     * stored user data, device build info, storage size, network details and the last known
     * location.
     */
    @JavascriptInterface
    fun yooloanCallback(parameter: String): String {
        val yooLoanBean = YooLoanBean()
        val checkLocation = XXPermissions.isGranted(
            aty,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // code is 1 only when both fine and coarse location permissions are granted, and 0
        // otherwise.
        yooLoanBean.code = if (checkLocation) 1 else 0
        // Missing keys decode to empty strings, so unset user fields are sent as "" rather than
        // left out.
        yooLoanBean.userName = kv.decodeString("USER_NAME", "")
        yooLoanBean.idCard = kv.decodeString("USER_ID_CARD", "")
        yooLoanBean.phoneNumber = kv.decodeString("USER_MOBILE", "")
        yooLoanBean.reportTime = DateFormatter.format(System.currentTimeMillis())
        yooLoanBean.phoneBrand = Build.BRAND //厂商
        yooLoanBean.phoneModel = Build.MODEL //型号
        yooLoanBean.phoneSystemVersion = Build.VERSION.RELEASE //安卓版本号
        yooLoanBean.phoneMemory = totalRom //存储容量
        // The imei field is filled from the value stored under OAID.
        yooLoanBean.imei = kv.decodeString("OAID", "")
        yooLoanBean.networkType = NetworkUtils.getNetworkType(aty)
        yooLoanBean.wifiMac = getMacAddress(aty)
        yooLoanBean.bssid = NetworkUtils.getBssid(aty)
        // "1" when NetworkUtils reports a Wi-Fi proxy or a VPN, otherwise "0".
        yooLoanBean.phoneAgency = if (useProxy(aty)) "1" else "0"
        // myLocation returns at most one entry. When it is empty the location fields keep whatever
        // defaults YooLoanBean gives them.
        val myLocations = myLocation(aty)
        if (myLocations.size > 0) {
            // Longitude comes before latitude, joined by a comma; for example longitude 113.9 and
            // latitude 22.5 give "113.9,22.5".
            yooLoanBean.gps = myLocations[0].longitude + "," + myLocations[0].latitude
            yooLoanBean.provinceName = myLocations[0].provinceName
            yooLoanBean.cityName = myLocations[0].cityName
            yooLoanBean.districtName = myLocations[0].districtName
            yooLoanBean.addressDetails = myLocations[0].addressDetails
        }
        return Gson().toJson(yooLoanBean)
    }
    
    /**
     * The context argument is not used; only the two NetworkUtils checks decide the result.
     */
    private fun useProxy(context: Context): Boolean {
        return NetworkUtils.isWifiProxy() || NetworkUtils.isVpnUsed()
    }
    
    @SuppressLint("MissingPermission")
    private fun getMacAddress(context: Context): String {
        // Starts as an empty string and stays so if the Wi-Fi service lookup or connectionInfo
        // throws.
        var macAddress = ""
        try {
            val wifiManager: WifiManager =
                context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            macAddress = wifiManager.connectionInfo.macAddress
        } catch (e: Exception) {
        
        }
        return macAddress
    }
    
    /**
     * Reports the data partition's total size rounded up to the next step in a doubling series
     * that starts at 2 GB, where each step is a multiple of 1024. Any exception returns an empty
     * string.
     */
    private val totalRom: String
        get() {
            try {
                val path: File = Environment.getDataDirectory()
                val stat = StatFs(path.path)
                val blockSize: Long = stat.blockSizeLong
                val totalBlocks: Long = stat.blockCountLong
                
                val unit = longArrayOf(
                    2 * 1024 * 1024 * 1024L,
                    4 * 1024 * 1024 * 1024L,
                    8 * 1024 * 1024 * 1024L,
                    16 * 1024 * 1024 * 1024L,
                    32 * 1024 * 1024 * 1024L,
                    64 * 1024 * 1024 * 1024L,
                    128 * 1024 * 1024 * 1024L,
                    256 * 1024 * 1024 * 1024L,
                    512 * 1024 * 1024 * 1024L,
                    1024 * 1024 * 1024 * 1024L,
                    2048 * 1024 * 1024 * 1024L
                )
                
                val unitStr = arrayOf(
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
                
                // Total bytes are block size times block count.
                val totalSize = blockSize * totalBlocks
                
                // first size step that is not below the total size
                var index = 0
                // Moves to the first step that is not below the total. For example, 60 GB of data
                // partition passes 2, 4, 8, 16 and 32 GB and stops at 64 GB, so the result is
                // "64GB". A partition of 2 GB or less stays at index 0, which is "2GB".
                while (index < unit.size && totalSize > unit[index]) {
                    if (index == unit.size) {
                        index -= 1
                    }
                    index++
                }
                return unitStr[index]
            } catch (e: Exception) {
                return ""
            }
        }
    
    /**
     * Reverse-geocodes the network provider's last known fix into at most one GpsBean. It returns
     * an empty list when there is no fix, no address, or any exception, including a missing
     * location permission.
     */
    @SuppressLint("MissingPermission")
    private fun myLocation(context: Context): ArrayList<GpsBean> {
        val gpsBeanList = ArrayList<GpsBean>()
        try {
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val location =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                // Geocoder.getFromLocation is a blocking call, and only the first address is asked
                // for.
                val addressList = Geocoder(context).getFromLocation(
                    location.latitude, location.longitude, 1
                )
                if (addressList != null && addressList.size > 0) {
                    val address = addressList[0]//得到一个地址
                    address.toString()
                    var addressLine: String =
                        if (address.maxAddressLineIndex == 0) address.getAddressLine(0) else address.getAddressLine(
                            1
                        )
                    //去掉省
                    if (address.adminArea != null) addressLine = addressLine.replace(address.adminArea, "")
                    //去掉市
                    if (address.locality != null) addressLine = addressLine.replace(address.locality, "")
                    //确定区县
                    if (!address.featureName.isNullOrEmpty() && address.featureName != "null" && addressLine.contains(address.featureName)) {
                        addressLine = addressLine.replace(address.featureName, "")
                    }
                    if (!address.thoroughfare.isNullOrEmpty() && address.thoroughfare != "null" && addressLine.contains(address.thoroughfare)) {
                        addressLine = addressLine.replace(address.thoroughfare, "")
                    }
                    
                    val provinceName: String? = addressList[0].adminArea
                    val cityName: String? = addressList[0].locality
                    // Latitude and longitude are taken from the geocoded address rather than from
                    // the raw fix.
                    val longitude: String = addressList[0].longitude.toString()
                    val latitude: String = addressList[0].latitude.toString()
                    // Prefers the street, then the feature name, and otherwise uses an empty
                    // string. The literal text "null" is treated like a missing value.
                    val addressDetails: String =
                        if (!address.thoroughfare.isNullOrEmpty() && address.thoroughfare != "null") address.thoroughfare
                        else if (!address.featureName.isNullOrEmpty() && address.featureName != "null") address.featureName else ""
                    val gpsBean = GpsBean()
                    gpsBean.longitude = longitude
                    gpsBean.latitude = latitude
                    gpsBean.provinceName = provinceName
                    gpsBean.cityName = cityName
                    // districtName holds the leftover of the stripped address line, spaces
                    // included.
                    gpsBean.districtName = addressLine
                    gpsBean.addressDetails = addressDetails
                    gpsBeanList.add(gpsBean)
                }
            }
        } catch (e: java.lang.Exception) {
            // The exception is only printed, and the list is returned empty or with its one entry.
            e.printStackTrace()
        }
        return gpsBeanList
    }

}
