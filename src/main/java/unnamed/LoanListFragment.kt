/*
 * Shows two product lists, 大额贷 and 极速贷, each in its own RecyclerView, and reloads them on every
 * resume and on swipe-to-refresh. A refresh is a fixed chain of POST requests. loadModuleConfig
 * sends an encrypted module query, and only when the decrypted isRejectQuantity is 0 does it call
 * loadOfflineProducts. That call fills the large lists and then continues to loadOnlineProducts
 * for the fast lists. The large step records in hasMatchedProducts whether it produced anything,
 * and the fast step reads that flag to choose which containers or the empty view stay visible, so
 * the two requests must run in this order. Each list keeps a full copy and a first-four copy, and
 * item taps route by platformType to a detail screen or through openProductDetail.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tallelia.loan.MainActivity
import com.tallelia.loan.R
import com.tallelia.loan.activity.LoginAty
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.ProductDetailsBean
import com.tallelia.loan.bean.ProductsListBean
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

/**
 * Acts as the swipe-refresh listener and, through the overridden onClick, as the click handler for
 * the two more-toggle rows.
 */
class LoanListFragment : BaseBindingFragment<FragmentLoanListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initViews only when the fragment is attached; every later use of either adapter
     * assumes that already ran.
     */
    private lateinit var largeAdapter: LargeLoanAdapter
    private lateinit var fastAdapter: FastLoanAdapter
    /**
     * True only when the last large response had more than four items; it decides whether the
     * large toggle row is visible.
     */
    private var largeHasMore = false
    /**
     * Whether largeAdapter currently shows largeFullList (true) or largeCollapsedList (false);
     * forced back to false after every large reload.
     */
    private var largeExpanded = false
    /**
     * Same meaning as largeHasMore and largeExpanded, applied to the fast list.
     */
    private var fastHasMore = false
    private var fastExpanded = false
    /**
     * Spins rotateIcon from initViews until onDestroy cancels it.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Time of the most recent accepted or rejected item tap, shared by both adapters, so a tap in
     * one list also counts against a quick tap in the other.
     */
    private var lastClickTime: Long = 0
    /**
     * Set by loadOfflineProducts before it hands over to loadOnlineProducts; true keeps
     * matchedContainer visible, false lets emptyView show when the fast list is also empty.
     */
    private var hasMatchedProducts = true

    /**
     * Holds every large item, but is filled only when the response has more than four; with four
     * or fewer it stays empty and the toggle row is hidden, so it is never shown.
     */
    private val largeFullList = ArrayList<ProductsListBean.ProductsListModel>()
    private val fastFullList = ArrayList<ProductsListBean.ProductsListModel>()
    /**
     * First four items, or all of them when there are four or fewer; this is what each adapter
     * shows after a reload. The adapters keep a reference to these lists, so clear() on them also
     * empties what is on screen until setItems runs again.
     */
    private val largeCollapsedList = ArrayList<ProductsListBean.ProductsListModel>()
    private val fastCollapsedList = ArrayList<ProductsListBean.ProductsListModel>()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): FragmentLoanListBinding =
        FragmentLoanListBinding.inflate(inflater, parent, false)

    override fun initViews() {
        binding?.swipeRefresh?.setColorSchemeColors(
            Color.parseColor("#FFD000"),
            Color.parseColor("#3E3E3E"),
            Color.parseColor("#4180E9")
        )

        // Layout managers and adapters need the activity, so they are set up only while the
        // fragment is attached.
        if (isAdded) {
            binding?.largeRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            largeAdapter = LargeLoanAdapter(requireActivity())
            binding?.largeRecycler?.adapter = largeAdapter

            binding?.fastRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            fastAdapter = FastLoanAdapter(requireActivity())
            binding?.fastRecycler?.adapter = fastAdapter
        }

        // Rotates the icon to 360 degrees once per second, repeating without end and slowing at
        // the end of each turn; the reference is kept so onDestroy can stop it.
        rotateAnimator = ObjectAnimator.ofFloat(binding?.rotateIcon, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            start()
        }

        // The loading view starts visible and is hidden only by the request callbacks at the end
        // of the chain, on a failure, or on a non-1 module status.
        try {
            binding?.loadingView?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Records one stay event per list each time the views are set up.
        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "极速贷列表", 1, "极速贷", "e_o_loanlist", "e_stay", "", "", "", "")
        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "大额贷列表", 1, "大额贷", "e_o_loanlist", "e_stay", "", "", "", "")
    }

    override fun bindListeners() {
        // Both toggle rows send their taps to onClick below.
        binding?.swipeRefresh?.setOnRefreshListener(this)
        binding?.largeMoreLayout?.setOnClickListener(this)
        binding?.fastMoreLayout?.setOnClickListener(this)
    }

    /**
     * Reloading on every resume means returning from a detail or login screen refreshes both
     * lists.
     */
    override fun onResume() {
        super.onResume()
        loadModuleConfig()
    }

    /**
     * Runs the same chain as onResume; the refresh spinner is stopped only inside the request
     * callbacks.
     */
    override fun onRefresh() = loadModuleConfig()

    override fun onClick(v: View?) {
        when (v?.id) {
            // Toggles the large list between its collapsed and full views; with 6 items, collapsed
            // shows 4 and expanded shows all 6, while the label, arrow and a tracking event follow
            // the direction taken.
            R.id.ll_largeMore -> {
                try {
                    if (largeExpanded) {
                        largeExpanded = false
                        largeAdapter.setItems(largeCollapsedList)
                        binding?.largeMoreText?.text = "查看更多"
                        binding?.largeArrow?.setImageResource(R.mipmap.iv_triangle_down)
                        ToolUtils.reportEvent(
                            requireActivity(), mmkv, 1, "贷款列表页", "大额贷-收起", 2, "大额贷",
                            "e_o_loanlist", "e_plat", "", "", "", ""
                        )
                    } else {
                        largeExpanded = true
                        largeAdapter.setItems(largeFullList)
                        binding?.largeMoreText?.text = "收起"
                        binding?.largeArrow?.setImageResource(R.mipmap.iv_triangle_up)
                        ToolUtils.reportEvent(
                            requireActivity(), mmkv, 1, "贷款列表页", "大额贷-查看更多", 2, "大额贷",
                            "e_o_loanlist", "e_plat", "", "", "", ""
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Same toggle for the fast list, driven by fastExpanded and the two fast lists.
            R.id.ll_fastMore -> {
                try {
                    if (fastExpanded) {
                        fastExpanded = false
                        fastAdapter.setItems(fastCollapsedList)
                        binding?.fastMoreText?.text = "查看更多"
                        binding?.fastArrow?.setImageResource(R.mipmap.iv_triangle_down)
                        ToolUtils.reportEvent(
                            requireActivity(), mmkv, 1, "贷款列表页", "极速贷-收起", 2, "极速贷",
                            "e_o_loanlist", "e_plat", "", "", "", ""
                        )
                    } else {
                        fastExpanded = true
                        fastAdapter.setItems(fastFullList)
                        binding?.fastMoreText?.text = "收起"
                        binding?.fastArrow?.setImageResource(R.mipmap.iv_triangle_up)
                        ToolUtils.reportEvent(
                            requireActivity(), mmkv, 1, "贷款列表页", "极速贷-查看更多", 2, "极速贷",
                            "e_o_loanlist", "e_plat", "", "", "", ""
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the infinite animation so it does not keep running after the fragment is
        // destroyed.
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    // 800ms 内的再次点击视为重复点击
    private fun isRepeatClick(): Boolean {
        // Returns true when less than 800 ms passed since the previous tap. lastClickTime is
        // updated even on rejected taps. Taps at 1000, 1500 and 2200 ms are therefore all rejected
        // after the first, with gaps of 500 and 700 ms. A tap at 2400 after one at 1500 would
        // pass, with a gap of 900 ms.
        val now = System.currentTimeMillis()
        val isRepeat = (now - lastClickTime) < 800
        lastClickTime = now
        return isRepeat
    }

    // ==================== 模块配置与大额贷数据加载 ====================

    private fun loadModuleConfig() {
        // Entry point of the refresh chain; returns without any request when the fragment is
        // detached or ToolUtils.checkProxy reports true.
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return

        // Request body holds fixed client, source and moduleKey values, and the stored user and
        // channel ids, which default to an empty string. isRejectQuantity=0 is added only when the
        // stored WhetherToDistribute flag is true.
        val params = JSONObject().apply {
            put("client", "android")
            put("source", "1")
            put("userId", mmkv.decodeString("USER_ID", ""))
            put("channelId", mmkv.decodeString("USER_CHANNEL", ""))
            put("moduleKey", "homePage")
            if (mmkv.decodeBool("WhetherToDistribute", false)) {
                put("isRejectQuantity", 0)
            }
        }

        // Every backslash is removed from the JSON text, including the escapes org.json puts
        // before '/'. The text is then encrypted with the ENCRYPT_KEY-derived key and sent as the
        // single form field data.
        val json = CryptoUtils.encrypt(
            params.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))

        OkHttpUtils.post()
            .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
            .addParams("data", json)
            .build()
            .execute(object : StringCallback() {
                // A network failure only clears the loading indicators; no list request follows,
                // so both lists keep their earlier contents.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("whatProcessError").e(e.toString())
                    binding?.loadingView?.visibility = View.GONE
                    binding?.swipeRefresh?.isRefreshing = false
                }

                override fun onResponse(result: String?, id: Int) {
                    Logger.log(Log.DEBUG, result)
                    // The outer envelope is plain JSON; only its data field is encrypted.
                    val baseBean = GsonHolder.getGson().fromJson(result, BaseBean::class.java)
                    // Any status other than 1 ends the chain here after clearing the indicators.
                    if (baseBean.status != 1) {
                        binding?.loadingView?.visibility = View.GONE
                        binding?.swipeRefresh?.isRefreshing = false
                        return
                    }

                    // Decrypts with the key derived from DECRYPT_KEY, a different constant from
                    // the one used for the request.
                    val decrypted = CryptoUtils.decrypt(
                        baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                    Logger.log(Log.DEBUG, decrypted)

                    val homePageRenderBean = GsonHolder.getGson().fromJson(decrypted, HomePageRenderBean::class.java)
                    // Only an isRejectQuantity of 0 continues to the product lists; the loading
                    // view then stays visible until loadOnlineProducts answers.
                    if (homePageRenderBean.isRejectQuantity == 0) {
                        loadOfflineProducts()
                    } else {
                        // Any other value broadcasts BottomSecondButtonIsShow with ButtonIsShow=1.
                        // The host MainActivity is then moved to index 0 for both tab selection
                        // and fragment. If the host is not a MainActivity, nothing more happens.
                        if (isAdded) {
                            val intent = Intent("BottomSecondButtonIsShow")
                            intent.putExtra("ButtonIsShow", 1)
                            requireActivity().sendBroadcast(intent)
                        }
                        val mainActivity = activity as? MainActivity ?: return
                        mainActivity.updateTabSelection(0)
                        mainActivity.switchFragment(0)
                    }
                }
            })
    }

    /**
     * Fetches the matched list for the large adapter, then continues to loadOnlineProducts on
     * success, empty data, failure or any status except 11, 12 and 13.
     */
    fun loadOfflineProducts() {
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return

        // The body is plain JSON, unlike loadModuleConfig's. It holds fixed appType, matchType and
        // flagType values plus province, city and IP from the helpers. The stored TOKEN goes in a
        // Bearer Authorization header.
        val params = JSONObject().apply {
            put("appType", 2)
            put("matchType", 3)
            put("flagType", 0)
            put("province", ToolUtils.getProvince(requireActivity()))
            put("city", ToolUtils.getCity(requireActivity()))
            put("ip", NetworkUtils.getIpAddress(requireActivity()))
        }

        OkHttpUtils.post()
            .url("https://api.lender.example/v2/user/selectMatchList")
            .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
            .addParams("data", params.toString())
            .build()
            .execute(object : StringCallback() {
                // A failed request counts as no matches, so the fast step shows emptyView if it
                // also finds nothing.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("offlineProductsListError").e(e.toString())
                    hasMatchedProducts = false
                    loadOnlineProducts()
                }

                override fun onResponse(result: String?, id: Int) {
                    Logger.log(Log.DEBUG, result)
                    val model = GsonHolder.getGson().fromJson(result, ProductsListBean::class.java)

                    when (model.status) {
                        1 -> {
                            val data = model.data
                            // Null or empty data is treated as no matches: hasMatchedProducts
                            // becomes false and the large lists keep their previous contents.
                            if (data != null && data.isNotEmpty()) {
                                hasMatchedProducts = true
                                // Both large lists are cleared before refilling, so a reload never
                                // appends to old items.
                                largeFullList.clear()
                                largeCollapsedList.clear()

                                // 超过 4 条时默认只显示前 4 条
                                if (data.size > 4) {
                                    // With more than four items, for example 7, largeFullList gets
                                    // all 7 and largeCollapsedList gets indices 0 to 3.
                                    for (i in data.indices) largeFullList.add(data[i])
                                    largeCollapsedList.add(data[0])
                                    largeCollapsedList.add(data[1])
                                    largeCollapsedList.add(data[2])
                                    largeCollapsedList.add(data[3])
                                    largeHasMore = true
                                } else {
                                    // With one to four items only the collapsed list is filled,
                                    // and the toggle row is hidden below.
                                    for (i in data.indices) largeCollapsedList.add(data[i])
                                    largeHasMore = false
                                }

                                // Every successful reload starts collapsed, with the label and
                                // arrow reset, whatever state the user left the list in.
                                largeAdapter.setItems(largeCollapsedList)
                                largeExpanded = false
                                binding?.largeMoreText?.text = "查看更多"
                                binding?.largeArrow?.setImageResource(R.mipmap.iv_triangle_down)
                                binding?.largeMoreLayout?.visibility =
                                    if (largeHasMore) View.VISIBLE else View.GONE
                            } else {
                                hasMatchedProducts = false
                            }
                            // Runs only after hasMatchedProducts is settled, because
                            // loadOnlineProducts reads it to choose visibility.
                            loadOnlineProducts()
                        }
                        // These statuses clear the login via LoginHelper.logout and open LoginAty
                        // in a new task with the old task cleared. The chain stops here, so the
                        // fast list is not requested and the loading view is not hidden by this
                        // path.
                        11, 12, 13 -> {
                            if (isAdded) {
                                LoginHelper.logout(mmkv)
                                val intent = Intent(requireActivity(), LoginAty::class.java)
                                    .apply {
                                        putExtra("myFrom", "大额贷token认证失效")
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                startActivity(intent)
                            }
                        }
                        else -> {
                            // Every other status is treated like an empty match and still loads
                            // the fast list.
                            hasMatchedProducts = false
                            loadOnlineProducts()
                        }
                    }
                }
            })
    }

    // ==================== 极速贷数据加载 ====================

    fun loadOnlineProducts() {
        // Last step of the chain: fetches the fast list, stops the loading view and refresh
        // spinner, and picks which of matchedContainer, fastContainer and emptyView are visible.
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return

        // Same body and Bearer header as loadOfflineProducts; only the endpoint differs.
        val params = JSONObject().apply {
            put("appType", 2)
            put("matchType", 3)
            put("flagType", 0)
            put("province", ToolUtils.getProvince(requireActivity()))
            put("city", ToolUtils.getCity(requireActivity()))
            put("ip", NetworkUtils.getIpAddress(requireActivity()))
        }

        OkHttpUtils.post()
            .url("https://api.lender.example/v2/user/selectPlatformList")
            .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
            .addParams("data", params.toString())
            .build()
            .execute(object : StringCallback() {
                // Without fast data, the layout depends on the large step: with matches only
                // matchedContainer shows, otherwise only emptyView. The try blocks keep an
                // exception in a view update from skipping the log line after it.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingView?.visibility = View.GONE
                        binding?.swipeRefresh?.isRefreshing = false
                        if (hasMatchedProducts) {
                            binding?.matchedContainer?.visibility = View.VISIBLE
                            binding?.fastContainer?.visibility = View.GONE
                            binding?.emptyView?.visibility = View.GONE
                        } else {
                            binding?.matchedContainer?.visibility = View.GONE
                            binding?.fastContainer?.visibility = View.GONE
                            binding?.emptyView?.visibility = View.VISIBLE
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.tag("onlineProductsListError").e(e.toString())
                }

                override fun onResponse(result: String?, id: Int) {
                    try {
                        // Indicators are cleared before the status is checked, so they stop on
                        // every status, including the logout path.
                        binding?.loadingView?.visibility = View.GONE
                        binding?.swipeRefresh?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(Log.DEBUG, result)

                    val model = GsonHolder.getGson().fromJson(result, ProductsListBean::class.java)

                    when (model.status) {
                        1 -> {
                            val data = model.data
                            // Fast data shows fastContainer. Empty data or any status other than 1
                            // and 11 to 13 fall back to the same layout rule as onError.
                            if (data != null && data.isNotEmpty()) {
                                try {
                                    // matchedContainer follows the large step, so a failed or
                                    // empty large request leaves only the fast list on screen.
                                    binding?.matchedContainer?.visibility = if (hasMatchedProducts) View.VISIBLE else View.GONE
                                    binding?.fastContainer?.visibility = View.VISIBLE
                                    binding?.emptyView?.visibility = View.GONE

                                    // Refill follows the large-list rule: the full copy only above
                                    // four items, the collapsed copy always, and the toggle row
                                    // only when fastHasMore is true.
                                    fastFullList.clear()
                                    fastCollapsedList.clear()

                                    // 超过 4 条时默认只显示前 4 条
                                    if (data.size > 4) {
                                        for (i in data.indices) fastFullList.add(data[i])
                                        fastCollapsedList.add(data[0])
                                        fastCollapsedList.add(data[1])
                                        fastCollapsedList.add(data[2])
                                        fastCollapsedList.add(data[3])
                                        fastHasMore = true
                                    } else {
                                        for (i in data.indices) fastCollapsedList.add(data[i])
                                        fastHasMore = false
                                    }

                                    fastAdapter.setItems(fastCollapsedList)
                                    fastExpanded = false
                                    binding?.fastMoreText?.text = "查看更多"
                                    binding?.fastArrow?.setImageResource(R.mipmap.iv_triangle_down)
                                    binding?.fastMoreLayout?.visibility =
                                        if (fastHasMore) View.VISIBLE else View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    if (hasMatchedProducts) {
                                        binding?.matchedContainer?.visibility = View.VISIBLE
                                        binding?.fastContainer?.visibility = View.GONE
                                        binding?.emptyView?.visibility = View.GONE
                                    } else {
                                        binding?.matchedContainer?.visibility = View.GONE
                                        binding?.fastContainer?.visibility = View.GONE
                                        binding?.emptyView?.visibility = View.VISIBLE
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Same logout redirect as in loadOfflineProducts, with its own myFrom
                        // text.
                        11, 12, 13 -> {
                            if (isAdded) {
                                LoginHelper.logout(mmkv)
                                val intent = Intent(requireActivity(), LoginAty::class.java)
                                    .apply {
                                        putExtra("myFrom", "贷款列表页token认证失效")
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                startActivity(intent)
                            }
                        }
                        else -> {
                            try {
                                if (hasMatchedProducts) {
                                    binding?.matchedContainer?.visibility = View.VISIBLE
                                    binding?.fastContainer?.visibility = View.GONE
                                    binding?.emptyView?.visibility = View.GONE
                                } else {
                                    binding?.matchedContainer?.visibility = View.GONE
                                    binding?.fastContainer?.visibility = View.GONE
                                    binding?.emptyView?.visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Used for platformType 5: looks the product up by id and chooses the detail screen from the
     * response, passing productId, flag 7 and channelName as where.
     */
    private fun openProductDetail(productId: String, channelName: String) {
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return
        // Shares the list chain's loading view; both callbacks hide it again.
        binding?.loadingView?.visibility = View.VISIBLE

        val json = JSONObject().apply { put("id", productId) }

        OkHttpUtils.post()
            .url("https://api.lender.example/v2/user/selectPlatformById")
            .addHeader("Authorization", "Bearer " + mmkv.decodeString("TOKEN", ""))
            .addParams("data", json.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("productDetailsError").e(e.toString())
                    binding?.loadingView?.visibility = View.GONE
                }

                override fun onResponse(result: String?, id: Int) {
                    Logger.log(Log.DEBUG, result)
                    binding?.loadingView?.visibility = View.GONE
                    // Checked after hiding the loading view, because every branch below needs the
                    // activity.
                    if (!isAdded) return

                    val model = GsonHolder.getGson().fromJson(result, ProductDetailsBean::class.java)

                    when (model.status) {
                        1 -> {
                            val data = model.data
                            // When data or nPlatViewCfgBO is null, nothing opens for this tap.
                            if (data?.nPlatViewCfgBO != null) {
                                val intent = Intent().apply {
                                    putExtra("productId", productId)
                                    putExtra("flag", 7)
                                    putExtra("where", channelName)
                                }
                                // interactionType 2 opens PreSieveWholeProcessDetailsAty; any
                                // other value, including null, opens OfflineDetailsAty.
                                if (data.nPlatViewCfgBO?.interactionType == 2) {
                                    intent.setClass(requireActivity(), PreSieveWholeProcessDetailsAty::class.java)
                                } else {
                                    intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                }
                                startActivity(intent)
                            }
                        }
                        // Same logout and login redirect as the list requests.
                        11, 12, 13 -> {
                            LoginHelper.logout(mmkv)
                            val intent = Intent(requireActivity(), LoginAty::class.java)
                                .apply {
                                    putExtra("myFrom", "线下产品详情页token认证失效")
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            startActivity(intent)
                        }
                        else -> {
                            // Any other status passes the server's msg to a ToastDialog with the
                            // error icon.
                            val errorToast = ToastDialog(requireActivity())
                            errorToast.show(model.msg, R.mipmap.iv_error)
                            errorToast.cancel()
                        }
                    }
                }
            })
    }

    // ==================== 极速贷适配器 ====================

    inner class FastLoanAdapter(private val context: Context) :
        RecyclerView.Adapter<FastLoanAdapter.FastLoanViewHolder>() {

        /**
         * Holds whichever list setItems was given, one of the fragment's fast lists, by reference.
         */
        private var items = ArrayList<ProductsListBean.ProductsListModel>()

        /**
         * Swaps the list wholesale and redraws every row; callers pass either fastCollapsedList or
         * fastFullList.
         */
        fun setItems(newItems: ArrayList<ProductsListBean.ProductsListModel>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastLoanViewHolder {
            val binding = ItemFastLoanBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return FastLoanViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FastLoanViewHolder, position: Int) {
            val record = items[position]

            // The Glide load is skipped when the fragment is detached or its activity is
            // destroyed. The logo URL is ApiConfig.baseUrl plus the logo path, with a placeholder
            // on error and 5 dp rounded corners.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide
                    .with(context)
                    .load(ApiConfig.baseUrl + record.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(
                        ToolUtils.dpToPxInt(requireActivity(), 5)
                    )))
                    .into(holder.logoView)
            }

            holder.nameView.text = record.name

            // isRisk 1 shows a line naming the product as its provider; any other value hides it,
            // which also resets a recycled row.
            if (record.isRisk == 1) {
                holder.offerView.visibility = View.VISIBLE
                holder.offerView.text = "该产品由" + record.name + "提供"
            } else {
                holder.offerView.visibility = View.GONE
            }

            // Amount range is min-max followed by 万; quotaMin 1 and quotaMax 20 give 1-20万.
            holder.quotaView.text = "${record.quotaMin}-${record.quotaMax}万"
            holder.rateView.text = "年化利率：${record.yearRateLow}%-${record.yearRateHigh}%"

            // monthIds is a comma-separated list of terms. One entry is shown as it is: 12 gives
            // 可分12期. Several are parsed to Int and sorted, so their order does not matter: 24,6,12
            // gives 可分6-24期. Null or empty shows 12.
            if (!record.monthIds.isNullOrEmpty()) {
                val parts = record.monthIds.split(",")
                if (parts.size == 1) {
                    holder.timeView.text = "可分${parts[0]}期"
                } else {
                    val nums = ArrayList<Int>()
                    for (s in parts) {
                        nums.add(s.toInt())
                    }
                    nums.sort()
                    holder.timeView.text = "可分${nums[0]}-${nums[nums.size - 1]}期"
                }
            } else {
                holder.timeView.text = "可分12期"
            }

            // Row and apply button share one handler; position is the one captured at bind time
            // and is used only in the event label and product_no.
            holder.itemLayout.setOnClickListener { onFastItemClick(position, record) }
            holder.applyView.setOnClickListener { onFastItemClick(position, record) }
        }

        /**
         * Drops taps within 800 ms of the previous one, then sends a tracking event with the
         * 1-based position and product id. It routes by platformType: 1 and 2 to
         * OfflineDetailsAty, 3, 8 and 11 to OnlineDetailsAty, 5 through openProductDetail, and 4
         * and 9 to ApiDetailsAty. Any other type only records the event.
         */
        private fun onFastItemClick(position: Int, record: ProductsListBean.ProductsListModel) {
            if (isRepeatClick()) return

            ToolUtils.reportEvent(
                context, mmkv, 1, "贷款列表页", "极速贷-产品${position + 1}", 2, "极速贷",
                "e_o_loanlist", "e_plat", "plat_name", record.id, "product_no", (position + 1).toString()
            )

            if (isAdded) {
                when (record.platformType) {
                    1, 2 -> {
                        startActivity(Intent(requireActivity(), OfflineDetailsAty::class.java)
                            .apply {
                                putExtra("productId", record.id)
                                putExtra("flag", 7)
                                putExtra("where", "极速贷")
                            })
                    }
                    3, 8, 11 -> {
                        startActivity(Intent(requireActivity(), OnlineDetailsAty::class.java)
                            .apply {
                                putExtra("productId", record.id)
                                putExtra("flag", 7)
                                putExtra("where", "极速贷")
                            })
                    }
                    5 -> {
                        openProductDetail(record.id, "极速贷")
                    }
                    // ApiDetailsAty receives the channel name as myFrom, while the other detail
                    // screens get it as where.
                    4, 9 -> {
                        startActivity(Intent(requireActivity(), ApiDetailsAty::class.java)
                            .apply {
                                putExtra("productId", record.id)
                                putExtra("flag", 7)
                                putExtra("myFrom", "极速贷")
                            })
                    }
                }
            }
        }

        /**
         * Caches the row's views from the item binding once per holder, so binding a row only sets
         * values.
         */
        inner class FastLoanViewHolder(binding: ItemFastLoanBinding) :
            RecyclerView.ViewHolder(binding.root) {

            val itemLayout: RelativeLayout = binding.all
            val logoView: ImageView = binding.logo
            val nameView: TextView = binding.name
            val offerView: TextView = binding.offer
            val quotaView: TextView = binding.onlineQuota
            val rateView: TextView = binding.onlineRate
            val timeView: TextView = binding.onlineTime
            val applyView: TextView = binding.apply
        }
    }

    // ==================== 大额贷适配器 ====================

    inner class LargeLoanAdapter(private val context: Context) :
        RecyclerView.Adapter<LargeLoanAdapter.LargeLoanViewHolder>() {

        /**
         * Same structure as FastLoanAdapter, fed with largeCollapsedList or largeFullList.
         */
        private var items = ArrayList<ProductsListBean.ProductsListModel>()

        fun setItems(newItems: ArrayList<ProductsListBean.ProductsListModel>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeLoanViewHolder {
            val binding = ItemLargeLoanBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return LargeLoanViewHolder(binding)
        }

        /**
         * Differs from the fast binder in three ways: the Glide guard checks only whether the
         * activity is destroyed, the logo corners are 3 dp, and the term and rate labels use other
         * wording.
         */
        override fun onBindViewHolder(holder: LargeLoanViewHolder, position: Int) {
            val record = items[position]

            if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.baseUrl + record.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(
                        ToolUtils.dpToPxInt(requireActivity(), 3)
                    )))
                    .into(holder.logoView)
            }

            holder.nameView.text = record.name

            if (record.isRisk == 1) {
                holder.offerView.visibility = View.VISIBLE
                holder.offerView.text = "该产品由" + record.name + "提供"
            } else {
                holder.offerView.visibility = View.GONE
            }

            holder.quotaView.text = "${record.quotaMin}-${record.quotaMax}万"

            // Same term parsing as the fast list: 3,12,6 gives 借款周期3 - 12月, a single value keeps a
            // space after 借款周期, and null or empty shows 12 months.
            if (!record.monthIds.isNullOrEmpty()) {
                val parts = record.monthIds.split(",")
                if (parts.isNotEmpty()) {
                    if (parts.size == 1) {
                        holder.timeView.text = "借款周期 ${parts[0]}月"
                    } else {
                        val nums = ArrayList<Int>()
                        for (s in parts) {
                            nums.add(s.toInt())
                        }
                        nums.sort()
                        holder.timeView.text = "借款周期${nums[0]} - ${nums[nums.size - 1]}月"
                    }
                }
            } else {
                holder.timeView.text = "借款周期 12月"
            }

            holder.rateView.text = "年化利率${record.yearRateLow}%-${record.yearRateHigh}%"

            // Row and apply button call one handler, with the bind-time position, as in the fast
            // adapter.
            holder.itemLayout.setOnClickListener { onLargeItemClick(position, record) }
            holder.applyView.setOnClickListener { onLargeItemClick(position, record) }
        }

        /**
         * Same tap filter, event and platformType routing as onFastItemClick, labelled 大额贷; the
         * shared lastClickTime lets a tap in either list block the other for 800 ms.
         */
        private fun onLargeItemClick(position: Int, record: ProductsListBean.ProductsListModel) {
            if (isRepeatClick()) return

            ToolUtils.reportEvent(
                context, mmkv, 1, "贷款列表页", "大额贷-产品${position + 1}", 2, "大额贷",
                "e_o_loanlist", "e_plat", "plat_name", record.id, "product_no", (position + 1).toString()
            )

            if (isAdded) {
                when (record.platformType) {
                    1, 2 -> {
                        startActivity(Intent(requireActivity(), OfflineDetailsAty::class.java)
                            .apply {
                                putExtra("productId", record.id)
                                putExtra("flag", 7)
                                putExtra("where", "大额贷")
                            })
                    }
                    3, 8, 11 -> {
                        startActivity(Intent(requireActivity(), OnlineDetailsAty::class.java)
                            .apply {
                                putExtra("productId", record.id)
                                putExtra("flag", 7)
                                putExtra("where", "大额贷")
                            })
                    }
                    5 -> {
                        openProductDetail(record.id, "大额贷")
                    }
                    4, 9 -> {
                        startActivity(Intent(requireActivity(), ApiDetailsAty::class.java)
                            .apply {
                                putExtra("productId", record.id)
                                putExtra("flag", 7)
                                putExtra("myFrom", "大额贷")
                            })
                    }
                }
            }
        }

        /**
         * Unlike the fast holder, the row root is a LinearLayout and the amount, term and rate
         * views come from the offline-prefixed ids.
         */
        inner class LargeLoanViewHolder(binding: ItemLargeLoanBinding) :
            RecyclerView.ViewHolder(binding.root) {

            val logoView: ImageView = binding.logo
            val nameView: TextView = binding.name
            val applyView: TextView = binding.apply
            val offerView: TextView = binding.offer
            val quotaView: TextView = binding.offlineQuota
            val timeView: TextView = binding.offlineTime
            val rateView: TextView = binding.offlineRate
            val itemLayout: LinearLayout = binding.all
        }
    }
}
