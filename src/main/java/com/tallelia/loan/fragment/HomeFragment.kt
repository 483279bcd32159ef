package com.tallelia.loan.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallelia.loan.activity.FormUrlAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.VerifiedAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.activity.rejection.ApprovalStatusAty
import com.tallelia.loan.activity.rejection.LoanAty
import com.tallelia.loan.activity.rejection.RefuseAty
import com.tallelia.loan.activity.rejection.ReviewingAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.ApplicationStatusBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.databinding.FragHomeBinding
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.GsonHolder
import unnamed.HeaderHelper
import unnamed.Logger
import unnamed.tv1
import unnamed.y41
import unnamed.zc

class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var pageIndex = 0
    private lateinit var headerHelper: HeaderHelper
    private var animator: ObjectAnimator? = null
    private var lastLoadTime = 0L
    private var currentPage = 0
    private var auditMode = 0
    private var pageNum = "1"
    private var localCityValue = ""
    private val bannerList = ArrayList<LoopBannerBean>()
    private lateinit var typeface: Typeface
    private var bannerHeight = 0
    private var hasLoadedBanner = false
    private var isLoading = false
    private var bannerIndex = 0
    private var selectedIndex = 0
    private lateinit var apiAdapter: RvApiAdapter
    private lateinit var apiListAdapter: ApiListAdapter
    private lateinit var productsAdapter: ProductsAdapter1
    private lateinit var productsListAdapter: ProductsListAdapter
    private var productsIndex = 0
    private lateinit var otherBannerAdapter: OtherBannerAdapter
    private var firstAgreements = ArrayList<MyAgreementsBean>()
    private var firstAgreementsTitle = ""
    private var secondAgreements = ArrayList<MyAgreementsBean>()
    private var secondAgreementsTitle = ""
    private var secondAgreementsSubtitle = ""
    private var secondAgreementsTip = ""
    private var thirdAgreements = ArrayList<MyAgreementsBean>()
    private var thirdAgreementsTitle = ""

    private var channel = ""
    private var sourceTag = ""
    private var backstageVersion = ""

    private var cityCode = ""
    private var channelId = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FragHomeBinding =
        FragHomeBinding.inflate(inflater, parent, false)

    /** 首页额度点击 */
    private fun onQuotaClick(view: View) {
        if (!isDoubleClick()) {
            // In audit mode the click goes to the audit-status check and no quota event is
            // reported.
            if (auditMode == 1) {
                checkAuditStatus()
            } else {
                ToolUtils.reportEvent(
                    requireActivity(), kvStore, 1,
                    "App首页", "首页额度", 2,
                    kvStore.w("ParentPage", "").toString(),
                    "e_o_home", "e_quota", "", "", "", ""
                )
                // openFormUrl overwrites ParentPage, so it must run after the report above, which
                // records the previous page.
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
        // The double-click timestamp is updated even when the type below matches no branch, so a
        // nearby later tap is still dropped.
        if (isAdded && !isDoubleClick()) {
            // Throws if components or componentAttributes is null or either index is out of range.
            when (model.components!![componentIndex].componentAttributes!![attributeIndex].type) {
                // The catch only covers posting the delayed call; an exception thrown when it runs
                // 1.5 s later is not caught here.
                1 -> try {
                    Handler().postDelayed({
                        // Uses the userSmart values captured at click time, not any that arrive
                        // during the delay.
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
                3 -> if (isAdded) {
                    ToolUtils.reportEvent(
                        requireActivity(), kvStore, 1,
                        "App首页", "首页额度", 2,
                        kvStore.w("ParentPage", "").toString(),
                        "e_o_home", "e_quota", "btn_name", "实名认证", "", ""
                    )
                    // Set after the report so the event carries the page the user came from.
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
        if (!isDoubleClick()) {
            // Unlike onQuotaAttributeClick there is no isAdded check here, so requireActivity
            // throws if the fragment is detached.
            when (model.components!![componentIndex].componentAttributes!![attributeIndex].type) {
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

    private fun checkAuditStatus() {
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        try {
            // Shown here and hidden in both callbacks, so every finished request clears it.
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val bodyString = JSONObject().apply { put("platformId", "1817") }
        y41.k().h("https://www.service.example/v2/user/selectAudit")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "").toString()}")
            .a("data", bodyString.toString())
            .d().e(object : tv1() {
                override fun d(call: zc?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.tag("applicationStatusError").e(e.toString())
                }

                override fun e(r: String?, s: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.log(6, r)
                    val myResultBean = GsonHolder.getGson().fromJson(r, ApplicationStatusBean::class.java)
                    // Any status other than 1 leaves the user on this page with only the log
                    // entry.
                    if (isAdded && myResultBean.status == 1) {
                        val intent1 = Intent()
                        val phone = kvStore.w("USER_MOBILE", "").toString()
                        val state = myResultBean.data?.cardInfo?.state
                        // 指定手机号按审核状态跳转，其他账号只区分是否为状态2
                        when (phone) {
                            "10000000000", "10000000001", "10000000002", "10000000003", "10000000004",
                            "10000000005", "10000000006", "10000000007", "10000000008", "10000000009" -> {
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
                                        // LoanAty receives "where" as an Int, while the other
                                        // screens receive a String.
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
                        startActivity(intent1)
                    }
                }
            })
    }

    private fun openRecommendedProduct(
        location: String,
        btnId: String,
        list: ArrayList<OnlineProductsBean.DetailsModel>
    ) {
        // The list must not be empty: only the first product is reported and opened.
        ToolUtils.reportEvent(
            requireActivity(), kvStore, 1,
            "App首页", location, 2,
            kvStore.w("ParentPage", "").toString(),
            "e_o_home", btnId, "plat_name", list[0].id.toString(), "", ""
        )

        val intent1 = Intent()
        intent1.putExtra("productId", list[0].id)
        intent1.putExtra("flag", 1)
        // Types 1, 2 and 5 open OfflineDetailsAty, 3 and 8 open OnlineDetailsAty, and 4 and 9 open
        // ApiDetailsAty.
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
                // ApiDetailsAty reads its origin from "myFrom" rather than "where".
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
        startActivity(intent1)
    }

    /** 表单url */
    private fun openFormUrl() {
        if (!isAdded) return
        kvStore.L("ParentPage", "表单页")
        // Records which screen opened FormUrlAty.
        kvStore.L("goToFormUrlAty", "HomeFragment")
        val intent = Intent(requireActivity(), FormUrlAty::class.java)
        // The channel, token and page index go into the query as stored, for example
        // "...channelId=A&token=B&type=0" on page 0.
        intent.putExtra(
            "url",
            "https://www.service.example/landplatform/#/appform?channelId=${kvStore.w("USER_CHANNEL", "")}&token=${
                kvStore.w(
                    "TOKEN",
                    ""
                )
            }&type=$currentPage"
        )
        intent.putExtra("where", "App首页")
        startActivity(intent)
    }

    /** app定位 */
    private fun uploadLocation(province: String, city: String) {
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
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
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return

        val bodyString = JSONObject().apply {
            put("appType", 2)
            put("retNum", 1)
            // Only page 0 sends flagType 0; every other page sends 1.
            put("flagType", if (currentPage == 0) 0 else 1)
            put("fromType", 1)
            put("client", "android")
            put("showPosition", 7)
        }
        y41.k().h("https://www.service.example/v2/user/match/exposure")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "").toString()}")
            .a("data", bodyString.toString())
            .d().e(object : tv1() {
                override fun d(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("haveProductTipsError").e(e.toString())
                }

                override fun e(r: String?, s: Int) {
                    Logger.log(3, r)
                    val myResultBean = GsonHolder.getGson().fromJson(r, OnlineProductsBean::class.java)
                    if (myResultBean.status == 1) {
                        // Only the first match is shown. An empty list, missing data or a detached
                        // fragment falls back to invokeUpdateItem.
                        if (isAdded && myResultBean.data != null && myResultBean.data!!.matchList != null && myResultBean.data!!.matchList!!.size > 0) {
                            ToolUtils.reportEvent(
                                requireActivity(), kvStore, 1, "App首页",
                                "首页下拉弹窗", 1,
                                kvStore.w("ParentPage", "").toString(),
                                "e_o_home_1", "e_stay", "", "", "", ""
                            )
                            val matchList = myResultBean.data!!.matchList!!
                            HaveProductDialog(requireActivity(), matchList[0]).show()
                        } else invokeUpdateItem(this@HomeFragment, location, 1, "popup", source)
                    } else invokeUpdateItem(this@HomeFragment, location, 1, "popup", source)
                }
            })
    }

    /** 防止重复点击 */
    private fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Every call records its time, even a rejected one, so steady taps less than 800 ms apart
        // keep being dropped; the first call passes because lastLoadTime starts at 0. All click
        // handlers share this timestamp, so a tap on one control right after another is ignored
        // too.
        val flag = currentTime - lastLoadTime < 800     //当前时间 - 上次点击时间 < 800毫秒 说明连续点击
        lastLoadTime = currentTime
        return flag
    }

    /** 查询用户信息 */
    private fun queryUserInfo() {
        if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        y41.k().h("https://www.service.example/v2/user/selectUserInfo")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "").toString()}")
            .d().e(object : tv1() {
                override fun d(call: zc?, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError").e(e.toString())
                }

                override fun e(r: String?, s: Int) {
                    Logger.log(6, r)
                    val myResultBean = GsonHolder.getGson().fromJson(r, QueryUserInfoBean::class.java)
                    if (myResultBean.status == 1) {
                        // A missing or empty strikeIds takes the t0 path for the flag. "1" and any
                        // value other than "2" leave it unchanged, and "2" sets it to true.
                        if (myResultBean.data?.strikeIds.isNullOrEmpty()) kvStore.t0("WhetherToDistribute")
                        else {
                            if (myResultBean.data?.strikeIds != "1")
                                if (myResultBean.data?.strikeIds == "2") kvStore.N("WhetherToDistribute", true)
                        }
                    }

                    // Runs for any status once a response arrives, but not when the request fails.
                    invokeUpdateAttributes(this@HomeFragment, 1, null)
                }
            })
    }

}
