package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.MainActivity
import com.tallelia.loan.R
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.zhpan.bannerview.BaseBannerAdapter
import org.json.JSONObject

/**
 * Home tab. It loads matched loan products and refreshes by swipe. Many index and flag fields pick
 * which layout and tracking labels are used.
 */
class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var rvApiAdapter: RecommendAdapter
    private lateinit var gvApiAdapter: AgreementAdapter
    private var bannerAdapter: ProductListAdapter? = null
    private var cardIndex = 0
    private var isLoading = false
    private var bannerIndex2 = 0
    private var componentIndex = 0
    private var homeHelper: HomeHelper? = null
    private var timestamp = 0L
    private var bannerIndex = 0
    private var hasShown = false
    private var pageIndex = 0
    private var selectedIndex = 0
    private var label = ""
    private val loopBanners = ArrayList<LoopBannerBean>()
    private var agreements = ArrayList<MyAgreementsBean>()
    private var moreAgreements = ArrayList<MyAgreementsBean>()
    private var agreementLabel = ""
    private var otherAgreements = ArrayList<MyAgreementsBean>()
    private var otherAgreementLabel = ""

    /**
     * Banner pages for LoopBannerBean items. Each page shows only the item's image, with a
     * placeholder drawable when the load fails.
     */
    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun getLayoutId(viewType: Int) = R.layout.item_banner

        override fun bindData(
                holder: BannerViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int
        ) {
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            // requireActivity() throws once the fragment is detached, so isAdded is checked first.
            // The destroyed check keeps Glide from starting a load against an activity that is
            // finishing.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                // Glide is bound to the fragment, not the activity, so pending loads follow the
                // fragment's lifecycle.
                Glide.with(this@HomeFragment).load(data?.image).error(R.drawable.iv_placeholder).into(binding.bannerImage)
            }
        }
    }

    /**
     * Asks the match engine for products and routes the result by type: "popup", "creditLine" or
     * "productList". For any other type, the call only toggles the loading layout and logs. retNum
     * caps how many products the list shows.
     */
    fun requestSmartMatch(showAttributes: String, retNum: Int, type: String, ruleType: Int) {
        if (!isAdded) return
        // When a proxy is detected the request is dropped before the loading layout appears, so
        // the spinner is never left showing.
        if (ToolUtils.checkProxy(requireActivity())) return
        try {
            // View access is wrapped because the binding may already be released when this runs.
            viewBinding()?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params = JSONObject().apply {
            put("appType", 2)
            put("showAttributes", showAttributes)
            put("retNum", retNum)
            // flagType is 0 only for component index 0. Every other index sends 1.
            put("flagType", if (componentIndex == 0) 0 else 1)
            put("province", ToolUtils.getProvince(requireActivity()))
            put("city", ToolUtils.getCity(requireActivity()))
            put("ip", NetworkUtils.getIpAddress(requireActivity()))
            put("ruleType", ruleType)
            put("showType", 1)
        }
        params.toString()
        HttpClient.post().url("https://api.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer ${kvStore().decodeString("TOKEN", "")}").addParams("data", params.toString())
                .build().execute(object : ResultCallback {
                    // Network failure only hides the spinner and logs. Nothing is shown to the
                    // user and no dialog opens.
                    override fun onError(request: BuryPointRequest?, e: Exception?, i: Int) {
                        try {
                            viewBinding()?.loadingLayout?.visibility = View.GONE
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                        Logger.tag("smartMatchBackProductsError").e("$e")
                    }

                    override fun onResult(result: String?, i: Int) {
                        try {
                            viewBinding()?.loadingLayout?.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The raw response is logged at error level so it always appears, whatever
                        // the log filter.
                        Logger.log(Log.ERROR, result)
                        val mData = GsonHolder.getGson().fromJson(result, OnlineProductsBean::class.java)
                        // Status 1 is success and may still carry an empty list. Status 4 is
                        // handled like "no match". 11 to 13 force a new login. Any other status
                        // only hides the spinner.
                        when (mData.status) {
                            1 -> {
                                // A non-null, non-empty matchList is required. Otherwise the else
                                // branch shows NoMatchDialog for creditLine, hides the card area
                                // for productList, and does nothing for popup.
                                if (isAdded && mData.data != null && mData.data!!.matchList != null && mData.data!!.matchList!!.size > 0) {
                                    when (type) {
                                        "popup" -> {
                                            // No popup is shown when the stored APP_CHANNEL is
                                            // "1292".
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
                                            // Showing a dialog on a destroyed activity's window
                                            // throws, so this check must come right before show().
                                            if (ToolUtils.isFragmentActivityDestroyed(requireActivity()))
                                                return
                                            ProductDetailDialog2(
                                                    requireActivity(), mData.data!!.matchList!![0]
                                            ).show()
                                        }

                                        "creditLine" -> {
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
                                                // platformType picks the detail screen: 1 and 2 go
                                                // offline, 3, 8 and 11 go online, and 4 and 9 go to
                                                // the API page. Type 5 is handled by
                                                // reportEventDetail. Any other type opens nothing
                                                // after the event is reported.
                                                1, 2 -> {
                                                    // ParentPage is written before startActivity because
                                                    // the next screen reads it as the source page for
                                                    // its own events.
                                                    this@HomeFragment.mmkv.encode("ParentPage", "线下产品详情页")
                                                    val intent = Intent(requireActivity(), OfflineDetailsAty::class.java)
                                                    intent.putExtra(
                                                            "productId",
                                                            mData.data!!.matchList!![0].id
                                                    )
                                                    // The offline and online pages take the origin under
                                                    // "where". The API page takes it under "myFrom".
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

                                                5 -> {
                                                    reportEventDetail(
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

                                            // The whole list update is guarded so a failed view or
                                            // cast is printed instead of crashing the network
                                            // callback.
                                            try {
                                                viewBinding()?.hasCardLayout?.visibility = View.VISIBLE
                                                // Only viewType 2 shows the recommendation banner.
                                                // Any other value hides it.
                                                if (mData.data!!.viewType == 2) {
                                                    viewBinding()?.recommendLayout?.visibility = View.VISIBLE
                                                    if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                                        val dataList =
                                                                java.util.ArrayList<Any>()
                                                        // dataList keeps the fixed order of bannerList:
                                                        // index 0 when vehicleList is non-empty, 1 for
                                                        // businessList, 2 for houseList. With only business
                                                        // and house present, dataList holds bannerList[1]
                                                        // and bannerList[2].
                                                        if (mData.data!!.vehicleList != null && mData.data!!.vehicleList!!.size > 0) dataList.add(
                                                                bannerList[0]
                                                        )
                                                        if (mData.data!!.businessList != null && mData.data!!.businessList!!.size > 0) dataList.add(
                                                                bannerList[1]
                                                        )
                                                        if (mData.data!!.houseList != null && mData.data!!.houseList!!.size > 0) dataList.add(
                                                                bannerList[2]
                                                        )
                                                        viewBinding()?.bannerRecommend?.N(dataList)

                                                        viewBinding()?.bannerRecommend?.s0 { _, position ->
                                                            if (!isAdded) return@s0
                                                            // An empty banner ignores clicks.
                                                            if (dataList.size <= 0) return@s0
                                                            // With a single banner page the event label has no
                                                            // number. With several pages it gets the 1-based
                                                            // page number, so position 0 reports "贷款推荐1".
                                                            if (dataList.size == 1) {
                                                                if (mData.data!!.vehicleList != null && mData.data!!.vehicleList!!.size > 0) dispatchProductClick(
                                                                        "贷款推荐", "e_car_loan", mData.data!!.vehicleList!!
                                                                )
                                                                if (mData.data!!.businessList != null && mData.data!!.businessList!!.size > 0) dispatchProductClick(
                                                                        "贷款推荐",
                                                                        "e_business_loan",
                                                                        mData.data!!.businessList!!
                                                                )
                                                                if (mData.data!!.houseList != null && mData.data!!.houseList!!.size > 0) dispatchProductClick(
                                                                        "贷款推荐", "e_house_loan", mData.data!!.houseList!!
                                                                )
                                                            } else {
                                                                if (mData.data!!.vehicleList != null && mData.data!!.vehicleList!!.size > 0) dispatchProductClick(
                                                                        "贷款推荐${position + 1}",
                                                                        "e_car_loan",
                                                                        mData.data!!.vehicleList!!
                                                                )
                                                                if (mData.data!!.businessList != null && mData.data!!.businessList!!.size > 0) dispatchProductClick(
                                                                        "贷款推荐${position + 1}",
                                                                        "e_business_loan",
                                                                        mData.data!!.businessList!!
                                                                )
                                                                if (mData.data!!.houseList != null && mData.data!!.houseList!!.size > 0) dispatchProductClick(
                                                                        "贷款推荐${position + 1}",
                                                                        "e_house_loan",
                                                                        mData.data!!.houseList!!
                                                                )
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    viewBinding()?.recommendLayout?.visibility = View.GONE
                                                }
                                                // The title and the "more" handler are set even when
                                                // the recommendation banner is hidden.
                                                viewBinding()?.productTitleNewText?.text = pageTitle
                                                // The "more" link reports the click, then moves
                                                // MainActivity to tab 1. Both the tab highlight and
                                                // the fragment are switched so they stay in step.
                                                viewBinding()?.moreText?.setOnClickListener {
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
                                                // cardIndex 1 shows the vertical list. Any other
                                                // value shows the grid. Exactly one of the two is
                                                // visible afterwards.
                                                if (cardIndex == 1) {
                                                    if (mData.data!!.matchList != null) {
                                                        viewBinding()?.apiList?.visibility = View.VISIBLE
                                                        viewBinding()?.apiGrid?.visibility = View.GONE
                                                        // The list is cut to the first retNum products. With
                                                        // 7 matches and retNum 4, items 0 to 3 are shown.
                                                        // With 3 matches and retNum 4, all 3 are shown.
                                                        if (mData.data!!.matchList!!.size >= retNum) {
                                                            val dataList =
                                                                java.util.ArrayList<Any>()
                                                            for (i2 in 0 until retNum) {
                                                                dataList.add(mData.data!!.matchList!![i2])
                                                            }
                                                            rvApiAdapter.setData(dataList)
                                                        } else {
                                                            rvApiAdapter.setData(mData.data!!.matchList!!)
                                                        }
                                                    }
                                                } else {
                                                    if (mData.data!!.matchList != null) {
                                                        viewBinding()?.apiList?.visibility = View.GONE
                                                        viewBinding()?.apiGrid?.visibility = View.VISIBLE
                                                        // Same retNum cut as the list branch, applied to the
                                                        // grid adapter.
                                                        if (mData.data!!.matchList!!.size >= retNum) {
                                                            val dataList =
                                                                java.util.ArrayList<Any>()
                                                            for (i2 in 0 until retNum) {
                                                                dataList.add(mData.data!!.matchList!![i2])
                                                            }
                                                            gvApiAdapter.setData(dataList)
                                                        } else {
                                                            gvApiAdapter.setData(mData.data!!.matchList!!)
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } else {
                                    when (type) {
                                        "creditLine" -> {
                                            if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                                            NoMatchDialog(requireActivity()).show()
                                        }

                                        "productList" -> {
                                            // An empty productList result hides the whole card
                                            // area, so no stale products stay on screen.
                                            viewBinding()?.hasCardLayout?.visibility = View.GONE
                                        }
                                    }
                                }
                            }

                            // Status 4 gets the same handling as an empty success: a dialog for
                            // creditLine, a hidden card area for productList, and nothing for
                            // popup.
                            4 -> {
                                when (type) {
                                    "creditLine" -> {
                                        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
                                        NoMatchDialog(requireActivity()).show()
                                    }

                                    "productList" -> {
                                        try {
                                            viewBinding()?.hasCardLayout?.visibility = View.GONE
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }

                            // Token rejected. Stored login data is cleared before the login screen
                            // opens, so that screen does not reuse the stale token.
                            11, 12, 13 -> {
                                //未登录
                                if (!isAdded) return
                                LoginHelper.clearLoginInfo(mmkv)
                                val intent = Intent(requireActivity(), LoginAty::class.java)
                                intent.putExtra("myFrom", "首页token认证失效")
                                // CLEAR_TASK with NEW_TASK empties the back stack, making login
                                // the root. Back then leaves the app instead of returning to this
                                // screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                    }
                })
    }
}
