package com.tallelia.loan.fragment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tallelia.loan.R
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemHomeProductsOneBinding
import java.util.ArrayList
import unnamed.ToolUtils
import unnamed.CollectionUtils
import unnamed.StringSplitter
import unnamed.ApiConfig

/**
 * ProductsAdapter1 is an inner class that calls this fragment's members (isAdded, storage,
 * getPageMode, getLoadState, checkAvailable, invokeRefreshData), so every adapter instance holds a
 * reference to the fragment that created it.
 */
class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    var lastClickTime: Long = 0
    var currentPosition = 0
    var selectedIndex = 0
    var totalCount = 0
    var isLoaded = false
    var currentType = 0
    var pageNum = 0
    var apiAdapter: RvApiAdapter? = null
    var itemsAdapter: ItemsAdapter? = null
    var productsAdapter: ProductsAdapter1? = null
    var optionsAdapter: OptionsAdapter? = null
    var typeCode: String = "1"
    var keyword: String = ""
    var selectedText: String = ""
    var selectedValue: String = ""
    var agreementList: ArrayList<MyAgreementsBean> = ArrayList()
    var extraText: String = ""

    // 为线上/线下模块创建适配器
    inner class ProductsAdapter1(val context: Context) :
        RecyclerView.Adapter<ProductsAdapter1.Holder>() {
        /**
         * Starts empty, so the list shows no rows until setItems is called.
         */
        var products = arrayListOf<OnlineProductsBean.DetailsModel>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemBinding =
                ItemHomeProductsOneBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(itemBinding)
        }

        override fun getItemCount(): Int = products.size

        /**
         * Keeps the caller's list itself, not a copy. Later changes the caller makes to that list
         * reach getItemCount and onBindViewHolder, but RecyclerView only hears of them on the next
         * notify call.
         */
        fun setItems(models: ArrayList<OnlineProductsBean.DetailsModel>) {
            products = models
            // Redraws every row, since the whole list may have been replaced.
            notifyDataSetChanged()
        }

        /**
         * Every bind sets all text, both layout visibilities and both click listeners. Holders are
         * recycled, so anything left unset would keep a previous product's value or click target.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val product = products[position]
            // requireActivity() throws when the fragment is not attached, and binding can still
            // happen after detach. The logo load and the corner-radius lookup therefore run only
            // while isAdded.
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity()))
                    // Corners are rounded by 5 dp converted to pixels for the current activity. A
                    // failed load shows iv_placeholder.
                    Glide.with(context).load(ApiConfig.baseUrl + product.logo)
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(
                            requireActivity().run {
                                ToolUtils.dpToPxInt(this, 5)
                            }
                        )))
                        .error(R.drawable.iv_placeholder)
                        .into(holder.logoView)
            }
            holder.nameView.text = product.name
            // Types 3, 4, 8 and 9 use the online layout. Every other value, including unknown
            // ones, falls through to the offline layout.
            when (product.platformType) {
                3, 4, 8, 9 -> {                    //显示线上产品的UI并隐藏线下产品UI
                    try {
                        holder.onlineLayout.visibility = View.VISIBLE
                        holder.offlineLayout.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Quota is shown in 万, e.g. quotaMin 1 and quotaMax 20 give "1-20万".
                    holder.onlineQuotaView.text =
                        "${product.quotaMin}-${product.quotaMax}万"
                    // Rate range, e.g. yearRateLow 7.2 and yearRateHigh 18 give "7.2%-18%".
                    holder.onlineRateView.text =
                        "${product.yearRateLow}%-${product.yearRateHigh}%"
                    // monthIds is a comma-separated list of month counts. Null or empty shows 12.
                    // A single entry is shown as-is, without parsing. Two or more are parsed and
                    // shown as the first and last of the sorted list, e.g. "12,3,6" gives "3 -
                    // 12".
                    if (product.monthIds.isNullOrEmpty()) holder.onlineTimeView.text =
                        12.toString() else {
                        val list: List<String> =
                            StringSplitter.split(product.monthIds, arrayOf(","))
                        if (list.size == 1) holder.onlineTimeView.text =
                            list[0] else {
                            val listInt: MutableList<Int> = mutableListOf()
                            for (s in list) {
                                // toInt() throws NumberFormatException on any entry that is not a
                                // plain integer, including ones with spaces such as "3, 6".
                                // Nothing here catches it, so it propagates out of
                                // onBindViewHolder.
                                listInt.add(s.toInt())
                            }

                            CollectionUtils.sorted(listInt).apply {
                                holder.onlineTimeView.text = StringBuilder().append(
                                    CollectionUtils.first(this)
                                        .toInt()
                                ).append(
                                    " - "
                                )
                                    .append(
                                        CollectionUtils.last(this)
                                            .toInt()
                                    ).toString()
                            }
                        }
                    }
                    // applyView and allLayout run identical handlers in this branch, as do the two
                    // in the offline branch. Change each pair together.
                    holder.applyView.setOnClickListener {
                        // When checkAvailable() returns true, the click is dropped before tracking
                        // or navigation.
                        if (checkAvailable()) return@setOnClickListener
                        // The ParentPage entry passed here is taken before storage.L is called
                        // with ParentPage further down. The event therefore carries the value as
                        // it stood before this click.
                        ToolUtils.reportEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        // Page mode 0 opens the detail page directly. Any other mode opens it only
                        // when getLoadState() is 1; otherwise it calls invokeRefreshData() instead
                        // of navigating.
                        when (getPageMode()) {
                            0 -> {
                                // Guards the requireActivity() calls below, which throw once the
                                // fragment is detached.
                                if (isAdded) {
                                    val intent = Intent()
                                    intent.putExtra("productId", product.id)
                                    intent.putExtra("flag", 1)
                                    // Among online types, 3 and 8 open OnlineDetailsAty with the
                                    // source text under "where". Types 4 and 9 open ApiDetailsAty
                                    // with it under "myFrom". The key differs per screen, so keep
                                    // each key paired with its class.
                                    if (product.platformType != 3 &&
                                        product.platformType != 8
                                    ) {
                                        intent.putExtra("myFrom", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            ApiDetailsAty::class.java
                                        )
                                        // The ParentPage text names the screen being opened, so it
                                        // must follow the same platformType split as the intent
                                        // class.
                                        storage.L("ParentPage", "Api产品详情页")
                                    } else {
                                        intent.putExtra("where", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            OnlineDetailsAty::class.java
                                        )
                                        storage.L("ParentPage", "线上产品详情页")
                                    }
                                    startActivity(intent)
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            val intent = Intent()
                                            intent.putExtra("productId", product.id)
                                            intent.putExtra("flag", 1)
                                            if (product.platformType != 3 &&
                                                product.platformType != 8
                                            ) {
                                                intent.putExtra("myFrom", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    ApiDetailsAty::class.java
                                                )
                                                storage.L(
                                                    "ParentPage",
                                                    "Api产品详情页"
                                                )
                                            } else {
                                                intent.putExtra("where", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    OnlineDetailsAty::class.java
                                                )
                                                storage.L(
                                                    "ParentPage",
                                                    "线上产品详情页"
                                                )
                                            }
                                            startActivity(intent)
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }
                        }
                    }
                    // Same handler as applyView above; keep the two in step.
                    holder.allLayout.setOnClickListener {
                        if (checkAvailable()) return@setOnClickListener
                        ToolUtils.reportEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        when (getPageMode()) {
                            0 -> {
                                if (isAdded) {
                                    val intent = Intent()
                                    intent.putExtra("productId", product.id)
                                    intent.putExtra("flag", 1)
                                    if (product.platformType != 3 &&
                                        product.platformType != 8
                                    ) {
                                        intent.putExtra("myFrom", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            ApiDetailsAty::class.java
                                        )
                                        storage.L("ParentPage", "Api产品详情页")
                                    } else {
                                        intent.putExtra("where", "App首页")
                                        intent.setClass(
                                            requireActivity(),
                                            OnlineDetailsAty::class.java
                                        )
                                        storage.L("ParentPage", "线上产品详情页")
                                    }
                                    startActivity(intent)
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            val intent = Intent()
                                            intent.putExtra("productId", product.id)
                                            intent.putExtra("flag", 1)
                                            if (product.platformType != 3 &&
                                                product.platformType != 8
                                            ) {
                                                intent.putExtra("myFrom", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    ApiDetailsAty::class.java
                                                )
                                                storage.L("ParentPage", "Api产品详情页")
                                            } else {
                                                intent.putExtra("where", "App首页")
                                                intent.setClass(
                                                    requireActivity(),
                                                    OnlineDetailsAty::class.java
                                                )
                                                storage.L("ParentPage", "线上产品详情页")
                                            }
                                            startActivity(intent)
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    //显示线下产品的UI并隐藏线上产品UI
                    try {
                        // Both the online and the offline groups exist in every row. Only
                        // visibility decides which one shows.
                        holder.onlineLayout.visibility = View.GONE
                        holder.offlineLayout.visibility = View.VISIBLE
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // Same quota format as the online branch, e.g. "1-20万".
                    holder.offlineQuotaView.text =
                        "${product.quotaMin}-${product.quotaMax}万"
                    // Same monthIds rules as the online branch, wrapped in a label. Empty gives
                    // "借款周期 12月", "6" gives "借款周期 6月", and "12,3,6" gives "借款周期 3 - 12月".
                    if (product.monthIds.isNullOrEmpty())
                        holder.offlineTimeView.text =
                            "借款周期 ${12}月"
                    else {
                        StringSplitter.split(product.monthIds, arrayOf(","))
                            .apply {
                                if (size == 1) {
                                    holder.offlineTimeView.text =
                                        "借款周期 ${get(0)}月"
                                } else {
                                    val intList: ArrayList<Int> = ArrayList()
                                    for (pair in this) {
                                        // Same toInt() rule: a non-integer entry throws here.
                                        intList.add(pair.toInt())
                                    }
                                    CollectionUtils.sorted(intList)
                                        .apply {
                                            holder.offlineTimeView.text =
                                                "借款周期 ${CollectionUtils.first(this)
                                                    .toInt()} - ${CollectionUtils
                                                    .last(this)
                                                    .toInt()}月"
                                        }
                                }
                            }
                    }
                    // Unlike the online row, the label is part of the text, e.g. "年化利率7.2%-18%".
                    holder.offlineRateView.text =
                        "年化利率${product.yearRateLow}%-${product.yearRateHigh}%"
                    // Offline rows always open OfflineDetailsAty with productId, "where" and flag
                    // 1, whatever the platformType.
                    holder.applyView.setOnClickListener {
                        if (checkAvailable()) return@setOnClickListener
                        ToolUtils.reportEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        // Same page-mode and load-state gating as the online handlers.
                        when (getPageMode()) {
                            0 -> {
                                if (isAdded) {
                                    // The labelled apply lets the Intent use the activity as its
                                    // Context, while startActivity is still called on the
                                    // fragment.
                                    requireActivity().apply offlineProduct@{
                                        this@HomeFragment.startActivity(
                                            Intent(
                                                this@offlineProduct,
                                                OfflineDetailsAty::class.java
                                            )
                                                .apply {
                                                    putExtra("productId", product.id)
                                                    putExtra("where", "App首页")
                                                    putExtra("flag", 1)
                                                })
                                        // Called after startActivity, with the offline detail
                                        // screen's name.
                                        storage.L("ParentPage", "线下产品详情页")
                                    }
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            requireActivity().apply offlineProduct@{
                                                this@HomeFragment.startActivity(
                                                    Intent(
                                                        this@offlineProduct,
                                                        OfflineDetailsAty::class.java
                                                    )
                                                        .apply {
                                                            putExtra("productId", product.id)
                                                            putExtra("where", "App首页")
                                                            putExtra("flag", 1)
                                                        })
                                                storage.L("ParentPage", "线下产品详情页")
                                            }
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }
                        }
                    }
                    // Same handler as applyView above; keep the two in step.
                    holder.allLayout.setOnClickListener {
                        if (checkAvailable()) return@setOnClickListener
                        ToolUtils.reportEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "产品列表",
                            2,
                            storage.w(
                                "ParentPage",
                                ""
                            ).toString(),
                            "e_o_home",
                            "e_plat",
                            "plat_name",
                            product.id.toString(),
                            "",
                            ""
                        )
                        when (getPageMode()) {
                            0 -> {
                                if (isAdded) {
                                    requireActivity().apply offlineProduct@{
                                        this@HomeFragment.startActivity(
                                            Intent(
                                                this@offlineProduct,
                                                OfflineDetailsAty::class.java
                                            )
                                                .apply {
                                                    putExtra("productId", product.id)
                                                    putExtra("where", "App首页")
                                                    putExtra("flag", 1)
                                                })
                                        storage.L("ParentPage", "线下产品详情页")
                                    }
                                }
                            }
                            else -> {
                                when (getLoadState()) {
                                    1 -> {
                                        if (isAdded) {
                                            requireActivity().apply offlineProduct@{
                                                this@HomeFragment.startActivity(
                                                    Intent(
                                                        this@offlineProduct,
                                                        OfflineDetailsAty::class.java
                                                    )
                                                        .apply {
                                                            putExtra("productId", product.id)
                                                            putExtra("where", "App首页")
                                                            putExtra("flag", 1)
                                                        })
                                                storage.L("ParentPage", "线下产品详情页")
                                            }
                                        }
                                    }
                                    else -> {
                                        invokeRefreshData()
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        /**
         * Holds the row's views taken once from the binding. The online and offline groups are
         * both kept, so onBindViewHolder can switch between them by visibility.
         */
        inner class Holder(itemBinding: ItemHomeProductsOneBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val allLayout = itemBinding.all
            val logoView = itemBinding.logo
            val nameView = itemBinding.name
            val applyView = itemBinding.apply

            //线上贷款模块
            val onlineLayout = itemBinding.online
            val onlineQuotaView = itemBinding.onlineQuota
            val onlineRateView = itemBinding.onlineRate
            val onlineTimeView = itemBinding.onlineTime

            //线下贷款模块
            val offlineLayout = itemBinding.offline
            val offlineQuotaView = itemBinding.offlineQuota
            val offlineTimeView = itemBinding.offlineTime
            val offlineRateView = itemBinding.offlineRate


        }
    }
}
