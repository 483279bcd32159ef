/*
 * Shows two loan product lists, the large list and the fast list, behind a spinning loading
 * overlay inside a pull-to-refresh layout. Each resume or pull runs a fixed chain: an encrypted
 * module-config request, then the large-list request, then the fast-list request, each started
 * only from the callback of the one before. The large-list step records in dataLoaded whether it
 * got any products, and the fast-list callbacks read that flag to decide which sections and the
 * empty text stay visible. Each list keeps a preview of up to four items plus, when a reply has
 * more than four, the full list, and the more toggles swap these into the adapters. Both adapters
 * pass row and button taps through one shared 800 ms throttle to a detail screen chosen by
 * platformType.
 */
package com.tallelia.loan.fragment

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
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.ProductsListBean
import com.tallelia.loan.databinding.FragLoanNewBinding
import com.tallelia.loan.databinding.ItemOfflineProductsNewBinding
import com.tallelia.loan.databinding.ItemOnlineProductsNewBinding
import org.json.JSONObject
import unnamed.ToolUtils
import unnamed.Call
import unnamed.CryptoUtils
import unnamed.NetworkUtils
import unnamed.GsonHolder
import unnamed.HttpClient
import unnamed.Logger
import unnamed.LoginHelper
import unnamed.ResponseCallback
import unnamed.ApiConfig

/**
 * Registers itself as the refresh listener, so a pull calls onRefresh and restarts the same chain
 * that onResume starts. Every view access inside the network callbacks uses safe calls on binding,
 * so a null binding only skips those updates.
 */
class LoanNewFragment : BaseFragment<FragLoanNewBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in initView only while the fragment is attached; onClick and the fetch callbacks
     * call setProducts on them afterwards.
     */
    private lateinit var largeAdapter: LargeAdapter
    private lateinit var fastAdapter: FastAdapter
    /**
     * hasMore is true only when the last successful reply held more than four products, and it
     * decides whether the more toggle is shown. expanded tracks which of the two lists the adapter
     * holds, and every successful load resets it to false.
     */
    private var largeHasMore = false
    private var largeExpanded = false
    private var fastHasMore = false
    private var fastExpanded = false
    /**
     * Started in initView; onDestroy cancels it and drops the reference.
     */
    private var rotateAnimator: ObjectAnimator? = null
    /**
     * Shared by both adapters and by both the row and the apply-button handlers, so a tap anywhere
     * blocks taps everywhere for the next 800 ms.
     */
    private var lastClickTime = 0L
    /**
     * Every path in fetchLargeProducts that goes on to fetchFastProducts sets this first. It is
     * true only when the large reply had at least one product, so its starting value is
     * overwritten before the fast callbacks read it.
     */
    private var dataLoaded = true
    /**
     * The All lists are filled only when a reply has more than four products. The Preview lists
     * hold the first four, or every product when there are four or fewer. After setProducts the
     * adapters hold these same list objects, so clearing one here changes what the adapter sees.
     */
    private val largeAllProducts = ArrayList<ProductsListBean.ProductsListModel>()
    private val largePreviewProducts = ArrayList<ProductsListBean.ProductsListModel>()
    private val fastAllProducts = ArrayList<ProductsListBean.ProductsListModel>()
    private val fastPreviewProducts = ArrayList<ProductsListBean.ProductsListModel>()

    // True when called again within 800 ms of the previous call.
    private fun isRapidClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val isRapid = currentTimeMillis - lastClickTime < 800L
        // The time is stored even when the tap counts as rapid, so steady tapping keeps blocking.
        // Taps at 1000, 1500 and 2200 ms: the last two are rapid because each gap is under 800 ms.
        // A tap at 3100 ms passes because its gap is 900 ms.
        lastClickTime = currentTimeMillis
        return isRapid
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FragLoanNewBinding {
        return FragLoanNewBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        binding?.refreshLayout?.setColorSchemeColors(Color.parseColor("#FFD000"), Color.parseColor("#3E3E3E"), Color.parseColor("#4180E9"))
        
        // requireActivity throws when the fragment is detached, so the adapters are created only
        // when it is attached.
        if (isAdded) {
            binding?.largeRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            largeAdapter = LargeAdapter(requireActivity())
            binding?.largeRecyclerView?.adapter = largeAdapter
            
            binding?.fastRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            fastAdapter = FastAdapter(requireActivity())
            binding?.fastRecyclerView?.adapter = fastAdapter
        }
        
        // Rotates the loading image through 360 degrees once a second with no end. It runs until
        // onDestroy cancels it; the fetch callbacks only hide the overlay around it.
        rotateAnimator = ObjectAnimator.ofFloat(binding?.loadingImage, "rotation", 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            start()
        }
        try {
            // The overlay stays up until a callback in the load chain hides it.
            binding?.loadingLayout?.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // Reports one stay event for each of the two lists every time the view is set up.
        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "极速贷列表", 1, "极速贷", "e_o_loanlist", "e_stay", "", "", "", "")
        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "大额贷列表", 1, "大额贷", "e_o_loanlist", "e_stay", "", "", "", "")
    }

    override fun initData() {
        // The fragment is both the refresh listener and the click listener for the two more
        // toggles; onClick tells the toggles apart by view id.
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.largeMoreLayout?.setOnClickListener(this)
        binding?.fastMoreLayout?.setOnClickListener(this)
    }

    /**
     * Swaps the adapter between the preview list and the full list and flips the label and arrow
     * to match. The fetch callbacks show a toggle only when hasMore is true, which is also the
     * only case in which the full list is filled. Example: with 7 products the first tap shows all
     * 7 and the label becomes 收起; the next tap returns to the first 4.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_largeMore -> {
                try {
                    if (largeExpanded) {
                        largeExpanded = false
                        largeAdapter.setProducts(largePreviewProducts)
                        binding?.largeMoreText?.text = "查看更多"
                        binding?.largeMoreImage?.setImageResource(R.mipmap.iv_triangle_down)
                        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "大额贷-收起", 2, "大额贷", "e_o_loanlist", "e_plat", "", "", "", "")
                    } else {
                        largeExpanded = true
                        largeAdapter.setProducts(largeAllProducts)
                        binding?.largeMoreText?.text = "收起"
                        binding?.largeMoreImage?.setImageResource(R.mipmap.iv_triangle_up)
                        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "大额贷-查看更多", 2, "大额贷", "e_o_loanlist", "e_plat", "", "", "", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The fast toggle uses its own flags and lists, so the two sections expand and
            // collapse independently.
            R.id.ll_fastMore -> {
                try {
                    if (fastExpanded) {
                        fastExpanded = false
                        fastAdapter.setProducts(fastPreviewProducts)
                        binding?.fastMoreText?.text = "查看更多"
                        binding?.fastMoreImage?.setImageResource(R.mipmap.iv_triangle_down)
                        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "极速贷-收起", 2, "极速贷", "e_o_loanlist", "e_plat", "", "", "", "")
                    } else {
                        fastExpanded = true
                        fastAdapter.setProducts(fastAllProducts)
                        binding?.fastMoreText?.text = "收起"
                        binding?.fastMoreImage?.setImageResource(R.mipmap.iv_triangle_up)
                        ToolUtils.reportEvent(requireActivity(), mmkv, 1, "贷款列表页", "极速贷-查看更多", 2, "极速贷", "e_o_loanlist", "e_plat", "", "", "", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Cancels the endless spin so the animator stops updating the image once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    /**
     * Each resume, including a return from a detail or login screen, starts the whole chain again.
     * Each list that reloads successfully goes back to its collapsed preview.
     */
    override fun onResume() {
        super.onResume()
        fetchModuleConfig()
    }

    /**
     * First link of the load chain. It returns without a request when the fragment is detached or
     * when ToolUtils.checkProxy returns true. Otherwise it sends the encrypted body and, on status
     * 1, decrypts the reply to read isRejectQuantity. A value of 0 moves on to fetchLargeProducts;
     * any other value sends the user elsewhere through the host activity.
     */
    private fun fetchModuleConfig() {
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return
        
        val json = JSONObject().apply {
            put("client", "android")
            put("source", "1")
            put("userId", mmkv.w("USER_ID", ""))
            put("channelId", mmkv.w("USER_CHANNEL", ""))
            put("moduleKey", "homePage")
            // isRejectQuantity is sent as 0 only when the value stored under WhetherToDistribute
            // is true; otherwise the key is left out of the request.
            if (mmkv.i("WhetherToDistribute", false)) {
                put("isRejectQuantity", 0)
            }
        }
        
        // Every backslash is stripped from the serialized JSON before encryption, such as those
        // org.json writes before forward slashes. The reply is decrypted below with a key built
        // from the separate decrypt constant.
        val encryptedData = CryptoUtils.encrypt(
            json.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY))
        
        // The encrypted string goes out as the form parameter data with no Authorization header,
        // unlike the two product requests.
        HttpClient.post()
            .url("https://www.lendapp.example/v2/user/engine/selectModuleConfig")
            .addParams("data", encryptedData)
            .build()
            .execute(object : ResponseCallback {
                // A failed config request ends the chain here. Neither list is requested; the
                // overlay and the spinner are only cleared.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("whatProcessError").e("" + e)
                    binding?.loadingLayout?.visibility = View.GONE
                    binding?.refreshLayout?.isRefreshing = false
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    // Only status 1 loads data; any other config status only hides the loading
                    // overlay and stops the refresh spinner.
                    val baseBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
                    if (baseBean.status == 1) {
                        // Only the data field is encrypted. status is read from the plain outer
                        // JSON before anything is decrypted.
                        val attrDatas = CryptoUtils.decrypt(
                            baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
                        Logger.log(Log.DEBUG, attrDatas)
                        val model = GsonHolder.getGson().fromJson(attrDatas, HomePageRenderBean::class.java)
                        // Any value other than 0 skips both lists. It broadcasts ButtonIsShow = 1
                        // under the action BottomSecondButtonIsShow and, if the host is a
                        // MainActivity, selects tab 0 and switches to fragment 0.
                        if (model.isRejectQuantity == 0) {
                            fetchLargeProducts()
                        } else {
                            // The broadcast needs requireActivity, so it is guarded by isAdded.
                            // The tab switch uses a nullable cast, so it runs only when a
                            // MainActivity is attached.
                            if (isAdded) {
                                requireActivity().sendBroadcast(
                                    Intent("BottomSecondButtonIsShow").apply {
                                        putExtra("ButtonIsShow", 1)
                                    }
                                )
                            }
                            (activity as? MainActivity)?.run {
                                setSelectedTab(0)
                                switchFragment(0)
                            }
                        }
                    } else {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    }
                }
            })
    }

    /**
     * A pull restarts the chain from the config request; whichever callback ends the chain clears
     * the spinner.
     */
    override fun onRefresh() {
        fetchModuleConfig()
    }

    /**
     * Second link of the chain. It sends the stored token as a Bearer header and the JSON body
     * unencrypted. Every outcome except a token error (status 11 to 13) sets dataLoaded and then
     * calls fetchFastProducts, so the fast request always follows the large one and never runs
     * beside it.
     */
    private fun fetchLargeProducts() {
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return
        
        val json = JSONObject().apply {
            put("appType", 2)
            put("matchType", 3)
            put("flagType", 0)
            // Province, city and IP are read again for every request.
            put("province", ToolUtils.getProvince(requireActivity()))
            put("city", ToolUtils.getCity(requireActivity()))
            put("ip", NetworkUtils.getIpAddress(requireActivity()))
        }
        
        HttpClient.post()
            .url("https://www.lendapp.example/v2/user/selectMatchList")
            .addHeader("Authorization", "Bearer " + mmkv.w("TOKEN", ""))
            .addParams("data", json.toString())
            .build()
            .execute(object : ResponseCallback {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Logger.tag("offlineProductsListError").e("" + e)
                    // A network failure counts as no large products, so the fast callbacks will
                    // hide the large section; the fast list is still requested.
                    dataLoaded = false
                    fetchFastProducts()
                }

                override fun onResponse(response: String?, id: Int) {
                    Logger.log(Log.DEBUG, response)
                    // Here the whole reply is the product bean; there is no encrypted data field
                    // to decode.
                    val model = GsonHolder.getGson().fromJson(response, ProductsListBean::class.java)
                    when (model.status) {
                        1 -> {
                            val products = model.data
                            // A null or empty list counts as a failure: dataLoaded becomes false
                            // and the adapter keeps the lists it held before.
                            if (products != null && products.size > 0) {
                                dataLoaded = true
                                // Both lists are cleared before they are refilled, so a refresh
                                // replaces items instead of appending them. The adapter holds
                                // largePreviewProducts itself, so it sees the cleared list until
                                // setProducts below calls notifyDataSetChanged.
                                largeAllProducts.clear()
                                largePreviewProducts.clear()
                                
                                // Only the first four products are shown until the list is expanded.
                                if (products.size > 4) {
                                    // Example: 6 products put all 6 in largeAllProducts, items 0
                                    // to 3 in the preview, and set hasMore to true. 3 products go
                                    // only into the preview, largeAllProducts stays empty, and
                                    // hasMore is false.
                                    for (i in products.indices) {
                                        largeAllProducts.add(products[i])
                                    }
                                    largePreviewProducts.add(products[0])
                                    largePreviewProducts.add(products[1])
                                    largePreviewProducts.add(products[2])
                                    largePreviewProducts.add(products[3])
                                    largeHasMore = true
                                } else {
                                    for (i in products.indices) {
                                        largePreviewProducts.add(products[i])
                                    }
                                    largeHasMore = false
                                }
                                
                                // A fresh load always starts collapsed, whatever the user had
                                // expanded before, and the toggle is shown only when there is more
                                // than the preview.
                                largeAdapter.setProducts(largePreviewProducts)
                                largeExpanded = false
                                binding?.largeMoreText?.text = "查看更多"
                                binding?.largeMoreImage?.setImageResource(R.mipmap.iv_triangle_down)
                                binding?.largeMoreLayout?.visibility = if (largeHasMore) View.VISIBLE else View.GONE
                            } else {
                                dataLoaded = false
                            }
                            // Called whether or not products came back. The large section becomes
                            // visible only in the fast callbacks.
                            fetchFastProducts()
                        }
                        // A token error (status 11, 12 or 13) logs out through LoginHelper and
                        // opens LoginAty with a myFrom tag that names this list. fetchFastProducts
                        // is not called, so no fast callback runs for this load.
                        11,
                        12,
                        13 -> {
                            if (isAdded) {
                                LoginHelper.logout(mmkv)
                                val intent = Intent(requireActivity(), LoginAty::class.java).apply {
                                    putExtra("myFrom", "大额贷token认证失效")
                                    addFlags(32768)
                                    addFlags(268435456)
                                }
                                startActivity(intent)
                            }
                        }
                        else -> {
                            // Any other status is handled like an empty list.
                            dataLoaded = false
                            fetchFastProducts()
                        }
                    }
                }
            })
    }

    /**
     * Last link of the chain and the one that sets the page layout. Apart from the endpoint, its
     * request matches the large one. Every outcome except a token error sets all three sections:
     * the large section shows when dataLoaded is true, the fast section only when this reply is
     * status 1 with products, and the empty text only when neither list has anything.
     */
    private fun fetchFastProducts() {
        if (!isAdded) return
        if (ToolUtils.checkProxy(requireActivity())) return
        
        val json = JSONObject().apply {
            put("appType", 2)
            put("matchType", 3)
            put("flagType", 0)
            put("province", ToolUtils.getProvince(requireActivity()))
            put("city", ToolUtils.getCity(requireActivity()))
            put("ip", NetworkUtils.getIpAddress(requireActivity()))
        }
        
        HttpClient.post()
            .url("https://www.lendapp.example/v2/user/selectPlatformList")
            .addHeader("Authorization", "Bearer " + mmkv.w("TOKEN", ""))
            .addParams("data", json.toString())
            .build()
            .execute(object : ResponseCallback {
                // A failed fast request leaves the fast section hidden. When dataLoaded is also
                // false there is nothing to show, so the empty text appears.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    try {
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                        
                        if (dataLoaded) {
                            binding?.largeLayout?.visibility = View.VISIBLE
                            binding?.fastLayout?.visibility = View.GONE
                            binding?.emptyText?.visibility = View.GONE
                        } else {
                            binding?.largeLayout?.visibility = View.GONE
                            binding?.fastLayout?.visibility = View.GONE
                            binding?.emptyText?.visibility = View.VISIBLE
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    Logger.tag("onlineProductsListError").e("" + e)
                }

                override fun onResponse(response: String?, id: Int) {
                    try {
                        // The fast callbacks hide the loading overlay and stop the refresh
                        // spinner. A config error or a config status other than 1 does the same in
                        // the config callback; statuses 11–13 leave both as they are.
                        binding?.loadingLayout?.visibility = View.GONE
                        binding?.refreshLayout?.isRefreshing = false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Logger.log(Log.DEBUG, response)
                    val model = GsonHolder.getGson().fromJson(response, ProductsListBean::class.java)
                    when (model.status) {
                        1 -> {
                            val products = model.data
                            if (products != null && products.size > 0) {
                                try {
                                    // Example: the large request failed (dataLoaded false) and the
                                    // fast reply held 5 products. The large section is hidden, the
                                    // fast section shows the first 4, and the more toggle is
                                    // visible.
                                    binding?.largeLayout?.visibility = if (dataLoaded) View.VISIBLE else View.GONE
                                    binding?.fastLayout?.visibility = View.VISIBLE
                                    binding?.emptyText?.visibility = View.GONE
                                    
                                    // Same clear-then-refill order as the large list, with the
                                    // same four-item preview rule.
                                    fastAllProducts.clear()
                                    fastPreviewProducts.clear()
                                    
                                    // Only the first four products are shown until the list is expanded.
                                    if (products.size > 4) {
                                        for (i in products.indices) {
                                            fastAllProducts.add(products[i])
                                        }
                                        fastPreviewProducts.add(products[0])
                                        fastPreviewProducts.add(products[1])
                                        fastPreviewProducts.add(products[2])
                                        fastPreviewProducts.add(products[3])
                                        fastHasMore = true
                                    } else {
                                        for (i in products.indices) {
                                            fastPreviewProducts.add(products[i])
                                        }
                                        fastHasMore = false
                                    }
                                    
                                    fastAdapter.setProducts(fastPreviewProducts)
                                    fastExpanded = false
                                    binding?.fastMoreText?.text = "查看更多"
                                    binding?.fastMoreImage?.setImageResource(R.mipmap.iv_triangle_down)
                                    binding?.fastMoreLayout?.visibility = if (fastHasMore) View.VISIBLE else View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                // Status 1 with no products is handled like a failed fast request.
                                try {
                                    if (dataLoaded) {
                                        binding?.largeLayout?.visibility = View.VISIBLE
                                        binding?.fastLayout?.visibility = View.GONE
                                        binding?.emptyText?.visibility = View.GONE
                                    } else {
                                        binding?.largeLayout?.visibility = View.GONE
                                        binding?.fastLayout?.visibility = View.GONE
                                        binding?.emptyText?.visibility = View.VISIBLE
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Same token handling as the large list with a different myFrom tag; the
                        // section visibilities are left as they were.
                        11,
                        12,
                        13 -> {
                            if (isAdded) {
                                LoginHelper.logout(mmkv)
                                val intent = Intent(requireActivity(), LoginAty::class.java).apply {
                                    putExtra("myFrom", "贷款列表页token认证失效")
                                    addFlags(32768)
                                    addFlags(268435456)
                                }
                                startActivity(intent)
                            }
                        }
                        else -> {
                            // Any other status is handled like a failed fast request.
                            try {
                                if (dataLoaded) {
                                    binding?.largeLayout?.visibility = View.VISIBLE
                                    binding?.fastLayout?.visibility = View.GONE
                                    binding?.emptyText?.visibility = View.GONE
                                } else {
                                    binding?.largeLayout?.visibility = View.GONE
                                    binding?.fastLayout?.visibility = View.GONE
                                    binding?.emptyText?.visibility = View.VISIBLE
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
     * Binds large-list rows. It starts with zero rows until setProducts gives it one of the
     * fragment's lists. As an inner class it uses the fragment's isRapidClick, mmkv, isAdded and
     * requireActivity.
     */
    inner class LargeAdapter(private val context: Context) : RecyclerView.Adapter<LargeAdapter.Holder>() {
        
        private var products: ArrayList<ProductsListBean.ProductsListModel> = ArrayList()

        inner class Holder(itemBinding: ItemOfflineProductsNewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val container: LinearLayout = itemBinding.all
            val logo: ImageView = itemBinding.logo
            val name: TextView = itemBinding.name
            val applyButton: TextView = itemBinding.apply
            val offer: TextView = itemBinding.offer
            val quota: TextView = itemBinding.offlineQuota
            val rate: TextView = itemBinding.offlineRate
            val time: TextView = itemBinding.offlineTime
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemOfflineProductsNewBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(binding)
        }

        /**
         * Fills one row and registers both click listeners again, each capturing this product and
         * its position at bind time.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            
            // The logo is requested only when ToolUtils does not report the activity as destroyed.
            // The logo path is appended to a fixed host, a failed load shows iv_placeholder, and
            // the corners are rounded by 3 dp converted to pixels.
            if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load("https://www.lendapp.example" + product.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 3))))
                    .into(holder.logo)
            }
            
            holder.name.text = product.name
            
            // The provider note shows only when isRisk is exactly 1. Null or any other value hides
            // it, which also hides it on a reused row.
            if (product.isRisk != null && product.isRisk == 1) {
                holder.offer.visibility = View.VISIBLE
                holder.offer.text = "该产品由${product.name}提供"
            } else {
                holder.offer.visibility = View.GONE
            }
            
            // Example: quotaMin 1 and quotaMax 20 show 1-20万.
            holder.quota.text = "${product.quotaMin}-${product.quotaMax}万"
            
            val monthIds = product.monthIds
            // With no monthIds the row shows a 12-month term. A single entry is shown as it is.
            // Several entries are parsed as integers and sorted, and only the smallest and largest
            // are kept, so 3,12,6 becomes 借款周期3 - 12月.
            if (monthIds.isNullOrEmpty()) {
                holder.time.text = "借款周期 12月"
            } else {
                val months = monthIds.split(",")
                if (!months.isNullOrEmpty()) {
                    val timeText = if (months.size == 1) {
                        "借款周期 " + months[0] + "月"
                    } else {
                        val monthInts = ArrayList<Int>()
                        for (i in months.indices) {
                            monthInts.add(months[i].toInt())
                        }
                        val sorted = monthInts.sorted()
                        "借款周期" + sorted.first() + " - ${sorted.last()}月"
                    }
                    holder.time.text = timeText
                }
            }
            
            val yearRateLow = product.yearRateLow
            val yearRateHigh = product.yearRateHigh
            // Example: 7.2 and 18 give 年化利率7.2%-18%.
            holder.rate.text = "年化利率" + yearRateLow + "%-" + yearRateHigh + "%"
            
            // The row and its apply button go to two handlers with identical behavior.
            holder.container.setOnClickListener { view ->
                onLargeItemClick(position, product, view)
            }
            
            holder.applyButton.setOnClickListener { view ->
                onLargeApplyClick(position, product, view)
            }
        }

        /**
         * Does nothing when isRapidClick returns true. Otherwise it reports a click event whose
         * label and product_no use the 1-based position, so row 0 reports 产品1 and product_no 1.
         * Then, if the fragment is still attached, it opens a detail screen with productId and
         * flag 7.
         */
        private fun onLargeItemClick(position: Int, product: ProductsListBean.ProductsListModel, view: View) {
            if (!isRapidClick()) {
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "贷款列表页",
                    "大额贷-产品${position + 1}",
                    2,
                    "大额贷",
                    "e_o_loanlist",
                    "e_plat",
                    "plat_name",
                    product.id,
                    "product_no",
                    (position + 1).toString()
                )
                
                if (isAdded) {
                    // The event is reported before the platformType check, so a product with an
                    // unrecognized type still counts as a click but opens nothing.
                    val intent = Intent().apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 7)
                    }
                    
                    // platformType picks the detail screen: 1, 2 and 5 open the offline details, 3
                    // and 8 the online details, 4 and 9 the API details. Any other value opens
                    // nothing.
                    when (product.platformType) {
                        1,
                        2,
                        5 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        3,
                        8 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        4,
                        9 -> {
                            // The API screen gets the list name under myFrom; the other two
                            // screens get it under where.
                            intent.putExtra("myFrom", "大额贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                        else -> return
                    }
                    
                    startActivity(intent)
                }
            }
        }

        /**
         * Behaves exactly like onLargeItemClick, including the event label, so the reported events
         * cannot tell an apply-button tap from a row tap.
         */
        private fun onLargeApplyClick(position: Int, product: ProductsListBean.ProductsListModel, view: View) {
            if (!isRapidClick()) {
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "贷款列表页",
                    "大额贷-产品${position + 1}",
                    2,
                    "大额贷",
                    "e_o_loanlist",
                    "e_plat",
                    "plat_name",
                    product.id,
                    "product_no",
                    (position + 1).toString()
                )
                
                if (isAdded) {
                    val intent = Intent().apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 7)
                    }
                    
                    when (product.platformType) {
                        1,
                        2,
                        5 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        3,
                        8 -> {
                            intent.putExtra("where", "大额贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        4,
                        9 -> {
                            intent.putExtra("myFrom", "大额贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                        else -> return
                    }
                    
                    startActivity(intent)
                }
            }
        }

        override fun getItemCount(): Int = products.size

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list reach
         * the adapter; notifyDataSetChanged redraws every row.
         */
        fun setProducts(products: ArrayList<ProductsListBean.ProductsListModel>) {
            this.products = products
            notifyDataSetChanged()
        }
    }

    /**
     * Fast-list counterpart of LargeAdapter with the same click routing. It differs in row layout,
     * a 5 dp corner radius, a logo host taken from ApiConfig.baseUrl, and term text phrased as
     * installments.
     */
    inner class FastAdapter(private val context: Context) : RecyclerView.Adapter<FastAdapter.Holder>() {

        private var products: ArrayList<ProductsListBean.ProductsListModel> = ArrayList()

        inner class Holder(itemBinding: ItemOnlineProductsNewBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val container: RelativeLayout = itemBinding.all
            val logo: ImageView = itemBinding.logo
            val name: TextView = itemBinding.name
            val offer: TextView = itemBinding.offer
            val quota: TextView = itemBinding.onlineQuota
            val rate: TextView = itemBinding.onlineRate
            val time: TextView = itemBinding.onlineTime
            val applyButton: TextView = itemBinding.apply
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = ItemOnlineProductsNewBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            
            // Unlike the large adapter, this also checks isAdded before calling requireActivity.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.baseUrl + product.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                    .into(holder.logo)
            }
            
            holder.name.text = product.name
            
            if (product.isRisk != null && product.isRisk == 1) {
                holder.offer.visibility = View.VISIBLE
                holder.offer.text = "该产品由${product.name}提供"
            } else {
                holder.offer.visibility = View.GONE
            }
            
            holder.quota.text = "${product.quotaMin}-${product.quotaMax}万"
            // Example: 7.2 and 18 give 年化利率：7.2%-18%, with a full-width colon unlike the large
            // rows.
            holder.rate.text = "年化利率：${product.yearRateLow}%-${product.yearRateHigh}%"
            
            // With no monthIds the row shows 可分12期. The entries 3,12,6 are parsed and sorted into
            // 可分3-12期. A single entry such as 6 is not parsed and shows as 可分6期.
            if (product.monthIds.isNullOrEmpty()) {
                holder.time.text = "可分12期"
            } else {
                val months = product.monthIds.split(",")
                val timeText = if (months.size == 1) {
                    "可分" + months[0] + "期"
                } else {
                    val monthInts = ArrayList<Int>()
                    for (i in months.indices) {
                        monthInts.add(months[i].toInt())
                    }
                    val sorted = monthInts.sorted()
                    "可分" + sorted.first() + "-${sorted.last()}期"
                }
                holder.time.text = timeText
            }
            
            holder.container.setOnClickListener { view ->
                onFastItemClick(position, product, view)
            }
            
            holder.applyButton.setOnClickListener { view ->
                onFastApplyClick(position, product, view)
            }
        }

        /**
         * Same flow as onLargeItemClick but labelled 极速贷, and it shares the fragment's click
         * throttle with both large handlers.
         */
        private fun onFastItemClick(position: Int, product: ProductsListBean.ProductsListModel, view: View) {
            if (!isRapidClick()) {
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "贷款列表页",
                    "极速贷-产品${position + 1}",
                    2,
                    "极速贷",
                    "e_o_loanlist",
                    "e_plat",
                    "plat_name",
                    product.id,
                    "product_no",
                    (position + 1).toString()
                )
                
                if (isAdded) {
                    val intent = Intent().apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 7)
                    }
                    
                    when (product.platformType) {
                        1,
                        2,
                        5 -> {
                            intent.putExtra("where", "极速贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        3,
                        8 -> {
                            intent.putExtra("where", "极速贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        4,
                        9 -> {
                            intent.putExtra("myFrom", "极速贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                        else -> return
                    }
                    
                    startActivity(intent)
                }
            }
        }

        /**
         * Identical to onFastItemClick, event label included.
         */
        private fun onFastApplyClick(position: Int, product: ProductsListBean.ProductsListModel, view: View) {
            if (!isRapidClick()) {
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "贷款列表页",
                    "极速贷-产品${position + 1}",
                    2,
                    "极速贷",
                    "e_o_loanlist",
                    "e_plat",
                    "plat_name",
                    product.id,
                    "product_no",
                    (position + 1).toString()
                )
                
                if (isAdded) {
                    val intent = Intent().apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 7)
                    }
                    
                    when (product.platformType) {
                        1,
                        2,
                        5 -> {
                            intent.putExtra("where", "极速贷")
                            intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                        }
                        3,
                        8 -> {
                            intent.putExtra("where", "极速贷")
                            intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                        }
                        4,
                        9 -> {
                            intent.putExtra("myFrom", "极速贷")
                            intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                        }
                        else -> return
                    }
                    
                    startActivity(intent)
                }
            }
        }

        override fun getItemCount(): Int = products.size

        /**
         * Same by-reference hand-off as LargeAdapter.setProducts.
         */
        fun setProducts(products: ArrayList<ProductsListBean.ProductsListModel>) {
            this.products = products
            notifyDataSetChanged()
        }
    }
}
