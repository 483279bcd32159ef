package com.tallelia.loan.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallelia.loan.R
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.databinding.DialogLocationBinding
import com.tallelia.loan.databinding.FragHomeBinding
import java.util.ArrayList
import unnamed.ToolUtils
import unnamed.HeaderHelper
import unnamed.PermissionHelper

/**
 * Home screen, also registered as the pull-to-refresh listener. Every refresh re-runs
 * requestSmartMatch with mode 1, the same call onResume uses.
 */
class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var headerHelper: HeaderHelper? = null
    private var apiAdapter: RvApiAdapter? = null
    private var backstageVersion: String = ""
    private var isLoading: Boolean = false
    private var creditText: String = ""
    private var describeText: String = ""
    private var agreementItems = ArrayList<MyAgreementsBean>()
    private var bannerPosition: Int = 0
    private var animator: ObjectAnimator? = null
    private var lastClickTime: Long = 0L
    private var currentPage: Int = 0
    private var typeface: Typeface? = null
    private var productId: Int = 0
    private var productType: Int = 0
    private var isFirstLoad: Boolean = false
    private var applyStatus: Int = 0
    private var matchType: Int = 0
    private var productListAdapter: ProductListAdapter? = null
    private var productsAdapter: ProductsAdapter1? = null
    private var loanListAdapter: LoanListAdapter? = null
    private var productCount: Int = 0
    private var otherBannerAdapter: OtherBannerAdapter? = null
    private var pageNum: String = "1"
    private var productName: String = ""
    private var productUrl: String = ""
    private val loopBanners = ArrayList<LoopBannerBean>()
    private var agreementTitle: String = ""
    private var secondAgreementItems = ArrayList<MyAgreementsBean>()
    private var secondAgreementTitle: String = ""
    private var thirdAgreementItems = ArrayList<MyAgreementsBean>()
    private var thirdAgreementTitle: String = ""
    private var orderNo: String = ""
    private var channelName: String = ""
    private var productLogo: String = ""

    override fun onRefresh() {
        // requireActivity() throws when the fragment is detached, so the broadcast is skipped
        // then. The smart-match request below still runs either way.
        if (isAdded){
            val buttonIsShow = Intent("BottomSecondButtonIsShow")
            buttonIsShow.putExtra("ButtonIsShow", 1)
            requireActivity().sendBroadcast(buttonIsShow)
        }
        requestSmartMatch(1, null)
    }

    override fun onResume() {
        super.onResume()
        // Same guard as in onRefresh: the event report needs requireActivity(), which throws when
        // detached.
        if (isAdded) {
            ToolUtils.reportEvent(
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
        if (binding?.bannerView != null) {
            binding?.bannerView?.C0()
        }
        // These checks are independent, so a single resume can issue up to three requestSmartMatch
        // calls: mode 1, mode 6, and mode 1 again.
        if (kvStore.i("RefreshHome", false)) {
            kvStore.t0("RefreshHome")
            requestSmartMatch(1, null)
        }
        if (kvStore.i("RefreshHomeProducts", false)) {
            kvStore.t0("RefreshHomeProducts")
            requestSmartMatch(6, null)
        }
        // When FromRefuseAty is set, the startSecondAnimation check is skipped for this resume.
        if (kvStore.i("FromRefuseAty", false)) {
            kvStore.t0("FromRefuseAty")
        } else {
            if (kvStore.i("startSecondAnimation",false)){
                requestSmartMatch(1, null)
            }

        }
    }

    private fun renderComponents(
        response: HomePageRenderBean,
        userSmartMatch: UserSmartMatchBean,
        map: Int
    ) {
        // Stops early once detached, so no view is touched after the binding is gone.
        if (!isAdded) return
        // Page 0 always renders from the server component. Other pages use it only when pageNum is
        // "2" and otherwise show a fixed default card.
        when (currentPage) {
            0 -> {
                // map indexes components directly. A null components list or an index past its end
                // throws here rather than falling back.
                if (response.components!![map].componentAttributes != null) {
                    if (response.components!![map].componentAttributes!!.size > 0) {
                        for (i in 0 until response.components!![map].componentAttributes!!.size) {
                            if (isAdded) {
                                // Only attributes whose type equals showContent are applied. If
                                // several match, the last one wins because each overwrites the
                                // same views. If none match, the views keep their previous values.
                                if (response.components!![map].componentAttributes!![i].type == userSmartMatch.showContent) {
                                    binding?.amount1Text?.text =
                                        response.components!![map].componentAttributes!![i].title.toString()
                                    // The first argument is fixed at "10000" on every path; only
                                    // the second comes from creditLine.
                                    binding?.amount2Digital?.setNumberString(
                                        "10000",
                                        response.components!![map].componentAttributes!![i].creditLine.toString()
                                    )
                                    binding?.amount2Digital?.setDuration(1500)
                                    binding?.amount3Text?.text =
                                        response.components!![map].componentAttributes!![i].buttonText.toString()
                                    // The listener captures this response, map and i, so a click
                                    // acts on the data from the render that set it.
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
                                        // Unlike page 0, the click on other pages routes to
                                        // onSmartMatchItemClick.
                                        binding?.amount3Text?.setOnClickListener {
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
                    // Fallback values are constants, and the click goes to onQuotaClick instead of
                    // the component handlers.
                    binding?.amount2Digital?.setNumberString("10000", "200000")
                    binding?.amount2Digital?.setDuration(1500)
                    binding?.amount3Text?.text = "领取额度"
                    binding?.amount3Text?.setOnClickListener { onQuotaClick(it) }
                    binding?.amount4Text?.text = "年化利率（单利）7.3%-24% "
                }
            }
        }
    }

    /**
     * Centered dialog sized to three quarters of the screen width. For example, 1080 px wide gives
     * (1080 * 0.75).toInt() = 810 px.
     */
    inner class LocationDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var dialogBinding: DialogLocationBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogLocationBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            window!!.let {
                val layoutParams = it.attributes
                layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
                it.attributes = layoutParams
                it.setGravity(Gravity.CENTER)
            }
            dialogBinding.dialogLocation.setOnClickListener {
                onAllowLocationClick(this, it)
            }
            dialogBinding.dialogClose.setOnClickListener {
                onDenyLocationClick(this, it)
            }
        }

        /**
         * The dialog is dismissed before the request, so it never stays open behind the permission
         * prompt.
         */
        private fun onAllowLocationClick(dialog: LocationDialog, view: View) {
            dialog.dismiss()
            // Fine and coarse location are requested together. The result goes to a callback bound
            // to the fragment, since the dialog is already dismissed.
            PermissionHelper.with(this@HomeFragment)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(LocationPermissionCallback(this@HomeFragment))
        }


        /**
         * Declining makes no permission request. It only stores false under "Location" and shows
         * the failure text.
         */
        private fun onDenyLocationClick(dialog: LocationDialog, view: View) {
            dialog.dismiss()
            kvStore.N("Location", false)
            binding?.locationText?.text = "定位失败"
        }
    }
}
