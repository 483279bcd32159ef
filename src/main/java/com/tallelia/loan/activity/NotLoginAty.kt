/*
 * Renders the home page shown before login and routes every tappable element on it to LoginAty. On
 * start the activity sets up the banner pager and a spinning loading image, then sends an
 * encrypted request for the "homePage" module configuration. The decrypted reply is a list of
 * components that fills the top image, the credit-line block, the navigation row, the looping
 * banner and the list of other banners. Pull-to-refresh sends the same request again and rebuilds
 * those views. Each click first passes the shared isFastClick throttle, then most of them report
 * an event through ToolUtils.reportEvent before opening login.
 */
package com.tallelia.loan.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.tallelia.loan.R
import com.tallelia.loan.base.BaseAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.OtherBannerBean
import com.zhpan.bannerview.BaseBannerAdapter

import org.json.JSONObject

import unnamed.ApiConfig
import com.zhpan.bannerview.BaseViewHolder
import okhttp3.Call
import unnamed.CryptoUtils
import com.zhy.http.okhttp.OkHttpUtils
import unnamed.ItemBannerBinding
import unnamed.ItemGridBinding
import com.tallelia.loan.databinding.ItemOtherBinding
import unnamed.GsonHolder
import unnamed.Logger
import unnamed.NotLoginBinding
import unnamed.PrivacyManager
import com.zhy.http.okhttp.callback.StringCallback
import unnamed.ToolUtils

/**
 * Single screen for logged-out users; it also serves as the SwipeRefreshLayout listener, so a pull
 * gesture lands in onRefresh.
 */
class NotLoginAty : BaseAty(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only in createContentView. Every other member reads it, so createContentView must run
     * before initData, initListener or any lifecycle callback that touches views.
     */
    private lateinit var binding: NotLoginBinding
    /**
     * Infinite rotation of the loading image. It is kept in a field so onDestroy can cancel it;
     * otherwise it would go on running with the activity.
     */
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Time of the last click that any control passed to isFastClick, whether or not that click was
     * blocked. All buttons, banners and entries share this one timestamp.
     */
    private var lastClickTime = 0L
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first back
     * press always shows the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * Inflates the view binding and gives its root to the base class as the content view.
     */
    override fun createContentView(): View {
        binding = NotLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sets up the system bars, the banner and the loading spinner, then starts the first config
     * request. The first-launch event is reported only once per stored MMKV state.
     */
    override fun initData() {
        // reset() clears earlier bar settings. Content then draws without system-window padding,
        // with dark status-bar text and the black33 navigation bar color.
        ImmersionBar.with(this).reset().fitsSystemWindows(false).statusBarDarkFont(true).navigationBarColor(R.color.black33).init()
        val bannerView = binding.bannerView
        bannerView.setAutoPlay(true)
        bannerView.setCanLoop(true)
        // Auto-plays in a loop, holding each page for 3000 ms with a 1000 ms page animation.
        bannerView.setInterval(3000)
        bannerView.setScrollDuration(1000)
        bannerView.setPageStyle(2)
        bannerView.setPageMargin(ToolUtils.dpToPxInt(this, 15))
        bannerView.setIndicatorView(binding.indicatorView)
        bannerView.setIndicatorStyle(4)
        bannerView.setIndicatorSliderGap(ToolUtils.dpToPxInt(this, 8))
        bannerView.setIndicatorGravity(0)
        bannerView.setIndicatorSlideMode(4)
        // Slider widths of 8 dp and 15 dp, converted to pixels for the current screen, paired with
        // the white and yellow colors set two lines below.
        bannerView.setIndicatorSliderWidth(ToolUtils.dpToPxInt(this, 8), ToolUtils.dpToPxInt(this, 15))
        bannerView.setIndicatorHeight(ToolUtils.dpToPxInt(this, 4))
        bannerView.setIndicatorSliderColor(bannerView.resources.getColor(R.color.white), bannerView.resources.getColor(R.color.yellow))
        // Any banner page tap goes through onBannerClick, whatever page was tapped.
        bannerView.setOnPageClickListener { v, p -> onBannerClick(v, p) }
        bannerView.setAdapter(BannerAdapter())
        // create() comes after all setters so the pager is built with this configuration. The data
        // arrives later through refreshData in the request callback.
        bannerView.create()
        // Rotates the loading image to 360 degrees once per second, repeating forever. The
        // decelerate interpolator makes each turn slow down toward its end.
        rotationAnimator = ObjectAnimator.ofFloat(binding.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            start()
        }
        // The loading overlay stays visible until either request callback hides it.
        try { binding.loadingLayout.visibility = View.VISIBLE } catch (e: Exception) { e.printStackTrace() }
        // First load of the page. onRefresh calls the same method.
        requestModuleConfig()
        // 上报：首次进入App（TheFirstTime 为 true 时）
        val mmkv = getMmkv()
        // A missing key reads as true, so only the first run reports. The flag is written false
        // before the report, so a later launch never reports again while MMKV keeps its data.
        if (mmkv.decodeBool("TheFirstTime", true)) {
            mmkv.encode("TheFirstTime", false)
            val dataReportManager = ToolUtils
            dataReportManager.reportEvent(
                activity = this,
                mmkv = mmkv,
                isLogin = 0,
                management = "未登录首页",
                situation = "进入未登录页面",
                markPoint = 1,
                eventDesc = "首次进入App",
                buryingPoint = "e_o_active",
                situationType = "e_active",
                widgeKey = "",
                widgeName = "",
                momentKind = "",
                clickPage = ""
            )
        }
    }

    /**
     * The activity itself is the click listener for these three views, so their taps arrive in
     * onClick and are told apart by view id.
     */
    override fun initListener() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.topImage.setOnClickListener(this)
        binding.amount3Text.setOnClickListener(this)
        binding.bottomLoginText.setOnClickListener(this)
    }

    /**
     * Ignored if it comes within 800 ms of the previous click. Otherwise it reports a waist-banner
     * click and opens login; the position is not used.
     */
    private fun onBannerClick(v: View, position: Int) {
        if (isFastClick()) return
        // 上报：点击腰通Banner跳转登录
        val mmkv = getMmkv()
        val dataReportManager = ToolUtils
        dataReportManager.reportEvent(
            activity = this,
            mmkv = mmkv,
            isLogin = 0,
            management = "未登录首页",
            situation = "进入未登录页面",
            markPoint = 2,
            eventDesc = "腰通Banner",
            buryingPoint = "e_o_reglog",
            situationType = "e_page",
            widgeKey = "widge_name",
            widgeName = "腰通Banner",
            momentKind = "",
            clickPage = ""
        )
        goLogin()
    }

    /**
     * Dispatches on view id. An id not listed here does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // This branch opens login without reporting an event, unlike the two below.
            R.id.iv_top -> { if (isFastClick()) return; goLogin() }
            R.id.tv_amount3 -> { if (isFastClick()) return
                // 上报：点击首页登录按钮
                val mmkv = getMmkv()
                val dataReportManager = ToolUtils
                dataReportManager.reportEvent(
                    activity = this,
                    mmkv = mmkv,
                    isLogin = 0,
                    management = "未登录首页",
                    situation = "进入未登录页面",
                    markPoint = 2,
                    eventDesc = "首页登录按钮",
                    buryingPoint = "e_o_reglog",
                    situationType = "e_page",
                    widgeKey = "widge_name",
                    widgeName = "首页额度登录按钮",
                    momentKind = "",
                    clickPage = ""
                )
                goLogin()
            }
            R.id.tv_bottomLogin -> { if (isFastClick()) return
                // 上报：点击底部登录入口
                val mmkv = getMmkv()
                val dataReportManager = ToolUtils
                dataReportManager.reportEvent(
                    activity = this,
                    mmkv = mmkv,
                    isLogin = 0,
                    management = "未登录首页",
                    situation = "进入未登录页面",
                    markPoint = 2,
                    eventDesc = "底部登录入口",
                    buryingPoint = "e_o_reglog",
                    situationType = "e_page",
                    widgeKey = "widge_name",
                    widgeName = "底部登录入口",
                    momentKind = "",
                    clickPage = ""
                )
                goLogin()
            }
        }
    }

    /**
     * 通用双击防抖工具方法，可在一个页面中多个控件共用！
     */
    private fun isFastClick(): Boolean {
        // Shared throttle for every control on the page, including the adapters' click handlers.
        val curTime = System.currentTimeMillis()
        // For example, clicks at 1000 ms and 1500 ms give 500 < 800, so the second is blocked. The
        // first click ever always passes, because lastClickTime starts at 0.
        val isFastDoubleClick = curTime - lastClickTime < 800
        // Updated even when the click is blocked. Taps spaced under 800 ms apart keep being
        // rejected until a gap of at least 800 ms occurs.
        lastClickTime = curTime
        return isFastDoubleClick
    }

    /**
     * Every click path ends here. The "myFrom" extra tells LoginAty which page started it.
     */
    fun goLogin() {
        startActivity(Intent(this, LoginAty::class.java).apply { putExtra("myFrom", "未登录首页") })
    }

    /**
     * Pull-to-refresh simply repeats the config request. The spinner stops in either callback.
     */
    override fun onRefresh() {
        requestModuleConfig()
    }

    /**
     * Builds the request JSON, encrypts it and posts it. The reply is decrypted and each component
     * is turned into views; nothing is cached between calls.
     */
    private fun requestModuleConfig() {
        val jsonObject = JSONObject().apply {
            put("client", "android")
            put("source", "1")
            // Both MMKV values fall back to an empty string when missing, so the request is still
            // sent before any user or channel is stored.
            put("userId", getMmkv().decodeString("USER_ID", ""))
            put("channelId", getMmkv().decodeString("APP_CHANNEL", ""))
            put("moduleKey", "homePage")
        }
        var content = jsonObject.toString()
        // Every backslash is removed from the serialized JSON before it is encrypted.
        content = content.replace("\\", "")
        // The request is encrypted with the ENCRYPT_KEY key, while the reply below is decrypted
        // with the DECRYPT_KEY key.
        val secretKey = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
        val data = CryptoUtils.encrypt(content, secretKey)
        // The encrypted text travels as the single form parameter "data".
        OkHttpUtils.post().url("https://api.loan.example/v2/user/engine/selectModuleConfig").addParams("data", data).build().execute(object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                // On failure the loading overlay and refresh indicator are cleared, the error is
                // logged, and the views keep whatever they showed before.
                try { binding.loadingLayout.visibility = View.GONE; binding.refreshLayout.isRefreshing = false } catch (ege: Exception) { ege.printStackTrace() }
                Logger.tag("renderPageError").e(e.toString())
            }
            // The overlay and indicator are cleared first, so they stop even if parsing below
            // throws.
            override fun onResponse(response: String?, id: Int) {
                try { binding.loadingLayout.visibility = View.GONE; binding.refreshLayout.isRefreshing = false } catch (ege: Exception) { ege.printStackTrace() }
                Logger.log(Log.ERROR, response)
                val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                // Only status 1 is processed. For any other status the page stays as it was, with
                // the spinner already hidden.
                if (baseBean.status == 1) {
                    val keyHomePage = CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY)
                    val result = CryptoUtils.decrypt(baseBean.data, keyHomePage)
                    Logger.log(Log.ERROR, result)
                    val bean = GsonHolder.getGson().fromJson(result, HomePageRenderBean::class.java)
                    // A null or empty component list leaves every section untouched, including the
                    // visibility of the banner and of the other-banner list.
                    if (bean.components != null && bean.components!!.size > 0) {
                        val bannersResult1 = ArrayList<LoopBannerBean>()
                        val bannersResult2 = ArrayList<OtherBannerBean>()
                        // Size string of the last waist-banner component that has attributes, read
                        // from its first attribute. It stays empty when no such component exists,
                        // but then no banner items are collected either.
                        var bannerSize = ""
                        // Set true once a multiNavigation component shows the entry row. It keeps
                        // components that come after it from hiding the row again.
                        var navigationShown = false
                        (0 until bean.components!!.size).forEach { i ->
                            // 顶部图
                            if (bean.components!![i].componentKey == "topBanner") {
                                // Only the first attribute of the top-banner component is used.
                                if (bean.components!![i].componentAttributes != null && bean.components!![i].componentAttributes!!.size > 0 && bean.components!![i].componentAttributes!![0] != null) {
                                    val string = bean.components!![i].componentAttributes!![0].size
                                    // The size is expected as "width*height". A null size or a
                                    // string without exactly one '*' gives 0 by 0 layout params.
                                    val strings = if (string != null) string.split("*") else null
                                    val width: Int
                                    val height: Int
                                    if (strings != null && strings.size == 2) {
                                        width = resources.displayMetrics.widthPixels
                                        // Keeps the aspect ratio at full screen width. For
                                        // example, a size of "750*300" on a 1080 px screen gives
                                        // 300*1080/750 = 432 px. The multiplication comes before
                                        // the integer division so less precision is lost.
                                        height = Integer.parseInt(strings[1]) * width / Integer.parseInt(strings[0])
                                    } else {
                                        width = 0
                                        height = 0
                                    }
                                    val layoutParams = RelativeLayout.LayoutParams(width, height)
                                    binding.topImage.layoutParams = layoutParams
                                    // Glide.with refuses a destroyed activity, so the load is
                                    // skipped if the activity was closed while the request was in
                                    // flight.
                                    if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) {
                                        val requestBuilder = Glide.with(this@NotLoginAty)
                                            .load(ApiConfig.baseUrl + bean.components!![i].componentAttributes!![0].image)
                                            .error(android.R.color.transparent)
                                        requestBuilder.into(binding.topImage)
                                    }
                                }
                            }
                            // 额度
                            if (bean.components!![i].componentKey == "creditLine") {
                                if (bean.components!![i].componentAttributes != null && bean.components!![i].componentAttributes!!.size > 0 && bean.components!![i].componentAttributes!![0] != null) {
                                    // Title, credit line and description come from the first
                                    // attribute only. A null value shows as the text "null"
                                    // through toString().
                                    binding.amount1Text.text = bean.components!![i].componentAttributes!![0].title.toString()
                                    val typeAmount = Typeface.createFromAsset(assets, "DINPro_Bold.otf")
                                    binding.amount2View.setTypeface(typeAmount)
                                    // The amount view gets "10000" and the credit line as strings,
                                    // and 1500 ms is set as its duration just after.
                                    binding.amount2View.setNumberString("10000", bean.components!![i].componentAttributes!![0].creditLine.toString())
                                    binding.amount2View.setDuration(1500L)
                                    binding.amount4Text.text = bean.components!![i].componentAttributes!![0].describe.toString()
                                }
                            }
                            // 多导航入口
                            if (bean.components!![i].componentKey == "multiNavigation") {
                                if (bean.components!![i].componentAttributes != null && bean.components!![i].componentAttributes!!.size > 0) {
                                    try { binding.entryLayout.visibility = View.VISIBLE } catch (e: Exception) { e.printStackTrace() }
                                    navigationShown = true
                                    // One column per attribute puts every entry in a single row.
                                    binding.entryGrid.numColumns = bean.components!![i].componentAttributes!!.size
                                    binding.entryGrid.adapter = EntranceGridAdapter(this@NotLoginAty, bean.components!![i].componentAttributes!!)
                                } else {
                                    // A multiNavigation component with no attributes hides the
                                    // row, even if an earlier one had shown it.
                                    try { binding.entryLayout.visibility = View.GONE } catch (e: Exception) { e.printStackTrace() }
                                }
                            } else {
                                // Any component whose key is not multiNavigation hides the entry
                                // row unless a multiNavigation component has already shown it.
                                if (!navigationShown) try { binding.entryLayout.visibility = View.GONE } catch (e: Exception) { e.printStackTrace() }
                            }
                            // 腰通Banner
                            if (bean.components!![i].componentKey == "waistBanner") {
                                if (bean.components!![i].componentAttributes != null && bean.components!![i].componentAttributes!!.size > 0) {
                                    // toString() turns a null size into "null", which has no '*',
                                    // so the banner later gets 0 by 0 params.
                                    bannerSize = bean.components!![i].componentAttributes!![0].size.toString()
                                    (0 until bean.components!![i].componentAttributes!!.size).forEach { m ->
                                        val bannerBean = LoopBannerBean()
                                        // Items from every waistBanner component are added to the
                                        // same list. Each image path is prefixed with
                                        // ApiConfig.baseUrl.
                                        bannerBean.image = ApiConfig.baseUrl + bean.components!![i].componentAttributes!![m].image
                                        bannerBean.link = bean.components!![i].componentAttributes!![m].link.toString()
                                        bannersResult1.add(bannerBean)
                                    }
                                }
                            }
                            // 其他Banner
                            if (bean.components!![i].componentKey == "otherBanner") {
                                if (bean.components!![i].componentAttributes != null && bean.components!![i].componentAttributes!!.size > 0 && bean.components!![i].componentAttributes!![0] != null) {
                                    val bannerBean = OtherBannerBean()
                                    val modelInnerBeans = ArrayList<OtherBannerBean.OtherBannerModel>()
                                    // The layout value decides in OtherBannerAdapter whether the
                                    // row has one image or two.
                                    bannerBean.layout = bean.components!![i].componentAttributes!![0].layout
                                    // With null nested attributes, componentAttributes is left
                                    // unset, and the adapter then shows the layout frame with no
                                    // image.
                                    if (bean.components!![i].componentAttributes!![0].componentAttributes != null) {
                                        (0 until bean.components!![i].componentAttributes!![0].componentAttributes!!.size).forEach { m ->
                                            val modelInnerBean = OtherBannerBean.OtherBannerModel()
                                            modelInnerBean.image = ApiConfig.baseUrl + bean.components!![i].componentAttributes!![0].componentAttributes!![m].image
                                            modelInnerBean.name = bean.components!![i].componentAttributes!![0].componentAttributes!![m].name.toString()
                                            modelInnerBean.link = bean.components!![i].componentAttributes!![0].componentAttributes!![m].link.toString()
                                            modelInnerBeans.add(modelInnerBean)
                                        }
                                        bannerBean.componentAttributes = modelInnerBeans
                                    }
                                    // Each otherBanner component becomes one row of the list, in
                                    // the order the components arrive.
                                    bannersResult2.add(bannerBean)
                                }
                            }
                        }
                        // The banner section shows only when at least one waist-banner item was
                        // collected.
                        if (bannersResult1.size > 0) {
                            try { binding.bannerLayout.visibility = View.VISIBLE } catch (e: Exception) { e.printStackTrace() }
                            val strings: List<String>? = bannerSize.split("*")
                            val width: Int
                            val height: Int
                            if (strings != null && strings.size == 2) {
                                // Screen width minus 20 dp, scaled by the stored ratio. For
                                // example, a 1080 px screen with 20 dp equal to 60 px and a size
                                // of "690*280" gives 280*1020/690 = 413 px.
                                width = resources.displayMetrics.widthPixels - ToolUtils.dpToPx(this@NotLoginAty, 20f)
                                height = Integer.parseInt(strings[1]) * width / Integer.parseInt(strings[0])
                            } else {
                                // A size not in "width*height" form collapses the banner to 0 by 0
                                // while the section stays visible.
                                height = 0
                                width = 0
                            }
                            val layoutParams = LinearLayout.LayoutParams(width, height)
                            binding.bannerView.layoutParams = layoutParams
                            // Replaces the banner pages with the freshly built list, so a refresh
                            // does not add duplicates.
                            binding.bannerView.refreshData(bannersResult1)
                        } else {
                            try { binding.bannerLayout.visibility = View.GONE } catch (e: Exception) { e.printStackTrace() }
                        }
                        if (bannersResult2.size > 0) {
                            try { binding.otherList.visibility = View.VISIBLE } catch (e: Exception) { e.printStackTrace() }
                            // A new layout manager and adapter are set on every response,
                            // replacing the previous rows.
                            binding.otherList.layoutManager = LinearLayoutManager(this@NotLoginAty)
                            binding.otherList.adapter = OtherBannerAdapter(this@NotLoginAty, bannersResult2)
                        } else {
                            try { binding.otherList.visibility = View.GONE } catch (e: Exception) { e.printStackTrace() }
                        }
                    }
                }
            }
        })
    }

    /**
     * Binds each looping-banner page. The image URL already carries the base URL, so it is loaded
     * as it is.
     */
    inner class BannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun getLayoutId(viewType: Int): Int { return R.layout.item_banner }
        override fun bindData(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            val viewBinding = ItemBannerBinding.bind(holder!!.itemView)
            if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) {
                // Shows the placeholder drawable when loading fails.
                Glide.with(this@NotLoginAty).load(data?.image).error(R.drawable.iv_placeholder).into(viewBinding.image)
            }
        }
    }

    /**
     * Grid adapter for the navigation row. It reuses convert views and keeps each row's binding in
     * the view tag so the layout is not inflated again.
     */
    inner class EntranceGridAdapter(val context: Context, val attributes: ArrayList<HomePageRenderBean.Attributes>) : BaseAdapter() {
        override fun getItemId(position: Int): Long { return position.toLong() }
        override fun getItem(position: Int): HomePageRenderBean.Attributes { return attributes[position] }
        override fun getCount(): Int { return attributes.size }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val viewBinding: ItemGridBinding
            val view: View
            // A new view is inflated without attaching it to the parent, since the grid attaches
            // it itself.
            if (convertView == null) {
                viewBinding = ItemGridBinding.inflate(LayoutInflater.from(context), parent, false)
                view = viewBinding.root
                view.tag = viewBinding
            } else {
                view = convertView
                viewBinding = view.tag as ItemGridBinding
            }
            val entranceInnerBean = attributes[position]
            // The first four positions have their own fallback icons. A load failure shows the
            // matching bundled entrance image instead of nothing.
            when(position) {
                0 -> {
                    if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) {
                        Glide.with(context).load(ApiConfig.baseUrl + entranceInnerBean.icon).error(R.mipmap.iv_entrance1).into(viewBinding.icon)
                    }
                    // The first entry takes its title from its first jump attribute, while the
                    // other three use the entry's own name.
                    viewBinding.title.text = entranceInnerBean.jumpAttributes!![0].name
                }
                1 -> {
                    if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) {
                        Glide.with(context).load(ApiConfig.baseUrl + entranceInnerBean.icon).error(R.mipmap.iv_entrance2).into(viewBinding.icon)
                    }
                    viewBinding.title.text = entranceInnerBean.name
                }
                2 -> {
                    if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) {
                        Glide.with(context).load(ApiConfig.baseUrl + entranceInnerBean.icon).error(R.mipmap.iv_entrance3).into(viewBinding.icon)
                    }
                    viewBinding.title.text = entranceInnerBean.name
                }
                3 -> {
                    if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) {
                        Glide.with(context).load(ApiConfig.baseUrl + entranceInnerBean.icon).error(R.mipmap.iv_entrance4).into(viewBinding.icon)
                    }
                    viewBinding.title.text = entranceInnerBean.name
                }
            }
            // The listener is set again on each bind, so a recycled view always calls the current
            // handler.
            viewBinding.container.setOnClickListener { v -> onEntranceClick(v) }
            return view
        }
        /**
         * The position and view are not used: every entry reports the same "多导航入口" event and opens
         * login.
         */
        private fun onEntranceClick(v: View) {
            if (isFastClick()) return
            // 上报：点击多导航入口
            val mmkv = getMmkv()
            val dataReportManager = ToolUtils
            dataReportManager.reportEvent(
                activity = this@NotLoginAty,
                mmkv = mmkv,
                isLogin = 0,
                management = "未登录首页",
                situation = "进入未登录页面",
                markPoint = 2,
                eventDesc = "多导航入口",
                buryingPoint = "e_o_reglog",
                situationType = "e_page",
                widgeKey = "widge_name",
                widgeName = "多导航入口",
                momentKind = "",
                clickPage = ""
            )
            goLogin()
        }
    }

    /**
     * Builds the list of other banners. Each row shows either one image or a pair of slots, based
     * on the row's layout value.
     */
    inner class OtherBannerAdapter(val context: Context, val banners: ArrayList<OtherBannerBean>) : RecyclerView.Adapter<OtherBannerAdapter.ViewHolder>() {
        override fun getItemCount(): Int { return banners.size }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder { val viewBinding = ItemOtherBinding.inflate(LayoutInflater.from(context), parent, false); return ViewHolder(viewBinding) }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bannerBean = banners[position]
            // Layout 1 shows only the single-image block. Any other value, null included, shows
            // the two-slot block.
            if (bannerBean.layout == 1) {
                try { holder.oneLayout.visibility = View.VISIBLE; holder.twoLayout.visibility = View.GONE } catch (e: Exception) { e.printStackTrace() }
                if (bannerBean.componentAttributes != null && bannerBean.componentAttributes!!.size > 0) {
                    val name = bannerBean.componentAttributes!![0].name
                    // An empty or null name hides the title view (GONE), so the image takes its
                    // space.
                    if (name != null && name.isNotEmpty()) { try { holder.oneTitle.visibility = View.VISIBLE } catch (e: Exception) { e.printStackTrace() }; holder.oneTitle.text = bannerBean.componentAttributes!![0].name } else { try { holder.oneTitle.visibility = View.GONE } catch (e: Exception) { e.printStackTrace() } }
                    if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) { Glide.with(context).load(bannerBean.componentAttributes!![0].image).error(R.drawable.iv_placeholder).into(holder.oneIcon) }
                    holder.oneIcon.setOnClickListener { v -> onOtherBannerClick(v) }
                }
            } else {
                try { holder.oneLayout.visibility = View.GONE; holder.twoLayout.visibility = View.VISIBLE } catch (e: Exception) { e.printStackTrace() }
                if (bannerBean.componentAttributes != null && bannerBean.componentAttributes!!.size > 0) {
                    // With one attribute the second slot is INVISIBLE rather than GONE, so it
                    // keeps its place in the layout.
                    if (bannerBean.componentAttributes!!.size == 1) {
                        // In the two-slot layout a missing title is INVISIBLE, which keeps both
                        // columns aligned in height.
                        try { holder.twoLayout1.visibility = View.VISIBLE; holder.twoLayout2.visibility = View.INVISIBLE; val name = bannerBean.componentAttributes!![0].name; if (name != null && name.isNotEmpty()) { holder.twoTitle1.visibility = View.VISIBLE; holder.twoTitle1.text = bannerBean.componentAttributes!![0].name } else { holder.twoTitle1.visibility = View.INVISIBLE } } catch (e: Exception) { e.printStackTrace() }
                        if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) { Glide.with(context).load(bannerBean.componentAttributes!![0].image).error(R.drawable.iv_placeholder).into(holder.twoIcon1) }
                        holder.twoIcon1.setOnClickListener { v -> onOtherBannerClickSecond(v) }
                    } else {
                        // Only the first two attributes are shown; any further ones in the list
                        // are ignored.
                        try { holder.twoLayout1.visibility = View.VISIBLE; holder.twoLayout2.visibility = View.VISIBLE; val name = bannerBean.componentAttributes!![0].name; if (name != null && name.isNotEmpty()) { holder.twoTitle1.visibility = View.VISIBLE; holder.twoTitle1.text = bannerBean.componentAttributes!![0].name } else { holder.twoTitle1.visibility = View.INVISIBLE } } catch (e: Exception) { e.printStackTrace() }
                        if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) { Glide.with(context).load(bannerBean.componentAttributes!![0].image).error(R.drawable.iv_placeholder).into(holder.twoIcon1) }
                        holder.twoIcon1.setOnClickListener { v -> onOtherBannerClickThird(v) }
                        try { val name = bannerBean.componentAttributes!![1].name; if (name != null && name.isNotEmpty()) { holder.twoTitle2.visibility = View.VISIBLE; holder.twoTitle2.text = bannerBean.componentAttributes!![1].name } else { holder.twoTitle2.visibility = View.INVISIBLE } } catch (e: Exception) { e.printStackTrace() }
                        if (!ToolUtils.isActivityDestroyed(this@NotLoginAty)) { Glide.with(context).load(bannerBean.componentAttributes!![1].image).error(R.drawable.iv_placeholder).into(holder.twoIcon2) }
                        // Each slot gets its own handler, but all four handlers report the same
                        // "其他Banner" event and open login.
                        holder.twoIcon2.setOnClickListener { v -> onOtherBannerClickFourth(v) }
                    }
                }
            }
        }
        /**
         * Handler for the single-image layout. The view argument is not used.
         */
        private fun onOtherBannerClick(v: View) {
            if (isFastClick()) return
            // 上报：点击其他Banner跳转登录
            val mmkv = getMmkv()
            val dataReportManager = ToolUtils
            dataReportManager.reportEvent(
                activity = this@NotLoginAty,
                mmkv = mmkv,
                isLogin = 0,
                management = "未登录首页",
                situation = "进入未登录页面",
                markPoint = 2,
                eventDesc = "其他Banner",
                buryingPoint = "e_o_reglog",
                situationType = "e_page",
                widgeKey = "widge_name",
                widgeName = "其他Banner",
                momentKind = "",
                clickPage = ""
            )
            goLogin()
        }
        /**
         * Handler for the lone slot of a two-slot row. It behaves exactly like onOtherBannerClick.
         */
        private fun onOtherBannerClickSecond(v: View) {
            if (isFastClick()) return
            // 上报：点击其他Banner跳转登录
            val mmkv = getMmkv()
            val dataReportManager = ToolUtils
            dataReportManager.reportEvent(
                activity = this@NotLoginAty,
                mmkv = mmkv,
                isLogin = 0,
                management = "未登录首页",
                situation = "进入未登录页面",
                markPoint = 2,
                eventDesc = "其他Banner",
                buryingPoint = "e_o_reglog",
                situationType = "e_page",
                widgeKey = "widge_name",
                widgeName = "其他Banner",
                momentKind = "",
                clickPage = ""
            )
            goLogin()
        }
        private fun onOtherBannerClickThird(v: View) {
            if (isFastClick()) return
            // 上报：点击其他Banner跳转登录
            val mmkv = getMmkv()
            val dataReportManager = ToolUtils
            dataReportManager.reportEvent(
                activity = this@NotLoginAty,
                mmkv = mmkv,
                isLogin = 0,
                management = "未登录首页",
                situation = "进入未登录页面",
                markPoint = 2,
                eventDesc = "其他Banner",
                buryingPoint = "e_o_reglog",
                situationType = "e_page",
                widgeKey = "widge_name",
                widgeName = "其他Banner",
                momentKind = "",
                clickPage = ""
            )
            goLogin()
        }
        private fun onOtherBannerClickFourth(v: View) {
            if (isFastClick()) return
            // 上报：点击其他Banner跳转登录
            val mmkv = getMmkv()
            val dataReportManager = ToolUtils
            dataReportManager.reportEvent(
                activity = this@NotLoginAty,
                mmkv = mmkv,
                isLogin = 0,
                management = "未登录首页",
                situation = "进入未登录页面",
                markPoint = 2,
                eventDesc = "其他Banner",
                buryingPoint = "e_o_reglog",
                situationType = "e_page",
                widgeKey = "widge_name",
                widgeName = "其他Banner",
                momentKind = "",
                clickPage = ""
            )
            goLogin()
        }
        /**
         * Caches the views of both layouts once per holder so binding does not look them up again.
         */
        inner class ViewHolder(itemBinding: ItemOtherBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val oneLayout: LinearLayout = itemBinding.one
            val oneTitle: TextView = itemBinding.oneTitle
            val oneIcon: ImageView = itemBinding.oneIv
            val twoLayout: LinearLayout = itemBinding.two
            val twoLayout1: LinearLayout = itemBinding.twoLl1
            val twoTitle1: TextView = itemBinding.twoTitle1
            val twoIcon1: ImageView = itemBinding.twoIv1
            val twoLayout2: LinearLayout = itemBinding.twoLl2
            val twoTitle2: TextView = itemBinding.twoTitle2
            val twoIcon2: ImageView = itemBinding.twoIv2
        }
    }

    /**
     * Stops the banner loop and cancels the spinner. The animator is cleared so it cannot be used
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (binding.bannerView != null) binding.bannerView.stopLoop()
        if (rotationAnimator != null) { rotationAnimator!!.cancel(); rotationAnimator = null }
    }

    /**
     * Handles the back key only. Other keys go to the default handler.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second press within 2000 ms of the toast exits the app through PrivacyManager. For
            // example, a toast at t followed by a press at t+1500 exits, while a press at t+2500
            // shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) { if (!ToolUtils.isActivityDestroyed(this)) Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show(); lastBackPressTime = System.currentTimeMillis() } else PrivacyManager.instance.exitApp(applicationContext)
            // Returning true consumes the key, so the default back action never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The banner loop is stopped while the page is hidden and started again when it comes back to
     * the foreground.
     */
    override fun onPause() { super.onPause(); if (binding.bannerView != null) binding.bannerView.stopLoop() }
    override fun onResume() { super.onResume(); if (binding.bannerView != null) binding.bannerView.startLoop() }
}

/** ToolUtils.reportEvent under the argument names this page passes (module1 = management, module2 = situation, ...). */
private fun ToolUtils.reportEvent(activity: Context, mmkv: com.tencent.mmkv.MMKV, isLogin: Int, management: String, situation: String, markPoint: Int, eventDesc: String,
                                  buryingPoint: String, situationType: String, widgeKey: String, widgeName: String, momentKind: String, clickPage: String) =
    reportEvent(activity, mmkv, isLogin, management, situation, markPoint, eventDesc, buryingPoint, situationType, widgeKey, widgeName, momentKind, clickPage)
