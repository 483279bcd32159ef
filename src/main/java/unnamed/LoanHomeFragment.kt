/*
 * Builds a loan home screen from a page layout that the server sends encrypted, and runs the chain
 * of checks that leads to placing a new loan order. initView sets up the views, the location
 * prompt and the version check, then calls loadHomePage. loadHomePage reads each page component by
 * its key and hands it to the top image, the credit area, the entry grid, the loop banner or the
 * list of other banners. The credit button starts a chain of requests in which each callback calls
 * the next step: order node, real name, form process, bank card, live certification, protocols,
 * new loan order. Any step that is not met opens another activity and ends the chain there. State
 * shared across methods includes lastClickTime, the protocols list and flags stored through kv,
 * such as "Location" and "CompleteLoan".
 */
package unnamed

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.tallelia.loan.MainActivity
import com.tallelia.loan.R
import com.tallelia.loan.activity.FormUrlAty
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.ProgressQueryNewAty
import com.tallelia.loan.activity.RealNameAfterLoginAty
import com.tallelia.loan.activity.loans.AssessmentAty
import com.tallelia.loan.activity.loans.BankcardInfoAty
import com.tallelia.loan.activity.loans.LivingBodyAty
import com.tallelia.loan.activity.loans.LoanFailureAty
import com.tallelia.loan.activity.loans.LoanQueryAty
import com.tallelia.loan.activity.loans.ObtainQuotaAty
import com.tallelia.loan.activity.loans.RecordFormAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.OtherBannerBean
import com.tallelia.loan.bean.ProtocolBean
import com.tallelia.loan.bean.QueryUserInfoBean
import com.tallelia.loan.bean.RetainedCapitalBean
import com.tallelia.loan.bean.UserInfoBean
import com.tallelia.loan.bean.VersionBean
import com.tallelia.loan.databinding.DialogLoanProtocolBinding
import com.tallelia.loan.databinding.DialogLocationBinding
import com.tallelia.loan.databinding.DialogUniversalBinding
import com.tallelia.loan.databinding.FragLoanHomePageBinding
import com.tallelia.loan.databinding.ItemBannerBinding
import com.tallelia.loan.databinding.ItemGridBinding
import com.tallelia.loan.databinding.ItemLoanProtocolsBinding
import com.tallelia.loan.databinding.ItemOtherBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.CryptoUtils
import unnamed.DateFormatter
import unnamed.GsonHolder
import com.zhy.http.okhttp.OkHttpUtils
import unnamed.Logger
import unnamed.LoginHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.zhy.http.okhttp.callback.StringCallback
import unnamed.ApiConfig
import unnamed.ToastDialog
import okhttp3.Call
import unnamed.UpdateDialog
import java.lang.ref.WeakReference

/**
 * Also acts as the pull-to-refresh listener, so a swipe on refreshLayout runs loadHomePage again
 * through onRefresh.
 */
class LoanHomeFragment : BaseFragment<FragLoanHomePageBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Spins loadingImage without end once initView starts it; onDestroy cancels it and clears the
     * field.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Time of the last click checked by isFastClick. Every debounced handler in the fragment
     * shares it, so a tap on one view can block a tap on a different view within 800 ms.
     */
    private var lastClickTime: Long = 0

    /**
     * Filled by loadProtocols and read by index in ProtocolsAdapter; each item's open flag drives
     * the dialog's accordion.
     */
    private val protocols = ArrayList<ProtocolBean>()

    /**
     * Created only inside initView's isAdded branch; loadHomePage's response writes to it when a
     * "multiNavigation" component arrives.
     */
    private lateinit var gridAdapter: GridAdapter

    /**
     * Created beside gridAdapter in initView; fed the "otherBanner" components that loadHomePage
     * builds.
     */
    private lateinit var otherBannerAdapter: OtherBannerAdapter

    /**
     * attachToParent is false, so the inflated root is not added to container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): FragLoanHomePageBinding {
        return FragLoanHomePageBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // The three colours are the ones refreshLayout cycles through while its spinner shows.
        binding?.refreshLayout?.setColorSchemeColors(
            Color.parseColor("#425A98"),
            Color.parseColor("#CC3237"),
            Color.parseColor("#FFD000")
        )
        // Everything that calls requireActivity sits under isAdded, because requireActivity throws
        // when the fragment has no host.
        if (isAdded) {
            // Starts the version request first; its result arrives on its own later and does not
            // depend on the page load below.
            checkVersion()

            // A granted permission always wins over the stored flag: the flag is set back to true
            // and the city is shown.
            if (XXPermissions.isGranted(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Setting "Location" true here lets a later tap on the location text refresh the
                // city instead of opening the settings dialog.
                kv.encode("Location", true)
                binding?.locationText?.text = ToolUtils.getCity(requireActivity())
            } else {
                // The flag defaults to true, so the first launch without the permission shows
                // LocationDialog. Only after the user closes that dialog, or is finally denied,
                // does the flag become false and the dialog stop coming back.
                if (kv.decodeBool("Location", true)) {
                    LocationDialog(requireActivity()).show()
                } else {
                    // Writes the same false value again; the visible effect is only the fixed
                    // failure text in locationText.
                    kv.encode("Location", false)
                    binding?.locationText?.text = "定位失败"
                }
            }

            // Loads the font file from assets on each initView call; amount2Digital is the view
            // that later shows the credit line number.
            val amount2Typeface = Typeface.createFromAsset(requireActivity().assets, "DINPro_Bold.otf")
            binding?.amount2Digital?.setTypeface(amount2Typeface)

            // The grid starts empty and is filled only when loadHomePage finds a "multiNavigation"
            // component.
            gridAdapter = GridAdapter(requireActivity())
            binding?.entryGrid?.adapter = gridAdapter

            // The banner is configured before any data arrives. setAdapter and create must come
            // after the options above, and refreshData in loadHomePage later supplies the pages.
            binding?.bannerView?.apply {
                setAutoPlay(true)
                setCanLoop(true)
                // The timing values are milliseconds: a page change every 3 s, each slide taking 1
                // s.
                setInterval(3000)
                setScrollDuration(1000)
                setPageStyle(2)
                // dpToPxInt converts density-independent sizes to pixels for the current screen,
                // so margins and indicator sizes scale with density.
                setPageMargin(ToolUtils.dpToPxInt(requireActivity(), 15))
                setIndicatorView(binding?.indicatorView)
                setIndicatorStyle(4)
                setIndicatorSliderGap(ToolUtils.dpToPxInt(requireActivity(), 8))
                setIndicatorGravity(0)
                setIndicatorSlideMode(4)
                // Passes two widths, 8 dp and 15 dp, to the indicator sliders.
                setIndicatorSliderWidth(
                    ToolUtils.dpToPxInt(requireActivity(), 8),
                    ToolUtils.dpToPxInt(requireActivity(), 15)
                )
                setIndicatorHeight(ToolUtils.dpToPxInt(requireActivity(), 4))
                setIndicatorSliderColor(resources.getColor(R.color.white), resources.getColor(R.color.yellow))
                setAdapter(BannerAdapter())
                create()
            }

            // The "otherBanner" list scrolls vertically, one OtherBannerBean per row.
            binding?.otherRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            otherBannerAdapter = OtherBannerAdapter(requireActivity())
            binding?.otherRecyclerView?.adapter = otherBannerAdapter

        }

        // The animation runs outside the isAdded check; with no binding the target is null and the
        // animator has nothing to rotate.
        animator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            start()
        }
        // The loading overlay is shown here and hidden in loadHomePage's response or error
        // callback.
        try {
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The first page load starts here; the refresh gesture and no other path in this fragment
        // starts it again.
        loadHomePage()
    }

    /**
     * The fragment itself is passed as the click listener, so taps on locationText arrive in
     * onClick.
     */
    override fun initData() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.locationText?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the location view is handled. Because && short-circuits, isFastClick runs, and
        // moves lastClickTime, only for that view.
        if (v.id == R.id.tv_location && !isFastClick()) {
            // With the flag true, the city is read again without checking the permission. With it
            // false, the user is offered the settings page.
            if (kv.decodeBool("Location", true)) {
                binding?.locationText?.text = ToolUtils.getCity(requireActivity())
            } else {
                if (isAdded) {
                    UniversalDialog(requireActivity()).show()
                }
            }
        }
    }

    /**
     * Called by refreshLayout on a pull; loadHomePage stops the spinner in both of its callbacks.
     */
    override fun onRefresh() {
        loadHomePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats INFINITE, so it must be cancelled here; clearing the field releases
        // its reference to loadingImage.
        if (animator != null) {
            animator?.cancel()
            animator = null
        }
    }

    /**
     * Restarts the banner's auto-play that onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        if (binding?.bannerView != null) {
            binding?.bannerView?.startLoop()
        }
        // "CompleteLoan" acts as a one-shot signal. Removing it before acting means the
        // MainActivity query runs once for each time the flag is set.
        if (kv.decodeBool("CompleteLoan", false)) {
            kv.removeValueForKey("CompleteLoan")
            // The cast needs the host to be MainActivity; another host makes it throw
            // ClassCastException.
            val activity = getActivity() as MainActivity
            // "GoToOnResume" (default false) chooses between the two MainActivity queries; it is
            // read but not removed here.
            if (kv.decodeBool("GoToOnResume", false)) {
                activity.queryHomeProcess()
            } else {
                activity.queryLoanDistribute()
            }
        }
    }

    /**
     * Stops auto-play while the fragment is not visible; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        if (binding?.bannerView != null) {
            binding?.bannerView?.stopLoop()
        }
    }

    /**
     * Requests the page layout and renders it. It returns early when detached or when the host
     * activity is destroyed, so nothing is sent then.
     */
    private fun loadHomePage() {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }
        // The body names the module to fetch ("loanPage") together with the stored user and
        // channel ids; ids that are missing are sent as empty strings.
        val body = JSONObject().apply {
            put("client", "android")
            put("source", "1")
            put("userId", kv.decodeString("USER_ID", ""))
            put("channelId", kv.decodeString("USER_CHANNEL", ""))
            put("moduleKey", "loanPage")
        }.toString()

        // Every backslash is removed from the JSON before encryption, including those org.json
        // writes in front of '/', so a value that needs an escaped character loses its escape.
        val encrypted = CryptoUtils.encrypt(
            body.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

        // The encrypted text is sent as the single form field "data"; this request sends no
        // Authorization header.
        OkHttpUtils.post()
            .url("https://www.lender.example/v2/user/engine/selectModuleConfig")
            .addParams("data", encrypted)
            .build()
            .execute(object : StringCallback() {
                // Stops both spinners first, so they stop even if parsing below throws.
                override fun onResponse(response: String?, id: Int) {
                    try {
                        binding?.refreshLayout?.isRefreshing = false
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Logger.log(Log.ERROR, response)
                    // The outer envelope is plain JSON. Only its data field is encrypted, and only
                    // a status of 1 leads to decrypting and rendering.
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        val decrypted = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.ERROR, decrypted)
                        // The decrypted payload holds a list of components. Each one is matched by
                        // componentKey below, and a key with no match is ignored.
                        val homePageBean = GsonHolder.getGson().fromJson(decrypted, HomePageRenderBean::class.java)
                        // An empty or missing component list leaves every section as it was: no
                        // banner or list is hidden or cleared.
                        if (homePageBean.components != null && homePageBean.components!!.size > 0) {
                            // Both lists are built from scratch on each response and only passed
                            // to the views after the loop, so a refresh replaces rather than
                            // appends.
                            val bannerList = ArrayList<LoopBannerBean>()
                            val otherList = ArrayList<OtherBannerBean>()
                            // Holds the "waistBanner" size string until the loop ends, where it
                            // sets the loop banner's height.
                            var bannerSize = ""
                            // The ifs below are not exclusive. If several components share a key,
                            // each one is processed, and for views the last one wins.
                            for (i in homePageBean.components!!.indices) {
                                val firstRow = homePageBean.components!![i]
                                // "topBanner" uses only its first attribute. The image is
                                // stretched to the full screen width, and the height follows the
                                // ratio in its "W*H" size string.
                                if (firstRow.componentKey == "topBanner") {
                                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0 && firstRow.componentAttributes!![0] != null) {

                                        // Example: "750*300" on a 1080 px wide screen gives a
                                        // height of 300*1080/750 = 432 in integer math. A string
                                        // without exactly one '*' leaves 0*0, and a part that is
                                        // not a number makes toInt throw.
                                        val size = firstRow.componentAttributes!![0].size.toString().split("*").let { parts ->
                                            var width = 0
                                            var height = 0
                                            if (parts.size == 2) {
                                                width = requireActivity().resources.displayMetrics.widthPixels
                                                height = parts[1].toInt() * width / parts[0].toInt()
                                            }
                                            Pair(width, height)
                                        }
                                        "${size.first}*${size.second}"
                                        // frameLayout and topImage get the same pixel size, so the
                                        // image fills its frame.
                                        binding?.frameLayout?.layoutParams = RelativeLayout.LayoutParams(size.first, size.second)
                                        binding?.topImage?.layoutParams = FrameLayout.LayoutParams(size.first, size.second)

                                        // Glide.with on a fragment whose activity is destroyed
                                        // throws, which is why the check comes first.
                                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                            binding?.topImage?.let {
                                                Glide.with(this@LoanHomeFragment)
                                                    .load(ApiConfig.baseUrl + firstRow.componentAttributes!![0].image)
                                                    .error(android.R.color.transparent)
                                                    .into(it)
                                            }
                                        }

                                        // The click opens LinkAty only when a link is present;
                                        // with no link, no listener is set by this response.
                                        if (!firstRow.componentAttributes!![0].link.isNullOrEmpty()) {
                                            binding?.topImage?.setOnClickListener {
                                                if (!isFastClick()) {
                                                    startActivity(Intent(requireActivity(), LinkAty::class.java).apply {
                                                        putExtra("url", firstRow.componentAttributes!![0].link.toString())
                                                    })
                                                }
                                            }
                                        }
                                    }
                                }
                                // "creditLineFk" starts its own request through showGifCredit,
                                // which then decides between the GIF and the credit card.
                                if (firstRow.componentKey == "creditLineFk") {
                                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0 && firstRow.componentAttributes!![0] != null) {
                                        runCreditGif(this@LoanHomeFragment, firstRow.componentAttributes!![0]!!)
                                    }
                                }
                                // The grid gets one column per attribute, so every entry sits in a
                                // single row.
                                if (firstRow.componentKey == "multiNavigation") {
                                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0) {
                                        binding?.entryGrid?.numColumns = firstRow.componentAttributes!!.size
                                        gridAdapter.setItems(firstRow.componentAttributes!!)
                                    }
                                }
                                // Each "waistBanner" attribute becomes one page of the loop
                                // banner; the image path gets the base URL prefix here, not in the
                                // adapter.
                                if (firstRow.componentKey == "waistBanner") {
                                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0 && firstRow.componentAttributes!![0] != null) {

                                        // Only the first attribute's size is kept; every page
                                        // shares that height.
                                        bannerSize = firstRow.componentAttributes!![0].size.toString()
                                        for (j in 0..<firstRow.componentAttributes!!.size) {
                                            val bannerData = LoopBannerBean()
                                            bannerData.image = ApiConfig.baseUrl + firstRow.componentAttributes!![j].image
                                            bannerData.link = firstRow.componentAttributes!![j].link.toString()
                                            bannerList.add(bannerData)
                                        }
                                    }
                                }
                                // "otherBanner" nests a second attribute list under its first
                                // attribute, and the inner items become the row's images.
                                if (firstRow.componentKey == "otherBanner") {
                                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0 && firstRow.componentAttributes!![0] != null) {
                                        val otherBanner = OtherBannerBean()
                                        val list = ArrayList<OtherBannerBean.OtherBannerModel>()
                                        // layout picks the row style in OtherBannerAdapter: 1
                                        // means one image, any other value means two slots.
                                        otherBanner.layout = firstRow.componentAttributes!![0]!!.layout
                                        // The inner list is dereferenced with !!, so an
                                        // "otherBanner" whose first attribute has no inner
                                        // componentAttributes throws here.
                                        for (j in firstRow.componentAttributes!![0]!!.componentAttributes!!.indices) {
                                            val model = OtherBannerBean.OtherBannerModel()
                                            model.image = ApiConfig.baseUrl + firstRow.componentAttributes!![0]!!.componentAttributes!![j].image
                                            model.name = firstRow.componentAttributes!![0]!!.componentAttributes!![j].name.toString()
                                            model.link = firstRow.componentAttributes!![0]!!.componentAttributes!![j].link.toString()
                                            list.add(model)
                                        }
                                        otherBanner.componentAttributes = list
                                        otherList.add(otherBanner)
                                    }
                                }
                            }

                            // An empty list hides the whole banner block instead of showing an
                            // empty banner.
                            if (bannerList.size > 0) {
                                binding?.bannerLayout?.visibility = View.VISIBLE
                                val split = bannerSize.split("*")
                                var size = Pair(0, 0)
                                if (split.size == 2) {
                                    // The width is the screen width less ToolUtils.dpToPx(20f).
                                    // If that subtracts 60 px from a 1080 px screen, the width is
                                    // 1020 and "690*200" gives a height of 200*1020/690 = 295. A
                                    // size that does not split into two parts leaves the view at
                                    // 0*0.
                                    val dp = requireActivity().resources.displayMetrics.widthPixels - ToolUtils.dpToPx(requireActivity(), 20f)
                                    size = Pair(dp, split[1].toInt() * dp / split[0].toInt())
                                }
                                "${size.first}*${size.second}"
                                // The banner's params are replaced with LinearLayout params, so
                                // its parent must be a LinearLayout.
                                binding?.bannerView?.layoutParams = LinearLayout.LayoutParams(size.first, size.second)
                                // refreshData hands the new pages to the banner configured in
                                // initView.
                                binding?.bannerView?.refreshData(bannerList)
                                // The listener reads from this response's bannerList, and each
                                // refresh registers it again with the newer list.
                                binding?.bannerView?.setOnPageClickListener { _, pos ->
                                    if (!bannerList[pos].link.isNullOrEmpty()) {
                                        startActivity(Intent(requireActivity(), LinkAty::class.java).apply {
                                            putExtra("url", bannerList[pos].link)
                                        })
                                    }
                                }
                            } else {
                                binding?.bannerLayout?.visibility = View.GONE
                            }
                            // The same rule as the banner: no rows hides the list.
                            if (otherList.size > 0) {
                                binding?.otherRecyclerView?.visibility = View.VISIBLE
                                otherBannerAdapter.setItems(otherList)
                            } else {
                                binding?.otherRecyclerView?.visibility = View.GONE
                            }
                        }
                    }
                }

                // On a failed request the views keep their current content; only the spinners
                // stop.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.refreshLayout?.isRefreshing = false
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("renderPageError").e(e.toString())
                }
            })
    }

    /**
     * Adapter for the loop banner. It shows each LoopBannerBean image, whose URL already carries
     * the base prefix, and falls back to a placeholder.
     */
    private inner class BannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_banner
        /**
         * The holder is force-unwrapped; data may be null, in which case Glide gets a null model
         * and shows the error drawable.
         */
        override fun bindData(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            if (!ToolUtils.isFragmentActivityDestroyed(this@LoanHomeFragment.requireActivity())) {
                Glide.with(this@LoanHomeFragment)
                    .load(data?.image)
                    .error(R.drawable.iv_placeholder)
                    .into(binding.image)
            }
        }
    }

    /**
     * Adapter for the "otherBanner" rows. Each row shows either one image or two side by side,
     * chosen by the item's layout value.
     */
    private inner class OtherBannerAdapter(val context: Context) :
        RecyclerView.Adapter<OtherBannerAdapter.Holder>() {

        /**
         * Replaced as a whole by setItems; the adapter never changes the list it holds.
         */
        private var items = ArrayList<OtherBannerBean>()

        /**
         * Swaps in the new list and redraws every row, since no finer change data is known.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: ArrayList<OtherBannerBean>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemOtherBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Both layouts are in every row, and binding hides the unused one, so a recycled view
         * always ends up in the right style.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val result = items[position]

            // layout 1: one full image and an optional title. Only the first inner attribute is
            // used, even if more exist.
            if (result.layout == 1) {
                holder.getOneLayout().visibility = View.VISIBLE
                holder.getTwoLayout().visibility = View.GONE
                // A row with no attributes shows its layout but sets no title, image or click.
                if (result.componentAttributes != null && result.componentAttributes!!.size > 0) {
                    // An empty name hides the title view rather than leaving an empty line.
                    if (result.componentAttributes!![0].name.isNullOrEmpty()) {
                        holder.getOneTitle().visibility = View.GONE
                    } else {
                        holder.getOneTitle().visibility = View.VISIBLE
                        holder.getOneTitle().text = result.componentAttributes!![0].name
                    }
                    // Glide.with(context) needs a live activity, so loading is skipped once the
                    // fragment has left or the activity is gone.
                    if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(result.componentAttributes!![0].image)
                            .error(R.drawable.iv_placeholder)
                            .into(holder.getOneIv())
                    }
                    // A listener is attached only when a link exists.
                    if (isAdded && !result.componentAttributes!![0].link.isNullOrEmpty()) {
                        holder.getOneIv().setOnClickListener {
                            if (!isFastClick()) {
                                val intent = Intent(requireActivity(), LinkAty::class.java)
                                intent.putExtra("url", result.componentAttributes!![0].link)
                                startActivity(intent)
                            }
                        }
                    }
                }
            } else {
                // Any other layout value uses the two-slot style.
                holder.getOneLayout().visibility = View.GONE
                holder.getTwoLayout().visibility = View.VISIBLE
                if (result.componentAttributes != null && result.componentAttributes!!.size > 0) {
                    // With exactly one attribute, the second slot is made INVISIBLE, not GONE, so
                    // it still takes its space.
                    if (result.componentAttributes!!.size == 1) {
                        holder.getTwoLayout1().visibility = View.VISIBLE
                        // Slot two stays empty; only slot one gets a title, image and link below.
                        holder.getTwoLayout2().visibility = View.INVISIBLE

                        if (result.componentAttributes!![0].name.isNullOrEmpty()) {
                            holder.getTwoTitle1().visibility = View.GONE
                        } else {
                            holder.getTwoTitle1().visibility = View.VISIBLE
                            holder.getTwoTitle1().text = result.componentAttributes!![0].name
                        }
                        if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(result.componentAttributes!![0].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.getTwoIv1())
                        }
                        if (isAdded && !result.componentAttributes!![0].link.isNullOrEmpty()) {
                            holder.getTwoIv1().setOnClickListener {
                                if (!isFastClick()) {
                                    val intent = Intent(this@LoanHomeFragment.requireActivity(), LinkAty::class.java)
                                    intent.putExtra("url", result.componentAttributes!![0].link)
                                    startActivity(intent)
                                }
                            }
                        }

                    } else {
                        // With two or more attributes, both slots are filled from items 0 and 1;
                        // items past index 1 are not shown.
                        holder.getTwoLayout1().visibility = View.VISIBLE
                        holder.getTwoLayout2().visibility = View.VISIBLE

                        if (result.componentAttributes!![0].name.isNullOrEmpty()) {
                            holder.getTwoTitle1().visibility = View.GONE
                        } else {
                            holder.getTwoTitle1().visibility = View.VISIBLE
                            holder.getTwoTitle1().text = result.componentAttributes!![0].name
                        }
                        if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(result.componentAttributes!![0].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.getTwoIv1())
                        }
                        if (isAdded && !result.componentAttributes!![0].link.isNullOrEmpty()) {
                            holder.getTwoIv1().setOnClickListener {
                                if (!isFastClick()) {
                                    val intent = Intent(requireActivity(), LinkAty::class.java)
                                    intent.putExtra("url", result.componentAttributes!![0].link)
                                    startActivity(intent)
                                }
                            }
                        }

                        // Same steps for the second slot, using attribute 1.
                        if (result.componentAttributes!![1].name.isNullOrEmpty()) {
                            holder.getTwoTitle2().visibility = View.GONE
                        } else {
                            holder.getTwoTitle2().visibility = View.VISIBLE
                            holder.getTwoTitle2().text = result.componentAttributes!![1].name
                        }
                        if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(result.componentAttributes!![1].image)
                                .error(R.drawable.iv_placeholder)
                                .into(holder.getTwoIv2())
                        }
                        if (isAdded && !result.componentAttributes!![1].link.isNullOrEmpty()) {
                            holder.getTwoIv2().setOnClickListener {
                                if (!isFastClick()) {
                                    val intent = Intent(requireActivity(), LinkAty::class.java)
                                    intent.putExtra("url", result.componentAttributes!![1].link)
                                    startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Holds the views of one row for both layouts; each getter returns a view stored once at
         * creation.
         */
        inner class Holder(itemBinding: ItemOtherBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            private val oneLayout: LinearLayout = itemBinding.one
            private val oneTitle: TextView = itemBinding.oneTitle
            private val oneIv: ImageView = itemBinding.oneIv

            private val twoLayout: LinearLayout = itemBinding.two
            private val twoLayout1: LinearLayout = itemBinding.twoLl1
            private val twoTitle1: TextView = itemBinding.twoTitle1
            private val twoIv1: ImageView = itemBinding.twoIv1

            private val twoLayout2: LinearLayout = itemBinding.twoLl2
            private val twoTitle2: TextView = itemBinding.twoTitle2
            private val twoIv2: ImageView = itemBinding.twoIv2

            fun getOneLayout(): LinearLayout {
                return oneLayout
            }

            fun getOneIv(): ImageView {
                return oneIv
            }

            fun getOneTitle(): TextView {
                return oneTitle
            }

            fun getTwoLayout(): LinearLayout {
                return twoLayout
            }

            fun getTwoIv1(): ImageView {
                return twoIv1
            }

            fun getTwoIv2(): ImageView {
                return twoIv2
            }

            fun getTwoLayout1(): LinearLayout {
                return twoLayout1
            }

            fun getTwoLayout2(): LinearLayout {
                return twoLayout2
            }

            fun getTwoTitle1(): TextView {
                return twoTitle1
            }

            fun getTwoTitle2(): TextView {
                return twoTitle2
            }
        }
    }

    /**
     * Checks whether the user has already seen the credit GIF. The first time, the GIF plays once
     * before the credit card appears; otherwise the card appears at once.
     */
    private fun showGifCredit(attributes: HomePageRenderBean.Attributes) {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // Sent with the stored token as a Bearer header. An empty token still sends the header,
        // with "Bearer " alone.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("queryUserInfoError").e(e.toString())
                }

                // A status other than 1 leaves the credit area as it was.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val bean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean::class.java)
                    if (bean.status == 1) {
                        // An empty or missing strikeIds counts as not yet seen.
                        if (bean.data?.strikeIds.isNullOrEmpty()) {
                            // Sends strikeIds "1" in the same branch, so a later user-info
                            // response that carries it skips the GIF.
                            runUpdateStrikeIds(this@LoanHomeFragment)
                            // The GIF replaces the card while it plays; GifReadyListener swaps
                            // back when the animation ends or the load fails.
                            if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                binding?.gifImage?.visibility = View.VISIBLE
                                binding?.creditLineLayout?.visibility = View.GONE

                                // The GIF is a local drawable; RESOURCE caching keeps the decoded
                                // frames on disk for the next load.
                                binding?.gifImage?.let {
                                    Glide.with(this@LoanHomeFragment)
                                        .asGif()
                                        .load(R.drawable.iv_home_gif1)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .listener(GifReadyListener(this@LoanHomeFragment, attributes))
                                        .into(it)
                                }
                            }
                        } else {
                            // runCreditCard forwards to showCreditCard on this same fragment.
                            runCreditCard(this@LoanHomeFragment, attributes)
                        }
                    }
                }
            })
    }

    /**
     * Marks the credit GIF as seen on the server. Both callbacks only log, so the screen is the
     * same whether this succeeds or fails.
     */
    private fun updateStrikeIds() {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // Unlike the module-config requests, the "data" field here is plain JSON, not encrypted.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/updateUserInfo")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .addParams("data", JSONObject().apply {
                put("strikeIds", "1")
            }.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.log(Log.ERROR, e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                }
            })
    }

    /**
     * Second step of the loan chain, reached from checkRealName once OCR is done. It fetches the
     * "leaveCertification" module and decides whether the user must first fill in a form.
     */
    private fun checkFormProcess(userInfoBean: UserInfoBean) {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }
        // Same body as loadHomePage except for the moduleKey.
        val body = JSONObject().apply {
            put("client", "android")
            put("source", "1")
            put("userId", kv.decodeString("USER_ID", ""))
            put("channelId", kv.decodeString("USER_CHANNEL", ""))
            put("moduleKey", "leaveCertification")
        }.toString()
        // Backslashes are removed before encryption, as in loadHomePage.
        val encrypted = CryptoUtils.encrypt(
            body.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

        OkHttpUtils.post()
            .url("https://www.lender.example/v2/user/engine/selectModuleConfig")
            .addParams("data", encrypted)
            .build()
            .execute(object : StringCallback() {
                // The loading overlay stays up on the paths that go on to another request, and is
                // hidden only where the chain stops here.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        val decrypted = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.ERROR, decrypted)
                        val retainedCapitalBean = GsonHolder.getGson().fromJson(decrypted, RetainedCapitalBean::class.java)
                        // If no component has key "formProcessApp", nothing below runs and the
                        // overlay stays shown.
                        if (retainedCapitalBean.components != null && retainedCapitalBean.components!!.size > 0) {
                            for (i in retainedCapitalBean.components!!.indices) {
                                val firstRow = retainedCapitalBean.components!![i]
                                // Only "formProcessApp" decides this step. runBankApp then looks
                                // through the same component list for its own key.
                                if (firstRow.componentKey == "formProcessApp") {
                                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0 && firstRow.componentAttributes!![0] != null) {
                                        // isOpen 1 makes the form required. Any other value skips
                                        // the form and goes straight to the bank card step.
                                        if (firstRow.componentAttributes!![0].isOpen == 1) {
                                            // Both baseSub and loanSub must be "1"; if either is
                                            // not, the user is sent to a form and the chain stops.
                                            if (userInfoBean.baseSub == "1" && userInfoBean.loanSub == "1") {
                                                runBankApp(this@LoanHomeFragment, retainedCapitalBean, userInfoBean)
                                            } else {
                                                try {
                                                    binding?.loadingLayout?.visibility = View.GONE
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                // Channel "1448" uses the native RecordFormAty;
                                                // every other channel opens the web form in
                                                // FormUrlAty.
                                                if (kv.decodeString("APP_CHANNEL", "").toString() == "1448") {
                                                    startActivity(Intent(requireActivity(), RecordFormAty::class.java))
                                                } else {
                                                    // Records this fragment as the one that opened
                                                    // FormUrlAty, under "goToFormUrlAty".
                                                    kv.encode("goToFormUrlAty", "LoanHomePageFragment")
                                                    // The form URL carries the channel id and the login
                                                    // token as query parameters, with type=0.
                                                    startActivity(Intent(requireActivity(), FormUrlAty::class.java).apply {
                                                        putExtra("url", "https://www.lender.example/landplatform/#/appform?channelId=" + kv.decodeString("USER_CHANNEL", "") + "&token=" + kv.decodeString("TOKEN", "") + "&type=0")
                                                        putExtra("where", "放款流程首页")
                                                    })
                                                }
                                            }
                                        } else {
                                            // Form step turned off: goes on to the bank card
                                            // check.
                                            runBankApp(this@LoanHomeFragment, retainedCapitalBean, userInfoBean)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A non-1 status hides the overlay and shows the server's msg in a
                        // ToastDialog.
                        try {
                            binding?.loadingLayout?.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ToastDialog(requireActivity()).apply {
                            show(baseBean.msg, R.mipmap.iv_error)
                            cancel()
                        }
                    }
                }

                // Network errors hide the overlay and show the fixed network message; the isAdded
                // check keeps requireActivity from throwing after detach.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("formSwitchError").e(e.toString())
                    if (!isAdded) return
                    ToastDialog(requireActivity()).apply {
                        show("请连接网络再尝试", R.mipmap.iv_error)
                        cancel()
                    }
                }
            })
    }

    /** Returns true when called again within 800 ms of the previous call. */
    private fun isFastClick(): Boolean {
        // Example: taps at 0, 500 and 1000 ms. The second is blocked (500 < 800) and so is the
        // third (1000 − 500 = 500), because a blocked tap still moves lastClickTime.
        val currentTimeMillis = System.currentTimeMillis()
        val z = currentTimeMillis - lastClickTime < 800
        lastClickTime = currentTimeMillis
        return z
    }

    /**
     * Asks the user to allow location. Its two buttons either request the permission or turn the
     * "Location" flag off.
     */
    private inner class LocationDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogLocationBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogLocationBinding.inflate(layoutInflater)
            setContentView(dialogBinding.getRoot())
            // window is non-null once the dialog is created, so the !! holds in onCreate.
            val window: Window = window!!
            val attributes = window.attributes
            // The dialog takes 75% of the screen width; for a 1080 px screen that is 810 px.
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.75).toInt()
            window.attributes = attributes
            window.setGravity(17)

            // The dialog closes before the request starts, so the system prompt does not appear
            // over it.
            dialogBinding.dialogLocation.setOnClickListener {
                dismiss()
                XXPermissions.with(this@LoanHomeFragment)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .request(LocationPermissionCallback(this@LoanHomeFragment))
            }

            // Closing counts as refusing: the flag goes false, so initView stops showing this
            // dialog and a later tap on the text opens UniversalDialog instead.
            dialogBinding.dialogClose.setOnClickListener {
                dismiss()
                kv.encode("Location", false)
                binding?.locationText?.text = "定位失败"
            }
        }
    }

    /**
     * Shown when the location text is tapped while the flag is false. It offers to open the system
     * permission page.
     */
    private inner class UniversalDialog(private val hostContext: Context) : Dialog(hostContext, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogUniversalBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogUniversalBinding.inflate(layoutInflater)
            setContentView(dialogBinding.getRoot())
            val window: Window = window!!
            val attributes = window.attributes
            // 80% of the screen width, slightly wider than LocationDialog.
            attributes.width = (hostContext.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = attributes
            window.setGravity(17)

            // The three texts are set in code, so the shared universal layout can serve other
            // prompts.
            dialogBinding.outTips.text = "权限被拒绝，是否手动设置打开权限？"
            dialogBinding.outCancel.text = "取消"
            dialogBinding.outSure.text = "确定"

            // Cancel only closes; the flag stays false.
            dialogBinding.outCancel.setOnClickListener {
                dismiss()
            }

            // Opens the settings page for both location permissions. LocationGrantListener handles
            // the user's return.
            dialogBinding.outSure.setOnClickListener {
                dismiss()
                try {
                    val permissions = ArrayList<String>()
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                    XXPermissions.startPermissionActivity(this@LoanHomeFragment, permissions, LocationGrantListener(this@LoanHomeFragment))
                } catch (e: Exception) {
                    // If the page cannot be opened, the screen falls back to the failure text with
                    // the flag off.
                    kv.encode("Location", false)
                    binding?.locationText?.text = "定位失败"
                }
            }
        }
    }

    /**
     * Adapter for the entry grid. Each attribute becomes an icon with a label, and the tap rules
     * depend on isConfig and position.
     */
    private inner class GridAdapter(val context: Context) : BaseAdapter() {

        /**
         * Replaced as a whole by setItems from loadHomePage.
         */
        private var items = ArrayList<HomePageRenderBean.Attributes>()

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: ArrayList<HomePageRenderBean.Attributes>) {
            this.items = items
            notifyDataSetChanged()
        }

        /**
         * Views are reused through their tag. The binding is stored on first inflation and read
         * back when the grid passes an old view in.
         */
        @SuppressLint("SetTextI18n")
        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            val containerView: View
            val itemBinding: ItemGridBinding
            if (view == null) {
                itemBinding = ItemGridBinding.inflate(LayoutInflater.from(context), parent, false)
                containerView = itemBinding.root
                containerView.tag = itemBinding
            } else {
                containerView = view
                itemBinding = view.tag as ItemGridBinding
            }

            // Items are read by position, so the list must not change between getCount and
            // getView.
            val item = items[position]
            // When detached, the reused view is returned as it was, with no new image, label or
            // click.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                // Positions 0 to 3 each have their own fallback icon; positions from 4 up load no
                // icon here.
                when (position) {
                    0 -> {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + item.icon)
                            .error(R.mipmap.iv_entrance1)
                            .into(itemBinding.image)
                    }
                    1 -> {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + item.icon)
                            .error(R.mipmap.iv_entrance2)
                            .into(itemBinding.image)
                    }
                    2 -> {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + item.icon)
                            .error(R.mipmap.iv_entrance3)
                            .into(itemBinding.image)
                    }
                    3 -> {
                        Glide.with(context)
                            .load(ApiConfig.baseUrl + item.icon)
                            .error(R.mipmap.iv_entrance4)
                            .into(itemBinding.image)
                    }
                }

                // toString turns a null name into the text "null".
                itemBinding.label.text = item.name.toString()
                // The listener is replaced on every bind, so it always reads the item and position
                // of the current row.
                itemBinding.container.setOnClickListener {
                    if (!isFastClick()) {
                        // isConfig 1 means the entry always opens its link. Otherwise position 0
                        // opens the progress query screen and other positions open their link.
                        if (item.isConfig == 1) {
                            if (!item.link.isNullOrEmpty()) {
                                startActivity(Intent(requireActivity(), LinkAty::class.java).apply {
                                    putExtra("url", item.link.toString())
                                })
                            }
                        } else {
                            // Position 0 opens ProgressQueryNewAty whatever its link says.
                            if (position == 0) {
                                startActivity(Intent(requireActivity(), ProgressQueryNewAty::class.java))
                            } else {
                                if (!item.link.isNullOrEmpty()) {
                                    startActivity(Intent(requireActivity(), LinkAty::class.java).apply {
                                        putExtra("url", item.link.toString())
                                    })
                                }
                            }
                        }
                    }
                }
            }
            // Returned in every case, including the detached case above.
            return containerView
        }

        /**
         * getItem and getItemId read the same list; the id is just the position.
         */
        override fun getItem(position: Int): HomePageRenderBean.Attributes = items[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getCount(): Int = items.size
    }

    /**
     * First step of the loan chain, reached from the credit button. The order node chooses between
     * starting the checks and opening an existing order's screen.
     */
    private fun checkOrderNode() {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // Uses the same queryOrderNode address as loadProtocols, which reads only the "0" case.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/queryOrderNode")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("loanApplyResultError").e(e.toString())
                }

                // The decision is driven only by status and the plain-text data string.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    // Status 1 picks a screen by data; 11, 12 and 13 force a fresh login; any
                    // other status shows the server's message.
                    when (baseBean.status) {
                        1 -> {
                            // "0" starts the checks with checkRealName. "1", "2" and "3" open the
                            // failure, quota and loan-query screens, the last two with whereFrom
                            // 0. Any other value does nothing.
                            when (baseBean.data) {
                                "0" -> {
                                    runRealName(this@LoanHomeFragment)
                                }
                                "1" -> {
                                    startActivity(Intent(requireActivity(), LoanFailureAty::class.java))
                                }
                                "2" -> {
                                    startActivity(Intent(requireActivity(), ObtainQuotaAty::class.java).apply {
                                        putExtra("whereFrom", 0)
                                    })
                                }
                                "3" -> {
                                    startActivity(Intent(requireActivity(), LoanQueryAty::class.java).apply {
                                        putExtra("whereFrom", 0)
                                    })
                                }
                            }
                        }
                        // These three statuses clear the stored login through LoginHelper before
                        // opening LoginAty.
                        11, 12, 13 -> {
                            LoginHelper.logout(this@LoanHomeFragment.kv)
                            // CLEAR_TASK with NEW_TASK removes every activity in the task, so back
                            // cannot return to this screen.
                            startActivity(Intent(this@LoanHomeFragment.requireActivity(), LoginAty::class.java).apply {
                                putExtra("myFrom", "放款首页token认证失效")
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            })
                        }
                        else -> {
                            ToastDialog(requireActivity()).apply {
                                show(baseBean.msg, R.mipmap.iv_error)
                                cancel()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Last check before the order. It confirms the order node is still "0", gathers the
     * "agreementFK" agreements, and shows them or goes straight to checkNewLoanOrder.
     */
    private fun loadProtocols(retainedCapitalBean: RetainedCapitalBean, userInfoBean: UserInfoBean) {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // Asks the same endpoint as checkOrderNode again, so the node is read fresh at this point
        // of the chain.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/queryOrderNode")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("loanApplyResultError").e(e.toString())
                }

                // The overlay is hidden before parsing, so the protocol dialog or the next step
                // starts without it.
                override fun onResponse(response: String?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Logger.log(Log.ERROR, response)
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    // Any status or node other than 1 and "0" ends the chain here with no message.
                    if (baseBean.status == 1) {
                        if (baseBean.data == "0") {
                            // Cleared first, so agreements from an earlier run do not pile up;
                            // several "agreementFK" components all append to the list.
                            protocols.clear()
                            if (retainedCapitalBean.components != null && retainedCapitalBean.components!!.size > 0) {
                                for (index in retainedCapitalBean.components!!.indices) {
                                    val firstRow = retainedCapitalBean.components!![index]
                                    if (firstRow.componentKey == "agreementFK") {
                                        if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0) {
                                            val protocolList = ArrayList<ProtocolBean>()
                                            for (j in firstRow.componentAttributes!!.indices) {
                                                val protocolBean = ProtocolBean()
                                                protocolBean.title = firstRow.componentAttributes!![j].title.toString()
                                                protocolBean.link = firstRow.componentAttributes!![j].link.toString()
                                                protocolBean.agreeType = firstRow.componentAttributes!![j].agreeType
                                                protocolList.add(protocolBean)
                                            }

                                            // The list is copied into new ProtocolBean items, so
                                            // changes to open later do not reach protocolList.
                                            if (protocolList.size > 0) {
                                                for (ins in protocolList.indices) {
                                                    val model = ProtocolBean()
                                                    // Only the first agreement starts expanded; the
                                                    // dialog's accordion keeps at most one open after
                                                    // that.
                                                    model.open = ins == 0
                                                    model.title = protocolList[ins].title
                                                    model.agreeType = protocolList[ins].agreeType
                                                    // agreeType 6 gets the user's name, id, phone and
                                                    // current time appended. '&' is used if the link
                                                    // already has a query, '?' otherwise.
                                                    if (protocolList[ins].agreeType == 6) {
                                                        // Example: "a/b?x=1" becomes "a/b?x=1&name=…", while
                                                        // "a/b" becomes "a/b?name=…". The values are added
                                                        // without URL encoding.
                                                        model.link = if (protocolList[ins].link.contains("?")) {
                                                            protocolList[ins].link + "&name=" + userInfoBean.cnName + "&userId=" + userInfoBean.id + "&mobilePhone=" + userInfoBean.mobilePhone + "&applyTime=" + DateFormatter.format(System.currentTimeMillis())
                                                        } else {
                                                            protocolList[ins].link + "?name=" + userInfoBean.cnName + "&userId=" + userInfoBean.id + "&mobilePhone=" + userInfoBean.mobilePhone + "&applyTime=" + DateFormatter.format(System.currentTimeMillis())
                                                        }
                                                    } else {
                                                        model.link = protocolList[ins].link
                                                    }
                                                    protocols.add(model)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // With no agreements, the dialog is skipped and the order request is
                            // sent at once.
                            if (protocols.size > 0) {
                                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                    LoanProtocolsDialog(requireActivity()).show()
                                }
                            } else {
                                runNewLoanOrder(this@LoanHomeFragment)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Bottom sheet that lists the agreements as an accordion; confirming sends the new loan order.
     */
    private inner class LoanProtocolsDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogLoanProtocolBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogLoanProtocolBinding.inflate(layoutInflater)
            setContentView(dialogBinding.getRoot())
            // Full screen width, placed at the bottom, with its own enter and exit animation
            // style.
            val window: Window = window!!
            val attributes = window.attributes
            attributes.width = context.getResources().getDisplayMetrics().widthPixels
            window.setAttributes(attributes)
            window.setGravity(80)
            window.setWindowAnimations(R.style.BottomDialog)

            // The adapter reads the fragment's protocols list directly instead of a copy.
            dialogBinding.dialogRv.layoutManager = LinearLayoutManager(requireActivity())
            dialogBinding.dialogRv.adapter = ProtocolsAdapter(requireActivity())

            // There is no check of what was read; confirming always goes on to checkNewLoanOrder.
            dialogBinding.dialogSure.setOnClickListener {
                dismiss()
                runNewLoanOrder(this@LoanHomeFragment)
            }
        }

        /**
         * Accordion over protocols. Only the open item holds a web view loading its link, and
         * tapping any header makes that item the only open one.
         */
        private inner class ProtocolsAdapter(val context: Context) : RecyclerView.Adapter<ProtocolsAdapter.Holder>() {

            /**
             * One client pair is created per adapter and shared by every web view it builds.
             */
            private val webViewClient: WebViewClient = object : WebViewClient() {}

            private val webChromeClient: WebChromeClient = object : WebChromeClient() {}

            /**
             * The rows share one layout and differ only in the open flag.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                val binding = ItemLoanProtocolsBinding.inflate(LayoutInflater.from(context), parent, false)
                return Holder(binding)
            }

            /**
             * Counts the fragment's list directly, so changes to protocols show at the next
             * notify.
             */
            override fun getItemCount(): Int {
                return protocols.size
            }

            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun onBindViewHolder(holder: Holder, position: Int) {
                "ProtocolsAdapter::$position"
                // The title is set for every row, open or closed.
                holder.getTitle2().text = protocols[position].title

                // The open row shows the down arrow and its content area, and builds a new web
                // view each time it is bound.
                if (protocols[position].open) {
                    holder.getArrow().setImageResource(R.mipmap.iv_arrow_black_bottom)
                    holder.getContainer().visibility = View.VISIBLE

                    // The disk cache is cleared before each load, so the agreement is fetched
                    // again on every open.
                    AgentWebConfig.clearDiskCache(context)
                    // Removing earlier children keeps a rebind from stacking a second web view in
                    // the container.
                    holder.getContainer().removeAllViews()
                    // STRICT_CHECK and the ASK setting set how the page may open other pages.
                    // interceptUnkownUrl makes AgentWeb intercept links it does not handle itself.
                    val mAgentWeb = AgentWeb.with(requireActivity())
                        .setAgentWebParent(holder.getContainer(), -1, LinearLayout.LayoutParams(-1, -1))
                        .useDefaultIndicator(Color.parseColor("#00000000"), 0)
                        .setWebViewClient(webViewClient)
                        .setWebChromeClient(webChromeClient)
                        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                        .setMainFrameErrorView(com.just.agentweb.R.layout.agentweb_error_page, -1)
                        .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                        .interceptUnkownUrl()
                        .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                            override fun bindAgentWebSupport(agentWeb: AgentWeb?) {
                            }
                        })
                        .createAgentWeb()
                        .ready()
                        .go(protocols[position].link)

                    // JavaScript is turned on after go() starts the load; the wide viewport and
                    // overview mode fit the page to the container width.
                    mAgentWeb.agentWebSettings.webSettings.setJavaScriptEnabled(true)
                    mAgentWeb.agentWebSettings.webSettings.useWideViewPort = true
                    mAgentWeb.agentWebSettings.webSettings.setLoadWithOverviewMode(true)
                } else {
                    holder.getArrow().setImageResource(R.mipmap.iv_arrow_black_right)
                    holder.getContainer().visibility = View.GONE
                }
                // A tap closes every item, opens this one and redraws all rows, so the last open
                // item loses its web view and this one gets a new one.
                holder.getAllLayout().setOnClickListener {
                    if (!isFastClick()) {
                        // The fast-click guard keeps a double tap from rebuilding the web view
                        // twice.
                        for (index in protocols.indices) {
                            protocols[index].open = false
                        }
                        protocols[position].open = true
                        notifyDataSetChanged()
                    }
                }
            }

            /**
             * Holds the four views of a protocol row; the getters return views stored once at
             * creation.
             */
            inner class Holder(itemBinding: ItemLoanProtocolsBinding) : RecyclerView.ViewHolder(itemBinding.getRoot()) {

                private val allLayout: LinearLayout = itemBinding.all
                private val titleView: TextView = itemBinding.tv
                private val arrowIv: ImageView = itemBinding.iv
                private val container: LinearLayout = itemBinding.container

                fun getAllLayout(): LinearLayout {
                    return allLayout
                }

                fun getArrow(): ImageView {
                    return arrowIv
                }

                fun getContainer(): LinearLayout {
                    return container
                }

                fun getTitle2(): TextView {
                    return titleView
                }
            }
        }
    }

    /**
     * Unlike the other requests this one uses OkHttpUtils.post() and sends its parameters
     * unencrypted. It is called only from inside the isAdded block of initView.
     */
    private fun checkVersion() {
        // It checks only for a destroyed activity; being added is assumed from where it is called.
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // terminalType "2" is sent with the token; the server's reply decides whether a newer
        // version exists.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/appVersionManage/getLatestVersion")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .addParams("terminalType", "2")
            .build()
            .execute(object : StringCallback() {
                // Responses are logged at DEBUG here, while the other requests log at ERROR.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    // A status other than 1, a missing data object or an empty version ends the
                    // check with nothing shown.
                    val bean = GsonHolder.getGson().fromJson(response, VersionBean::class.java)
                    if (bean.status == 1 && bean.data != null && !bean.data?.version.isNullOrEmpty()) {
                        // Versions are compared segment by segment as numbers, a missing segment
                        // counting as 0, so "2.0" is newer than "1.9.9". A version that still has
                        // non-digit characters makes toInt throw NumberFormatException inside this
                        // callback.
                        if (!isAdded) return
                        if (ToolUtils.compareVersions(bean.data?.version!!, ToolUtils.getAppVersion(requireActivity())) > 0) {
                            // "backstageVersion" always ends up holding the newest server version
                            // seen.
                            if (kv.decodeString("backstageVersion", "").toString().isEmpty()) {
                                kv.encode("backstageVersion", bean.data?.version)
                            } else {
                                if (kv.decodeString("backstageVersion").toString() != bean.data?.version) {
                                    kv.encode("backstageVersion", bean.data?.version)
                                }
                            }
                            // "RefuseVersion" is filled only when empty, with the current
                            // backstageVersion. So the first newer version ever recorded makes the
                            // two equal and opens no dialog.
                            if (kv.decodeString("RefuseVersion", "").toString().isEmpty()) {
                                kv.encode("RefuseVersion", kv.decodeString("backstageVersion", "").toString())
                            }
                            // Example: the app is 1.0 and the server says 2.0, so both keys become
                            // "2.0" and no dialog opens. When the server later says 2.1,
                            // backstageVersion becomes "2.1", differs from "2.0", and the dialog
                            // opens.
                            if (kv.decodeString("RefuseVersion", "").toString() != kv.decodeString("backstageVersion", "").toString()
                            ) {
                                // The activity is passed twice, together with a fixed download
                                // address and the server's version and description.
                                UpdateDialog(
                                    requireActivity(),
                                    requireActivity(),
                                    "https://download.apphost.example/app.apk",
                                    bean.data?.version,
                                    bean.data?.description
                                ).show()
                            }
                        }
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("queryVersionError").e(e.toString())
                }
            })
    }

    /**
     * Second link of the loan chain after checkOrderNode returns "0". It fetches the user info and
     * moves on only when OCR is marked done.
     */
    private fun checkRealName() {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // The overlay shown here stays up through the next requests; each step hides it where the
        // chain stops.
        try {
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The same user-info endpoint as showGifCredit, read here for isOcr.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/selectUserInfo")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("queryUserInfoError").e(e.toString())
                }

                // A status other than 1 leaves the overlay shown and stops the chain.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    val bean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean::class.java)
                    if (bean.status == 1) {
                        // isOcr 1 passes the whole user object on, since later steps read baseSub,
                        // loanSub, isFaced, name, id and phone from it.
                        if (bean.data != null && bean.data!!.isOcr == 1) {
                            runFormProcess(this@LoanHomeFragment, bean.data!!)
                        } else {
                            try {
                                binding?.loadingLayout?.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Without OCR, the real-name screen opens with a "where" tag naming
                            // this page, and the chain stops.
                            startActivity(Intent(requireActivity(), RealNameAfterLoginAty::class.java).apply {
                                putExtra("where", "MyLoanHomePageFragment")
                            })
                        }
                    }
                }
            })
    }

    /**
     * Final step: creates the loan order and opens the assessment screen when the server accepts
     * it.
     */
    private fun checkNewLoanOrder() {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // Shown again here, because this step can be reached from the protocol dialog after the
        // overlay was hidden.
        try {
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The request has no body; the token alone identifies the user.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/newLoanOrder")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("loanOrderError").e(e.toString())
                }

                // The overlay is hidden first, so it is gone whether the order succeeds or not.
                override fun onResponse(response: String?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Logger.log(Log.ERROR, response)
                    val bean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    // Status 1 opens AssessmentAty; any other status shows the server's msg.
                    if (bean.status == 1) {
                        startActivity(Intent(requireActivity(), AssessmentAty::class.java))
                    } else {
                        ToastDialog(requireActivity()).apply {
                            show(bean.msg, R.mipmap.iv_error)
                            cancel()
                        }
                    }
                }
            })
    }

    /**
     * Handles the result of the runtime request started from LocationDialog. The fragment is held
     * weakly and only checked for null, while kv and localText come from the enclosing fragment.
     */
    private inner class LocationPermissionCallback(loanHomePageFragment: LoanHomeFragment) :
        OnPermissionCallback {

        /**
         * Set once in init; the !! in the callbacks depends on that.
         */
        private var mReference: WeakReference<LoanHomeFragment>? = null

        init {
            mReference = WeakReference(loanHomePageFragment)
        }

        /**
         * Granting sets the flag true and fills in the city.
         */
        override fun onGranted(permissionName: MutableList<String>, nextAll: Boolean) {
            val homePageFragment = mReference!!.get()
            if (homePageFragment != null) {
                kv.encode("Location", true)
                localText?.text =
                    ToolUtils.getCity(homePageFragment.requireActivity())
            }
            return
        }

        /**
         * When nextAll is false the flag stays true, so initView asks again next time. When it is
         * true, the flag goes false and the failure text is shown.
         */
        override fun onDenied(permissionName: MutableList<String>, nextAll: Boolean) {
            val homePageFragment = mReference!!.get()
            if (homePageFragment != null) {
                if (!nextAll) {
                    kv.encode("Location", true)
                } else {
                    kv.encode("Location", false)
                    localText?.text = "定位失败"
                }
            }
            return
        }

        /**
         * Read on each access, so it sees the binding as it is when the callback runs, or null.
         */
        private val localText: TextView? get() { return binding?.locationText }
    }

    /**
     * Handles the return from the system permission page opened by UniversalDialog, with the same
     * weak-reference pattern as LocationPermissionCallback.
     */
    private inner class LocationGrantListener : OnPermissionPageCallback {

        private var mReference: WeakReference<LoanHomeFragment>? = null

        /**
         * Takes a nullable fragment; a null one makes get() return null and both callbacks do
         * nothing.
         */
        constructor(mainMyFragment: LoanHomeFragment?) {
            mReference = WeakReference<LoanHomeFragment>(mainMyFragment)
        }

        /**
         * Returning with permission granted turns the flag on and shows the city.
         */
        override fun onGranted() {
            val homePageFragment = mReference!!.get()
            if (homePageFragment != null) {
                kv.encode("Location", true)
                localText?.text =
                    ToolUtils.getCity(homePageFragment.requireActivity())
            }
            return
        }

        /**
         * never is fixed at true, so a denial always sets the flag false and shows the failure
         * text.
         */
        override fun onDenied() { val never = true
            val homePageFragment = mReference!!.get()
            if (homePageFragment != null) {
                if (!never) {
                    kv.encode("Location", true)
                } else {
                    kv.encode("Location", false)
                    localText?.text = "定位失败"
                }
            }
            return
        }

        /**
         * Read on each access, like the one in LocationPermissionCallback.
         */
        private val localText: TextView? get() { return binding?.locationText }
    }

    /**
     * Looks up the "bankApp" switch. When it is on, the bank card node is checked; when it is off,
     * the chain goes to the live certification step.
     */
    private fun runBankApp(fragment: LoanHomeFragment, retainedCapitalBean: RetainedCapitalBean, userInfoBean: UserInfoBean) {
        if (retainedCapitalBean.components != null && retainedCapitalBean.components!!.size > 0) {
            for (i in retainedCapitalBean.components!!.indices) {
                val firstRow = retainedCapitalBean.components!![i]
                // Each component with this key triggers its own branch, so two "bankApp" entries
                // would start the next step twice.
                if (firstRow.componentKey == "bankApp") {
                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0 && firstRow.componentAttributes!![0] != null) {
                        // isOpen 1 means a bank card is required before going on.
                        if (firstRow.componentAttributes!![0].isOpen == 1) {
                            fragment.checkBankCard(retainedCapitalBean, userInfoBean)
                        } else {
                            fragment.runLiveCertification(fragment, retainedCapitalBean, userInfoBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the "liveCertification" switch. When it is on, face verification must be done
     * before the agreements; when it is off, it goes straight to loadProtocols.
     */
    private fun runLiveCertification(fragment: LoanHomeFragment, retainedCapitalBean: RetainedCapitalBean, userInfoBean: UserInfoBean) {
        if (retainedCapitalBean.components != null && retainedCapitalBean.components!!.size > 0) {
            for (i in retainedCapitalBean.components!!.indices) {
                val firstRow = retainedCapitalBean.components!![i]
                // The key comes from the companion constant, unlike the inline keys elsewhere.
                if (firstRow.componentKey == LIVE_CERTIFICATION) {
                    if (firstRow.componentAttributes != null && firstRow.componentAttributes!!.size > 0 && firstRow.componentAttributes!![0] != null) {
                        if (firstRow.componentAttributes!![0].isOpen == 1) {
                            // isFaced 1 means verification is already done. Any other value opens
                            // LivingBodyAty and the chain stops after the overlay is hidden.
                            if (userInfoBean.isFaced == 1) {
                                fragment.loadProtocols(retainedCapitalBean, userInfoBean)
                            } else {
                                try {
                                    binding?.loadingLayout?.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                startActivity(Intent(requireActivity(), LivingBodyAty::class.java))
                            }
                        } else {
                            // Switch off: the face check is skipped.
                            fragment.loadProtocols(retainedCapitalBean, userInfoBean)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server whether the bank card step is complete, and opens the card form when it is
     * not.
     */
    private fun checkBankCard(retainedCapitalBean: RetainedCapitalBean, userInfoBean: UserInfoBean) {
        if (!isAdded) {
            return
        }
        val activity = requireActivity()
        if (ToolUtils.isFragmentActivityDestroyed(activity)) {
            return
        }

        // type 1 is sent as plain JSON in "data"; the reply's data string carries the node state.
        OkHttpUtils.post().url("https://www.lender.example/v2/user/queryNode")
            .addHeader("Authorization", "Bearer " + kv.decodeString("TOKEN", ""))
            .addParams(
                "data", JSONObject().apply {
                    put("type", 1)
                }.toString()
            )
            .build()
            .execute(object : StringCallback() {

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("loanQueryNodeError").e(e.toString())
                }

                // The overlay stays up when the chain goes on, and is hidden before leaving for
                // the card form or showing an error.
                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)

                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        // "0" means no card yet: BankcardInfoAty opens with where 0 and the chain
                        // stops. Any other value goes on to live certification.
                        if (baseBean.data == "0") {
                            try {
                                binding?.loadingLayout?.visibility = View.GONE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            startActivity(Intent(requireActivity(), BankcardInfoAty::class.java).apply {
                                putExtra("where", 0)
                            })
                        } else {
                            runLiveCertification(this@LoanHomeFragment, retainedCapitalBean, userInfoBean)
                        }
                    } else {
                        try {
                            binding?.loadingLayout?.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ToastDialog(requireActivity()).apply {
                            show(baseBean.msg, R.mipmap.iv_error)
                            cancel()
                        }
                    }
                }
            })
    }

    /**
     * Each run* helper below forwards to the named method on the fragment it receives. Every
     * caller passes this, so the call runs on this same instance.
     */
    private fun runRealName(fragment: LoanHomeFragment) {
        fragment.checkRealName()
    }

    /**
     * Forwards to checkFormProcess with the user info from checkRealName.
     */
    private fun runFormProcess(fragment: LoanHomeFragment, userInfoBean: UserInfoBean) {
        fragment.checkFormProcess(userInfoBean)
    }

    private fun runNewLoanOrder(fragment: LoanHomeFragment) {
        fragment.checkNewLoanOrder()
    }

    /**
     * Forwards to showCreditCard; called when strikeIds is already set.
     */
    private fun runCreditCard(fragment: LoanHomeFragment, attributes: HomePageRenderBean.Attributes) {
        fragment.showCreditCard(attributes)
    }

    /**
     * Forwards to showGifCredit for the first "creditLineFk" attribute.
     */
    private fun runCreditGif(fragment: LoanHomeFragment, attributes: HomePageRenderBean.Attributes) {
        fragment.showGifCredit(attributes)
    }

    /**
     * Forwards to updateStrikeIds; its callbacks only log.
     */
    private fun runUpdateStrikeIds(fragment: LoanHomeFragment) {
        fragment.updateStrikeIds()
    }

    /**
     * Shows the credit card in place of the GIF and fills it from the "creditLineFk" attribute. It
     * runs either directly or when the GIF ends or fails.
     */
    private fun showCreditCard(attributes: HomePageRenderBean.Attributes) {
        binding?.gifImage?.visibility = View.GONE
        binding?.creditLineLayout?.visibility = View.VISIBLE

        binding?.amount1Text?.text = attributes.title
        // Passes "10000" and the attribute's creditLine as strings; a null creditLine becomes the
        // text "null".
        binding?.amount2Digital?.setNumberString("10000", attributes.creditLine.toString())
        binding?.amount2Digital?.setDuration(1500L)
        binding?.amount3Text?.text = attributes.buttonText
        // The card's button starts the loan chain at checkOrderNode, guarded by the shared
        // fast-click timer.
        binding?.amount3Text?.setOnClickListener {
            if (!isFastClick()) {
                checkOrderNode()
            }
        }
        // describe passes through toString, so null shows as "null"; the title and button text are
        // assigned as they are.
        binding?.amount4Text?.text = attributes.describe.toString()
    }

    /**
     * Holds the fragment and the attribute, so the card can be filled in after the GIF finishes.
     */
    private inner class GifReadyListener(private val mHomePageFragment: LoanHomeFragment?, private val mAttributes: HomePageRenderBean.Attributes) :
        RequestListener<GifDrawable> {

        /**
         * Returning false lets Glide still put the GIF into gifImage; the callback only adds the
         * single loop and the switch to the card.
         */
        override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            // Play the animation once, then show the credit line card.
            resource?.setLoopCount(1)
            resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    mHomePageFragment?.showCreditCard(mAttributes)
                }
            })
            return false
        }

        /**
         * Returning true marks the failure as handled, so the card is shown in place of the GIF.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
            if (mHomePageFragment != null) {
                mHomePageFragment.showCreditCard(this.mAttributes)
            }
            return true
        }
    }

    /**
     * Holds the component key used by runLiveCertification.
     */
    companion object {

        /**
         * Matched against componentKey in the retained-capital components.
         */
        private const val LIVE_CERTIFICATION = "liveCertification"

    }
}
