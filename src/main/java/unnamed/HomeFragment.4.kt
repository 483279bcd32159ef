package unnamed

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OtherBannerBean
import com.tallelia.loan.bean.UserSmartMatchBean
import org.json.JSONObject

/**
 * Home screen fragment that also acts as the swipe-to-refresh listener; its layout is driven by
 * the module config that loadHomeConfig fetches.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var updateDialog: AppUpdateDialog? = null

    private var lastRefreshTime: Long = 0

    private var pageIndex = 0

    private var isLoading = false

    private var bannerIndex2 = 0

    private var selectedTab = 0
    private var productAdapter: RecommendAdapter? = null
    private var keyword: String = ""
    private var agreementList = ArrayList<MyAgreementsBean>()
    private var selectedAgreements = ArrayList<MyAgreementsBean>()
    private var agreementName: String = ""
    private var pendingAgreements = ArrayList<MyAgreementsBean>()

    /**
     * Adapter for the looping banner: g supplies the item layout and d binds one LoopBannerBean
     * image into it.
     */
    inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>() {
        override fun g(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun d(holder: BannerViewHolder<LoopBannerBean>?, bean: LoopBannerBean?, position: Int, pageSize: Int) {
            val loopBannerBinding = ItemBannerBinding.bind(holder!!.itemView)
            // requireActivity() throws once the fragment is detached, so isAdded is checked first;
            // Glide is skipped when the activity is destroyed.
            if (isAdded && !AppUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment)
                    .load(bean?.image)
                    .error(R.drawable.iv_placeholder)
                    .into(loopBannerBinding.bannerImage)
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached or AppUtils.checkProxy reports true; in that
     * case no request is sent and no view changes.
     */
    fun loadHomeConfig(smartMatchBean: UserSmartMatchBean) {
        if (isAdded) {
            val context = requireActivity()
            if (!AppUtils.checkProxy(context)) {
                val jsonObject = JSONObject()
                jsonObject.put("client", "android")
                jsonObject.put("source", "1")
                jsonObject.put("userId", kvStore().z("USER_ID", ""))
                jsonObject.put("channelId", kvStore().z("USER_CHANNEL", ""))
                jsonObject.put("moduleKey", "homePage")
                // isRejectQuantity is only sent when the stored flag is true; otherwise the key is
                // left out of the request.
                if (kvStore().l("WhetherToDistribute", false)) {
                    jsonObject.put("isRejectQuantity", 0)
                }
                val jsonString: String = jsonObject.toString()
                // Backslashes are removed before encryption, so a slash that org.json escaped as
                // "\/" is sent as "/". Any other backslash in a value is dropped too.
                val bytes = CipherUtil.encrypt(
                    jsonString.replace("\\", ""),
                    CipherUtil.toBytes(CipherUtil.key)
                )
                HttpClientFactory.newRequest().url("https://lender.example/v2/user/engine/selectModuleConfig").addParam("data", bytes).build().execute(object : ResponseCallback {
                    override fun onSuccess(result: String?, id: Int) {
                        Logger.log(Log.ERROR, result)
                        val bean = GsonFactory.gson().fromJson(result, BaseBean::class.java)
                        // Any status other than 1 is ignored, so the page keeps whatever it showed
                        // before.
                        if (bean.status == 1) {
                            val decryptionData = CipherUtil.decrypt(
                                bean.data,
                                CipherUtil.decryptionKey(CipherUtil.iv)
                            )
                            Logger.log(Log.ERROR, decryptionData)
                            val homeConfig: HomePageRenderBean = GsonFactory.gson().fromJson(decryptionData, HomePageRenderBean::class.java)

                            // Applied before the empty check, so the form type is updated even
                            // when no components come back.
                            setFormType(homeConfig.isRejectQuantity)

                            // Returning here leaves the banner and other-list visibility as it was
                            // set by an earlier load.
                            if (homeConfig.components == null || homeConfig.components.size <= 0) {
                                return
                            }
                            val banners = ArrayList<LoopBannerBean>()
                            val otherBanners = ArrayList<OtherBannerBean>()
                            var allocation = ""
                            // Components are handled in server order. A later component with the
                            // same key overwrites single values such as allocation, but adds more
                            // entries to banners.
                            for (i in 0 until homeConfig.components.size) {
                                if ("popup" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        setPageIndex(homeConfig.components[i].componentAttributes[0].isSupport)

                                        // The popup title, image and link are only stored when
                                        // bannerIndex is 1 at this point.
                                        if (bannerIndex == 1) {
                                            setProvince(homeConfig.components[i].componentAttributes[0].title.toString())

                                            if (!homeConfig.components[i].componentAttributes[0].image.isNullOrEmpty()) {
                                                setCity(ApiConfig.baseUrl() + homeConfig.components[i].componentAttributes[0].image)
                                            }

                                            setRegion(homeConfig.components[i].componentAttributes[0].link.toString())
                                        }
                                    }
                                }
                                if ("topBanner" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        var screenWidth = 0
                                        var bannerHeight = 0

                                        // size is "width*height". With "750*300" on a 1080 px
                                        // screen, the height is 1080 * 300 / 750 = 432. Any other
                                        // shape leaves both at 0, giving a 0x0 image. A
                                        // non-numeric part makes toInt throw.
                                        val rs =
                                            homeConfig.components[i].componentAttributes[0].size.toString().split("*")
                                        if (isAdded && rs != null && rs.size == 2) {
                                            screenWidth = requireActivity().resources.displayMetrics.widthPixels
                                            // Multiplying before dividing keeps integer precision;
                                            // the width is the full screen width.
                                            bannerHeight = screenWidth * rs[1].toInt() / rs[0].toInt()
                                        }

                                        val lp = RelativeLayout.LayoutParams(screenWidth, bannerHeight)
                                        binding?.frameLayout?.layoutParams = lp

                                        val parameters = FrameLayout.LayoutParams(screenWidth, bannerHeight)
                                        binding?.topImage?.layoutParams = parameters

                                        if (isAdded && !AppUtils.isFragmentActivityDestroyed(requireActivity())) {
                                            binding?.topImage?.let { it1 ->
                                                Glide.with(this@HomeFragment)
                                                    .load(ApiConfig.baseUrl() + homeConfig.components[i].componentAttributes[0].image)
                                                    .error(android.R.color.transparent)
                                                    .into(it1)
                                            }
                                        }

                                        if (isAdded) {
                                            if (!homeConfig.components[i].componentAttributes[0].link.isNullOrEmpty()) {
                                                // checkDoubleClick guards against a repeated tap.
                                                // The link is saved as ParentPage before LinkAty
                                                // starts, so later event reports can read it as the
                                                // previous page.
                                                binding?.topImage?.setOnClickListener { view ->
                                                    if (!checkDoubleClick()) {
                                                        mmkv.V("ParentPage", homeConfig.components[i].componentAttributes[0].link.toString())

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
                                    showComponentDialog(homeConfig, smartMatchBean, i)
                                }
                                if ("multiNavigation" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0) {
                                        setAttributes(2, homeConfig.components[i].componentAttributes)
                                    }
                                }
                                if ("waistBanner" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        // Only the first attribute's size sets the banner aspect
                                        // ratio, but every attribute becomes a banner entry.
                                        allocation = homeConfig.components[i].componentAttributes[0].size.toString()

                                        for (z in 0 until homeConfig.components[i].componentAttributes.size) {
                                            val loopBannerBean = LoopBannerBean()
                                            loopBannerBean.image = ApiConfig.baseUrl() + homeConfig.components[i].componentAttributes[z].image
                                            loopBannerBean.link = homeConfig.components[i].componentAttributes[z].link.toString()
                                            banners.add(loopBannerBean)
                                        }
                                    }
                                }
                                if ("productList" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        setProductSort(
                                            if (homeConfig.components[i].componentAttributes[0].productText.isNullOrEmpty()) {
                                                ""
                                            } else {
                                                homeConfig.components[i].componentAttributes[0].productText.toString()
                                            }
                                        )

                                        setShowType(homeConfig.components[i].componentAttributes[0].showQuantity)

                                        val bannerBean = LoopBannerBean()
                                        bannerBean.image = ApiConfig.baseUrl() + homeConfig.components[i].componentAttributes[0].carLoanImage
                                        // These links are the markers "1", "2" and "3", not URLs;
                                        // they tell the three product images apart. They go into
                                        // bannerList, not the local banners list.
                                        bannerBean.link = "1"

                                        val bannerBean2 = LoopBannerBean()
                                        bannerBean2.image = ApiConfig.baseUrl() + homeConfig.components[i].componentAttributes[0].firmLoanImage
                                        bannerBean2.link = "2"

                                        val bannerBean3 = LoopBannerBean()
                                        bannerBean3.image = ApiConfig.baseUrl() + homeConfig.components[i].componentAttributes[0].roomLoanImage
                                        bannerBean3.link = "3"

                                        bannerList.add(bannerBean)
                                        bannerList.add(bannerBean2)
                                        bannerList.add(bannerBean3)

                                        // A layout of 1 selects card index 1; any other value,
                                        // including 0, selects 2.
                                        setCardIndex(if (homeConfig.components[i].componentAttributes[0].layout == 1) 1 else 2)

                                        setAttributes(6, null)
                                    }
                                }
                                if ("otherBanner" == homeConfig.components[i].componentKey) {
                                    if (homeConfig.components[i].componentAttributes != null && homeConfig.components[i].componentAttributes.size > 0 &&
                                        homeConfig.components[i].componentAttributes[0] != null
                                    ) {
                                        val otherBannerBean = OtherBannerBean()

                                        val otherList = ArrayList<OtherBannerBean.OtherBannerModel>()

                                        otherBannerBean.layout = homeConfig.components[i].componentAttributes[0].layout

                                        // Each nested attribute under the first one becomes one
                                        // model; the outer attributes beyond index 0 are not read.
                                        for (a in 0 until homeConfig.components[i].componentAttributes[0].componentAttributes.size) {
                                            val model = OtherBannerBean.OtherBannerModel()

                                            model.image = ApiConfig.baseUrl() + homeConfig.components[i].componentAttributes[0].componentAttributes[a].image
                                            model.name = homeConfig.components[i].componentAttributes[0].componentAttributes[a].name.toString()
                                            model.link = homeConfig.components[i].componentAttributes[0].componentAttributes[a].link.toString()

                                            otherList.add(model)
                                        }

                                        otherBannerBean.componentAttributes = otherList

                                        otherBanners.add(otherBannerBean)
                                    }
                                }
                            }

                            // The waist banner is shown only when attached and at least one entry
                            // was collected; otherwise it is hidden.
                            if (isAdded && banners.size > 0) {
                                binding?.bannerLayout?.visibility = View.VISIBLE

                                var screenWidth = 0
                                var bannerHeight = 0

                                val rs = allocation.split("*")
                                if (rs != null && rs.size == 2) {
                                    val screenW = requireActivity().resources.displayMetrics.widthPixels
                                    // The width is the screen width less 20dp. At density 3 on a
                                    // 1080 px screen that is 1020. With "690*240" the height is
                                    // 1020 * 240 / 690 = 354, after integer truncation.
                                    screenWidth = screenW - AppUtils.dpToPxInt(requireActivity(), 20f)
                                    bannerHeight = screenWidth * rs[1].toInt() / rs[0].toInt()
                                }

                                val lp = LinearLayout.LayoutParams(screenWidth, bannerHeight)
                                binding?.banner?.layoutParams = lp

                                binding?.banner?.N(banners)
                                // position indexes the local banners list captured from this load.
                                // Entries with an empty link do nothing when tapped.
                                binding?.banner?.s0 { _, position ->
                                    if (isAdded) {
                                        if (!banners[position].link.isNullOrEmpty()) {
                                            // The event is reported with the old ParentPage before
                                            // it is overwritten with the tapped link, so the
                                            // report carries the previous page.
                                            AppUtils.reportEvent(
                                                requireActivity(), mmkv, 1, "App首页", "腰通广告", 2,
                                                mmkv.z("ParentPage", "").toString(), "e_o_home",
                                                "e_adv", "btn_name", "腰通广告", "adv_name", banners[position].link
                                            )

                                            mmkv.V("ParentPage", banners[position].link)

                                            val intent = Intent(requireActivity(), LinkAty::class.java)
                                            intent.putExtra("url", banners[position].link)
                                            startActivity(intent)
                                        }
                                    }
                                }
                            } else {
                                binding?.bannerLayout?.visibility = View.GONE
                            }

                            // Unlike the waist banner, this branch does not check isAdded.
                            if (otherBanners.size > 0) {
                                binding?.otherList?.visibility = View.VISIBLE

                                otherBannerAdapter.setBanners(otherBanners)
                            } else {
                                binding?.otherList?.visibility = View.GONE
                            }
                        }
                    }

                    // Failures are only logged; the UI keeps its previous state and there is no
                    // retry here.
                    override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                        Logger.tag("renderPageError").e(e.toString())
                    }
                })
            }
        }
    }

   
}
