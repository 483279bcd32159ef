/*
 * Drives a loan app's home screen. initView wires up location, two banners, the product adapters
 * and a spinning loader, then starts the version check and the user-info query. Two network paths
 * fill the page: renderHomePage decrypts a module config and walks its components by componentKey,
 * and requestSmartMatch(showPosition, ...) decrypts a rule match and dispatches on positions 1, 2,
 * 6 and 7. The other requestSmartMatch asks the match engine for products and routes them by
 * sourchPage. Fields such as currentPage, loadState, bannerList and the ParentPage store key are
 * shared by these callbacks and by the inner adapters and dialogs, which open details pages chosen
 * by platformType.
 */
package com.tallelia.loan.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.tallelia.loan.MainActivity
import com.tallelia.loan.R
import com.tallelia.loan.activity.FormUrlAty
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.ProgressQueryNewAty
import com.tallelia.loan.activity.VerifiedAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.activity.rejection.ApprovalStatusAty
import com.tallelia.loan.activity.rejection.LoanAty
import com.tallelia.loan.activity.rejection.RefuseAty
import com.tallelia.loan.activity.rejection.ReviewingAty
import com.tallelia.loan.activity.withdraw.LeadToFormAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.ApplicationStatusBean
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.bean.OtherBannerBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.bean.VersionBean
import com.tallelia.loan.databinding.DialogHaveProductBinding
import com.tallelia.loan.databinding.DialogLocationBinding
import com.tallelia.loan.databinding.DialogTopNewBinding
import com.tallelia.loan.databinding.DialogUniversalBinding
import com.tallelia.loan.databinding.DialogWhatBinding
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemBannerBinding
import com.tallelia.loan.databinding.ItemGridBinding
import com.tallelia.loan.databinding.ItemHomeApiBinding
import com.tallelia.loan.databinding.ItemHomeProductsOneBinding
import com.tallelia.loan.databinding.ItemHomeProductsTwoBinding
import com.tallelia.loan.databinding.ItemOtherBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.util.ArrayList
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.Call
import unnamed.CollectionUtils
import unnamed.CryptoUtils
import unnamed.CustomToast
import unnamed.DeviceIpUtils
import unnamed.GsonHolder
import unnamed.HeaderHelper
import unnamed.HttpCall
import unnamed.HttpClient
import unnamed.LogUtils
import unnamed.LoginManager
import unnamed.PermissionHelper
import unnamed.PermissionUtils
import unnamed.RefreshTask
import unnamed.ResponseCallback
import unnamed.StringSplitter
import unnamed.UpdateDialog
import unnamed.UrlConfig
import unnamed.k3
import unnamed.o5
import unnamed.of
import unnamed.tv1
import unnamed.w2
import unnamed.y41
import unnamed.zc

/**
 * Pull-to-refresh reaches onRefresh through the OnRefreshListener interface, which initData
 * registers on refreshLayout. The view binding comes from createBinding and is read through the
 * nullable binding property everywhere, so a UI write is skipped rather than failing once binding
 * is null.
 */
class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read only by loadUserInfo. When it equals 1 and no update dialog is being offered,
     * updateScrollOffset(7, null) runs after the credit line is rendered.
     */
    var pageIndex = 0
    private lateinit var headerHelper: HeaderHelper
    private var animator: ObjectAnimator? = null
    /**
     * Timestamp in epoch milliseconds of the last call to isDoubleClick. Because it starts at 0,
     * the first tap after creation is never treated as a repeat.
     */
    var lastLoadTime: Long = 0
    /**
     * Page mode shared by many requests. 0 sends flagType 0 and renders the credit line from
     * components unconditionally; any other value sends flagType 1. The value is also appended as
     * type= in the form URL.
     */
    var currentPage = 0
    /**
     * When 1, a tap on the default quota button queries the audit status and opens a page chosen
     * by it, instead of reporting the event and opening the form page.
     */
    private var auditMode = 0
    /**
     * Compared with the string "2" in renderComponents. For a non-zero currentPage, only "2"
     * renders the credit line from components; anything else shows the built-in default card.
     */
    var pageNum: String = "1"
    private var localCityValue = ""
    /**
     * Holds the product-list images that renderHomePage adds in car, firm and room order, with
     * links "1", "2" and "3". requestSmartMatch picks indexes 0, 1 and 2 from it to build the
     * recommend banner.
     */
    val bannerList = ArrayList<LoopBannerBean>()
    private lateinit var typeface: Typeface
    private var bannerHeight = 0
    private var hasLoadedBanner = false
    var isLoading: Boolean = false
    private var bannerIndex = 0
    var selectedIndex = 0
    var apiAdapter: RvApiAdapter? = null
    lateinit var apiListAdapter: ApiListAdapter
    var productsAdapter: ProductsAdapter1? = null
    lateinit var productsListAdapter: ProductsListAdapter
    private var productsIndex = 0
    var otherBannerAdapter: OtherBannerAdapter? = null
    private var firstAgreements = ArrayList<MyAgreementsBean>()
    private var firstAgreementsTitle = ""
    private var secondAgreements = ArrayList<MyAgreementsBean>()
    private var secondAgreementsTitle = ""
    private var secondAgreementsSubtitle = ""
    private var secondAgreementsTip = ""
    private var thirdAgreements = ArrayList<MyAgreementsBean>()
    private var thirdAgreementsTitle = ""

    private var channel = ""
    var sourceTag: String = ""
    private var backstageVersion = ""

    private var cityCode = ""
    private var channelId = ""

    /**
     * Inflates with attachToRoot set to false, so the fragment's container adds the returned root
     * view itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FragHomeBinding =
        FragHomeBinding.inflate(inflater, parent, false)

    /** 首页额度点击 */
    private fun onQuotaClick(view: View) {
        if (!isDoubleClick()) {
            // With auditMode 1, the tap goes through checkAuditStatus, which picks a page from the
            // server's card state. Any other value reports the quota event and goes straight to
            // the form page.
            if (auditMode == 1) {
                checkAuditStatus()
            } else {
                // The event is reported before navigating, using e_o_home and e_quota as ids and
                // the kvStore ParentPage value as the previous-page argument.
                ToolUtils.reportEvent(
                    requireActivity(), kvStore, 1,
                    "App首页", "首页额度", 2,
                    kvStore.w("ParentPage", "").toString(),
                    "e_o_home", "e_quota", "", "", "", ""
                )
                // openFormUrl returns on its own when the fragment is detached, so this call needs
                // no extra guard.
                openFormUrl()
            }
        }
    }

    /** 首页额度组件点击 */
    private fun onQuotaAttributeClick(
        model: HomePageRenderBean,
        componentIndex: Int,
        attributeIndex: Int,
        userSmart: UserSmartMatchBean,
        view: View
    ) {
        // Unlike onQuotaButtonClick, this variant requires the fragment to be attached before
        // anything happens, and branch 3 repeats that check.
        if (isAdded && !isDoubleClick()) {
            // The attribute is looked up again by index rather than passed in. A null components
            // or componentAttributes list throws from !!, and a stale index throws
            // IndexOutOfBoundsException. Types other than 1, 2 and 3 do nothing.
            when (model.components!![componentIndex].componentAttributes!![attributeIndex].type) {
                // Type 1 asks the match engine for one product after a 1.5 s pause, passing the
                // showAttributes and ruleType of the user's match bean and the creditLine source.
                // The response then either opens a details page or shows NoMatchDialog.
                1 -> try {
                    // The no-argument Handler binds to the calling thread's Looper and throws if
                    // that thread has none; that is what the catch absorbs. The delayed request
                    // itself runs later, outside this try.
                    Handler().postDelayed({
                        requestSmartMatch(userSmart.showAttributes, 1, "creditLine", userSmart.ruleType)
                    }, 1500L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Type 2 reports the tap with the btn_name pair for the profile-completion label
                // and then opens the form page.
                2 -> {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1,
                        "App首页", "首页额度", 2,
                        kvStore.w("ParentPage", "").toString(),
                        "e_o_home", "e_quota", "btn_name", "完善资料", "", ""
                    )
                    openFormUrl()
                }
                // Type 3 records the event, updates ParentPage and opens the real-name
                // verification page with an empty productId and where=creditLine.
                3 -> if (isAdded) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1,
                        "App首页", "首页额度", 2,
                        kvStore.w("ParentPage", "").toString(),
                        "e_o_home", "e_quota", "btn_name", "实名认证", "", ""
                    )
                    // The ParentPage value is handed to kvStore.L before the new page starts.
                    kvStore.L("ParentPage", "实名认证页")
                    val intent = Intent(requireActivity(), VerifiedAty::class.java)
                    intent.putExtra("productId", "")
                    intent.putExtra("where", "creditLine")
                    startActivity(intent)
                }
            }
        }
    }

    /** 首页额度按钮点击 */
    private fun onQuotaButtonClick(
        model: HomePageRenderBean,
        componentIndex: Int,
        attributeIndex: Int,
        userSmart: UserSmartMatchBean,
        view: View
    ) {
        // Same dispatch on the attribute type as onQuotaAttributeClick, but only the double-click
        // guard applies here.
        if (!isDoubleClick()) {
            when (model.components!![componentIndex].componentAttributes!![attributeIndex].type) {
                // The 1.5 s delay and the creditLine source match onQuotaAttributeClick, so
                // requestSmartMatch handles the response the same way for both entry points.
                1 -> try {
                    Handler().postDelayed({
                        requestSmartMatch(userSmart.showAttributes, 1, "creditLine", userSmart.ruleType)
                    }, 1500L)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                2 -> {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1,
                        "App首页", "首页额度", 2,
                        kvStore.w("ParentPage", "").toString(),
                        "e_o_home", "e_quota", "btn_name", "完善资料", "", ""
                    )
                    openFormUrl()
                }
                // Unlike the attribute variant, this branch has no isAdded check of its own.
                3 -> {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1,
                        "App首页", "首页额度", 2,
                        kvStore.w("ParentPage", "").toString(),
                        "e_o_home", "e_quota", "btn_name", "实名认证", "", ""
                    )
                    kvStore.L("ParentPage", "实名认证页")
                    val intent = Intent(requireActivity(), VerifiedAty::class.java)
                    intent.putExtra("productId", "")
                    intent.putExtra("where", "creditLine")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Returns early when the fragment is detached or its activity is destroyed, because the
     * callbacks below write to binding and start activities.
     */
    private fun checkAuditStatus() {
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        try {
            // The loader is shown before the request and hidden again in both callbacks. The try
            // keeps a view failure from stopping the request.
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The audit query is fixed to platformId 1817, and the pages opened below receive the same
        // id as productId.
        val bodyString = JSONObject().apply { put("platformId", "1817") }
        // The URL, a Bearer value built from the TOKEN entry and the JSON body under the data name
        // are passed along the y41 chain. The tv1 object with the two overrides below is what gets
        // passed to e.
        y41.k().h("https://www.service.example/v2/user/selectAudit")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "").toString()}")
            .a("data", bodyString.toString())
            .d().e(object : tv1() {
                // Failure path: hides the loader and logs the exception under the
                // applicationStatusError tag. No page is opened.
                override fun d(call: zc?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.tag("applicationStatusError").e(e.toString())
                }

                // Success path: hides the loader, parses the body as ApplicationStatusBean, and
                // navigates only when the fragment is attached and status equals 1.
                override fun e(r: String?, s: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.log(6, r)
                    val myResultBean = GsonHolder.getGson().fromJson(r, ApplicationStatusBean::class.java)
                    if (isAdded && myResultBean.status == 1) {
                        val intent1 = Intent()
                        val phone = kvStore.w("USER_MOBILE", "").toString()
                        // The safe calls make state null when data or cardInfo is absent. For
                        // numbers not in the list, null counts as "not 2" and opens RefuseAty.
                        val state = myResultBean.data?.cardInfo?.state
                        // 指定手机号按审核状态跳转，其他账号只区分是否为状态2
                        when (phone) {
                            "10000000000", "10000000001", "10000000002", "10000000003", "10000000004",
                            "10000000005", "10000000006", "10000000007", "10000000008", "10000000009" -> {
                                // For the listed numbers, each state has its own page: 2 gives
                                // online details with flag 2, 3 gives reviewing, 5 gives the loan
                                // page with where=1 as an Int, 7 gives approval status and 9 gives
                                // refusal.
                                when (state) {
                                    2 -> {
                                        intent1.putExtra("productId", "1817")
                                        intent1.putExtra("where", "App首页")
                                        intent1.putExtra("flag", 2)
                                        intent1.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                    }
                                    3 -> {
                                        intent1.putExtra("productId", "1817")
                                        intent1.setClass(requireActivity(), ReviewingAty::class.java)
                                    }
                                    5 -> {
                                        intent1.putExtra("where", 1)
                                        intent1.putExtra("productId", "1817")
                                        intent1.setClass(requireActivity(), LoanAty::class.java)
                                    }
                                    7 -> {
                                        intent1.putExtra("productId", "1817")
                                        intent1.setClass(requireActivity(), ApprovalStatusAty::class.java)
                                    }
                                    9 -> intent1.setClass(requireActivity(), RefuseAty::class.java)
                                }
                            }
                            else ->
                                if (state == 2) {
                                    intent1.putExtra("productId", "1817")
                                    intent1.putExtra("where", "App首页")
                                    intent1.putExtra("flag", 2)
                                    intent1.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                } else
                                    intent1.setClass(requireActivity(), RefuseAty::class.java)
                        }
                        // One intent object serves every branch, and its target class is whatever
                        // the matching branch set.
                        startActivity(intent1)
                    }
                }
            })
    }

    /**
     * Only the first product is used, for both the event's plat_name and the intent. An empty list
     * therefore throws IndexOutOfBoundsException before anything is reported.
     */
    private fun openRecommendedProduct(
        location: String,
        btnId: String,
        list: ArrayList<OnlineProductsBean.DetailsModel>
    ) {
        ToolUtils.reportEvent(
            requireActivity(), kvStore, 1,
            "App首页", location, 2,
            kvStore.w("ParentPage", "").toString(),
            "e_o_home", btnId, "plat_name", list[0].id.toString(), "", ""
        )

        // flag 1 marks this entry point. The platformType switch decides the details page and
        // whether the source label travels as where or as myFrom.
        val intent1 = Intent()
        intent1.putExtra("productId", list[0].id)
        intent1.putExtra("flag", 1)
        // Types 1, 2 and 5 open offline details, 3 and 8 open online details, and 4 and 9 open API
        // details, which take the source under myFrom instead of where. Any other type leaves the
        // intent without a class.
        when (list[0].platformType) {
            1, 2 -> {
                intent1.putExtra("where", "贷款推荐")
                intent1.setClass(requireActivity(), OfflineDetailsAty::class.java)
            }
            3 -> {
                intent1.putExtra("where", "贷款推荐")
                intent1.setClass(requireActivity(), OnlineDetailsAty::class.java)
            }
            4 -> {
                intent1.putExtra("myFrom", "贷款推荐")
                intent1.setClass(requireActivity(), ApiDetailsAty::class.java)
            }
            5 -> {
                intent1.putExtra("where", "贷款推荐")
                intent1.setClass(requireActivity(), OfflineDetailsAty::class.java)
            }
            8 -> {
                intent1.putExtra("where", "贷款推荐")
                intent1.setClass(requireActivity(), OnlineDetailsAty::class.java)
            }
            9 -> {
                intent1.putExtra("myFrom", "贷款推荐")
                intent1.setClass(requireActivity(), ApiDetailsAty::class.java)
            }
        }
        // The intent always carries productId and flag 1; only the extra name for the source and
        // the target class vary by type.
        startActivity(intent1)
    }

    /** 表单url */
    private fun openFormUrl() {
        // Returns when detached, because requireActivity below would throw.
        if (!isAdded) return
        // ParentPage and goToFormUrlAty are handed to kvStore.L before the form page starts, with
        // this fragment's class name as the second value.
        kvStore.L("ParentPage", "表单页")
        kvStore.L("goToFormUrlAty", "HomeFragment")
        val intent = Intent(requireActivity(), FormUrlAty::class.java)
        // The form URL carries the USER_CHANNEL and TOKEN values plus the current page as type.
        // For example, currentPage 0 gives a query ending in type=0. The values are inserted as
        // they are, without URL encoding.
        intent.putExtra(
            "url",
            "https://www.service.example/landplatform/#/appform?channelId=${kvStore.w("USER_CHANNEL", "")}&token=${
                kvStore.w(
                    "TOKEN",
                    ""
                )
            }&type=$currentPage"
        )
        // where names the home page as the source for the form page.
        intent.putExtra("where", "App首页")
        startActivity(intent)
    }

    /** app定位 */
    private fun uploadLocation(province: String, city: String) {
        // Skips the upload when detached or when the activity is destroyed. The LocationCallback
        // instance receives the outcome.
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        // The body holds exactly the two strings passed in. initView passes the city code first
        // and the location text second.
        val bodyString = JSONObject().apply {
            put("province", province)
            put("city", city)
        }
        y41.k().h("https://www.service.example/v2/user/updateLocation")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "").toString()}")
            .a("data", bodyString.toString())
            .d().e(LocationCallback())
    }

    /** pv有没有弹窗 */
    private fun loadProductPopup(location: String, source: Int) {
        // Same guard as the other requests, because the response may open a dialog on
        // requireActivity.
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return

        // retNum 1 asks for a single product. flagType follows currentPage (0 stays 0, anything
        // else becomes 1), and showPosition is fixed at 7.
        val bodyString = JSONObject().apply {
            put("appType", 2)
            put("retNum", 1)
            put("flagType", if (currentPage == 0) 0 else 1)
            put("fromType", 1)
            put("client", "android")
            put("showPosition", 7)
        }
        // Sent with the Bearer value from TOKEN and the JSON body as data, through the same y41
        // chain as the other service calls.
        y41.k().h("https://www.service.example/v2/user/match/exposure")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "").toString()}")
            .a("data", bodyString.toString())
            .d().e(object : tv1() {
                override fun d(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("haveProductTipsError").e(e.toString())
                }

                // Shows HaveProductDialog for the first match only when status is 1, the fragment
                // is attached and matchList has at least one entry. Every other outcome hands the
                // location, source and popup tag to invokeUpdateItem.
                override fun e(r: String?, s: Int) {
                    Logger.log(3, r)
                    val myResultBean = GsonHolder.getGson().fromJson(r, OnlineProductsBean::class.java)
                    if (myResultBean.status == 1) {
                        if (isAdded && myResultBean.data != null && myResultBean.data!!.matchList != null && myResultBean.data!!.matchList!!.size > 0) {
                            ToolUtils.reportEvent(
                                requireActivity(), kvStore, 1, "App首页",
                                "首页下拉弹窗", 1,
                                kvStore.w("ParentPage", "").toString(),
                                "e_o_home_1", "e_stay", "", "", "", ""
                            )
                            val matchList = myResultBean.data!!.matchList!!
                            // Only matchList[0] reaches the dialog; further matches are ignored.
                            HaveProductDialog(requireActivity(), matchList[0]).show()
                        } else invokeUpdateItem(this@HomeFragment, location, 1, "popup", source)
                    } else invokeUpdateItem(this@HomeFragment, location, 1, "popup", source)
                }
            })
    }

    /** 防止重复点击 */
    private fun isDoubleClick(): Boolean {
        // Worked example: taps at 1000, 1500 and 2400 ms give gaps of 1000, 500 and 900 from the
        // previous stamp (which starts at 0), so only the second tap counts as a double click.
        val currentTime = System.currentTimeMillis()
        val flag = currentTime - lastLoadTime < 800     //当前时间 - 上次点击时间 < 800毫秒 说明连续点击
        // The stamp is updated even for a rejected tap. Taps arriving every 700 ms are therefore
        // all rejected after the first.
        lastLoadTime = currentTime
        return flag
    }

    /** 查询用户信息 */
    private fun queryUserInfo() {
        // Returns before the request when detached or when the activity is destroyed.
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        // Carries only the Bearer value from the TOKEN entry; no body is attached.
        y41.k().h("https://www.service.example/v2/user/selectUserInfo")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "").toString()}")
            .d().e(object : tv1() {
                override fun d(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError").e(e.toString())
                }

                // invokeUpdateAttributes(this, 1, null) runs for every parsed response, including
                // non-1 statuses. The failure callback above never calls it.
                override fun e(r: String?, s: Int) {
                    Logger.log(6, r)
                    val myResultBean = GsonHolder.getGson().fromJson(r, QueryUserInfoBean::class.java)
                    if (myResultBean.status == 1) {
                        // strikeIds decides the WhetherToDistribute entry: empty or null calls t0
                        // on the key, "2" passes true to N, and "1" or any other value leaves it
                        // alone. renderHomePage adds isRejectQuantity 0 when kvStore.i on that key
                        // returns true.
                        if (myResultBean.data?.strikeIds.isNullOrEmpty()) kvStore.t0("WhetherToDistribute")
                        else {
                            if (myResultBean.data?.strikeIds != "1")
                                if (myResultBean.data?.strikeIds == "2") kvStore.N("WhetherToDistribute", true)
                        }
                    }

                    invokeUpdateAttributes(this@HomeFragment, 1, null)
                }
            })
    }


    /**
     * Set to true by checkAppVersion when the server version is higher than the installed one.
     * loadUserInfo then offers the update dialog instead of scrolling.
     */
    var isRefreshing = false
    /**
     * 1 when the user info reports loanSub "1", otherwise 0. In their non-zero page modes, the
     * adapters and dialogs open details pages only when this is 1; otherwise they call
     * invokeRefreshData.
     */
    var loadState = 0
    private var scrollState: Int = 0
    private var gridAdapter: GridApiAdapter? = null
    private var gridAdapter2: OnlineProductsAdapter? = null
    private var title1: String = ""
    private var title2: String = ""
    var agreements: ArrayList<MyAgreementsBean> = ArrayList()
    /**
     * strikeIds from the user info, or "1" when that value is null or empty.
     */
    private var homeType = ""
    private var appScrollDepth: Int = 0
    /**
     * Receives the user's cnName, or an empty string when none is returned.
     */
    private var productId = ""
    private var inlineLog = ""
    private var subTitle = ""


    /**
     * Loops through animation states before rendering. Each pass requests the user info again and
     * then either plays a one-shot GIF and calls itself when the GIF ends, or renders the credit
     * line. The three arguments are passed unchanged to every recursive call and finally to
     * renderComponents.
     */
    private fun loadUserInfo(
        myOrdersBean: HomePageRenderBean, bean: UserSmartMatchBean, i: Int,
    ) {
        // Detached fragments stop here, which also ends any recursion begun by a GIF callback.
        if (!isAdded) return
        // When AppHelper.shouldBlockRequest returns true, the pass ends without a request, and the
        // animation loop stops with it.
        if (AppHelper.shouldBlockRequest(requireActivity()))
            return
        // Uses the app-server host and the decodeString TOKEN value as the Bearer token.
        HttpClient.get().url("https://www.app-server.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer ${kvStore.decodeString("TOKEN", "")}")
            .build()
            .execute(object : ResponseCallback {

                override fun onError(call: HttpCall?, e1: Exception?, i1: Int) {
                    LogUtils.tag("queryUserInfoError").e(e1.toString())
                }

                override fun onResponse(str: String?, i1: Int) {
                    LogUtils.log(6, str)
                    val bean1: QueryUserInfoBean =
                        GsonHolder.getGson().fromJson(str, QueryUserInfoBean::class.java)
                    // Non-1 statuses do nothing, leaving the GIF or the credit line as the
                    // previous pass left it.
                    if (bean1.status == 1) {
                        // loanSub "1" is the only value that sets loadState to 1; any other value,
                        // including null, resets it to 0.
                        loadState = if (bean1.data?.loanSub == "1") 1 else 0
                        homeType = if (bean1.data?.strikeIds.isNullOrEmpty()) {
                            "1"
                        } else {
                            bean1.data?.strikeIds.toString()
                        }
                        productId = if (bean1.data?.cnName.isNullOrEmpty()) {
                            ""
                        } else {
                            bean1.data?.cnName.toString()
                        }
                        // Absent name and ID values are encoded as empty strings rather than
                        // skipped.
                        storage.encode("USER_NAME", if (bean1.data?.cnName.isNullOrEmpty()) "" else bean1.data?.cnName)
                        storage.encode("USER_ID_CARD", if (bean1.data?.idNumberFull.isNullOrEmpty()) "" else bean1.data?.idNumberFull)
                        // Empty strikeIds starts the first animation: cached data is cleared, the
                        // GIF replaces the credit line, and when it has played once
                        // startSecondAnimation is set and the whole pass repeats. Example:
                        // strikeIds "" followed by "2" plays gif1, then gif2, then renders.
                        if (bean1.data?.strikeIds.isNullOrEmpty()) {
                            clearCachedData()
                            // Checked after clearCachedData because the Glide load below needs a
                            // live activity.
                            if (AppHelper.isActivityDestroyed(requireActivity())) return
                            try {
                                binding?.gifImage?.visibility = View.VISIBLE
                                binding?.creditLineLayout?.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Play the first animation once, then load the user info again
                            binding?.gifImage?.let { imageView ->
                                Glide.with(this@HomeFragment)
                                    .asGif()
                                    .load(R.drawable.iv_home_gif1)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .listener(object : RequestListener<GifDrawable> {
                                        override fun onLoadFailed(
                                            e: GlideException?, model: Any?, target: Target<GifDrawable>?,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            // A failed GIF load still re-runs loadUserInfo, so a
                                            // missing resource does not leave the page stuck on
                                            // the GIF.
                                            loadUserInfo(myOrdersBean, bean, i)
                                            // Returning false lets Glide continue with its normal
                                            // failure handling for the target.
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: GifDrawable, model: Any,
                                            target: Target<GifDrawable>?, dataSource: DataSource,
                                            isFirstResource: Boolean,
                                        ): Boolean {
                                            // A loop count of 1 makes the drawable play once, so
                                            // onAnimationEnd fires after a single run and starts
                                            // the next pass.
                                            resource.setLoopCount(1)
                                            resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                                override fun onAnimationEnd(drawable: Drawable) {
                                                    // The flag is set before the next pass. If strikeIds
                                                    // is non-empty by then, that pass takes the
                                                    // second-animation branch, and onResume also
                                                    // re-requests position 1 while the flag is set.
                                                    storage.encode("startSecondAnimation", true)
                                                    loadUserInfo(myOrdersBean, bean, i)
                                                }
                                            })
                                            // Returning false lets Glide put the drawable into the
                                            // ImageView as usual, which starts playback.
                                            return false
                                        }
                                    }).into(imageView)
                            }
                        } else {
                            // startSecondAnimation is removed before gif2 plays, so the pass after
                            // it renders the credit line instead of replaying the animation.
                            if (storage.decodeBool("startSecondAnimation", false)) {
                                storage.removeValueForKey("startSecondAnimation")
                                if (AppHelper.isActivityDestroyed(requireActivity())) return
                                try {
                                    binding?.gifImage?.visibility = View.VISIBLE
                                    binding?.creditLineLayout?.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Play the second animation once, then load the user info again
                                binding?.gifImage?.let { imageView ->
                                    Glide.with(this@HomeFragment)
                                        .asGif()
                                        .load(R.drawable.iv_home_gif2)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .listener(object : RequestListener<GifDrawable> {
                                            override fun onLoadFailed(
                                                e: GlideException?,
                                                model: Any?,
                                                target: Target<GifDrawable>?,
                                                isFirstResource: Boolean,
                                            ): Boolean {
                                                loadUserInfo(myOrdersBean, bean, i)
                                                return false
                                            }

                                            override fun onResourceReady(
                                                resource: GifDrawable,
                                                model: Any,
                                                target: Target<GifDrawable>?,
                                                dataSource: DataSource,
                                                isFirstResource: Boolean,
                                            ): Boolean {
                                                resource.setLoopCount(1)
                                                resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                                                    override fun onAnimationEnd(drawable: Drawable) {
                                                        // No flag is set here, so the next pass goes to the
                                                        // rendering branch.
                                                        loadUserInfo(myOrdersBean, bean, i)
                                                    }
                                                })
                                                return false
                                            }
                                        }).into(imageView)
                                }
                            } else {
                                // Normal branch: the GIF is hidden and the credit line shown
                                // before components are rendered into it.
                                try {
                                    binding?.gifImage?.visibility = View.GONE
                                    binding?.creditLineLayout?.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                // Renders with the same bean and component index that the first
                                // pass received.
                                renderComponents(myOrdersBean, bean, i)

                                // A pending update from checkAppVersion is the only thing that can
                                // replace the pageIndex scroll. Once the dialog has been shown for
                                // a version, later passes fall through to the scroll.
                                if (isRefreshing) {
                                    // Show the update dialog only once per newly published version
                                    if (storage.decodeString("RefuseVersion", "").toString() != storage.decodeString("backstageVersion", "").toString()) {
                                        storage.encode("RefuseVersion", storage.decodeString("backstageVersion", "").toString())
                                        updateDialog.show()
                                        // Only action state 0 is handled here, by dismissing;
                                        // other states are left to UpdateDialog.
                                        updateDialog.setOnActionListener { state ->
                                            when (state) {
                                                0 -> {
                                                    updateDialog.dismiss()
                                                }
                                            }
                                        }
                                    } else {
                                        // updateScrollOffset(7, null) runs only when pageIndex is
                                        // 1, both when no update is pending and when the dialog
                                        // has already been shown for this version.
                                        if (pageIndex == 1) {
                                            updateScrollOffset(7, null)
                                        }
                                    }
                                } else {
                                    if (pageIndex == 1) {
                                        updateScrollOffset(7, null)
                                    }
                                }
                            }
                        }
                    }
                }
            })

    }


    /**
     * Compares the server's latest version with the installed one and prepares an UpdateDialog
     * without showing it. loadUserInfo decides when to show it.
     */
    private fun checkAppVersion() {
        // Returns before any request when AppHelper.shouldBlockRequest is true, leaving
        // isRefreshing at its previous value.
        if (AppHelper.shouldBlockRequest(requireActivity())) return
        // terminalType 2 is sent as a form parameter together with the Bearer token.
        HttpClient.post().url("https://www.app-server.example/v2/user/appVersionManage/getLatestVersion")
            .addHeader("Authorization", "Bearer ${kvStore.decodeString("TOKEN", "")}")
            .addParams("terminalType", "2")
            .build()
            .execute(object : ResponseCallback {

                override fun onError(call: HttpCall?, e1: Exception?, i1: Int) {
                    LogUtils.tag("queryVersionError").e(e1.toString())
                }

                override fun onResponse(str: String?, i1: Int) {
                    LogUtils.log(3, str)

                    val bean: VersionBean = GsonHolder.getGson().fromJson(str, VersionBean::class.java)
                    // status 1, non-null data and a non-empty version must all be present;
                    // otherwise isRefreshing is left unchanged.
                    if (bean.status != null && bean.status == 1 && bean.data != null) {
                        if (bean.data?.version != null && bean.data?.version?.isNotEmpty() == true) {
                            // Dots are removed and the digits compared as integers. Server "2.1.0"
                            // becomes 210 and installed "2.0.9" becomes 209, so 210 > 209 marks an
                            // update. A version with non-digit characters makes toInt throw inside
                            // this callback.
                            val applyVersion: String? = if (bean.data != null && bean.data?.version != null) {
                                bean.data?.version
                                    ?.replace(".", "")
                            } else {
                                null
                            }
                            val version: String = AppHelper.getVersionName(requireActivity()).replace(".", "")
                            if (applyVersion!!.toInt() > version.toInt()) {
                                // 有版本更新了
                                if (storage.decodeString("backstageVersion", "").toString().isEmpty()) {
                                    storage.encode("backstageVersion", bean.data?.version)
                                } else {
                                    if (storage.decodeString("backstageVersion").toString() != bean.data?.version) {
                                        storage.encode("backstageVersion", bean.data?.version)
                                    }
                                }
                                // isRefreshing is the signal that loadUserInfo reads. An equal or
                                // lower server version sets it back to false.
                                isRefreshing = true
                                // The dialog is rebuilt on each check with the fixed download
                                // address, the server version and the server description.
                                updateDialog = UpdateDialog(
                                    requireActivity(),
                                    requireActivity(),
                                    "https://download.app-files.example/app.apk",
                                    bean.data?.version,
                                    bean.data?.description,
                                )
                            } else {
                                // 版本是最新的

                                isRefreshing = false
                            }
                        }
                    }
                }
            })

    }

    private var rejectQuantity = false
    private var refreshTask: RefreshTask? = null
    var lastClickTime: Long = 0
    private var popupSupport = 0
    private var tabMode = 0
    var bannerPosition = 0
    var selectedPosition = 0
    private var rvAdapter : RvApiAdapter?= null
    private var navGridAdapter: NavGridAdapter? = null
    private var productGridAdapter: ProductGridAdapter? = null
    var currentType = "1"
    private var popupTitle = ""
    private var creditTitle = ""
    var agreementTitle = ""
    private var location = ""
    private var noticeText = ""
    private var noticeLink = ""
    private var productName = ""
    private var productLink = ""

    /**
     * Requests the home page module configuration and renders its components
     * (popup, top banner, credit line, navigation, waist banner, product list, other banners).
     */
    fun renderHomePage(userSmartMatchBean: UserSmartMatchBean) {
        // Both guards return before the request, because the callback writes to binding and reads
        // requireActivity.
        if (!isAdded) {
            return
        }
        if (AppHelper.isActivityUnavailable(requireActivity())) {
            return
        }
        // Plain body fields: client, source "1", the user and channel ids from kvStore, and
        // moduleKey homePage.
        val json = JSONObject()
        json.put("client", "android")
        json.put("source", "1")
        json.put("userId", kvStore.w("USER_ID", ""))
        json.put("channelId", kvStore.w("USER_CHANNEL", ""))
        json.put("moduleKey", "homePage")
        // isRejectQuantity 0 is added only when the WhetherToDistribute entry is true, which
        // queryUserInfo arranges for strikeIds "2". Otherwise the field is left out entirely.
        if (kvStore.i("WhetherToDistribute",false)){
            json.put("isRejectQuantity", 0)
        }
        val jsonBody = json.toString()
        // org.json writes "/" as "\/". Removing backslashes turns such URLs back into plain
        // slashes before the body is encrypted with the key derived from the seed.
        val str = CryptoUtils.encrypt(
            jsonBody.replace("\\", ""),
            CryptoUtils.encryptKey(CryptoUtils.encryptSeed)
        )

        // Only the encrypted data parameter is sent; this request has no Authorization header.
        HttpClient.post().url("https://api.loan.example/v2/user/engine/selectModuleConfig")
            .addParam("data", str).build().execute(object : ResponseCallback {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    LogUtils.tag("renderPageError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    LogUtils.log(6, response)
                    val mResp = response.let {
                        GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    }
                    // Only status 1 is handled. The payload is decrypted with the response key and
                    // parsed; other statuses leave the page as it was.
                    if (mResp.status == 1) {
                        val getData = CryptoUtils.decrypt(
                            mResp.data,
                            CryptoUtils.decryptKey(CryptoUtils.decryptSeed)
                        )
                        LogUtils.log(6, getData)
                        val homePageRenderBean = GsonHolder.getGson().fromJson(getData, HomePageRenderBean::class.java)
                        // Stored from every successful response, whichever components are present.
                        rejectQuantity = homePageRenderBean.isRejectQuantity

                        // A null or empty component list skips everything, including the banner
                        // visibility updates below.
                        homePageRenderBean.components?.let {
                            if (it.size > 0) {
                                // These lists are fresh for each response. Waist and other banners
                                // are rebuilt, while product-list images are appended to the
                                // shared bannerList.
                                val localBannerList = ArrayList<LoopBannerBean>()
                                val otherBannerList = ArrayList<OtherBannerBean>()
                                var waistBannerSize = ""
                                // Each component is tested against every key in turn. Since the
                                // keys differ, a component feeds one block; two components with
                                // the same key make the later one overwrite fields such as
                                // popupTitle or waistBannerSize.
                                for (position in 0 until homePageRenderBean.components!!.size) {
                                    // Popup: only the first attribute is read. Its fields are
                                    // stored only when isSupport is 1, and the image URL is kept
                                    // only when an image name is given.
                                    if (homePageRenderBean.components!![position].componentKey == "popup") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                popupSupport = homePageRenderBean.components!![position].componentAttributes!![0].isSupport
                                                if (popupSupport == 1) {
                                                    popupTitle = homePageRenderBean.components!![position].componentAttributes!![0].title.toString()
                                                    if (!homePageRenderBean.components!![position].componentAttributes!![0].image.isNullOrEmpty()) {
                                                        creditTitle=  UrlConfig.imageBaseUrl() + homePageRenderBean.components!![position].componentAttributes!![0].image
                                                    }
                                                    agreementTitle=homePageRenderBean.components!![position].componentAttributes!![0].link.toString()
                                                }
                                            }
                                        }
                                    }
                                    if (homePageRenderBean.components!![position].componentKey == "topBanner") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                // size is "width*height", and the banner fills the
                                                // screen width at that ratio. Example: "750*300" on
                                                // a 1080 px screen gives 300 * 1080 / 750 = 432 px.
                                                // Any other shape leaves both dimensions at 0; a
                                                // non-number or a zero width throws.
                                                val topSize = homePageRenderBean.components!![position].componentAttributes!![0].size.toString().split("*")
                                                var topWidth = 0
                                                var topHeight = 0
                                                if (isAdded && topSize.size == 2) {
                                                    topWidth = requireActivity().resources.displayMetrics.widthPixels
                                                    topHeight = (topSize[1].toInt() * topWidth) / (topSize[0].toInt())
                                                }
                                                // Layout params are replaced even when the size was
                                                // not in two parts, which collapses the banner to 0
                                                // by 0.
                                                binding?.topBannerLayout?.layoutParams = RelativeLayout.LayoutParams(topWidth, topHeight)
                                                binding?.topImage?.layoutParams = FrameLayout.LayoutParams(topWidth, topHeight)
                                                if (isAdded && !AppHelper.isActivityDestroyed(requireActivity())) {
                                                    // Failed loads show a transparent color, leaving the
                                                    // sized area blank.
                                                    binding?.topImage?.let {
                                                        Glide.with(this@HomeFragment)
                                                            .load(UrlConfig.imageBaseUrl() + homePageRenderBean.components!![position].componentAttributes!![0].image)
                                                            .error(android.R.color.transparent)
                                                            .into(it)
                                                    }
                                                }
                                                if (isAdded) {
                                                    // A click listener is attached only when the first
                                                    // attribute has a link.
                                                    if (!homePageRenderBean.components!![position].componentAttributes!![0].link.isNullOrEmpty()) {
                                                        binding?.topImage?.setOnClickListener {
                                                            // When checkAvailable returns true, the tap does
                                                            // nothing.
                                                            if (checkAvailable()) {
                                                                return@setOnClickListener
                                                            }
                                                            // storage.L receives the link as the ParentPage
                                                            // value before LinkAty opens the same URL.
                                                            storage.L("ParentPage",homePageRenderBean.components!![position].componentAttributes!![0].link.toString())
                                                            val intent = Intent(requireActivity(), LinkAty::class.java)
                                                            intent.putExtra("url", homePageRenderBean.components!![position].componentAttributes!![0].link.toString())
                                                            startActivity(intent)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The credit line goes through invokeRenderComponents with
                                    // this component's index, so later lookups use
                                    // components[position].
                                    if (homePageRenderBean.components!![position].componentKey == "creditLine") {
                                        invokeRenderComponents(
                                            homePageRenderBean,
                                            userSmartMatchBean,
                                            position
                                        )
                                    }
                                    // Navigation attributes go to invokeUpdateAttributes with code
                                    // 2, but only when at least one exists.
                                    if (homePageRenderBean.components!![position].componentKey == "multiNavigation") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            invokeUpdateAttributes(2,homePageRenderBean.components!![position].componentAttributes)
                                        }
                                    }

                                    if (homePageRenderBean.components!![position].componentKey == "waistBanner") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                // The first attribute's size applies to the whole
                                                // waist banner. Every attribute, not only the first,
                                                // becomes a slide with an image URL and a link.
                                                waistBannerSize= homePageRenderBean.components!![position].componentAttributes!![0].size.toString()
                                                for (n in 0 until homePageRenderBean.components!![position].componentAttributes!!.size) {
                                                    val bean = LoopBannerBean()
                                                    bean.image =UrlConfig.imageBaseUrl() + homePageRenderBean.components!![position].componentAttributes!![n].image
                                                    bean.link = homePageRenderBean.components!![position].componentAttributes!![n].link.toString()
                                                    localBannerList.add(bean)
                                                }
                                            }
                                        }
                                    }

                                    if (homePageRenderBean.components!![position].componentKey == "productList") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                // showQuantity goes into tabMode and productText
                                                // into location. The three loan images become slides
                                                // linked "1", "2" and "3", which the recommend
                                                // banner later selects by index.
                                                tabMode= homePageRenderBean.components!![position].componentAttributes!![0].showQuantity
                                                location= if (homePageRenderBean.components!![position].componentAttributes!![0].productText.isNullOrEmpty()) "" else homePageRenderBean.components!![position].componentAttributes!![0].productText.toString()
                                                val bean = LoopBannerBean()
                                                bean.image =UrlConfig.imageBaseUrl() + homePageRenderBean.components!![position].componentAttributes!![0].carLoanImage
                                                bean.link = "1"
                                                val bean1 = LoopBannerBean()
                                                bean1.image =UrlConfig.imageBaseUrl() +  homePageRenderBean.components!![position].componentAttributes!![0].firmLoanImage
                                                bean1.link = "2"
                                                val bean2 = LoopBannerBean()
                                                bean2.image =UrlConfig.imageBaseUrl() +  homePageRenderBean.components!![position].componentAttributes!![0].roomLoanImage
                                                bean2.link = "3"
                                                bannerList.add(bean)
                                                bannerList.add(bean1)
                                                bannerList.add(bean2)
                                                // Layout 1 gives bannerPosition 1; any other layout
                                                // gives 2.
                                                bannerPosition = if (homePageRenderBean.components!![position].componentAttributes!![0].layout == 1) 1 else 2
                                                // invokeUpdateAttributes(6, null) runs after
                                                // bannerList already holds the three images.
                                                invokeUpdateAttributes(6, null)
                                            }
                                        }
                                    }

                                    if (homePageRenderBean.components!![position].componentKey == "otherBanner") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                val bean = OtherBannerBean()
                                                val base = ArrayList<OtherBannerBean.OtherBannerModel>()
                                                bean.layout = homePageRenderBean.components!![position].componentAttributes!![0].layout
                                                // The first attribute nests its own attribute list,
                                                // and each nested entry becomes one model with
                                                // image, name and link. A null nested list throws
                                                // from !!.
                                                for (index in 0 until homePageRenderBean.components!![position].componentAttributes!![0].componentAttributes!!.size) {
                                                    val models = OtherBannerBean.OtherBannerModel()
                                                    models.image = UrlConfig.imageBaseUrl() + homePageRenderBean.components!![position].componentAttributes!![0].componentAttributes!![index].image
                                                    models.name = homePageRenderBean.components!![position].componentAttributes!![0].componentAttributes!![index].name.toString()
                                                    models.link = homePageRenderBean.components!![position].componentAttributes!![0].componentAttributes!![index].link.toString()
                                                    base.add(models)
                                                }
                                                bean.componentAttributes=base
                                                otherBannerList.add(bean)
                                            }
                                        }
                                    }
                                }

                                // The waist banner is shown only when the fragment is attached and
                                // at least one slide exists; otherwise its layout is hidden.
                                if (isAdded && localBannerList.size > 0) {
                                    binding?.bannerLayout?.visibility = View.VISIBLE
                                    val size= waistBannerSize.split("*")
                                     var width = 0
                                     var height = 0
                                    if (size.size==2){
                                        // Width is the screen width minus 20 dp. For example, 1080
                                        // px minus 60 px at density 3 gives 1020, and "690*200"
                                        // then gives 200 * 1020 / 690 = 295 px after integer
                                        // division.
                                        width = requireActivity().resources.displayMetrics.widthPixels - AppHelper.dp2px(requireActivity(), 20f)
                                        height =  (width*(size[1].toInt()))/(size[0].toInt())
                                    }
                                    val param = LinearLayout.LayoutParams(width, height)
                                    binding?.bannerView?.layoutParams = param
                                    binding?.bannerView?.let {
                                        // The slides go to the banner's H call. The (view,
                                        // position) lambda given to m0 indexes the same
                                        // localBannerList.
                                        it.H(localBannerList)
                                    }
                                    binding?.bannerView?.m0 { _, position ->
                                        if (isAdded) {
                                            // Slides without a link ignore taps. Linked slides
                                            // report the waist-banner event with the link as
                                            // adv_name, pass the link as ParentPage and open
                                            // LinkAty.
                                            if (!localBannerList[position].link.isNullOrEmpty()) {
                                                AppHelper.trackEvent(
                                                    requireActivity(),
                                                    storage,
                                                    1,
                                                    "App首页",
                                                    "腰通广告",
                                                    2,
                                                    storage.w("ParentPage", "").toString(),
                                                    "e_o_home",
                                                    "e_adv",
                                                    "btn_name",
                                                    "腰通广告",
                                                    "adv_name",
                                                    localBannerList[position].link
                                                )
                                                storage.L("ParentPage",localBannerList[position].link)
                                                val intent = Intent(requireActivity(), LinkAty::class.java)
                                                intent.putExtra("url", localBannerList[position].link)
                                                startActivity(intent)
                                            }
                                        }
                                    }
                                } else {
                                    binding?.bannerLayout?.visibility = View.GONE
                                }
                                // The other-banner list is shown whenever at least one component
                                // produced a bean, even if that bean's nested list was empty.
                                if (otherBannerList.size > 0) {
                                    binding?.otherRecycler?.visibility = View.VISIBLE
                                    otherBannerAdapter.setItems(otherBannerList)
                                } else {
                                    binding?.otherRecycler?.visibility = View.GONE
                                }

                            }
                        }

                    }
                }


            })
    }

    var retryCount = 0
    var retryCount2 = 0


    var rvApiAdapter: RvApiAdapter? = null

    private lateinit var gvApiAdapter: GridApiAdapter


    /**
     * Chooses the layout for productList matches: 1 shows the vertical RvApiAdapter list, and any
     * other value shows the grid.
     */
    private var bannerPosition2 = 0
    var keyword: String = ""
    var bannerTitle: String = ""

    var agreementList = ArrayList<MyAgreementsBean>()
    private var agreementList2 = arrayListOf<MyAgreementsBean>()


    private var tag = ""
    private var version = ""


    private var city = ""
    private var province = ""
    private var describe = ""

    /**
     * Asks the match engine for up to retNums products and routes the result by sourchPage:
     * productList fills the home cards, popup shows ProductDialog, and creditLine opens a details
     * page for the first match. With no matches, creditLine shows NoMatchDialog and productList
     * hides its cards.
     */
    fun requestSmartMatch(shows: String, retNums: Int, sourchPage: String, ruleTypeHome: Int) {
        // Returns without showing the loader when detached or when AppHelper.shouldSkipRequest is
        // true.
        if (!isAdded || AppHelper.shouldSkipRequest(requireActivity())) {
            return
        }
        try {
            binding?.loadingLayout?.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val param = JSONObject()
        param.put("appType", 2)
        param.put("showAttributes", shows)
        param.put("retNum", retNums)
        // flagType mirrors currentPage as 0 or 1. Province, city and ip come from AppHelper and
        // DeviceIpUtils at call time.
        param.put("flagType", if (currentPage == 0) 0 else 1)
        param.put("province", AppHelper.getProvince(requireActivity()))
        param.put("city", AppHelper.getCity(requireActivity()))
        param.put("ip", DeviceIpUtils.getIpAddress(requireActivity()))
        // ruleType comes from the caller; the quota handlers pass the ruleType of the user's match
        // bean.
        param.put("ruleType", ruleTypeHome)
        param.put("showType", 1)
        param.toString()

        // The body is sent unencrypted as the data parameter, unlike the module and rule requests,
        // and carries the Bearer token.
        HttpClient.post().url("https://www.loan-server.example/v2/user/engineMatch").addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
            .addParam("data", param.toString()).build()
            .execute(object : ResponseCallback {

                // Failure only hides the loader and logs; cards and dialogs stay as they were.
                override fun onError(call: Call?, error: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.setVisibility(View.GONE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogUtils.tag("smartMatchBackProductsError").e(error.toString())


                }

                // Success hides the loader first, whatever the status, and then parses the body as
                // OnlineProductsBean.
                override fun onResponse(response: String?, id: Int) {
                    try {
                        binding?.loadingLayout?.setVisibility(View.GONE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    LogUtils.log(Log.ERROR,response)
                    val indexBean = GsonHolder.getGson().fromJson(response, OnlineProductsBean::class.java)
                    when (indexBean.status) {
                        // Status 1 with at least one match takes the branch for its source. Status
                        // 1 with no matches, and status 4, share the no-match handling.
                        1 -> if (isAdded) {
                            if (indexBean.data != null && indexBean.data?.matchList != null && indexBean.data?.matchList?.size!! > 0) {
                                    when (sourchPage) {
                                        "productList" -> {
                                            // The whole productList rendering runs inside one try,
                                            // so a failure partway through leaves the earlier
                                            // visibility changes in place.
                                            try {
                                                // 设置整体布局可见
                                                binding?.hasCardLayout?.setVisibility(View.VISIBLE)
                                                // viewType 2 adds the recommend banner above the
                                                // list; any other value hides it.
                                                if (indexBean.data?.viewType == 2) {
                                                    binding?.recommendLayout?.setVisibility(View.VISIBLE)
                                                    // 设置Banner
                                                    if (isAdded && !AppHelper.isActivityDestroyed(requireActivity())) {
                                                        // Only loan types that came back non-empty get a
                                                        // slide, always in car, business, house order.
                                                        // Example: an empty vehicleList with non-empty
                                                        // business and house lists gives slides
                                                        // bannerList[1] and bannerList[2].
                                                        val myBanner=arrayListOf<LoopBannerBean>()
                                                        if(indexBean.data?.vehicleList != null &&indexBean.data?.vehicleList?.size!! >0){
                                                            myBanner.add(bannerList[0])
                                                        }
                                                        if(indexBean.data?.businessList != null &&indexBean.data?.businessList?.size!! >0){
                                                            myBanner.add(bannerList[1])
                                                        }
                                                        if(indexBean.data?.houseList != null &&indexBean.data?.houseList?.size!! >0){
                                                            myBanner.add(bannerList[2])
                                                        }
                                                        binding?.recommendBanner?.H(myBanner)
                                                        // pos only changes the label: a single slide reports
                                                        // the plain label, and several slides append pos +
                                                        // 1. The lists passed to updateDetails depend on
                                                        // which loan lists are non-empty, checked in car,
                                                        // business, house order.
                                                        binding?.recommendBanner?.m0(){view: View?, pos: Int ->

                                                            if (isAdded&&myBanner.size>0) {
                                                                if (myBanner.size==1){
                                                                    if (indexBean.data?.vehicleList != null &&indexBean.data?.vehicleList?.size!! >0) {
                                                                        updateDetails(
                                                                            "贷款推荐",
                                                                            "e_car_loan",
                                                                            indexBean.data?.vehicleList!!)
                                                                    }
                                                                    if (indexBean.data?.businessList != null &&indexBean.data?.businessList?.size!! >0 ) {
                                                                        updateDetails(
                                                                            "贷款推荐",
                                                                            "e_business_loan",
                                                                            indexBean.data?.businessList!!
                                                                        )
                                                                    }
                                                                    if (indexBean.data?.houseList != null &&indexBean.data?.houseList?.size!! >0 ) {
                                                                        updateDetails(
                                                                            "贷款推荐",
                                                                            "e_house_loan",
                                                                            indexBean.data?.houseList!!
                                                                        )
                                                                    }


                                                                }else{
                                                                    if (indexBean.data?.vehicleList != null &&indexBean.data?.vehicleList?.size!! >0) {
                                                                        updateDetails(
                                                                            "贷款推荐${pos+1}",
                                                                            "e_car_loan",
                                                                            indexBean.data?.vehicleList!!)
                                                                    }
                                                                    if (indexBean.data?.businessList != null &&indexBean.data?.businessList?.size!! >0) {
                                                                        updateDetails(
                                                                            "贷款推荐${pos+1}",
                                                                            "e_business_loan",
                                                                            indexBean.data?.businessList!!
                                                                        )
                                                                    }
                                                                    if (indexBean.data?.houseList != null &&indexBean.data?.houseList?.size!! >0) {
                                                                        updateDetails(
                                                                            "贷款推荐${pos+1}",
                                                                            "e_house_loan",
                                                                            indexBean.data?.houseList!!
                                                                        )
                                                                    }
                                                                }
                                                            }

                                                        }


                                                    }

                                                } else {

                                                    binding?.recommendLayout?.setVisibility(View.GONE)
                                                }
                                                // productTitleNewText shows describe. The more-text
                                                // tap reports the event and switches MainActivity to
                                                // page 1 and tab 1, so it needs the host activity to
                                                // be MainActivity.
                                                binding?.productTitleNewText?.text = describe
                                                binding?.moreText?.setOnClickListener() { view: View? ->
                                                    if (isAdded) {
                                                        AppHelper.trackEvent(
                                                            requireActivity(),
                                                            kvStore,
                                                            1,
                                                            "App首页",
                                                            "今日推荐更多产品",
                                                            1,
                                                            kvStore.w("ParentPage", "").toString(),
                                                            "e_o_home", "e_btn", "", "", "", ""
                                                        )
                                                        (activity as MainActivity).setCurrentPage(1)
                                                        (activity as MainActivity).setTabSelected(1)
                                                    }

                                                }

                                                // bannerPosition2 picks list or grid, and either way
                                                // at most retNums matches are shown. With retNums 3,
                                                // five matches show the first three and two matches
                                                // show both.
                                                if (bannerPosition2 == 1) {
                                                    if (indexBean.data?.matchList != null) {
                                                        binding?.apiRecycler?.setVisibility(View.VISIBLE)
                                                        binding?.apiGrid?.setVisibility(View.GONE)
                                                        if(indexBean.data?.matchList?.size!!>= retNums) {
                                                            val indexList = arrayListOf<OnlineProductsBean.DetailsModel>()
                                                            for (i in 0 until retNums) {
                                                                indexList.add(indexBean.data?.matchList!![i])
                                                            }
                                                            rvApiAdapter.setData(indexList)
                                                        }else{
                                                            rvApiAdapter.setData(indexBean.data?.matchList!!)
                                                        }
                                                    }
                                                } else {
                                                    if (indexBean.data?.matchList != null) {
                                                        binding?.apiRecycler?.setVisibility(View.GONE)
                                                        binding?.apiGrid?.setVisibility(View.VISIBLE)
                                                        if(indexBean.data?.matchList?.size!!>= retNums){
                                                            val indexList=arrayListOf<OnlineProductsBean.DetailsModel>()
                                                            for (i in 0 until retNums){
                                                                indexList.add(indexBean.data?.matchList!![i])
                                                            }
                                                            gvApiAdapter.setData(indexList)
                                                        }else {
                                                            gvApiAdapter.setData(indexBean.data?.matchList!!)
                                                        }

                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }


                                        }

                                        "popup" -> {
                                            // The popup is skipped entirely when APP_CHANNEL
                                            // equals 1292. Otherwise the stay event is reported
                                            // and ProductDialog opens with the first match,
                                            // provided the activity is alive.
                                            if(kvStore.w("APP_CHANNEL", "").toString()!="1292") {
                                                if (isAdded) {
                                                    AppHelper.trackEvent(requireActivity(),
                                                        kvStore, 1, "App首页",
                                                        "首页下拉弹窗",
                                                        1,
                                                        kvStore.w("ParentPage", "").toString(),
                                                        "e_o_home_1", "e_stay", "", "", "", "")
                                                    if (!AppHelper.isActivityDestroyed(requireActivity())) {
                                                        // matchList is known to be non-empty here, so get(0)
                                                        // cannot fail on an empty list.
                                                        ProductDialog(requireActivity(), indexBean.data?.matchList?.get(0)!!).show()
                                                    }
                                                }

                                            }
                                        }

                                        "creditLine" -> {

                                            // flag 2 marks the credit-line entry, unlike flag 1
                                            // for list cards and flag 3 for the popup dialogs.
                                            val goIntent = Intent()
                                            goIntent.putExtra("productId", indexBean.data!!.matchList!![0].id)
                                            goIntent.putExtra("flag", 2)
                                            // Types 1, 2 and 5 go to offline details, 3 and 8 to
                                            // online details, and 4 and 9 to API details with
                                            // myFrom. Each sets ParentPage and reports the first
                                            // match's id as plat_name. Any other type starts the
                                            // intent with only its extras.
                                            when (indexBean.data!!.matchList!![0].platformType) {
                                                1, 2, 5 -> {
                                                    AppHelper.trackEvent(requireActivity(), kvStore, 1, "App首页", "首页额度", 2,
                                                        kvStore.w("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                                                        "产品推荐", "plat_name", "${indexBean.data?.matchList?.get(0)?.id}")
                                                    kvStore.L("ParentPage", "线下产品详情页")
                                                    goIntent.putExtra("where", "App首页")
                                                    goIntent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                                    startActivity(goIntent)

                                                }

                                                3, 8 -> {

                                                    AppHelper.trackEvent(requireActivity(), kvStore, 1, "App首页", "首页额度", 2,
                                                        kvStore.w("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name", "产品推荐",
                                                        "plat_name", "${indexBean.data?.matchList?.get(0)?.id}")
                                                    kvStore.L("ParentPage", "线上产品详情页")
                                                    goIntent.putExtra("where", "App首页")
                                                    goIntent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                                    startActivity(goIntent)

                                                }
                                                4,9-> {
                                                    AppHelper.trackEvent(requireActivity(), kvStore, 1, "App首页", "首页额度", 2,
                                                        kvStore.w("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                                                        "产品推荐", "plat_name", "${indexBean.data?.matchList?.get(0)?.id}")
                                                    kvStore.L("ParentPage", "Api产品详情页")
                                                    goIntent.putExtra("myFrom", "App首页")
                                                    goIntent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                                    startActivity(goIntent)
                                                }
                                                else -> {
                                                    startActivity(goIntent)

                                                }

                                            }
                                        }
                                    }

                            }else{
                                // Status 1 without matches: creditLine shows the no-match dialog,
                                // productList hides the card layout, and other sources do nothing.
                                when (sourchPage) {
                                    "creditLine" -> {
                                        if (!AppHelper.isActivityDestroyed(requireActivity())) {
                                            // NoMatchDialog is shown only while the activity is
                                            // alive.
                                            NoMatchDialog(requireActivity()).show()
                                        }
                                    }

                                    "productList" -> {
                                        binding?.hasCardLayout?.setVisibility(View.GONE)
                                    }
                                }
                            }
                        } else {

                            when (sourchPage) {
                                "creditLine" -> {
                                    if (!AppHelper.isActivityDestroyed(requireActivity())) {
                                        NoMatchDialog(requireActivity()).show()
                                    }
                                }

                                "productList" -> {
                                    binding?.hasCardLayout?.setVisibility(View.GONE)
                                }
                            }
                        }
                        // Status 4 is handled the same way as an empty match list.
                        4->{

                                when (sourchPage) {
                                    "creditLine" -> {
                                        if (!AppHelper.isActivityDestroyed(requireActivity())) {
                                            NoMatchDialog(requireActivity()).show()
                                        }
                                    }

                                    "productList" -> {
                                        try {
                                            binding?.hasCardLayout?.setVisibility(View.GONE)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                    }
                                }
                        }
                        // Token statuses 11 to 13 clear the login info and restart at LoginAty.
                        // Combining CLEAR_TASK with NEW_TASK makes LoginAty the only activity in
                        // its task.
                        11,12,13-> {
                            if (isAdded) {
                            LoginManager.clearLoginInfo(kvStore)
                            val intent=Intent(requireActivity(),LoginAty::class.java)
                                // myFrom carries the home-page token-failure label to the login
                                // page.
                                intent.putExtra ("myFrom","首页token认证失效")

                                intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                //清除任务栈
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)

                        }}
                    }

                }
            })


    }

    /**
     * Show positions sent to the rule-matching request and switched on in its response: 1 is the
     * model, 2 the navigation grid, 6 the product list and 7 the delayed popup content.
     */
    companion object {
        private const val SHOW_POS_MODEL = 1

        private const val SHOW_POS_CHANNEL = 2

        private const val SHOW_POS_PRODUCT_LIST = 6

        private const val SHOW_POS_COMMAND = 7
    }
    /**
     * Loaded in initView from the DIN font asset. It is applied to the amount digits and to the
     * ProductDialog amount.
     */
    private lateinit var myTypeface: Typeface
    var currentPosition = 0
    private var contentType = 0
    /**
     * True when the channel rule's showMark is 1. NavGridAdapter then shows a badge reading "1" on
     * the first entry.
     */
    var hasLoaded = false
    /**
     * Both adapters are assigned in initView, and only while the fragment is attached; reading
     * them before that throws UninitializedPropertyAccessException.
     */
    lateinit var productsAdapter1: ProductsAdapter1
    private lateinit var productsAdapter2: OnlineProductsAdapter
    private var agreementText = ""

    private var moreAgreementText = ""

    private val moreAgreements = ArrayList<MyAgreementsBean>()

    private var jumpUrl = ""
    private var jumpTitle = ""
    private var jumpType = ""
    private var jumpId = ""

    /**
     * Binds each waist-banner slide from LoopBannerBean.image. Every view type uses the
     * item_banner layout.
     */
    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun e(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun b(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?,
                       position: Int, pageSize: Int) {
            // The item binding attaches to the holder's existing view before the guard. The image
            // loads only while the fragment is attached and its activity valid, and failures show
            // the placeholder.
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            if (!isAdded || AppHelper.isActivityInvalid(requireActivity())) return
            Glide.with(this@HomeFragment).load(data?.image).error(R.drawable.iv_placeholder)
                .into(binding.image)
        }
    }

    /**
     * Posts strikeIds "1" as the data parameter with the Bearer token. UpdateUserInfoCallback
     * handles the result.
     */
    fun updateUserInfo() {
        if (!isAdded) return
        if (AppHelper.isActivityFinishing(requireActivity())) return
        val json = JSONObject().apply {

            put("strikeIds", "1")

        }
        val url = "https://www.service-host.example/v2/user/updateUserInfo"
        val tokens = kvStore.decodeString("TOKEN", "")
        val authToken = "Bearer $tokens"
        HttpClient.newRequest().url(url).header("Authorization", authToken)
            .param("data", json.toString()).post().enqueue(UpdateUserInfoCallback())
    }

    /**
     * Loads the user's rule match for one show position and dispatches on that position. Every
     * outcome, success or failure, first hides the loader and stops the pull-to-refresh indicator,
     * so onRefresh relies on this call to end the spinner.
     */
    fun requestSmartMatch(
        showPosition: Int,
        attributes: ArrayList<HomePageRenderBean.Attributes>?,
    ) {
        if (!isAdded) return
        if (AppHelper.isActivityFinishing(requireActivity())) return
        // The body names only the client, the user and the show position.
        val json = JSONObject().apply {
            put("client", "android")
            put("userId", kvStore.decodeString("USER_ID", ""))
            put("showPosition", showPosition)

        }
        val url = "https://www.service-host.example/v2/user/engine/matchingUserRule"
        // Escaped slashes are stripped before the payload is encrypted
        val encryptedData = json.toString().replace("\\", "")
        // The request-side key encrypts the body, and the response below is decrypted with a
        // different, response-side key.
        val encodedData = CryptoUtils.encrypt(encryptedData, CryptoUtils.keyOf(CryptoUtils.KEY_REQUEST))
        HttpClient.newRequest().url(url).param("data", encodedData).post()
            .enqueue(object : ResponseCallback {
                override fun onSuccess(response: String?, cmd: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                        LogUtils.print(Log.DEBUG, response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Gson parses the outer BaseBean. Its data is still encrypted and is decrypted
                    // only for status 1.
                    val baseBean =
                        GsonHolder.gson().fromJson(response, BaseBean::class.java)
                    when (baseBean.status) {
                        1 -> {
                            // Decrypted with the response key and parsed as UserSmartMatchBean
                            // before the position switch.
                            val decrypted = CryptoUtils.decrypt(baseBean.data,
                                CryptoUtils.decodeKeyOf(CryptoUtils.KEY_RESPONSE))
                            LogUtils.print(Log.ERROR, decrypted)
                            val bean =
                                GsonHolder.gson().fromJson(
                                        decrypted, UserSmartMatchBean::class.java)
                            // attributes is read only for position 2; the other positions ignore
                            // it, so onRefresh and onResume can pass null.
                            when (showPosition) {
                                SHOW_POS_MODEL -> {
                                    // Position 1 hands the whole bean to handleModel.
                                    handleModel(bean)
                                }

                                SHOW_POS_CHANNEL -> {
                                    // Position 2 stores showContent, passes showAttributes to
                                    // setChannel, keeps the showMark badge flag and puts ruleType
                                    // in scrollState. NavGridAdapter later sends scrollState as
                                    // ruleType in its own match request.
                                    contentType = bean.showContent
                                    setChannel(bean.showAttributes)
                                    hasLoaded = bean.showMark == 1
                                    scrollState = bean.ruleType
                                    if (attributes != null && attributes.size > 0) {
                                        try {
                                            // One column per navigation attribute, so four
                                            // attributes give four columns. A new NavGridAdapter
                                            // replaces any previous one.
                                            binding?.entryGrid?.numColumns = attributes.size
                                            binding?.entryGrid?.adapter =
                                                NavGridAdapter(requireActivity(), attributes)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                SHOW_POS_PRODUCT_LIST -> {
                                    // Position 6 passes showAttributes, getSelectedIndex(), the
                                    // productList source and ruleType to invokeUpdateItem.
                                    invokeUpdateItem(bean.showAttributes,
                                            getSelectedIndex(), "productList",
                                            bean.ruleType)
                                }

                                SHOW_POS_COMMAND -> {
                                    try {
                                        // Position 7 waits 1.5 s. showContent 1 shows smart
                                        // content with the rule's attributes; 2 shows
                                        // HomePopupDialog unless APP_CHANNEL is 1292 or the
                                        // fragment is detached; any other value shows nothing.
                                        Handler().postDelayed({
                                            bean.showContent.toString()
                                            if (bean.showContent == 1) {
                                                showSmartContent(bean.showAttributes, bean.ruleType)
                                            } else if (bean.showContent == 2 &&
                                                kvStore.decodeString("APP_CHANNEL", "").toString() != "1292" &&
                                                isAdded
                                            ) {
                                                AppHelper.reportEvent(requireActivity(), kvStore, 1,
                                                    "App\u9996\u9875", "\u9996\u9875\u4e0b\u62c9\u5f39\u7a97", 1,
                                                    kvStore.decodeString("ParentPage", "").toString(),
                                                    "e_o_home_1", "e_stay", "", "", "", "")
                                                if (!AppHelper.isActivityInvalid(requireActivity())) {
                                                    HomePopupDialog(requireActivity()).show()
                                                }
                                            }
                                        }, 1500)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        11, 12, 13 -> {
                            if (isAdded) {
                                // Same token handling as the product match: LoginManager.logout,
                                // then a fresh task at LoginAty.
                                LoginManager.logout(kvStore)
                                val intent = Intent(requireActivity(), LoginAty::class.java)
                                intent.putExtra("myFrom", "\u9996\u9875token\u8ba4\u8bc1\u5931\u6548")
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }

                        else -> {
                            // Any other status shows msg in a CustomToast and then calls cancel on
                            // it straight away.
                            if (isAdded) {
                                val toast = CustomToast(requireActivity())
                                toast.show(baseBean.msg, -1)
                                toast.cancel()
                            }
                        }
                    }
                }

                // Failure clears both spinners like success does, then logs under the
                // userSmartMatchError tag.
                override fun onFailure(call: Call?, throwable: Exception?, cmd: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    LogUtils.tag("userSmartMatchError").log(throwable.toString())
                }
            })
    }

    /**
     * Sets up the page once the view exists: location first, then fonts, banners and adapters, and
     * finally the loader and the two startup requests. Everything that needs requireActivity sits
     * inside the isAdded check, while the animator and the requests run regardless.
     */
    override fun initView() {
        binding?.refreshLayout?.setColorSchemeColors(
            Color.parseColor("#425A98"), Color.parseColor("#CC3237"),
            Color.parseColor("#FFD000"))
        if (isAdded) {
            // When PermissionUtils.hasPermissions returns true for the two location permissions,
            // Location is encoded as true and the city code and text come from AppHelper.
            if (PermissionUtils.hasPermissions(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                kvStore.encode("Location", true)
                val codeStr = AppHelper.getCityCode(requireActivity())
                val text = AppHelper.getLocationText(requireActivity())
                binding?.locationText?.text = text
                // The upload is skipped when the city code is empty or the text equals the
                // location-failure label.
                if (codeStr.isNotEmpty() && text != "定位失败") uploadLocation(codeStr, text)
            } else {
                // Without permission, a true or absent Location entry (default true) shows
                // LocationDialog. A false entry shows the failure text directly.
                if (kvStore.decodeBool("Location", true)) LocationDialog(
                        requireActivity()).show() else {
                    kvStore.encode("Location", false)
                    binding?.locationText?.text = "定位失败"
                }
            }

            // createFromAsset throws if the font asset is missing. ProductDialog reuses the same
            // typeface.
            myTypeface = Typeface.createFromAsset(requireActivity().assets,
                "DINPro_Bold.otf")
            binding?.amount2Digital?.typeface = myTypeface

            // The waist banner gets the full configuration chain and LoopBannerAdapter, with j()
            // called last, after the adapter is set.
            binding?.bannerView?.apply {
                S(true)
                U(true)
                j0(3000)
                z0(1000)
                p0(2)
                o0(AppHelper.dpToPx(requireActivity(), 15))
                h0(binding?.indicatorView)
                g0(4)
                b0(AppHelper.dpToPx(requireActivity(), 8))
                W(0)

                Z(4)
                val gap = AppHelper.dpToPx(requireActivity(), 8)
                f0(gap, AppHelper.dpToPx(requireActivity(), 15))
                X(AppHelper.dpToPx(requireActivity(), 4))

                a0(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                R(LoopBannerAdapter())
                j()
            }
            // Same chain as the waist banner, except that S and U receive false, the indicator is
            // recommendIndicator and the adapter is BannerPagerAdapter with rounded images.
            binding?.recommendBanner?.apply {

                S(false)
                U(false)
                j0(3000)
                z0(1000)
                p0(2)
                o0(AppHelper.dpToPx(requireActivity(), 15))
                h0(binding?.recommendIndicator)
                g0(4)
                b0(AppHelper.dpToPx(requireActivity(), 8))
                W(0)

                Z(4)
                val gap = AppHelper.dpToPx(requireActivity(), 8)
                f0(gap, AppHelper.dpToPx(requireActivity(), 15))
                X(AppHelper.dpToPx(requireActivity(), 4))
                a0(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                R(BannerPagerAdapter())
                j()
            }
            binding?.apiRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            // rvApiAdapter and gvApiAdapter back the productList matches, and only one of the two
            // views is shown at a time, according to bannerPosition2.
            rvApiAdapter = RvApiAdapter(requireActivity())
            binding?.apiRecycler?.adapter = rvApiAdapter
            gvApiAdapter = GridApiAdapter(requireActivity())
            binding?.apiGrid?.adapter = gvApiAdapter

            binding?.productsRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            productsAdapter1 = ProductsAdapter1(requireActivity())
            binding?.productsRecycler?.adapter = productsAdapter1

            productsAdapter2 = OnlineProductsAdapter(requireActivity())
            binding?.productsGrid?.adapter = productsAdapter2

            binding?.otherRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            // otherBannerAdapter backs the otherBanner components built in renderHomePage.
            otherBannerAdapter = OtherBannerAdapter(requireActivity())
            binding?.otherRecycler?.adapter = otherBannerAdapter
        }
        // With a single target value, the animator rotates loadingImage from its current angle to
        // 360 degrees once a second, repeating forever; onDestroy cancels it.
        animator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
        }
        animator?.start()
        try {
            // The loader is shown before the requests start, and later callbacks hide it.
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both requests are asynchronous, so the version response and the user-info response can
        // arrive in either order.
        checkAppVersion()
        queryUserInfo()
    }

    override fun initData() {
        // Pull-to-refresh calls onRefresh, and taps on the location text go to onClick.
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.locationText?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Location taps pass the double-click guard first. While Location is still allowed,
            // the text is refreshed from AppHelper; otherwise ConfirmDialog offers to request the
            // permission again.
            R.id.tv_location -> if (!isDoubleClick()) {
                if (kvStore.decodeBool("Location", true))
                    binding?.locationText?.text =
                        AppHelper.getLocationText(requireActivity()) else
                    if (isAdded) ConfirmDialog(requireActivity()).show()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats forever, so it is cancelled and its reference dropped here.
        animator?.let {
            it.cancel()
            animator = null
        }
    }

    override fun onPause() {
        super.onPause()

        // Paired with the C0 call in onResume on the same banner view.
        binding?.bannerView?.E0()
    }

    private var creditText: String = ""
    private var describeText: String = ""
    private var agreementItems = ArrayList<MyAgreementsBean>()
    private var productType: Int = 0
    private var isFirstLoad: Boolean = false
    private var applyStatus: Int = 0
    private var matchType: Int = 0
    private var productListAdapter: ProductListAdapter? = null
    private var loanListAdapter: LoanListAdapter? = null
    private var productCount: Int = 0
    private var productUrl: String = ""
    private val loopBanners = ArrayList<LoopBannerBean>()
    private var secondAgreementItems = ArrayList<MyAgreementsBean>()
    private var secondAgreementTitle: String = ""
    private var thirdAgreementItems = ArrayList<MyAgreementsBean>()
    private var thirdAgreementTitle: String = ""
    private var orderNo: String = ""
    private var channelName: String = ""
    private var productLogo: String = ""

    /**
     * Broadcasts BottomSecondButtonIsShow with ButtonIsShow 1 while attached, then reloads rule
     * position 1, whose response stops the refresh indicator.
     */
    override fun onRefresh() {
        if (isAdded){
            val buttonIsShow = Intent("BottomSecondButtonIsShow")
            buttonIsShow.putExtra("ButtonIsShow", 1)
            requireActivity().sendBroadcast(buttonIsShow)
        }
        requestSmartMatch(1, null)
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // The home stay event is reported on every resume while the fragment is attached.
            AppHelper.reportEvent(
                requireActivity(),
                kvStore,
                1,
                "App\u9996\u9875",
                "\u7528\u6237\u8fdb\u5165\u9996\u9875",
                1,
                kvStore.w("ParentPage", "").toString(),
                "e_o_home",
                "e_stay",
                "",
                "",
                "",
                ""
            )
        }
        // C0 runs on every resume while the banner view exists, matching E0 in onPause.
        if (binding?.bannerView != null) {
            binding?.bannerView?.C0()
        }
        // Each flag is consumed with t0 before its reload: RefreshHome reloads position 1 and
        // RefreshHomeProducts reloads position 6, so each setting triggers one reload.
        if (kvStore.i("RefreshHome", false)) {
            kvStore.t0("RefreshHome")
            requestSmartMatch(1, null)
        }
        if (kvStore.i("RefreshHomeProducts", false)) {
            kvStore.t0("RefreshHomeProducts")
            requestSmartMatch(6, null)
        }
        // FromRefuseAty is consumed and skips the startSecondAnimation check for this resume only.
        // Otherwise a pending second animation reloads position 1.
        if (kvStore.i("FromRefuseAty", false)) {
            kvStore.t0("FromRefuseAty")
        } else {
            if (kvStore.i("startSecondAnimation",false)){
                requestSmartMatch(1, null)
            }

        }
    }

    /**
     * Fills the credit-line card from one component. Every attribute whose type equals the user's
     * showContent writes the texts and the button, so when several match, the last one wins; when
     * none match, the card is left untouched.
     */
    private fun renderComponents(
        response: HomePageRenderBean,
        userSmartMatch: UserSmartMatchBean,
        map: Int
    ) {
        if (!isAdded) return
        // currentPage 0 always uses the component. Any other page uses it only when pageNum is "2"
        // and otherwise falls back to the built-in card.
        when (currentPage) {
            0 -> {
                if (response.components!![map].componentAttributes != null) {
                    if (response.components!![map].componentAttributes!!.size > 0) {
                        for (i in 0 until response.components!![map].componentAttributes!!.size) {
                            if (isAdded) {
                                if (response.components!![map].componentAttributes!![i].type == userSmartMatch.showContent) {
                                    binding?.amount1Text?.text =
                                        response.components!![map].componentAttributes!![i].title.toString()
                                    // The digit view receives "10000" and the attribute's
                                    // creditLine as strings, with a 1500 ms duration set right
                                    // after.
                                    binding?.amount2Digital?.setNumberString(
                                        "10000",
                                        response.components!![map].componentAttributes!![i].creditLine.toString()
                                    )
                                    binding?.amount2Digital?.setDuration(1500)
                                    binding?.amount3Text?.text =
                                        response.components!![map].componentAttributes!![i].buttonText.toString()
                                    // The listener captures the response, the component index and
                                    // the attribute index, so the click handler can look the
                                    // attribute up again.
                                    binding?.amount3Text?.setOnClickListener {
                                        onSmartMatchClick(
                                            response,
                                            map,
                                            i,
                                            userSmartMatch,
                                            it
                                        )
                                    }
                                    binding?.amount4Text?.text =
                                        response.components!![map].componentAttributes!![i].describe.toString()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                if (pageNum == "2") {
                    if (response.components!![map].componentAttributes != null) {
                        if (response.components!![map].componentAttributes!!.size > 0) {
                            for (i in 0 until response.components!![map].componentAttributes!!.size) {
                                if (isAdded) {
                                    if (response.components!![map].componentAttributes!![i].type == userSmartMatch.showContent) {
                                        binding?.amount1Text?.text =
                                            response.components!![map].componentAttributes!![i].title.toString()
                                        binding?.amount2Digital?.setNumberString(
                                            "10000",
                                            response.components!![map].componentAttributes!![i].creditLine.toString()
                                        )
                                        binding?.amount2Digital?.setDuration(1500)
                                        binding?.amount3Text?.text =
                                            response.components!![map].componentAttributes!![i].buttonText.toString()
                                        binding?.amount3Text?.setOnClickListener {
                                            // Same as the page-0 branch, except that the button
                                            // goes to onSmartMatchItemClick.
                                            onSmartMatchItemClick(
                                                response,
                                                map,
                                                i,
                                                userSmartMatch,
                                                it
                                            )
                                        }
                                        binding?.amount4Text?.text =
                                            response.components!![map].componentAttributes!![i].describe.toString()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Default quota card when no rendered component applies
                    binding?.amount1Text?.text = "您的预估额度（元）："
                    binding?.amount2Digital?.setNumberString("10000", "200000")
                    binding?.amount2Digital?.setDuration(1500)
                    binding?.amount3Text?.text = "领取额度"
                    // The default button uses onQuotaClick, which respects auditMode and the
                    // double-click guard.
                    binding?.amount3Text?.setOnClickListener { onQuotaClick(it) }
                    binding?.amount4Text?.text = "年化利率（单利）7.3%-24% "
                }
            }
        }
    }

    /**
     * Centered prompt at 75% of the screen width asking to allow location; a 1080 px screen gives
     * an 810 px wide dialog.
     */
    inner class LocationDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogLocationBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogLocationBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            // window!! throws if the dialog has no window. The width change only takes effect once
            // the attributes are assigned back.
            window!!.let {
                val layoutParams = it.attributes
                layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
                it.attributes = layoutParams
                it.setGravity(Gravity.CENTER)
            }
            // Both buttons pass the dialog itself to their handlers, and each handler dismisses it
            // first.
            dialogBinding.dialogLocation.setOnClickListener {
                onAllowLocationClick(this, it)
            }
            dialogBinding.dialogClose.setOnClickListener {
                onDenyLocationClick(this, it)
            }
        }

        private fun onAllowLocationClick(dialog: LocationDialog, view: View) {
            dialog.dismiss()
            // Both location permissions are requested, with LocationPermissionCallback bound to
            // this fragment.
            PermissionHelper.with(this@HomeFragment)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(LocationPermissionCallback(this@HomeFragment))
        }


        private fun onDenyLocationClick(dialog: LocationDialog, view: View) {
            dialog.dismiss()
            // Declining passes false for Location to kvStore.N and shows the failure label.
            // initView and onClick check the Location entry when choosing between this dialog and
            // ConfirmDialog.
            kvStore.N("Location", false)
            binding?.locationText?.text = "定位失败"
        }
    }


    /**
     * Adapter for the multi-navigation grid. Entry 0 uses jump attributes or an engine match,
     * entry 1 gets an order-count badge, and entries 2 and 3 open their links; taps are routed by
     * the fragment's page mode and load state.
     */
    inner class NavGridAdapter(private val context: Context, private val entranceItems: ArrayList<HomePageRenderBean.Attributes>) : BaseAdapter() {
        /**
         * The last position this adapter bound; getView compares against it before binding an
         * item.
         */
        var position = 0

        /**
         * Requests one engine match for a navigation entry, using the channel attributes and the
         * scrollState stored for rule position 2. EngineMatchCallback receives the position, the
         * attributes and the views to fill.
         */
        fun loadEngineMatch(attributes: HomePageRenderBean.Attributes, imageView: ImageView, label: TextView, position: Int) {
            if (!isAdded) {
                return
            }
            if (AppHelper.isNetworkUnavailable(context)) return
            val obj = JSONObject()
            obj.put("appType", 2)
            obj.put("showAttributes", channel)
            obj.put("retNum", 1)
            // flagType is reduced to 0 or 1: 0 stays 0, and any other value sends 1.
            val t = flagType
            if (t == 0) {
                obj.put("flagType", 0)
            } else {
                obj.put("flagType", 1)
            }
            obj.put("province", AppHelper.getProvince(requireActivity()))
            obj.put("city", AppHelper.getCity(requireActivity()))
            obj.put("ip", DeviceIpUtils.getIpAddress(requireActivity()))
            obj.put("ruleType", scrollState)
            obj.put("showType", 1)
            // The body is sent unencrypted as data, with the Bearer token taken from storage.
            HttpClient.post().url("https://api.example/v2/user/engineMatch").addHeader("Authorization", "Bearer " + storage.w("TOKEN", "")).addParams("data", obj.toString()).build().execute(
                    EngineMatchCallback(position, attributes, imageView, label))
        }

        /**
         * Asks for the order count with only flagType in the body. CornerSignCallback receives the
         * badge layout and its text view.
         */
        fun loadOrderCount(shadowLayout: ShadowLayout, subscript: TextView) {
            if (AppHelper.isNetworkUnavailable(context)) return
            val t = flagType
            val obj = JSONObject()
            if (t == 0) {
                obj.put("flagType", 0)
            } else {
                obj.put("flagType", 1)
            }
            HttpClient.post()
                    .url("https://api.example/v2/user/orderAllCount")
                    .addHeader("Authorization", "Bearer " + storage.w("TOKEN", ""))
                    .addParams("data", obj.toString())
                    .build()
                    .execute(CornerSignCallback(shadowLayout, subscript))
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val gridBinding: ItemGridBinding
            val view: View
            // Standard view recycling: a new binding is stored in the view's tag and reused when
            // convertView comes back.
            if (null == convertView) {
                gridBinding = ItemGridBinding.inflate(LayoutInflater.from(context), parent, false)
                view = gridBinding.root
                view.tag = gridBinding
            } else {
                view = convertView
                gridBinding = convertView.tag as ItemGridBinding
            }
            // Binds only when the last bound position is neither the final item nor this position
            if (this.position != entranceItems.size - 1 && this.position != position) {
                // this.position is updated before binding, so the next getView call compares
                // against this position.
                this.position = position
                position.toString()
                val attributes = entranceItems[position]
                // Entries 1 to 3 load their icon with an entry-specific fallback image and set the
                // label; entries 2 and 3 also hide the badge.
                when (position) {
                    1 -> {
                        if (!AppHelper.isActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(UrlConfig.getImageBaseUrl() + attributes.icon).error(R.mipmap.iv_entrance2).into(gridBinding.image)
                        }
                        gridBinding.label.text = attributes.name.toString()
                    }

                    2 -> {
                        if (!AppHelper.isActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(UrlConfig.getImageBaseUrl() + attributes.icon).error(R.mipmap.iv_entrance3).into(gridBinding.image)
                        }
                        gridBinding.sl.visibility = View.GONE
                        gridBinding.label.text = attributes.name.toString()
                    }

                    3 -> {
                        if (!AppHelper.isActivityDestroyed(requireActivity())) {
                            Glide.with(context).load(UrlConfig.getImageBaseUrl() + attributes.icon).error(R.mipmap.iv_entrance4).into(gridBinding.image)
                        }
                        gridBinding.sl.visibility = View.GONE
                        gridBinding.label.text = attributes.name.toString()
                    }
                }
                // isConfig 1 makes the entry link-driven: entry 0 gets its icon and label here,
                // entry 1 hides the badge, and taps go to onItemClick. Other entries use
                // handleItemClick with the values gathered below.
                if (attributes.isConfig == 1) {
                    when (position) {
                        1 -> {
                            gridBinding.sl.visibility = View.GONE
                        }

                        0 -> {
                            if (!AppHelper.isActivityDestroyed(requireActivity())) {
                                Glide.with(context).load(UrlConfig.getImageBaseUrl() + attributes.icon).error(R.mipmap.iv_entrance1).into(gridBinding.image)
                            }
                            gridBinding.sl.visibility = View.GONE
                            gridBinding.label.text = attributes.name.toString()
                        }
                    }
                    gridBinding.container.setOnClickListener { clicked: View ->
                        onItemClick(attributes, position, clicked)
                    }
                } else {
                    // Values captured for the form-guide page when entry 0 is tapped. They stay
                    // empty unless a type-4 jump attribute supplies them.
                    var label = ""
                    var popupTitle = ""
                    var imageUrl = ""
                    var buttonText = ""
                    when (position) {
                        0 -> {
                            // When this check holds, entry 0 is filled 1.5 s later by an engine
                            // match; otherwise it is filled from its type-4 jump attributes.
                            if (pageNum == 1) {
                                try {
                                    val handler = Handler()
                                    handler.postDelayed(Runnable {
                                        bindGridItem(attributes, gridBinding)
                                    }, 1500L)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                attributes.jumpAttributes?.let {
                                    if (it.size > 0) {
                                        // Each type-4 jump attribute overwrites the icon, label
                                        // and form values, so with several the last one wins.
                                        for (index in 0..it.size - 1) {
                                            if (it[index].type == 4) {
                                                if (!AppHelper.isActivityDestroyed(requireActivity())) {
                                                    Glide.with(context).load(UrlConfig.getImageBaseUrl() + it[index].icon).error(R.mipmap.iv_entrance1).into(gridBinding.image)
                                                }
                                                gridBinding.label.text = it[index].name.toString()
                                                label = it[index].name.toString()
                                                popupTitle = it[index].topTips.toString()
                                                imageUrl = UrlConfig.getImageBaseUrl() + it[index].image
                                                buttonText = it[index].buttonText.toString()
                                            }
                                        }
                                    }
                                }
                            }
                            // hasLoaded comes from the channel rule's showMark; when it is true,
                            // entry 0 shows a badge reading "1".
                            if (hasLoaded) {
                                gridBinding.sl.visibility = View.VISIBLE
                                gridBinding.subscript.text = "1"
                            } else {
                                gridBinding.sl.visibility = View.GONE
                            }
                        }

                        1 -> {
                            // Entry 1 fetches the order count into its badge each time it is
                            // bound.
                            loadOrderCount(gridBinding.sl, gridBinding.subscript)
                        }
                    }

                    gridBinding.container.setOnClickListener {
                        handleItemClick(position, attributes, gridBinding, label, popupTitle, imageUrl, buttonText, it)
                    }
                }
            }
            return view
        }

        override fun getItem(position: Int): HomePageRenderBean.Attributes {
            return entranceItems[position]
        }

        override fun getCount(): Int {
            return entranceItems.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        private var lastPosition = -1

        /**
         * Returns when checkAvailable is true. Page mode 0 always opens the link, other modes open
         * it only when loadState is 1, and otherwise the tap is reported and invokeRefreshData
         * runs. Entries 2 and 3 also report an extra navigation event in every case.
         */
        private fun onItemClick(model: HomePageRenderBean.Attributes, index: Int, adapter: NavGridAdapter, view: View) {
            if (checkAvailable(this@HomeFragment)) {
                return
            }
            if (getPageMode(this@HomeFragment) == 0) {
                if (isAdded) {
                    if (!model.link.isNullOrEmpty()) {
                        // Entries 2 and 3 show their tips before opening the link, when tips are
                        // present.
                        if ((index == 2 || index == 3) && !model.tips.isNullOrEmpty()) {
                            val toast = CustomToast(adapter.context)
                            toast.show(model.tips.toString(), -1)
                            toast.cancel()
                        }
                        AppHelper.trackEvent(adapter.context, getStorage(this@HomeFragment), 1, "App首页", "多导航入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_home", "e_btn", "btn_name", "${model.link}", "", "")
                        getStorage(this@HomeFragment).L("ParentPage", "${model.link}")
                        startActivity(Intent(requireActivity(), LinkAty::class.java).putExtra("url", model.link.toString()))
                    }
                }
            } else
                if (getLoadState(this@HomeFragment) == 1) {
                    if (isAdded) {
                        if (!model.link.isNullOrEmpty()) {
                            if ((index == 2 || index == 3) && !model.tips.isNullOrEmpty()) {
                                val toast = CustomToast(adapter.context)
                                toast.show(model.tips.toString(), -1)
                                toast.cancel()
                            }
                            AppHelper.trackEvent(adapter.context, getStorage(this@HomeFragment), 1, "App首页", "多导航入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_home", "e_btn", "btn_name", "${model.link}", "", "")
                            getStorage(this@HomeFragment).L("ParentPage", "${model.link}")
                            startActivity(Intent(requireActivity(), LinkAty::class.java).putExtra("url", model.link.toString()))
                        }
                    }
                } else {
                    AppHelper.trackEvent(adapter.context, getStorage(this@HomeFragment), 1, "App首页", "多导航入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_home", "e_btn", "", "", "", "")
                    invokeRefreshData(this@HomeFragment)
                }
            if (index == 2 || index == 3) {
                AppHelper.trackEvent(adapter.context, getStorage(this@HomeFragment), 1, "多导航-其他入口", "点击入口", 2, getStorage(this@HomeFragment).w("ParentPage", "").toString(), "e_o_nav", "e_page", "", "", "", "")
            }
        }

        /**
         * Delayed path for entry 0: runs an engine match with position 1 into the item's image and
         * text.
         */
        private fun bindGridItem(model: HomePageRenderBean.Attributes, gridBinding: ItemGridBinding) {
            loadEngineMatch(model, gridBinding.iv, gridBinding.tv, 1)
        }

        /**
         * Routes a tap on a navigation entry. The run block is labelled setOnClickListener, so
         * each return@setOnClickListener simply ends this method. User state 0 or loadState 1
         * unlocks the entry; otherwise invokeRefreshData runs.
         */
        private fun handleItemClick(position: Int, model: HomePageRenderBean.Attributes, gridBinding: ItemGridBinding, formTitle: String?, formTop: String?, formImage: String?, formButton: String?, clicked: View) {
            run setOnClickListener@{

                when (position) {
                    // First entry: apply the jump attributes, then open the page chosen by the page number
                    0 -> {

                        // User state 0 unlocks entry 0 without looking at loadState.
                        if (getUserState() == 0) {

                            // The while(true) loop ending in break runs once; the breaks at its
                            // top skip the copy when jumpAttributes is null or empty.
                            while (true) {
                                if (model.jumpAttributes == null) break
                                if (!(model.jumpAttributes!!.size > 0)) break

                                for (i in 0 until model.jumpAttributes!!.size) {

                                    // Type 1 refills the agreement list and the loan-amount title;
                                    // type 2 the product list, agreement title and product name;
                                    // type 3 the button text from image; type 5 the smart-match
                                    // list and page title. Other types are ignored. Each list is
                                    // cleared before its refill, so it holds only this entry's
                                    // agreements.
                                    when (model.jumpAttributes!![i].type) {

                                        1 -> {
                                            getAgreementList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getAgreementList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setLoanAmountTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }
                                        2 -> {
                                            getProductList()
                                                .clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getProductList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setAgreementTitle(
                                                model.jumpAttributes!![i].bottomTips.toString()
                                            )

                                            setProductName(
                                                model.jumpAttributes!![i].jumpTips.toString()
                                            )

                                        }
                                        3 -> {


                                            setButtonText(

                                                model.jumpAttributes!![i].image.toString()
                                            )
                                        }
                                        5 -> {
                                            getSmartMatchList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getSmartMatchList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setPageTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }

                                    }

                                }

                                break
                            }


                            // After the copy, getPageNum picks the target: 3 opens real-name
                            // verification, 2 the form-guide page with the captured form strings,
                            // and 1 runs an engine match with position 0. Other values do nothing.
                            when (getPageNum()) {
                                3 -> {

                                    AppHelper.trackEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )

                                    storage.encode("ParentPage", "实名认证页")
                                    // The event is reported and ParentPage updated even when the
                                    // fragment is detached; only the navigation needs it attached.
                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        VerifiedAty::class.java
                                    )
                                    intent.putExtra("productId", "")
                                    intent.putExtra("where", "multiNavigation")
                                    startActivity(intent)

                                }
                                2 -> {
                                    AppHelper.trackEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )
                                    storage.encode("ParentPage", "表单引导页")

                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        LeadToFormAty::class.java
                                    )
                                    intent.putExtra("formTitle", formTitle)
                                    intent.putExtra("formTop", formTop)
                                    intent.putExtra("formImage", formImage)
                                    intent.putExtra("formButton", formButton)
                                    startActivity(intent)

                                }
                                1 -> {
                                    // Page 1 reuses the engine match with position 0 instead of
                                    // navigating.
                                    loadEngineMatch(model, gridBinding.iv, gridBinding.tv, 0)
                                }

                            }
                            // Ends the tap so that user state 0 never falls through to the
                            // loadState path.
                            return@setOnClickListener
                        }


                        // With loadState 1, the user-state-0 path is repeated unchanged.
                        if (getLoadState() == 1) {

                            while (true) {
                                if (model.jumpAttributes == null) break
                                if (!(model.jumpAttributes!!.size > 0)) break
                                for (i in 0 until model.jumpAttributes!!.size) {

                                    when (model.jumpAttributes!![i].type) {

                                        1 -> {
                                            getAgreementList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getAgreementList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setLoanAmountTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }
                                        2 -> {
                                            getProductList()
                                                .clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getProductList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setAgreementTitle(
                                                model.jumpAttributes!![i].bottomTips.toString()
                                            )

                                            setProductName(
                                                model.jumpAttributes!![i].jumpTips.toString()
                                            )

                                        }
                                        3 -> {


                                            setButtonText(

                                                model.jumpAttributes!![i].image.toString()
                                            )
                                        }
                                        5 -> {
                                            getSmartMatchList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getSmartMatchList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setPageTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }

                                    }
                                }
                                break
                            }


                            when (getPageNum()) {
                                3 -> {

                                    AppHelper.trackEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )

                                    storage.encode("ParentPage", "实名认证页")
                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        VerifiedAty::class.java
                                    )
                                    intent.putExtra("productId", "")
                                    intent.putExtra("where", "multiNavigation")
                                    startActivity(intent)

                                }
                                2 -> {
                                    AppHelper.trackEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )
                                    storage.encode("ParentPage", "表单引导页")

                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        LeadToFormAty::class.java
                                    )
                                    intent.putExtra("formTitle", formTitle)
                                    intent.putExtra("formTop", formTop)
                                    intent.putExtra("formImage", formImage)
                                    intent.putExtra("formButton", formButton)
                                    startActivity(intent)

                                }
                                1 -> {
                                    loadEngineMatch(model, gridBinding.iv, gridBinding.tv, 0)
                                }

                            }
                            return@setOnClickListener
                        }


                        // Neither condition held, so invokeRefreshData runs and the tap opens
                        // nothing.
                        invokeRefreshData()
                        return@setOnClickListener
                    }
                    // Second entry: progress query page
                    1 -> {
                        // Entry 1 reports its own label before any state check, so even a tap that
                        // ends in invokeRefreshData is recorded.
                        AppHelper.trackEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            storage.getString("ParentPage", "").toString(),
                            "e_o_home",
                            "e_btn",
                            "btn_name",
                            "入口二",
                            "",
                            ""
                        )

                        // IS_RECOMMENDED is encoded as true only when isRecommended prints as "1",
                        // and then the progress query page opens.
                        if (getUserState() == 0) {
                            if (model.isRecommended.toString() == "1") {
                                storage.encode("IS_RECOMMENDED", true)
                            } else {
                                storage.encode("IS_RECOMMENDED", false)
                            }
                            storage.encode("ParentPage", "进度查询页")

                            if (!isAdded) return@setOnClickListener

                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ProgressQueryNewAty::class.java
                                )
                            )
                            return@setOnClickListener
                        }

                        if (getLoadState() == 1) {
                            if (model.isRecommended.toString() == "1") {
                                storage.encode("IS_RECOMMENDED", true)
                            } else {
                                storage.encode("IS_RECOMMENDED", false)
                            }
                            storage.encode("ParentPage", "进度查询页")

                            if (!isAdded) return@setOnClickListener

                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ProgressQueryNewAty::class.java
                                )
                            )
                            return@setOnClickListener
                        }

                        invokeRefreshData()
                        return@setOnClickListener
                    }
                    // Third and fourth entries: open the entry's link
                    2, 3 -> {
                        // Entries 2 and 3 differ only in the label reported. Both also report the
                        // shared navigation event before the state checks.
                        if (position == 2) {
                            AppHelper.trackEvent(
                                context,
                                storage,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                storage.getString("ParentPage", "").toString(),
                                "e_o_home",
                                "e_btn",
                                "btn_name",
                                "入口三",
                                "",
                                ""
                            )
                        } else {
                            AppHelper.trackEvent(
                                context,
                                storage,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                storage.getString("ParentPage", "").toString(),
                                "e_o_home",
                                "e_btn",
                                "btn_name",
                                "入口四",
                                "",
                                ""
                            )
                        }
                        AppHelper.trackEvent(
                            context,
                            storage,
                            1,
                            "多导航-其他入口",
                            "点击入口",
                            2,
                            storage.getString("ParentPage", "").toString(),
                            "e_o_nav",
                            "e_page",
                            "",
                            "",
                            "",
                            ""
                        )


                        // The link is read once and used by both unlocking paths.
                        val url = model.link


                        if (getUserState() == 0) {

                            if (!isAdded) return@setOnClickListener
                            if (url.isNullOrEmpty()) return@setOnClickListener
                            // An empty link ends the tap after the events have been reported. When
                            // tips are present, they are shown before the link opens.
                            if (!model.tips.isNullOrEmpty()) {
                                val toast = CustomToast(context)
                                toast.show(model.tips.toString(), -1)
                                toast.cancel()
                            }
                            // ParentPage receives the link itself before LinkAty opens it.
                            storage.encode("ParentPage", model.link)
                            val intent =
                                Intent(
                                    requireActivity(),
                                    LinkAty::class.java
                                )
                            intent.putExtra("url", url)
                            startActivity(intent)
                            return@setOnClickListener
                        }

                        if (getLoadState() == 1) {


                            if (!isAdded) return@setOnClickListener
                            if (url.isNullOrEmpty()) return@setOnClickListener
                            if (!model.tips.isNullOrEmpty()) {
                                val toast = CustomToast(context)
                                toast.show(model.tips.toString(), -1)
                                toast.cancel()
                            }
                            storage.encode("ParentPage", model.link)
                            val intent = Intent(
                                requireActivity(),
                                LinkAty::class.java
                            )
                            intent.putExtra("url", url)
                            startActivity(intent)
                            return@setOnClickListener
                        }

                        // Locked entries 2 and 3 only trigger invokeRefreshData.
                        invokeRefreshData()
                        return@setOnClickListener

                    }
                }
            }
        }
    }

    /**
     * Offers to retry the location permission after a denial, at 80% of the screen width.
     */
    inner class ConfirmDialog(val dialogContext: Context) : Dialog(dialogContext, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogUniversalBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogUniversalBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            window!!.run {
                attributes.run {
                    // The width is computed from the dialog's own context and written back into
                    // the window attributes.
                    width = (dialogContext.resources.displayMetrics.widthPixels * 0.8).toInt()
                    window?.attributes = this
                }
                setGravity(Gravity.CENTER)
            }
            dialogBinding.outTips.text = "权限被拒绝，是否手动设置打开权限？"
            dialogBinding.outCancel.text = "取消"
            dialogBinding.outSure.text = "确定"
            dialogBinding.outCancel.setOnClickListener {
                dismiss()
            }
            dialogBinding.outSure.setOnClickListener {
                dismiss()
                try {
                    // Granting passes true for Location and calls getLocationData. Denying passes
                    // false, shows the failure label and opens a new ConfirmDialog, so the prompt
                    // returns until the user cancels. An exception from the request leads to the
                    // same failure state.
                    PermissionHelper.requestPermissions(this@HomeFragment,
                        arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        object : PermissionHelper.PermissionCallback {
                            override fun onGranted() {
                                if (checkAvailable(this@HomeFragment)) {
                                    return
                                }
                                getStorage(this@HomeFragment).N("Location", true)
                                getLocationData(this@HomeFragment)
                            }
                            override fun onDenied(permanentlyDenied: MutableList<String>) {
                                if (checkAvailable(this@HomeFragment)) {
                                    return
                                }
                                getStorage(this@HomeFragment).N("Location", false)
                                getBinding(this@HomeFragment)?.locationText?.text = "定位失败"
                                ConfirmDialog(requireContext()).show()
                            }
                        }
                    )
                } catch (e: Exception) {
                    getStorage(this@HomeFragment).N("Location", false)
                    getBinding(this@HomeFragment)?.locationText?.text = "定位失败"
                }
            }
        }
    }

    private var currentIndex = 0
    var linkUrl: String = ""
    private var popupContent = ""


    var lastVisibleItemPosition = 0
    var currentTab = 0
    var requestCount = 0
    var homeListAdapter: HomeListAdapter? = null
    var matchCode = ""
    var matchName = ""
    var otherAgreementList = ArrayList<MyAgreementsBean>()
    var agreementUrl = ""

    /**
     * Recommend banner slides, drawn with 5 dp rounded corners. Image loading is skipped when the
     * fragment is detached or the activity destroyed.
     */
    inner class BannerPagerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun b(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            if (isAdded && !AppHelper.isActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment).load(data?.image).error(R.drawable.iv_placeholder).apply(RequestOptions.bitmapTransform(RoundedCorners(AppHelper.dp2px(requireActivity(), 5)))).into(binding.image)
            }
        }

        override fun e(viewType: Int): Int {
            return R.layout.item_banner
        }
    }

    private var index = 0
    private var type = 0
    private var status = 0
    var isLoaded = false
    private var count = 0

    private var pageType = "1"
    private var title = ""
    private var content = ""
    private var link = ""

    /**
     * Grid form of the recommended products, used when bannerPosition2 is not 1.
     */
    inner class GridApiAdapter(private val context: Context) : BaseAdapter() {

        /**
         * Assigning a new list redraws the grid at once through notifyDataSetChanged.
         */
        var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        // Reports the click and opens the details page that matches the product's platform type.
        private fun onCardClick(
            fragment: HomeFragment,
            adapter: GridApiAdapter,
            position: Int,
            model: OnlineProductsBean.DetailsModel,
            v: View
        ) {
            // When checkAvailable returns true, the tap is dropped before anything is reported.
            if (fragment.checkAvailable()) return

            // The event label ends with position + 1, so the first card reports suffix 1, and
            // plat_name holds the product id.
            AppHelper.reportEvent(
                adapter.context,
                fragment.getStorage(),
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                fragment.getStorage().decodeString("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            if (!fragment.isAdded) {
                return
            }

            val intent = Intent()
            intent.putExtra("productId", model.id)
            intent.putExtra("flag", 1)
            intent.putExtra("where", "App首页")
            // Types 1, 2 and 5 open offline details, 3 and 8 online details, and 4 and 9 API
            // details, each with a matching ParentPage; here the API page also receives where
            // rather than myFrom. Other types start the intent without a class.
            when (model.platformType) {
                1, 2 -> {
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                }

                3 -> {
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                }

                4 -> {
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                }

                5 -> {
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                }

                8 -> {
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                }

                9 -> {
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                }
            }
            fragment.startActivity(intent)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val holder: ItemHomeProductsTwoBinding
            if (convertView == null) {
                holder = ItemHomeProductsTwoBinding.inflate(LayoutInflater.from(context), parent, false)
                view = holder.root
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ItemHomeProductsTwoBinding
            }

            val model = products[position]

            if (isAdded && !AppHelper.isDestroyed(this@HomeFragment.requireActivity())) {
                Glide.with(context)
                    .load(UrlConfig.getBaseUrl() + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(AppHelper.dp2px(this@HomeFragment.requireActivity(), 5))))
                    .into(holder.logoImage)
            }

            holder.nameText.text = model.name
            // Quota shows as min-max followed by the ten-thousand unit; for example min 1 and max
            // 20 give "1-20" with the unit.
            holder.quotaText.text = "${model.quotaMin}-${model.quotaMax}万"
            holder.onlineRateText.text = "${model.yearRateLow.toString()}%-${model.yearRateHigh.toString()}%"
            // Term text: no monthIds shows 12 periods and a single id shows that number. Several
            // ids are parsed to Int, where a non-number throws NumberFormatException, and the
            // results of k3 and w2 on o5 of that list fill the range.
            if (model.monthIds.isNullOrEmpty()) {
                holder.onlineTimeText.text = "12期"
            } else {
                var date = ""
                val monthList = model.monthIds!!.split(",")
                if (monthList.size == 1) {
                    date = "${monthList[0]}期"
                } else {
                    val list = mutableListOf<Int>()
                    for (monthListString in monthList) {
                        list.add(monthListString.toInt())
                    }
                    val max = list.o5()?.k3()?.toInt().toString()
                    val min = list.o5()?.w2()?.toInt().toString()
                    date = "$max - $min${"期"}"
                }
                holder.onlineTimeText.text =  date
            }

            // The listener captures this position and model at bind time.
            holder.allLayout.setOnClickListener {
                onCardClick(this@HomeFragment, this@GridApiAdapter, position, model, it)
            }

            return view
        }

        override fun getItem(position: Int): OnlineProductsBean.DetailsModel =
            products[position]

        override fun getItemId(position: Int): Long = position.toLong()
        override fun getCount(): Int = products.size
    }

    /**
     * List form of the recommended products with a separate apply button, used when
     * bannerPosition2 is 1.
     */
    inner class RvApiAdapter(private val context: Context) :
        RecyclerView.Adapter<RvApiAdapter.Holder>() {

        var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class Holder(itemBinding: ItemHomeApiBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            /**
             * The holder caches its item views once, so binding does no view lookups.
             */
            val item_layout: RelativeLayout = itemBinding.all
            val logo: ImageView = itemBinding.logo
            val name: TextView = itemBinding.name
            val offer: TextView = itemBinding.offer
            val quota: TextView = itemBinding.onlineQuota
            val rate: TextView = itemBinding.onlineRate
            val time: TextView = itemBinding.onlineTime
            val apply: TextView = itemBinding.apply
        }

        // Reports the click and opens the details page that matches the product's platform type.
        private fun onCardClick(
            fragment: HomeFragment,
            adapter: RvApiAdapter,
            position: Int,
            model: OnlineProductsBean.DetailsModel,
            v: View
        ) {
            // Routes exactly like GridApiAdapter.onCardClick, but sets ParentPage before choosing
            // the class in each branch.
            if (fragment.checkAvailable()) return

            AppHelper.reportEvent(
                adapter.context,
                fragment.getStorage(),
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                fragment.getStorage().decodeString("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            if (!fragment.isAdded)
                return

            val intent = Intent()
            intent.putExtra("productId", model.id)
            intent.putExtra("flag", 1)
            intent.putExtra("where", "App首页")
            when (model.platformType) {
                1, 2 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                3 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                4 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }

                5 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                8 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                9 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }
            }
            fragment.startActivity(intent)
        }

        // Same as onCardClick, bound to the apply button.
        private fun onApplyClick(
            fragment: HomeFragment,
            adapter: RvApiAdapter,
            position: Int,
            model: OnlineProductsBean.DetailsModel,
            v: View
        ) {
            if (fragment.checkAvailable()) return

            AppHelper.reportEvent(
                adapter.context,
                fragment.getStorage(),
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                fragment.getStorage().decodeString("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            if (!fragment.isAdded)
                return

            val intent = Intent()
            intent.putExtra("productId", model.id)
            intent.putExtra("flag", 1)
            intent.putExtra("where", "App首页")
            when (model.platformType) {
                1, 2 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                3 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                4 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }

                5 -> {
                    fragment.getStorage().encode("ParentPage", "线下产品详情页")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }

                8 -> {
                    fragment.getStorage().encode("ParentPage", "线上产品详情页")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }

                9 -> {
                    fragment.getStorage().encode("ParentPage", "Api产品详情页")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }
            }
            fragment.startActivity(intent)
        }


        /**
         * Inflated without attaching; RecyclerView adds the view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                ItemHomeApiBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = products[position]

            if (isAdded && !AppHelper.isDestroyed(this@HomeFragment.requireActivity())) {
                Glide.with(context)
                    .load(UrlConfig.getBaseUrl() + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                AppHelper.dp2px(requireActivity(), 5)
                            )
                        )
                    )
                    .into(holder.logo)
            }

            holder.name.text = model.name

            // isRisk 1 reveals the provider line naming the product; any other value hides it,
            // which also resets recycled rows.
            if (model.isRisk == 1) {
                holder.offer.visibility = View.VISIBLE
                holder.offer.text = "该产品由${model.name}提供"
            } else {
                holder.offer.visibility = View.GONE
            }

            // Quota reads min-max plus the ten-thousand unit, and the rate line puts its label
            // before the range.
            holder.quota.text = "${model.quotaMin.toString()}-${model.quotaMax}万"

            holder.rate.text = "年化利率：${model.yearRateLow}%-${model.yearRateHigh}%"

            // Same term logic as the grid, with a divisibility prefix before the number; no
            // monthIds shows 12.
            if (model.monthIds.isNullOrEmpty()) {
                holder.time.text = "可分12期"
            } else {
                var date = ""
                val monthList = model.monthIds!!.split(",")
                if (monthList.size == 1) {
                    date = "可分${monthList[0]}期"
                } else {
                    val list = mutableListOf<Int>()
                    for (monthListString in monthList) {
                        list.add(monthListString.toInt())
                    }
                    val max = list.o5()?.k3()?.toInt().toString()
                    val min = list.o5()?.w2()?.toInt().toString()
                    date = "可分$max-${min}期"
                }
                holder.time.text = date
            }

            // The card and the apply button get separate handlers with identical routing.
            holder.item_layout.setOnClickListener {
                onCardClick(this@HomeFragment, this@RvApiAdapter, position, model, it)
            }

            holder.apply.setOnClickListener {
                onApplyClick(this@HomeFragment, this@RvApiAdapter, position, model, it)
            }

        }

        override fun getItemCount(): Int = products.size
    }

    var totalCount = 0
    var itemsAdapter: ItemsAdapter? = null
    var optionsAdapter: OptionsAdapter? = null
    var typeCode: String = "1"
    var selectedText: String = ""
    var selectedValue: String = ""
    var extraText: String = ""

    // 为线上/线下模块创建适配器
    inner class ProductsAdapter1(val context: Context) :
        RecyclerView.Adapter<ProductsAdapter1.Holder>() {
        /**
         * Replaced wholesale by setItems, which also notifies the adapter.
         */
        var products = arrayListOf<OnlineProductsBean.DetailsModel>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemBinding =
                ItemHomeProductsOneBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(itemBinding)
        }

        override fun getItemCount(): Int = products.size

        /**
         * The caller's list reference is kept as is, so later changes to that list show up on the
         * next redraw.
         */
        fun setItems(models: ArrayList<OnlineProductsBean.DetailsModel>) {
            products = models
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            if (isAdded) {
                if (!AppHelper.isActivityDestroyed(requireActivity()))
                    // The logo URL is the base URL plus the product's logo path, drawn with 5 dp
                    // rounded corners; failures show the placeholder.
                    Glide.with(context).load(UrlConfig.baseUrl() + product.logo)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(
                            requireActivity().run {
                                AppHelper.dpToPx(this, 5)
                            }
                        )))
                        .error(R.drawable.iv_placeholder)
                        .into(holder.logoView)
            }
            holder.nameView.text = product.name
            // Types 3, 4, 8 and 9 use the online layout; every other type uses the offline layout.
            // Both layouts live in the same item, so each bind sets both visibilities.
            when (product.platformType) {
                3, 4, 8, 9 -> {                    //显示线上产品的UI并隐藏线下产品UI
                    try {
                        holder.onlineLayout.visibility = View.VISIBLE
                        holder.offlineLayout.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    holder.onlineQuotaView.text =
                        "${product.quotaMin}-${product.quotaMax}万"
                    holder.onlineRateView.text =
                        "${product.yearRateLow}%-${product.yearRateHigh}%"
                    // Online term: no monthIds shows 12, a single id shows that id, and several
                    // ids are parsed to Int and shown as the first and last entries of
                    // CollectionUtils.sorted joined by " - ".
                    if (product.monthIds.isNullOrEmpty()) holder.onlineTimeView.text =
                        12.toString() else {
                        val list: List<String> =
                            StringSplitter.split(product.monthIds, arrayOf(","))
                        if (list.size == 1) holder.onlineTimeView.text =
                            list[0] else {
                            val listInt: MutableList<Int> = mutableListOf()
                            for (s in list) {
                                listInt.add(s.toInt())
                            }

                            CollectionUtils.sorted(listInt).apply {
                                holder.onlineTimeView.text = StringBuilder().append(
                                    CollectionUtils.first(this)
                                        .toInt()
                                ).append(
                                    " - "
                                )
                                    .append(
                                        CollectionUtils.last(this)
                                            .toInt()
                                    ).toString()
                            }
                        }
                    }
                    // Apply and whole-card taps behave the same way: report the product-list
                    // event, then open details directly in page mode 0, or in other modes only
                    // when loadState is 1; otherwise invokeRefreshData runs.
                    holder.applyView.setOnClickListener {
                        if (checkAvailable()) return@setOnClickListener
                        AppHelper.trackEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        when (getPageMode()) {
                            0 -> {
                                if (isAdded) {
                                    val intent = Intent()
                                    intent.putExtra("productId", product.id)
                                    intent.putExtra("flag", 1)
                                    // Among online types, 3 and 8 open online details with where,
                                    // and 4 and 9 open API details with myFrom.
                                    if (product.platformType != 3 &&
                                        product.platformType != 8
                                    ) {
                                        intent.putExtra("myFrom", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            ApiDetailsAty::class.java
                                        )
                                        storage.L("ParentPage", "Api产品详情页")
                                    } else {
                                        intent.putExtra("where", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            OnlineDetailsAty::class.java
                                        )
                                        storage.L("ParentPage", "线上产品详情页")
                                    }
                                    startActivity(intent)
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            val intent = Intent()
                                            intent.putExtra("productId", product.id)
                                            intent.putExtra("flag", 1)
                                            if (product.platformType != 3 &&
                                                product.platformType != 8
                                            ) {
                                                intent.putExtra("myFrom", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    ApiDetailsAty::class.java
                                                )
                                                storage.L(
                                                    "ParentPage",
                                                    "Api产品详情页"
                                                )
                                            } else {
                                                intent.putExtra("where", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    OnlineDetailsAty::class.java
                                                )
                                                storage.L(
                                                    "ParentPage",
                                                    "线上产品详情页"
                                                )
                                            }
                                            startActivity(intent)
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }
                        }
                    }
                    // The whole-card tap repeats the apply-button routing line for line.
                    holder.allLayout.setOnClickListener {
                        if (checkAvailable()) return@setOnClickListener
                        AppHelper.trackEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        when (getPageMode()) {
                            0 -> {
                                if (isAdded) {
                                    val intent = Intent()
                                    intent.putExtra("productId", product.id)
                                    intent.putExtra("flag", 1)
                                    if (product.platformType != 3 &&
                                        product.platformType != 8
                                    ) {
                                        intent.putExtra("myFrom", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            ApiDetailsAty::class.java
                                        )
                                        storage.L("ParentPage", "Api产品详情页")
                                    } else {
                                        intent.putExtra("where", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            OnlineDetailsAty::class.java
                                        )
                                        storage.L("ParentPage", "线上产品详情页")
                                    }
                                    startActivity(intent)
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            val intent = Intent()
                                            intent.putExtra("productId", product.id)
                                            intent.putExtra("flag", 1)
                                            if (product.platformType != 3 &&
                                                product.platformType != 8
                                            ) {
                                                intent.putExtra("myFrom", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    ApiDetailsAty::class.java
                                                )
                                                storage.L("ParentPage", "Api产品详情页")
                                            } else {
                                                intent.putExtra("where", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    OnlineDetailsAty::class.java
                                                )
                                                storage.L("ParentPage", "线上产品详情页")
                                            }
                                            startActivity(intent)
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    //显示线下产品的UI并隐藏线上产品UI
                    try {
                        holder.onlineLayout.visibility = View.GONE
                        holder.offlineLayout.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    holder.offlineQuotaView.text =
                        "${product.quotaMin}-${product.quotaMax}万"
                    // Offline term is wrapped in the loan-period label; no monthIds gives 12, and
                    // several ids show the sorted first and last.
                    if (product.monthIds.isNullOrEmpty())
                        holder.offlineTimeView.text =
                            "借款周期 ${12}月"
                    else {
                        StringSplitter.split(product.monthIds, arrayOf(","))
                            .apply {
                                if (size == 1) {
                                    holder.offlineTimeView.text =
                                        "借款周期 ${get(0)}月"
                                } else {
                                    val intList: ArrayList<Int> = ArrayList()
                                    for (pair in this) {
                                        intList.add(pair.toInt())
                                    }
                                    CollectionUtils.sorted(intList)
                                        .apply {
                                            holder.offlineTimeView.text =
                                                "借款周期 ${CollectionUtils.first(this)
                                                    .toInt()} - ${CollectionUtils
                                                    .last(this)
                                                    .toInt()}月"
                                        }
                                }
                            }
                    }
                    holder.offlineRateView.text =
                        "年化利率${product.yearRateLow}%-${product.yearRateHigh}%"
                    // Offline taps open offline details with where and flag 1 under the same
                    // page-mode and loadState rules; storage.L for ParentPage runs after
                    // startActivity.
                    holder.applyView.setOnClickListener {
                        if (checkAvailable()) return@setOnClickListener
                        AppHelper.trackEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        when (getPageMode()) {
                            0 -> {
                                if (isAdded) {
                                    requireActivity().apply offlineProduct@{
                                        this@HomeFragment.startActivity(
                                            Intent(
                                                this@offlineProduct,
                                                OfflineDetailsAty::class.java
                                            )
                                                .apply {
                                                    putExtra("productId", product.id)
                                                    putExtra("where", "App首页")
                                                    putExtra("flag", 1)
                                                })
                                        storage.L("ParentPage", "线下产品详情页")
                                    }
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            requireActivity().apply offlineProduct@{
                                                this@HomeFragment.startActivity(
                                                    Intent(
                                                        this@offlineProduct,
                                                        OfflineDetailsAty::class.java
                                                    )
                                                        .apply {
                                                            putExtra("productId", product.id)
                                                            putExtra("where", "App首页")
                                                            putExtra("flag", 1)
                                                        })
                                                storage.L("ParentPage", "线下产品详情页")
                                            }
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }
                        }
                    }
                    // The whole-card tap on an offline product repeats the apply routing.
                    holder.allLayout.setOnClickListener {
                        if (checkAvailable()) return@setOnClickListener
                        AppHelper.trackEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        when (getPageMode()) {
                            0 -> {
                                if (isAdded) {
                                    requireActivity().apply offlineProduct@{
                                        this@HomeFragment.startActivity(
                                            Intent(
                                                this@offlineProduct,
                                                OfflineDetailsAty::class.java
                                            )
                                                .apply {
                                                    putExtra("productId", product.id)
                                                    putExtra("where", "App首页")
                                                    putExtra("flag", 1)
                                                })
                                        storage.L("ParentPage", "线下产品详情页")
                                    }
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            requireActivity().apply offlineProduct@{
                                                this@HomeFragment.startActivity(
                                                    Intent(
                                                        this@offlineProduct,
                                                        OfflineDetailsAty::class.java
                                                    )
                                                        .apply {
                                                            putExtra("productId", product.id)
                                                            putExtra("where", "App首页")
                                                            putExtra("flag", 1)
                                                        })
                                                storage.L("ParentPage", "线下产品详情页")
                                            }
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        /**
         * Holds both the online and the offline sub-layouts; onBindViewHolder shows one and hides
         * the other.
         */
        inner class Holder(itemBinding: ItemHomeProductsOneBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val allLayout = itemBinding.all
            val logoView = itemBinding.logo
            val nameView = itemBinding.name
            val applyView = itemBinding.apply

            //线上贷款模块
            val onlineLayout = itemBinding.online
            val onlineQuotaView = itemBinding.onlineQuota
            val onlineRateView = itemBinding.onlineRate
            val onlineTimeView = itemBinding.onlineTime

            //线下贷款模块
            val offlineLayout = itemBinding.offline
            val offlineQuotaView = itemBinding.offlineQuota
            val offlineTimeView = itemBinding.offlineTime
            val offlineRateView = itemBinding.offlineRate


        }
    }

    private var listAdapter: HomeListAdapter? = null

    /**
     * Grid form of the product list; taps are routed by platform type and by the fragment's
     * displayMode and loadState.
     */
    inner class OnlineProductsAdapter(private val context: Context) : BaseAdapter() {
        private var list: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()

        /**
         * Replaces the list reference and redraws the grid.
         */
        fun setItems(l: ArrayList<OnlineProductsBean.DetailsModel>) {
            this.list = l
            notifyDataSetChanged()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val binding: ItemHomeProductsTwoBinding

            if (convertView == null) {
                binding = ItemHomeProductsTwoBinding.inflate(LayoutInflater.from(context), parent, false)
                convertView = binding.root
                convertView.tag = binding
            } else {
                binding = convertView.tag as ItemHomeProductsTwoBinding
            }

            val model = list[position]
            if (isAdded) {
                if (!AppHelper.isActivityDestroyed(requireActivity())) {
                    Glide
                        .with(context)
                        .load(UrlConfig.baseUrl() + model.logo)
                        .error(R.drawable.iv_placeholder)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(AppHelper.dp2px(requireActivity(), 5))))
                        .into(binding.logoImage)
                }
            }

            binding.nameText.text = model.name
            binding.quotaText.text = "${model.quotaMin}-${model.quotaMax}万"
            binding.onlineRateText.text = "${model.yearRateLow}%-${model.yearRateHigh}%"

            val monthIds = model.monthIds
            // Empty monthIds shows "12" with no unit.
            if (monthIds.isNullOrEmpty()) {
                binding.onlineTimeText.text = "12"
            } else {
                val monthList = monthIds.split(",")
                // A single term is shown as is, several terms as a sorted range
                val timeText = if (monthList.size == 1) {
                    monthList[0]
                } else {
                    val sortedMonths = of.o5(monthList.map { it.toInt() })
                    "${of.k3(sortedMonths)} - ${of.w2(sortedMonths)}"
                }
                binding.onlineTimeText.text = timeText
            }
            // Types 3, 4, 8 and 9 go to openApiOrOnlineDetails; all other types go to
            // openOfflineDetails.
            if (model.platformType == 3 || model.platformType == 4 || model.platformType == 8 || model.platformType == 9) {
                binding.allLayout.setOnClickListener { view ->
                    this.openApiOrOnlineDetails(model, view)
                }
            } else {
                binding.allLayout.setOnClickListener { view ->
                    this.openOfflineDetails(model, view)
                }
            }

            return convertView
        }

        /**
         * Reports the product-list event, then opens details directly when displayMode is 0, or
         * when loadState is 1 in other modes; otherwise invokeRefreshData runs.
         */
        private fun openApiOrOnlineDetails(model: OnlineProductsBean.DetailsModel, view: View) {
            if (checkAvailable()) return

            AppHelper.reportEvent(
                context,
                storage,
                1,
                "App首页",
                "产品列表",
                2,
                storage.w("ParentPage", "").toString(),
                "e_o_home",
                "e_plat",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )

            // displayMode 0 skips the loadState check entirely.
            if (displayMode == 0) {
                if (isAdded) {
                    var intent = Intent()
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)

                    // Platform types 3 and 8 open the online details page, the rest the API details page
                    if (model.platformType != 3 && model.platformType != 8) {
                        intent.putExtra("myFrom", "App首页")
                        intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        storage.L("ParentPage", "Api产品详情页")
                    } else {
                        intent.putExtra("where", "App首页")
                        intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        storage.L("ParentPage", "线上产品详情页")
                    }

                    startActivity(intent)
                }
            } else {
                if (loadState == 1) {
                    if (isAdded) {
                        var intent = Intent()
                        intent.putExtra("productId", model.id)
                        intent.putExtra("flag", 1)

                        if (model.platformType != 3 && model.platformType != 8) {
                            intent.putExtra("myFrom", "App首页")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                            storage.L("ParentPage", "Api产品详情页")
                        } else {
                            intent.putExtra("where", "App首页")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                            storage.L("ParentPage", "线上产品详情页")
                        }

                        startActivity(intent)
                    }
                } else {
                    invokeRefreshData()
                }
            }
        }

        /**
         * Same gating as openApiOrOnlineDetails, always targeting offline details; storage.L for
         * ParentPage runs after the activity starts.
         */
        private fun openOfflineDetails(model: OnlineProductsBean.DetailsModel, view: View) {
            if (checkAvailable()) return
            AppHelper.reportEvent(
                context,
                storage,
                1,
                "App首页",
                "产品列表",
                2,
                storage.w("ParentPage", "").toString(),
                "e_o_home",
                "e_plat",
                "plat_name",
                model.id.toString(),
                "",
                ""
            )
            if (displayMode == 0) {
                if (isAdded) {
                    val intent = Intent(requireActivity(), OfflineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("where", "App首页")
                    intent.putExtra("flag", 1)
                    startActivity(intent)
                    storage.L("ParentPage", "线下产品详情页")
                }
            } else {
                if (loadState == 1) {
                    if (isAdded) {
                        val intent = Intent(requireActivity(), OfflineDetailsAty::class.java)
                        intent.putExtra("productId", model.id)
                        intent.putExtra("where", "App首页")
                        intent.putExtra("flag", 1)
                        startActivity(intent)
                        storage.L("ParentPage", "线下产品详情页")
                    }
                } else {
                    invokeRefreshData()
                }
            }
        }

        override fun getCount(): Int = list.size

        override fun getItem(position: Int): OnlineProductsBean.DetailsModel {
            return list[position]
        }

        override fun getItemId(position: Int): Long = position.toLong()
    }

    var homeGridAdapter: HomeGridAdapter? = null

    /**
     * Feeds the otherBanner components. Each item is one row showing either a single image or a
     * pair.
     */
    inner class OtherBannerAdapter(val context: Context) :
        RecyclerView.Adapter<OtherBannerAdapter.Holder>() {
        var items: ArrayList<OtherBannerBean> = ArrayList()

        /**
         * Replaces the item list and redraws.
         */
        fun updateItems(newItems: ArrayList<OtherBannerBean>) {
            this.items = newItems
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding: ItemOtherBinding = ItemOtherBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
            return Holder(binding)
        }

        // Layout 1 shows a single banner; any other layout shows one or two banners side by side.
        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Layout 1 uses the single-image row; every other layout uses the two-slot row.
            val item: OtherBannerBean = items[position]
            if (item.layout == 1) {
                holder.oneLayout.visibility = View.VISIBLE
                holder.twoLayout.visibility = View.GONE
                // Titles hide when the name is empty. Images load only while the activity is valid
                // and fall back to the placeholder, and a listener is attached only for a
                // non-empty link.
                if (item.componentAttributes != null && item.componentAttributes!!.size > 0) {
                    if (item.componentAttributes!![0].name.isNullOrEmpty()) holder.oneTitle.visibility =
                        View.GONE
                    else {
                        holder.oneTitle.visibility = View.VISIBLE
                        holder.oneTitle.text = item.componentAttributes!![0].name
                    }
                    if (!AppHelper.isActivityInvalid(requireActivity())) {
                        Glide.with(context).load(item.componentAttributes!![0].image)
                            .error(R.drawable.iv_placeholder).into(holder.oneImage)
                    }
                    if (this@HomeFragment.isAdded) {
                        if (!item.componentAttributes!![0].link.isNullOrEmpty()) {
                            holder.oneImage.setOnClickListener { v: View? ->
                                // Report the tap, open the link and remember it as the parent page.
                                if (!checkAvailable(this@HomeFragment)) {

                                    AppHelper.reportEvent(
                                        context,
                                        getStorage(this@HomeFragment),
                                        1,
                                        "App首页",
                                        "其他楼层",
                                        2,
                                        getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "url",
                                        item.componentAttributes!![0].link,
                                        "",
                                        ""
                                    )

                                    val urlIntent: Intent =
                                        Intent(requireActivity(), LinkAty::class.java)
                                    urlIntent.putExtra("url", item.componentAttributes!![0].link)
                                    startActivity(urlIntent)
                                    getStorage(this@HomeFragment).L(
                                        "ParentPage", item.componentAttributes!![0].link
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                holder.oneLayout.visibility = View.GONE
                holder.twoLayout.visibility = View.VISIBLE
                if (item.componentAttributes != null && item.componentAttributes!!.size > 0) {
                    // A single attribute leaves the second slot INVISIBLE, so it still takes its
                    // space in the row.
                    if (item.componentAttributes!!.size == 1) {
                        holder.twoLayout1.visibility = View.VISIBLE
                        holder.twoLayout2.visibility = View.INVISIBLE
                        if (item.componentAttributes!![0].name.isNullOrEmpty()) holder.twoTitle1.visibility =
                            View.GONE
                        else {
                            holder.twoTitle1.visibility = View.VISIBLE
                            holder.twoTitle1.text = item.componentAttributes!![0].name
                        }
                        if (!AppHelper.isActivityInvalid(requireActivity())) {
                            Glide.with(context).load(item.componentAttributes!![0].image)
                                .error(R.drawable.iv_placeholder).into(holder.twoImage1)
                        }
                        if (this@HomeFragment.isAdded) {
                            if (!item.componentAttributes!![0].link.isNullOrEmpty()) {
                                holder.twoImage1.setOnClickListener { v: View? ->
                                    if (!checkAvailable(this@HomeFragment)) {

                                        AppHelper.reportEvent(
                                            context,
                                            getStorage(this@HomeFragment),
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            item.componentAttributes!![0].link,
                                            "",
                                            ""
                                        )

                                        val urlIntent: Intent =
                                            Intent(requireActivity(), LinkAty::class.java)
                                        urlIntent.putExtra(
                                            "url",
                                            item.componentAttributes!![0].link
                                        )
                                        startActivity(urlIntent)
                                        getStorage(this@HomeFragment).L(
                                            "ParentPage",
                                            item.componentAttributes!![0].link
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Two or more attributes fill both slots from indexes 0 and 1; any further
                        // attributes are not shown.
                        holder.twoLayout1.visibility = View.VISIBLE
                        holder.twoLayout2.visibility = View.VISIBLE
                        if (item.componentAttributes!![0].name.isNullOrEmpty()) holder.twoTitle1.visibility =
                            View.GONE
                        else {
                            holder.twoTitle1.visibility = View.VISIBLE
                            holder.twoTitle1.text = item.componentAttributes!![0].name
                        }
                        if (!AppHelper.isActivityInvalid(requireActivity())) {
                            Glide.with(context).load(item.componentAttributes!![0].image)
                                .error(R.drawable.iv_placeholder).into(holder.twoImage1)
                        }
                        if (this@HomeFragment.isAdded) {
                            if (!item.componentAttributes!![0].link.isNullOrEmpty()) {
                                holder.twoImage1.setOnClickListener { v: View? ->
                                    if (!checkAvailable(this@HomeFragment)) {

                                        AppHelper.reportEvent(
                                            context,
                                            getStorage(this@HomeFragment),
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            item.componentAttributes!![0].link,
                                            "",
                                            ""
                                        )

                                        val urlIntent: Intent =
                                            Intent(requireActivity(), LinkAty::class.java)
                                        urlIntent.putExtra(
                                            "url",
                                            item.componentAttributes!![0].link
                                        )
                                        startActivity(urlIntent)
                                        getStorage(this@HomeFragment).L(
                                            "ParentPage",
                                            item.componentAttributes!![0].link
                                        )
                                    }
                                }
                            }
                        }

                        if (item.componentAttributes!![1].name.isNullOrEmpty()) holder.twoTitle2.visibility =
                            View.GONE
                        else {
                            holder.twoTitle2.visibility = View.VISIBLE
                            holder.twoTitle2.text = item.componentAttributes!![1].name
                        }
                        if (!AppHelper.isActivityInvalid(requireActivity())) {
                            Glide.with(context).load(item.componentAttributes!![1].image)
                                .error(R.drawable.iv_placeholder).into(holder.twoImage2)
                        }
                        if (this@HomeFragment.isAdded) {
                            if (!item.componentAttributes!![1].link.isNullOrEmpty()) {
                                holder.twoImage2.setOnClickListener { v: View? ->
                                    if (!checkAvailable(this@HomeFragment)) {

                                        AppHelper.reportEvent(
                                            context,
                                            getStorage(this@HomeFragment),
                                            1,
                                            "App首页",
                                            "其他楼层",
                                            2,
                                            getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                                            "e_o_home",
                                            "e_btn",
                                            "url",
                                            item.componentAttributes!![1].link,
                                            "",
                                            ""
                                        )

                                        val urlIntent: Intent =
                                            Intent(requireActivity(), LinkAty::class.java)
                                        urlIntent.putExtra(
                                            "url",
                                            item.componentAttributes!![1].link
                                        )
                                        startActivity(urlIntent)
                                        getStorage(this@HomeFragment).L(
                                            "ParentPage",
                                            item.componentAttributes!![1].link
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class Holder(itemBinding: ItemOtherBinding) :
            RecyclerView.ViewHolder(itemBinding.getRoot()) {
            val oneLayout: LinearLayout = itemBinding.one
            val oneTitle: TextView = itemBinding.oneTitle
            val oneImage: ImageView = itemBinding.oneIv
            val twoLayout: LinearLayout = itemBinding.two
            val twoLayout1: LinearLayout = itemBinding.twoLl1
            val twoTitle1: TextView = itemBinding.twoTitle1
            val twoImage1: ImageView = itemBinding.twoIv1
            val twoLayout2: LinearLayout = itemBinding.twoLl2
            val twoTitle2: TextView = itemBinding.twoTitle2
            val twoImage2: ImageView = itemBinding.twoIv2
        }
    }


    var tabIndex = 0
    var itemCount = 0
    var clickCount = 0
    var scrollDistance = 0
    var page: String = "1"
    var otherAgreements = ArrayList<MyAgreementsBean>()

    /**
     * Full-screen top dialog with a fixed amount and an optional step image.
     */
    inner class PopupDialog(context: Context) : Dialog(
        context, R.style.DialogTransparent
    ) {
        private var binding: DialogTopNewBinding? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogTopNewBinding.inflate(layoutInflater)
            setContentView(binding!!.getRoot())

            ImmersionBar.with(requireActivity(), this)
                .H2(R.color.white)
                .U2(true).v1(R.color.black33)
                .b1()

            // The window is set to the full display size, anchored to the top, with the TopDialog
            // animation.
            val window = window
            val lp = window!!.attributes
            lp.width = context.getResources().getDisplayMetrics().widthPixels
            lp.height = context.getResources().getDisplayMetrics().heightPixels
            window.setAttributes(lp)
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            binding!!.dialogAmount.setTypeface(getTypeface(this@HomeFragment))
            // The amount is the fixed string 200000, drawn in the typeface returned by
            // getTypeface.
            binding!!.dialogAmount.setText("200000")

            // The image row shows only when getCreditText has a value, and falls back to the steps
            // image on failure.
            if (getCreditText(this@HomeFragment).isNullOrEmpty()) {
                binding!!.dialogIv.setVisibility(View.GONE)
            } else {
                binding!!.dialogIv.setVisibility(View.VISIBLE)
                if (!AppHelper.isActivityDestroyed(requireActivity())) {
                    Glide.with(this@HomeFragment).load(getCreditText(this@HomeFragment)).error(R.mipmap.iv_steps)
                        .into(
                            binding!!.dialogIv
                        )
                }
            }

            // Apply reports the event, calls invokeRefreshData and dismisses the dialog.
            binding!!.dialogWithdraw.setOnClickListener(View.OnClickListener {
                AppHelper.reportEvent(
                    this.context,
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "立即申请额度",
                    "",
                    ""
                )
                invokeRefreshData(this@HomeFragment)
                this.dismiss()
            })

            // Close and the empty area both dismiss, report the close event and pass the popup
            // label as ParentPage.
            binding!!.dialogClose.setOnClickListener(View.OnClickListener {
                this.dismiss()
                AppHelper.reportEvent(
                    this.context,
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "",
                    ""
                )
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })

            binding!!.dialogNull.setOnClickListener(View.OnClickListener {
                this.dismiss()
                AppHelper.reportEvent(
                    this.context,
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "",
                    ""
                )
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })
        }
    }


    /**
     * Top dialog showing one matched product from loadProductPopup; apply opens its details page
     * with flag 3.
     */
    inner class HaveProductDialog(
        context: Context,
        private val product: OnlineProductsBean.DetailsModel
    ) :
        Dialog(context, R.style.DialogTransparent) {
        private var binding: DialogHaveProductBinding? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogHaveProductBinding.inflate(layoutInflater)
            setContentView(binding!!.getRoot())
            ImmersionBar.with(requireActivity(), this)
                .H2(R.color.white).U2(true)
                .v1(R.color.black33).b1()

            val window = window
            val lp = window!!.attributes
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels
            lp.height = getContext().getResources().getDisplayMetrics().heightPixels
            window.setAttributes(lp)
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            binding!!.dialogAmount.setTypeface(getTypeface(this@HomeFragment))
            // quotaMax is in ten-thousands: "20" displays 200000 and "1.5" displays 15000. A null
            // quotaMax throws from !!, and a non-number throws from toFloat.
            binding!!.dialogAmount.setText((product.quotaMax!!.toFloat() * 10000).toInt().toString())
            if (isAdded) {
                if (!AppHelper.isActivityDestroyed(requireActivity())) {
                    Glide.with(getContext()).load(UrlConfig.getBaseUrl() + product.logo)
                        .error(R.drawable.iv_placeholder)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    AppHelper.dp2px(
                                        requireActivity(), 5
                                    )
                                )
                            )
                        )
                        .into(binding!!.dialogLogo)
                }
            }
            binding!!.dialogName.setText(product.name)

            // isRisk 1 shows the provider line; null or any other value hides it.
            if (product.isRisk != null && product.isRisk == 1) {
                binding!!.dialogOffer.setVisibility(View.VISIBLE)
                binding!!.dialogOffer.setText("该产品由" + product.name + "提供")
            } else binding!!.dialogOffer.setVisibility(View.GONE)

            // Quota keeps the ten-thousand unit, unlike the amount above, which is multiplied out.
            binding!!.dialogQuota.setText(product.quotaMin.toString() + "-" + product.quotaMax + "万")

            if (product.monthIds.isNullOrEmpty()) {
                binding!!.dialogTerm.setText("贷款期限：12期")
            } else {
                // A single id is shown as is. Several ids are parsed to Int, and w2 on o5 of the
                // list gives the single number shown.
                val monthIds = product.monthIds!!.split(",")

                if (monthIds.size == 1) binding!!.dialogTerm.setText("贷款期限：" + monthIds[0] + "期")
                else {
                    val arr = ArrayList<Int>()
                    for (index in monthIds.indices) arr.add(monthIds[index].toInt())

                    val max = of.o5(arr)
                    val maxInt = (of.w2(max) as Number).toInt()
                    binding!!.dialogTerm.setText("贷款期限：" + maxInt + "期")
                }
            }
            // pageType 1, 2 and 3 use the financing-cost prefix; any other value uses the plain
            // rate prefix.
            val prefix = when (product.pageType) {
                1, 2, 3 -> {
                    "年化综合融资成本："
                }

                else -> {
                    "年化利率："
                }
            }
            binding!!.dialogRate.setText(prefix + product.yearRateLow + "%-" + product.yearRateHigh + "%")


            // Apply reports the event with the product id as plat_name before routing.
            binding!!.dialogWithdraw.setOnClickListener(View.OnClickListener {
                AppHelper.reportEvent(
                    getContext(),
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "马上领钱",
                    "plat_name",
                    product.id.toString() + ""
                )
                // getProductMode 0 opens details directly; other modes need loadState 1, and
                // otherwise invokeRefreshData runs.
                if (getProductMode(this@HomeFragment) == 0) {
                    if (isAdded) {
                        val intent = Intent()
                        intent.putExtra("productId", product.id)
                        intent.putExtra("flag", 3)
                        // Types 1, 2 and 5 open offline details, 3 and 8 online details, and 4 and
                        // 9 API details with myFrom. Other types start the intent without a class.
                        when (product.platformType) {
                            1, 2, 5 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "线下产品详情页")
                            }

                            3 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                            }
                            8 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                            }
                            4, 9 ->{
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "Api产品详情页")
                            }

                        }
                        startActivity(intent)
                    }
                } else {
                    if (getLoadState(this@HomeFragment) == 1) {
                        if (isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", product.id)
                            intent.putExtra("flag", 3)
                            when (product.platformType) {
                                1, 2, 5 -> {
                                    intent.putExtra("where", "App首页")
                                    intent.setClass(
                                        requireActivity(),
                                        OfflineDetailsAty::class.java
                                    )
                                    getStorage(this@HomeFragment).L("ParentPage", "线下产品详情页")
                                }

                                3 -> {
                                    intent.putExtra("where", "App首页")
                                    intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                    getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                                }

                                8 -> {
                                    intent.putExtra("where", "App首页")
                                    intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                    getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                                }

                                4, 9 -> {
                                    intent.putExtra("myFrom", "App首页")
                                    intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                    getStorage(this@HomeFragment).L("ParentPage", "Api产品详情页")
                                }


                            }
                            startActivity(intent)
                        }
                    } else invokeRefreshData(this@HomeFragment)
                }
                // The dialog is dismissed after whichever route was taken, including the refresh
                // path.
                this.dismiss()
            })

            // Close and the empty area dismiss first, then report the close event with the product
            // id and pass the popup label as ParentPage.
            binding!!.dialogClose.setOnClickListener(View.OnClickListener {
                this.dismiss()
                AppHelper.reportEvent(
                    getContext(),
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    product.id.toString() + ""
                )
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })
            binding!!.dialogNull.setOnClickListener(View.OnClickListener {
                this.dismiss()
                AppHelper.reportEvent(
                    getContext(),
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    product.id.toString() + ""
                )
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })
        }
    }


    private var extraAgreementList = ArrayList<MyAgreementsBean>()

    /**
     * Same layout and content as HaveProductDialog, opened from the engine-match popup; apply is
     * gated by entryState instead of getProductMode.
     */
    inner class ProductDialog(context: Context, private val product: OnlineProductsBean.DetailsModel) :
        Dialog(context, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogHaveProductBinding

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogHaveProductBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)

            ImmersionBar.with(requireActivity(), this).H2(R.color.white).U2(true).v1(R.color.black33).b1()
            
            // Set window size and position
            val window = window!!
            // The window is set to the full display size, anchored to the top, with the TopDialog
            // animation.
            val wlp = window.attributes
            val displayMetrics = context.resources.displayMetrics
            wlp.width = displayMetrics.widthPixels
            wlp.height = displayMetrics.heightPixels
            window.attributes = wlp
            window.setGravity(android.view.Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            // Fill in the product details
            dialogBinding.dialogAmount.setTypeface(myTypeface)
            // quotaMax is given in units of ten thousand
            dialogBinding.dialogAmount.text = (product.quotaMax!!.toFloat() * 10000).toInt().toString()
            if (isAdded && !AppHelper.isActivityDestroyed(requireActivity())) {
                // Load product logo
                Glide.with(context)
                    .load(UrlConfig.baseUrl() + product.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(AppHelper.dp2px(requireActivity(), 5))))
                    .into(dialogBinding.dialogLogo)
            }
            dialogBinding.dialogName.text = product.name
            
            // Show the provider line only for risk products
            if (product.isRisk == 1) {
                // The provider line names the product itself.
                dialogBinding.dialogOffer.visibility = View.VISIBLE
                dialogBinding.dialogOffer.text = "该产品由${product.name}提供"
            } else {
                dialogBinding.dialogOffer.visibility = View.GONE
            }

            // Set product details
            dialogBinding.dialogQuota.text = "${product.quotaMin}-${product.quotaMax}万"
            if (product.monthIds.isNullOrEmpty()) {
                dialogBinding.dialogTerm.text = "贷款期限：12期"
            } else {
                val monthId = product.monthIds!!.split(",")
                // Several terms become one number from w2 on o5 of the parsed list; a non-number
                // throws NumberFormatException.
                dialogBinding.dialogTerm.text = if (monthId.size == 1) {
                    "贷款期限：${monthId[0]}期"
                } else {
                    val months = ArrayList<Int>()
                    for (month in monthId) {
                        months.add(month.toInt())
                    }
                    val termMonth = of.w2(of.o5(months))
                    "贷款期限：${termMonth}期"
                }
            }

            // pageType 1, 2 or 3 selects the financing-cost prefix; anything else selects the rate
            // prefix.
            val rateType = when (product.pageType) {
                1 -> "年化综合融资成本："
                2 -> "年化综合融资成本："
                3 -> "年化综合融资成本："
                else -> "年化利率："
            }
            
            dialogBinding.dialogRate.text = rateType + "${product.yearRateLow}%-${product.yearRateHigh}%"

            // Set click listeners
            dialogBinding.dialogWithdraw.setOnClickListener {
                AppHelper.trackEvent(context, storage, 1, "App首页", "首页下拉弹窗", 2, storage.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "马上领钱", "plat_name", product.id.toString())

                // entryState 0 opens details directly; other values need loadState 1, and
                // otherwise invokeRefreshData runs. dismiss follows every path.
                if (entryState == 0) {
                    if (isAdded) {
                        val intent = Intent()
                        intent.putExtra("productId", product.id)
                        intent.putExtra("flag", 3)
                        // Same mapping as HaveProductDialog, with 1, 2 and 5 split into separate
                        // arms; ParentPage goes through storage.encode here.
                        when (product.platformType) {
                            1, 2 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            3 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            4 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }

                            5 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            8 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            9 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }
                        }
                        startActivity(intent)
                    }
                } else if (loadState == 1) {
                    if (isAdded) {
                        val intent = Intent()
                        intent.putExtra("productId", product.id)
                        intent.putExtra("flag", 3)
                        when (product.platformType) {
                            1, 2 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            3 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            4 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }

                            5 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            8 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            9 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }
                        }
                        startActivity(intent)
                    }
                } else {
                    invokeRefreshData()
                }
                // Dismiss runs after the route, so the details page starts while the dialog is
                // still up.
                dismiss()
            }

            // Close and the empty area dismiss first, then report the close event with the product
            // id.
            dialogBinding.dialogClose.setOnClickListener {
                dismiss()
                AppHelper.trackEvent(context, storage, 1, "App首页", "首页下拉弹窗", 2, storage.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "plat_name", product.id.toString())
                storage.encode("ParentPage", "App首页下拉弹窗")
            }

            dialogBinding.dialogNull.setOnClickListener {
                dismiss()
                AppHelper.trackEvent(context, storage, 1, "App首页", "首页下拉弹窗", 2, storage.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "plat_name", product.id.toString())
                storage.encode("ParentPage", "App首页下拉弹窗")
            }
        }
    }

    /**
     * Centered dialog with a fixed no-match image and message; the close button only dismisses it.
     */
    inner class NoMatchDialog(context: Context) :
        Dialog(context, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogWhatBinding
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogWhatBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)

            // Set window size and position
            val window = window!!
            val wlp = window.attributes
            // 80% of the screen width, so a 1080 px screen gives an 864 px dialog.
            wlp.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = wlp
            window.setGravity(android.view.Gravity.CENTER)

            dialogBinding.dialogIv.setImageResource(R.mipmap.iv_dialog_no)
            dialogBinding.dialogTips.text = "很抱歉！"
            dialogBinding.dialogDes.text = "根据您的资质暂无匹配产品推荐，请过段时间再来申请。"

            // Set click listeners
            dialogBinding.dialogClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
