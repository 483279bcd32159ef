package unnamed

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.UserSmartMatchBean

import org.json.JSONObject

/**
 * 首页Fragment
 */
class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var updateDialog: UpdateDialog
    private var loadingAnimator: ObjectAnimator? = null
    private var lastRefreshTime: Long = 0
    private lateinit var myTypeface: Typeface // DINPro Bold字体

    private var pageNumber = 0
    private var pageIndex = 0
    private var isLoading = false

    private var bannerIndex2 = 0
    private var selectedTab = 0
    private lateinit var rvApiAdapter: RecommendAdapter
    private lateinit var gvApiAdapter: AgreementAdapter
    private lateinit var productsAdapter1: ProductListAdapter
    private lateinit var productsAdapter2: ProductGridAdapter
    private lateinit var otherBannerAdapter: OthorBannerAdapter

    private var productType = "1"
    private var keyword = ""


    private val bannerList = ArrayList<LoopBannerBean>()

    private var agreementList: ArrayList<MyAgreementsBean> = ArrayList()
    private var selectedAgreements: ArrayList<MyAgreementsBean> = ArrayList()
    private var agreementTitle = ""
    private var agreementUrl = ""
    private var agreementName = ""
    private var pendingAgreements: ArrayList<MyAgreementsBean> = ArrayList()
    private var currentLocation = ""

    /**
     * 请求智能匹配规则，并按展示位置处理返回结果
     */
    private fun requestSmartMatch(showPosition: Int, attributes: ArrayList<HomePageRenderBean.Attributes>?) {
        // When detached, or when ToolUtils.checkProxy reports true, this returns without a
        // request. Neither callback then runs, so the loading overlay and the refresh spinner stay
        // as they were.
        if (!isAdded || ToolUtils.checkProxy(requireActivity())) return

        val obj = JSONObject()
        obj.put("client", "android")
        obj.put("userId", getMmkv().decodeString("USER_ID", ""))
        obj.put("showPosition", showPosition)
        val body = obj.toString()
        // Every backslash is removed from the serialized JSON, not only those JSONObject puts
        // before "/". A value containing a quote escape therefore loses its backslash before
        // encryption.
        val value = CryptoUtils.encrypt(body.replace("\\", ""), CryptoUtils.keyBytes(CryptoUtils.KEY))

        HttpClient.instance()
            .post("https://api.lender.example/v2/user/engine/matchingUserRule")
            .param("data", value)
            .build()
            .enqueue(object : ResultCallback() {
                override fun onError(request: BuryPointRequest?, e: Exception?, id: Int) {
                    try {
                        getBinding()?.loadingLayout?.visibility = View.GONE
                        getBinding()?.refreshLayout?.isRefreshing = false
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                    Logger.tag("userSmartMatchError").e(e.toString())
                }

                override fun onResult(response: String?, id: Int) {
                    try {
                        // Both callbacks clear the overlay and the spinner first, so a
                        // pull-to-refresh ends whatever the status. The try guards against the
                        // binding being gone.
                        getBinding()?.loadingLayout?.visibility = View.GONE
                        getBinding()?.refreshLayout?.isRefreshing = false
                        Logger.log(Log.DEBUG, response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val baseBean = GsonHolder.gson().fromJson(response, BaseBean::class.java)
                    // Status 1 carries an encrypted payload. 11, 12 and 13 force a logout. Any
                    // other status shows msg.
                    when (baseBean.status) {
                        1 -> {
                            val decrypted = CryptoUtils.decrypt(baseBean.data, CryptoUtils.ivBytes(CryptoUtils.IV))
                            Logger.log(Log.ERROR, decrypted)
                            val smartMatchBean = GsonHolder.gson().fromJson(decrypted, UserSmartMatchBean::class.java)
                            // showPosition picks how the rule is applied: 1 handles the match, 2
                            // sets tab and page state and the entry grid, 6 tracks popup exposure,
                            // 7 shows the delayed popup. Other positions parse the rule and then
                            // drop it.
                            when (showPosition) {
                                1 -> handleSmartMatch(smartMatchBean)
                                2 -> {
                                    setTabIndex(smartMatchBean.showContent)
                                    setCurrentPageName(smartMatchBean.showAttributes)
                                    setHasLoaded(smartMatchBean.showMark == 1)
                                    setCurrentPage(smartMatchBean.ruleType)
                                    if (attributes != null && attributes.size > 0) {
                                        try {
                                            // One column per attribute keeps all entries in a
                                            // single row, e.g. 4 attributes give 4 columns.
                                            getBinding()?.entryGrid?.numColumns = attributes.size
                                            getBinding()?.entryGrid?.adapter = AttributeAdapter(requireActivity(), attributes)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                6 -> trackPopupExposure(smartMatchBean.showAttributes, getSelectedTab(), "productList", smartMatchBean.ruleType)
                                7 -> {
                                    try {
                                        // The popup runs 1500 ms later on the current thread's
                                        // Looper. If that thread has no Looper, Handler() throws
                                        // and the catch drops the popup.
                                        Handler().postDelayed({ showPopup(smartMatchBean) }, 1500)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                        11, 12, 13 -> if (isAdded) {
                            LoginHelper.logout(getMmkv())
                            val intent = Intent(requireActivity(), LoginAty::class.java)
                            intent.putExtra("myFrom", "首页token认证失效")
                            // CLEAR_TASK only takes effect together with NEW_TASK. It finishes
                            // every activity in the task, so Back cannot return here after the
                            // forced logout.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                        }
                        else -> if (isAdded) {
                            val toast = ToastDialog(requireActivity())
                            toast.showMessage(baseBean.msg, -1)
                            toast.cancel()
                        }
                    }
                }

                /**
                 * 按返回的展示内容上报，或显示首页下拉弹窗
                 */
                private fun showPopup(bean: UserSmartMatchBean) {
                    val content = bean.showContent.toString()
                    if (bean.showContent == 1) {
                        reportEvent(bean.showAttributes, bean.ruleType)
                    } else if (bean.showContent == 2) {
                        // For channel value "1292" neither the report nor the dialog happens.
                        if (getMmkv().decodeString("APP_CHANNEL", "").toString() == "1292") return
                        if (isAdded) {
                            ToolUtils.reportEvent(requireActivity(), getMmkv(), 1, "App首页", "首页下拉弹窗", 1, getMmkv().decodeString("ParentPage", "").toString(),
                                "e_o_home_1", "e_stay", "", "", "", "")
                            // The 1500 ms delay can outlast the activity, so the dialog is shown
                            // only while it is alive.
                            if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                CreditApplyDialog(requireActivity()).show()
                            }
                        }
                    }
                }
            })
    }

    override fun initView() {
        getBinding()?.refreshLayout?.setColorSchemeColors(
            Color.parseColor("#425A98"),
            Color.parseColor("#CC3237"),
            Color.parseColor("#FFD000")
        )

        if (isAdded) {
            if (PermissionHelper.hasPermissions(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                getMmkv().encode("Location", true)
                val province = ToolUtils.getProvince(requireActivity())
                val city = ToolUtils.getCity(requireActivity())
                getBinding()?.locationText?.text = city
                // The upload is skipped when no province is resolved or the city equals the
                // failure text. The refusal branch writes that same text.
                if (province.isNotEmpty() && city != "定位失败") uploadLocation(province, city)
            } else {
                // "Location" defaults to true, so the dialog appears until the flag becomes false.
                // After that the label only shows the failure text.
                if (getMmkv().decodeBool("Location", true)) LocationPermissionDialog(requireActivity()).show()
                else {
                    getMmkv().encode("Location", false)
                    getBinding()?.locationText?.text = "定位失败"
                }
            }

            // 加载 DINPro Bold 字体
            myTypeface = android.graphics.Typeface.createFromAsset(requireActivity().assets, "DINPro_Bold.otf")
            getBinding()?.amountDigital?.typeface = myTypeface

            // Banner
            getBinding()?.banner?.apply {
                Y(true)
                a0(true)
                p0(3000)
                G0(1000)
                w0(2)
                v0(ToolUtils.dpToPxInt(requireActivity(), 15))
                n0(getBinding()?.indicator)
                m0(4)
                h0(ToolUtils.dpToPxInt(requireActivity(), 8))
                c0(0)
                f0(4)
                l0(ToolUtils.dpToPxInt(requireActivity(), 8), ToolUtils.dpToPxInt(requireActivity(), 15))
                d0(ToolUtils.dpToPxInt(requireActivity(), 4))
                g0(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                X(LoopBannerAdapter())
                o()
            }

            // Recommend Banner
            getBinding()?.bannerRecommend?.apply {
                Y(false)
                a0(false)
                p0(3000)
                G0(1000)
                w0(2)
                v0(ToolUtils.dpToPxInt(requireActivity(), 15))
                n0(getBinding()?.recommendIndicator)
                m0(4)
                h0(ToolUtils.dpToPxInt(requireActivity(), 8))
                c0(0)
                f0(4)
                l0(ToolUtils.dpToPxInt(requireActivity(), 8), ToolUtils.dpToPxInt(requireActivity(), 15))
                d0(ToolUtils.dpToPxInt(requireActivity(), 4))
                g0(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                X(BannerImageAdapter())
                o()
            }

            // API List
            getBinding()?.apiList?.layoutManager = LinearLayoutManager(requireActivity())
            rvApiAdapter = RecommendAdapter(requireActivity())
            getBinding()?.apiList?.adapter = rvApiAdapter

            gvApiAdapter = AgreementAdapter(requireActivity())
            getBinding()?.apiGrid?.adapter = gvApiAdapter

            getBinding()?.productsList?.layoutManager = LinearLayoutManager(requireActivity())
            productsAdapter1 = ProductListAdapter(requireActivity())
            getBinding()?.productsList?.adapter = productsAdapter1

            productsAdapter2 = ProductGridAdapter(requireActivity())
            getBinding()?.productsGrid?.adapter = productsAdapter2

            getBinding()?.otherList?.layoutManager = LinearLayoutManager(requireActivity())
            otherBannerAdapter = OthorBannerAdapter(requireActivity())
            getBinding()?.otherList?.adapter = otherBannerAdapter
        }

        // This is created even when not attached. It repeats a one-second rotation until onDestroy
        // cancels it.
        loadingAnimator = ObjectAnimator.ofFloat(getBinding()?.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = android.view.animation.DecelerateInterpolator()
            start()
        }
        try {
            getBinding()?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        checkAppVersion()
        queryUserInfo()
    }

    override fun bindListeners() {
        getBinding()?.refreshLayout?.setOnRefreshListener(this)
        getBinding()?.locationText?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // isDoubleClick drops rapid repeat taps. When the flag is true the label is refreshed with
        // the city; otherwise the permission dialog is shown.
        if (v.id == R.id.tv_location && !isDoubleClick()) {
            if (getMmkv().decodeBool("Location", true)) getBinding()?.locationText?.text = ToolUtils.getCity(requireActivity())
            else if (isAdded) PermissionDialog(requireActivity()).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingAnimator?.cancel()
        loadingAnimator = null
    }

    override fun onPause() {
        super.onPause()
        getBinding()?.banner?.let { it.L0() }
    }

    override fun onResume() {
        super.onResume()
        if (isAdded) {
            ToolUtils.reportEvent(requireActivity(), getMmkv(), 1, "App首页", "用户进入首页", 1, getMmkv().decodeString("ParentPage", "").toString(), "e_o_home", "e_stay", "", "", "", "")
        }
        getBinding()?.banner?.let { it.J0() }

        // Each one-shot flag is removed before its request, so it triggers once per time it is
        // set.
        if (getMmkv().decodeBool("RefreshHome", false)) {
            getMmkv().removeValueForKey("RefreshHome")
            requestSmartMatch(1, null)
        }
        if (getMmkv().decodeBool("RefreshHomeProducts", false)) {
            getMmkv().removeValueForKey("RefreshHomeProducts")
            requestSmartMatch(6, null)
        }
        // FromRefuseAty is consumed and skips only this resume's request. startSecondAnimation is
        // never removed, so it requests position 1 on every later resume. It can also duplicate a
        // RefreshHome request.
        if (getMmkv().decodeBool("FromRefuseAty", false)) {
            getMmkv().removeValueForKey("FromRefuseAty")
        } else if (getMmkv().decodeBool("startSecondAnimation", false)) {
            requestSmartMatch(1, null)
        }
    }



    override fun onRefresh() {
        if (isAdded) {
            // The broadcast goes out before the request. The spinner is cleared only by the
            // request's callbacks.
            val intent = Intent("BottomSecondButtonIsShow")
            intent.putExtra("ButtonIsShow", 1)
            requireActivity().sendBroadcast(intent)
        }
        requestSmartMatch(1, null)
    }

    inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>() {
        override fun g(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun d(holder: BannerViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            // holder must be non-null; a null holder throws here.
            val bind = ItemBannerBinding.bind(holder!!.itemView)
            // Glide rejects loads for a destroyed activity, so binding is skipped when detached or
            // destroyed. The load error shows the placeholder.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment)
                    .load(data?.image)
                    .error(R.drawable.iv_placeholder)
                    .into(bind.bannerImage)
            }
        }
    }
}
