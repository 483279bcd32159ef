/*
 * Runs the home screen of a loan product app. It requests an encrypted page configuration, walks
 * its components in order, and fills the banners, credit card, navigation grid and product lists.
 * initViews starts checkAppVersion and queryUserInfo. That reply calls requestSmartMatch(1, null),
 * whose decrypted rule reaches loadHomeConfig, where each component may fire its own rule or match
 * request. Replies write shared fields such as rejectQuantity, matchRuleType, tabIndex and
 * productType, and the click handlers read them to pick a detail page, a link or the form page.
 * MMKV holds the token, the ParentPage value sent with every ToolUtils.reportEvent call, and
 * one-shot flags that onResume consumes.
 */
package unnamed

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.XXPermissions
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.tallelia.loan.MainActivity
import com.tallelia.loan.R
import com.tallelia.loan.activity.FormUrlAty
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty
import com.tallelia.loan.activity.ProgressQueryNewAty
import com.tallelia.loan.activity.VerifiedAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.activity.rejection.ApprovalStatusAty
import com.tallelia.loan.activity.rejection.LoanAty
import com.tallelia.loan.activity.rejection.RefuseAty
import com.tallelia.loan.activity.rejection.ReviewingAty
import com.tallelia.loan.activity.withdraw.LeadToFormAty
import com.tallelia.loan.bean.ApplicationStatusBean
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.bean.OtherBannerBean
import com.tallelia.loan.bean.ProductDetailsBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.bean.VersionBean
import com.tallelia.loan.databinding.ItemHomeProductsTwoBinding
import com.tallelia.loan.databinding.ItemHomeProductsOneBinding
import com.tallelia.loan.databinding.ItemOtherBinding
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.Call
import org.json.JSONObject

/**
 * onRefresh, onClick, inflateBinding, initViews and bindListeners are overrides. binding and mmkv
 * come from BaseBindingFragment and are read throughout. binding is nullable, so every view access
 * goes through ?. and does nothing once the view is gone.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var bannerAdapter: ProductListAdapter? = null
    var dialogAdapter: ProductGridAdapter? = null

    /**
     * Holds the three product-list category banners, filled in loadHomeConfig in a fixed order:
     * index 0 from carLoanImage, 1 from firmLoanImage, 2 from roomLoanImage. The productList
     * branch of requestSmartMatch reads these indexes directly, so the list must hold all three
     * before a product-list reply arrives.
     */
    val bannerList = ArrayList<LoopBannerBean>()

    private var cardAdapter: OtherBannerAdapter? = null

    /**
     * Binds each waist banner page. The image string already starts with ApiConfig.baseUrl, added
     * in loadHomeConfig, so it goes to Glide unchanged, and iv_placeholder shows if loading fails.
     */
    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {

        /**
         * Shares item_banner with GridBannerAdapter. Both bind through ItemBannerBinding but fill
         * different image views of that layout.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun bindData(
            holder: BaseViewHolder<LoopBannerBean>?,
            data: LoopBannerBean?,
            position: Int,
            pageSize: Int
        ) {
            val bind = ItemBannerBinding.bind(holder!!.itemView)
            // Pages can be rebound after the fragment has left its activity. requireActivity would
            // then throw, so binding stops before any image request is made.
            if (!this@HomeFragment.isAdded) {
                return
            }
            // When ToolUtils.isFragmentActivityDestroyed reports the host activity as gone, the
            // page keeps whatever image it already had.
            if (ToolUtils.isFragmentActivityDestroyed(this@HomeFragment.requireActivity())) {
                return
            }
            Glide.with(this@HomeFragment)
                .load(data?.image)
                .error(R.drawable.iv_placeholder)
                .into(bind.banner)
        }
    }

    var pageIndex: Int = 0
    var isLoading = false
    // 轮播图
    var bannerIndex2: Int = 0

    /**
     * Number of products to request for the product section, copied from the productList
     * component's showQuantity. It is passed as retNum once the showPosition 6 rule reply arrives,
     * and the reply's matchList is cut to that many entries.
     */
    var showQuantity: Int = 0

    var productAdapter: RecommendAdapter? = null
    // URL link adapter
    var gridAdapter: AgreementAdapter? = null

    /**
     * Chooses the product layout. It is 1 when the productList component's layout is 1, which
     * shows apiList, and 2 for any other layout, which shows apiGrid.
     */
    var cardIndex = 0

    /**
     * Text form of the user's strikeIds, set by queryUserInfo(renderBean, ...). It is "1" when
     * strikeIds is null or empty, otherwise the value itself. bindComponentViews checks for "2" to
     * keep the configured credit card when rejectQuantity is not 0.
     */
    var productType = "1"

    /**
     * isSupport of the popup component's first attribute. When it is 1, showing the credit card is
     * followed by requestSmartMatch(7, null), which leads to the delayed popup. Any other value
     * means no popup is requested.
     */
    var popupSupport = 0

    /**
     * Built by checkAppVersion when the server reports a newer version. It is shown later by
     * queryUserInfo(renderBean, ...), at most once per server version.
     */
    var updateDialog: UpdateDialog? = null

    var agreementName: String = ""

    /**
     * 1 when the user info's loanSub is "1", else 0. With 1, the fallback card's button checks the
     * application status instead of opening the form.
     */
    private var quotaState = 0
    /**
     * Set by checkAppVersion. It is read when the credit card is shown, to choose between the
     * update dialog and the popup request.
     */
    private var hasNewVersion = false
    private var typeface: Typeface? = null
    /**
     * Spins the loading image for as long as the fragment lives. onDestroy cancels it and drops
     * the reference.
     */
    private var loadingAnimator: ObjectAnimator? = null

    /**
     * showAttributes from the showPosition 2 rule. loadMatchedProducts sends it when the first
     * navigation entry asks for a matching product.
     */
    private var matchAttributes = ""
    private var popupTitle = ""
    /**
     * Agreements from jump attributes of type 1, cleared and refilled by the first navigation
     * entry's click. Other classes read it through getAgreementList.
     */
    var agreementList = ArrayList<MyAgreementsBean>()
    private var loanAgreementList = ArrayList<MyAgreementsBean>()
    var agreementTitle: String = ""
    var agreementUrl: String = ""
    private var agreementType = ""
    private var creditAgreementList = ArrayList<MyAgreementsBean>()
    private var productName = ""
    private var productLogo = ""
    private var popupLink = ""
    /**
     * productText of the productList component, or empty when that is null or empty. It is shown
     * as the product section title when a product-list reply arrives.
     */
    private var pageTitle = ""
    /**
     * Full image URL of the popup, set only when the popup component is supported and has an
     * image. CreditApplyDialog hides its image when this is empty. A later configuration without
     * an image leaves the earlier value in place.
     */
    private var popupImageUrl = ""

    /**
     * Handles the credit card button bound when rejectQuantity is 0. The attribute's type picks
     * the action. Type 1 waits 1.5 s, then asks engineMatch for one product with the rule's
     * showAttributes and ruleType. Type 2 opens the form. Type 3 opens VerifiedAty with an empty
     * productId and where "creditLine". Any other type does nothing.
     */
    private fun onCreditLineClick(
        renderBean: HomePageRenderBean,
        componentPosition: Int,
        attributePosition: Int,
        matchBean: UserSmartMatchBean,
        view: View
    ) {
        // isAdded is tested first. A click while detached therefore returns without calling
        // isDoubleClick and without stamping the shared click time.
        if (!isAdded || isDoubleClick()) return
        // componentPosition and attributePosition come from bindComponentViews. It bound this
        // listener to the attribute whose type matched the rule's showContent.
        when (renderBean.components!![componentPosition].componentAttributes!![attributePosition].type) {
            1 -> try {
                // The Handler is created on the click's thread, so the request starts there 1500
                // ms later. isDoubleClick only blocks clicks within 800 ms, so taps 900 ms apart
                // each schedule their own request.
                Handler().postDelayed({
                    requestSmartMatch(matchBean.showAttributes, 1, "creditLine", matchBean.ruleType)
                }, 1500L)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> {
                // The event carries the current ParentPage as its source. openFormPage then
                // overwrites ParentPage with the form page name, so the event records where the
                // user came from, not where they go.
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.decodeString("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "完善资料", "", ""
                )
                openFormPage()
            }

            3 -> if (isAdded) {
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.decodeString("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "实名认证", "", ""
                )
                // ParentPage is written before VerifiedAty starts, so that screen's own events see
                // the verification page name as their parent.
                mmkv.encode("ParentPage", "实名认证页")
                val intent = Intent(requireActivity(), VerifiedAty::class.java)
                intent.putExtra("productId", "")
                intent.putExtra("where", "creditLine")
                startActivity(intent)
            }
        }
    }

    /**
     * Performs the same three actions as onCreditLineClick, but is bound when rejectQuantity is
     * not 0 and productType is "2". Here isDoubleClick runs without an isAdded test first, and the
     * type 3 case has no isAdded guard of its own.
     */
    private fun onCreditLineItemClick(
        renderBean: HomePageRenderBean,
        componentPosition: Int,
        attributePosition: Int,
        matchBean: UserSmartMatchBean,
        view: View
    ) {
        if (isDoubleClick()) return
        when (renderBean.components!![componentPosition].componentAttributes!![attributePosition].type) {
            1 -> try {
                Handler().postDelayed({
                    requestSmartMatch(matchBean.showAttributes, 1, "creditLine", matchBean.ruleType)
                }, 1500L)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> {
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.decodeString("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "完善资料", "", ""
                )
                openFormPage()
            }

            3 -> {
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.decodeString("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "实名认证", "", ""
                )
                mmkv.encode("ParentPage", "实名认证页")
                val intent = Intent(requireActivity(), VerifiedAty::class.java)
                intent.putExtra("productId", "")
                intent.putExtra("where", "creditLine")
                startActivity(intent)
            }
        }
    }

    /**
     * Bound to the fixed fallback card, shown when rejectQuantity is not 0 and productType is not
     * "2". With quotaState 1 the click checks the application status and sends no event. Otherwise
     * it logs an event with empty button fields and opens the form.
     */
    private fun onQuotaClick(view: View) {
        if (isDoubleClick()) return
        if (quotaState == 1) {
            checkApplicationStatus()
            return
        }
        ToolUtils.reportEvent(
            requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
            mmkv.decodeString("ParentPage", "").toString(), "e_o_home", "e_quota", "", "", "", ""
        )
        openFormPage()
    }

    /**
     * Asks selectAudit for the user's application and moves to the screen that matches its card
     * state. The loading overlay is shown before the request and hidden first thing in both
     * callbacks, so it never outlives the reply.
     */
    private fun checkApplicationStatus() {
        // Returns before touching the overlay. A detached fragment, or a proxy reported by
        // ToolUtils.checkProxy, therefore leaves the screen unchanged.
        if (!isAdded || ToolUtils.checkProxy(requireActivity())) return
        try {
            with(binding?.loadingLayout) {
                this?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val jsonObject = JSONObject()
        jsonObject.put("platformId", "1817")
        OkHttpUtils.post()
            .url("https://api.example/v2/user/selectAudit")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "").toString()}")
            .addParams("data", jsonObject.toString())
            .build()
            .execute(object : StringCallback() {
                // A failed request only hides the overlay and logs; the user stays on the home
                // screen.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        with(binding?.loadingLayout) {
                            this?.visibility = View.GONE
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                    Logger.tag("applicationStatusError").e(e.toString())
                }

                override fun onResponse(res: String?, id: Int) {
                    try {
                        with(binding?.loadingLayout) {
                            this?.visibility = View.GONE
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                    Logger.log(Log.ERROR, res)
                    // The overlay is already hidden at this point. A reply that arrives after
                    // detachment still clears it, then returns at the isAdded check without
                    // starting anything.
                    val bean = GsonHolder.getGson().fromJson(res, ApplicationStatusBean::class.java)
                    if (!isAdded)
                        return
                    // Only status 1 navigates. Any other status returns silently, with no message.
                    if (bean.status == 1) {
                        val intent = Intent()
                        // For USER_MOBILE values in the listed set, the card state chooses among
                        // five screens: 2 opens OnlineDetailsAty with flag 2, 3 ReviewingAty, 5
                        // LoanAty, 7 ApprovalStatusAty and 9 RefuseAty. Every other number gets
                        // two outcomes: state 2 opens OnlineDetailsAty and anything else,
                        // including a null state, opens RefuseAty.
                        when (mmkv.decodeString("USER_MOBILE", "")) {
                            "13900000000", "13900000001", "13900000002", "13900000003", "13900000004", "13900000005",
                            "13900000006", "13900000007", "13900000008", "13900000009" -> {
                                when (bean.data?.cardInfo?.state) {
                                    2 -> intent.apply {
                                        putExtra("productId", "1817")
                                        putExtra("where", "App首页")
                                        putExtra("flag", 2)
                                    }.setClass(requireActivity(), OnlineDetailsAty::class.java)

                                    3 -> intent.putExtra("productId", "1817")
                                        .setClass(requireActivity(), ReviewingAty::class.java)

                                    5 -> intent.apply {
                                        // "where" is put as the Int 1 here, while the other
                                        // screens receive a String. LoanAty must therefore read it
                                        // as an Int.
                                        putExtra("where", 1)
                                        putExtra("productId", "1817")
                                    }.setClass(requireActivity(), LoanAty::class.java)

                                    7 -> intent.putExtra("productId", "1817")
                                        .setClass(requireActivity(), ApprovalStatusAty::class.java)

                                    // RefuseAty is started with no extras at all.
                                    9 -> intent.setClass(requireActivity(), RefuseAty::class.java)
                                }
                            }

                            else -> {
                                if (bean.data?.cardInfo?.state == 2) {
                                    intent.apply {
                                        putExtra("productId", "1817")
                                        putExtra("where", "App首页")
                                        putExtra("flag", 2)
                                    }.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                } else {
                                    intent.setClass(requireActivity(), RefuseAty::class.java)
                                }
                            }
                        }
                        // One startActivity serves all branches. Each branch only sets the target
                        // class and extras on the shared Intent.
                        startActivity(intent)
                    }
                }
            })
    }

    //首页点击间隔
    var lastRefreshTime: Long = 0

    /**
     * Shared throttle for every click handler in this fragment and its adapters. It returns true
     * when less than 800 ms passed since the previous call, and it always records the current
     * time. Example: calls at 1000, 1500 and 2400 ms return false, true and false, since 1500-1000
     * = 500 and 2400-1500 = 900. Even a rejected call stamps the time, so tapping every 500 ms
     * stays blocked.
     */
    private fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isFastDoubleClick = currentTime - lastRefreshTime < 800
        lastRefreshTime = currentTime
        return isFastDoubleClick
    }

    /**
     * Copied from the page configuration's isRejectQuantity in loadHomeConfig. With 0, clicks open
     * detail pages and links directly. Any other value limits that to matchRuleType 1 and sends
     * everyone else to the form. It is also sent as flagType 0 or 1 in match requests and as the
     * type parameter of the form URL.
     */
    var rejectQuantity: Int = 0
    /**
     * First request of the load chain, started from initViews. It syncs the WhetherToDistribute
     * flag from strikeIds, then continues to requestSmartMatch(1, null) for any parsed reply. A
     * network error only logs, so the chain stops there.
     */
    private fun queryUserInfo() {
        if (!isAdded) {
            return
        }
        if (ToolUtils.checkProxy(
                requireActivity()
            )
        ) return
        // Only the token header goes with this request; it has no body.
        OkHttpUtils.post()
            .url("https://api.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "").toString()}")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError")
                        .e(e.toString())
                }

                override fun onResponse(res: String?, id: Int) {
                    Logger.log(Log.ERROR, res)
                    val bean = GsonHolder.getGson().fromJson(res, QueryUserInfoBean::class.java)
                    if (bean.status == 1) {
                        // Null or empty strikeIds removes the flag, and "2" sets it to true. "1"
                        // or any other value leaves the stored flag as it was. loadHomeConfig
                        // sends isRejectQuantity 0 only while the flag is true.
                        if (bean.data?.strikeIds.isNullOrEmpty()) {
                            mmkv.removeValueForKey("WhetherToDistribute")
                        } else {
                            if (bean.data?.strikeIds != "1") {
                                if (bean.data?.strikeIds == "2") {
                                    mmkv.encode(
                                        "WhetherToDistribute",
                                        true
                                    )
                                }
                            }
                        }
                    }
                    // Runs for every parsed reply, so the page configuration loads even when the
                    // user info request returns a failure status.
                    requestSmartMatch(1, null)
                }
            })
    }

    //检查版本
    private fun checkAppVersion() {
        // Asks for the latest version for terminal type 2 and prepares the update dialog. It runs
        // beside queryUserInfo, and its result is read only when the credit card is shown.
        if (ToolUtils.checkProxy(
                requireActivity()
            )
        ) return
        OkHttpUtils.post()
            .url("https://api.example/v2/user/appVersionManage/getLatestVersion")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "").toString()}")
            .addParams("terminalType", "2")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    Logger.tag("queryVersionError")
                        .e(e.toString())
                }

                override fun onResponse(res: String?, id: Int) {
                    Logger.log(
                        Log.DEBUG,
                        res
                    )
                    // A reply whose status is not 1, or whose data is null, leaves hasNewVersion
                    // and updateDialog as they were.
                    val bean = GsonHolder.getGson().fromJson(res, VersionBean::class.java)
                    if (bean.status == 1) {
                        if (bean.data != null) {
                            // An empty or missing version ends here with hasNewVersion unchanged.
                            if (bean.data?.version.isNullOrEmpty()) return
                            val backstageVersion =
                                bean.data?.version
                            // ToolUtils.getAppVersion is given requireActivity, which throws if
                            // the reply arrives after the fragment has detached.
                            val appVersion = ToolUtils.getAppVersion(
                                requireActivity()
                            )
                            // Versions are compared segment by segment as numbers, a missing
                            // segment counting as 0. A server version of "2.1.0" against an
                            // installed "2.0.5" compares 1 > 0 at the second segment.
                            // A version holding anything but digits and dots makes toInt throw.
                            if (ToolUtils.compareVersions(backstageVersion!!, appVersion) > 0) {
                                // Both branches leave backstageVersion holding the server's
                                // version; the inner comparison only skips rewriting an equal
                                // value. queryUserInfo(renderBean, ...) later compares this stored
                                // value with RefuseVersion.
                                if (mmkv.decodeString("backstageVersion", "")
                                        .toString().isEmpty()
                                ) {
                                    mmkv.encode(
                                        "backstageVersion",
                                        bean.data?.version
                                    )
                                } else {
                                    if (mmkv.decodeString("backstageVersion")
                                            .toString() != bean.data?.version
                                    ) {
                                        mmkv.encode(
                                            "backstageVersion",
                                            bean.data?.version
                                        )
                                    }
                                }
                                // The dialog is created here with the fixed download link and the
                                // server's version and description. It is shown only from
                                // queryUserInfo(renderBean, ...).
                                hasNewVersion = true
                                updateDialog = UpdateDialog(
                                    requireActivity(),
                                    requireActivity(),
                                    "https://download.example/app.apk",
                                    bean.data?.version,
                                    bean.data?.description
                                )
                            } else {
                                // An equal or older server version clears the flag, so a dialog
                                // built by an earlier reply is not shown on this pass.
                                hasNewVersion = false
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sets the user's strikeIds to "1" on the server. queryUserInfo(renderBean, ...) calls this
     * when strikeIds is empty, just before the first gif plays, so later loads take the branch for
     * users who already have strikeIds. UpdateUserInfoCallback handles the reply.
     */
    private fun updateStrikeIds() {
        if (!isAdded) {
            return
        }
        if (ToolUtils.checkProxy(
                requireActivity()
            )
        ) return
        val jsonObject = JSONObject()
        jsonObject.put("strikeIds", "1")
        OkHttpUtils.post()
            .url("https://api.example/v2/user/updateUserInfo")
            .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "").toString()}")
            .addParams("data", jsonObject.toString())
            .build()
            .execute(UpdateUserInfoCallback())
    }


    /**
     * true when the showPosition 2 rule has showMark 1. The first navigation entry then shows its
     * badge with "1", and otherwise hides it.
     */
    var hasLoaded = false
    var pageNumber: Int = 0
    /**
     * The user's cnName from the last user info reply, or empty when that is null or empty.
     */
    var location = ""
    var keyword = ""
    var selectedAgreements = ArrayList<MyAgreementsBean>()
    var pendingAgreements = ArrayList<MyAgreementsBean>()
    var currentLocation: String = ""
    var bottomTips: String = ""
    var city = ""

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Fills the credit card from component index of the configuration. With rejectQuantity 0, or
     * with productType "2" otherwise, the attribute whose type equals the rule's showContent
     * supplies the title, amount, button text, description and click action. Any other productType
     * gets fixed texts and a fixed amount. The companion's renderComponent calls this too.
     */
    fun bindComponentViews(bean: HomePageRenderBean, smartMatch: UserSmartMatchBean, index: Int) {
        if (isAdded) {
            // When rejectQuantity is 0, the attribute whose type equals smartMatch.showContent
            // fills the amount card. The loop never breaks, so if several attributes match, the
            // last one wins.
            if (rejectQuantity == 0) {
                if (bean.components!![index].componentAttributes != null && bean.components!![index].componentAttributes!!.size > 0) {
                    for (i in bean.components!![index].componentAttributes!!.indices) {
                        if (isAdded && bean.components!![index].componentAttributes!![i].type == smartMatch.showContent) {
                            binding?.amount1Text?.text =
                                bean.components!![index].componentAttributes!![i].title.toString() + ""
                            binding?.amountDigital?.setNumberString("10000", bean.components!![index].componentAttributes!![i].creditLine.toString() + "")
                            binding?.amountDigital?.duration = 1500
                            binding?.amount3Text?.text = bean.components!![index].componentAttributes!![i].buttonText.toString() + ""
                            // Each bind replaces the listener, so the button always acts on the
                            // attribute from the latest bind.
                            binding?.amount3Text?.setOnClickListener{
                                onCreditLineClick(bean, index, i, smartMatch, it)
                            }
                            binding?.amount4Text?.text = bean.components!![index].componentAttributes!![i].describe.toString() + ""
                        }
                    }
                }
            } else {
                // The configured attributes are used again when rejectQuantity is not 0 and
                // productType is "2", but clicks go to onCreditLineItemClick instead of
                // onCreditLineClick.
                if (productType == "2") {
                    if (bean.components!![index].componentAttributes != null && bean.components!![index].componentAttributes!!.size > 0) {
                        for (i in bean.components!![index].componentAttributes!!.indices) {
                            if (isAdded && bean.components!![index].componentAttributes!![i].type == smartMatch.showContent) {
                                binding?.amount1Text?.text =
                                    bean.components!![index].componentAttributes!![i].title.toString() + ""
                                binding?.amountDigital?.setNumberString("10000", bean.components!![index].componentAttributes!![i].creditLine.toString() + "")
                                binding?.amountDigital?.duration = 1500
                                binding?.amount3Text?.text = bean.components!![index].componentAttributes!![i].buttonText.toString() + ""
                                binding?.amount3Text?.setOnClickListener {
                                    onCreditLineItemClick(bean, index, i, smartMatch, it)
                                }
                                binding?.amount4Text?.text = bean.components!![index].componentAttributes!![i].describe.toString() + ""
                            }
                        }
                    }
                } else {
                    // Fixed card for the remaining case. Its button goes to onQuotaClick, which
                    // decides by quotaState rather than by any configured attribute.
                    binding?.amount1Text?.text = "您的预估额度（元）："
                    binding?.amountDigital?.setNumberString("10000", "200000")
                    binding?.amountDigital?.duration = 1500
                    binding?.amount3Text?.text = "领取额度"
                    binding?.amount3Text?.setOnClickListener { onQuotaClick(it) }
                    binding?.amount4Text?.text = "年化利率（单利）7.3%-24% "
                }
            }
        }
    }

    /**
     * Opens the first product of one recommend category and logs it under name and from. Every
     * caller checks the list has at least one entry, since list[0] is read directly. platformType
     * 1 and 2 open OfflineDetailsAty; 3, 8 and 11 open OnlineDetailsAty; 4 and 9 open
     * ApiDetailsAty; 5 goes through queryProductDetails. Any other type is logged and opens
     * nothing.
     */
    fun openProductDetail(name: String, from: String, list: ArrayList<OnlineProductsBean.DetailsModel>) {
        ToolUtils.reportEvent(
            requireActivity(),
            mmkv,
            1,
            "App首页",
            name,
            2,
            mmkv.decodeString("ParentPage", "") + "",
            "e_o_home",
            from,
            "plat_name",
            "${list[0].id}",
            "",
            ""
        )
        when (list[0].platformType) {
            1, 2-> {
                val intent = Intent(requireActivity(), OfflineDetailsAty::class.java)
                intent.putExtra("productId", list[0].id)
                intent.putExtra("flag", 1)
                intent.putExtra("where", "贷款推荐")
                startActivity(intent)
            }
            3, 8, 11-> {
                val intent = Intent(requireActivity(), OnlineDetailsAty::class.java)
                intent.putExtra("productId", list[0].id)
                intent.putExtra("flag", 1)
                intent.putExtra("where", "贷款推荐")
                startActivity(intent)
            }
            5->{
                queryProductDetails(list[0].id,1,"贷款推荐")
            }
            // ApiDetailsAty receives the origin under "myFrom", while the other detail screens
            // here receive it under "where".
            4, 9 -> {
                val intent = Intent(requireActivity(), ApiDetailsAty::class.java)
                intent.putExtra("productId", list[0].id)
                intent.putExtra("flag", 1)
                intent.putExtra("myFrom", "贷款推荐")
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the web form page and records where it was opened from. Nothing happens while the
     * fragment is detached, so every caller can use it without its own isAdded check.
     */
    fun openFormPage() {
        if (isAdded) {
            mmkv.encode("ParentPage","表单页")
            mmkv.encode("goToFormUrlAty","HomeFragment")
            // The form URL is built from the stored USER_CHANNEL and TOKEN at click time, so it
            // always carries the current token. A missing key contributes the default empty
            // string.
            val intent = Intent(requireActivity(), FormUrlAty::class.java)
            // The form URL carries the channel, the token and rejectQuantity as its type.
            intent.putExtra(
                "url",
                "https://app.example/landplatform/#/appform?channelId=" + mmkv.decodeString("USER_CHANNEL", "") +
                    "&token=" + mmkv.decodeString("TOKEN", "") + "&type=$rejectQuantity"
            )
            intent.putExtra("where","App首页")
            startActivity(intent)
        }
    }

    //上报定位（省、市）
    fun uploadLocation(province: String, city: String) {
        // Called from initViews only when location permission is granted, the province is not
        // empty and the city is not "定位失败". LocationRequestCallback receives the reply.
        if (isAdded && !ToolUtils.checkProxy(requireActivity())) {
            val parameterJSON = JSONObject()
            parameterJSON.put("province", province)
            parameterJSON.put("city", city)
            OkHttpUtils.post().url("https://app.example/v2/user/updateLocation")
                .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
                .addParams("data", parameterJSON.toString()).build()
                .execute(LocationRequestCallback())
        }
    }

    /** 上报匹配曝光：有匹配产品时弹出产品弹窗 */
    fun reportMatchExposure(from: String, position: Int) {
        // Asks match/exposure for one product at showPosition 7. A status 1 reply with at least
        // one match shows ProductDetailDialog for the first match. An empty list, null data or
        // another status falls back to requestSmartMatch(from, 1, "popup", position), which shows
        // ProductDetailDialog2 instead. showPopup calls this with the rule's showAttributes and
        // ruleType.
        if (isAdded && !ToolUtils.checkProxy(requireActivity())) {
            val parameterJSON = JSONObject()
            parameterJSON.put("appType", 2)
            parameterJSON.put("retNum", 1)
            // flagType follows rejectQuantity: 0 stays 0, any other value becomes 1.
            parameterJSON.put("flagType", if (rejectQuantity == 0) 0 else 1)
            parameterJSON.put("fromType", 1)
            parameterJSON.put("client", "android")
            parameterJSON.put("showPosition", 7)

            OkHttpUtils.post().url("https://app.example/v2/user/match/exposure")
                .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
                .addParams("data", parameterJSON.toString()).build()
                .execute(object : StringCallback() {
                    // A network error only logs. It does not fall back to the popup match.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        Logger.tag("haveProductTipsError").e("$e")
                    }

                    override fun onResponse(response: String, id: Int) {
                        Logger.log(Log.DEBUG, response)
                        val dataModel = GsonHolder.getGson().fromJson(response, OnlineProductsBean::class.java)
                        if (dataModel.status == 1) {
                            // isAdded is part of this test, so a reply that arrives after
                            // detachment takes the fallback, which then returns at its own isAdded
                            // check.
                            if (isAdded && dataModel.data != null &&
                                dataModel.data!!.matchList != null && dataModel.data!!.matchList!!.size > 0) {
                                ToolUtils.reportEvent(requireActivity(), mmkv, 1, "App首页", "首页下拉弹窗", 1,
                                    mmkv.decodeString("ParentPage", "") + "", "e_o_home_1", "e_stay", "", "", "", "")
                                ProductDetailDialog(requireActivity(), dataModel.data!!.matchList!![0]).show()
                            } else {
                                requestSmartMatch(from, 1, "popup", position)
                            }
                        } else {
                            requestSmartMatch(from, 1, "popup", position)
                        }
                    }
                })
        }
    }


    var lastTime: Long = 0

    var currentIndex: Int = 0

    private var isRequesting = false

    private var currentCount = 0

    private var recyclerItemAdapter: RecommendAdapter? = null

    private var listItemAdapter: AgreementAdapter? = null

    private var selectedValue = ""

    private var pendingValue = ""

    private var cachedValue = ""

    /**
     * 查询产品详情并跳转到对应的详情页
     * **/
    fun queryProductDetails(productId: String, flag: Int, where: String) {
        // Shows the loading overlay and asks selectPlatformById for the product's view
        // configuration. The overlay is hidden first in both callbacks. The product lists, banners
        // and dialogs use this route for platformType 5.
        if(!isAdded || ToolUtils.checkProxy(requireActivity())) return
        binding?.loadingLayout?.visibility = View.VISIBLE
        val data = JSONObject()
        data.put("id", productId)

        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/selectPlatformById")
            .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
            .addParams("data", data.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    Logger.tag("productDetailsError").e(e.toString())
                    // On failure the overlay is hidden after logging and no screen opens.
                    binding?.loadingLayout?.visibility = View.GONE
                }

                override fun onResponse(result: String, id: Int) {
                    Logger.log(Log.DEBUG, result)
                    // The overlay is hidden before parsing, so it clears even when the status
                    // leads nowhere.
                    binding?.loadingLayout?.visibility = View.GONE
                    val productBean = GsonHolder.getGson().fromJson(result, ProductDetailsBean::class.java)
                    when(productBean.status){
                        1 -> {
                            // A reply without nPlatViewCfgBO opens nothing.
                            if(productBean.data?.nPlatViewCfgBO != null){
                                val intent = Intent()
                                intent.putExtra("productId", productId)
                                intent.putExtra("flag", flag)
                                intent.putExtra("where", where)
                                // interactionType 2 opens PreSieveWholeProcessDetailsAty; any
                                // other value, including null, opens OfflineDetailsAty. productId,
                                // flag and where pass through unchanged.
                                if(productBean.data?.nPlatViewCfgBO?.interactionType == 2){
                                    intent.setClass(requireActivity(), PreSieveWholeProcessDetailsAty::class.java)
                                }else{
                                    intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                }
                                startActivity(intent)
                            }
                        }
                        // Status 11, 12 and 13 end the session. LoginHelper.logout receives the
                        // MMKV store, and LoginAty starts in a fresh task.
                        11, 12, 13 -> {
                            // 退出登录，跳转到登录页
                            LoginHelper.logout(mmkv)
                            val intent = Intent(requireActivity(), LoginAty::class.java)
                            intent.putExtra("myFrom", "前筛产品详情页token认证失效")
                            // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with
                            // FLAG_ACTIVITY_NEW_TASK. The pair clears the back stack, so Back from
                            // the login screen cannot return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        else -> {
                            // 弹出错误提示框
                            val toastDialog = ToastDialog(requireActivity())
                            toastDialog.show(productBean.msg, R.mipmap.iv_error)
                            toastDialog.cancel()
                        }
                    }

                }
            })

    }

    //查看用户信息
    fun queryUserInfo(renderBean: HomePageRenderBean, smartMatchBean: UserSmartMatchBean, index: Int){
        // Loads user info for the credit line component at index and decides how the card appears.
        // It stores quotaState, productType, location, USER_NAME and USER_ID_CARD, then takes one
        // of three paths. Missing strikeIds marks the user and plays the first gif. A pending
        // startSecondAnimation flag plays the second gif. Otherwise the card shows at once,
        // followed by the update dialog or the popup request.
        if(!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return

        OkHttpUtils.post()
            .url("https://api.loan.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError").e(e.toString())
                }

                override fun onResponse(result: String, id: Int) {
                    Logger.log(Log.ERROR, result)
                    val queryUserInfoBean = GsonHolder.getGson().fromJson(result, QueryUserInfoBean::class.java)
                    if(queryUserInfoBean.status == 1){
                        quotaState = (if (queryUserInfoBean.data?.loanSub == "1") 1 else 0)
                        // Null or empty strikeIds becomes "1", the same value updateStrikeIds
                        // sends for such users.
                        productType = (if (queryUserInfoBean.data?.strikeIds.isNullOrEmpty()) "1" else queryUserInfoBean.data?.strikeIds.toString())
                        location = (if (queryUserInfoBean.data?.cnName.isNullOrEmpty()) "" else queryUserInfoBean.data?.cnName.toString())
                        mmkv.encode("USER_NAME", if (queryUserInfoBean.data?.cnName.isNullOrEmpty()) "" else queryUserInfoBean.data?.cnName)
                        // Empty or missing values are stored as empty strings, so these keys are
                        // overwritten on every status 1 reply.
                        mmkv.encode("USER_ID_CARD", if (queryUserInfoBean.data?.idNumberFull.isNullOrEmpty()) "" else queryUserInfoBean.data?.idNumberFull)
                        if(!queryUserInfoBean.data?.strikeIds.isNullOrEmpty()){
                            if(mmkv.decodeBool("startSecondAnimation", false)){
                                // The flag is removed before the gif plays, so later loads take
                                // the direct path and show the card without animation.
                                mmkv.removeValueForKey("startSecondAnimation")
                                // A destroyed host activity stops here, after the flag has already
                                // been removed.
                                if(ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                                try {
                                    binding?.gifImage?.visibility = View.VISIBLE
                                    binding?.creditLineLayout?.visibility = View.GONE
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                                // The gif listener is built with the configuration, the rule and
                                // the index, the same arguments that bindComponentViews takes.
                                binding?.gifImage?.let {
                                    Glide.with(this@HomeFragment)
                                        .asGif()
                                        .load(R.drawable.iv_home_gif2)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .listener(GifResourceDelayListener(this@HomeFragment, renderBean, smartMatchBean, index))
                                        .into(it)
                                }
                            }else {
                                // Direct path: the gif is hidden and the card made visible, then
                                // bindComponentViews fills it.
                                try {
                                    binding?.gifImage?.visibility = View.GONE
                                    binding?.creditLineLayout?.visibility = View.VISIBLE
                                }catch (e: Exception){
                                    e.printStackTrace()
                                }
                                bindComponentViews(renderBean, smartMatchBean, index)
                                if (hasNewVersion){
                                    // The update dialog shows at most once per server version.
                                    // RefuseVersion is set to backstageVersion before the dialog
                                    // shows, so on the next load the two match and the popup
                                    // request runs instead. Example: RefuseVersion "2.0.0" and
                                    // backstageVersion "2.1.0" show the dialog and store "2.1.0".
                                    if(mmkv.decodeString("RefuseVersion", "").toString() != mmkv.decodeString("backstageVersion", "").toString()){
                                        mmkv.encode("RefuseVersion", mmkv.decodeString("backstageVersion", "").toString())
                                        updateDialog?.show()
                                        // ModeRefreshListener is attached after the dialog is
                                        // shown. No popup request is made on a pass where the
                                        // dialog shows.
                                        updateDialog?.setListener(ModeRefreshListener(this@HomeFragment))
                                    }else {
                                        // With popupSupport 1, showPosition 7 is requested, and
                                        // its reply schedules showPopup after 1.5 s.
                                        if(popupSupport == 1){
                                            requestSmartMatch(7, null)
                                        }
                                    }
                                }else {
                                    if(popupSupport == 1){
                                        requestSmartMatch(7, null)
                                    }
                                }
                            }
                        }else{
                            // Empty strikeIds: the server is told "1" and the first gif plays.
                            // Neither the update dialog nor the popup request is reached on this
                            // path.
                            updateStrikeIds()
                            if(ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                            try {
                                binding?.gifImage?.visibility = View.VISIBLE
                                binding?.creditLineLayout?.visibility = View.GONE
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                            binding?.gifImage?.let {
                                Glide.with(this@HomeFragment)
                                    .asGif()
                                    .load(R.drawable.iv_home_gif1)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .listener(GifResourceListener(this@HomeFragment, renderBean, smartMatchBean, index))
                                    .into(it)
                            }
                        }
                    }
                }
            })
    }


    /**
     * Does nothing when the fragment is not attached or ToolUtils.checkProxy reports true; in that
     * case no request is sent and no view changes.
     */
    fun loadHomeConfig(smartMatchBean: UserSmartMatchBean) {
        // The request body carries the user, the channel and moduleKey "homePage", and CryptoUtils
        // encrypts it before sending. Unlike the token-based calls, no Authorization header is
        // sent. The reply data is decrypted with the other key and parsed into HomePageRenderBean.
        if (isAdded) {
            val context = requireActivity()
            if (!ToolUtils.checkProxy(context)) {
                val jsonObject = JSONObject()
                jsonObject.put("client", "android")
                jsonObject.put("source", "1")
                // A missing USER_ID or USER_CHANNEL is sent as the default empty string.
                jsonObject.put("userId", mmkv.decodeString("USER_ID", ""))
                jsonObject.put("channelId", mmkv.decodeString("USER_CHANNEL", ""))
                jsonObject.put("moduleKey", "homePage")
                // The isRejectQuantity field is sent only while WhetherToDistribute is true;
                // otherwise the key is absent from the body.
                if (mmkv.decodeBool("WhetherToDistribute", false)) {
                    jsonObject.put("isRejectQuantity", 0)
                }
                val jsonString: String = jsonObject.toString()
                // org.json writes "/" as "\/". Removing every backslash undoes that before
                // encryption, and it would also drop a backslash inside any value.
                val bytes = CryptoUtils.encrypt(
                    jsonString.replace("\\", ""),
                    CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
                )
                OkHttpUtils.post().url("https://lender.example/v2/user/engine/selectModuleConfig").addParams("data", bytes).build().execute(object : StringCallback() {
                    override fun onResponse(result: String?, id: Int) {
                        Logger.log(Log.ERROR, result)
                        val bean = GsonHolder.getGson().fromJson(result, BaseBean::class.java)
                        // Any status but 1 ends here, with no view changes and no further
                        // requests.
                        if (bean.status == 1) {
                            val decryptionData = CryptoUtils.decrypt(
                                bean.data,
                                CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY)
                            )
                            Logger.log(Log.ERROR, decryptionData)
                            val homeConfig: HomePageRenderBean = GsonHolder.getGson().fromJson(decryptionData, HomePageRenderBean::class.java)

                            // Set before the component check, so even a configuration without
                            // components updates rejectQuantity for later clicks and requests.
                            rejectQuantity = homeConfig.isRejectQuantity

                            // An empty or missing component list returns early, leaving banners
                            // and lists as they were.
                            if (homeConfig.components == null || homeConfig.components.size <= 0) {
                                return
                            }
                            val banners = ArrayList<LoopBannerBean>()
                            val otherBanners = ArrayList<OtherBannerBean>()
                            var allocation = ""
                            // Components are handled in configuration order. creditLine,
                            // multiNavigation and productList each start their own request, so
                            // their replies may arrive in any order.
                            for (i in 0 until homeConfig.components.size) {
                                if ("popup" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        // Only the first attribute of the popup component is read.
                                        popupSupport = homeConfig.components[i].componentAttributes[0].isSupport

                                        // The popup title, image and link are only stored when
                                        // the popup is supported (isSupport 1).
                                        if (popupSupport == 1) {
                                            // toString turns a null title into the text "null".
                                            popupTitle = homeConfig.components[i].componentAttributes[0].title.toString()

                                            if (!homeConfig.components[i].componentAttributes[0].image.isNullOrEmpty()) {
                                                // The image path is joined to ApiConfig.baseUrl.
                                                // When the path is empty, the previous popupImageUrl
                                                // stays.
                                                popupImageUrl = ApiConfig.baseUrl + homeConfig.components[i].componentAttributes[0].image
                                            }

                                            popupLink = homeConfig.components[i].componentAttributes[0].link.toString()
                                        }
                                    }
                                }
                                if ("topBanner" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        var screenWidth = 0
                                        var bannerHeight = 0

                                        val rs =
                                            homeConfig.components[i].componentAttributes[0].size.toString().split("*")
                                        if (isAdded && rs != null && rs.size == 2) {
                                            screenWidth = requireActivity().resources.displayMetrics.widthPixels
                                            // The height keeps the configured width*height ratio
                                            // at full screen width, using integer division.
                                            // Example: size "750*300" on a 1080 px screen gives
                                            // 1080*300/750 = 432 px. A size without exactly one
                                            // "*" leaves both values at 0. A part that is not an
                                            // integer makes toInt throw.
                                            bannerHeight = screenWidth * rs[1].toInt() / rs[0].toInt()
                                        }

                                        val lp = RelativeLayout.LayoutParams(screenWidth, bannerHeight)
                                        binding?.frameLayout?.layoutParams = lp

                                        val parameters = FrameLayout.LayoutParams(screenWidth, bannerHeight)
                                        binding?.topImage?.layoutParams = parameters

                                        // The image loads only while attached and the host
                                        // activity is alive. A failed load shows transparent.
                                        if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                            binding?.topImage?.let { it1 ->
                                                Glide.with(this@HomeFragment)
                                                    .load(ApiConfig.baseUrl + homeConfig.components[i].componentAttributes[0].image)
                                                    .error(android.R.color.transparent)
                                                    .into(it1)
                                            }
                                        }

                                        if (isAdded) {
                                            if (!homeConfig.components[i].componentAttributes[0].link.isNullOrEmpty()) {
                                                // A click listener is set only when the first
                                                // attribute has a link. The click is throttled by
                                                // isDoubleClick, stores the link as ParentPage and
                                                // opens it in LinkAty; no event is reported for this
                                                // banner.
                                                binding?.topImage?.setOnClickListener { view ->
                                                    if (!isDoubleClick()) {
                                                        mmkv.encode("ParentPage", homeConfig.components[i].componentAttributes[0].link.toString())

                                                        val intent = Intent(requireActivity(), LinkAty::class.java)
                                                        intent.putExtra("url", homeConfig.components[i].componentAttributes[0].link.toString())
                                                        startActivity(intent)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if ("creditLine" == homeConfig.components[i].componentKey) {
                                    // queryUserInfo(renderBean, ...) fills the credit card for
                                    // this component. The index i lets it find the component
                                    // again.
                                    queryUserInfo(homeConfig, smartMatchBean, i)
                                }
                                if ("multiNavigation" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0) {
                                        // The showPosition 2 rule sets tabIndex and the other
                                        // navigation state before the entry grid is built from
                                        // these attributes, so the grid appears only after that
                                        // reply.
                                        requestSmartMatch(2, homeConfig.components[i].componentAttributes)
                                    }
                                }
                                if ("waistBanner" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        // The size of the first attribute sets the height for
                                        // every page of the waist banner.
                                        allocation = homeConfig.components[i].componentAttributes[0].size.toString()

                                        for (z in 0 until homeConfig.components[i].componentAttributes.size) {
                                            val loopBannerBean = LoopBannerBean()
                                            // Each attribute becomes one page. A null link becomes
                                            // the text "null" through toString.
                                            loopBannerBean.image = ApiConfig.baseUrl + homeConfig.components[i].componentAttributes[z].image
                                            loopBannerBean.link = homeConfig.components[i].componentAttributes[z].link.toString()
                                            banners.add(loopBannerBean)
                                        }
                                    }
                                }
                                if ("productList" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        pageTitle = (
                                            if (homeConfig.components[i].componentAttributes[0].productText.isNullOrEmpty()) {
                                                ""
                                            } else {
                                                homeConfig.components[i].componentAttributes[0].productText.toString()
                                            }
                                        )

                                        // The first productList attribute supplies the title, the
                                        // count and the three category images.
                                        showQuantity = homeConfig.components[i].componentAttributes[0].showQuantity

                                        val bannerBean = LoopBannerBean()
                                        bannerBean.image = ApiConfig.baseUrl + homeConfig.components[i].componentAttributes[0].carLoanImage
                                        // These links are not URLs. "1", "2" and "3" only mark the
                                        // category. Clicks on the recommend banner use the product
                                        // lists, not these links.
                                        bannerBean.link = "1"

                                        val bannerBean2 = LoopBannerBean()
                                        bannerBean2.image = ApiConfig.baseUrl + homeConfig.components[i].componentAttributes[0].firmLoanImage
                                        bannerBean2.link = "2"

                                        val bannerBean3 = LoopBannerBean()
                                        bannerBean3.image = ApiConfig.baseUrl + homeConfig.components[i].componentAttributes[0].roomLoanImage
                                        bannerBean3.link = "3"

                                        // Cleared and refilled in car, firm, room order, so
                                        // indexes 0 to 2 line up with the vehicle, business and
                                        // house lists of the product-list reply.
                                        bannerList.clear()
                                        bannerList.add(bannerBean)
                                        bannerList.add(bannerBean2)
                                        bannerList.add(bannerBean3)

                                        // layout 1 gives cardIndex 1 (apiList); any other value
                                        // gives 2 (apiGrid).
                                        cardIndex = if (homeConfig.components[i].componentAttributes[0].layout == 1) 1 else 2

                                        // Asks for the showPosition 6 rule. Its reply calls the
                                        // engineMatch overload with that rule's showAttributes and
                                        // ruleType, and showQuantity as retNum.
                                        requestSmartMatch(6, null)
                                    }
                                }
                                if ("otherBanner" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        val otherBannerBean = OtherBannerBean()

                                        val otherList = ArrayList<OtherBannerBean.OtherBannerModel>()

                                        otherBannerBean.layout = homeConfig.components[i].componentAttributes[0].layout

                                        // The row's items come from the nested componentAttributes
                                        // of the first attribute, each image joined to
                                        // ApiConfig.baseUrl.
                                        for (a in 0 until homeConfig.components[i].componentAttributes[0].componentAttributes.size) {
                                            val model = OtherBannerBean.OtherBannerModel()

                                            model.image = ApiConfig.baseUrl + homeConfig.components[i].componentAttributes[0].componentAttributes[a].image
                                            model.name = homeConfig.components[i].componentAttributes[0].componentAttributes[a].name.toString()
                                            model.link = homeConfig.components[i].componentAttributes[0].componentAttributes[a].link.toString()

                                            otherList.add(model)
                                        }

                                        // One OtherBannerBean is added per otherBanner component,
                                        // so several such components become several rows.
                                        otherBannerBean.componentAttributes = otherList

                                        otherBanners.add(otherBannerBean)
                                    }
                                }
                            }

                            // The waist banner shows only while attached and when at least one
                            // waistBanner page was collected; otherwise it is hidden.
                            if (isAdded && banners.size > 0) {
                                binding?.bannerLayout?.visibility = View.VISIBLE

                                var screenWidth = 0
                                var bannerHeight = 0

                                // allocation holds the first waistBanner attribute's size. It is
                                // only reached when pages exist, so it comes from that component.
                                val rs = allocation.split("*")
                                if (rs != null && rs.size == 2) {
                                    val screenW = requireActivity().resources.displayMetrics.widthPixels
                                    // The banner is 20 dp narrower than the screen, and the height
                                    // keeps the ratio. Example: a 1080 px screen with dpToPx
                                    // returning 60 gives 1020 px; size "690*200" then gives
                                    // 1020*200/690 = 295 px after integer division.
                                    screenWidth = screenW - ToolUtils.dpToPx(requireActivity(), 20f)
                                    bannerHeight = screenWidth * rs[1].toInt() / rs[0].toInt()
                                }

                                val lp = LinearLayout.LayoutParams(screenWidth, bannerHeight)
                                binding?.banner?.layoutParams = lp

                                // refreshData replaces every page. The click listener below reads
                                // the same banners list, so positions match pages.
                                binding?.banner?.refreshData(banners)
                                // A page with an empty link does nothing. Otherwise the tap is
                                // logged with the link as the advertisement name, the link becomes
                                // ParentPage, and LinkAty opens it. This listener has no
                                // isDoubleClick guard.
                                binding?.banner?.setOnPageClickListener { _, position ->
                                    if (isAdded) {
                                        if (!banners[position].link.isNullOrEmpty()) {
                                            ToolUtils.reportEvent(
                                                requireActivity(), mmkv, 1, "App首页", "腰通广告", 2,
                                                mmkv.decodeString("ParentPage", "").toString(), "e_o_home",
                                                "e_adv", "btn_name", "腰通广告", "adv_name", banners[position].link
                                            )

                                            mmkv.encode("ParentPage", banners[position].link)

                                            val intent = Intent(requireActivity(), LinkAty::class.java)
                                            intent.putExtra("url", banners[position].link)
                                            startActivity(intent)
                                        }
                                    }
                                }
                            } else {
                                binding?.bannerLayout?.visibility = View.GONE
                            }

                            // The other-banner adapter receives this list. Without any otherBanner
                            // component the list view hides. otherBannerAdapter must already have
                            // been set by initViews.
                            if (otherBanners.size > 0) {
                                binding?.otherList?.visibility = View.VISIBLE

                                otherBannerAdapter.setBanners(otherBanners)
                            } else {
                                binding?.otherList?.visibility = View.GONE
                            }
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        Logger.tag("renderPageError").e(e.toString())
                    }
                })
            }
        }
    }

    /**
     * Set in initViews only when the fragment was attached then. The product-list reply uses both
     * inside a try block.
     */
    private lateinit var rvApiAdapter: RecommendAdapter
    private lateinit var gvApiAdapter: AgreementAdapter
    private var timestamp = 0L
    private var hasShown = false
    private var selectedIndex = 0
    private var label = ""
    private val loopBanners = ArrayList<LoopBannerBean>()
    private var agreements = ArrayList<MyAgreementsBean>()
    private var moreAgreements = ArrayList<MyAgreementsBean>()
    private var agreementLabel = ""
    private var otherAgreements = ArrayList<MyAgreementsBean>()
    private var otherAgreementLabel = ""

    /**
     * Asks engineMatch for up to retNum products and handles the reply by type. "popup" shows
     * ProductDetailDialog2 for the first match, "creditLine" opens the first match's detail page,
     * and "productList" fills the product section. The loading overlay shows during the request
     * and is hidden first in both callbacks.
     */
    fun requestSmartMatch(showAttributes: String, retNum: Int, type: String, ruleType: Int) {
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return
        // The overlay shows only after both guards pass, so a skipped request never leaves it
        // visible.
        try {
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params = JSONObject().apply {
            put("appType", 2)
            put("showAttributes", showAttributes)
            put("retNum", retNum)
            // flagType is 0 only for rejectQuantity 0. Every other value sends 1.
            put("flagType", if (rejectQuantity == 0) 0 else 1)
            // Province, city and IP are read from the device when the request is built, through
            // ToolUtils and NetworkUtils.
            put("province", ToolUtils.getProvince(requireActivity()))
            put("city", ToolUtils.getCity(requireActivity()))
            put("ip", NetworkUtils.getIpAddress(requireActivity()))
            // ruleType comes from the caller's rule, so each of the three types matches under the
            // rule that triggered it.
            put("ruleType", ruleType)
            put("showType", 1)
        }
        params.toString()
        OkHttpUtils.post().url("https://api.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer ${mmkv.decodeString("TOKEN", "")}").addParams("data", params.toString())
                .build().execute(object : StringCallback() {
                    // A network error only hides the overlay and logs. No dialog appears, and the
                    // product section keeps its state.
                    override fun onError(request: Call?, e: Exception?, i: Int) {
                        try {
                            binding?.loadingLayout?.visibility = View.GONE
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                        Logger.tag("smartMatchBackProductsError").e("$e")
                    }

                    override fun onResponse(result: String?, i: Int) {
                        try {
                            binding?.loadingLayout?.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Logger.log(Log.ERROR, result)
                        val mData = GsonHolder.getGson().fromJson(result, OnlineProductsBean::class.java)
                        // Status 1 with matches acts by type. Status 1 without matches and status
                        // 4 both show NoMatchDialog for "creditLine" and hide the product section
                        // for "productList", while "popup" does nothing. Status 11 to 13 logs out,
                        // and any other status is ignored.
                        when (mData.status) {
                            1 -> {
                                if (isAdded && mData.data != null && mData.data!!.matchList != null && mData.data!!.matchList!!.size > 0) {
                                    when (type) {
                                        "popup" -> {
                                            // For the listed APP_CHANNEL value no popup is shown
                                            // and no event is sent.
                                            if ("1292" == mmkv.decodeString("APP_CHANNEL", "")) return
                                            if (!isAdded) return
                                            ToolUtils.reportEvent(
                                                    requireActivity(),
                                                    this@HomeFragment.mmkv,
                                                    1,
                                                    "App首页",
                                                    "首页下拉弹窗",
                                                    1,
                                                    this@HomeFragment.mmkv.decodeString("ParentPage", "")
                                                            .toString(),
                                                    "e_o_home_1",
                                                    "e_stay",
                                                    "",
                                                    "",
                                                    "",
                                                    ""
                                            )
                                            // A destroyed host activity skips the dialog after the
                                            // event has already been logged.
                                            if (ToolUtils.isFragmentActivityDestroyed(requireActivity()))
                                                return
                                            // Only the first match is shown; the rest of the list
                                            // is ignored.
                                            ProductDetailDialog2(
                                                    requireActivity(), mData.data!!.matchList!![0]
                                            ).show()
                                        }

                                        "creditLine" -> {
                                            // Logs "产品推荐" with the first match's id before
                                            // routing.
                                            ToolUtils.reportEvent(
                                                    requireActivity(),
                                                    this@HomeFragment.mmkv,
                                                    1,
                                                    "App首页",
                                                    "首页额度",
                                                    2,
                                                    this@HomeFragment.mmkv.decodeString("ParentPage", "")
                                                            .toString(),
                                                    "e_o_home",
                                                    "e_quota",
                                                    "btn_name",
                                                    "产品推荐",
                                                    "plat_name",
                                                    mData.data!!.matchList!![0].id.toString()
                                            )
                                            // Open the detail page that fits the product's platform type
                                            when (mData.data!!.matchList!![0].platformType) {
                                                // Same platformType routing as openProductDetail,
                                                // but with flag 2, and ParentPage is set before each
                                                // screen starts.
                                                1, 2 -> {
                                                    this@HomeFragment.mmkv.encode("ParentPage", "线下产品详情页")
                                                    val intent = Intent(requireActivity(), OfflineDetailsAty::class.java)
                                                    intent.putExtra(
                                                            "productId",
                                                            mData.data!!.matchList!![0].id
                                                    )
                                                    intent.putExtra("flag", 2)
                                                    intent.putExtra("where", "App首页")
                                                    startActivity(intent)
                                                }

                                                3,
                                                8,
                                                11 -> {
                                                    this@HomeFragment.mmkv.encode("ParentPage", "线上产品详情页")
                                                    val intent = Intent(requireActivity(), OnlineDetailsAty::class.java)
                                                    intent.putExtra(
                                                            "productId",
                                                            mData.data!!.matchList!![0].id
                                                    )
                                                    intent.putExtra("flag", 2)
                                                    intent.putExtra("where", "App首页")
                                                    startActivity(intent)
                                                }

                                                // Platform type 5 passes flag 2 and "App首页" on to
                                                // queryProductDetails, which picks the screen after
                                                // its own request.
                                                5 -> {
                                                    queryProductDetails(
                                                            mData.data!!.matchList!![0].id, 2, "App首页"
                                                    )
                                                }

                                                4, 9 -> {
                                                    this@HomeFragment.mmkv.encode("ParentPage", "Api产品详情页")
                                                    val intent2 =
                                                            Intent(requireActivity(), ApiDetailsAty::class.java)
                                                    intent2.putExtra(
                                                            "productId",
                                                            mData.data!!.matchList!![0].id
                                                    )
                                                    intent2.putExtra("flag", 2)
                                                    intent2.putExtra("myFrom", "App首页")
                                                    startActivity(intent2)
                                                }
                                            }
                                        }

                                        "productList" -> {

                                            try {
                                                binding?.hasCardLayout?.visibility = View.VISIBLE
                                                // viewType 2 also shows the recommend banner, built
                                                // only from categories whose list is not empty.
                                                // Example: vehicle and house lists filled and
                                                // business empty gives the pages [car, room].
                                                if (mData.data!!.viewType == 2) {
                                                    binding?.recommendLayout?.visibility = View.VISIBLE
                                                    if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                                        val dataList =
                                                                java.util.ArrayList<Any>()
                                                        // bannerList must hold all three entries.
                                                        // loadHomeConfig's productList branch fills them
                                                        // before making this request.
                                                        if (mData.data!!.vehicleList != null && mData.data!!.vehicleList!!.size > 0) dataList.add(
                                                                bannerList[0]
                                                        )
                                                        if (mData.data!!.businessList != null && mData.data!!.businessList!!.size > 0) dataList.add(
                                                                bannerList[1]
                                                        )
                                                        if (mData.data!!.houseList != null && mData.data!!.houseList!!.size > 0) dataList.add(
                                                                bannerList[2]
                                                        )
                                                        // refreshData replaces the pages. An empty dataList
                                                        // leaves the banner with no pages while
                                                        // recommendLayout stays visible.
                                                        binding?.bannerRecommend?.refreshData(dataList)

                                                        // With one page, events use the name "贷款推荐". With
                                                        // more pages, the name gets the tapped page's
                                                        // number, so the second page logs "贷款推荐2".
                                                        binding?.bannerRecommend?.setOnPageClickListener { _, position ->
                                                            if (!isAdded) return@setOnPageClickListener
                                                            if (dataList.size <= 0) return@setOnPageClickListener
                                                            if (dataList.size == 1) {
                                                                if (mData.data!!.vehicleList != null && mData.data!!.vehicleList!!.size > 0) openProductDetail(
                                                                        "贷款推荐", "e_car_loan", mData.data!!.vehicleList!!
                                                                )
                                                                if (mData.data!!.businessList != null && mData.data!!.businessList!!.size > 0) openProductDetail(
                                                                        "贷款推荐",
                                                                        "e_business_loan",
                                                                        mData.data!!.businessList!!
                                                                )
                                                                if (mData.data!!.houseList != null && mData.data!!.houseList!!.size > 0) openProductDetail(
                                                                        "贷款推荐", "e_house_loan", mData.data!!.houseList!!
                                                                )
                                                            } else {
                                                                if (mData.data!!.vehicleList != null && mData.data!!.vehicleList!!.size > 0) openProductDetail(
                                                                        "贷款推荐${position + 1}",
                                                                        "e_car_loan",
                                                                        mData.data!!.vehicleList!!
                                                                )
                                                                if (mData.data!!.businessList != null && mData.data!!.businessList!!.size > 0) openProductDetail(
                                                                        "贷款推荐${position + 1}",
                                                                        "e_business_loan",
                                                                        mData.data!!.businessList!!
                                                                )
                                                                if (mData.data!!.houseList != null && mData.data!!.houseList!!.size > 0) openProductDetail(
                                                                        "贷款推荐${position + 1}",
                                                                        "e_house_loan",
                                                                        mData.data!!.houseList!!
                                                                )
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Any viewType other than 2 hides the recommend
                                                    // banner; the product list below still fills.
                                                    binding?.recommendLayout?.visibility = View.GONE
                                                }
                                                // pageTitle was set from the productList component
                                                // before this request was made.
                                                binding?.productTitleNewText?.text = pageTitle
                                                // The "more" button selects tab 1 and switches
                                                // MainActivity's fragment. The cast requires the
                                                // host activity to be MainActivity.
                                                binding?.moreText?.setOnClickListener {
                                                    if (!isAdded) return@setOnClickListener
                                                    ToolUtils.reportEvent(
                                                            requireActivity(),
                                                            this@HomeFragment.mmkv,
                                                            1,
                                                            "App首页",
                                                            "今日推荐更多产品",
                                                            1,
                                                            this@HomeFragment.mmkv.decodeString("ParentPage", "")
                                                                    .toString(),
                                                            "e_o_home",
                                                            "e_btn",
                                                            "",
                                                            "",
                                                            "",
                                                            ""
                                                    )
                                                    (activity as MainActivity).updateTabSelection(1)
                                                    (activity as MainActivity).switchFragment(1)
                                                }
                                                // Both layouts cut the list to retNum products.
                                                // Example: retNum 3 with 5 matches shows the first
                                                // 3, and with 2 matches shows both. A null matchList
                                                // leaves the adapters and visibilities unchanged.
                                                if (cardIndex == 1) {
                                                    if (mData.data!!.matchList != null) {
                                                        binding?.apiList?.visibility = View.VISIBLE
                                                        binding?.apiGrid?.visibility = View.GONE
                                                        if (mData.data!!.matchList!!.size >= retNum) {
                                                            val dataList =
                                                                java.util.ArrayList<OnlineProductsBean.DetailsModel>()
                                                            for (i2 in 0 until retNum) {
                                                                dataList.add(mData.data!!.matchList!![i2])
                                                            }
                                                            rvApiAdapter.setProducts(dataList)
                                                        } else {
                                                            rvApiAdapter.setProducts(mData.data!!.matchList!!)
                                                        }
                                                    }
                                                } else {
                                                    if (mData.data!!.matchList != null) {
                                                        binding?.apiList?.visibility = View.GONE
                                                        binding?.apiGrid?.visibility = View.VISIBLE
                                                        if (mData.data!!.matchList!!.size >= retNum) {
                                                            val dataList =
                                                                java.util.ArrayList<OnlineProductsBean.DetailsModel>()
                                                            for (i2 in 0 until retNum) {
                                                                dataList.add(mData.data!!.matchList!![i2])
                                                            }
                                                            gvApiAdapter.updateProducts(dataList)
                                                        } else {
                                                            gvApiAdapter.updateProducts(mData.data!!.matchList!!)
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } else {
                                    // With matches empty or missing, only "creditLine" and
                                    // "productList" react.
                                    when (type) {
                                        "creditLine" -> {
                                            if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                                            NoMatchDialog(requireActivity()).show()
                                        }

                                        "productList" -> {
                                            // Hides the whole product section, including the
                                            // recommend banner inside it.
                                            binding?.hasCardLayout?.visibility = View.GONE
                                        }
                                    }
                                }
                            }

                            // Status 4 handles "creditLine" and "productList" the same way as a
                            // status 1 reply without matches.
                            4 -> {
                                when (type) {
                                    "creditLine" -> {
                                        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                                        NoMatchDialog(requireActivity()).show()
                                    }

                                    "productList" -> {
                                        try {
                                            binding?.hasCardLayout?.visibility = View.GONE
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }

                            // Expired login clears the session and starts LoginAty in a fresh
                            // task, with "首页token认证失效" as its origin.
                            11, 12, 13 -> {
                                //未登录
                                if (!isAdded) return
                                LoginHelper.logout(mmkv)
                                val intent = Intent(requireActivity(), LoginAty::class.java)
                                intent.putExtra("myFrom", "首页token认证失效")
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                    }
                })
    }

    /**
     * Loaded in initViews when attached. The amount view and the three full-screen dialogs read
     * it, so they require initViews to have run while attached.
     */
    private lateinit var myTypeface: Typeface // DINPro Bold字体
    private lateinit var productsAdapter1: ProductListAdapter
    private lateinit var productsAdapter2: ProductGridAdapter
    /**
     * Receives the otherBanner list from loadHomeConfig and draws one row per component.
     */
    private lateinit var otherBannerAdapter: OtherBannerAdapter

    /**
     * 请求智能匹配规则，并按展示位置处理返回结果
     */
    private fun requestSmartMatch(showPosition: Int, attributes: ArrayList<HomePageRenderBean.Attributes>?) {
        // Asks matchingUserRule for the user's rule at showPosition and hands the decrypted rule
        // on by position. The body is encrypted like loadHomeConfig's and sent without an
        // Authorization header. Both callbacks hide the loading overlay and stop the
        // pull-to-refresh spinner, so this reply is what ends a refresh.
        if (!isAdded || ToolUtils.checkProxy(requireActivity())) return

        val obj = JSONObject()
        obj.put("client", "android")
        // A missing USER_ID is sent as an empty string.
        obj.put("userId", getMmkv().decodeString("USER_ID", ""))
        obj.put("showPosition", showPosition)
        val body = obj.toString()
        // Backslashes are removed before encryption, as in loadHomeConfig.
        val value = CryptoUtils.encrypt(body.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

        OkHttpUtils.post()
            .url("https://api.lender.example/v2/user/engine/matchingUserRule")
            .addParams("data", value)
            .build()
            .execute(object : StringCallback() {
                // A network error clears the overlay and spinner and logs; no later step of the
                // chain runs.
                override fun onError(request: Call?, e: Exception?, id: Int) {
                    try {
                        getBinding()?.loadingLayout?.visibility = View.GONE
                        getBinding()?.refreshLayout?.isRefreshing = false
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    Logger.tag("userSmartMatchError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    try {
                        getBinding()?.loadingLayout?.visibility = View.GONE
                        getBinding()?.refreshLayout?.isRefreshing = false
                        Logger.log(Log.DEBUG, response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A status other than 1 is never decrypted. Status 11 to 13 logs out, and any
                    // other status shows msg in a ToastDialog.
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    when (baseBean.status) {
                        1 -> {
                            val decrypted = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                            Logger.log(Log.ERROR, decrypted)
                            val smartMatchBean = GsonHolder.getGson().fromJson(decrypted, UserSmartMatchBean::class.java)
                            // showPosition picks how the rule is applied: 1 handles the match, 2
                            // sets tab and rule type state and the entry grid, 6 tracks popup exposure,
                            // 7 shows the delayed popup. Other positions parse the rule and then
                            // drop it.
                            when (showPosition) {
                                // Position 1 loads the page configuration with this rule. Position
                                // 2 stores tabIndex, matchAttributes, hasLoaded and matchRuleType
                                // and builds the navigation grid. Position 6 requests the product
                                // list with the rule's showAttributes and ruleType, and
                                // showQuantity as retNum. Position 7 schedules showPopup after 1.5
                                // s. Other positions parse the rule and drop it.
                                1 -> loadHomeConfig(smartMatchBean)
                                // matchRuleType changes only here. Until this reply arrives it
                                // keeps its initial 1, which the click handlers treat the same as
                                // a matching rule.
                                2 -> {
                                    tabIndex = smartMatchBean.showContent
                                    matchAttributes = smartMatchBean.showAttributes
                                    hasLoaded = smartMatchBean.showMark == 1
                                    matchRuleType = smartMatchBean.ruleType
                                    if (attributes != null && attributes.size > 0) {
                                        try {
                                            // One column per attribute places every entry in one
                                            // row; four attributes give four columns.
                                            getBinding()?.entryGrid?.numColumns = attributes.size
                                            getBinding()?.entryGrid?.adapter = AttributeAdapter(requireActivity(), attributes)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                // The rule's showAttributes and ruleType pass into the engineMatch
                                // request, together with showQuantity from the productList
                                // component.
                                6 -> requestSmartMatch(smartMatchBean.showAttributes, showQuantity, "productList", smartMatchBean.ruleType)
                                7 -> {
                                    try {
                                        // The Handler posts to the thread that handles this reply.
                                        // showPopup runs 1500 ms later whatever the fragment's
                                        // state, and its own checks decide what happens.
                                        Handler().postDelayed({ showPopup(smartMatchBean) }, 1500)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        // Logs out and restarts at LoginAty only while attached.
                        11, 12, 13 -> if (isAdded) {
                            LoginHelper.logout(getMmkv())
                            val intent = Intent(requireActivity(), LoginAty::class.java)
                            intent.putExtra("myFrom", "首页token认证失效")
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        else -> if (isAdded) {
                            // The ToastDialog gets -1 as its icon argument here, where
                            // queryProductDetails passes an error icon.
                            val toast = ToastDialog(requireActivity())
                            toast.show(baseBean.msg, -1)
                            toast.cancel()
                        }
                    }
                }

                /**
                 * 按返回的展示内容上报，或显示首页下拉弹窗
                 */
                private fun showPopup(bean: UserSmartMatchBean) {
                    val content = bean.showContent.toString()
                    // showContent 1 asks the exposure endpoint, which shows a product dialog or
                    // falls back to a popup match. showContent 2 shows CreditApplyDialog unless
                    // APP_CHANNEL is the listed value. Any other value shows nothing.
                    if (bean.showContent == 1) {
                        reportMatchExposure(bean.showAttributes, bean.ruleType)
                    } else if (bean.showContent == 2) {
                        if (getMmkv().decodeString("APP_CHANNEL", "").toString() == "1292") return
                        if (isAdded) {
                            ToolUtils.reportEvent(requireActivity(), getMmkv(), 1, "App首页", "首页下拉弹窗", 1, getMmkv().decodeString("ParentPage", "").toString(),
                                "e_o_home_1", "e_stay", "", "", "", "")
                            // A destroyed host activity skips the dialog after the event has been
                            // logged.
                            if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                CreditApplyDialog(requireActivity()).show()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Sets up views, adapters and the loading spinner, then starts the first two requests. The
     * adapters are created before checkAppVersion and queryUserInfo, so their replies find them in
     * place.
     */
    override fun initViews() {
        getBinding()?.refreshLayout?.setColorSchemeColors(
            Color.parseColor("#425A98"),
            Color.parseColor("#CC3237"),
            Color.parseColor("#FFD000")
        )

        if (isAdded) {
            // With permission, Location is stored true and the city shown. The location is
            // uploaded only when the province is not empty and the city is not "定位失败".
            if (XXPermissions.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                getMmkv().encode("Location", true)
                val province = ToolUtils.getProvince(requireActivity())
                val city = ToolUtils.getCity(requireActivity())
                getBinding()?.locationText?.text = city
                if (province.isNotEmpty() && city != "定位失败") uploadLocation(province, city)
            } else {
                // Location defaults to true, so without permission the first launch asks through
                // LocationPermissionDialog. After the user denies there, Location is false, and
                // later launches show "定位失败" without asking.
                if (getMmkv().decodeBool("Location", true)) LocationPermissionDialog(requireActivity()).show()
                else {
                    getMmkv().encode("Location", false)
                    getBinding()?.locationText?.text = "定位失败"
                }
            }

            // 加载 DINPro Bold 字体
            myTypeface = android.graphics.Typeface.createFromAsset(requireActivity().assets, "DINPro_Bold.otf")
            // The font is read from assets on each initViews call and applied to the credit card's
            // number view.
            getBinding()?.amountDigital?.typeface = myTypeface

            // Banner
            getBinding()?.banner?.apply {
                // The waist banner plays by itself every 3000 ms and loops. onPause and onResume
                // stop and restart it.
                setAutoPlay(true)
                setCanLoop(true)
                setInterval(3000)
                setScrollDuration(1000)
                setPageStyle(2)
                setPageMargin(ToolUtils.dpToPxInt(requireActivity(), 15))
                setIndicatorView(getBinding()?.indicator)
                setIndicatorStyle(4)
                setIndicatorSliderGap(ToolUtils.dpToPxInt(requireActivity(), 8))
                setIndicatorGravity(0)
                setIndicatorSlideMode(4)
                setIndicatorSliderWidth(ToolUtils.dpToPxInt(requireActivity(), 8), ToolUtils.dpToPxInt(requireActivity(), 15))
                setIndicatorHeight(ToolUtils.dpToPxInt(requireActivity(), 4))
                setIndicatorSliderColor(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                // Each banner gets its own adapter instance; the waist banner uses
                // LoopBannerAdapter and the recommend banner GridBannerAdapter.
                setAdapter(LoopBannerAdapter())
                create()
            }

            // Recommend Banner
            getBinding()?.bannerRecommend?.apply {
                // The recommend banner neither autoplays nor loops. Users swipe through at most
                // three category pages.
                setAutoPlay(false)
                setCanLoop(false)
                setInterval(3000)
                setScrollDuration(1000)
                setPageStyle(2)
                setPageMargin(ToolUtils.dpToPxInt(requireActivity(), 15))
                setIndicatorView(getBinding()?.recommendIndicator)
                setIndicatorStyle(4)
                setIndicatorSliderGap(ToolUtils.dpToPxInt(requireActivity(), 8))
                setIndicatorGravity(0)
                setIndicatorSlideMode(4)
                setIndicatorSliderWidth(ToolUtils.dpToPxInt(requireActivity(), 8), ToolUtils.dpToPxInt(requireActivity(), 15))
                setIndicatorHeight(ToolUtils.dpToPxInt(requireActivity(), 4))
                setIndicatorSliderColor(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                setAdapter(GridBannerAdapter())
                create()
            }

            // API List
            getBinding()?.apiList?.layoutManager = LinearLayoutManager(requireActivity())
            // Filled by the product-list reply when cardIndex is 1.
            rvApiAdapter = RecommendAdapter(requireActivity())
            getBinding()?.apiList?.adapter = rvApiAdapter

            // Filled by the product-list reply for any other cardIndex.
            gvApiAdapter = AgreementAdapter(requireActivity())
            getBinding()?.apiGrid?.adapter = gvApiAdapter

            getBinding()?.productsList?.layoutManager = LinearLayoutManager(requireActivity())
            productsAdapter1 = ProductListAdapter(requireActivity())
            getBinding()?.productsList?.adapter = productsAdapter1

            productsAdapter2 = ProductGridAdapter(requireActivity())
            getBinding()?.productsGrid?.adapter = productsAdapter2

            // otherList uses a vertical LinearLayoutManager, so each otherBanner component becomes
            // one full-width row.
            getBinding()?.otherList?.layoutManager = LinearLayoutManager(requireActivity())
            otherBannerAdapter = OtherBannerAdapter(requireActivity())
            getBinding()?.otherList?.adapter = otherBannerAdapter
        }

        // The loading image turns 360 degrees per second, repeating without end until onDestroy
        // cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(getBinding()?.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = android.view.animation.DecelerateInterpolator()
            start()
        }
        try {
            // The overlay stays until a requestSmartMatch callback hides it.
            getBinding()?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both requests start together and do not wait for each other.
        checkAppVersion()
        queryUserInfo()
    }

    override fun bindListeners() {
        // Pulling the list down calls this fragment's onRefresh.
        getBinding()?.refreshLayout?.setOnRefreshListener(this)
        // The fragment itself is the click listener; onClick identifies the location text by its
        // id.
        getBinding()?.locationText?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the location text reacts, and only outside the 800 ms throttle. With Location true
        // it refreshes the city from ToolUtils; otherwise PermissionDialog offers the settings
        // page.
        if (v.id == R.id.tv_location && !isDoubleClick()) {
            if (getMmkv().decodeBool("Location", true)) getBinding()?.locationText?.text = ToolUtils.getCity(requireActivity())
            else if (isAdded) PermissionDialog(requireActivity()).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the endless rotation so the animator no longer drives the loading view.
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    override fun onPause() {
        super.onPause()
        // stopLoop here pairs with startLoop in onResume, so the waist banner turns only while the
        // fragment is resumed.
        getBinding()?.banner?.let { it.stopLoop() }
    }

    /**
     * Logs the entry, restarts the banner and consumes one-shot MMKV flags set by other screens.
     * RefreshHome reloads the whole page, and RefreshHomeProducts reloads only the product list.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // The entry event is sent on every resume while attached, with the stored ParentPage
            // as its source.
            ToolUtils.reportEvent(requireActivity(), getMmkv(), 1, "App首页", "用户进入首页", 1, getMmkv().decodeString("ParentPage", "").toString(), "e_o_home", "e_stay", "", "", "", "")
        }
        getBinding()?.banner?.let { it.startLoop() }

        // Each flag is removed before its request, so it acts only once.
        if (getMmkv().decodeBool("RefreshHome", false)) {
            getMmkv().removeValueForKey("RefreshHome")
            requestSmartMatch(1, null)
        }
        if (getMmkv().decodeBool("RefreshHomeProducts", false)) {
            getMmkv().removeValueForKey("RefreshHomeProducts")
            requestSmartMatch(6, null)
        }
        // FromRefuseAty is consumed and skips the startSecondAnimation reload for this resume.
        // startSecondAnimation stays set here; queryUserInfo(renderBean, ...) removes it when the
        // second gif plays, so resumes keep reloading until then.
        if (getMmkv().decodeBool("FromRefuseAty", false)) {
            getMmkv().removeValueForKey("FromRefuseAty")
        } else if (getMmkv().decodeBool("startSecondAnimation", false)) {
            requestSmartMatch(1, null)
        }
    }


    /**
     * Pull-to-refresh reloads the whole page from the rule request. The spinner stops when that
     * request's callback runs.
     */
    override fun onRefresh() {
        if (isAdded) {
            // The "BottomSecondButtonIsShow" broadcast with ButtonIsShow 1 goes out before the
            // reload starts.
            val intent = Intent("BottomSecondButtonIsShow")
            intent.putExtra("ButtonIsShow", 1)
            requireActivity().sendBroadcast(intent)
        }
        requestSmartMatch(1, null)
    }

    var refreshed: Boolean = false
    var currentText: String = ""

    /**
     * Adapter for the navigation entrances. Icon URLs are ApiConfig.baseUrl followed by the
     * item's icon path.
     */
    inner class AttributeAdapter(
        val context: Context,
        val attributes: ArrayList<HomePageRenderBean.Attributes>
    ) : BaseAdapter() {
        var lastPosition = -1

        /**
         * One grid cell per configured navigation attribute; numColumns was set to the same count.
         */
        override fun getCount() = attributes.size

        override fun getItem(position: Int) = attributes[position]

        override fun getItemId(position: Int) = position.toLong()

        /**
         * Views are reused through the tag holding their ItemNavigationBinding. A recycled cell
         * therefore keeps its earlier listener and texts until they are set again below.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val h: ItemNavigationBinding
            val view: View
            if (convertView == null) {
                h = ItemNavigationBinding.inflate(LayoutInflater.from(context), parent, false)
                view = h.root
                view.tag = h
            } else {
                view = convertView
                h = view.tag as ItemNavigationBinding
            }

            // 跳过无效索引（最后一个或重复索引）
            if (convertView != null && (lastPosition == attributes.size - 1 || lastPosition == position)) {
                return view
            }
            lastPosition = position

            position.toString()
            val attribute = attributes[position]

            // 设置导航项图标和名称
            when (position) {
                // Positions 1 to 3 load their icon from the attribute, each with its own fallback
                // image. Position 0 is filled in the configured or jump-attribute branches below.
                1 -> {
                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + attribute.icon)
                            .error(R.mipmap.iv_entrance2)
                            .into(h.ivIcon)
                    }
                    h.tvName.text = attribute.name.toString()
                }

                2 -> {
                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + attribute.icon)
                            .error(R.mipmap.iv_entrance3)
                            .into(h.ivIcon)
                    }
                    // The badge container sl is hidden for entries 2 and 3. Entry 1's badge comes
                    // from loadOrderCount.
                    h.sl.setVisibility(View.GONE)
                    h.tvName.text = attribute.name.toString()
                }

                3 -> {
                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + attribute.icon)
                            .error(R.mipmap.iv_entrance4)
                            .into(h.ivIcon)
                    }
                    h.sl.setVisibility(View.GONE)
                    h.tvName.text = attribute.name.toString()
                }
            }

            // 处理配置型导航
            if (attribute.isConfig() == 1) {
                // 仅更新非交互元素（图标和名称）
                when (position) {
                    // For configured entries, position 0 gets its icon and name here and has its
                    // badge hidden. Position 1 only hides the badge. Clicks go to handleItemClick.
                    0 -> {
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(ApiConfig.baseUrl + attribute.icon)
                                .error(R.mipmap.iv_entrance1)
                                .into(h.ivIcon)
                        }
                        h.sl.setVisibility(View.GONE)
                        h.tvName.text = attribute.name.toString()
                    }

                    1 -> {
                        h.sl.setVisibility(View.GONE)

                    }

                }

                // 绑定配置型导航点击事件
                h.layoutItem.setOnClickListener { v: View? ->
                    // 处理导航点击事件
                    handleItemClick(
                        this@HomeFragment,
                        attribute,
                        position,
                        this,
                        v
                    )
                }
            } else {
                // These hold the LeadToFormAty texts found in a type 4 jump attribute. They stay
                // empty when none is found.
                var name = ""
                var topTips = ""
                var image = ""
                var buttonText = ""

                when (position) {
                    1 -> {
                        // Entry 1 shows a count badge, which EntranceCornerSignCallback fills.
                        loadOrderCount(h.sl, h.subscript)
                    }

                    0 -> {
                        // With tabIndex 1, the entry's icon and title come from a matched product,
                        // loaded 1.5 s later through bindItemView.
                        if (tabIndex == 1) {
                            try {
                                // 延迟1.5秒后执行
                                Handler().postDelayed({
                                    bindItemView(this, attribute, h)
                                }, 1500)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (attribute.jumpAttributes != null) {
                            // Otherwise the type 4 jump attribute supplies the icon, name, top
                            // tips, image and button text. With several type 4 entries, the last
                            // one wins.
                            if (attribute.jumpAttributes!!.size > 0) {
                                for (i in 0..<attribute.jumpAttributes!!.size) {
                                    if (attribute.jumpAttributes!![i].type == 4) {
                                        if (!ToolUtils.isFragmentActivityDestroyed(
                                                requireActivity()
                                            )
                                        ) {
                                            Glide.with(context)
                                                .load(
                                                    ApiConfig.baseUrl + attribute.jumpAttributes!![i].icon
                                                )
                                                .error(R.mipmap.iv_entrance1)
                                                .into(h.ivIcon)
                                        }

                                        h.tvName.text = attribute.jumpAttributes!![i].name.toString()
                                        name = attribute.jumpAttributes!![i].name.toString()
                                        topTips = attribute.jumpAttributes!![i].topTips.toString()
                                        image = ApiConfig.baseUrl + attribute.jumpAttributes!![i].image
                                        buttonText = attribute.jumpAttributes!![i].buttonText.toString()
                                    }
                                }
                            }
                        }
                        // 检查是否是第一次加载，显示角标并设置为 1
                        if (hasLoaded) {
                            // Badge text is "1" when the showPosition 2 rule had showMark 1.
                            h.sl.setVisibility(View.VISIBLE)
                            h.subscript.text = "1"
                        } else {
                            h.sl.setVisibility(View.GONE)
                        }

                    }

                }

                // 设置最终点击事件
                val finalName: String = name
                // Copied into vals so the click listener captures this bind's values.
                val finalTopTips: String = topTips
                val finalImage: String = image
                val finalButtonText: String = buttonText
                // Non-configured entries go to onNavigationClick with the cell's binding and the
                // four texts.
                h.layoutItem.setOnClickListener { v: View? ->
                    // 处理不同导航项的点击逻辑
                    onNavigationClick(
                        position,
                        this@HomeFragment,
                        attribute,
                        this,
                        h,
                        finalName,
                        finalTopTips,
                        finalImage,
                        finalButtonText,
                        v
                    )
                }
            }
            return view
        }


        /**
         * Requests the order count for entry 1's badge. EntranceCornerSignCallback receives the
         * layout and text view to fill. Nothing is requested when ToolUtils.checkProxy reports
         * true.
         */
        fun loadOrderCount(layout: ShadowLayout, text: TextView) {
            if (ToolUtils.checkProxy(context)) return

            val data = JSONObject()
            // flagType is 0 only when rejectQuantity is 0, and 1 for any other value.
            data.put("flagType", if (rejectQuantity == 0) 0 else 1)

            // flagType follows rejectQuantity, sent as 0 for 0 and 1 for any other value.
            OkHttpUtils.post().url("https://app.example/v2/user/orderAllCount")
                .addHeader("Authorization", "Bearer " + this@HomeFragment.mmkv.decodeString("TOKEN", ""))
                .addParams("data", data.toString())
                .build()
                .execute(EntranceCornerSignCallback(layout, text))
        }

        /**
         * Asks engineMatch for one product using the showPosition 2 rule's matchAttributes and
         * matchRuleType, the same body the String overload of requestSmartMatch builds.
         * EntranceIconCallback receives the target icon, the title views and the position.
         */
        fun loadMatchedProducts(
            attrs: HomePageRenderBean.Attributes,
            icon: ImageView,
            title: TextView,
            position: Int
        ) {
            if (!isAdded || ToolUtils.checkProxy(context)) return

            val data = JSONObject().apply {
                put("appType", 2)
                put("showAttributes", matchAttributes)
                put("retNum", 1)
                put("flagType", if (rejectQuantity == 0) 0 else 1)
                put("province", ToolUtils.getProvince(requireActivity()))
                put("city", ToolUtils.getCity(requireActivity()))
                put("ip", NetworkUtils.getIpAddress(requireActivity()))
                put("ruleType", matchRuleType)
                put("showType", 1)
            }

            OkHttpUtils.post().url("https://app.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + this@HomeFragment.mmkv.decodeString("TOKEN", ""))
                .addParams("data", data.toString())
                .build()
                .execute(
                    EntranceIconCallback(
                        position, attrs,
                        this@HomeFragment,
                        this,
                        icon,
                        title
                    )
                )
        }

            //单击事件
        fun handleItemClick(fragment: HomeFragment, attributes: HomePageRenderBean.Attributes, position: Int, adapter: AttributeAdapter, v: View?) {
                // Throttled click handler for configured entries. The event for positions 2 and 3
                // at the end runs on every branch.
                if (!isDoubleClick()) {
                    // The rejectQuantity == 0 and matchRuleType == 1 branches behave the same way:
                    // an empty or null link does nothing, otherwise the link opens in LinkAty. Any
                    // other state opens the form.
                    if (rejectQuantity == 0) {
                        if (isAdded && !attributes.link.isNullOrEmpty()) {
                            // Positions 2 and 3 show the attribute's tips in a ToastDialog before
                            // the link opens, when the tips are not empty.
                            if (position == 2 || position == 3) {
                                if (!attributes.tips.isNullOrEmpty()) {
                                    val zp = ToastDialog(context)
                                    zp.show("${attributes.tips}", 0xFFFFFFFF.toInt())
                                    zp.cancel()
                                }
                            }
                            ToolUtils.reportEvent(
                                context,
                                mmkv,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                "${mmkv.decodeString("ParentPage", "")}",
                                "e_o_home",
                                "e_btn",
                                "btn_name", "${attributes.link}", "", ""
                            )
                            // The link is stored as ParentPage before LinkAty starts with it as
                            // the url extra.
                            mmkv.encode("ParentPage", "${attributes.link}")
                            val intent = Intent(requireActivity(), LinkAty::class.java)
                            intent.putExtra("url", "${attributes.link}")
                            startActivity(intent)
                        }
                    } else if (matchRuleType == 1) {
                        if (isAdded && !attributes.link.isNullOrEmpty()) {
                            //跳转h5
                            if (position == 2 || position == 3) {
                                if (!attributes.tips.isNullOrEmpty()) {
                                    val zp = ToastDialog(context)
                                    zp.show("${attributes.tips}", 0xFFFFFFFF.toInt())
                                    zp.cancel()
                                }
                            }
                            ToolUtils.reportEvent(
                                context,
                                mmkv,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                "${mmkv.decodeString("ParentPage", "")}",
                                "e_o_home",
                                "e_btn",
                                "btn_name", "${attributes.link}", "", ""
                            )
                            mmkv.encode("ParentPage", "${attributes.link}")
                            val intent = Intent(requireActivity(), LinkAty::class.java)
                            intent.putExtra("url", "${attributes.link}")
                            startActivity(intent)
                        }
                    } else {
                        // The form path logs the event with empty button fields and no link.
                        ToolUtils.reportEvent(
                            context,
                            mmkv,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            "${mmkv.decodeString("ParentPage", "")}",
                            "e_o_home",
                            "e_btn",
                            "", "", "", ""
                        )
                        //跳转表单
                        openFormPage()
                    }

                    //For other
                    if (position == 2 || position == 3) {
                        // A second event for the other entries follows the first on every branch,
                        // including the form branch.
                        ToolUtils.reportEvent(
                            context,
                            mmkv,
                            1,
                            "多导航-其他入口",
                            "点击入口",
                            2,
                            "${mmkv.decodeString("ParentPage", "")}",
                            "e_o_nav",
                            "e_page",
                            "", "", "", ""
                        )
                    }
                }
        }

        fun bindItemView(adapter: AttributeAdapter, attributes: HomePageRenderBean.Attributes, binding: ItemNavigationBinding) {
            // View.post queues the request on the UI thread and, for a view not yet attached,
            // holds it until attachment. The match then starts for this cell with position 1.
            binding.root.post {
                loadMatchedProducts(attributes, binding.iv, binding.tv, 1)
            }
        }

        // Handles a click on one of the home page navigation entries; position selects the entry.
        private fun onNavigationClick(position: Int, fragment: HomeFragment, item: HomePageRenderBean.Attributes, parent: AttributeAdapter,
            h: ItemNavigationBinding, name: String, topTips: String, image: String, buttonText: String, view: View?) {
            // ref wraps each value in a Ref.ObjectRef box; the second overload reads the values
            // back through element.
            fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }
            // view must be non-null; the click listener passes the clicked view.
            onNavigationClick(position, item, parent, ref(h), ref(name), ref(topTips), ref(image), ref(buttonText), view!!)
        }

        private fun onNavigationClick(
            position: Int,
            item: HomePageRenderBean.Attributes,
            parent: AttributeAdapter,
            binding: Ref.ObjectRef<*>,
            formTitle: Ref.ObjectRef<*>,
            formTop: Ref.ObjectRef<*>,
            formImage: Ref.ObjectRef<*>,
            formButton: Ref.ObjectRef<*>,
            view: View,
        ) {
            // position selects the entry. Entry 0 refreshes the jump attribute data, then acts by
            // tabIndex. Entry 1 opens the progress query. Entries 2 and 3 open the attribute's
            // link. Unless rejectQuantity is 0, each entry opens the form instead when
            // matchRuleType is not 1.
            when (position) {
                0 -> {
                    // When rejectQuantity is 0, the entry always acts. Otherwise it acts the same
                    // way only while matchRuleType is 1, and every other rule type opens the form
                    // instead.
                    if (rejectQuantity == 0) {
                        // Each jump attribute refreshes state by its type: 1 refills
                        // agreementList, 3 sets recommendApiImage, 5 refills pendingList, 2 and 6 refill
                        // recommendList and set recommendBottomTips and recommendJumpTips. Other types are skipped. A list is
                        // cleared only when an attribute of its type is present, so a response
                        // without that type leaves the old contents. With types [1, 5, 1],
                        // agreementList ends up holding only the third entry's agreements.
                        item.jumpAttributes?.apply {
                            if (this.isNotEmpty()) {
                                for (j in 0 until item.jumpAttributes!!.size) {
                                    when (item.jumpAttributes!![j].type) {
                                        1 -> {
                                            agreementList.clear()
                                            if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                    val agreement = MyAgreementsBean()
                                                    agreement.agreementLink = item.jumpAttributes!![j].agreements!![k].agreementLink
                                                    agreement.agreementName = item.jumpAttributes!![j].agreements!![k].agreementName
                                                    agreement.agreeType = item.jumpAttributes!![j].agreements!![k].agreeType
                                                    agreementList.add(agreement)
                                                }
                                            }
                                        }

                                        3 -> {
                                            recommendApiImage = item.jumpAttributes!![j].image.toString()
                                        }

                                        5 -> {
                                            pendingList.clear()
                                            if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                    val agreement = MyAgreementsBean()
                                                    agreement.agreementLink = item.jumpAttributes!![j].agreements!![k].agreementLink
                                                    agreement.agreementName = item.jumpAttributes!![j].agreements!![k].agreementName
                                                    agreement.agreeType = item.jumpAttributes!![j].agreements!![k].agreeType
                                                    pendingList.add(agreement)
                                                }
                                            }
                                        }

                                        2, 6 -> {
                                            recommendList.clear()
                                            if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                    val agreement = MyAgreementsBean()
                                                    agreement.agreementLink = item.jumpAttributes!![j].agreements!![k].agreementLink
                                                    agreement.agreementName = item.jumpAttributes!![j].agreements!![k].agreementName
                                                    agreement.agreeType = item.jumpAttributes!![j].agreements!![k].agreeType
                                                    recommendList.add(agreement)
                                                }
                                            }
                                            // recommendBottomTips takes bottomTips and recommendJumpTips takes jumpTips, in
                                            // that pairing. A null source becomes the text "null"
                                            // here as well.
                                            recommendBottomTips = item.jumpAttributes!![j].bottomTips.toString()
                                            recommendJumpTips = item.jumpAttributes!![j].jumpTips.toString()
                                        }
                                    }
                                }
                            }
                        }
                        // tabIndex 1 reloads the matched product into this cell, passing position
                        // 0. tabIndex 2 opens LeadToFormAty with the four texts from getView.
                        // tabIndex 3 opens VerifiedAty with where "multiNavigation". Any other
                        // tabIndex does nothing after the lists are refreshed.
                        when (tabIndex) {
                            1 -> {
                                // binding.element is the cell's ItemNavigationBinding, passed in
                                // from getView, so the cast holds.
                                val ivTab: ImageView = ((binding.element as ItemNavigationBinding).image)
                                val tvTab: TextView = ((binding.element as ItemNavigationBinding).text)
                                parent.loadMatchedProducts(item, ivTab, tvTab, 0)
                            }

                            2 -> {
                                ToolUtils.reportEvent(
                                    parent.context,
                                    mmkv,
                                    1,
                                    "App首页",
                                    "多导航入口",
                                    2,
                                    mmkv.decodeString("ParentPage", "").toString(),
                                    "e_o_home",
                                    "e_btn",
                                    "btn_name",
                                    "入口一",
                                    "",
                                    "",
                                )
                                // ParentPage is written even when the fragment is detached; only
                                // the activity start is guarded.
                                mmkv.encode("ParentPage", "表单引导页")
                                if (isAdded) {
                                    val i = Intent(requireActivity(), LeadToFormAty::class.java)
                                    // These texts were captured at bind time. They are empty
                                    // strings when no type 4 jump attribute was found.
                                    i.putExtra("formTitle", formTitle!!.element as String?)
                                    i.putExtra("formTop", formTop!!.element as String?)
                                    i.putExtra("formImage", formImage!!.element as String?)
                                    i.putExtra("formButton", formButton!!.element as String?)
                                    startActivity(i)
                                }
                            }

                            3 -> {
                                ToolUtils.reportEvent(
                                    parent.context,
                                    mmkv,
                                    1,
                                    "App首页",
                                    "多导航入口",
                                    2,
                                    mmkv.decodeString("ParentPage", "").toString(),
                                    "e_o_home",
                                    "e_btn",
                                    "btn_name",
                                    "入口一",
                                    "",
                                    "",
                                )
                                // ParentPage is set before VerifiedAty starts, as in the credit
                                // card's type 3 action.
                                mmkv.encode("ParentPage", "实名认证页")
                                if (isAdded) {
                                    val intent = Intent(requireActivity(), VerifiedAty::class.java)
                                    intent.putExtra("productId", "")
                                    intent.putExtra("where", "multiNavigation")
                                    startActivity(intent)
                                }
                            }
                        }
                    } else {
                        // This branch repeats the rejectQuantity == 0 path exactly. A change to
                        // one copy must be made to the other, or the two paths will behave
                        // differently.
                        if (matchRuleType == 1) {
                            item.jumpAttributes?.apply {
                                if (this.isNotEmpty()) {
                                    for (j in 0 until item.jumpAttributes!!.size) {
                                        when (item.jumpAttributes!![j].type) {
                                            1 -> {
                                                agreementList.clear()
                                                if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                    for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                        val agreement = MyAgreementsBean()
                                                        agreement.agreementLink =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementLink
                                                        agreement.agreementName =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementName
                                                        agreement.agreeType =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreeType
                                                        agreementList.add(agreement)
                                                    }
                                                }
                                            }

                                            3 -> {
                                                recommendApiImage = item.jumpAttributes!![j].image.toString()
                                            }

                                            5 -> {
                                                pendingList.clear()
                                                if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                    for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                        val agreement = MyAgreementsBean()
                                                        agreement.agreementLink =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementLink
                                                        agreement.agreementName =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementName
                                                        agreement.agreeType =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreeType
                                                        pendingList.add(agreement)
                                                    }
                                                }
                                            }

                                            2, 6 -> {
                                                recommendList.clear()
                                                if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                    for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                        val agreement = MyAgreementsBean()
                                                        agreement.agreementLink =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementLink
                                                        agreement.agreementName =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementName
                                                        agreement.agreeType =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreeType
                                                        recommendList.add(agreement)
                                                    }
                                                }
                                                recommendBottomTips = item.jumpAttributes!![j].bottomTips.toString()
                                                recommendJumpTips = item.jumpAttributes!![j].jumpTips.toString()
                                            }
                                        }
                                    }
                                }
                            }
                            when (tabIndex) {
                                1 -> {
                                    val ivTab: ImageView = ((binding.element as ItemNavigationBinding).image)
                                    val tvTab: TextView = ((binding.element as ItemNavigationBinding).text)
                                    parent.loadMatchedProducts(item, ivTab, tvTab, 0)
                                }

                                2 -> {
                                    ToolUtils.reportEvent(
                                        parent.context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        mmkv.decodeString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        "",
                                    )
                                    mmkv.encode("ParentPage", "表单引导页")
                                    if (isAdded) {
                                        val i = Intent(requireActivity(), LeadToFormAty::class.java)
                                        i.putExtra("formTitle", formTitle!!.element as String?)
                                        i.putExtra("formTop", formTop!!.element as String?)
                                        i.putExtra("formImage", formImage!!.element as String?)
                                        i.putExtra("formButton", formButton!!.element as String?)
                                        startActivity(i)
                                    }
                                }

                                3 -> {
                                    ToolUtils.reportEvent(
                                        parent.context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        mmkv.decodeString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        "",
                                    )
                                    mmkv.encode("ParentPage", "实名认证页")
                                    if (isAdded) {
                                        val intent = Intent(requireActivity(), VerifiedAty::class.java)
                                        intent.putExtra("productId", "")
                                        intent.putExtra("where", "multiNavigation")
                                        startActivity(intent)
                                    }
                                }
                            }
                        } else {
                            // With any rule type but 1, this entry opens the form and leaves the lists,
                            // recommendApiImage, recommendBottomTips and recommendJumpTips unchanged.
                            openFormPage()
                        }
                    }
                }

                1 -> {
                    // The event is sent before the rejectQuantity check, so it is recorded even
                    // when the click only opens the form.
                    ToolUtils.reportEvent(
                        parent.context,
                        mmkv,
                        1,
                        "App首页",
                        "多导航入口",
                        2,
                        mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_home",
                        "e_btn",
                        "btn_name",
                        "入口二",
                        "",
                        "",
                    )
                    if (rejectQuantity == 0) {
                        // isRecommended is compared as text, so only a value printing as "1"
                        // stores true. Any other value, including null, stores false.
                        if (item.isRecommended.toString() == "1") {
                            mmkv.encode("IS_RECOMMENDED", true)
                        } else {
                            mmkv.encode("IS_RECOMMENDED", false)
                        }
                        mmkv.encode("ParentPage", "进度查询页")
                        // The flag and ParentPage are written even when detached; only the start
                        // of ProgressQueryNewAty needs the fragment attached.
                        if (isAdded) startActivity(Intent(requireActivity(), ProgressQueryNewAty::class.java))
                    } else {
                        // Same flag and navigation as the rejectQuantity == 0 path, limited to
                        // rule type 1.
                        if (matchRuleType == 1) {
                            if (item.isRecommended.toString() == "1") {
                                mmkv.encode("IS_RECOMMENDED", true)
                            } else {
                                mmkv.encode("IS_RECOMMENDED", false)
                            }
                            mmkv.encode("ParentPage", "进度查询页")
                            if (isAdded) startActivity(Intent(requireActivity(), ProgressQueryNewAty::class.java))
                        } else {
                            // Outside rule type 1 the form opens, and IS_RECOMMENDED keeps its
                            // previous value.
                            openFormPage()
                        }
                    }
                }

                // Both entries send their own named event and then the shared "多导航-其他入口" event
                // before any check, so a click is logged even when it opens nothing.
                2, 3 -> {
                    if (position == 2) {
                        ToolUtils.reportEvent(
                            parent.context,
                            mmkv,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            mmkv.decodeString("ParentPage", "").toString(),
                            "e_o_home",
                            "e_btn",
                            "btn_name",
                            "入口三",
                            "",
                            "",
                        )
                    } else {
                        ToolUtils.reportEvent(
                            parent.context,
                            mmkv,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            mmkv.decodeString("ParentPage", "").toString(),
                            "e_o_home",
                            "e_btn",
                            "btn_name",
                            "入口四",
                            "",
                            "",
                        )
                    }
                    ToolUtils.reportEvent(
                        parent.context,
                        mmkv,
                        1,
                        "多导航-其他入口",
                        "点击入口",
                        2,
                        mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_nav",
                        "e_page",
                        "",
                        "",
                        "",
                        "",
                    )
                    if (rejectQuantity == 0) {
                        if (!isAdded) return
                        // An empty link makes the click do nothing beyond the events already sent.
                        if (item.link.isNullOrEmpty()) return
                        // The tips show with -1 as the icon argument, where handleItemClick passes
                        // 0xFFFFFFFF.
                        if (!item.tips.isNullOrEmpty()) {
                            val toastDialog = ToastDialog(parent.context)
                            toastDialog.show(item.tips.toString(), -1)
                            toastDialog.cancel()
                        }
                        // ParentPage takes the link before LinkAty starts, so the opened page's
                        // events see the link as their parent.
                        mmkv.encode("ParentPage", item.link)
                        val intent = Intent(requireActivity(), LinkAty::class.java)
                        intent.putExtra("url", item.link)
                        startActivity(intent)
                    } else {
                        // Unlike positions 0 and 1, the rule type check comes before the attachment
                        // check. The form opens even when the fragment is detached.
                        if (matchRuleType != 1) {
                            openFormPage()
                            return
                        }
                        if (!isAdded) return
                        if (item.link.isNullOrEmpty()) return
                        if (!item.tips.isNullOrEmpty()) {
                            val toastDialog = ToastDialog(parent.context)
                            toastDialog.show(item.tips.toString(), -1)
                            toastDialog.cancel()
                        }
                        // Same ordering as the rejectQuantity == 0 branch: the page is recorded
                        // before LinkAty starts with the link as its "url" extra.
                        mmkv.encode("ParentPage", item.link)
                        val intent = Intent(requireActivity(), LinkAty::class.java)
                        intent.putExtra("url", item.link)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private val loopBannerAdapter = LoopBannerAdapter()

    /**
     * Rule type from the showPosition 2 reply. It starts at 1, so until that reply arrives the
     * click handlers open details and links rather than the form, even when rejectQuantity is not
     * 0.
     */
    private var matchRuleType = 1
    private var provider = ""
    private var userName = ""
    /**
     * jumpTips of the last type 2 or 6 jump attribute seen in a click; other classes read it
     * through getRecommendJumpTips.
     */
    private var recommendJumpTips = ""
    private var isProductLoadComplete = false
    /**
     * showContent of the showPosition 2 rule. It selects what the first navigation entry shows and
     * does, and starts at 1.
     */
    private var tabIndex = 1
    /**
     * image of the last type 3 jump attribute seen in a click; other classes read it through
     * getRecommendApiImage.
     */
    private var recommendApiImage = ""
    private var parentPage = ""
    /**
     * bottomTips of the last type 2 or 6 jump attribute; a null source is stored as the text
     * "null".
     */
    private var recommendBottomTips = ""
    private var isChinese = false
    private var agreeType = 0
    private var totalPage = -1
    /**
     * These lists are cleared and refilled in place, never replaced. The references handed out by
     * getOfflineList and getRecommendList therefore always see the latest contents.
     */
    private val pendingList = ArrayList<MyAgreementsBean>()
    private val recommendList = ArrayList<MyAgreementsBean>()


    /**
     * Backs apiGrid with one cell per product, showing logo, name, quota range, rate range and
     * term. A click opens the product's detail page.
     */
    inner class AgreementAdapter(val context: Context) : BaseAdapter() {
        // Replaced as a whole by updateProducts.
        var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()

        /**
         * 处理产品点击事件
         */
        fun onProductClick(
            fragment: HomeFragment,
            adapter: AgreementAdapter,
            position: Int,
            product: OnlineProductsBean.DetailsModel,
            view: View?
        ) {
            if (isDoubleClick()) return

            // The event name carries the 1-based cell, so the third cell logs "今日推荐3". The event
            // is sent before the isAdded check, so a detached click is still logged.
            ToolUtils.reportEvent(
                adapter.context,
                fragment.mmkv,
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                fragment.mmkv.decodeString("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                product.id.toString(),
                "", ""
            )
            if (!fragment.isAdded) return

            // 根据平台类型跳转不同页面
            when (product.platformType) {
                // Here the screen starts before ParentPage is written, the reverse of the credit
                // card routing.
                1, 2 -> { // 线下产品
                    fragment.startActivity(Intent(fragment.requireActivity(), OfflineDetailsAty::class.java).apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 1)
                        putExtra("where", "App首页")
                    })
                    fragment.mmkv.encode("ParentPage", "线下产品详情页")
                }
                3, 8, 11 -> { // 线上产品
                    fragment.startActivity(Intent(fragment.requireActivity(), OnlineDetailsAty::class.java).apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 1)
                        putExtra("where", "App首页")
                    })
                    fragment.mmkv.encode("ParentPage", "线上产品详情页")
                }
                4, 9 -> { // API产品
                    fragment.startActivity(Intent(fragment.requireActivity(), ApiDetailsAty::class.java).apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 1)
                        putExtra("where", "App首页")
                    })
                    fragment.mmkv.encode("ParentPage", "Api产品详情页")
                }
                // Platform type 5 goes through queryProductDetails with flag 1. Types not listed
                // open nothing, after the event.
                5 -> queryProductDetails(product.id, 1, "App首页")
            }
        }

        // 更新产品数据
        fun updateProducts(products: ArrayList<OnlineProductsBean.DetailsModel>) {
            // The adapter keeps the caller's list rather than a copy and redraws every cell.
            this.products = products
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return products.size
        }

        override fun getItem(position: Int): OnlineProductsBean.DetailsModel {
            return products[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val h: ItemHomeProductsTwoBinding

            // The first use inflates a binding and stores it in the tag; recycled views take the
            // binding back from the tag.
            if (convertView == null) {
                h = ItemHomeProductsTwoBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                view = h.root
                view.setTag(h)
            } else {
                view = convertView
                h = view.getTag() as ItemHomeProductsTwoBinding
            }

            val product = products[position]

            // 加载产品图标
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(context)
                        .load(ApiConfig.baseUrl + product.logo)
                        .error(R.drawable.iv_placeholder)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    ToolUtils.dpToPxInt(
                                        requireActivity(), 5
                                    )
                                )
                            )
                        )
                        .into(h.ivLogo)
                }
            }

            h.tvName.text = product.name
            // quotaMin and quotaMax are shown as given with 万. Example: 1 and 20 give "1-20万".
            h.tvQuota.text = product.quotaMin.toString() + "-" + product.quotaMax + "万"
            // Rates are shown as given with percent signs; 7.2 and 24 give "7.2%-24%".
            h.tvRate.text = product.yearRateLow.toString() + "%-" + product.yearRateHigh + "%"

            // 格式化期数显示
            val months = product.monthIds
            // monthIds is a comma list of month counts. One entry shows as given with 期; several
            // show the smallest and largest. Example: "6,12,3" gives "3 - 12期". An entry that is
            // not a plain integer, such as " 12" after a space, makes toInt throw.
            if (!months.isNullOrEmpty()) {
                //第1步：使用逗号（半角）分割字符串
                val parts: List<String> = months.split(",")
                // 设置期限文本
                h.tvMonths.text = if (parts.size == 1) {
                    parts.get(0) + "期"
                } else {
                    //第2步：转换为整数列表
                    val monthsList: ArrayList<Int> = ArrayList()
                    for (i in parts.indices) {
                        monthsList.add(parts.get(i).toInt())
                    }
                    //第3步：生成期限区间文字
                    val myMonth = monthsList.sorted()
                    // myMonth is sorted and has at least two entries here, so minOrNull and
                    // maxOrNull return its ends and neither is null.
                    val fromMonth = myMonth.minOrNull()
                    val toMonth = myMonth.maxOrNull()
                    fromMonth.toString() + " - " + toMonth + "期"
                }
            } else {
                // Null or empty monthIds shows 12 periods.
                h.tvMonths.text = "12期" // 默认值
            }

            // 设置点击事件
            h.layoutItem.setOnClickListener { v: View? ->
                onProductClick(this@HomeFragment, this, position, product, v)
            }
            return view
        }
    }

    // Product adapter (RecyclerView)
    var currentPage = 0

    /**
     * Asks whether to request location permission, at 80% of screen width. It cannot be cancelled,
     * so the user must press one of the two buttons.
     */
    inner class LocationPermissionDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {

        lateinit var dialogBinding: DialogLocationBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogLocationBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val window = window!!
            val attributes = window.attributes
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = attributes
            window.setGravity(Gravity.CENTER)
            setCancelable(false)
            // Confirm dismisses first, then asks for both location permissions through
            // XXPermissions. LocationPermissionListener receives the result.
            dialogBinding.confirmButton.setOnClickListener {
                dismiss()
                XXPermissions.with((this@HomeFragment))
                    .permission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    .request(LocationPermissionListener(this@HomeFragment))
            }
            // Deny stores Location false, which stops initViews from asking again on later
            // launches, and shows the failure text.
            dialogBinding.denyButton.setOnClickListener {
                dismiss()
                mmkv.encode("Location", false)
                binding?.locationText?.text = "定位失败"
            }
        }
    }

    /**
     * Centered dialog at 80% width with a fixed image, title and message. Its button only
     * dismisses.
     */
    inner class NoMatchDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {

        lateinit var dialogBinding: DialogNoMatchBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogNoMatchBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val window = window!!
            val attributes = window.attributes
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = attributes
            window.setGravity(Gravity.CENTER)
            dialogBinding.image.setImageResource(R.mipmap.iv_dialog_no)
            dialogBinding.title.text = "很抱歉！"
            dialogBinding.content.text = "根据您的资质暂无匹配产品推荐，请过段时间再来申请。"
            dialogBinding.button.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Full-screen dialog that slides in from the top, showing the product matched by the exposure
     * request. The apply button routes to detail screens with flag 3. Both close controls dismiss,
     * log and set ParentPage.
     */
    inner class ProductDetailDialog(
        context: Context,
        val model: OnlineProductsBean.DetailsModel
    ) : Dialog(context, R.style.DialogTransparent) {

        lateinit var dialogBinding: DialogProductDetailBinding

        @SuppressLint("CheckResult")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogProductDetailBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            // ImmersionBar receives both the activity and this dialog, so the status and
            // navigation bar colors apply to the dialog's window.
            ImmersionBar.with(this@HomeFragment.requireActivity(), this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init()
            val window = window!!
            val attributes = window.attributes
            // Width and height take the full display size, with gravity TOP and the TopDialog
            // animation.
            attributes.width = (context.resources.displayMetrics.widthPixels)
            attributes.height = (context.resources.displayMetrics.heightPixels)
            window.attributes = attributes
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)
            // myTypeface must already be set by initViews; reading it earlier throws
            // UninitializedPropertyAccessException.
            dialogBinding.amountText.typeface = myTypeface
            // quotaMax must not be null. It goes through Float, so "1.5" shows as 15000 and "20"
            // as 200000.
            val quotaMax = model.quotaMax
            // quotaMax is given in units of ten thousand
            dialogBinding.amountText.text = (quotaMax!!.toFloat() * 10000).toInt().toString()

            if (this@HomeFragment.isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(this@HomeFragment.requireActivity())) {
                    Glide.with(context)
                        .load("${ApiConfig.baseUrl}${model.logo}")
                        .error(R.drawable.iv_placeholder)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    ToolUtils.dpToPxInt(
                                        requireActivity(),
                                        5
                                    )
                                )
                            )
                        )
                        .into(dialogBinding.logoImage)
                }
            }
            dialogBinding.nameText.text = model.name
            // isRisk 1 shows the provider line with the product name; any other value hides it.
            if (model.isRisk == 1) {
                dialogBinding.tagText.visibility = View.VISIBLE
                dialogBinding.tagText.text = "该产品由${model.name}提供"
            } else {
                dialogBinding.tagText.visibility = View.GONE
            }
            // The range shows quotaMin and quotaMax as given with 万, while the large amount above
            // is quotaMax × 10000.
            dialogBinding.rangeText.text = "${model.quotaMin}-${model.quotaMax}万"
            val monthIds = model.monthIds
            // Only the largest term is shown. Example: "3,6,12" gives "贷款期限：12期", one entry "6"
            // gives 6, and null or empty gives 12.
            if (monthIds.isNullOrEmpty()) {
                dialogBinding.termText.text = "贷款期限：12期"
            } else {
                val split = monthIds.split(",")
                if (split.size == 1) {
                    dialogBinding.termText.text = "贷款期限：${split[0]}期"
                } else {
                    val tempList = ArrayList<Int>()
                    split.forEach {
                        tempList.add(it.toInt())
                    }
                    val tempValue = tempList.sorted().maxOrNull()
                    dialogBinding.termText.text = "贷款期限：${tempValue}期"
                }
            }

            // pageType 1, 2 and 3 share one label. Any other value, including null, uses "年化利率：".
            val title = when (model.pageType) {
                1 -> "年化综合融资成本："
                2 -> "年化综合融资成本："
                3 -> "年化综合融资成本："
                else -> "年化利率："
            }
            dialogBinding.rateText.text =
                "${title}${model.yearRateLow}%-${model.yearRateHigh}%"

            dialogBinding.applyButton.setOnClickListener {
                // Logs "马上领钱" with the product id before any routing.
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    mmkv.decodeString(
                        "ParentPage",
                        ""
                    ).toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "马上领钱",
                    "plat_name",
                    model.id.toString()
                )
                // When rejectQuantity is 0, the tap always opens a detail page. Otherwise it opens
                // one only when matchRuleType is 1, and every other case goes to openFormPage().
                if (rejectQuantity == 0) {
                    // A detached fragment opens nothing here, but the dialog still dismisses
                    // below.
                    if (this@HomeFragment.isAdded) {
                        // Open the detail page that matches the product's platform type
                        when (model.platformType) {
                            1, 2 -> {
                                Intent(
                                    this@HomeFragment.requireActivity(),
                                    OfflineDetailsAty::class.java
                                ).apply {
                                    this.putExtra("productId", model.id)
                                    this.putExtra("flag", 3)
                                    this.putExtra("where", "App首页")
                                }.let {
                                    startActivity(it)
                                }
                                // Unlike the credit card routes, ParentPage is written after each
                                // detail screen starts.
                                mmkv.encode("ParentPage", "线下产品详情页")
                            }

                            3, 8, 11 -> {
                                Intent(
                                    this@HomeFragment.requireActivity(),
                                    OnlineDetailsAty::class.java
                                ).apply {
                                    this.putExtra("productId", model.id)
                                    this.putExtra("flag", 3)
                                    this.putExtra("where", "App首页")
                                }.let {
                                    startActivity(it)
                                }
                                mmkv.encode("ParentPage", "线上产品详情页")
                            }

                            4, 9 -> {
                                Intent(
                                    this@HomeFragment.requireActivity(),
                                    ApiDetailsAty::class.java
                                ).apply {
                                    this.putExtra("productId", model.id)
                                    this.putExtra("flag", 3)
                                    this.putExtra("myFrom", "App首页")
                                }.let {
                                    startActivity(it)
                                }
                                mmkv.encode("ParentPage", "Api产品详情页")
                            }

                            5 -> {
                                queryProductDetails(model.id, 3, "App首页")
                            }
                        }
                    }

                } else {
                    // Outside rejectQuantity 0, only rule type 1 reaches the same platformType
                    // routing; every other rule type opens the form.
                    if (matchRuleType == 1) {
                        if (this@HomeFragment.isAdded) {
                            when (model.platformType) {
                                1, 2 -> {
                                    Intent(
                                        this@HomeFragment.requireActivity(),
                                        OfflineDetailsAty::class.java
                                    ).apply {
                                        this.putExtra("productId", model.id)
                                        this.putExtra("flag", 3)
                                        this.putExtra("where", "App首页")
                                    }.let {
                                        startActivity(it)
                                    }
                                    mmkv.encode("ParentPage", "线下产品详情页")
                                }

                                3, 8, 11 -> {
                                    Intent(
                                        this@HomeFragment.requireActivity(),
                                        OnlineDetailsAty::class.java
                                    ).apply {
                                        this.putExtra("productId", model.id)
                                        this.putExtra("flag", 3)
                                        this.putExtra("where", "App首页")
                                    }.let {
                                        startActivity(it)
                                    }
                                    mmkv.encode("ParentPage", "线上产品详情页")
                                }

                                4, 9 -> {
                                    Intent(
                                        this@HomeFragment.requireActivity(),
                                        ApiDetailsAty::class.java
                                    ).apply {
                                        this.putExtra("productId", model.id)
                                        this.putExtra("flag", 3)
                                        this.putExtra("myFrom", "App首页")
                                    }.let {
                                        startActivity(it)
                                    }
                                    mmkv.encode("ParentPage", "Api产品详情页")
                                }

                                5 -> {
                                    queryProductDetails(model.id, 3, "App首页")
                                }
                            }
                        }
                    } else {
                        openFormPage()
                    }
                }
                // This runs on every path, including openFormPage() and an unmatched platformType.
                dismiss()
            }

            // Both close controls behave the same: dismiss, log "关闭弹窗", then set ParentPage to the
            // popup's name.
            dialogBinding.closeButton.setOnClickListener {
                dismiss()
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    mmkv.decodeString(
                        "ParentPage",
                        ""
                    ).toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    model.id.toString()
                )
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }

            dialogBinding.closeIcon.setOnClickListener {
                dismiss()
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    mmkv.decodeString(
                        "ParentPage",
                        ""
                    ).toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    model.id.toString()
                )
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
        }
    }


    /**
     * Renders each otherBanner component as one row. Layout 1 shows one image with its title; any
     * other layout shows up to two side by side. Images arrive with ApiConfig.baseUrl already
     * joined in loadHomeConfig.
     */
    private inner class OtherBannerAdapter(private val context: Context): RecyclerView.Adapter<OtherBannerAdapter.OtherBannerViewHolder>() {
        private var items = ArrayList<OtherBannerBean>()

        /**
         * Keeps the caller's list and redraws every row.
         */
        fun setBanners(items: ArrayList<OtherBannerBean>) {
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * Holds the views of both layout variants; onBindViewHolder shows one and hides the other.
         */
        inner class OtherBannerViewHolder(itemBinding: ItemOtherBinding) : RecyclerView.ViewHolder(itemBinding.root) {

            val layoutOne = itemBinding.one
            val titleOne = itemBinding.oneTitle
            val imageOne = itemBinding.oneIv
            val layoutTwo = itemBinding.two
            val layoutTwoFirst = itemBinding.twoLl1
            val titleTwoFirst = itemBinding.twoTitle1
            val imageTwoFirst = itemBinding.twoIv1
            val layoutTwoSecond = itemBinding.twoLl2
            val titleTwoSecond = itemBinding.twoTitle2
            val imageTwoSecond = itemBinding.twoIv2

        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OtherBannerViewHolder {
            val itemHomeBinding = ItemOtherBinding.inflate(LayoutInflater.from(context), parent, false)
            return OtherBannerViewHolder(itemHomeBinding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: OtherBannerViewHolder, position: Int) {

            val bean: OtherBannerBean = items[position]
            // layout 1 hides the two-item container, so a recycled row never shows both.
            if(bean.layout == 1) { //一行一个
                holder.layoutOne.visibility = View.VISIBLE
                holder.layoutTwo.visibility = View.GONE

                // A null or empty item list leaves the chosen container visible with whatever it
                // showed before.
                if(bean.getComponentAttributes() != null && bean.getComponentAttributes()!!.size > 0) {
                    // The title hides when the name is empty, so a recycled row does not keep an
                    // old title.
                    if(!bean.getComponentAttributes()!![0].name.isNullOrEmpty()) {
                        holder.titleOne.visibility = View.VISIBLE
                        holder.titleOne.setText(bean.getComponentAttributes()!![0].name)
                    } else {
                        holder.titleOne.visibility = View.GONE
                    }

                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(bean.getComponentAttributes()!![0].image)
                            .error(R.drawable.iv_placeholder)
                            .into(holder.imageOne)
                    }
                    if (!isAdded) {
                        return
                    }
                    // Clicks are throttled, logged with the link, open LinkAty, then store the
                    // link as ParentPage.
                    if (!bean.getComponentAttributes()!![0].link.isNullOrEmpty()) {
                        holder.imageOne.setOnClickListener { view: View? ->
                            if (!isDoubleClick()) {
                                ToolUtils.reportEvent(
                                    context,
                                    mmkv,
                                    1,
                                    "App首页",
                                    "其他楼层",
                                    2,
                                    mmkv.decodeString("ParentPage", "").toString(),
                                    "e_o_home",
                                    "e_btn",
                                    "url",
                                    bean.getComponentAttributes()!![0].link,
                                    "",
                                    ""
                                )
                                val intent = Intent(requireActivity(), LinkAty::class.java)
                                intent.putExtra("url", bean.getComponentAttributes()!![0].link)
                                startActivity(intent)
                                mmkv.encode("ParentPage", bean.getComponentAttributes()!![0].link)
                            }
                        }
                    }
                }
            } else { //一行两个
                holder.layoutOne.visibility = View.GONE
                holder.layoutTwo.visibility = View.VISIBLE

                if(bean.getComponentAttributes() != null && bean.getComponentAttributes()!!.size > 0) {

                    // With exactly one item, the second slot becomes INVISIBLE rather than GONE,
                    // so it still takes its space and the row keeps its two-slot spacing.
                    if (bean.getComponentAttributes()!!.size == 1) {
                        holder.layoutTwoFirst.visibility = View.VISIBLE
                        holder.layoutTwoSecond.visibility = View.INVISIBLE

                        if(!bean.getComponentAttributes()!![0].name.isNullOrEmpty()) {
                            holder.titleTwoFirst.visibility = View.VISIBLE
                            holder.titleTwoFirst.setText(bean.getComponentAttributes()!![0].name)
                        } else {
                            holder.titleTwoFirst.visibility = View.GONE
                        }

                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(bean.getComponentAttributes()!![0].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.imageTwoFirst)
                        }
                        if (!isAdded) {
                            return
                        }
                        if (!bean.getComponentAttributes()!![0].link.isNullOrEmpty()) {
                            holder.imageTwoFirst.setOnClickListener { view: View? ->
                                if (!isDoubleClick()) {
                                    ToolUtils.reportEvent(
                                        context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "其他楼层",
                                        2,
                                        mmkv.decodeString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "url",
                                        bean.getComponentAttributes()!![0].link,
                                        "",
                                        ""
                                    )
                                    val intent = Intent(requireActivity(), LinkAty::class.java)
                                    intent.putExtra("url", bean.getComponentAttributes()!![0].link)
                                    startActivity(intent)
                                    mmkv.encode("ParentPage", bean.getComponentAttributes()!![0].link)
                                }
                            }
                        }

                    } else {
                        // With two or more items, only the first two are shown.
                        holder.layoutTwoFirst.visibility = View.VISIBLE
                        holder.layoutTwoSecond.visibility = View.VISIBLE

                        if(!bean.getComponentAttributes()!![0].name.isNullOrEmpty()) {
                            holder.titleTwoFirst.visibility = View.VISIBLE
                            holder.titleTwoFirst.setText(bean.getComponentAttributes()!![0].name)
                        } else {
                            holder.titleTwoFirst.visibility = View.GONE
                        }

                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(bean.getComponentAttributes()!![0].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.imageTwoFirst)
                        }
                        // The first slot's listener is set only while attached. The second slot
                        // checks isAdded again before its own listener.
                        if (isAdded) {
                            if (!bean.getComponentAttributes()!![0].link.isNullOrEmpty()) {
                                holder.imageTwoFirst.setOnClickListener { view: View? ->
                                    if (!isDoubleClick()) {
                                        ToolUtils.reportEvent(
                                            context,
                                            mmkv,
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            mmkv.decodeString("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            bean.getComponentAttributes()!![0].link,
                                            "",
                                            ""
                                        )
                                        val intent = Intent(requireActivity(), LinkAty::class.java)
                                        intent.putExtra("url", bean.getComponentAttributes()!![0].link)
                                        startActivity(intent)
                                        mmkv.encode("ParentPage", bean.getComponentAttributes()!![0].link)
                                    }
                                }
                            }
                        }

                        // The second slot's title hides when its name is empty, as for the first
                        // slot.
                        if(!bean.getComponentAttributes()!![1].name.isNullOrEmpty()) {
                            holder.titleTwoSecond.visibility = View.VISIBLE
                            holder.titleTwoSecond.setText(bean.getComponentAttributes()!![1].name)
                        } else {
                            holder.titleTwoSecond.visibility = View.GONE
                        }

                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(bean.getComponentAttributes()!![1].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.imageTwoSecond)
                        }
                        if (!isAdded) {
                            return
                        }
                        if (!bean.getComponentAttributes()!![1].link.isNullOrEmpty()) {
                            holder.imageTwoSecond.setOnClickListener { view: View? ->
                                if (!isDoubleClick()) {
                                    ToolUtils.reportEvent(
                                        context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "其他楼层",
                                        2,
                                        mmkv.decodeString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "url",
                                        bean.getComponentAttributes()!![1].link,
                                        "",
                                        ""
                                    )
                                    val intent = Intent(requireActivity(), LinkAty::class.java)
                                    intent.putExtra("url", bean.getComponentAttributes()!![1].link)
                                    startActivity(intent)
                                    mmkv.encode("ParentPage", bean.getComponentAttributes()!![1].link)
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    private var bannerIndex21 = 0

    /**
     * Binds productsList with one product per row. Online types use one layout, and every other
     * type uses the offline one. Each row's button and whole item share the same click routing.
     */
    private inner class ProductListAdapter(private val context: Context) :
        RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {
        private var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()

        /**
         * Keeps the caller's list and redraws every row.
         */
        fun setProducts(list: ArrayList<OnlineProductsBean.DetailsModel>) {
            this.products = list
            notifyDataSetChanged()
        }

        /**
         * Exposes the binding's views through getters, so onBindViewHolder never touches the
         * binding directly.
         */
        inner class ProductViewHolder(private val binding: ItemHomeProductsOneBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun allLayout(): LinearLayout {
                return binding.all
            }

            fun logo(): ImageView {
                return binding.logo
            }

            fun name(): TextView {
                return binding.name
            }

            fun applyButton(): TextView {
                return binding.apply
            }

            fun onlineQuota(): TextView {
                return binding.onlineQuota
            }

            fun onlineRate(): TextView {
                return binding.onlineRate
            }

            fun onlineTime(): TextView {
                return binding.onlineTime
            }

            fun offlineLayout(): LinearLayout {
                return binding.offline
            }

            fun offlineQuota(): TextView {
                return binding.offlineQuota
            }

            fun offlineTime(): TextView {
                return binding.offlineTime
            }

            fun offlineRate(): TextView {
                return binding.offlineRate
            }

            fun onlineLayout(): LinearLayout {
                return binding.online
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            return ProductViewHolder(
                ItemHomeProductsOneBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val item = products[position]
            // The logo loads only while attached and the host activity is alive, with 5 dp rounded
            // corners.
            if (this@HomeFragment.isAdded && !ToolUtils
                    .isFragmentActivityDestroyed(this@HomeFragment.requireActivity())
            ) {
                Glide.with(context).load(ApiConfig.baseUrl + item.logo)
                    .error(R.drawable.iv_placeholder).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.dpToPxInt(
                                    this@HomeFragment.requireActivity(), 5
                                )
                            )
                        )
                    ).into(holder.logo())
            }
            holder.name().text = item.name
            // Platform types 3, 4, 8 and 9 use the online layout, all others the offline one
            if (item.platformType == 3 || item.platformType == 4 || item.platformType == 8 || item.platformType == 9) {
                try {
                    holder.onlineLayout().visibility = View.VISIBLE
                    holder.offlineLayout().visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                holder.onlineQuota().text = item.quotaMin.toString() + "-" + item.quotaMax + "万"
                holder.onlineRate().text = item.yearRateLow.toString() + "%-" + item.yearRateHigh + "%"
                // Null or empty monthIds shows "12", and one entry shows as given. Several entries
                // show "min - max"; "12,6" gives "6 - 12".
                if (item.monthIds == null || item.monthIds!!.length == 0) {
                    holder.onlineTime().text = "12"
                } else {
                    val split: List<String> = item.monthIds!!.split(",")
                    holder.onlineTime().text = if ((split.size == 1)) {
                        split[0]
                    } else {
                        val arrayList: ArrayList<Int> = ArrayList()
                        for (str: String in split) {
                            arrayList.add(str.toInt())
                        }
                        val sorted: List<Int> = arrayList.sorted()
                        sorted.first().toString() + " - " + sorted.last()
                    }
                }
                holder.applyButton().setOnClickListener { view: View? ->
                    if (isDoubleClick()) {
                        return@setOnClickListener
                    }
                    ToolUtils.reportEvent(
                        this@ProductListAdapter.context,
                        this@HomeFragment.mmkv,
                        1,
                        "App首页",
                        "产品列表",
                        2,
                        this@HomeFragment.mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_home",
                        "e_plat",
                        "plat_name",
                        item.id.toString(),
                        "",
                        ""
                    )
                    // rejectQuantity 0, or matchRuleType 1, opens a detail page. Types 3, 8 and 11
                    // open OnlineDetailsAty with "where". The other online type, 4 or 9, opens
                    // ApiDetailsAty with "myFrom". Any other state opens the form.
                    if (rejectQuantity == 0) {
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else if (matchRuleType == 1) {
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else {
                        openFormPage()
                    }
                }
                // Tapping the whole row routes exactly like the apply button.
                holder.allLayout().setOnClickListener { view: View? ->
                    if (isDoubleClick()) {
                        return@setOnClickListener
                    }
                    ToolUtils.reportEvent(
                        this@ProductListAdapter.context,
                        this@HomeFragment.mmkv,
                        1,
                        "App首页",
                        "产品列表",
                        2,
                        this@HomeFragment.mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_home",
                        "e_plat",
                        "plat_name",
                        item.id.toString(),
                        "",
                        ""
                    )
                    if (rejectQuantity == 0) {
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else if (matchRuleType == 1) {
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                this@HomeFragment.mmkv.encode(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else {
                        openFormPage()
                    }
                }
                // Ends the online case, so the offline binding below runs only for other types.
                return
            }
            try {
                holder.onlineLayout().visibility = View.GONE
                holder.offlineLayout().visibility = View.VISIBLE
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            holder.offlineQuota().text = item.quotaMin.toString() + "-" + item.quotaMax + "万"
            // Offline rows prefix "借款周期" and end with 月. Example: "3,12" gives "借款周期 3 - 12月", and
            // null or empty gives "借款周期 12月".
            if (item.monthIds == null || item.monthIds!!.length == 0) {
                holder.offlineTime().text = "借款周期 12月"
            } else {
                val split: List<String> = item.monthIds!!.split(",")
                holder.offlineTime().text = if (split.size == 1) {
                    "借款周期 " + split[0] + "月"
                } else {
                    val arrayList: ArrayList<Int> = ArrayList()
                    for (str: String in split) {
                        arrayList.add(str.toInt())
                    }
                    val sorted: List<Int> = arrayList.sorted()
                    "借款周期 " + sorted.first() + " - " + sorted.last() + "月"
                }
            }
            // The offline rate has the "年化利率" prefix, while the online one shows only the range.
            holder.offlineRate().text =
                "年化利率" + item.yearRateLow + "%-" + item.yearRateHigh + "%"
            holder.applyButton().setOnClickListener { view: View? ->
                if (isDoubleClick()) {
                    return@setOnClickListener
                }
                ToolUtils.reportEvent(
                    this@ProductListAdapter.context,
                    this@HomeFragment.mmkv,
                    1,
                    "App首页",
                    "产品列表",
                    2,
                    this@HomeFragment.mmkv.decodeString("ParentPage", "").toString(),
                    "e_o_home",
                    "e_plat",
                    "plat_name",
                    item.id.toString(),
                    "",
                    ""
                )
                if (rejectQuantity == 0) {
                    if (this@HomeFragment.isAdded) {
                        // Offline rows send type 5 through queryProductDetails and open
                        // OfflineDetailsAty with flag 1 for every other type.
                        if (item.platformType == 5) {
                            queryProductDetails(item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            this@HomeFragment.mmkv.encode("ParentPage", "线下产品详情页")
                        }
                    }
                } else if (matchRuleType == 1) {
                    if (this@HomeFragment.isAdded) {
                        if (item.platformType == 5) {
                            queryProductDetails(item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            this@HomeFragment.mmkv.encode("ParentPage", "线下产品详情页")
                        }
                    }
                } else {
                    openFormPage()
                }
            }
            // Tapping the whole offline row routes like its apply button.
            holder.allLayout().setOnClickListener { view: View? ->
                if (isDoubleClick()) {
                    return@setOnClickListener
                }
                ToolUtils.reportEvent(
                    context,
                    this@HomeFragment.mmkv,
                    1,
                    "App首页",
                    "产品列表",
                    2,
                    this@HomeFragment.mmkv.decodeString("ParentPage", "").toString(),
                    "e_o_home",
                    "e_plat",
                    "plat_name",
                    item.id.toString(),
                    "",
                    ""
                )
                if (rejectQuantity == 0) {
                    if (this@HomeFragment.isAdded) {
                        if (item.platformType == 5) {
                            queryProductDetails(item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            this@HomeFragment.mmkv.encode("ParentPage", "线下产品详情页")
                        }
                    }
                } else if (matchRuleType == 1) {
                    if (this@HomeFragment.isAdded) {
                        if (item.platformType == 5) {
                            queryProductDetails(item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            this@HomeFragment.mmkv.encode("ParentPage", "线下产品详情页")
                        }
                    }
                } else {
                    openFormPage()
                }
            }
        }

        override fun getItemCount(): Int {
            return products.size
        }
    }


    // 点击进入 列表页 适配器
    inner class ProductGridAdapter(val context: Context) : BaseAdapter() {
        /**
         * Backs productsGrid. Types 3, 4, 8 and 9 click through openOnlineFromGrid, and every
         * other type through openOfflineFromGrid.
         */
        private var products = ArrayList<OnlineProductsBean.DetailsModel>()

        // 1. 绑定数据的方法
        fun setProducts(products: ArrayList<OnlineProductsBean.DetailsModel>) {
            // Keeps the caller's list and redraws every cell.
            this.products = products
            notifyDataSetChanged() // 刷新界面
        }

        // 2. 必须实现的：获取列表总数
        override fun getCount(): Int {
            return products.size
        }

        // 3. 必须实现的：获取某一项的数据
        override fun getItem(position: Int): OnlineProductsBean.DetailsModel {
            return products[position]
        }

        // 4. 必须实现的：获取某一项的 ID
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        // 5. 必须实现的：设置每一行长什么样 (使用 ViewBinding)
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val binding: ItemHomeProductsTwoBinding
            val view: View

            if (convertView == null) {
                // 如果没有缓存，就用 ViewBinding 打气
                binding = ItemHomeProductsTwoBinding.inflate(LayoutInflater.from(context), parent, false)
                view = binding.root
                // 将 binding 存进 tag，方便下次复用
                view.tag = binding
            } else {
                // 如果有缓存，直接拿出来复用
                view = convertView
                binding = view.tag as ItemHomeProductsTwoBinding
            }

            // 下面开始赋值
            val model = products[position]

            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.baseUrl + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.dpToPxInt(
                                    requireActivity(),
                                    5
                                )
                            )
                        )
                    ).into(binding.logo)
            }

            binding.name.text = model.name
            // Quota and rate are shown as given, e.g. "1-20万" and "7.2%-24%".
            binding.quota.text = "${model.quotaMin}-${model.quotaMax}万"
            binding.rate.text = "${model.yearRateLow}%-${model.yearRateHigh}%"

            // takeIf turns an empty string into null, so null and empty both fall to the default
            // "12".
            val monthIds = model.monthIds?.takeIf { it.isNotEmpty() }
            if (monthIds != null) {
                val arr = monthIds.split(",")
                binding.time.text = if (arr.size == 1) {
                    arr[0]
                } else {
                    // Several entries show "min - max"; "24,12" gives "12 - 24". An entry that is
                    // not a plain integer makes toInt throw.
                    val sortedList = arr.map { it.toInt() }.sorted()
                    "${sortedList.first()} - ${sortedList.last()}"
                }
            } else {
                binding.time.text = "12"
            }

            // 点击事件
            if (model.platformType == 3 || model.platformType == 4 || model.platformType == 8 || model.platformType == 9) {
                // The listener is set on every bind, so a recycled cell always routes by its
                // current product's type.
                binding.itemLayout.setOnClickListener {
                    openOnlineFromGrid(this@HomeFragment, this, model, it)
                }
            } else {
                binding.itemLayout.setOnClickListener {
                    openOfflineFromGrid(this@HomeFragment, this, model, it)
                }
            }
            return view
        }
    }
    /**
     * Grid click for offline products: throttled, logged as "产品列表", then routed. Type 5 uses
     * queryProductDetails; any other type opens OfflineDetailsAty with flag 1.
     */
    private fun openOfflineFromGrid(fragment: HomeFragment, adapter: ProductGridAdapter, model: OnlineProductsBean.DetailsModel, view: View) {
        // 抗抖动
        if (fragment.isDoubleClick()) return
        // 上报埋点
        ToolUtils.reportEvent(
            adapter.context, fragment.getMmkv(), 1,
            "App首页", "产品列表", 2, fragment.getMmkv().decodeString("ParentPage", "").toString(),
            "e_o_home", "e_plat",
            "plat_name", model.id.toString(), "", ""
        )
        // rejectQuantity is checked first. matchRuleType only matters when it is not 0,
        // and if neither matches, openForm runs instead of any detail screen.
        when {
            fragment.rejectQuantity == 0 -> {
                if (fragment.isAdded) {
                    if (model.platformType == 5) {
                        fragment.queryProductDetails(model.id, 1, "App首页")
                    } else {
                        val intent = Intent(fragment.requireActivity(), OfflineDetailsAty::class.java)
                        intent.putExtra("productId", model.id)
                        intent.putExtra("where", "App首页")
                        intent.putExtra("flag", 1)
                        fragment.startActivity(intent)
                        fragment.getMmkv().encode("ParentPage", "线下产品详情页")
                    }
                }
            }
            fragment.matchRuleType == 1 -> {
                if (fragment.isAdded) {
                    if (model.platformType == 5) {
                        fragment.queryProductDetails(model.id, 1, "App首页")
                    } else {
                        val intent = Intent(fragment.requireActivity(), OfflineDetailsAty::class.java)
                        intent.putExtra("productId", model.id)
                        intent.putExtra("where", "App首页")
                        intent.putExtra("flag", 1)
                        fragment.startActivity(intent)
                        fragment.getMmkv().encode("ParentPage", "线下产品详情页")
                    }
                }
            }
            else -> {
                fragment.openFormPage()
            }
        }
    }
    /**
     * Grid click for online products, routed like openOfflineFromGrid by rejectQuantity and then
     * matchRuleType. Types 3, 8 and 11 open OnlineDetailsAty; 4 and 9 open ApiDetailsAty with
     * "myFrom".
     */
    private fun openOnlineFromGrid(fragment: HomeFragment, adapter: ProductGridAdapter, model: OnlineProductsBean.DetailsModel, view: View) {
        // 抗抖动
        if (fragment.isDoubleClick()) return
        // 上报埋点
        ToolUtils.reportEvent(
            adapter.context, fragment.getMmkv(), 1,
            "App首页", "产品列表", 2, fragment.getMmkv().decodeString("ParentPage", "").toString(),
            "e_o_home", "e_plat",
            "plat_name", model.id.toString(), "", ""
        )
        when {
            fragment.rejectQuantity == 0 -> {
                if (fragment.isAdded) {
                    val intent = Intent()
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    // The other online types reaching this handler, 4 and 9, take the
                    // ApiDetailsAty branch.
                    if (model.platformType == 3 || model.platformType == 8 || model.platformType == 11) {
                        intent.putExtra("where", "App首页")
                        intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                        fragment.getMmkv().encode("ParentPage", "线上产品详情页")
                    } else {
                        intent.putExtra("myFrom", "App首页")
                        intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                        fragment.getMmkv().encode("ParentPage", "Api产品详情页")
                    }
                    fragment.startActivity(intent)
                }
            }
            fragment.matchRuleType == 1 -> {
                if (fragment.isAdded) {
                    val intent = Intent()
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    if (model.platformType == 3 || model.platformType == 8 || model.platformType == 11) {
                        intent.putExtra("where", "App首页")
                        intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                        fragment.getMmkv().encode("ParentPage", "线上产品详情页")
                    } else {
                        intent.putExtra("myFrom", "App首页")
                        intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                        fragment.getMmkv().encode("ParentPage", "Api产品详情页")
                    }
                    fragment.startActivity(intent)
                }
            }
            else -> {
                fragment.openFormPage()
            }
        }
    }

    //首页 - BANNER适配器
    inner class GridBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner
        }

        /**
         * Binds one category page of the recommend banner with 5 dp rounded corners. The image
         * string already includes ApiConfig.baseUrl.
         */
        override fun bindData(holder: BaseViewHolder<LoopBannerBean>?, bean: LoopBannerBean?, position: Int, pageSize: Int) {
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment)
                    .load(bean?.image)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.dpToPxInt(
                                    requireActivity(),
                                    5
                                )
                            )
                        )
                    )
                    .into(binding.bannerImage)
            }
        }
    }

    //首页 - 推荐产品 - 适配器
    inner class RecommendAdapter(val context: Context) :
        RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {

        /**
         * Backs apiList and is filled from the product-list reply, cut to showQuantity.
         */
        private var products = ArrayList<OnlineProductsBean.DetailsModel>()

        // 更新数据的方法，然后刷新 RecyclerView
        fun setProducts(products: ArrayList<OnlineProductsBean.DetailsModel>) {
            // Keeps the caller's list and redraws every row.
            this.products = products
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
            // 加载 ViewBinding 并返回 RecommendViewHolder
            val binding = ItemRecommendProductBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return RecommendViewHolder(binding)
        }

        // --- Kotlin 内部 ViewHolder，利用 ViewBinding 注入控件 ---
        inner class RecommendViewHolder(itemBinding: ItemRecommendProductBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val allLayout: RelativeLayout = itemBinding.all
            val logo: ImageView = itemBinding.logo
            val name: TextView = itemBinding.name
            val offer: TextView = itemBinding.offer
            val onlineQuota: TextView = itemBinding.onlineQuota
            val onlineRate: TextView = itemBinding.onlineRate
            val onlineTime: TextView = itemBinding.onlineTime
            val applyButton: TextView = itemBinding.apply
        }
        // --------------------------------------------------

        override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
            val model = products[position]

            // 赋值
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.baseUrl + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.dpToPxInt(
                                    requireActivity(),
                                    5
                                )
                            )
                        )
                    )
                    .into(holder.logo)
            }
            holder.name.text = model.name
            // isRisk 1 shows the provider line. Any other value hides it, so recycled rows do not
            // keep it.
            when(model.isRisk()) {
                1 -> {
                    holder.offer.visibility = View.VISIBLE
                    holder.offer.text = "该产品由${model.name}提供"
                }
                else -> {
                    holder.offer.visibility = View.GONE
                }
            }
            holder.onlineQuota.text = "${model.quotaMin}-${model.quotaMax}万"
            // The rate line carries the "年化利率：" prefix followed by the range as given.
            holder.onlineRate.text = "年化利率：${model.yearRateLow}%-${model.yearRateHigh}%"

            // Null or empty monthIds shows "可分12期", and one entry "6" shows "可分6期". Several
            // entries show the range; "3,12" gives "可分3-12期".
            val monthIds = model.monthIds?.takeIf { it.isNotEmpty() }
            if (monthIds != null) {
                val arr = model.monthIds!!.split(",")
                holder.onlineTime.text = if (arr.size == 1) {
                    "可分${arr[0]}期"
                } else {
                    val sortedList = arr.map { it.toInt() }.sorted()
                    "可分${sortedList.first()}-${sortedList.last()}期"
                }
            } else {
                holder.onlineTime.text = "可分12期"
            }
            // The row and its apply button both log "今日推荐" with the 1-based position and route by
            // platformType the same way.
            holder.allLayout.setOnClickListener { openRecommendItem(this@HomeFragment, this,
                position, model, it)}
            holder.applyButton.setOnClickListener {
                openRecommendApply(this@HomeFragment, this, position, model, it)}
        }

        // 告诉 RecyclerView 总共有几条数据
        override fun getItemCount(): Int {
            return products.size
        }
    }
    /**
     * Throttled and logged, then routed only while attached: 1 and 2 offline, 3, 8 and 11 online,
     * 4 and 9 ApiDetailsAty, 5 queryProductDetails, all with flag 1. Other types are logged and
     * open nothing.
     */
    private fun openRecommendItem(fragment: HomeFragment, adapter: RecommendAdapter, position: Int, model: OnlineProductsBean.DetailsModel, view: View) {
        // 埋点
        if (fragment.isDoubleClick()) return
        ToolUtils.reportEvent(
            adapter.context, fragment.getMmkv(), 1, "App首页", "今日推荐${position + 1}", 2,
            fragment.getMmkv().decodeString("ParentPage", "").toString(),
            "e_o_home", "e_cash_loan",
            "plat_name", model.id.toString(), "", ""
        )
        if (fragment.isAdded) {
            when (model.platformType) {
                1, 2 -> {
                    // 线下平台
                    val intent = Intent(fragment.requireActivity(), OfflineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    fragment.startActivity(intent)
                    fragment.getMmkv().encode("ParentPage", "线下产品详情页")
                }
                3, 8, 11 -> {
                    // 线上平台 跳产品详情页
                    val intent = Intent(fragment.requireActivity(), OnlineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    fragment.startActivity(intent)
                    fragment.getMmkv().encode("ParentPage", "线上产品详情页")
                }
                4, 9 -> {
                    val intent = Intent(fragment.requireActivity(), ApiDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    // ApiDetailsAty receives its origin under "where" here, while the other routes
                    // to it use "myFrom".
                    intent.putExtra("where", "App首页")
                    fragment.startActivity(intent)
                    fragment.getMmkv().encode("ParentPage", "Api产品详情页")
                }
                5 -> {
                    fragment.queryProductDetails(model.id, 1, "App首页")
                }
            }
        }
    }

    /**
     * Uses the same routes as openRecommendItem. Only the order of the cases differs, which does
     * not change the outcome.
     */
    private fun openRecommendApply(fragment: HomeFragment, adapter: RecommendAdapter, position: Int, model: OnlineProductsBean.DetailsModel, view: View) {
        // 埋点
        if (fragment.isDoubleClick()) return
        ToolUtils.reportEvent(
            adapter.context, fragment.getMmkv(), 1, "App首页", "今日推荐${position + 1}", 2,
            fragment.getMmkv().decodeString("ParentPage", "").toString(),
            "e_o_home", "e_cash_loan",
            "plat_name", model.id.toString(), "", ""
        )

        if (fragment.isAdded) {
            when (model.platformType) {
                3, 8, 11 -> {
                    // 线上平台 跳产品详情页
                    val intent = Intent(fragment.requireActivity(), OnlineDetailsAty::class.java) // 线上产品详情
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    fragment.startActivity(intent)
                    fragment.getMmkv().encode("ParentPage", "线上产品详情页")
                }
                1, 2 -> {
                    // 线下平台
                    val intent = Intent(fragment.requireActivity(), OfflineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    fragment.startActivity(intent)
                    fragment.getMmkv().encode("ParentPage", "线下产品详情页")
                }
                4, 9 -> {
                    val intent = Intent(fragment.requireActivity(), ApiDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    fragment.startActivity(intent)
                    fragment.getMmkv().encode("ParentPage", "Api产品详情页")
                }
                5 -> {
                    fragment.queryProductDetails(model.id, 1, "App首页")
                }
            }
        }
    }


    private var type: String = "1"
    private var content = ""
    private val urlList: ArrayList<MyAgreementsBean?> = ArrayList()
    private var urlTitle = ""
    private val tempUrlList: ArrayList<MyAgreementsBean?> = ArrayList()


    /**
     * Full-screen popup for the first product of the "popup" engineMatch reply. It binds like
     * ProductDetailDialog but with its own view names, and its confirm button routes with flag 3.
     */
    inner class ProductDetailDialog2 constructor(context: Context, private val model: OnlineProductsBean.DetailsModel) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var binding: DialogProductDetailBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogProductDetailBinding.inflate(layoutInflater)
            setContentView(binding.root)
            //沉浸式
            ImmersionBar.with(requireActivity(), this) //沉浸式状态栏
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init()
            // Takes the full display size, with gravity TOP and the TopDialog animation, as in
            // ProductDetailDialog.
            val window = this.window
            val layoutParams = window!!.attributes
            val displayMetrics = context.resources.displayMetrics
            layoutParams.width = displayMetrics.widthPixels
            layoutParams.height = displayMetrics.heightPixels
            window.attributes = layoutParams
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            // Uses the font loaded in initViews, which must have run while attached.
            binding.amountText.setTypeface(myTypeface)
            // quotaMax must not be null. It goes through Float, so "2" shows 20000.
            val quotaMax = model.quotaMax!!
            val amount = quotaMax.toFloat() * 10000
            val i = amount.toInt()
            binding.amountText.text = i.toString()
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(context)
                            .load(ApiConfig.baseUrl + model.logo)
                            .error(R.drawable.iv_placeholder)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                            .into(binding.logoImage)
                }
            }

            binding.nameText.text = model.name

            // isRisk 1 shows the provider line with the product name; other values hide it.
            if (model.isRisk() == 1) {
                binding.riskText.visibility = View.VISIBLE
                binding.riskText.text = "该产品由${model.name}提供"
            } else {
                binding.riskText.visibility = View.GONE
            }

            // The range shows quotaMin and quotaMax as given with 万.
            binding.quotaText.text = (model.quotaMin.toString() + "-" + model.quotaMax + "万")

            // Only the largest term is shown. Example: "6,24,12" gives "贷款期限：24期", and null or
            // empty gives 12.
            if (model.monthIds != null && model.monthIds!!.isNotEmpty()){
                val split = model.monthIds!!.split(",")
                    if (split.size == 1 ){
                        binding.monthsText.text =  "贷款期限：${split[0]}期"
                    }else{
                        val mutableListOf: MutableList<Int> = mutableListOf()
                        for (month in split) {
                            mutableListOf += month.toInt()
                        }
                        val maxOf = mutableListOf.sorted().last()
                        binding.monthsText.text = "贷款期限：${maxOf}期"
                    }
            }else{
                binding.monthsText.text = "贷款期限：12期"
            }

            // pageType 1 to 3 share one label. Any other value, including null, uses "年化利率：".
            val rateLabel = when (model.pageType) {
                1 -> "年化综合融资成本："
                2 -> "年化综合融资成本："
                3 -> "年化综合融资成本："
                else -> "年化利率："
            }
            val s = rateLabel + this.model.yearRateLow+"%-" + this.model.yearRateHigh+"%"
            binding.rateText.text = s
            // The confirm click is not throttled. It logs "马上领钱" with the product id before
            // routing.
            binding.confirmButton.setOnClickListener { view ->
                ToolUtils.reportEvent(context,
                        mmkv,
                    1, "App首页", "首页下拉弹窗",
                    2,
                    mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_home_1", "e_btn",
                        "btn_name", "马上领钱",
                        "plat_name", model.id.toString())
                // rejectQuantity == 0 is tested before matchRuleType == 1. Both branches route by
                // platformType the same way, and anything else opens the form instead. A
                // platformType outside the listed cases opens nothing, but the dialog still
                // dismisses.
                when {
                    rejectQuantity == 0 -> {
                        if (isAdded) {
                            when (model.platformType) {
// 线下
                                1, 2 -> {
                                    startActivity(Intent(requireActivity(), OfflineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "线下产品详情页")
                                }
// 线上
                                3, 8, 11 -> {
                                    startActivity(Intent(requireActivity(), OnlineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "线上产品详情页")
                                }
                                5 -> {
                                    queryProductDetails(model.id, 3,"App首页")
                                }
// API
                                4, 9 -> {
                                    startActivity(Intent(requireActivity(), ApiDetailsAty::class.java).apply {
                                        putExtra("productId", this@ProductDetailDialog2.model.id)
                                        putExtra("flag", 3)
                                        putExtra("myFrom", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "Api产品详情页")
                                }
                            }
                        }
                    }
                    matchRuleType == 1 -> {
                        if (isAdded) {
                            when (model.platformType) {
// 线下
                                1, 2 -> {
                                    startActivity(Intent(requireActivity(), OfflineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "线下产品详情页")
                                }
// 线上
                                3, 8, 11 -> {
                                    startActivity(Intent(requireActivity(), OnlineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "线上产品详情页")
                                }
                                5 -> {
                                    queryProductDetails(model.id, 3,"App首页")
                                }
// API
                                4, 9 -> {
                                    startActivity(Intent(requireActivity(), ApiDetailsAty::class.java).apply {
                                        putExtra("productId", this@ProductDetailDialog2.model.id)
                                        putExtra("flag", 3)
                                        putExtra("myFrom", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "Api产品详情页")
                                }
                            }
                        }
                    }
                    else -> {
                        openFormPage()
                    }
                }
                // Every confirm path ends here, so the dialog closes after navigation, after
                // reportEventDetail or after openFormPage().
                dismiss()
            }
            // 关闭
            binding.closeButton.setOnClickListener { view: View? ->
                dismiss()
                // Both close controls dismiss before logging, then set ParentPage to the popup's
                // name.
                ToolUtils.reportEvent(context,
                        mmkv,
                    1, "App首页", "首页下拉弹窗",
                    2,
                    mmkv.decodeString("ParentPage", "").toString(),
                    "e_o_home_1", "e_btn",
                    "btn_name", "关闭弹窗",
                    "plat_name", model.id.toString())
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
            // 关闭
            binding.closeIcon.setOnClickListener { view: View? ->
                dismiss()
                ToolUtils.reportEvent(context,
                        mmkv,
                    1, "App首页", "首页下拉弹窗",
                    2,
                    mmkv.decodeString("ParentPage", "").toString(),
                    "e_o_home_1", "e_btn",
                    "btn_name", "关闭弹窗",
                    "plat_name", model.id.toString())
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
        }

    }

    /**
     * Full-screen dialog with no product attached. The amount is fixed, and applying always goes
     * to openFormPage().
     */
    inner class CreditApplyDialog constructor(context: Context) : Dialog(context, R.style.DialogTransparent) {
        /**
         * Inflated in onCreate; its views get the fixed amount, the three buttons and the optional
         * image.
         */
        private lateinit var binding: DialogCreditApplyBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogCreditApplyBinding.inflate(layoutInflater)
            setContentView(binding.root)
            //沉浸式
            ImmersionBar.with(requireActivity(), this) //沉浸式状态栏
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init()
            val window = this.window
            val layoutParams = window!!.attributes
            val displayMetrics = context.resources.displayMetrics
            layoutParams.width = displayMetrics.widthPixels
            layoutParams.height = displayMetrics.heightPixels
            window.attributes = layoutParams
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)
            binding.amountText.setTypeface(myTypeface)
            // The amount is a fixed text and is not read from any product.
            binding.amountText.text = "200000"
            // 立即申请额度
            binding.applyButton.setOnClickListener { view: View? ->
                ToolUtils.reportEvent(context, mmkv, 1, "App首页", "首页下拉弹窗", 2, mmkv.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "立即申请额度", "", "")
                // Logs "立即申请额度", opens the form, then dismisses, so the form opens even though the
                // dialog closes right after.
                openFormPage()
                dismiss()
            }
            // 关闭
            binding.closeButton.setOnClickListener { view: View? ->
                dismiss()
                ToolUtils.reportEvent(context, mmkv, 1, "App首页", "首页下拉弹窗", 2, mmkv.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "", "")
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
            // 关闭
            binding.closeIcon.setOnClickListener { view: View? ->
                dismiss()
                ToolUtils.reportEvent(context, mmkv, 1, "App首页", "首页下拉弹窗", 2, mmkv.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "", "")
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
            // 设置图片
            if (popupImageUrl.isNullOrEmpty()) {
                binding.imageView.visibility = View.GONE
            } else {
                // The image view shows whenever popupImageUrl is set, even if the host activity is
                // gone and no load starts.
                binding.imageView.visibility = View.VISIBLE
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(this@HomeFragment)
                        .load(popupImageUrl)
                        .error(R.mipmap.iv_steps)
                        .into(binding.imageView)
                }
            }
        }
    }

    var extraValue = ""

    /**
     * Shown when the location text is tapped while Location is false. Its confirm opens the app's
     * permission settings through XXPermissions.
     */
    private inner class PermissionDialog(private val context: Context) :
        Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: PermissionDialogBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = PermissionDialogBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)

            // Set to 80% of screen width and centered, like the other small dialogs.
            val window = this.window!!
            val params = window.attributes
            params.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = params
            window.setGravity(Gravity.CENTER)

            // 设置内容
            dialogBinding.messageText.text = "权限被拒绝，是否手动设置打开权限？"

            // 设置按钮文字
            dialogBinding.cancelButton.text = "取消"
            dialogBinding.confirmButton.text = "确定"

            dialogBinding.cancelButton.setOnClickListener {
                dismiss()
            }

            // Confirm dismisses, then opens the settings page for both location permissions;
            // LocationCheckListener receives the outcome. If that call throws, Location is stored
            // false and the failure text is shown.
            dialogBinding.confirmButton.setOnClickListener {
                dismiss()
                try {
                    val permissions = ArrayList<String>()
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    XXPermissions.startPermissionActivity(this@HomeFragment, permissions, LocationCheckListener(this@HomeFragment))
                } catch (e: Exception) {
                    mmkv.encode("Location", false)
                    getBinding()?.locationText?.text = "定位失败"
                }
            }
        }
    }

    // Static entry points for the listener classes beside this file.
    companion object {
        /**
         * Each accessor reads or calls a private member of the given fragment, which a companion
         * inside the class is allowed to reach.
         */
        fun getMmkv(fragment: HomeFragment): MMKV = fragment.mmkv
        fun getBinding(fragment: HomeFragment): FragmentHomeBinding? = fragment.binding
        fun getPopupSupport(fragment: HomeFragment): Int = fragment.popupSupport
        fun uploadLocation(fragment: HomeFragment, province: String, city: String) = fragment.uploadLocation(province, city)
        /**
         * Exposes the private Int overload of requestSmartMatch.
         */
        fun requestSmartMatch(fragment: HomeFragment, showPosition: Int, attributes: ArrayList<HomePageRenderBean.Attributes>?) =
            fragment.requestSmartMatch(showPosition, attributes)
        /**
         * Gives callers bindComponentViews under the name renderComponent, with the same
         * arguments.
         */
        fun renderComponent(fragment: HomeFragment, renderBean: HomePageRenderBean, smartMatchBean: UserSmartMatchBean, index: Int) =
            fragment.bindComponentViews(renderBean, smartMatchBean, index)
        /**
         * These return the fragment's own lists, which onNavigationClick clears and refills in
         * place.
         */
        fun getAgreementList(fragment: HomeFragment) = fragment.agreementList
        fun getRecommendList(fragment: HomeFragment) = fragment.recommendList
        fun getOfflineList(fragment: HomeFragment) = fragment.pendingList
        /**
         * These return the strings as stored by the last navigation click, including "null" when
         * the source was null.
         */
        fun getRecommendBottomTips(fragment: HomeFragment) = fragment.recommendBottomTips
        fun getRecommendJumpTips(fragment: HomeFragment) = fragment.recommendJumpTips
        fun getRecommendApiImage(fragment: HomeFragment) = fragment.recommendApiImage
    }
}
