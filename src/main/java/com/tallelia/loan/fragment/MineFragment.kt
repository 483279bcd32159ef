/*
 * Runs the personal center screen: it masks the stored phone number, fills a banner carousel and a
 * list of ad rows from a server-rendered module configuration, opens the menu destinations and
 * offers an in-app update. Module requests carry a JSON body encrypted with CryptoUtils, and their
 * responses are decrypted and parsed into components picked out by componentKey. The complete-info
 * entry starts a chain of requests, each fired from the previous callback, that ends in one of
 * several loan activities. Fields carry state between callbacks and clicks: the credit report
 * link, the agreement list, the update flag and one shared click timestamp.
 */
package com.tallelia.loan.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.tallelia.loan.R
import com.tallelia.loan.activity.AboutUsAty
import com.tallelia.loan.activity.AccountManagementAty
import com.tallelia.loan.activity.ContactServiceAty
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.NewsAty
import com.tallelia.loan.activity.RealNameAfterLoginAty
import com.tallelia.loan.activity.SuggestionsAty
import com.tallelia.loan.activity.UserAgreementAty
import com.tallelia.loan.activity.loans.AssessmentAty
import com.tallelia.loan.activity.loans.BankcardInfoAty
import com.tallelia.loan.activity.loans.LivingBodyAty
import com.tallelia.loan.activity.loans.LoanFailureAty
import com.tallelia.loan.activity.loans.LoanQueryAty
import com.tallelia.loan.activity.loans.ObtainQuotaAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.OtherBannerBean
import com.tallelia.loan.bean.PersonalCenterRenderBean
import com.tallelia.loan.bean.ProtocolBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.RetainedCapitalBean
import com.tallelia.loan.bean.UserInfoBean
import com.tallelia.loan.bean.VersionBean
import com.tallelia.loan.databinding.DialogLoanProtocolBinding
import com.tallelia.loan.databinding.DialogTipsBinding
import com.tallelia.loan.databinding.DialogUniversalBinding
import com.tallelia.loan.databinding.FragMineBinding
import com.tallelia.loan.databinding.ItemBannerBinding
import com.tallelia.loan.databinding.ItemLoanProtocolsBinding
import com.tallelia.loan.databinding.ItemOtherBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.NumberFormat
import org.json.JSONObject
import unnamed.ApkInstaller
import unnamed.ToolUtils
import unnamed.CryptoUtils
import unnamed.ToastDialog
import unnamed.DateFormatter
import unnamed.GsonHolder
import unnamed.HttpClient
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.PermissionHelper
import unnamed.ResponseCallback
import unnamed.ApiConfig
import unnamed.dd
import unnamed.fm1
import unnamed.v41
import unnamed.xm1
import unnamed.zc

class MineFragment :
    BaseFragment<FragMineBinding>() {

    /**
     * Copy of the index from the last home module response with status 1; HomePageRenderCallback
     * writes it and then branches on it, and nothing else in this class reads it.
     */
    private var pageIndex = 0
    /**
     * Link opened by the credit report entry. It stays empty until PersonalCenterRenderCallback
     * finds a creditReport component with a non-empty link, and while it is empty, taps on that
     * entry do nothing. Later renders only overwrite it with another non-empty link and never
     * clear it.
     */
    private var creditReportLink = ""
    /**
     * Agreements shown in LoanProtocolsDialog. loadAgreementProtocols clears and refills it,
     * ProtocolsAdapter reads it by position, and onProtocolToggle rewrites the open flags in
     * place, so its size and order must not change while the dialog is showing.
     */
    private val protocols: ArrayList<ProtocolBean> = ArrayList()
    /**
     * Set by checkAppVersion only when the server version compares higher than the installed one.
     * The update entry reads it at click time, so a click before the check answers, or after the
     * check failed, shows TipsDialog.
     */
    private var hasNewVersion = false
    /**
     * Server version text shown in UpdateDialog's message; it is only written together with
     * hasNewVersion = true.
     */
    private var latestVersion = ""
    /**
     * Time in milliseconds of the previous click seen by isDoubleClick. One value is shared by
     * every menu entry, protocol row and ad tile in this fragment, so a fast tap on one of them
     * blocks a tap on another.
     */
    private var lastClickTime: Long = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragMineBinding {
        // Inflated without attaching to the container, because a fragment returns its view rather
        // than adding it itself.
        return FragMineBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Keeps the first three characters and everything from index 8 on, with five stars between
        // them; an 11-digit value such as 12345678901 becomes 123*****901.
        val mobile = kvStore.w("USER_MOBILE", "")
        binding?.phoneText?.text =
            mobile?.substring(0, 3) + "*****" +
                    mobile?.substring(8)

        // The carousel is configured once here, before any pages exist; pages arrive later from
        // PersonalCenterRenderCallback. Sizes given in dp are converted to pixels with
        // ToolUtils.dpToPxInt against the hosting activity, and the two colors are the white and
        // yellow resources.
        binding?.bannerView?.apply {
            S(true)
            U(true)
            j0(3000)
            z0(1000)
            p0(2)
            o0(ToolUtils.dpToPxInt(requireActivity(), 15))

            h0(
                binding?.indicatorView
            )
            g0(4)
            b0(
                ToolUtils.dpToPxInt(requireActivity(), 8)
            )
            W(0)
            Z(4)
            f0(
                ToolUtils.dpToPxInt(requireActivity(), 8),
                ToolUtils.dpToPxInt(requireActivity(), 15)
            )
            X(
                ToolUtils.dpToPxInt(requireActivity(), 4)
            )
            a0(
                resources.getColor(R.color.white),
                resources.getColor(R.color.yellow)
            )
            // Page views come from LoopBannerAdapter, which binds one image per page.
            R(LoopBannerAdapter())
            j()
        }

        // Both requests run on every view creation: the version check feeds the update entry, and
        // the home module request with index 0 leads on to the user info and personal center
        // requests.
        checkAppVersion()
        loadHomeModuleConfig(0)
    }

    /**
     * The fragment itself is the listener for all nine entries, so routing happens by view id in
     * onClick; the root's long press is handled separately.
     */
    override fun initData() {
        binding?.apply {
            ivNews.setOnClickListener(this@MineFragment)
            ivService.setOnClickListener(this@MineFragment)
            tvComplete.setOnClickListener(this@MineFragment)
            llManage.setOnClickListener(this@MineFragment)
            llReport.setOnClickListener(this@MineFragment)
            llAbout.setOnClickListener(this@MineFragment)
            llSuggestions.setOnClickListener(this@MineFragment)
            llAgreement.setOnClickListener(this@MineFragment)
            llUpdate.setOnClickListener(this@MineFragment)
            rootLayout.setOnLongClickListener {
                onDeviceIdLongClick(it)
            }
        }
    }

    /**
     * Every branch first passes isDoubleClick, which records the click time even when it rejects
     * the click. Most branches then report an analytics event through ToolUtils.reportEvent with
     * the same template, page and event keys, differing only in the two label texts, and start
     * their activity only while the fragment is added.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_news -> {
                if (!isDoubleClick()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "消息中心", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "消息中心", "", ""
                    )
                    if (isAdded) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                NewsAty::class.java
                            )
                        )
                    }
                }
            }

            R.id.iv_service -> {
                if (!isDoubleClick()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "联系客服", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "联系客服", "", ""
                    )
                    if (isAdded) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                ContactServiceAty::class.java
                            )
                        )
                    }
                }
            }

            R.id.tv_complete -> {
                if (!isDoubleClick()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "完善信息", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "完善信息", "", ""
                    )
                    // Nothing opens here directly: index 1 makes the home module callback start
                    // the loan order chain, so the destination depends on the server's answers.
                    loadHomeModuleConfig(1)
                }
            }

            R.id.ll_manage -> {
                if (!isDoubleClick()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "账号管理", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "账号管理", "", ""
                    )
                    if (isAdded) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                AccountManagementAty::class.java
                            )
                        )
                    }
                }
            }

            R.id.ll_report -> {
                // isDoubleClick runs first and so records the click even when the link is still
                // empty or the fragment is detached; in that case nothing else happens.
                if (!isDoubleClick() && isAdded && creditReportLink.isNotEmpty()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "信用报告", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "信用报告", "", ""
                    )
                    val intent = Intent(
                        requireActivity(),
                        LinkAty::class.java
                    )
                    // LinkAty receives its target under the url extra; the carousel and ad tile
                    // handlers use the same key.
                    intent.putExtra("url", creditReportLink)
                    startActivity(intent)
                }
            }

            R.id.ll_about -> {
                if (!isDoubleClick()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "关于我们", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "关于我们", "", ""
                    )
                    if (isAdded) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                AboutUsAty::class.java
                            )
                        )
                    }
                }
            }

            R.id.ll_suggestions -> {
                if (!isDoubleClick()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "投诉建议", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "投诉建议", "", ""
                    )
                    if (isAdded) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                SuggestionsAty::class.java
                            )
                        )
                    }
                }
            }

            R.id.ll_agreement -> {
                if (!isDoubleClick()) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1, "个人中心模板", "用户协议", 2,
                        "个人中心", "e_o_user_centor", "e_page", "page_name",
                        "用户协议", "", ""
                    )
                    if (isAdded) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                UserAgreementAty::class.java
                            )
                        )
                    }
                }
            }

            R.id.ll_update -> {
                if (!isDoubleClick()) {
                    // Decided from the cached version check result; no request is made on click.
                    if (hasNewVersion) {
                        UpdateDialog(requireActivity()).show()
                    } else {
                        TipsDialog(requireActivity()).show()
                    }
                }
            }
        }
    }

    /**
     * Shows the stored AddOaidInterface and OAID values joined by +++ in a short toast.
     * String.format with %s turns a null value into the text null. Returning true tells the view
     * the long press was consumed, so no further long-click handling runs.
     */
    private fun onDeviceIdLongClick(view: View): Boolean {
        if (isAdded) {
            val addOaidInterface = String.format(
                "%s", kvStore.w("AddOaidInterface", "")
            )
            val oaid = String.format(
                "%s", kvStore.w("OAID", "")
            )
            Toast.makeText(
                requireActivity(),
                addOaidInterface + "+++" + oaid,
                Toast.LENGTH_SHORT
            ).show()
        }
        return true
    }

    /**
     * Returns true when less than 800 ms passed since the previous call. lastClickTime is updated
     * on every call, accepted or not: taps at 0, 500 and 1100 ms are rejected at 500 (500 < 800)
     * and again at 1100 (600 < 800). A first tap always passes because lastClickTime starts at 0.
     */
    private fun isDoubleClick(): Boolean {
        val currentClick = System.currentTimeMillis()
        val isFast = currentClick - lastClickTime < 800
        lastClickTime = currentClick
        return isFast
    }

    /**
     * Asks the server for the latest version and only updates hasNewVersion and latestVersion;
     * nothing is shown to the user here. The request carries the stored token as a Bearer header
     * and terminalType 2.
     */
    private fun checkAppVersion() {
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        HttpClient.defaultInstance()
            .url("https://api.example/v2/user/appVersionManage/getLatestVersion")
            .header(
                "Authorization",
                "Bearer " + kvStore.w("TOKEN", "")
            )
            .param("terminalType", "2")
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("queryVersionError").e(e.toString())
                }

                // Only a response with status 1 and a non-empty data.version changes the flags;
                // any other answer, and any error, keeps the previous values. The installed
                // version is read from the hosting activity, and when the fragment is already
                // detached the callback returns without touching the flags. A positive
                // ToolUtils.compareVersions result means the server version is newer; zero or
                // negative clears hasNewVersion.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    val baseBean =
                        GsonHolder.getGson().fromJson(response, VersionBean::class.java)
                    val status = baseBean.status
                    if (null != status) {
                        if (status == 1) {
                            if (null != baseBean.data) {
                                if (null != baseBean.data?.version && baseBean.data?.version!!.isNotEmpty()) {
                                    val newV: String? = baseBean.data?.version
                                    val oldV: String =
                                        ToolUtils.getAppVersion(activity ?: return)
                                    if (ToolUtils.compareVersions(newV!!, oldV) > 0) {
                                        hasNewVersion = true
                                        latestVersion = baseBean.data?.version ?: ""
                                    } else {
                                        hasNewVersion = false
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // The null check makes this a no-op once the binding or the carousel is gone; onResume
        // below is guarded the same way.
        if (null != binding?.bannerView) {
            binding?.bannerView?.E0()
        }
    }

    override fun onResume() {
        super.onResume()
        if (null != binding?.bannerView) {
            binding?.bannerView?.C0()
        }
    }

    /**
     * Binds the carousel pages. Every page uses item_banner, and each image URL comes from
     * LoopBannerBean.image, which PersonalCenterRenderCallback builds by prefixing
     * ApiConfig.baseUrl.
     */
    inner class LoopBannerAdapter :
        BaseBannerAdapter<LoopBannerBean>() {
        override fun e(i: Int): Int {
            return R.layout.item_banner
        }

        override fun b(
            holder: BaseViewHolder<LoopBannerBean>?,
            data: LoopBannerBean?,
            position: Int,
            pageSize: Int
        ) {
            // When ToolUtils.checkProxy returns true no image is loaded at all; a failed load
            // shows iv_placeholder. Glide is tied to the fragment here, so loads follow its
            // lifecycle.
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            if (!ToolUtils.checkProxy(requireActivity())) {
                Glide.with(this@MineFragment)
                    .load(data?.image)
                    .error(R.drawable.iv_placeholder)
                    .into(binding.image)
            }
        }
    }

    /**
     * The parameter, not the field, goes to the callback, so the field only changes once a
     * response with status 1 arrives. JSONObject escapes slashes as \/, and removing every
     * backslash undoes that before the text is encrypted with the key CryptoUtils derives from
     * ENCRYPT_KEY and sent as the data parameter. No token header is sent with this request.
     */
    private fun loadHomeModuleConfig(pageIndex: Int) {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        val jsonObject = JSONObject()
        jsonObject.put("client", "android")
        jsonObject.put("source", "1")
        jsonObject.put("userId", kvStore.w("USER_ID", ""))
        jsonObject.put("channelId", kvStore.w("USER_CHANNEL", ""))
        jsonObject.put("moduleKey", "homePage")
        // isRejectQuantity 0 is added only when the value kvStore.i returns for
        // WhetherToDistribute is true; otherwise the key is absent from the body.
        val distribute = kvStore.i("WhetherToDistribute", false)
        if (distribute) jsonObject.put("isRejectQuantity", 0)

        val json = jsonObject.toString()
        val entryStr = CryptoUtils.encrypt(
            json.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        HttpClient.instance()
            .url("https://api.example/v2/user/engine/selectModuleConfig")
            .param("data", entryStr)
            .build()
            .enqueue(HomePageRenderCallback(pageIndex, this@MineFragment))
    }

    // Page 1 starts the loan flow, page 0 refreshes the personal center.
    private inner class HomePageRenderCallback internal constructor(
        private val pageIndex: Int,
        private val mineFragment: MineFragment
    ) :
        ResponseCallback {
        /**
         * A failed request is only logged, so neither the personal center data nor the loan chain
         * starts.
         */
        override fun onError(call: zc?, e: Exception?, id: Int) {
            Logger.tag("renderPageError").e(e.toString())
        }

        /**
         * Status is the only thing read from the response; the data is neither decrypted nor
         * parsed. Index 0 fires queryUserInfo and loadPersonalCenterRender together, and since
         * they fill different views the order in which they answer does not matter.
         */
        override fun onResponse(response: String?, id: Int) {
            Logger.log(Log.ERROR, response)
            val baseBean =
                GsonHolder.getGson().fromJson(response, BaseBean::class.java)
            if (baseBean.status == 1) {
                mineFragment.pageIndex = pageIndex
                if (mineFragment.pageIndex == 1) {
                    mineFragment.queryLoanOrderNode()
                } else {
                    mineFragment.queryUserInfo()
                    mineFragment.loadPersonalCenterRender()
                }
            }
        }
    }

    /**
     * First step after the flow configuration is decrypted. It looks for bankApp components and,
     * for each one whose first attribute is present, asks for the bank card node when isOpen is 1
     * or goes straight to live certification for any other value. With no bankApp component or an
     * empty list nothing happens and the chain stops; several bankApp components would each start
     * the next step.
     */
    private fun dispatchBankAppComponent(
        retainedCapitalBean: RetainedCapitalBean,
        userInfoBean: UserInfoBean
    ) {
        if (null == retainedCapitalBean.components) return
        if (retainedCapitalBean.components?.size!! > 0) {
            for (i in 0 until retainedCapitalBean.components?.size!!) {
                val componentKey = retainedCapitalBean.components!![i].componentKey
                if ("bankApp" == componentKey) { //绑定银行卡
                    val attributes = retainedCapitalBean.components!![i].componentAttributes
                    if (null != attributes) {
                        if (attributes.size > 0) {
                            if (null != attributes[0]) {
                                val isOpen = attributes[0].isOpen
                                if (isOpen == 1) {
                                    queryNodeAndNavigate(
                                        retainedCapitalBean,
                                        userInfoBean
                                    )
                                } else {
                                    routeLiveCertification(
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

    /**
     * Looks for liveCertification components. When the switch is on and userInfoBean.isFaced is 1,
     * or when the switch is off, it moves on to the agreements; when it is on and isFaced is
     * anything else, it opens LivingBodyAty and the chain ends there. Without such a component, or
     * with an absent first attribute, nothing happens.
     */
    private fun routeLiveCertification(
        retainedCapitalBean: RetainedCapitalBean,
        userInfoBean: UserInfoBean
    ) {
        if (null == retainedCapitalBean.components) return
        if (retainedCapitalBean.components?.size!! > 0) {
            for (i in 0 until retainedCapitalBean.components?.size!!) {
                val componentKey = retainedCapitalBean.components!![i].componentKey
                if ("liveCertification" == componentKey) { //活体认证
                    val attributes = retainedCapitalBean.components!![i].componentAttributes
                    if (null != attributes) {
                        if (attributes.size > 0) {
                            if (null != attributes[0]) {
                                val isOpen = attributes[0].isOpen
                                if (isOpen == 1) {
                                    if (userInfoBean.isFaced == 1) {
                                        loadAgreementProtocols(
                                            retainedCapitalBean,
                                            userInfoBean
                                        )
                                    } else {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                LivingBodyAty::class.java
                                            )
                                        )
                                    }
                                } else {
                                    loadAgreementProtocols(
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

    /**
     * Fetches the order node again but only checks for status 1; the node value is not read. It
     * then rebuilds protocols from the agreementFK components already in retainedCapitalBean,
     * shows LoanProtocolsDialog when any were found, and otherwise goes straight to
     * checkNewLoanOrder.
     */
    private fun loadAgreementProtocols(
        retainedCapitalBean: RetainedCapitalBean,
        userInfoBean: UserInfoBean
    ) {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        HttpClient.instance()
            .url("https://api.example/v2/user/queryOrderNode")
            .header(
                "Authorization",
                "Bearer " + kvStore.w("TOKEN", "")
            )
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("loanApplyResultError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean =
                        GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        // Cleared before rebuilding so that a repeated run does not stack
                        // agreements from an earlier response.
                        protocols.clear()

                        if (null != retainedCapitalBean.components) {
                            if (retainedCapitalBean.components?.size!! > 0) {
                                for (i in 0 until retainedCapitalBean.components?.size!!) {
                                    val componentKey =
                                        retainedCapitalBean.components!![i].componentKey
                                    if ("agreementFK" == componentKey) {
                                        val attributes =
                                            retainedCapitalBean.components!![i].componentAttributes
                                        if (null != attributes) {
                                            if (attributes.size > 0) {
                                                // The first pass copies title, link and agreeType;
                                                // toString turns a null title or link into the text
                                                // null.
                                                val list: ArrayList<ProtocolBean> = ArrayList()
                                                for (i1 in 0 until attributes.size) {
                                                    val protocolBean =
                                                        ProtocolBean()
                                                    protocolBean.title =
                                                        attributes[i1].title.toString()
                                                    protocolBean.link =
                                                        attributes[i1].link.toString()
                                                    protocolBean.agreeType =
                                                        attributes[i1].agreeType
                                                    list.add(protocolBean)
                                                }
                                                if (list.size > 0) {
                                                    for (i2 in list.indices) {
                                                        val protocolBean =
                                                            ProtocolBean()
                                                        // Only the first agreement starts expanded, so the
                                                        // dialog opens with one web page loading.
                                                        protocolBean.open = i2 == 0
                                                        protocolBean.title = list[i2].title
                                                        protocolBean.agreeType =
                                                            list[i2].agreeType
                                                        // agreeType 6 links get the user's cnName, id,
                                                        // mobilePhone and the current formatted time as
                                                        // query parameters. A link ending in /terms becomes
                                                        // /terms?name=…&userId=…&mobilePhone=…&applyTime=…,
                                                        // while /terms?v=2 becomes /terms?v=2&name=… because
                                                        // it already holds a question mark.
                                                        if (list[i2].agreeType == 6) {
                                                            protocolBean.link =
                                                                if (list[i2].link!!
                                                                        .contains("?")
                                                                ) {
                                                                    (list[i2].link + "&name=" + userInfoBean.cnName
                                                                            + "&userId=" + userInfoBean.id + "&mobilePhone=" +
                                                                            userInfoBean.mobilePhone + "&applyTime=" +
                                                                            DateFormatter.format(System.currentTimeMillis()))
                                                                } else {
                                                                    (list[i2].link + "?name=" + userInfoBean.cnName
                                                                            + "&userId=" + userInfoBean.id + "&mobilePhone=" +
                                                                            userInfoBean.mobilePhone + "&applyTime=" +
                                                                            DateFormatter.format(System.currentTimeMillis()))
                                                                }
                                                        } else {
                                                            protocolBean.link = list[i2].link
                                                        }
                                                        protocols.add(protocolBean)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // When there are agreements, the user must confirm them in the dialog
                        // before the loan order check; without any, the check runs at once. When
                        // ToolUtils.checkProxy returns true, the dialog is not shown and the chain
                        // stops here.
                        if (protocols.size > 0) {
                            if (!ToolUtils.checkProxy(requireActivity())) {
                                LoanProtocolsDialog(requireActivity()).show()
                            }
                        } else {
                            checkNewLoanOrder()
                        }
                    }
                }
            })
    }

    /**
     * Last step of the chain: status 1 opens AssessmentAty, and any other status shows the server
     * message with an error icon through ToastDialog. Errors are only logged.
     */
    private fun checkNewLoanOrder() {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        HttpClient.instance()
            .url("https://api.example/v2/user/newLoanOrder")
            .header(
                "Authorization",
                "Bearer " + kvStore.w("TOKEN", "")
            )
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("loanOrderError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                AssessmentAty::class.java
                            )
                        )
                    } else {
                        val toast = ToastDialog(requireActivity())
                        toast.show(
                            baseBean.msg,
                            R.mipmap.iv_error
                        )
                        toast.cancel()
                    }
                }
            })
    }

    /**
     * Asks whether the bank card node is done, sending {"type":1} as plain JSON rather than
     * encrypted like the module requests. data "0" opens BankcardInfoAty with where 0 and ends the
     * chain there; other data with status 1 continues to live certification; other statuses show
     * the server message.
     */
    private fun queryNodeAndNavigate(
        retainedCapitalBean: RetainedCapitalBean,
        userInfoBean: UserInfoBean
    ) {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        val json = JSONObject()
        json.put("type", 1)
        HttpClient.instance()
            .url("https://api.example/v2/user/queryNode")
            .header(
                "Authorization",
                "Bearer " + kvStore.w("TOKEN", "")
            )
            .param("data", json.toString())
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("loanQueryNodeError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        if (baseBean.data == "0") {
                            val intent = Intent(
                                requireActivity(),
                                BankcardInfoAty::class.java
                            )
                            intent.putExtra("where", 0)
                            startActivity(intent)
                        } else {
                            routeLiveCertification(
                                retainedCapitalBean,
                                userInfoBean
                            )
                        }
                    } else {
                        val toast = ToastDialog(requireActivity())
                        toast.show(
                            baseBean.msg,
                            R.mipmap.iv_error
                        )
                        toast.cancel()
                    }
                }
            })
    }

    /**
     * Refreshes the complete-info prompt: it is hidden when data.loanSub is "1" and shown for any
     * other value. The try block turns a missing data object into a logged stack trace instead of
     * an exception escaping the callback.
     */
    private fun queryUserInfo() {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        HttpClient.instance()
            .url("https://api.example/v2/user/selectUserInfo")
            .header(
                "Authorization",
                "Bearer " + kvStore.w("TOKEN", "")
            )
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean::class.java)
                    when (baseBean.status) {
                        1 -> {
                            try {
                                val data = baseBean.data!!
                                if ("1" == data.loanSub) {
                                    binding?.completeShadowLayout?.visibility = View.GONE
                                } else {
                                    binding?.completeShadowLayout?.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Statuses 11, 12 and 13 are handled alike: LoginHelper.logout is called
                        // with kvStore and the login screen opens in a new task, because
                        // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK clears the
                        // existing task first, so the user cannot go back. The myFrom extra tells
                        // LoginAty where it came from.
                        11 -> {
                            if (isAdded) {
                                LoginHelper.logout(kvStore)
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        LoginAty::class.java
                                    ).apply {
                                        putExtra("myFrom", "个人中心页token认证失效")
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                )
                            }
                        }

                        12, 13 -> {
                            if (isAdded) {
                                LoginHelper.logout(kvStore)
                                startActivity(
                                    Intent(
                                        requireActivity(),
                                        LoginAty::class.java
                                    ).apply {
                                        putExtra("myFrom", "个人中心页token认证失效")
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                )
                            }
                        }

                        else -> {
                            // Any other status shows the server message, but only while the
                            // fragment is still added.
                            if (isAdded) {
                                val toast = ToastDialog(requireActivity())
                                toast.show(
                                    baseBean.msg,
                                    R.mipmap.iv_error
                                )
                                toast.cancel()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Same endpoint as queryUserInfo, used only inside the loan chain. When data.isOcr is 1 the
     * flow configuration is requested next for this user; otherwise RealNameAfterLoginAty opens
     * with where set to the text MyLoanHomePageFragment. Statuses other than 1 and errors are
     * ignored here, with no logout handling.
     */
    private fun queryUserInfoForLoan() {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        HttpClient.instance()
            .url("https://api.example/v2/user/selectUserInfo")
            .header(
                "Authorization",
                "Bearer " + kvStore.w("TOKEN", "")
            )
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoForLoanError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean::class.java)
                    if (baseBean.status == 1) {
                        if (baseBean.data?.isOcr == 1) {
                            requestLeaveCertificationConfig(baseBean.data!!)
                        } else {
                            val intent =
                                Intent(
                                    requireActivity(),
                                    RealNameAfterLoginAty::class.java
                                )
                            intent.putExtra("where", "MyLoanHomePageFragment")
                            startActivity(intent)
                        }
                    }
                }
            })
    }

    /**
     * Entry of the loan chain, reached when the home module answer for index 1 has status 1. data
     * "0" continues to the user info check, "1" opens LoanFailureAty, "2" opens ObtainQuotaAty and
     * "3" opens LoanQueryAty, the last two with whereFrom 0. Any other value, or a status other
     * than 1, does nothing.
     */
    private fun queryLoanOrderNode() {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        HttpClient.instance()
            .url("https://api.example/v2/user/queryOrderNode")
            .header(
                "Authorization",
                "Bearer " + kvStore.w("TOKEN", "")
            )
            .build()
            .enqueue(object : ResponseCallback {
                override fun onError(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("loanApplyResultError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        when (baseBean.data) {
                            "0" -> queryUserInfoForLoan()
                            "1" -> startActivity(Intent(requireActivity(), LoanFailureAty::class.java))
                            "2" -> startActivity(
                                Intent(requireActivity(), ObtainQuotaAty::class.java).apply {
                                    putExtra("whereFrom", 0)
                                }
                            )

                            "3" -> startActivity(
                                Intent(requireActivity(), LoanQueryAty::class.java).apply {
                                    putExtra("whereFrom", 0)
                                }
                            )
                        }
                    }
                }
            })
    }

    /**
     * Requests the leaveCertification module with the same encrypted body shape as the home and
     * personal center requests; it differs only in moduleKey and in never adding isRejectQuantity.
     */
    private fun requestLeaveCertificationConfig(userInfoBean: UserInfoBean) {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        val json = JSONObject()
        json.put("client", "android")
        json.put("source", "1")
        json.put("userId", kvStore.w("USER_ID", ""))
        json.put(
            "channelId",
            kvStore.w("USER_CHANNEL", "")
        )
        json.put("moduleKey", "leaveCertification")

        val json1 = json.toString()
        val entryStr1 = CryptoUtils.encrypt(
            json1.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        HttpClient.instance()
            .url("https://api.example/v2/user/engine/selectModuleConfig")
            .param("data", entryStr1)
            .build()
            .enqueue(
                FormSwitchCallback(
                    userInfoBean,
                    this@MineFragment
                )
            )
    }

    // Decrypts the loan flow configuration and starts the bank card step.
    private inner class FormSwitchCallback internal constructor(
        private val userInfoBean: UserInfoBean,
        private val mineFragment: MineFragment
    ) :
        ResponseCallback {
        /**
         * As with every step of the chain, a failure is only logged and the flow ends silently.
         */
        override fun onError(call: zc?, e: Exception?, id: Int) {
            Logger.tag("leaveCertificationError").e(e.toString())
        }

        /**
         * The data string is decrypted with the key from DECRYPT_KEY before parsing, and the plain
         * text is logged. The resulting component list is what dispatchBankAppComponent,
         * routeLiveCertification and loadAgreementProtocols all search, each for its own
         * componentKey.
         */
        override fun onResponse(response: String?, id: Int) {
            Logger.log(Log.ERROR, response)
            val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
            if (baseBean.status == 1) {
                val decryptStr = CryptoUtils.decrypt(
                    baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                Logger.log(Log.ERROR, decryptStr)
                val retainedCapitalBean = GsonHolder.getGson().fromJson(
                    decryptStr, RetainedCapitalBean::class.java
                )
                mineFragment.dispatchBankAppComponent(retainedCapitalBean, userInfoBean)
            }
        }
    }

    /**
     * Requests the personalCenter module; its answer drives the VIP entry, the credit report link,
     * the carousel and the ad rows.
     */
    private fun loadPersonalCenterRender() {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        val json = JSONObject()
        json.put("client", "android")
        json.put("source", "1")
        json.put("userId", kvStore.w("USER_ID", ""))
        json.put("channelId", kvStore.w("USER_CHANNEL", ""))
        json.put("moduleKey", "personalCenter")
        val body = json.toString()
        val entryStr = CryptoUtils.encrypt(
            body.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        HttpClient.instance()
            .url("https://api.example/v2/user/engine/selectModuleConfig")
            .param("data", entryStr)
            .build()
            .enqueue(PersonalCenterRenderCallback())
    }

    private inner class PersonalCenterRenderCallback :
        ResponseCallback {
        override fun onError(call: zc?, e: Exception?, id: Int) {
            Logger.tag("renderPageError").e(e.toString())
        }

        /**
         * All components are read in one pass, and only afterwards are the carousel and the ad
         * list updated, so every waistBanner and otherBanner component of one response is shown
         * together. When components is null or empty nothing changes and the views keep their
         * previous state.
         */
        override fun onResponse(response: String?, id: Int) {
            Logger.log(Log.ERROR, response)
            val baseBean =
                GsonHolder.getGson().fromJson(response, BaseBean::class.java)
            if (baseBean.status == 1) {
                val decryptData = CryptoUtils.decrypt(
                    baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                Logger.log(Log.ERROR, decryptData)
                val personalCenterRenderBean = GsonHolder.getGson().fromJson(
                    decryptData, PersonalCenterRenderBean::class.java
                )

                if (null != personalCenterRenderBean.components && personalCenterRenderBean.components?.size!! > 0) {
                    val banner: ArrayList<LoopBannerBean> = ArrayList()
                    val other: ArrayList<OtherBannerBean> = ArrayList()
                    // Size text of the carousel, expected as width*height; when several
                    // waistBanner components exist, the last one read wins.
                    var pixel = ""

                    for (i in 0 until personalCenterRenderBean.components?.size!!) {
                        if ("memberEntrance" == personalCenterRenderBean.components!![i].componentKey) { //会员入口
                            val attributes =
                                personalCenterRenderBean.components!![i].componentAttributes
                            if (null != attributes && attributes.size > 0) {
                                if (null != attributes[0]) {
                                    try {
                                        // The attribute is compared through its %s text, so only a
                                        // value that prints exactly as 1 shows the VIP entry.
                                        if ("1" == String.format("%s", attributes[0].isShowEntrance)) {
                                            binding?.vipShadowLayout?.visibility = View.VISIBLE
                                        } else {
                                            binding?.vipShadowLayout?.visibility = View.GONE
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        if ("creditReport" == personalCenterRenderBean.components!![i].componentKey) { //信用报告
                            val attributes =
                                personalCenterRenderBean.components!![i].componentAttributes
                            if (null != attributes) {
                                if (attributes.size > 0) {
                                    if (null != attributes[0]) {
                                        if (null != attributes[0].link && attributes[0].link!!.isNotEmpty()) {
                                            creditReportLink = attributes[0].link.toString()
                                        }
                                    }
                                }
                            }
                        }

                        if ("waistBanner" == personalCenterRenderBean.components!![i].componentKey) { //Banner
                            val attributes =
                                personalCenterRenderBean.components!![i].componentAttributes
                            if (null != attributes) {
                                if (attributes.size > 0) {
                                    if (null != attributes[0]) {
                                        // The size comes from the first attribute only, while
                                        // every attribute becomes one page with ApiConfig.baseUrl
                                        // prefixed to its image path.
                                        pixel = attributes[0].size.toString()
                                        for (i1 in 0 until attributes.size) {
                                            val bannerBean = LoopBannerBean()
                                            bannerBean.image =
                                                ApiConfig.baseUrl + attributes[i1].image
                                            bannerBean.link =
                                                attributes[i1].link.toString()
                                            banner.add(bannerBean)
                                        }
                                    }
                                }
                            }
                        }

                        if ("otherBanner" == personalCenterRenderBean.components!![i].componentKey) { //Other
                            val attributes =
                                personalCenterRenderBean.components!![i].componentAttributes
                            if (null != attributes) {
                                if (attributes.size > 0) {
                                    // Only the first attribute is read: its nested attributes
                                    // become the tiles of one row, and its layout value later
                                    // picks the one- or two-tile arrangement.
                                    if (null != attributes[0]) {
                                        val otherBannerBean = OtherBannerBean()
                                        val otherBannerModels =
                                            ArrayList<OtherBannerBean.OtherBannerModel>()
                                        otherBannerBean.layout = attributes[0].layout
                                        for (i1 in 0 until attributes[0].componentAttributes!!.size) {
                                            val otherBannerModel = OtherBannerBean.OtherBannerModel()
                                            otherBannerModel.image =
                                                ApiConfig.baseUrl + attributes[0].componentAttributes!![i1].image
                                            otherBannerModel.name =
                                                attributes[0].componentAttributes!![i1].name.toString()
                                            otherBannerModel.link =
                                                attributes[0].componentAttributes!![i1].link.toString()
                                            otherBannerModels.add(otherBannerModel)
                                        }
                                        otherBannerBean.componentAttributes =
                                            otherBannerModels
                                        other.add(otherBannerBean)
                                    }
                                }
                            }
                        }
                    }

                    // When the fragment is no longer added or no pages were found, the carousel
                    // area is hidden instead.
                    if (isAdded && banner.size > 0) {
                        try {
                            binding?.bannerLayout?.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The height keeps the server's aspect ratio over the screen width minus
                        // 30 dp. With size 750*300 on a 1080 px wide screen where 30 dp is 90 px:
                        // width 1080 - 90 = 990, height 990 * 300 / 750 = 396, using integer
                        // division. A size that does not split into exactly two parts leaves the
                        // carousel at 0 by 0.
                        val strings = pixel.split("*")
                        var bannerWidth = 0
                        var bannerHeight = 0
                        if (strings.size == 2) {
                            bannerWidth =
                                (requireActivity().resources.displayMetrics.widthPixels - ToolUtils.dpToPx(
                                    requireActivity(), 30f
                                ))
                            bannerHeight =
                                (bannerWidth * strings[1].toInt() / strings[0].toInt())
                        }
                        val layoutParams: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(bannerWidth, bannerHeight)
                        binding?.bannerView?.layoutParams = layoutParams
                        binding?.bannerView?.H(banner)
                        // The lambda passed to m0 gets a view and a position, looks up the page
                        // list captured here by that position, and for a non-empty link reports
                        // the ad event with the link as its name and opens LinkAty with it.
                        binding?.bannerView?.m0 { v, pos ->
                            if (!banner[pos].link.isNullOrEmpty()) {
                                ToolUtils.reportEvent(
                                    requireActivity(), kvStore, 1, "个人中心模板", "腰通广告", 2,
                                    "个人中心", "e_o_user_centor", "e_page", "adv_name",
                                    banner[pos].link.toString(), "", ""
                                )
                                val intent = Intent(
                                    requireActivity(),
                                    LinkAty::class.java
                                )
                                intent.putExtra("url", banner[pos].link)
                                startActivity(intent)
                            }
                        }
                    } else {
                        try {
                            binding?.bannerLayout?.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Each render builds a new layout manager and OtherBannerAdapter instead of
                    // updating the previous ones.
                    if (isAdded && other.size > 0) {
                        try {
                            binding?.otherRecyclerView?.visibility = View.VISIBLE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        binding?.otherRecyclerView?.layoutManager = LinearLayoutManager(
                            requireActivity()
                        )
                        binding?.otherRecyclerView?.adapter = OtherBannerAdapter(
                            requireActivity(), other
                        )
                    } else {
                        try {
                            binding?.otherRecyclerView?.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Bottom dialog listing the agreements in protocols, where each row expands into an embedded
     * web page. Confirming dismisses it and runs checkNewLoanOrder, the only way forward; closing
     * it any other way ends the loan chain.
     */
    inner class LoanProtocolsDialog(context: Context) :
        Dialog(context, R.style.DialogTransparent) {
        lateinit var binding: DialogLoanProtocolBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogLoanProtocolBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val window = window!!
            val windowAttributes = window.attributes
            // Full screen width, placed at the bottom, with the BottomDialog window animation.
            windowAttributes.width = context.resources.displayMetrics.widthPixels
            window.attributes = windowAttributes
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog)

            binding.dialogRv.layoutManager =
                LinearLayoutManager(
                    requireActivity()
                )
            binding.dialogRv.adapter =
                ProtocolsAdapter(
                    requireActivity()
                )
            binding.dialogSure.setOnClickListener { v: View ->
                onConfirmClick(
                    v
                )
            }
        }

        private fun onConfirmClick(view: View) {
            dismiss()
            checkNewLoanOrder()
        }

        inner class ProtocolsAdapter(private val context: Context) :
            RecyclerView.Adapter<ProtocolsAdapter.Holder>() {
            /**
             * One client pair is shared by every row; both are subclasses without overrides.
             */
            private val client =
                ProtocolsWebViewClient()
            private val chrome =
                ProtocolsChromeClient()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                return Holder(
                    ItemLoanProtocolsBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }

            /**
             * Only an open row gets a web page, and it is rebuilt on every bind: the AgentWeb disk
             * cache is cleared, the container is passed to ToolUtils.releaseWeb, a new AgentWeb
             * fills it and loads the row's link, and the instance is kept in the container's tag.
             * open is asserted non-null, which holds for items from loadAgreementProtocols since
             * each gets true or false.
             */
            override fun onBindViewHolder(holder: Holder, position: Int) {
                holder.titleText.text = protocols[position].title
                if (protocols[position].open!!) {
                    holder.arrowIcon.setImageResource(R.mipmap.iv_arrow_black_bottom)
                    try {
                        holder.webContainer.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    AgentWebConfig.clearDiskCache(context)
                    ToolUtils.releaseWeb(holder.webContainer)
                    val agentWeb = AgentWeb.with(
                        requireActivity()
                    )
                        .setAgentWebParent(
                            holder.webContainer,
                            -1,
                            LinearLayout.LayoutParams(-1, -1)
                        )
                        .useDefaultIndicator(Color.parseColor("#00000000"), 0) //使用默认进度条
                        .setWebViewClient(client)
                        .setWebChromeClient(chrome)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK) //打开其他应用时，弹窗咨询用户是否前往其他应用
                        .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                        .setAgentWebWebSettings(
                            ProtocolsAgentWebSettings()
                        )
                        .createAgentWeb()
                        .ready()
                        .go(protocols[position].link)
                    agentWeb.agentWebSettings.webSettings.javaScriptEnabled = true
                    agentWeb.agentWebSettings.webSettings.useWideViewPort = true
                    agentWeb.agentWebSettings.webSettings.loadWithOverviewMode = true
                    holder.webContainer.tag = agentWeb
                } else {
                    holder.arrowIcon.setImageResource(R.mipmap.iv_arrow_black_right)
                    holder.webContainer.visibility = View.GONE
                }
                // The listener captures the bind position, which stays correct because every
                // toggle rebinds all rows through notifyDataSetChanged.
                holder.itemLayout.setOnClickListener { v: View? ->
                    onProtocolToggle(
                        position,
                        v!!
                    )
                }
            }

            override fun getItemCount(): Int {
                return protocols.size
            }

            inner class Holder(itemBinding: ItemLoanProtocolsBinding) :
                RecyclerView.ViewHolder(itemBinding.root) {
                val itemLayout: LinearLayout = itemBinding.all
                val titleText: TextView = itemBinding.tv
                val arrowIcon: ImageView = itemBinding.iv
                val webContainer: LinearLayout = itemBinding.container
            }

            // Only one protocol is expanded at a time.
            private fun onProtocolToggle(position: Int, view: View) {
                // Uses the fragment's shared isDoubleClick, so a tap within 800 ms of any other
                // click is dropped. Tapping the row that is already open still rebuilds its page,
                // because every row is rebound.
                if (!isDoubleClick()) {
                    for (i in protocols.indices) {
                        protocols[i].open = false
                    }
                    protocols[position].open = true
                    notifyDataSetChanged()
                }
            }

            private inner class ProtocolsWebViewClient : WebViewClient()

            private inner class ProtocolsChromeClient : WebChromeClient()

            /**
             * bindAgentWebSupport is overridden empty, so this class adds nothing when AgentWeb
             * binds it; the three web settings in onBindViewHolder are applied directly
             * afterwards.
             */
            private inner class ProtocolsAgentWebSettings : AbsAgentWebSettings() {
                override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
                }
            }
        }
    }

    /**
     * Adapter for the ad rows: each OtherBannerBean is one row, shown as one large tile when
     * layout is 1 and as up to two tiles for any other value. Titles that are null or empty become
     * INVISIBLE rather than GONE, so tiles keep their place. Clicks are attached only to tiles
     * with a non-empty link and pass through the shared isDoubleClick.
     */
    inner class OtherBannerAdapter(
        private val context: Context,
        private val otherBannerBeans: ArrayList<OtherBannerBean>
    ) :
        RecyclerView.Adapter<OtherBannerAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemOtherBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = otherBannerBeans[position]
            val layout = bean.layout
            val attributes = bean.componentAttributes
            if (layout == 1) {
                try {
                    holder.oneLayout.visibility = View.VISIBLE
                    holder.twoLayout.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The one-tile arrangement uses only the first model; any further models are not
                // shown.
                if (null != attributes) {
                    if (attributes.size > 0) {
                        try {
                            if (attributes[0].name == null || attributes[0].name!!.isEmpty()) {
                                holder.oneTitle.visibility = View.INVISIBLE
                            } else {
                                holder.oneTitle.visibility = View.VISIBLE
                                holder.oneTitle.text = attributes[0].name
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (isAdded) {
                            // Glide is bound to the adapter's context here, whereas the carousel
                            // binds to the fragment.
                            if (!ToolUtils.checkProxy(requireActivity())) {
                                Glide.with(context)
                                    .load(attributes[0].image)
                                    .error(R.drawable.iv_placeholder)
                                    .into(holder.oneIcon)
                            }
                        }
                        if (isAdded) {
                            if (!attributes[0].link.isNullOrEmpty()) {
                                holder.oneIcon.setOnClickListener { view ->
                                    handleOneLayoutBanner(bean, view)
                                }
                            }
                        }
                    }
                }
            } else {
                try {
                    holder.oneLayout.visibility = View.GONE
                    holder.twoLayout.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (null != attributes) {
                    if (attributes.size > 0) {
                        // A single model in a two-tile row fills the first slot and makes the
                        // second INVISIBLE, so the empty slot still takes its space.
                        if (attributes.size == 1) {
                            try {
                                holder.twoLayout1.visibility = View.VISIBLE
                                holder.twoLayout2.visibility = View.INVISIBLE

                                if (attributes[0].name == null || attributes[0].name!!.isEmpty()) {
                                    holder.twoTitle1.visibility = View.INVISIBLE
                                } else {
                                    holder.twoTitle1.visibility = View.VISIBLE
                                    holder.twoTitle1.text = attributes[0].name
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (isAdded) {
                                if (!ToolUtils.checkProxy(requireActivity())) {
                                    Glide.with(context)
                                        .load(attributes[0].image)
                                        .error(R.drawable.iv_placeholder)
                                        .into(holder.twoIcon1)
                                }
                            }
                            if (isAdded) {
                                if (!attributes[0].link.isNullOrEmpty()) {
                                    holder.twoIcon1.setOnClickListener { view ->
                                        handleSingleBanner(bean, view)
                                    }
                                }
                            }
                        } else {
                            // Two or more models fill both slots from indices 0 and 1; further
                            // models are not shown.
                            try {
                                holder.twoLayout1.visibility = View.VISIBLE
                                holder.twoLayout2.visibility = View.VISIBLE

                                if (attributes[0].name == null ||
                                    attributes[0].name!!.isEmpty()
                                ) {
                                    holder.twoTitle1.visibility = View.INVISIBLE
                                } else {
                                    holder.twoTitle1.visibility = View.VISIBLE
                                    holder.twoTitle1.text = attributes[0].name
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (isAdded) {
                                if (!ToolUtils.checkProxy(requireActivity())) {
                                    Glide.with(context)
                                        .load(attributes[0].image)
                                        .error(R.drawable.iv_placeholder)
                                        .into(holder.twoIcon1)
                                }
                            }
                            if (isAdded) {
                                if (!attributes[0].link.isNullOrEmpty()) {
                                    holder.twoIcon1.setOnClickListener { view ->
                                        handleTwoBannersFirst(bean, view)
                                    }
                                }
                            }
                            try {
                                if (attributes[1].name == null || attributes[1].name!!.isEmpty()) {
                                    holder.twoTitle2.visibility = View.INVISIBLE
                                } else {
                                    holder.twoTitle2.visibility = View.VISIBLE
                                    holder.twoTitle2.text = attributes[1].name
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (isAdded) {
                                if (!ToolUtils.checkProxy(requireActivity())) {
                                    Glide.with(context)
                                        .load(attributes[1].image)
                                        .error(R.drawable.iv_placeholder)
                                        .into(holder.twoIcon2)
                                }
                            }
                            if (isAdded) {
                                if (!attributes[1].link.isNullOrEmpty()) {
                                    holder.twoIcon2.setOnClickListener { view ->
                                        handleTwoBannersSecond(bean, view)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return otherBannerBeans.size
        }

        /**
         * Holds both arrangements of a row; onBindViewHolder shows one and hides the other for
         * each bind.
         */
        inner class Holder(itemBinding: ItemOtherBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val oneLayout: LinearLayout = itemBinding.one
            val oneTitle: TextView = itemBinding.oneTitle
            val oneIcon: ImageView = itemBinding.oneIv
            val twoLayout: LinearLayout = itemBinding.two
            val twoLayout1: LinearLayout = itemBinding.twoLl1
            val twoTitle1: TextView = itemBinding.twoTitle1
            val twoIcon1: ImageView = itemBinding.twoIv1
            val twoLayout2: LinearLayout = itemBinding.twoLl2
            val twoTitle2: TextView = itemBinding.twoTitle2
            val twoIcon2: ImageView = itemBinding.twoIv2
        }

        /**
         * Reports the ad event with the first model's link as its name and opens LinkAty with that
         * link. The one-tile row, the lone tile of a two-tile row and the first of two tiles all
         * land here.
         */
        private fun handleOneLayoutBanner(result: OtherBannerBean, view: View) {
            if (!isDoubleClick()) {
                ToolUtils.reportEvent(
                    requireActivity(), kvStore, 1, "个人中心模板", "其他广告", 2,
                    "个人中心", "e_o_user_centor", "e_page", "adv_name",
                    result.componentAttributes!![0].link, "", ""
                )
                val intent = Intent(
                    requireActivity(),
                    LinkAty::class.java
                )
                intent.putExtra("url", result.componentAttributes!![0].link)
                startActivity(intent)
            }
        }

        private fun handleSingleBanner(result: OtherBannerBean, view: View) {
            handleOneLayoutBanner(result, view)
        }

        private fun handleTwoBannersFirst(result: OtherBannerBean, view: View) {
            handleOneLayoutBanner(result, view)
        }

        /**
         * Same as handleOneLayoutBanner, but reads the second model, so it is only wired when a
         * row has at least two.
         */
        private fun handleTwoBannersSecond(result: OtherBannerBean, view: View) {
            if (!isDoubleClick()) {
                ToolUtils.reportEvent(
                    requireActivity(), kvStore, 1, "个人中心模板", "其他广告", 2,
                    "个人中心", "e_o_user_centor", "e_page", "adv_name",
                    result.componentAttributes!![1].link, "", ""
                )
                val intent = Intent(
                    requireActivity(),
                    LinkAty::class.java
                )
                intent.putExtra("url", result.componentAttributes!![1].link)
                startActivity(intent)
            }
        }
    }

    /**
     * Update prompt built on the universal dialog layout: it first shows a message with
     * latestVersion and two buttons, then switches to the progress area once downloading starts.
     * setCancelable(false) blocks back and outside taps, so only the cancel button or a finished
     * download closes it.
     */
    inner class UpdateDialog(context: Context) :
        Dialog(context, R.style.DialogTransparent) {
        lateinit var binding: DialogUniversalBinding
        /**
         * Total size reported by the download response, used as the bar maximum and as the divisor
         * for the percent text; it stays 0 until the first response arrives.
         */
        private var maxProgress = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogUniversalBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val window = window!!
            val windowAttributes = window.attributes
            windowAttributes.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = windowAttributes
            window.setGravity(Gravity.CENTER)
            setCancelable(false)

            try {
                binding.outTips.text = "当前可升级到" + latestVersion + "版"
                binding.outCancel.text = "暂不更新"
                binding.outSure.text = "立即更新"

                // The message area is shown and the progress area hidden until startDownload swaps
                // them.
                binding.llTips.visibility = View.VISIBLE
                binding.llProgress.visibility = View.GONE

                binding.outCancel.setOnClickListener { view ->
                    dismissDialog(
                        view
                    )
                }
                binding.outSure.setOnClickListener { view ->
                    onInstallClick(
                        view
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun dismissDialog(view: View) {
            dismiss()
        }

        /**
         * From Android 10 (API 29) on, only the install permission is requested; below that,
         * storage write permission is requested too. The download starts only when every requested
         * permission is granted; a partial grant does nothing.
         */
        private fun onInstallClick(view: View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionHelper.with(this@MineFragment)
                    .permission(android.Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .request { _, all ->
                        if (all) {
                            startDownload()
                        }
                    }
            } else {
                PermissionHelper.with(this@MineFragment)
                    .permission(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.REQUEST_INSTALL_PACKAGES
                    )
                    .request { _, all ->
                        if (all) {
                            startDownload()
                        }
                    }
            }
        }

        /**
         * Switches to the progress area before starting. The download address is fixed in code;
         * latestVersion only appears in the message text.
         */
        fun startDownload() {
            try {
                binding.llTips.visibility = View.GONE
                binding.llProgress.visibility = View.VISIBLE
                downloadApk("https://download.example/update.apk")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Writes the body to gjApp.apk in a download folder under the external cache directory,
         * deleting any earlier file, then installs it. View changes from the callback are posted
         * with runOnUiThread. Reads use a 1024-byte buffer and post progress after every chunk, so
         * a 10 MB file posts at least 10,240 updates.
         */
        fun downloadApk(url: String?) {
            ApkDownloader().enqueue(url!!, object : dd {
                override fun a(call: zc, response: xm1) {
                    var inputStream: InputStream? = null
                    var fos: FileOutputStream? = null
                    try {
                        inputStream = response.n()!!.a()
                        val total = response.n()!!.g()
                        requireActivity().runOnUiThread {
                            maxProgress = total.toInt()
                            binding.progressBar.max = maxProgress
                        }
                        var apkFile: File? = null
                        if (inputStream != null) {
                            val apkDir = File(
                                context.externalCacheDir.toString() + "/download"
                            )
                            if (!apkDir.exists()) {
                                apkDir.mkdirs()
                            }
                            apkFile =
                                File(context.externalCacheDir!!.path + "/download", "gjApp.apk")
                            if (apkFile.exists()) {
                                apkFile.delete()
                            }
                            fos = FileOutputStream(apkFile)

                            val buffer = ByteArray(1024)
                            var downloadedBytes = 0
                            var bytesRead: Int
                            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                fos.write(buffer, 0, bytesRead)
                                downloadedBytes += bytesRead
                                postUpdateProgress(downloadedBytes)
                            }
                        }
                        // If the stream was null, fos is still null, this assertion throws and the
                        // catch reports failure; otherwise the file is flushed and closed before
                        // it is installed.
                        fos!!.flush()
                        fos.close()

                        // Waits one second, closes the dialog and then hands the file to
                        // ApkInstaller.
                        Thread.sleep(1000)
                        dismiss()
                        ApkInstaller.install(apkFile!!, context)
                    } catch (e: Exception) {
                        // Any exception while reading, writing or installing ends in the failure
                        // toast; the dialog itself is left open.
                        postUpdateFailed()
                    } finally {
                        try {
                            inputStream?.close()
                        } catch (e: IOException) {
                        }
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                        }
                    }
                }

                // An IOException delivered to b ends in the same failure toast.
                override fun b(call: zc, e: IOException) {
                    postUpdateFailed()
                }
            })
        }

        private fun showUpdateFailedToast() {
            val toast: ToastDialog = ToastDialog(requireActivity())
            toast.show("更新失败", R.mipmap.iv_error)
            toast.cancel()
        }

        fun postUpdateProgress(progress: Int) {
            requireActivity().runOnUiThread { updateProgress(progress) }
        }

        /**
         * The percent is progress divided by maxProgress, times 100, rounded to whole numbers by
         * NumberFormat: 500,000 of 2,000,000 bytes shows 25%, and 1 of 3 shows 33%. maxProgress is
         * turned into a Float first, so the division is not integer division. The maximum is
         * posted before any progress, and posts from one thread run in order, so it is set first.
         */
        private fun updateProgress(progress: Int) {
            binding.progressBar.progress = progress
            val percent = maxProgress.toFloat()
            val format = NumberFormat.getInstance()
            format.maximumFractionDigits = 0
            val value = format.format((progress / percent) * 100)
            binding.tvProgress.text = "$value%"
        }

        fun postUpdateFailed() {
            requireActivity().runOnUiThread { showUpdateFailedToast() }
        }

        /**
         * Wraps the request chain so that downloadApk only passes a URL and a callback.
         */
        inner class ApkDownloader {
            fun enqueue(url: String, callback: dd) {
                v41().a(fm1.a_2().C(url).b()).o(callback)
            }
        }
    }

    /**
     * Shown by the update entry when no newer version is known; its single button only dismisses
     * it. It uses the same 80% width and centering as UpdateDialog but stays cancelable.
     */
    inner class TipsDialog(context: Context) :
        Dialog(context, R.style.DialogTransparent) {
        lateinit var binding: DialogTipsBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogTipsBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val window = window!!
            val windowAttributes = window.attributes
            windowAttributes.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = windowAttributes
            window.setGravity(Gravity.CENTER)
            binding.dialogSure.setOnClickListener { view -> dismissOnClick(view) }
        }

        private fun dismissOnClick(view: View) {
            dismiss()
        }
    }
}
