package unnamed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tallelia.loan.R
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.zhpan.bannerview.BaseBannerAdapter

/**
 * Home screen with the banner, the recommended list and the product grid. It registers as the
 * pull-to-refresh listener.
 */
class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private var lastRefreshTime = 0L
    private var pageNumber = 0
    private var pageIndex = 0
    private val bannerList = ArrayList<LoopBannerBean>() // BANNER列表

    private var isLoading = false // 是否正在加载中
    private var selectedTab = 0
    private var bannerIndex2 = 0
    private lateinit var productAdapter: RecommendAdapter
    private lateinit var gridAdapter: HomeListAdapter
    private var productType = "1"

    // 协议数据
    private var agreementList = ArrayList<MyAgreementsBean>()
    private var agreementTitle = ""
    private var pendingAgreements = ArrayList<MyAgreementsBean>()


    //首页 - BANNER适配器
    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun d(holder: wi<LoopBannerBean>?, bean: LoopBannerBean?, position: Int, pageSize: Int) {
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            // isAdded is checked first, so requireActivity() is not reached while the fragment is
            // detached, where it would throw. The image load is skipped until the next bind.
            if (isAdded && !ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) {
                // The load is tied to this fragment's lifecycle.
                Glide.with(this@HomeFragment)
                    .load(bean?.image)
                    .error(R.drawable.iv_placeholder)
                    .into(binding.bannerImage)
            }
        }
    }

    // 点击进入 列表页 适配器
    inner class ProductGridAdapter(val context: Context) : BaseAdapter() {
        private var products = ArrayList<OnlineProductsBean.DetailsModel>()

        // 1. 绑定数据的方法
        fun setProducts(products: ArrayList<OnlineProductsBean.DetailsModel>) {
            this.products = products
            notifyDataSetChanged() // 刷新界面
        }

        // 2. 必须实现的：获取列表总数
        override fun getCount(): Int {
            return products.size
        }

        // 3. 必须实现的：获取某一项的数据
        override fun getItem(position: Int): OnlineProductsBean.DetailsModel {
            return products[position]
        }

        // 4. 必须实现的：获取某一项的 ID
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        // 5. 必须实现的：设置每一行长什么样 (使用 ViewBinding)
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val binding: ItemHomeProductsTwoBinding
            val view: View

            if (convertView == null) {
                // 如果没有缓存，就用 ViewBinding 打气
                binding = ItemHomeProductsTwoBinding.inflate(LayoutInflater.from(context), parent, false)
                view = binding.root
                // 将 binding 存进 tag，方便下次复用
                view.tag = binding
            } else {
                // 如果有缓存，直接拿出来复用
                view = convertView
                // Only this adapter sets the tag, and it always stores the binding, so the cast
                // holds for any recycled row.
                binding = view.tag as ItemHomeProductsTwoBinding
            }

            // 下面开始赋值
            val model = products[position]

            // Same guard as the banners. Without it, requireActivity() below throws during a bind
            // after detach.
            if (isAdded && !ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.BaseUrl + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.instance.dpToPxInt(
                                    requireActivity(),
                                    5
                                )
                            )
                        )
                    ).into(binding.logo)
            }

            binding.name.text = model.name
            // Example: quotaMin 1 and quotaMax 20 show "1-20万".
            binding.quota.text = "${model.quotaMin}-${model.quotaMax}万"
            binding.rate.text = "${model.yearRateLow}%-${model.yearRateHigh}%"

            // An empty string is treated like null, so both fall back to the "12" text. A single
            // entry is shown as given, without parsing.
            val monthIds = model.monthIds?.takeIf { it.isNotEmpty() }
            if (monthIds != null) {
                val arr = monthIds.split(",")
                binding.time.text = if (arr.size == 1) {
                    arr[0]
                } else {
                    // Entries are compared as numbers, so "12,3,6" gives "3 - 12" where a text
                    // sort would give "12 - 3". Every entry must parse as an Int, or toInt throws
                    // while the row is being drawn.
                    val sortedList = arr.map { it.toInt() }.sorted()
                    "${sortedList.first()} - ${sortedList.last()}"
                }
            } else {
                binding.time.text = "12"
            }

            // 点击事件
            if (model.platformType == 3 || model.platformType == 4 || model.platformType == 8 || model.platformType == 9) {
                binding.itemLayout.setOnClickListener {
                    openOnlineFromGrid(this@HomeFragment, this, model, it)
                }
            } else {
                binding.itemLayout.setOnClickListener {
                    openOfflineFromGrid(this@HomeFragment, this, model, it)
                }
            }
            return view
        }
    }
    private fun openOfflineFromGrid(ce: HomeFragment, i1: ProductGridAdapter, model: OnlineProductsBean.DetailsModel, view: View) {
        // 抗抖动
        if (ce.checkDoubleClick()) return
        // 上报埋点
        ToolUtils.instance.reportEvent(
            i1.context, ce.getMmkv(), 1,
            "App首页", "产品列表", 2, ce.getMmkv().z("ParentPage", "").toString(),
            "e_o_home", "e_plat",
            "plat_name", model.id.toString(), "", ""
        )
        // getComponentIndex() is checked first. getCurrentPage2() only matters when it is not 0,
        // and if neither matches, openForm runs instead of any detail screen.
        when {
            ce.getComponentIndex() == 0 -> {
                if (ce.isAdded) {
                    // Type 5 opens no activity and leaves "ParentPage" unchanged. It only reports
                    // the detail event.
                    if (model.platformType == 5) {
                        ce.reportEventDetail(model.id, 1, "App首页")
                    } else {
                        val intent = Intent(ce.requireActivity(), OfflineDetailsAty::class.java)
                        intent.putExtra("productId", model.id)
                        intent.putExtra("where", "App首页")
                        intent.putExtra("flag", 1)
                        ce.startActivity(intent)
                        ce.getMmkv().V("ParentPage", "线下产品详情页")
                    }
                }
            }
            ce.getCurrentPage2() == 1 -> {
                if (ce.isAdded) {
                    if (model.platformType == 5) {
                        ce.reportEventDetail(model.id, 1, "App首页")
                    } else {
                        val intent = Intent(ce.requireActivity(), OfflineDetailsAty::class.java)
                        intent.putExtra("productId", model.id)
                        intent.putExtra("where", "App首页")
                        intent.putExtra("flag", 1)
                        ce.startActivity(intent)
                        ce.getMmkv().V("ParentPage", "线下产品详情页")
                    }
                }
            }
            else -> {
                ce.openForm()
            }
        }
    }
    /**
     * The grid sends platform types 3, 4, 8 and 9 here. Within this method, 3, 8 and 11 go to the
     * online detail screen and every other type goes to the API detail screen.
     */
    private fun openOnlineFromGrid(ce: HomeFragment, i1: ProductGridAdapter, model: OnlineProductsBean.DetailsModel, view: View) {
        // 抗抖动
        if (ce.checkDoubleClick()) return
        // 上报埋点
        ToolUtils.instance.reportEvent(
            i1.context, ce.getMmkv(), 1,
            "App首页", "产品列表", 2, ce.getMmkv().z("ParentPage", "").toString(),
            "e_o_home", "e_plat",
            "plat_name", model.id.toString(), "", ""
        )
        // The branch order and the openForm fallback are the same as in openOfflineFromGrid.
        when {
            ce.getComponentIndex() == 0 -> {
                if (ce.isAdded) {
                    val intent = Intent()
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    if (model.platformType == 3 || model.platformType == 8 || model.platformType == 11) {
                        intent.putExtra("where", "App首页")
                        intent.setClass(ce.requireActivity(), OnlineDetailsAty::class.java)
                        ce.getMmkv().V("ParentPage", "线上产品详情页")
                    } else {
                        // The API detail screen gets the source page under "myFrom", not "where".
                        intent.putExtra("myFrom", "App首页")
                        intent.setClass(ce.requireActivity(), ApiDetailsAty::class.java)
                        ce.getMmkv().V("ParentPage", "Api产品详情页")
                    }
                    ce.startActivity(intent)
                }
            }
            ce.getCurrentPage2() == 1 -> {
                if (ce.isAdded) {
                    val intent = Intent()
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    if (model.platformType == 3 || model.platformType == 8 || model.platformType == 11) {
                        intent.putExtra("where", "App首页")
                        intent.setClass(ce.requireActivity(), OnlineDetailsAty::class.java)
                        ce.getMmkv().V("ParentPage", "线上产品详情页")
                    } else {
                        intent.putExtra("myFrom", "App首页")
                        intent.setClass(ce.requireActivity(), ApiDetailsAty::class.java)
                        ce.getMmkv().V("ParentPage", "Api产品详情页")
                    }
                    ce.startActivity(intent)
                }
            }
            else -> {
                ce.openForm()
            }
        }
    }

    //首页 - BANNER适配器
    inner class GridBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun d(holder: wi<LoopBannerBean>?, bean: LoopBannerBean?, position: Int, pageSize: Int) {
            // Identical to LoopBannerAdapter except for the rounded-corner transform.
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            if (isAdded && !ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment)
                    .load(bean?.image)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.instance.dpToPxInt(
                                    requireActivity(),
                                    5
                                )
                            )
                        )
                    )
                    .into(binding.bannerImage)
            }
        }
    }

    //首页 - 推荐产品 - 适配器
    inner class RecommendAdapter(val context: Context) :
        RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {

        private var products = ArrayList<OnlineProductsBean.DetailsModel>()

        // 更新数据的方法，然后刷新 RecyclerView
        fun setProducts(products: ArrayList<OnlineProductsBean.DetailsModel>) {
            this.products = products
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
            // 加载 ViewBinding 并返回 RecommendViewHolder
            val binding = ItemRecommendProductBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return RecommendViewHolder(binding)
        }

        // --- Kotlin 内部 ViewHolder，利用 ViewBinding 注入控件 ---
        inner class RecommendViewHolder(itemBinding: ItemRecommendProductBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            val allLayout: RelativeLayout = itemBinding.all
            val logo: ImageView = itemBinding.logo
            val name: TextView = itemBinding.name
            val offer: TextView = itemBinding.offer
            val onlineQuota: TextView = itemBinding.onlineQuota
            val onlineRate: TextView = itemBinding.onlineRate
            val onlineTime: TextView = itemBinding.onlineTime
            val applyButton: TextView = itemBinding.apply
        }
        // --------------------------------------------------

        override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
            val model = products[position]

            // 赋值
            if (isAdded && !ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(context)
                    .load(ApiConfig.BaseUrl + model.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.instance.dpToPxInt(
                                    requireActivity(),
                                    5
                                )
                            )
                        )
                    )
                    .into(holder.logo)
            }
            holder.name.text = model.name
            // Only isRisk() == 1 shows the provider line. Any other value hides it and gives up
            // its space.
            when(model.isRisk()) {
                1 -> {
                    holder.offer.visibility = View.VISIBLE
                    holder.offer.text = "该产品由${model.name}提供"
                }
                else -> {
                    holder.offer.visibility = View.GONE
                }
            }
            holder.onlineQuota.text = "${model.quotaMin}-${model.quotaMax}万"
            holder.onlineRate.text = "年化利率：${model.yearRateLow}%-${model.yearRateHigh}%"

            // An empty monthIds counts as missing and falls back to "可分12期".
            val monthIds = model.monthIds?.takeIf { it.isNotEmpty() }
            if (monthIds != null) {
                val arr = model.monthIds!!.split(",")
                holder.onlineTime.text = if (arr.size == 1) {
                    "可分${arr[0]}期"
                } else {
                    // Same numeric sort as the grid. "6,24,12" shows "可分6-24期", and an entry that
                    // is not an integer makes toInt throw during binding.
                    val sortedList = arr.map { it.toInt() }.sorted()
                    "可分${sortedList.first()}-${sortedList.last()}期"
                }
            } else {
                holder.onlineTime.text = "可分12期"
            }
            holder.allLayout.setOnClickListener { openRecommendItem(this@HomeFragment, this,
                position, model, it)}
            holder.applyButton.setOnClickListener {
                openRecommendApply(this@HomeFragment, this, position, model, it)}
        }

        // 告诉 RecyclerView 总共有几条数据
        override fun getItemCount(): Int {
            return products.size
        }
    }
    private fun openRecommendItem(ce: HomeFragment, k1: RecommendAdapter, i1: Int, model: OnlineProductsBean.DetailsModel, view: View) {
        // 埋点
        if (ce.checkDoubleClick()) return
        // The slot label is 1-based: position 0 is reported as "今日推荐1".
        ToolUtils.instance.reportEvent(
            k1.context, ce.getMmkv(), 1, "App首页", "今日推荐${i1 + 1}", 2,
            ce.getMmkv().z("ParentPage", "").toString(),
            "e_o_home", "e_cash_loan",
            "plat_name", model.id.toString(), "", ""
        )
        if (ce.isAdded) {
            // A platform type not listed here still sends the event above but opens nothing.
            when (model.platformType) {
                1, 2 -> {
                    // 线下平台
                    val intent = Intent(ce.requireActivity(), OfflineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    ce.startActivity(intent)
                    ce.getMmkv().V("ParentPage", "线下产品详情页")
                }
                3, 8, 11 -> {
                    // 线上平台 跳产品详情页
                    val intent = Intent(ce.requireActivity(), OnlineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    ce.startActivity(intent)
                    ce.getMmkv().V("ParentPage", "线上产品详情页")
                }
                4, 9 -> {
                    val intent = Intent(ce.requireActivity(), ApiDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    ce.startActivity(intent)
                    ce.getMmkv().V("ParentPage", "Api产品详情页")
                }
                5 -> {
                    ce.reportEventDetail(model.id, 1, "App首页")
                }
            }
        }
    }

    /**
     * Same routing and event as openRecommendItem, fired from the apply button instead of the
     * whole row.
     */
    private fun openRecommendApply(ce: HomeFragment, k1: RecommendAdapter, i1: Int, model: OnlineProductsBean.DetailsModel, view: View) {
        // 埋点
        if (ce.checkDoubleClick()) return
        ToolUtils.instance.reportEvent(
            k1.context, ce.getMmkv(), 1, "App首页", "今日推荐${i1 + 1}", 2,
            ce.getMmkv().z("ParentPage", "").toString(),
            "e_o_home", "e_cash_loan",
            "plat_name", model.id.toString(), "", ""
        )

        if (ce.isAdded) {
            when (model.platformType) {
                3, 8, 11 -> {
                    // 线上平台 跳产品详情页
                    val intent = Intent(ce.requireActivity(), OnlineDetailsAty::class.java) // 线上产品详情
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    ce.startActivity(intent)
                    ce.getMmkv().V("ParentPage", "线上产品详情页")
                }
                1, 2 -> {
                    // 线下平台
                    val intent = Intent(ce.requireActivity(), OfflineDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    ce.startActivity(intent)
                    ce.getMmkv().V("ParentPage", "线下产品详情页")
                }
                4, 9 -> {
                    val intent = Intent(ce.requireActivity(), ApiDetailsAty::class.java)
                    intent.putExtra("productId", model.id)
                    intent.putExtra("flag", 1)
                    intent.putExtra("where", "App首页")
                    ce.startActivity(intent)
                    ce.getMmkv().V("ParentPage", "Api产品详情页")
                }
                5 -> {
                    ce.reportEventDetail(model.id, 1, "App首页")
                }
            }
        }
    }

}
