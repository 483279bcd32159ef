package com.tallelia.loan.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.UserSmartMatchBean
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.CryptoUtils
import unnamed.ToastDialog
import unnamed.GsonHolder
import unnamed.HttpClient
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.PermissionUtils
import unnamed.ResponseCallback
import unnamed.Call

class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * These values are sent as showPosition and then select the response branch in
         * requestSmartMatch.
         */
        private const val SHOW_POS_MODEL = 1

        private const val SHOW_POS_CHANNEL = 2

        private const val SHOW_POS_PRODUCT_LIST = 6

        private const val SHOW_POS_COMMAND = 7
    }

    private var animator: ObjectAnimator? = null
    private var bannerHeight = 0
    private lateinit var myTypeface: Typeface
    private var currentPosition = 0
    private var contentType = 0
    private var hasLoaded: Boolean = false
    private var scrollState = 0
    private lateinit var rvApiAdapter: RvApiAdapter
    private lateinit var gvApiAdapter: GridApiAdapter
    private lateinit var productsAdapter1: ProductsAdapter1
    private lateinit var productsAdapter2: OnlineProductsAdapter
    private lateinit var otherBannerAdapter: OtherBannerAdapter

    private var pageNum = "1"
    private var channel = ""
    private var agreementText = ""

    private val agreements = ArrayList<MyAgreementsBean>()

    private var moreAgreementText = ""

    private val moreAgreements = ArrayList<MyAgreementsBean>()

    private var jumpUrl = ""
    private var jumpTitle = ""
    private var jumpType = ""
    private var jumpId = ""

    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun e(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun b(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?,
                       position: Int, pageSize: Int) {
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            // Skips loading when the fragment is detached or its activity is gone, so Glide never
            // gets a dead context.
            if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
            // On a failed load the placeholder drawable is shown instead.
            Glide.with(this@HomeFragment).load(data?.image).error(R.drawable.iv_placeholder)
                .into(binding.image)
        }
    }

    fun updateUserInfo() {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        val json = JSONObject().apply {

            put("strikeIds", "1")

        }
        val url = "https://www.service-host.example/v2/user/updateUserInfo"
        val tokens = kvStore.decodeString("TOKEN", "")
        val authToken = "Bearer $tokens"
        // Unlike the smart-match request, this body goes out unencrypted, with the stored token as
        // a Bearer header.
        HttpClient.newRequest().url(url).header("Authorization", authToken)
            .param("data", json.toString()).post().enqueue(UpdateUserInfoCallback())
    }

    /**
     * Builds a plain JSON body with user id and slot, encrypts it, and posts it. The callback
     * result depends on showPosition.
     */
    fun requestSmartMatch(
        showPosition: Int,
        attributes: ArrayList<HomePageRenderBean.Attributes>?,
    ) {
        if (!isAdded) return
        if (ToolUtils.isFragmentActivityDestroyed(requireActivity())) return
        val json = JSONObject().apply {
            put("client", "android")
            put("userId", kvStore.decodeString("USER_ID", ""))
            put("showPosition", showPosition)

        }
        val url = "https://www.service-host.example/v2/user/engine/matchingUserRule"
        // Escaped slashes are stripped before the payload is encrypted
        val encryptedData = json.toString().replace("\\", "")
        // The whole JSON body is encrypted with the request key and sent as the single "data"
        // field.
        val encodedData = CryptoUtils.encrypt(encryptedData, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        HttpClient.newRequest().url(url).param("data", encodedData).post()
            .enqueue(object : ResponseCallback {
                override fun onSuccess(response: String?, cmd: Int) {
                    try {
                        // The spinner and pull-to-refresh indicator are cleared before the body is
                        // parsed, so they stop whichever status branch runs. The try keeps a view
                        // error from blocking the parse.
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                        Logger.log(Log.DEBUG, response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val baseBean =
                        GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    // Status 1 is success with encrypted data. 11, 12 and 13 end the session. Any
                    // other value shows the server's message.
                    when (baseBean.status) {
                        1 -> {
                            // Responses are decrypted with a key separate from the request key,
                            // and only on status 1. Any other status carries no payload that is
                            // read here.
                            val decrypted = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                            Logger.log(Log.ERROR, decrypted)
                            val bean =
                                GsonHolder.getGson().fromJson(
                                        decrypted, UserSmartMatchBean::class.java)
                            // One endpoint serves several page slots. The response is routed by
                            // the same showPosition that was sent, so each constant must match a
                            // branch here.
                            when (showPosition) {
                                SHOW_POS_MODEL -> {
                                    handleModel(bean)
                                }

                                SHOW_POS_CHANNEL -> {
                                    contentType = bean.showContent
                                    setChannel(bean.showAttributes)
                                    // hasLoaded is true only when showMark is exactly 1.
                                    hasLoaded = bean.showMark == 1
                                    scrollState = bean.ruleType
                                    // The column count equals the attribute count, so every entry
                                    // fits one row. A null or empty list leaves the grid as it
                                    // was.
                                    if (attributes != null && attributes.size > 0) {
                                        try {
                                            binding?.entryGrid?.numColumns = attributes.size
                                            binding?.entryGrid?.adapter =
                                                NavGridAdapter(requireActivity(), attributes)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                SHOW_POS_PRODUCT_LIST -> {
                                    invokeUpdateItem(bean.showAttributes,
                                            getSelectedIndex(), "productList",
                                            bean.ruleType)
                                }

                                SHOW_POS_COMMAND -> {
                                    try {
                                        // The popup decision runs 1500 ms later. The fragment may
                                        // detach in that time, so attachment and activity state
                                        // are checked again inside.
                                        Handler().postDelayed({
                                            bean.showContent.toString()
                                            if (bean.showContent == 1) {
                                                showSmartContent(bean.showAttributes, bean.ruleType)
                                            } else if (bean.showContent == 2 &&
                                                kvStore.decodeString("APP_CHANNEL", "").toString() != "1292" &&
                                                isAdded
                                            ) {
                                                ToolUtils.reportEvent(requireActivity(), kvStore, 1,
                                                    "App\u9996\u9875", "\u9996\u9875\u4e0b\u62c9\u5f39\u7a97", 1,
                                                    kvStore.decodeString("ParentPage", "").toString(),
                                                    "e_o_home_1", "e_stay", "", "", "", "")
                                                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                                    HomePopupDialog(requireActivity()).show()
                                                }
                                            }
                                        }, 1500)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }

                        11, 12, 13 -> {
                            if (isAdded) {
                                // Stored login state is cleared before the login screen starts, so
                                // it cannot pick up the old session.
                                LoginHelper.logout(kvStore)
                                val intent = Intent(requireActivity(), LoginAty::class.java)
                                intent.putExtra("myFrom", "\u9996\u9875token\u8ba4\u8bc1\u5931\u6548")
                                // CLEAR_TASK only works together with NEW_TASK. Both are set, so
                                // the login screen replaces the whole back stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }

                        else -> {
                            if (isAdded) {
                                val toast = ToastDialog(requireActivity())
                                toast.show(baseBean.msg, -1)
                                toast.cancel()
                            }
                        }
                    }
                }

                // Failure only clears the loading state and logs. There is no retry, and nothing
                // is shown to the user.
                override fun onFailure(call: Call?, throwable: Exception?, cmd: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("userSmartMatchError").e(throwable.toString())
                }
            })
    }

    override fun initView() {
        binding?.refreshLayout?.setColorSchemeColors(
            Color.parseColor("#425A98"), Color.parseColor("#CC3237"),
            Color.parseColor("#FFD000"))
        if (isAdded) {
            if (PermissionUtils.hasPermissions(
                    requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
            ) {
                // Granted permission marks Location as true, which onClick later uses to decide
                // between refreshing the text and asking again.
                kvStore.encode("Location", true)
                val codeStr = ToolUtils.getProvince(requireActivity())
                val text = ToolUtils.getCity(requireActivity())
                binding?.locationText?.text = text
                // Upload happens only with a non-empty city code and a location text other than
                // the failure text.
                if (codeStr.isNotEmpty() && text != "定位失败") uploadLocation(codeStr, text)
            } else {
                // Location defaults to true, so the dialog keeps appearing until the flag is
                // stored as false. After that the failure text is shown.
                if (kvStore.decodeBool("Location", true)) LocationDialog(
                        requireActivity()).show() else {
                    kvStore.encode("Location", false)
                    binding?.locationText?.text = "定位失败"
                }
            }

            // createFromAsset throws if the font file is missing from assets.
            myTypeface = Typeface.createFromAsset(requireActivity().assets,
                "DINPro_Bold.otf")
            binding?.amount2Digital?.typeface = myTypeface

            // Both banners share the same settings, spacing of 15 dp and 8 dp and colours. They
            // differ only in the first two flags and the adapter.
            binding?.bannerView?.apply {
                S(true)
                U(true)
                j0(3000)
                z0(1000)
                p0(2)
                o0(ToolUtils.dpToPxInt(requireActivity(), 15))
                h0(binding?.indicatorView)
                g0(4)
                b0(ToolUtils.dpToPxInt(requireActivity(), 8))
                W(0)

                Z(4)
                // The 8 dp gap goes with a 15 dp value. Both are converted to pixels for the
                // current density.
                val gap = ToolUtils.dpToPxInt(requireActivity(), 8)
                f0(gap, ToolUtils.dpToPxInt(requireActivity(), 15))
                X(ToolUtils.dpToPxInt(requireActivity(), 4))

                a0(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                R(LoopBannerAdapter())
                j()
            }
            binding?.recommendBanner?.apply {

                S(false)
                U(false)
                j0(3000)
                z0(1000)
                p0(2)
                o0(ToolUtils.dpToPxInt(requireActivity(), 15))
                h0(binding?.recommendIndicator)
                g0(4)
                b0(ToolUtils.dpToPxInt(requireActivity(), 8))
                W(0)

                Z(4)
                val gap = ToolUtils.dpToPxInt(requireActivity(), 8)
                f0(gap, ToolUtils.dpToPxInt(requireActivity(), 15))
                X(ToolUtils.dpToPxInt(requireActivity(), 4))
                a0(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                R(BannerPagerAdapter())
                j()
            }
            binding?.apiRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            rvApiAdapter = RvApiAdapter(requireActivity())
            binding?.apiRecycler?.adapter = rvApiAdapter
            gvApiAdapter = GridApiAdapter(requireActivity())
            binding?.apiGrid?.adapter = gvApiAdapter

            binding?.productsRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            productsAdapter1 = ProductsAdapter1(requireActivity())
            binding?.productsRecycler?.adapter = productsAdapter1

            productsAdapter2 = OnlineProductsAdapter(requireActivity())
            binding?.productsGrid?.adapter = productsAdapter2

            binding?.otherRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            otherBannerAdapter = OtherBannerAdapter(requireActivity())
            binding?.otherRecycler?.adapter = otherBannerAdapter
        }
        // The loading image turns 360 degrees every 1000 ms and repeats until the animator is
        // cancelled in onDestroy.
        animator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
        }
        animator?.start()
        try {
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These run last, after all adapters have been created.
        checkAppVersion()
        queryUserInfo()
    }

    override fun initData() {
        // The fragment itself handles both pull-to-refresh and the location tap.
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.locationText?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // isDoubleClick drops rapid repeat taps.
            R.id.tv_location -> if (!isDoubleClick()) {
                // While Location is true, the location text is read again. Otherwise a
                // confirmation dialog is shown, but only while attached.
                if (kvStore.decodeBool("Location", true))
                    binding?.locationText?.text =
                        ToolUtils.getCity(requireActivity()) else
                    if (isAdded) ConfirmDialog(requireActivity()).show()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling is required because the animation repeats forever. Nulling the field drops
        // the reference to the view.
        animator?.let {
            it.cancel()
            animator = null
        }
    }

    override fun onPause() {
        super.onPause()

        binding?.bannerView?.E0()
    }
}
