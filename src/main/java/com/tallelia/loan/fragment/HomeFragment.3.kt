package com.tallelia.loan.fragment

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OtherBannerBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.databinding.FragHomeBinding
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.GsonHolder
import unnamed.CryptoUtils
import unnamed.ResponseCallback
import unnamed.ApiConfig
import unnamed.HttpClient
import unnamed.Logger
import unnamed.Call
import unnamed.RefreshTask

/**
 * Home tab screen. It builds its sections from the "homePage" module configuration that the server
 * returns, and it refreshes through SwipeRefreshLayout.
 */
class HomeFragment : BaseFragment<FragHomeBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    private var rejectQuantity = false
    private var isLoading = false
    private var refreshTask: RefreshTask? = null
    private var lastClickTime = 0L
    /**
     * Holds isSupport from the popup component. Only 1 causes popupTitle, creditTitle and
     * agreementTitle to be updated.
     */
    private var popupSupport = 0
    private var tabMode = 0
    /**
     * Always 1 or 2 after a productList component is seen. Layout 1 maps to 1, and any other
     * layout maps to 2.
     */
    private var bannerPosition = 0
    private var pageIndex = 0
    private var selectedPosition = 0
    private var rvAdapter : RvApiAdapter?= null
    private var navGridAdapter: NavGridAdapter? = null
    private var productGridAdapter: ProductGridAdapter? = null
    private var currentType = "1"
    private var popupTitle = ""
    /**
     * Holds the full popup image URL, with the image base URL already prefixed. It is not a text
     * title.
     */
    private var creditTitle = ""
    /**
     * Holds the popup link.
     */
    private var agreementTitle = ""
    private var location = ""
    private var agreements:ArrayList<MyAgreementsBean> = ArrayList()//数据列表
    private var noticeText = ""
    private var noticeLink = ""
    private var productName = ""
    private var productLink = ""

    /**
     * Requests the home page module configuration and renders its components
     * (popup, top banner, credit line, navigation, waist banner, product list, other banners).
     */
    fun renderHomePage(userSmartMatchBean: UserSmartMatchBean) {
        // The request is skipped when the fragment is detached or the activity is unusable.
        // requireActivity() would throw if the fragment is not attached.
        if (!isAdded) {
            return
        }
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
            return
        }
        val json = JSONObject()
        json.put("client", "android")
        json.put("source", "1")
        json.put("userId", kvStore.w("USER_ID", ""))
        json.put("channelId", kvStore.w("USER_CHANNEL", ""))
        json.put("moduleKey", "homePage")
        // isRejectQuantity is sent, always as 0, only when the stored WhetherToDistribute flag is
        // true. Otherwise the key is left out entirely.
        if (kvStore.i("WhetherToDistribute",false)){
            json.put("isRejectQuantity", 0)
        }
        val jsonBody = json.toString()
        // Every backslash is stripped before encryption, so escape sequences added by org.json
        // (such as "\/") never reach the encrypted payload.
        val str = CryptoUtils.encrypt(
            jsonBody.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

        // The whole request travels as one encrypted "data" form parameter.
        HttpClient.post().url("https://api.loan.example/v2/user/engine/selectModuleConfig")
            .addParam("data", str).build().execute(object : ResponseCallback {
                // Failures are only logged. Sections drawn by an earlier render stay as they are.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("renderPageError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(6, response)
                    val mResp = response.let {
                        GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    }
                    // Only status 1 is handled. Any other status leaves the screen unchanged
                    // without notice.
                    if (mResp.status == 1) {
                        val getData = CryptoUtils.decrypt(
                            mResp.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(6, getData)
                        val homePageRenderBean = GsonHolder.getGson().fromJson(getData, HomePageRenderBean::class.java)
                        rejectQuantity = homePageRenderBean.isRejectQuantity

                        homePageRenderBean.components?.let {
                            if (it.size > 0) {
                                val localBannerList = ArrayList<LoopBannerBean>()
                                val otherBannerList = ArrayList<OtherBannerBean>()
                                var waistBannerSize = ""
                                // Components are handled in server order. Each key is checked on
                                // its own, so two components with the same key both apply, and the
                                // later one wins for the scalar fields.
                                for (position in 0 until homePageRenderBean.components!!.size) {
                                    if (homePageRenderBean.components!![position].componentKey == "popup") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                // Only the first attribute is read. When isSupport
                                                // is not 1, the popup fields keep their values from
                                                // any previous render.
                                                popupSupport = homePageRenderBean.components!![position].componentAttributes!![0].isSupport
                                                if (popupSupport == 1) {
                                                    popupTitle = homePageRenderBean.components!![position].componentAttributes!![0].title.toString()
                                                    if (!homePageRenderBean.components!![position].componentAttributes!![0].image.isNullOrEmpty()) {
                                                        // creditTitle is replaced only when an image is
                                                        // present. An empty image keeps the old URL.
                                                        creditTitle=  ApiConfig.baseUrl + homePageRenderBean.components!![position].componentAttributes!![0].image
                                                    }
                                                    agreementTitle=homePageRenderBean.components!![position].componentAttributes!![0].link.toString()
                                                }
                                            }
                                        }
                                    }
                                    if (homePageRenderBean.components!![position].componentKey == "topBanner") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                // Size arrives as "W*H". The banner spans the full
                                                // screen width, and height keeps the ratio. For
                                                // example, "750*300" on a 1080px screen gives
                                                // 300*1080/750 = 432. Multiplying before dividing
                                                // keeps integer precision.
                                                val topSize = homePageRenderBean.components!![position].componentAttributes!![0].size.toString().split("*")
                                                var topWidth = 0
                                                var topHeight = 0
                                                // isAdded is checked again because this callback
                                                // runs after the network round trip, when the
                                                // fragment may already be detached.
                                                if (isAdded && topSize.size == 2) {
                                                    topWidth = requireActivity().resources.displayMetrics.widthPixels
                                                    topHeight = (topSize[1].toInt() * topWidth) / (topSize[0].toInt())
                                                }
                                                // These params are applied even when size is not
                                                // "W*H". In that case both sides stay 0, and the top
                                                // banner collapses.
                                                binding?.topBannerLayout?.layoutParams = RelativeLayout.LayoutParams(topWidth, topHeight)
                                                binding?.topImage?.layoutParams = FrameLayout.LayoutParams(topWidth, topHeight)
                                                if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                                    binding?.topImage?.let {
                                                        // Glide is bound to this fragment so the load
                                                        // follows its lifecycle. A failed load shows
                                                        // transparent instead of a placeholder.
                                                        Glide.with(this@HomeFragment)
                                                            .load(ApiConfig.baseUrl + homePageRenderBean.components!![position].componentAttributes!![0].image)
                                                            .error(android.R.color.transparent)
                                                            .into(it)
                                                    }
                                                }
                                                if (isAdded) {
                                                    // A click handler is attached only when the top
                                                    // banner has a link.
                                                    if (!homePageRenderBean.components!![position].componentAttributes!![0].link.isNullOrEmpty()) {
                                                        binding?.topImage?.setOnClickListener {
                                                            // When checkAvailable() returns true, the click is
                                                            // dropped.
                                                            if (checkAvailable()) {
                                                                return@setOnClickListener
                                                            }
                                                            // ParentPage is stored before LinkAty opens.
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
                                    // creditLine rendering is delegated, with the smart-match data
                                    // and this component's index.
                                    if (homePageRenderBean.components!![position].componentKey == "creditLine") {
                                        invokeRenderComponents(
                                            homePageRenderBean,
                                            userSmartMatchBean,
                                            position
                                        )
                                    }
                                    if (homePageRenderBean.components!![position].componentKey == "multiNavigation") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            // multiNavigation is forwarded only when it has at
                                            // least one attribute.
                                            invokeUpdateAttributes(2,homePageRenderBean.components!![position].componentAttributes)
                                        }
                                    }

                                    if (homePageRenderBean.components!![position].componentKey == "waistBanner") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                // The aspect ratio comes from the first attribute
                                                // only, while every attribute becomes a slide.
                                                waistBannerSize= homePageRenderBean.components!![position].componentAttributes!![0].size.toString()
                                                for (n in 0 until homePageRenderBean.components!![position].componentAttributes!!.size) {
                                                    val bean = LoopBannerBean()
                                                    bean.image =ApiConfig.baseUrl + homePageRenderBean.components!![position].componentAttributes!![n].image
                                                    bean.link = homePageRenderBean.components!![position].componentAttributes!![n].link.toString()
                                                    localBannerList.add(bean)
                                                }
                                            }
                                        }
                                    }

                                    if (homePageRenderBean.components!![position].componentKey == "productList") {
                                        if (homePageRenderBean.components!![position].componentAttributes != null && homePageRenderBean.components!![position].componentAttributes!!.size > 0) {
                                            if (homePageRenderBean.components!![position].componentAttributes!![0] != null) {
                                                // tabMode takes showQuantity, and location falls
                                                // back to "" when productText is null or empty.
                                                tabMode= homePageRenderBean.components!![position].componentAttributes!![0].showQuantity
                                                location= if (homePageRenderBean.components!![position].componentAttributes!![0].productText.isNullOrEmpty()) "" else homePageRenderBean.components!![position].componentAttributes!![0].productText.toString()
                                                val bean = LoopBannerBean()
                                                bean.image =ApiConfig.baseUrl + homePageRenderBean.components!![position].componentAttributes!![0].carLoanImage
                                                // The three product slides carry the codes "1", "2"
                                                // and "3" in link rather than URLs.
                                                bean.link = "1"
                                                val bean1 = LoopBannerBean()
                                                bean1.image =ApiConfig.baseUrl +  homePageRenderBean.components!![position].componentAttributes!![0].firmLoanImage
                                                bean1.link = "2"
                                                val bean2 = LoopBannerBean()
                                                bean2.image =ApiConfig.baseUrl +  homePageRenderBean.components!![position].componentAttributes!![0].roomLoanImage
                                                bean2.link = "3"
                                                bannerList.add(bean)
                                                bannerList.add(bean1)
                                                bannerList.add(bean2)
                                                bannerPosition = if (homePageRenderBean.components!![position].componentAttributes!![0].layout == 1) 1 else 2
                                                // This is called only after the three product slides
                                                // have been added to bannerList.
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
                                                // Slides come from the attributes nested inside the
                                                // first attribute, not from the component's own
                                                // attribute list.
                                                for (index in 0 until homePageRenderBean.components!![position].componentAttributes!![0].componentAttributes!!.size) {
                                                    val models = OtherBannerBean.OtherBannerModel()
                                                    models.image = ApiConfig.baseUrl + homePageRenderBean.components!![position].componentAttributes!![0].componentAttributes!![index].image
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

                                // The waist banner is shown only if it produced slides and the
                                // fragment is still attached. Otherwise it is hidden.
                                if (isAdded && localBannerList.size > 0) {
                                    binding?.bannerLayout?.visibility = View.VISIBLE
                                    val size= waistBannerSize.split("*")
                                     var width = 0
                                     var height = 0
                                    if (size.size==2){
                                        // The width is the screen width minus 20dp. For example,
                                        // on a 1080px screen at density 3 this is 1080 - 60 =
                                        // 1020, and a size of "690*200" gives a height of
                                        // 1020*200/690 = 295. A size that is not "W*H" leaves the
                                        // view at 0x0.
                                        width = requireActivity().resources.displayMetrics.widthPixels - ToolUtils.dpToPx(requireActivity(), 20f)
                                        height =  (width*(size[1].toInt()))/(size[0].toInt())
                                    }
                                    val param = LinearLayout.LayoutParams(width, height)
                                    binding?.bannerView?.layoutParams = param
                                    binding?.bannerView?.let {
                                        it.H(localBannerList)
                                    }
                                    binding?.bannerView?.m0 { _, position ->
                                        if (isAdded) {
                                            // Slides with an empty link do nothing on click.
                                            if (!localBannerList[position].link.isNullOrEmpty()) {
                                                // Tracking reads ParentPage before it is overwritten
                                                // below, so the event records the previously opened
                                                // link. Swapping these steps would record the
                                                // current link instead.
                                                ToolUtils.reportEvent(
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
                                // The other-banners list is shown only when at least one
                                // otherBanner component was parsed.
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

}
