/*
 * Shows a list of loan products in a fragment. onResume and pull-to-refresh both call
 * loadHomeConfig, which posts an encrypted request and, when the decrypted config has
 * isRejectQuantity 0, calls requestPlatformList. That second request fills a header card with the
 * first returned product, hands the remaining products to FastAdapter for the RecyclerView and
 * refreshes a scrolling marquee built from numbers kept in kvStore. Taps on the header card or on
 * any row pass through the shared isClickTooFast check, report an event through
 * ToolUtils.reportEvent and open a details screen picked by platformType. initView must run before
 * a successful list response, because it creates fastAdapter and starts the loading animation that
 * the callbacks later hide.
 */
package com.tallelia.loan.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Html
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
import com.tallelia.loan.bean.ProductsListBean.ProductsListModel
import com.tallelia.loan.databinding.FragFastBinding
import com.tallelia.loan.databinding.ItemOnlineProductsBinding

import org.json.JSONObject

import unnamed.NetworkUtils
import unnamed.ToolUtils
import unnamed.LoginHelper
import unnamed.GsonHolder
import unnamed.CryptoUtils
import unnamed.RandomUtils
import unnamed.ResponseCallback
import unnamed.DateFormatter
import unnamed.ApiConfig
import unnamed.HttpClient
import unnamed.Logger
import unnamed.Call

class FastFragment : BaseFragment<FragFastBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Time of the last accepted or rejected tap, in milliseconds since the epoch. It is shared by
     * the header card, the header button and every list row, so a tap on any of them counts
     * against all the others.
     */
    var lastClickTime: Long = 0

    companion object {
        /**
         * Set lazily by getInstance and cleared in onDestroy only when the destroyed fragment is
         * this same object. A later getInstance call then builds a fresh fragment.
         */
        private var instance: FastFragment? = null
        /**
         * Returns the same instance on every call until that instance is destroyed.
         */
        fun getInstance(): FastFragment {
            if (instance == null) {
                instance = FastFragment()
            }
            return instance!!
        }
    }

    /**
     * Created and started in initView and cancelled in onDestroy. The request callbacks only hide
     * llLoading and never stop it, so it keeps running until the fragment is destroyed.
     */
    private var animator: ObjectAnimator? = null

    /**
     * Declared inner so that rows can use the fragment's isAdded, kvStore, requireActivity and the
     * shared lastClickTime debounce.
     */
    inner class FastAdapter(context: Context) :
        RecyclerView.Adapter<FastAdapter.Holder>() {

        val context: Context = context
        /**
         * Holds every product except the first. The header card in FastFragment shows the first
         * one.
         */
        var list: ArrayList<ProductsListModel> = arrayListOf()

        /**
         * Keeps the caller's ArrayList itself rather than a copy. notifyDataSetChanged then
         * rebinds every visible row, whatever the size of the change.
         */
        fun updateItems(l: ArrayList<ProductsListModel>) {
            list = l
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = list[position]
            // The isAdded check must come first, because requireActivity throws when the fragment
            // is not attached. If either check fails, the logo keeps whatever image the recycled
            // holder last showed.
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(context)
                        .load(ApiConfig.baseUrl + item.logo)
                        .error(R.drawable.iv_placeholder)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 3))))
                        .into(holder.logo)
                }
            }

            holder.name.text = item.name
            // For example, quotaMin 1 and quotaMax 5 give "1-5万". The amounts are printed as they
            // are, with no formatting.
            holder.quota.text = "${item.quotaMin}-${item.quotaMax}万"
            holder.rate.text = "${item.yearRateLow}%-${item.yearRateHigh}%"

            // monthIds is a comma-separated list of terms. A null or empty value shows "12", and a
            // single entry such as "6" is shown as it is. For "12,3,6" the parts become the
            // numbers 3, 6 and 12 once sorted, so the row shows "3 - 12". Every part must parse as
            // an Int.
            val monthIds = item.monthIds
            if (monthIds.isNullOrEmpty()) {
                holder.time.setText("12")
            } else {
                val arr = monthIds!!.split(",")
                holder.time.text = if (arr.size == 1) {
                    arr[0]
                } else {
                    val numbers = arr.map { it.toInt() }.sorted()
                    "${numbers.first()} - ${numbers.last()}"
                }
            }

            // Listeners are set again on every bind, so a recycled holder always opens the product
            // it currently shows.
            holder.container.setOnClickListener {
                onContainerClick(item, it)
            }

            holder.apply.setOnClickListener {
                onApplyClick(item, it)
            }
        }

        /**
         * Same steps as onApplyClick. A tap is dropped when it comes within 800 ms of the previous
         * tap anywhere on the screen. Otherwise it records a click event carrying the product id
         * and, if the fragment is still attached, starts the details screen.
         */
        private fun onContainerClick(model: ProductsListModel, it: View) {
            if (isClickTooFast()) {
                return
            }
            ToolUtils.reportEvent(
                context, kvStore, 1, "贷款列表页", "极速贷列表",
                2, "极速贷", "e_o_loanlist", "e_plat", "plat_name", model.id,
                "", "")
            if (isAdded) {
                val intent = Intent().apply {
                    putExtra("productId", model.id)
                    putExtra("flag", 7)
                }
                // platformType 1, 2 and 5 go to OfflineDetailsAty and 3 and 8 go to
                // OnlineDetailsAty, each with a "where" extra. 4 and 9 go to ApiDetailsAty with a
                // "myFrom" extra instead. Every target also gets productId and flag 7.
                when (model.platformType) {
                    1, 2 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                    }
                    3 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                    }
                    4 -> {
                        intent.putExtra("myFrom", "极速贷")
                        intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                    }
                    5 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                    }
                    8 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                    }
                    9 -> {
                        intent.putExtra("myFrom", "极速贷")
                        intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                    }
                }
                startActivity(intent)
            }
        }

        /**
         * Handles the row's apply button in the same way as a tap on the row container.
         */
        private fun onApplyClick(model: ProductsListModel, it: View) {
            if (isClickTooFast()) {
                return
            }
            ToolUtils.reportEvent(
                context, kvStore, 1, "贷款列表页", "极速贷列表",
                2, "极速贷", "e_o_loanlist", "e_plat", "plat_name", model.id,
                "", "")
            if (isAdded) {
                val intent = Intent().apply {
                    putExtra("productId", model.id)
                    putExtra("flag", 7)
                }
                when (model.platformType) {
                    1, 2 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                    }
                    3 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                    }
                    4 -> {
                        intent.putExtra("myFrom", "极速贷")
                        intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                    }
                    5 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                    }
                    8 -> {
                        intent.putExtra("where", "极速贷")
                        intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                    }
                    9 -> {
                        intent.putExtra("myFrom", "极速贷")
                        intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                    }
                }
                startActivity(intent)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): Holder {
            // Passing parent with attachToRoot false lets the row use the RecyclerView's layout
            // params while leaving the RecyclerView to attach it.
            return Holder(
                ItemOnlineProductsBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        override fun getItemCount(): Int = list.size

        /**
         * Caches the row views from the binding once, so onBindViewHolder does no view lookups.
         */
        inner class Holder(itemBinding: ItemOnlineProductsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val container = itemBinding.all
            val logo = itemBinding.logo
            val name = itemBinding.name
            val apply = itemBinding.apply
            val quota = itemBinding.onlineQuota
            val rate = itemBinding.onlineRate
            val time = itemBinding.onlineTime
        }
    }

    /**
     * Assigned only in initView, and only while the fragment is added. The success path of
     * requestPlatformList reads it.
     */
    private lateinit var fastAdapter: FastAdapter

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FragFastBinding {
        return FragFastBinding.inflate(inflater, parent, false)
    }

    /**
     * Sets the pull-to-refresh colours, attaches the adapter, starts the spinning loading image
     * and shows llLoading. The loading view stays visible until a request callback in
     * loadHomeConfig or requestPlatformList hides it.
     */
    override fun initView() {
        binding?.refreshLayout?.setColorSchemeColors(
            Color.parseColor("#FFD000"),
            Color.parseColor("#3E3E3E"),
            Color.parseColor("#4180E9")
        )
        if (isAdded) {
            binding?.rvFast?.layoutManager = LinearLayoutManager(requireActivity())
            fastAdapter = FastAdapter(requireActivity())
            binding?.rvFast?.adapter = fastAdapter
        }

        // With only an end value, ObjectAnimator takes the view's current rotation as the start.
        // The image therefore turns to 360 degrees every 1000 ms, easing out, and repeats without
        // end.
        animator = ObjectAnimator.ofFloat(binding?.ivLoading, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            start()
        }
        try {
            binding?.llLoading?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Records the page view with the same page labels as the click handlers, but with 1 where
        // they pass 2 and with e_stay and empty ids.
        ToolUtils.reportEvent(
            requireActivity(), kvStore, 1, "贷款列表页", "极速贷列表",
            1, "极速贷", "e_o_loanlist", "e_stay", "", "",
            "", "")
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        animator = null
        // The identity check keeps a newer singleton in place when an older FastFragment object is
        // destroyed.
        if (instance === this) {
            instance = null
        }
    }

    override fun onClick(v: View?) {

    }

    override fun initData() {
        // The refresh listener is this fragment, so a pull gesture runs onRefresh and repeats the
        // whole config-then-list sequence.
        binding?.refreshLayout?.setOnRefreshListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The data is reloaded on every resume, including a return from a details or login screen,
        // not only on first display.
        loadHomeConfig()
    }

    private fun loadHomeConfig() {
        if (!isAdded) {
            return
        }
        // When ToolUtils.z returns true no request is made. The loading view shown in initView
        // then stays visible.
        if (ToolUtils.checkProxy(requireActivity())) return

        // Request body for the homePage module config. userId and channelId are the values
        // kvStore.w gives for USER_ID and USER_CHANNEL, with an empty string as the default.
        // isRejectQuantity 0 is added only when kvStore.i gives true for WhetherToDistribute.
        val data = JSONObject().apply {
            put("client", "android")
            put("source", "1")
            put("userId", kvStore.w("USER_ID", ""))
            put("channelId", kvStore.w("USER_CHANNEL", ""))
            put("moduleKey", "homePage")
            if (kvStore.i("WhetherToDistribute", false)) {
                put("isRejectQuantity", 0)
            }
        }.toString()

        // Android's JSONObject.toString writes "/" as "\/". Stripping every backslash undoes that
        // before CryptoUtils.encrypt runs with the ENCRYPT_KEY key, and it would also remove any
        // backslash inside a value. Unlike requestPlatformList, this request sends no
        // Authorization header.
        HttpClient.k().h("https://service.example/v2/user/engine/selectModuleConfig")
            .a("data", CryptoUtils.encrypt(data.replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY)))
            .d()
            .e(object : ResponseCallback {
                override fun e(result: String?, id: Int) {
                    Logger.log(Log.ERROR, result)
                    // The outer BaseBean carries a status and an encrypted data string. Only with
                    // status 1 is data decrypted with the DECRYPT_KEY key and parsed as
                    // HomePageRenderBean.
                    val baseBean = GsonHolder.getGson().fromJson(result, BaseBean::class.java)

                    // With a status other than 1, or on the error callback, the loading view and
                    // the refresh indicator are hidden and nothing else happens. Otherwise they are
                    // hidden by the requestPlatformList callbacks.
                    if (baseBean.status == 1) {
                        val decrypt = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.ERROR, decrypt)
                        val renderModel = GsonHolder.getGson().fromJson(decrypt, HomePageRenderBean::class.java)
                        // An isRejectQuantity of 0 is the only value that loads the product list.
                        // Any other value takes the else branch.
                        if (renderModel.isRejectQuantity == 0) {
                            requestPlatformList()
                        } else {
                            if (isAdded) {
                                // Broadcasts BottomSecondButtonIsShow with ButtonIsShow 1 to the
                                // app, then calls C(0) and B(0) on the hosting MainActivity. The
                                // cast returns early when the host is a different activity.
                                val intent = Intent("BottomSecondButtonIsShow")
                                intent.putExtra("ButtonIsShow", 1)
                                requireActivity().sendBroadcast(intent)
                            }
                            val mainAty = activity as? MainActivity ?: return
                            mainAty.C(0)
                            mainAty.B(0)
                        }
                    } else {
                        binding?.llLoading?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }

                // On this failure path the exception is logged under the whatProcessError tag once
                // the indicators are cleared. No retry is made.
                override fun d(call: Call?, e: Exception?, id: Int) {
                    binding?.llLoading?.visibility = View.GONE
                    binding?.refreshLayout?.isRefreshing = false
                    Logger.tag("whatProcessError").e(e.toString())
                }
            })
    }

    override fun onRefresh() {
        // Goes through the same config request as onResume. isRefreshing is cleared by whichever
        // callback ends the chain.
        loadHomeConfig()
    }

    /**
     * Because lastClickTime is updated even for rejected taps, steady tapping keeps being
     * rejected. For example, taps at 1000, 1500 and 2400 ms give 500 < 800, so the second is
     * rejected, then 900 ≥ 800, so the third is accepted.
     */
    private fun isClickTooFast(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isTooFast = currentTime - lastClickTime < 800
        lastClickTime = currentTime
        return isTooFast
    }

    /**
     * Called from loadHomeConfig's response callback. Like that method, it does nothing when the
     * fragment is detached or when ToolUtils.checkProxy returns true.
     */
    fun requestPlatformList() {
        if (!isAdded) {
            return
        }
        if (ToolUtils.checkProxy(requireActivity())) return

        // Location and IP come from ToolUtils and NetworkUtils for the current activity. This body
        // is sent as plain JSON without the encryption that loadHomeConfig applies.
        val data = JSONObject().apply {
            put("appType", 2)
            put("matchType", 3)
            put("flagType", 0)
            put("province", ToolUtils.getProvince(requireActivity()))
            put("city", ToolUtils.getCity(requireActivity()))
            put("ip", NetworkUtils.getIpAddress(requireActivity()))
        }.toString()

        // The Authorization header is "Bearer " followed by the kvStore.w value for TOKEN. With
        // the empty default it is just "Bearer ".
        HttpClient.k().h("https://service.example/v2/user/selectPlatformList")
            .c("Authorization", "Bearer ${kvStore.w("TOKEN", "")}")
            .a("data", data)
            .d()
            .e(object : ResponseCallback {
                // The loading view and the refresh spinner are cleared before the status is
                // checked, so every status, including the login-expired ones, ends the loading
                // state.
                override fun e(result: String?, id: Int) {
                    try {
                        binding?.llLoading?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(Log.ERROR, result)
                    val bean = GsonHolder.getGson().fromJson(result, ProductsListBean::class.java)
                    // Status 1 fills the screen, 11 to 13 send the user to login, and every other
                    // status shows the empty view.
                    when (bean.status) {
                        1 -> {
                            val data = bean.data
                            // A null or empty product list hides llAll and shows tvEmpty. The
                            // header, adapter and marquee then keep their previous content.
                            if (data.isNullOrEmpty()) {
                                try {
                                    binding?.llAll?.visibility = View.GONE
                                    binding?.tvEmpty?.visibility = View.VISIBLE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    binding?.llAll?.visibility = View.VISIBLE
                                    binding?.tvEmpty?.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // The first product's fields are copied into locals so that the
                                // header listeners below keep them even after removeAt changes the
                                // list.
                                val pId = data[0].id
                                val pLogo = ApiConfig.baseUrl + data[0].logo
                                val pName = data[0].name
                                val quota = "${data[0].quotaMin}-${data[0].quotaMax}万"
                                val rate = "${data[0].yearRateLow}%-${data[0].yearRateHigh}%"
                                val time = data[0].monthIds
                                val platformType = data[0].platformType

                                // Glide is bound to the fragment here, whereas the adapter binds
                                // it to the activity context. The header logo also uses 5 dp
                                // corners, where rows use 3 dp.
                                if (isAdded) {
                                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                                        binding?.let { fastBinding ->
                                            Glide.with(this@FastFragment)
                                                .load(pLogo)
                                                .error(R.drawable.iv_placeholder)
                                                .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                                                .into(fastBinding.ivLogo)
                                        }
                                    }
                                }

                                binding?.tvName?.text = pName
                                binding?.tvAmount?.text = quota
                                binding?.tvRate?.text = rate

                                // Same term formatting as the adapter. For example, "24,6,12"
                                // becomes "6 - 24".
                                if (time.isNullOrEmpty()) {
                                    binding?.tvTerm?.setText("12")
                                } else {
                                    val arr = time!!.split(",")
                                    binding?.tvTerm?.text = if (arr.size == 1) {
                                        arr[0]
                                    } else {
                                        val numbers = arr.map { it.toInt() }.sorted()
                                        "${numbers.first()} - ${numbers.last()}"
                                    }
                                }

                                // Both header listeners are replaced on every successful load and
                                // route by the first product's platformType, with the same mapping
                                // as the list rows.
                                binding?.rlFirst?.setOnClickListener {
                                    if (isClickTooFast()) return@setOnClickListener
                                    ToolUtils.reportEvent(
                                        requireActivity(), kvStore, 1, "贷款列表页", "极速贷列表",
                                        2, "极速贷", "e_o_loanlist", "e_plat", "plat_name", pId,
                                        "", "")
                                    if (isAdded) {
                                        val intent = Intent().apply {
                                            putExtra("productId", pId)
                                            putExtra("flag", 7)
                                        }
                                        when (platformType) {
                                            1, 2 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            3 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            4 -> {
                                                intent.putExtra("myFrom", "极速贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                            5 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            8 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            9 -> {
                                                intent.putExtra("myFrom", "极速贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                        }
                                        startActivity(intent)
                                    }
                                }
                                binding?.tvBorrow?.setOnClickListener {
                                    if (isClickTooFast()) return@setOnClickListener
                                    ToolUtils.reportEvent(
                                        requireActivity(), kvStore, 1, "贷款列表页", "极速贷列表",
                                        2, "极速贷", "e_o_loanlist", "e_plat", "plat_name", pId, "", "")
                                    if (isAdded) {
                                        val intent = Intent().apply {
                                            putExtra("productId", pId)
                                            putExtra("flag", 7)
                                        }
                                        when (platformType) {
                                            1, 2 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            3 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            4 -> {
                                                intent.putExtra("myFrom", "极速贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                            5 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                            }
                                            8 -> {
                                                intent.putExtra("where", "极速贷")
                                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                            }
                                            9 -> {
                                                intent.putExtra("myFrom", "极速贷")
                                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                            }
                                        }
                                        startActivity(intent)
                                    }
                                }

                                // The first product is shown in the header, the rest go to the list
                                data.removeAt(0)
                                // The adapter keeps this same list. With exactly one product the
                                // list becomes empty, so only the header card shows it.
                                fastAdapter.updateItems(data)

                                // Marquee numbers are regenerated when missing or on a new day
                                if (kvStore.w("marqueeContent0", "").isNullOrEmpty()) {
                                    // Writes fifteen keys, marqueeContent0 to marqueeContent14,
                                    // each holding the string form of RandomUtils.n(1001, 10000).
                                    // These are the keys showMarquee reads.
                                    for (i in 0 until 15) {
                                        val randomNum = RandomUtils.n(1001, 10000)
                                        kvStore.L("marqueeContent$i", randomNum.toString())
                                    }
                                    showMarquee()
                                    // Removing the dashes from a yyyy-MM-dd date leaves eight
                                    // digits, so a later day always gives a larger number when
                                    // parsed as Long.
                                    val time = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd").replace("-", "")
                                    kvStore.L("saveTime", time)
                                } else {
                                    val savedTime = kvStore.w("saveTime", "0")
                                    val currentTime = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd").replace("-", "")
                                    // saveTime defaults to "0", so a missing value always counts
                                    // as an earlier day and triggers regeneration.
                                    if (currentTime.toLong() > savedTime!!.toLong()) {
                                        for (i in 0 until 15) {
                                            val randomNum = RandomUtils.n(1001, 10000)
                                            kvStore.L("marqueeContent$i", randomNum.toString())
                                        }
                                        showMarquee()
                                        kvStore.L("saveTime", currentTime)
                                    } else {
                                        // On the same day the stored numbers are reused.
                                        // showMarquee runs only when tvMarquee has no text, for
                                        // example after the view is created again.
                                        if (binding?.tvMarquee?.text.toString().isEmpty()) {
                                            showMarquee()
                                        }
                                    }
                                }
                            }
                        }
                        // For statuses 11, 12 and 13 the stored login is passed to LoginHelper.a
                        // before LoginAty opens. CLEAR_TASK together with NEW_TASK drops the
                        // existing task, so Back cannot return to this screen.
                        12, 13, 11 -> {
                            // The login screen opens only while the fragment is attached.
                            // LoginHelper.logout runs only in that case too.
                            if (isAdded) {
                                LoginHelper.logout(kvStore)
                                val activity = requireActivity()
                                startActivity(Intent(activity, LoginAty::class.java).apply {
                                    putExtra("myFrom", "极速贷token认证失效")
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                })
                            }
                        }
                        else -> {
                            // Hides llAll and shows tvEmpty. The loading state was already cleared
                            // at the top of this callback.
                            try {
                                binding?.llAll?.visibility = View.GONE
                                binding?.tvEmpty?.visibility = View.VISIBLE
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                // Clears the indicators in the same way as the success path, then logs the
                // exception under the onlineProductsListError tag. The header, list and marquee
                // are left as they were.
                override fun d(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.llLoading?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.tag("onlineProductsListError").e(e.toString())
                }
            })
    }

    private fun showMarquee() {
        // Builds one HTML string of fifteen segments, one for each marqueeContent key. Each
        // segment shows the stored number in black (#000000) after a fixed label, followed by a
        // fixed phrase in #FFD000. A missing key leaves its number blank.
        val sb =
            "<font color=\"#000000\">用户***${kvStore.w("marqueeContent0", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent1", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent2", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent3", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent4", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent5", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent6", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent7", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent8", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent9", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent10", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent11", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent12", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent13", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>" +
                    "<font color=\"#000000\">用户***${kvStore.w("marqueeContent14", "")}\t\t</font><font color=\"#FFD000\">正在进行申请...\t\t\t\t\t\t\t\t\t\t</font>"
        // The one-argument Html.fromHtml turns the font tags into coloured spans for the TextView.
        binding?.tvMarquee?.text = Html.fromHtml(sb)

        // Selecting the TextView starts the marquee; done on a later loop pass
        Handler().post {
            binding?.tvMarquee?.isSelected = true
        }
    }
}
