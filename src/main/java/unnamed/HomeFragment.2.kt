package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.FormUrlAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.bean.UserSmartMatchBean
import org.json.JSONObject

/**
 * Home screen fragment; also the pull-to-refresh listener for its own layout.
 */
class HomeFragment: BaseFragment<FragmentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener{
    var bannerIndex = 0
    var hasLoaded = false
    var updateDialog: AppUpdateDialog? = null
    var lastRefreshTime: Long = 0
    var componentIndex: Int = 0
    var pageNumber: Int = 0
    var pageIndex: Int = 0
    var isLoading = false
    var bannerIndex2: Int = 0
    var selectedTab: Int = 0
    var productAdapter: RecommendAdapter? = null
    var cardIndex = 0
    var productType = "1"
    var location = ""
    var keyword = ""
    var agreementList = ArrayList<MyAgreementsBean>()
    var selectedAgreements = ArrayList<MyAgreementsBean>()
    var agreementTitle: String = ""
    var agreementUrl: String = ""
    var agreementName: String = ""
    var pendingAgreements = ArrayList<MyAgreementsBean>()
    var currentLocation: String = ""
    var bottomTips: String = ""
    var city = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>(){
        override fun g(viewType: Int) = R.layout.item_banner

        override fun d(
            holder: BaseViewHolder<LoopBannerBean>?,
            data: LoopBannerBean?,
            position: Int,
            pageSize: Int
        ) {
            val bind = ItemBannerBinding.bind(holder!!.itemView)
            // isAdded is checked first so requireActivity() never runs on a detached fragment,
            // where it would throw; Glide is only started while the host activity is alive.
            if (isAdded && !AppUtils.instance.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment).load(data?.image)
                        .error(R.drawable.iv_placeholder)
                        .into(bind.banner)
            }
        }
    }

    fun bindComponentViews(bean: HomePageRenderBean, smartMatch: UserSmartMatchBean, index: Int) {
        if (isAdded) {
            // When componentIndex is 0, the attribute whose type equals smartMatch.showContent
            // fills the amount card. The loop never breaks, so if several attributes match, the
            // last one wins.
            if (componentIndex == 0) {
                // Precondition: components must be non-null and index within its bounds, or the !!
                // and list access throw.
                if (bean.components!![index].componentAttributes != null && bean.components!![index].componentAttributes!!.size > 0) {
                    for (i in bean.components!![index].componentAttributes!!.indices) {
                        if (isAdded && bean.components!![index].componentAttributes!![i].type == smartMatch.showContent) {
                            binding?.amount1Text?.text =
                                bean.components!![index].componentAttributes!![i].title.toString() + ""
                            // Duration is set after the number, on every path, to the same 1500.
                            binding?.amountDigital?.setNumberString("10000", bean.components!![index].componentAttributes!![i].creditLine.toString() + "")
                            binding?.amountDigital?.duration = 1500
                            binding?.amount3Text?.text = bean.components!![index].componentAttributes!![i].buttonText.toString() + ""
                            binding?.amount3Text?.setOnClickListener{
                                onComponentClick(this, bean, index, i, smartMatch, it)
                            }
                            binding?.amount4Text?.text = bean.components!![index].componentAttributes!![i].describe.toString() + ""
                        }
                    }
                }
            } else {
                // productType "2" renders the same way as the branch above, but the button goes to
                // onComponentTap instead of onComponentClick. Any other type gets fixed texts and
                // the bottom-button handler.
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
                                    onComponentTap(this, bean, index, i, smartMatch, it)
                                }
                                binding?.amount4Text?.text = bean.components!![index].componentAttributes!![i].describe.toString() + ""
                            }
                        }
                    }
                } else {
                    binding?.amount1Text?.text = "您的预估额度（元）："
                    binding?.amountDigital?.setNumberString("10000", "200000")
                    binding?.amountDigital?.duration = 1500
                    binding?.amount3Text?.text = "领取额度"
                    binding?.amount3Text?.setOnClickListener { onBottomButtonClick(this, it) }
                    binding?.amount4Text?.text = "年化利率（单利）7.3%-24% "
                }
            }
        }
    }

    /**
     * Precondition: list must hold at least one entry; only list[0] is used, and an empty list
     * throws at the event report.
     */
    fun openProductDetail(name: String, from: String, list: ArrayList<OnlineProductsBean.DetailsModel>) {
        AppUtils.instance.reportEvent(
            requireActivity(),
            mmkv,
            1,
            "App首页",
            name,
            2,
            mmkv.z("ParentPage", "") + "",
            "e_o_home",
            from,
            "plat_name",
            "${list[0].id}",
            "",
            ""
        )
        // The event above is reported before this dispatch, so it is sent even for a platformType
        // not listed here, which opens nothing.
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
            // Type 5 opens no activity directly and goes through queryProductDetails.
            5->{
                queryProductDetails(list[0].id,1,"贷款推荐")
            }
            // Types 4 and 9 pass the label under "myFrom", where the other branches use "where".
            4, 9 -> {
                val intent = Intent(requireActivity(), ApiDetailsAty::class.java)
                intent.putExtra("productId", list[0].id)
                intent.putExtra("flag", 1)
                intent.putExtra("myFrom", "贷款推荐")
                startActivity(intent)
            }
        }
    }

    fun openFormPage() {
        if (isAdded) {
            // Both keys are written before the form page starts.
            mmkv.V("ParentPage","表单页")
            mmkv.V("goToFormUrlAty","HomeFragment")
            val intent = Intent(requireActivity(), FormUrlAty::class.java)
            // The form URL carries the channel, the token and componentIndex as its type.
            intent.putExtra(
                "url",
                "https://app.example/landplatform/#/appform?channelId=" + mmkv.z("USER_CHANNEL", "") +
                    "&token=" + mmkv.z("TOKEN", "") + "&type=$componentIndex"
            )
            intent.putExtra("where","App首页")
            startActivity(intent)
        }
    }

    //上报定位（省、市）
    fun uploadLocation(province: String, city: String) {
        // Location is sent only while attached and when checkProxy reports false; otherwise
        // nothing is sent and no callback runs.
        if (isAdded && !AppUtils.instance.checkProxy(requireActivity())) {
            val parameterJSON = JSONObject()
            parameterJSON.put("province", province)
            parameterJSON.put("city", city)
            HttpClientFactory.k().h("https://app.example/v2/user/updateLocation")
                .c("Authorization", "Bearer " + mmkv.z("TOKEN", ""))
                .a("data", parameterJSON.toString()).d()
                .e(LocationRequestCallback())
        }
    }

    /** 上报匹配曝光：有匹配产品时弹出产品弹窗 */
    fun reportMatchExposure(from: String, position: Int) {
        if (isAdded && !AppUtils.instance.checkProxy(requireActivity())) {
            val parameterJSON = JSONObject()
            parameterJSON.put("appType", 2)
            parameterJSON.put("retNum", 1)
            // flagType follows componentIndex: 0 stays 0, any other value becomes 1.
            parameterJSON.put("flagType", if (componentIndex == 0) 0 else 1)
            parameterJSON.put("fromType", 1)
            parameterJSON.put("client", "android")
            parameterJSON.put("showPosition", 7)

            HttpClientFactory.k().h("https://app.example/v2/user/match/exposure")
                .c("Authorization", "Bearer " + mmkv.z("TOKEN", ""))
                .a("data", parameterJSON.toString()).d()
                .e(object : StringCallback() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        Logger.o("haveProductTipsError").e("$e")
                    }

                    override fun onResult(response: String, id: Int) {
                        Logger.j(3, response)
                        val dataModel = JsonParser.c().fromJson(response, OnlineProductsBean::class.java)
                        // A popup appears only for status 1 with a non-empty matchList, and only
                        // the first match is shown. Every other outcome, including status other
                        // than 1, falls back to trackPopupExposure with the same arguments.
                        if (dataModel.status == 1) {
                            // isAdded is checked again because the response can arrive after the
                            // fragment has detached; requireActivity() below needs an attached
                            // fragment.
                            if (isAdded && dataModel.data != null &&
                                dataModel.data!!.matchList != null && dataModel.data!!.matchList!!.size > 0) {
                                // The event is reported before the dialog is shown.
                                AppUtils.instance.reportEvent(requireActivity(), mmkv, 1, "App首页", "首页下拉弹窗", 1,
                                    mmkv.z("ParentPage", "") + "", "e_o_home_1", "e_stay", "", "", "", "")
                                ProductDetailDialog(requireActivity(), dataModel.data!!.matchList!![0]).show()
                            } else {
                                // The case where the fragment has detached also lands here.
                                trackPopupExposure(from, 1, "popup", position)
                            }
                        } else {
                            trackPopupExposure(from, 1, "popup", position)
                        }
                    }
                })
        }
    }
}
