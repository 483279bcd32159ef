package unnamed

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lihang.ShadowLayout
import com.tallelia.loan.R
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import org.json.JSONObject

class HomeFragment : BaseBindingFragment<FragHomeBinding>(),
    SwipeRefreshLayout.j {
    var bannerIndex = 0
    var homeComponent: HomeComponent? = null
    var lastRefreshTime = 0L
    var pageNumber = 0
    var pageIndex = 0
    var isLoading = false
    var bannerIndex2 = 0
    var selectedTab = 0
    var productAdapter: RecommendAdapter? = null
    var gridAdapter: AgreementAdapter? = null
    var bannerAdapter: ProductListAdapter? = null
    var productType = "1"
    var keyword = ""
    val bannerList = ArrayList<LoopBannerBean>()
    // 我的协议列表
    var agreementList = ArrayList<MyAgreementsBean>()
    var pendingAgreements = ArrayList<MyAgreementsBean>()
    var currentLocation = ""
    var bottomTips = ""
    var city = ""

    inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>() {
        override fun g(viewType: Int) = R.layout.item_banner

        override fun d(
            holder: BannerViewHolder<LoopBannerBean>?,
            bean: LoopBannerBean?,
            position: Int,
            pageSize: Int
        ) {
            val itemBanner = ItemBannerBinding.bind(holder!!.itemView)
            // Binding is skipped when the fragment is detached or its activity is destroyed.
            // requireActivity and Glide.with(this@HomeFragment) both need an attached fragment.
            if (!isAdded || ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                return
            }
            Glide.with(this@HomeFragment)
                .load(bean?.image)
                .error(R.drawable.iv_placeholder)
                .into(itemBanner.ivBanner)
        }

    }

    /**
     * Adapter for the navigation entrances. Icon URLs are ApiConfig.BASE_URL() followed by the
     * item's icon path.
     */
    inner class AttributeAdapter(
        val context: Context,
        val attributes: ArrayList<HomePageRenderBean.Attributes>
    ) : BaseAdapter() {
        var lastPosition = 0

        override fun getCount() = attributes.size

        override fun getItem(position: Int) = attributes[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val h: ItemNavigationBinding
            val view: View
            if (convertView == null) {
                // The binding is stored in the tag so recycled rows skip inflation and
                // findViewById.
                h = ItemNavigationBinding.inflate(LayoutInflater.from(context), parent, false)
                view = h.root
                view.tag = h
            } else {
                view = convertView
                h = view.tag as ItemNavigationBinding
            }

            // 跳过无效索引（最后一个或重复索引）
            if (lastPosition == attributes.size - 1 || lastPosition == position) {
                return view
            }
            // Recorded before binding, so the next getView call is compared against this position.
            lastPosition = position

            position.toString()
            val attribute = attributes[position]

            // 设置导航项图标和名称
            when (position) {
                1 -> {
                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(ApiConfig.BASE_URL() + attribute.icon)
                            .error(R.mipmap.iv_entrance2)
                            .into(h.ivIcon)
                    }
                    h.tvName.text = attribute.name.toString()
                }

                2 -> {
                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(ApiConfig.BASE_URL() + attribute.icon)
                            .error(R.mipmap.iv_entrance3)
                            .into(h.ivIcon)
                    }
                    // Positions 2 and 3 always hide h.sl, and position 1 hides it only for config
                    // items.
                    h.sl.setVisibility(View.GONE)
                    h.tvName.text = attribute.name.toString()
                }

                3 -> {
                    if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                        Glide.with(context)
                            .load(ApiConfig.BASE_URL() + attribute.icon)
                            .error(R.mipmap.iv_entrance4)
                            .into(h.ivIcon)
                    }
                    h.sl.setVisibility(View.GONE)
                    h.tvName.text = attribute.name.toString()
                }
            }

            // 处理配置型导航
            if (attribute.isConfig() == 1) {
                // 仅更新非交互元素（图标和名称）
                when (position) {
                    0 -> {
                        if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                            Glide.with(context)
                                .load(ApiConfig.BASE_URL() + attribute.icon)
                                .error(R.mipmap.iv_entrance1)
                                .into(h.ivIcon)
                        }
                        h.sl.setVisibility(View.GONE)
                        h.tvName.text = attribute.name.toString()
                    }

                    1 -> {
                        h.sl.setVisibility(View.GONE)

                    }

                }

                // 绑定配置型导航点击事件
                h.layoutItem.setOnClickListener { v: View? ->
                    // 处理导航点击事件
                    handleItemClick(
                        this@HomeFragment,
                        attribute,
                        position,
                        this,
                        v
                    )
                }
            } else {
                var name = ""
                var topTips = ""
                var image = ""
                var buttonText = ""

                when (position) {
                    1 -> {
                        // Position 1 of a non-config item fetches its count over the network and
                        // fills h.sl and h.subscript in EntranceCornerSignCallback.
                        loadOrderCount(h.sl, h.subscript)
                    }

                    0 -> {
                        if (getTabIndex(this@HomeFragment) == 1) {
                            try {
                                // 延迟1.5秒后执行
                                Handler().postDelayed({
                                    // In this branch the jumpAttributes loop below never runs, so
                                    // the click listener for position 0 captures empty name,
                                    // topTips, image and buttonText.
                                    bindItemView(this, attribute, h)
                                }, 1500)

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else if (attribute.jumpAttributes != null) {
                            if (attribute.jumpAttributes!!.size > 0) {
                                // Every entry of type 4 overwrites the icon and the captured
                                // strings, so when several match, the last one wins.
                                for (i in 0..<attribute.jumpAttributes!!.size) {
                                    if (attribute.jumpAttributes!![i].type == 4) {
                                        if (!ToolUtils.isFragmentActivityDestroyed(
                                                requireActivity()
                                            )
                                        ) {
                                            Glide.with(context)
                                                .load(
                                                    ApiConfig.BASE_URL() + attribute.jumpAttributes!![i].icon
                                                )
                                                .error(R.mipmap.iv_entrance1)
                                                .into(h.ivIcon)
                                        }

                                        h.tvName.text = attribute.jumpAttributes!![i].name.toString()
                                        name = attribute.jumpAttributes!![i].name.toString()
                                        topTips = attribute.jumpAttributes!![i].topTips.toString()
                                        image = ApiConfig.BASE_URL() + attribute.jumpAttributes!![i].image
                                        buttonText = attribute.jumpAttributes!![i].buttonText.toString()
                                    }
                                }
                            }
                        }
                        // 检查是否是第一次加载，显示角标并设置为 1
                        if (isFirstLoad(this@HomeFragment)) {
                            h.sl.setVisibility(View.VISIBLE)
                            h.subscript.text = "1"
                        } else {
                            h.sl.setVisibility(View.GONE)
                        }

                    }

                }

                // 设置最终点击事件
                val finalName: String = name
                val finalTopTips: String = topTips
                val finalImage: String = image
                val finalButtonText: String = buttonText
                h.layoutItem.setOnClickListener { v: View? ->
                    // 处理不同导航项的点击逻辑
                    onNavigationClick(
                        position,
                        this@HomeFragment,
                        attribute,
                        this,
                        h,
                        finalName,
                        finalTopTips,
                        finalImage,
                        finalButtonText,
                        v
                    )
                }
            }
            return view
        }


        fun loadOrderCount(layout: ShadowLayout, text: TextView) {
            // No request is sent when checkProxy returns true, so h.sl and the text keep their
            // previous state.
            if (ToolUtils.checkProxy(context)) return

            val data = JSONObject()
            // flagType is 0 only when the component index is 0, and 1 for any other index.
            data.put("flagType", if (getComponentIndex(this@HomeFragment) == 0) 0 else 1)

            HttpClient.request().url("https://app.example/v2/user/orderAllCount")
                .addHeader("Authorization", "Bearer " + getMmkv(this@HomeFragment).z("TOKEN", ""))
                .addParams("data", data.toString())
                .build()
                .execute(EntranceCornerSignCallback(layout, text))
        }

        fun loadMatchedProducts(
            attrs: HomePageRenderBean.Attributes,
            icon: ImageView,
            title: TextView,
            position: Int
        ) {
            // isAdded is tested first because requireActivity below throws on a detached fragment.
            if (!isAdded || ToolUtils.checkProxy(context)) return

            val data = JSONObject().apply {
                put("appType", 2)
                put("showAttributes", getCurrentPageName(this@HomeFragment))
                // retNum 1 asks for a single matched item for this entrance.
                put("retNum", 1)
                put("flagType", if (getComponentIndex(this@HomeFragment) == 0) 0 else 1)
                put("province", ToolUtils.getProvince(requireActivity()))
                put("city", ToolUtils.getCity(requireActivity()))
                put("ip", NetworkUtils.getIpAddress(requireActivity()))
                put("ruleType", getCurrentPage(this@HomeFragment))
                put("showType", 1)
            }

            HttpClient.request().url("https://app.example/v2/user/engineMatch")
                .addHeader("Authorization", "Bearer " + getMmkv(this@HomeFragment).z("TOKEN", ""))
                .addParams("data", data.toString())
                .build()
                .execute(
                    EntranceIconCallback(
                        position, attrs,
                        this@HomeFragment,
                        this,
                        icon,
                        title
                    )
                )
        }
    }

    /**
     * Adapter for the recommended product list. Each row shows logo, name, quota range, rate range
     * and term range.
     */
    inner class AgreementAdapter(val context: Context) : BaseAdapter() {
        var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()

        /**
         * 处理产品点击事件
         */
        fun onProductClick(
            fragment: HomeFragment,
            adapter: AgreementAdapter,
            position: Int,
            product: OnlineProductsBean.DetailsModel,
            view: View?
        ) {
            // The double-click guard runs before the event report, so a repeated tap is neither
            // reported nor navigated.
            if (checkDoubleClick(fragment)) return

            ToolUtils.reportEvent(
                adapter.context,
                getMmkv(fragment),
                1,
                "App首页",
                "今日推荐${position + 1}",
                2,
                getMmkv(fragment).z("ParentPage", "").toString(),
                "e_o_home",
                "e_cash_loan",
                "plat_name",
                product.id.toString(),
                "", ""
            )
            // The event is reported even when the fragment has since detached. Navigation needs
            // requireActivity, so it stops here.
            if (!fragment.isAdded) return

            // 根据平台类型跳转不同页面
            when (product.platformType) {
                // platformType picks the details screen. Values outside 1, 2, 3, 4, 5, 8, 9 and 11
                // do nothing after the report.
                1, 2 -> { // 线下产品
                    fragment.startActivity(Intent(fragment.requireActivity(), OfflineDetailsAty::class.java).apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 1)
                        putExtra("where", "App首页")
                    })
                    // ParentPage is written after startActivity and names the page just opened. It
                    // is read back as the parent page in later event reports.
                    getMmkv(fragment).V("ParentPage", "线下产品详情页")
                }
                3, 8, 11 -> { // 线上产品
                    fragment.startActivity(Intent(fragment.requireActivity(), OnlineDetailsAty::class.java).apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 1)
                        putExtra("where", "App首页")
                    })
                    getMmkv(fragment).V("ParentPage", "线上产品详情页")
                }
                4, 9 -> { // API产品
                    fragment.startActivity(Intent(fragment.requireActivity(), ApiDetailsAty::class.java).apply {
                        putExtra("productId", product.id)
                        putExtra("flag", 1)
                        putExtra("where", "App首页")
                    })
                    getMmkv(fragment).V("ParentPage", "Api产品详情页")
                }
                // Type 5 does not start an activity and leaves ParentPage unchanged.
                5 -> reportEventDetail(fragment, product.id, 1, "App首页")
            }
        }

        // 更新产品数据
        fun updateProducts(products: ArrayList<OnlineProductsBean.DetailsModel>) {
            // Keeps the caller's list reference rather than a copy, so later changes to that list
            // show up on the next layout pass.
            this.products = products
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return products.size
        }

        override fun getItem(position: Int): OnlineProductsBean.DetailsModel {
            return products[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val h: ItemHomeProductsTwoBinding

            if (convertView == null) {
                h = ItemHomeProductsTwoBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                view = h.root
                // The binding is stored in the tag so a recycled convertView can reuse it
                // directly.
                view.setTag(h)
            } else {
                view = convertView
                h = view.getTag() as ItemHomeProductsTwoBinding
            }

            // position must be below products.size, which getCount guarantees while the list is
            // not replaced between getCount and getView.
            val product = products[position]

            // 加载产品图标
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(context)
                        .load(ApiConfig.BASE_URL() + product.logo)
                        .error(R.drawable.iv_placeholder)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    ToolUtils.dpToPxInt(
                                        requireActivity(), 5
                                    )
                                )
                            )
                        )
                        .into(h.ivLogo)
                }
            }

            h.tvName.text = product.name
            // For example, quotaMin 1 and quotaMax 20 give "1-20万".
            h.tvQuota.text = product.quotaMin.toString() + "-" + product.quotaMax + "万"
            // For example, yearRateLow 3.5 and yearRateHigh 24 give "3.5%-24%".
            h.tvRate.text = product.yearRateLow.toString() + "%-" + product.yearRateHigh + "%"

            // 格式化期数显示
            val months = product.monthIds
            if (!months.isNullOrEmpty()) {
                //第1步：使用逗号（半角）分割字符串
                val parts: List<String> = months.split(",")
                // 设置期限文本
                h.tvMonths.text = if (parts.size == 1) {
                    // A single value is shown unchanged. For example, "12" gives "12期".
                    parts.get(0) + "期"
                } else {
                    //第2步：转换为整数列表
                    val monthsList: ArrayList<Int> = ArrayList()
                    for (i in parts.indices) {
                        // toInt throws NumberFormatException on any part that is not a plain
                        // integer, such as " 6" from "3, 6" or an empty part from a trailing
                        // comma.
                        monthsList.add(parts.get(i).toInt())
                    }
                    //第3步：生成期限区间文字
                    val myMonth = yx.t5(monthsList)
                    val fromMonth = yx.p3(myMonth)
                    val toMonth = yx.B2(myMonth)
                    fromMonth.toString() + " - " + toMonth + "期"
                }
            } else {
                // A null or empty monthIds falls back to "12期".
                h.tvMonths.text = "12期" // 默认值
            }

            // 设置点击事件
            h.layoutItem.setOnClickListener { v: View? ->
                onProductClick(this@HomeFragment, this, position, product, v)
            }
            return view
        }
    }
}
