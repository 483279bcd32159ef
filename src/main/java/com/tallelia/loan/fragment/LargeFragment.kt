/*
 * Shows a large-loan page with one product in a header card and the other products in a
 * RecyclerView. Each onResume and each pull-to-refresh calls loadHomeConfig, which posts an
 * encrypted config request. loadProductList runs next only when the decrypted config has
 * isRejectQuantity 0. Any other value broadcasts that the second bottom button should show and
 * asks MainActivity to switch to page and tab 0. loadProductList puts element 0 in the header
 * card, removes it, and passes the rest to LargeAdapter. The header card, its borrow button and
 * every row share one isFastClick timestamp.
 */
package com.tallelia.loan.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.animation.ObjectAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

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
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.ProductsListBean
import com.tallelia.loan.databinding.FragLargeBinding
import com.tallelia.loan.databinding.ItemOfflineProductsBinding

import org.json.JSONObject

import unnamed.ToolUtils
import unnamed.CryptoUtils
import unnamed.NetworkUtils
import unnamed.GsonHolder
import unnamed.HttpCall
import unnamed.HttpClient
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.ResponseCallback

/**
 * 大额贷Fragment：展示首个产品与其余产品列表。
 */
class LargeFragment : BaseFragment<FragLargeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Lazily created shared instance: the first get() constructs the fragment, and every later
     * call returns that same object, so its fields and adapter persist while it lives.
     */
    companion object {
        private var instance: LargeFragment? = null
        /**
         * The null check and the assignment are not synchronized, so this assumes callers on one
         * thread, such as the main thread.
         */
        fun get(): LargeFragment {
            if (instance == null) {
                instance = LargeFragment()
            }
            return instance!!
        }
    }

    /**
     * Assigned only inside initView when the fragment is added, and later read by loadProductList;
     * lateinit throws if it is read before that assignment ran.
     */
    private lateinit var adapter: LargeAdapter
    /**
     * Epoch milliseconds of the most recent click attempt, shared by the header card, the borrow
     * button and every adapter row, so a click on any of them throttles all of them.
     */
    private var lastClickTime = 0L
    /**
     * Kept so onDestroy can cancel the endless rotation started in initView.
     */
    private var animator: ObjectAnimator? = null

    /**
     * 创建页面Binding。
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FragLargeBinding {
        // attachToParent is false so the base class can decide where the inflated root is
        // attached.
        return FragLargeBinding.inflate(inflater, parent, false)
    }

    /**
     * 初始化刷新样式、列表适配器与加载动画，并上报页面曝光。
     */
    override fun initView() {
        // 刷新控件样式
        binding?.refreshLayout?.setColorSchemeColors(
            Color.parseColor("#FFD000"),
            Color.parseColor("#3E3E3E"),
            Color.parseColor("#4180E9")
        )
        // requireActivity throws when the fragment is detached, so the layout manager and adapter
        // are created only while it is added.
        if (isAdded) {
            binding?.largeRecycler?.layoutManager = LinearLayoutManager(requireActivity())
            adapter = LargeAdapter(requireActivity())
            binding?.largeRecycler?.adapter = adapter
        }
        // 加载图标旋转动画
        val objectAnimator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f)
        // The rotation runs from the current angle to 360 degrees over 1000 ms and repeats
        // forever, with the decelerate curve slowing each turn toward its end.
        animator = objectAnimator
        objectAnimator.duration = 1000
        objectAnimator.repeatCount = ObjectAnimator.INFINITE
        objectAnimator.interpolator = DecelerateInterpolator()
        objectAnimator.start()
        // The loading layout is shown here and hidden only by the request callbacks, on error, on
        // a non-1 config status or on any product-list response.
        try {
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 曝光埋点
        ToolUtils.reportEvent(
            requireActivity(), kvStore, 1,
            "贷款列表页", "大额贷列表", 1, "大额贷",
            "e_o_loanlist", "e_stay", "", "", "", ""
        )
    }

    /**
     * 注册下拉刷新事件监听器。
     */
    override fun initData() {
        // The listener is this fragment itself, so a pull gesture reaches onRefresh.
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    override fun onClick(view: View?) {}

    /**
     * 下拉刷新触发时重新拉取配置和列表。
     */
    override fun onRefresh() {
        // A refresh goes through the config check first, so the product list reloads only if the
        // config still allows it.
        loadHomeConfig()
    }

    /**
     * 简单的防抖判定，避免短时间内重复点击。
     */
    private fun isFastClick(): Boolean {
        // Returns true when fewer than 800 ms passed since the previous attempt. For example,
        // clicks at 1000 and 1500 give 500 < 800, so the second is blocked. lastClickTime is
        // updated even for a blocked click, so tapping every 500 ms keeps blocking.
        val currentTime = System.currentTimeMillis()
        val flag = currentTime - lastClickTime < 800
        lastClickTime = currentTime
        return flag
    }

    /**
     * Cancelling stops the infinite animation after the fragment is gone; nulling the field lets a
     * later initView assign a fresh animator.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        animator = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, not only on the first show, so the config gate
        // and list are re-evaluated each time.
        loadHomeConfig()
    }

    /**
     * 拉取首页配置信息，由此决定是否展示大额贷列表。
     */
    private fun loadHomeConfig() {
        // Both requests return early when the fragment is detached or ToolUtils.shouldSkipRequest
        // says to skip, and in that case no callback changes the UI.
        if (!isAdded) return
        // When ToolUtils.checkProxy returns true, no request is sent and the loading layout and
        // refresh spinner keep their current state.
        if (ToolUtils.checkProxy(requireActivity())) return

        // Builds the request body from stored user and channel ids, with an empty string when
        // either key is absent; moduleKey selects the home page config.
        val json = JSONObject()
        json.put("client", "android")
        json.put("source", "1")
        json.put("userId", kvStore.decodeString("USER_ID", ""))
        json.put("channelId", kvStore.decodeString("USER_CHANNEL", ""))
        json.put("moduleKey", "homePage")
        // isRejectQuantity is sent as 0 only when the stored WhetherToDistribute flag is true;
        // otherwise the field is omitted.
        if (kvStore.decodeBool("WhetherToDistribute", false)) {
            json.put("isRejectQuantity", 0)
        }
        val jsonString = json.toString()
        // JSONObject.toString writes each slash as a backslash followed by a slash, and removing
        // every backslash turns those back into plain slashes. It also strips any other escaping
        // backslash from the text before encryption.
        var plainText = jsonString.replace("\\", "")
        // Outgoing data is encrypted with the key derived from ENCRYPT_KEY, while responses are
        // decrypted with the key from DECRYPT_KEY.
        val key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)
        val encrypted = CryptoUtils.encrypt(plainText, key)
        // The whole encrypted body travels as the single form parameter named data.
        HttpClient.request().url("https://www.termloan.example/v2/user/engine/selectModuleConfig")
            .addParam("data", encrypted)
            .build().execute(object : ResponseCallback {
                // Logs the error and hides the loading layout and the refresh indicator.
                override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                    binding?.loadingLayout?.visibility = View.GONE
                    binding?.refreshLayout?.isRefreshing = false
                    Logger.tag("whatProcessError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.ERROR, response)
                    // The outer response is plain JSON; only its data field is encrypted and needs
                    // decrypting before it can be parsed as HomePageRenderBean.
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    // Any status other than 1 only hides the loading layout and refresh spinner.
                    if (baseBean.getStatus() == 1) {
                        val data = baseBean.getData()
                        val decryptResult = CryptoUtils.decrypt(data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.ERROR, decryptResult)
                        val homeRenderBean = GsonHolder.getGson()
                            .fromJson(decryptResult, HomePageRenderBean::class.java)
                        // 0 means the list may be shown; any other value hands control back to the
                        // host activity's first page instead of loading products.
                        val rejectQuantity = homeRenderBean.isRejectQuantity()
                        if (rejectQuantity == 0) {
                            loadProductList()
                        } else {
                            // 通知显示底部第二个按钮
                            if (isAdded) {
                                // Broadcast action BottomSecondButtonIsShow with extra
                                // ButtonIsShow=1; any receiver registered for that action decides
                                // what to do with it.
                                val intent = Intent("BottomSecondButtonIsShow")
                                intent.putExtra("ButtonIsShow", 1)
                                requireActivity().sendBroadcast(intent)
                            }
                            // The page switch runs only when the host is a MainActivity.
                            val mainActivity = activity as? MainActivity
                            mainActivity?.switchPage(0)
                            mainActivity?.switchTab(0)
                        }
                    } else {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }
            })
    }

    /**
     * 拉取产品列表，渲染首个产品与其余列表。
     */
    private fun loadProductList() {
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return

        // This body is sent as plain JSON, without the encryption used for the config request, and
        // the user is identified by the bearer token header.
        val json = JSONObject()
        json.put("appType", 2)
        json.put("matchType", 3)
        json.put("flagType", 0)
        json.put("province", ToolUtils.getProvince(requireActivity()))
        json.put("city", ToolUtils.getCity(requireActivity()))
        json.put("ip", NetworkUtils.getIpAddress(requireActivity()))
        // A missing TOKEN produces the header value "Bearer " with nothing after it.
        HttpClient.request().url("https://www.termloan.example/v2/user/selectMatchList")
            .addHeader("Authorization", "Bearer ".plus(kvStore.decodeString("TOKEN", "")))
            .addParam("data", json.toString())
            .build().execute(object : ResponseCallback {
                override fun onError(call: HttpCall?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.tag("offlineProductsListError").e(e.toString())
                }

                override fun onResponse(response: String?, id: Int) {
                    // Every response, whatever its status, first hides the loading layout and
                    // stops the refresh spinner.
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(Log.ERROR, response)
                    val productsBean = GsonHolder.getGson().fromJson(response, ProductsListBean::class.java)
                    // 1 means success, 11 to 13 mean the token is invalid, and any other status
                    // shows the empty text.
                    when (productsBean.getStatus()) {
                        1 -> {
                            // 获取产品列表成功
                            val list = productsBean.getData()
                            // A successful but empty or null list falls to the else branch and
                            // shows the empty text.
                            if (list != null && list.size > 0) {
                                try {
                                    binding?.allLayout?.visibility = View.VISIBLE
                                    binding?.emptyText?.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Element 0 fills the header card, and its values are captured
                                // here for the two click listeners below.
                                val productsListModel = list[0]
                                val productId = productsListModel.getId()
                                // The product's logo path is appended directly to a fixed host, so
                                // getLogo is expected to begin with a slash.
                                val logoImage = "https://www.termloan.example" + productsListModel.getLogo()
                                val productName = productsListModel.getName()
                                // Shows the amount range, for example min 1 and max 5 give "1-5万".
                                val rateString = productsListModel.getQuotaMin().toString() + "-" +
                                        productsListModel.getQuotaMax() + "万"
                                val termString = productsListModel.getMonthIds()
                                // For example low 3.6 and high 24 give "年化利率3.6%-24%".
                                val lowRateString =
                                    "年化利率" + productsListModel.getYearRateLow() + "%-" + productsListModel.getYearRateHigh() + "%"
                                val platformType = productsListModel.getPlatformType()
                                // Glide needs a live host, so the logo loads only while the
                                // fragment is added and its activity is not destroyed; otherwise
                                // the old image stays.
                                if (isAdded) {
                                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                        binding?.logoImage?.let {
                                            Glide.with(this@LargeFragment)
                                                .load(logoImage)
                                                .error(R.drawable.iv_placeholder)
                                                .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                                                .into(it)
                                        }
                                    }
                                }
                                binding?.nameText?.text = productName
                                binding?.amountText?.text = rateString
                                // A null or empty month list shows the default 12-month term.
                                if (termString.isNullOrEmpty()) {
                                    binding?.termText?.text = "借款周期12月"
                                } else {
                                    // For example "6" gives "借款周期6月", and "12,3,6" sorts to
                                    // [3,6,12] and gives "借款周期3 - 12月". With more than one entry,
                                    // each entry must parse as an Int, otherwise toInt throws.
                                    val split = termString.split(",")
                                    binding?.termText?.text = if (split.size == 1) {
                                        "借款周期" + split[0] + "月"
                                    } else {
                                        val listPeriod: MutableList<Int> = ArrayList()
                                        for (i in 0 until split.size) {
                                            listPeriod.add(split[i].toInt())
                                        }
                                        val sortAsc = listPeriod.sorted()
                                        "借款周期" + sortAsc.first() + " - " + sortAsc.last() + "月"
                                    }
                                }
                                binding?.rateText?.text = lowRateString
                                // Each response replaces the listener, so a click always uses the
                                // productId and platformType from the latest response.
                                binding?.firstRelativeLayout?.setOnClickListener {
                                    // The click is reported as an event before navigation; both
                                    // are skipped when it comes within 800 ms of the previous one.
                                    if (isFastClick()) return@setOnClickListener
                                    ToolUtils.reportEvent(requireActivity(), kvStore, 1, "贷款列表页", "大额贷列表", 2, "大额贷", "e_o_loanlist", "e_plat", "plat_name", productId, "", "")
                                    if (isAdded) {
                                        // Every destination receives productId and flag 7. The
                                        // offline and online pages also get "where" and the API
                                        // page "myFrom", both set to the same label.
                                        val intent = Intent()
                                        intent.putExtra("productId", productId)
                                        intent.putExtra("flag", 7)
                                        // Types 1, 2 and 5 open the offline page, types 3 and 8
                                        // the online page, and types 4 and 9 the API page. Any
                                        // other type sets no target class and starts nothing.
                                        when (platformType) {
                                            1, 2 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            3 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            4 -> {
                                                intent.putExtra("myFrom", "大额贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                            5 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            8 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            9 -> {
                                                intent.putExtra("myFrom", "大额贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                        }
                                        if (intent.component != null) startActivity(intent)
                                    }
                                }
                                // Reports the same event as the header card and routes by the same
                                // platformType mapping.
                                binding?.borrowText?.setOnClickListener {
                                    if (isFastClick()) return@setOnClickListener
                                    ToolUtils.reportEvent(requireActivity(), kvStore, 1, "贷款列表页", "大额贷列表", 2, "大额贷", "e_o_loanlist", "e_plat", "plat_name", productId, "", "")
                                    if (isAdded) {
                                        val intent = Intent()
                                        intent.putExtra("productId", productId)
                                        intent.putExtra("flag", 7)
                                        when (platformType) {
                                            1, 2 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            3 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            4 -> {
                                                intent.putExtra("myFrom", "大额贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                            5 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            8 -> {
                                                intent.putExtra("where", "大额贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            9 -> {
                                                intent.putExtra("myFrom", "大额贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                        }
                                        startActivity(intent)
                                    }
                                }
                                // 其余产品交给列表展示（去掉首个产品）
                                list.removeAt(0)
                                // The adapter stores this same list object, which no longer holds
                                // the header product, rather than a copy.
                                adapter.setItems(list)
                            } else {
                                try {
                                    binding?.allLayout?.visibility = View.GONE
                                    binding?.emptyText?.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Each of 11, 12 and 13 clears the stored login state before opening the
                        // login screen.
                        11, 12, 13 -> {
                            // Token失效，清除登录状态并跳转登录页
                            if (isAdded) {
                                LoginHelper.logout(kvStore)
                                val intent = Intent(requireActivity(), LoginAty::class.java)
                                intent.putExtra("myFrom", "大额贷token认证失效")
                                // CLEAR_TASK together with NEW_TASK finishes every activity in the
                                // current task, so the login screen becomes the only one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                            }
                        }
                        else -> {
                            // An unrecognized status hides the header card and list area and shows
                            // the empty text in their place.
                            try {
                                binding?.allLayout?.visibility = View.GONE
                                binding?.emptyText?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 大额贷更多产品列表适配器。
     */
    private inner class LargeAdapter(private val context: Context) : RecyclerView.Adapter<LargeAdapter.Holder>() {
        /**
         * Starts empty, so the list shows no rows until the first successful product response
         * calls setItems.
         */
        private var items: ArrayList<ProductsListBean.ProductsListModel> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemOfflineProductsBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        override fun getItemCount() = items.size

        /**
         * Replaces the reference and redraws every row; later changes to the caller's list show up
         * here without another call.
         */
        fun setItems(list: ArrayList<ProductsListBean.ProductsListModel>) {
            items = list
            notifyDataSetChanged()
        }

        /**
         * requireActivity throws if a row is bound while the fragment is detached.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = items[position]
            if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load("https://www.termloan.example" + model.getLogo())
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                    .into(holder.logo)
            }
            holder.name.text = model.getName()
            // Quota and rate use the same formats as the header card, for example "1-5万".
            holder.quota.text = model.getQuotaMin().toString() + "-" + model.getQuotaMax() + "万"
            val termString = model.getMonthIds()
            // The default text differs from the header card by a space after 借款周期.
            if (termString.isNullOrEmpty()) {
                holder.time.text = "借款周期 12月"
            } else {
                // A single entry "6" gives "借款周期 6月" with a space, while "12,3" sorts to [3,12]
                // and gives "借款周期3 - 12月" without one.
                val split = termString.split(",")
                if (!(split == null || split.isEmpty())) {
                    holder.time.text = if (split.size == 1) {
                        "借款周期 " + split[0] + "月"
                    } else {
                        val listPeriod: MutableList<Int> = ArrayList()
                        for (i in 0 until split.size) {
                            listPeriod.add(split[i].toInt())
                        }
                        val sortAsc = listPeriod.sorted()
                        "借款周期" + sortAsc.first() + " - " + sortAsc.last() + "月"
                    }
                }
            }
            holder.rate.text = "年化利率" + model.getYearRateLow() + "%-" + model.getYearRateHigh() + "%"
            // The listener reads model at click time; the binding sets model from items[position],
            // and rebinding replaces the listener.
            holder.root.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                ToolUtils.reportEvent(context, kvStore, 1, "贷款列表页", "大额贷列表", 2, "大额贷", "e_o_loanlist", "e_plat", "plat_name", model.getId(), "", "")
                if (isAdded) {
                    val intent = Intent()
                    intent.putExtra("productId", model.getId())
                    intent.putExtra("flag", 7)
                    when (model.getPlatformType()) {
                        1, 2 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        3 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        4 -> {
                            intent.putExtra("myFrom", "大额贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                        5 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        8 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        9 -> {
                            intent.putExtra("myFrom", "大额贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                    }
                    startActivity(intent)
                }
            }
            // The apply button reports the same event and routes by the same mapping as tapping
            // the row.
            holder.apply.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                ToolUtils.reportEvent(context, kvStore, 1, "贷款列表页", "大额贷列表", 2, "大额贷", "e_o_loanlist", "e_plat", "plat_name", model.getId(), "", "")
                if (isAdded) {
                    val intent = Intent()
                    intent.putExtra("productId", model.getId())
                    intent.putExtra("flag", 7)
                    when (model.getPlatformType()) {
                        1, 2 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        3 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        4 -> {
                            intent.putExtra("myFrom", "大额贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                        5 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        8 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        9 -> {
                            intent.putExtra("myFrom", "大额贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                    }
                    startActivity(intent)
                }
            }
        }

        /**
         * Holds the row's views from the binding so onBindViewHolder can set them directly; the
         * click target is the binding's all view.
         */
        inner class Holder(itemBinding: ItemOfflineProductsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val root = itemBinding.all
            val logo = itemBinding.logo
            val name = itemBinding.name
            val apply = itemBinding.apply
            val quota = itemBinding.offlineQuota
            val time = itemBinding.offlineTime
            val rate = itemBinding.offlineRate
        }
    }
}
