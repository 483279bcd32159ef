package com.tallelia.loan.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallelia.loan.MainActivity
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.databinding.FragHomeBinding
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.Call
import unnamed.NetworkUtils
import unnamed.GsonHolder
import unnamed.HeaderHelper
import unnamed.HttpClient
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.ResponseCallback

/**
 * Home tab fragment. It implements SwipeRefreshLayout.OnRefreshListener, and its product sections
 * are filled by requestSmartMatch.
 */
class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var retryCount = 0

    private var isLoading = false
    private var retryCount2 = 0

    private var currentPage = 0

    private var bannerPosition = 0


    private lateinit var rvApiAdapter: RvApiAdapter

    private lateinit var gvApiAdapter: GridApiAdapter

    private lateinit var gridAdapter: OnlineProductsAdapter

    private var bannerHeight = 0

 private var pageIndex = 0
    private var hasLoadedBanner = false

    private var lastLoadTime = 0L

    private lateinit var   headerHelper: HeaderHelper




    private var bannerPosition2 = 0


    private var pageNum = "1"
    private var keyword = ""
    private var bannerTitle = ""
    private var creditTitle = ""
    private val bannerList = arrayListOf<LoopBannerBean>()

    private var agreementList = arrayListOf<MyAgreementsBean>()

    private var agreementTitle=""
    private var agreementList2 = arrayListOf<MyAgreementsBean>()



    private var tag = ""
    private var version = ""


    private var city = ""
    private var province = ""
    private var describe = ""

    /**
     * Asks the match engine for up to retNums products. sourchPage picks what a successful reply
     * does: "productList" fills the home cards, "popup" opens a ProductDialog and "creditLine"
     * opens a details screen. Any other value only hides the loading view.
     */
    fun requestSmartMatch(shows: String, retNums: Int, sourchPage: String, ruleTypeHome: Int) {
        // requireActivity throws when the fragment is not added, so the request stops here in that
        // case. It also stops whenever ToolUtils.shouldSkipRequest returns true.
        if (!isAdded || ToolUtils.checkProxy(requireActivity())) {
            return
        }
        try {
            // binding is null once the view is gone. The try keeps a failure to show the loading
            // view from cancelling the request.
            binding?.loadingLayout?.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val param = JSONObject()
        param.put("appType", 2)
        param.put("showAttributes", shows)
        param.put("retNum", retNums)
        // flagType is 0 only for page 0. Every other page sends 1.
        param.put("flagType", if (currentPage == 0) 0 else 1)
        param.put("province", ToolUtils.getProvince(requireActivity()))
        param.put("city", ToolUtils.getCity(requireActivity()))
        param.put("ip", NetworkUtils.getIpAddress(requireActivity()))
        param.put("ruleType", ruleTypeHome)
        param.put("showType", 1)
        param.toString()

        // The whole parameter object travels as one JSON string in the "data" form field. The
        // stored token is sent as a Bearer Authorization header.
        HttpClient.post().url("https://www.loan-server.example/v2/user/engineMatch").addHeader("Authorization", "Bearer " + kvStore.w("TOKEN", ""))
            .addParam("data", param.toString()).build()
            .execute(object : ResponseCallback {

                override fun onError(call: Call?, error: Exception?, id: Int) {
                    try {
                        // The loading view is hidden on both the error and the response path, so
                        // it never stays on screen after a finished call.
                        binding?.loadingLayout?.setVisibility(View.GONE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Failures are only logged. No retry or user message happens on this path.
                    Logger.tag("smartMatchBackProductsError").e(error.toString())


                }

                override fun onResponse(response: String?, id: Int) {
                    try {
                        binding?.loadingLayout?.setVisibility(View.GONE)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Logger.log(Log.ERROR,response)
                    // The whole body is parsed into OnlineProductsBean, and its status field
                    // decides every branch below.
                    val indexBean = GsonHolder.getGson().fromJson(response, OnlineProductsBean::class.java)
                    // Status 1 is handled as a result. Status 4 is handled like an empty match.
                    // Statuses 11, 12 and 13 force a new login. Any other status does nothing
                    // beyond hiding the loading view.
                    when (indexBean.status) {
                        1 -> if (isAdded) {
                            // Success needs a non-empty matchList. The "popup" and "creditLine"
                            // branches read element 0, and this check is what keeps that index in
                            // range.
                            if (indexBean.data != null && indexBean.data?.matchList != null && indexBean.data?.matchList?.size!! > 0) {
                                    when (sourchPage) {
                                        "productList" -> {
                                            try {
                                                // 设置整体布局可见
                                                binding?.hasCardLayout?.setVisibility(View.VISIBLE)
                                                // viewType 2 shows the recommendation banner. Any
                                                // other value hides it.
                                                if (indexBean.data?.viewType == 2) {
                                                    binding?.recommendLayout?.setVisibility(View.VISIBLE)
                                                    // 设置Banner
                                                    if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                                        val myBanner=arrayListOf<LoopBannerBean>()
                                                        if(indexBean.data?.vehicleList != null &&indexBean.data?.vehicleList?.size!! >0){
                                                            // myBanner keeps the order vehicle, business, house
                                                            // and holds only the categories whose lists are
                                                            // non-empty. With only business and house present it
                                                            // is [bannerList[1], bannerList[2]]. The pos passed
                                                            // to the click callback is therefore an index into
                                                            // myBanner, not into bannerList.
                                                            myBanner.add(bannerList[0])
                                                        }
                                                        if(indexBean.data?.businessList != null &&indexBean.data?.businessList?.size!! >0){
                                                            myBanner.add(bannerList[1])
                                                        }
                                                        if(indexBean.data?.houseList != null &&indexBean.data?.houseList?.size!! >0){
                                                            myBanner.add(bannerList[2])
                                                        }
                                                        binding?.recommendBanner?.H(myBanner)
                                                        binding?.recommendBanner?.m0(){view: View?, pos: Int ->

                                                            if (isAdded&&myBanner.size>0) {
                                                                // With a single banner the label has no number. With
                                                                // several, the label is suffixed with pos+1, so
                                                                // tapping the second banner gives "贷款推荐2".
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
                                                binding?.productTitleNewText?.text = describe
                                                // This replaces the listener on every successful
                                                // productList reply. The cast assumes the host
                                                // activity is MainActivity, and tab 1 is both
                                                // selected and shown.
                                                binding?.moreText?.setOnClickListener() { view: View? ->
                                                    if (isAdded) {
                                                        ToolUtils.reportEvent(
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

                                                // bannerPosition2 equal to 1 selects the vertical
                                                // list. Any other value selects the grid. Exactly
                                                // one of apiRecycler and apiGrid is left visible.
                                                if (bannerPosition2 == 1) {
                                                    if (indexBean.data?.matchList != null) {
                                                        binding?.apiRecycler?.setVisibility(View.VISIBLE)
                                                        binding?.apiGrid?.setVisibility(View.GONE)
                                                        // Caps the list at retNums. With retNums 3 and 5
                                                        // matches, only the first 3 are shown. With 2
                                                        // matches, all 2 are passed through unchanged.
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
                                                        // Same cap as the list layout: at most retNums items
                                                        // reach the grid adapter.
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
                                            // The popup and its tracking event are skipped when
                                            // the stored APP_CHANNEL value is "1292".
                                            if(kvStore.w("APP_CHANNEL", "").toString()!="1292") {
                                                if (isAdded) {
                                                    ToolUtils.reportEvent(requireActivity(),
                                                        kvStore, 1, "App首页",
                                                        "首页下拉弹窗",
                                                        1,
                                                        kvStore.w("ParentPage", "").toString(),
                                                        "e_o_home_1", "e_stay", "", "", "", "")
                                                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                                        // Only the first match is shown in the popup.
                                                        ProductDialog(requireActivity(), indexBean.data?.matchList?.get(0)!!).show()
                                                    }
                                                }

                                            }
                                        }

                                        "creditLine" -> {

                                            // Opens the details screen for the first match.
                                            // platformType picks the screen: 1, 2 and 5 open
                                            // OfflineDetailsAty, 3 and 8 open OnlineDetailsAty,
                                            // and 4 and 9 open ApiDetailsAty.
                                            val goIntent = Intent()
                                            goIntent.putExtra("productId", indexBean.data!!.matchList!![0].id)
                                            goIntent.putExtra("flag", 2)
                                            when (indexBean.data!!.matchList!![0].platformType) {
                                                1, 2, 5 -> {
                                                    ToolUtils.reportEvent(requireActivity(), kvStore, 1, "App首页", "首页额度", 2,
                                                        kvStore.w("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                                                        "产品推荐", "plat_name", "${indexBean.data?.matchList?.get(0)?.id}")
                                                    // ParentPage is written before startActivity. The
                                                    // trackEvent calls in this file send the stored
                                                    // ParentPage value as the previous page.
                                                    kvStore.L("ParentPage", "线下产品详情页")
                                                    goIntent.putExtra("where", "App首页")
                                                    goIntent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                                    startActivity(goIntent)

                                                }

                                                3, 8 -> {

                                                    ToolUtils.reportEvent(requireActivity(), kvStore, 1, "App首页", "首页额度", 2,
                                                        kvStore.w("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name", "产品推荐",
                                                        "plat_name", "${indexBean.data?.matchList?.get(0)?.id}")
                                                    kvStore.L("ParentPage", "线上产品详情页")
                                                    goIntent.putExtra("where", "App首页")
                                                    goIntent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                                    startActivity(goIntent)

                                                }
                                                4,9-> {
                                                    ToolUtils.reportEvent(requireActivity(), kvStore, 1, "App首页", "首页额度", 2,
                                                        kvStore.w("ParentPage", "").toString(), "e_o_home", "e_quota", "btn_name",
                                                        "产品推荐", "plat_name", "${indexBean.data?.matchList?.get(0)?.id}")
                                                    kvStore.L("ParentPage", "Api产品详情页")
                                                    // The API details screen receives the source page
                                                    // under "myFrom", while the other two screens
                                                    // receive it under "where".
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
                                // A non-empty match is required. On "creditLine" the user gets a
                                // NoMatchDialog, and on "productList" the card section is hidden.
                                when (sourchPage) {
                                    "creditLine" -> {
                                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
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
                                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                        NoMatchDialog(requireActivity()).show()
                                    }
                                }

                                "productList" -> {
                                    binding?.hasCardLayout?.setVisibility(View.GONE)
                                }
                            }
                        }
                        4->{

                                when (sourchPage) {
                                    "creditLine" -> {
                                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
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
                        11,12,13-> {
                            // The isAdded guard is needed because requireActivity would throw once
                            // the fragment is detached.
                            if (isAdded) {
                            // Stored login data is cleared before the login screen opens, so the
                            // app holds no stale token.
                            LoginHelper.logout(kvStore)
                            val intent=Intent(requireActivity(),LoginAty::class.java)
                                intent.putExtra ("myFrom","首页token认证失效")

                                // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with
                                // FLAG_ACTIVITY_NEW_TASK. With both flags, login starts a fresh
                                // task and Back cannot return here.
                                intent.addFlags (Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                //清除任务栈
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)

                        }}
                    }

                }
            })


    }
}
