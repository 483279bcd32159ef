package unnamed

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.VerifiedAty
import com.tallelia.loan.activity.rejection.ApprovalStatusAty
import com.tallelia.loan.activity.rejection.LoanAty
import com.tallelia.loan.activity.rejection.RefuseAty
import com.tallelia.loan.activity.rejection.ReviewingAty
import com.tallelia.loan.bean.ApplicationStatusBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.bean.VersionBean
import org.json.JSONObject

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var bannerAdapter: ProductListAdapter? = null
    private var dialogAdapter: ProductGridAdapter? = null

    private val bannerList: java.util.ArrayList<LoopBannerBean?> = ArrayList()

    private var cardAdapter: OtherBannerAdapter? = null

    inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>() {
        override fun g(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun d(
            holder: wi<LoopBannerBean>?,
            bean: LoopBannerBean?,
            p2: Int,
            p3: Int
        ) {
            // A null holder throws here.
            val itemBinder = ItemBannerBinding.bind(holder!!.itemView)
            // The Glide load is tied to this fragment's lifecycle. It is skipped while the
            // fragment is detached or the activity is destroyed.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                // A null image makes Glide show the error placeholder.
                Glide.with(this@HomeFragment).load(bean?.image).error(R.mipmap.iv_placeholder)
                    .into(itemBinder.bannerImage)
            }
        }
    }

    private var pageIndex = 0
    private var isLoading = false
    private var bannerIndex2 = 0

    private var selectedTab = 0

    private var productAdapter: RecommendAdapter? = null
    private var gridAdapter: AgreementAdapter? = null

    private var cardIndex = 0

    private var productType = "1"

    var bannerIndex = 0

    private var updateDialog: AppUpdateDialog? = null

    private var agreementName = ""

    private var quotaState = 0
    private var hasNewVersion = false
    private var typeface: Typeface? = null
    private var loadingAnimator: ObjectAnimator? = null

    private var matchAttributes = ""
    private var bannerTitle = ""
    private var agreementList = ArrayList<MyAgreementsBean>()
    private var loanAgreementList = ArrayList<MyAgreementsBean>()
    private var agreementTitle = ""
    private var agreementUrl = ""
    private var agreementType = ""
    private var creditAgreementList = ArrayList<MyAgreementsBean>()
    private var productName = ""
    private var productLogo = ""
    private var productUrl = ""

    private fun onCreditLineClick(
        renderBean: HomePageRenderBean,
        componentPosition: Int,
        attributePosition: Int,
        matchBean: UserSmartMatchBean,
        view: View
    ) {
        // isAdded is tested first so that a detached fragment does not update the double-click
        // timestamp.
        if (!isAdded || isDoubleClick()) return
        // Type 1 shows the matched product after 1.5 s, type 2 completes user info, and type 3
        // opens real-name verification. Other types do nothing. A null components or
        // componentAttributes list throws here.
        when (renderBean.components!![componentPosition].componentAttributes!![attributePosition].type) {
            1 -> try {
                // Handler() binds to the calling thread's looper. The delayed task is not
                // cancelled if the fragment goes away first.
                Handler().postDelayed({
                    showMatchedProduct(matchBean.showAttributes, 1, "creditLine", matchBean.ruleType)
                }, 1500L)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> {
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.z("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "完善资料", "", ""
                )
                completeUserInfo()
            }

            3 -> if (isAdded) {
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.z("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "实名认证", "", ""
                )
                // Later reportEvent calls in this fragment pass this stored value as their
                // ParentPage argument.
                mmkv.V("ParentPage", "实名认证页")
                val intent = Intent(requireActivity(), VerifiedAty::class.java)
                intent.putExtra("productId", "")
                intent.putExtra("where", "creditLine")
                startActivity(intent)
            }
        }
    }

    private fun onCreditLineItemClick(
        renderBean: HomePageRenderBean,
        componentPosition: Int,
        attributePosition: Int,
        matchBean: UserSmartMatchBean,
        view: View
    ) {
        // Unlike onCreditLineClick, this variant does not check isAdded before requireActivity.
        if (isDoubleClick()) return
        when (renderBean.components!![componentPosition].componentAttributes!![attributePosition].type) {
            1 -> try {
                Handler().postDelayed({
                    showMatchedProduct(matchBean.showAttributes, 1, "creditLine", matchBean.ruleType)
                }, 1500L)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            2 -> {
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.z("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "完善资料", "", ""
                )
                completeUserInfo()
            }

            3 -> {
                ToolUtils.reportEvent(
                    requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
                    mmkv.z("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                    "实名认证", "", ""
                )
                mmkv.V("ParentPage", "实名认证页")
                val intent = Intent(requireActivity(), VerifiedAty::class.java)
                intent.putExtra("productId", "")
                intent.putExtra("where", "creditLine")
                startActivity(intent)
            }
        }
    }

    private fun onQuotaClick(view: View) {
        if (isDoubleClick()) return
        // State 1 goes straight to the status check without reporting an event. Every other state
        // reports and then completes user info.
        if (quotaState == 1) {
            checkApplicationStatus()
            return
        }
        ToolUtils.reportEvent(
            requireActivity(), mmkv, 1, "App首页", "首页额度", 2,
            mmkv.z("ParentPage", "").toString(), "e_o_home", "e_quota", "", "", "", ""
        )
        completeUserInfo()
    }

    private fun checkApplicationStatus() {
        // When checkProxy reports true, no request is sent and the overlay is never shown.
        if (!isAdded || ToolUtils.checkProxy(requireActivity())) return
        try {
            // The overlay is shown before the request, and both onError and onResult hide it.
            // binding may be null, hence the safe calls.
            with(binding?.loadingLayout) {
                this?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val jsonObject = JSONObject()
        // "1817" is repeated in every productId extra below, so all of them must change together.
        jsonObject.put("platformId", "1817")
        HttpClientFactory.client()
            .url("https://api.example/v2/user/selectAudit")
            .header("Authorization", "Bearer ${mmkv.z("TOKEN", "").toString()}")
            .param("data", jsonObject.toString())
            .build()
            .execute(object : pi4() {
                override fun onError(call: kp?, e: Exception?, id: Int) {
                    try {
                        with(binding?.loadingLayout) {
                            this?.visibility = View.GONE
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                    w62.tag("applicationStatusError").error(e.toString())
                }

                override fun onResult(res: String?, id: Int) {
                    try {
                        with(binding?.loadingLayout) {
                            this?.visibility = View.GONE
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                    }
                    w62.log(6, res)
                    val bean = kb1.gson().fromJson(res, ApplicationStatusBean::class.java)
                    // The response can arrive after the fragment is detached. requireActivity
                    // below would then throw, so parsing happens first and routing stops here.
                    if (!isAdded)
                        return
                    if (bean.status == 1) {
                        val intent = Intent()
                        // Only these fixed numbers are routed by card state to five screens. Every
                        // other number sees the details screen for state 2 and RefuseAty
                        // otherwise.
                        when (mmkv.z("USER_MOBILE", "")) {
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
                                        putExtra("where", 1)
                                        putExtra("productId", "1817")
                                    }.setClass(requireActivity(), LoanAty::class.java)

                                    7 -> intent.putExtra("productId", "1817")
                                        .setClass(requireActivity(), ApprovalStatusAty::class.java)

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
                        startActivity(intent)
                    }
                }
            })
    }

    //首页点击间隔
    private var lastRefreshTime = 0L

    /**
     * Every call overwrites lastRefreshTime, even a rejected one, and all click handlers here
     * share it. Taps at 0, 500 and 1000 ms make the second and third both count as double clicks,
     * because each gap is under 800 ms.
     */
    private fun isDoubleClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isFastDoubleClick = currentTime - lastRefreshTime < 800
        lastRefreshTime = currentTime
        return isFastDoubleClick
    }

    private var componentIndex = 0
    private fun queryUserInfo() {
        if (!isAdded) {
            return
        }
        if (ToolUtils.checkProxy(
                requireActivity()
            )
        ) return
        HttpClientFactory.client()
            .url("https://api.example/v2/user/selectUserInfo")
            .header("Authorization", "Bearer ${mmkv.z("TOKEN", "").toString()}")
            .build()
            .execute(object : pi4() {
                override fun onError(call: kp, e: Exception?, id: Int) {
                    w62.tag("queryUserInfoError")
                        .error(e.toString())
                }

                override fun onResult(res: String?, id: Int) {
                    w62.log(6, res)
                    val bean = kb1.gson().fromJson(res, QueryUserInfoBean::class.java)
                    if (bean.status == 1) {
                        // A null or empty strikeIds goes to U0, and "2" goes to Z with true. "1"
                        // and any other value leave WhetherToDistribute untouched.
                        if (bean.data?.strikeIds.isNullOrEmpty()) {
                            mmkv.U0("WhetherToDistribute")
                        } else {
                            if (bean.data?.strikeIds != "1") {
                                if (bean.data?.strikeIds == "2") {
                                    mmkv.Z(
                                        "WhetherToDistribute",
                                        true
                                    )
                                }
                            }
                        }
                    }
                    // This runs after every parsed response, whatever its status, but never after
                    // onError.
                    requestSmartMatch(1, null)
                }
            })
    }

    //检查版本
    private fun checkAppVersion() {
        if (ToolUtils.checkProxy(
                requireActivity()
            )
        ) return
        HttpClientFactory.alternateClient()
            .url("https://api.example/v2/user/appVersionManage/getLatestVersion")
            .header("Authorization", "Bearer ${mmkv.z("TOKEN", "").toString()}")
            .param("terminalType", "2")
            .build()
            .execute(object : pi4() {
                override fun onError(call: kp, e: Exception?, id: Int) {
                    w62.tag("queryVersionError")
                        .error(e.toString())
                }

                override fun onResult(res: String?, id: Int) {
                    w62.log(
                        3,
                        res
                    )
                    val bean = kb1.gson().fromJson(res, VersionBean::class.java)
                    if (bean.status == 1) {
                        if (bean.data != null) {
                            if (bean.data?.version.isNullOrEmpty()) return
                            val backstageVersion =
                                bean.data?.version?.replace(".", "")
                            val appVersion = ToolUtils.getAppVersion(
                                requireActivity()
                            ).replace(".", "")
                            // Dots are stripped and the digits compared as whole numbers. A server
                            // version of "2.1.0" against an installed "2.0.5" compares 210 > 205.
                            // A version holding anything but digits and dots makes toInt throw.
                            if (backstageVersion!!.toInt() > appVersion.toInt()) {
                                // Either branch leaves backstageVersion equal to the server
                                // version. It is written only when empty or different.
                                if (mmkv.z("backstageVersion", "")
                                        .toString().isEmpty()
                                ) {
                                    mmkv.V(
                                        "backstageVersion",
                                        bean.data?.version
                                    )
                                } else {
                                    if (mmkv.y("backstageVersion")
                                            .toString() != bean.data?.version
                                    ) {
                                        mmkv.V(
                                            "backstageVersion",
                                            bean.data?.version
                                        )
                                    }
                                }
                                hasNewVersion = true
                                // The dialog is only built here. hasNewVersion records whether one
                                // is waiting.
                                updateDialog = AppUpdateDialog(
                                    requireActivity(),
                                    requireActivity(),
                                    "https://download.example/app.apk",
                                    bean.data?.version,
                                    bean.data?.description
                                )
                            } else {
                                hasNewVersion = false
                            }
                        }
                    }
                }
            })
    }

    private fun updateStrikeIds() {
        if (!isAdded) {
            return
        }
        if (ToolUtils.checkProxy(
                requireActivity()
            )
        ) return
        val jsonObject = JSONObject()
        // Sending "1" is the value queryUserInfo treats as leaving WhetherToDistribute as it is.
        jsonObject.put("strikeIds", "1")
        HttpClientFactory.client()
            .url("https://api.example/v2/user/updateUserInfo")
            .header("Authorization", "Bearer ${mmkv.z("TOKEN", "").toString()}")
            .param("data", jsonObject.toString())
            .build()
            .execute(UpdateUserInfoCallback())
    }

}
