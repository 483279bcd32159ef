package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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

/**
 * Home screen holding the banner and the product list. It also serves as its own swipe-to-refresh
 * listener.
 */
class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var lastRefreshTime: Long = 0
    private var pageNumber = 0
    private var pageIndex = 0
    private var isLoading = false
    private var bannerIndex21 = 0
    private var selectedTab = 0
    private var productAdapter: RecommendAdapter? = null
    private var gridAdapter: AgreementAdapter? = null
    private var productType = "1"
    private var keyword = ""
    private var agreementList: ArrayList<MyAgreementsBean> = ArrayList()
    private var agreementTitle = ""
    private var pendingAgreements: ArrayList<MyAgreementsBean> = ArrayList()

    /**
     * Banner pages all inflate item_banner and load each bean's image, using the placeholder when
     * loading fails.
     */
    private inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>() {
        override fun g(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun d(
            holder: BannerViewHolder<LoopBannerBean>?,
            bannerBean: LoopBannerBean?,
            position: Int,
            pageSize: Int,
        ) {
            val itemBinding = ItemBannerBinding.bind(holder!!.itemView)
            // The same attached check as in the product list. The short-circuit keeps
            // requireActivity from being called on a detached fragment.
            if (!this@HomeFragment.isAdded || ToolUtils
                    .isFragmentActivityDestroyed(this@HomeFragment.requireActivity())
            ) {
                return
            }
            Glide.with(this@HomeFragment).load(bannerBean?.getImage())
                .error(R.drawable.iv_placeholder).into(itemBinding.ivBanner)
        }
    }

    /**
     * Lists products in one of two row layouts chosen by platformType. Each row's apply button and
     * the row itself lead to a details screen or openForm.
     */
    private inner class ProductListAdapter(private val context: Context) :
        RecyclerView.Adapter<ProductListAdapter.ProductViewHolder>() {
        private var products: ArrayList<OnlineProductsBean.DetailsModel> = ArrayList()

        /**
         * The given list becomes the backing list itself. Later changes by the caller show up on
         * the next bind without a notify call. Every call redraws all rows.
         */
        fun setProducts(list: ArrayList<OnlineProductsBean.DetailsModel>) {
            this.products = list
            notifyDataSetChanged()
        }

        /**
         * Exposes each view of the row binding so the bind code can switch between the online and
         * offline layouts.
         */
        inner class ProductViewHolder(private val binding: ItemProductBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun allLayout(): LinearLayout {
                return binding.all
            }

            fun logo(): ImageView {
                return binding.logo
            }

            fun name(): TextView {
                return binding.name
            }

            fun applyButton(): TextView {
                return binding.apply
            }

            fun onlineQuota(): TextView {
                return binding.onlineQuota
            }

            fun onlineRate(): TextView {
                return binding.onlineRate
            }

            fun onlineTime(): TextView {
                return binding.onlineTime
            }

            fun offlineLayout(): LinearLayout {
                return binding.offline
            }

            fun offlineQuota(): TextView {
                return binding.offlineQuota
            }

            fun offlineTime(): TextView {
                return binding.offlineTime
            }

            fun offlineRate(): TextView {
                return binding.offlineRate
            }

            fun onlineLayout(): LinearLayout {
                return binding.online
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            return ProductViewHolder(
                ItemProductBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

        /**
         * Row text is built by string concatenation, so this lint warning is suppressed for the
         * whole method.
         */
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val item = products[position]
            // requireActivity throws when the fragment is not attached. isAdded is tested first,
            // and the short-circuit skips it, so only the logo load is skipped and text binding
            // still runs.
            if (this@HomeFragment.isAdded && !ToolUtils
                    .isFragmentActivityDestroyed(this@HomeFragment.requireActivity())
            ) {
                // The logo URL is the relative logo path appended to ApiConfig.imagePath.
                Glide.with(context).load(ApiConfig.imagePath + item.logo)
                    .error(R.drawable.iv_placeholder).apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(
                                ToolUtils.dpToPxInt(
                                    this@HomeFragment.requireActivity(), 5
                                )
                            )
                        )
                    ).into(holder.logo())
            }
            holder.name().text = item.name
            // Platform types 3, 4, 8 and 9 use the online layout, all others the offline one
            if (item.platformType == 3 || item.platformType == 4 || item.platformType == 8 || item.platformType == 9) {
                // A failure toggling visibility is only logged, so the rest of the row still
                // binds.
                try {
                    holder.onlineLayout().visibility = View.VISIBLE
                    holder.offlineLayout().visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Amounts carry the unit 万, so quotaMin 1 and quotaMax 20 display "1-20万".
                holder.onlineQuota().text = item.quotaMin.toString() + "-" + item.quotaMax + "万"
                // A rate range such as low 7 and high 24 displays "7%-24%".
                holder.onlineRate().text = item.yearRateLow.toString() + "%-" + item.yearRateHigh + "%"
                if (item.monthIds == null || item.monthIds!!.length == 0) {
                    // A null or empty monthIds falls back to a term of "12".
                    holder.onlineTime().text = "12"
                } else {
                    // A single entry is shown as-is without being parsed. Several entries show
                    // their minimum and maximum, so "12,3,6" displays "3 - 12".
                    val split: List<String> = item.monthIds!!.split(",")
                    holder.onlineTime().text = if ((split.size == 1)) {
                        split[0]
                    } else {
                        val arrayList: ArrayList<Int> = ArrayList()
                        for (str: String in split) {
                            // Every comma-separated entry must parse as an Int, or toInt throws
                            // NumberFormatException and the bind aborts. An entry with a space or
                            // an empty entry (such as "3, 6" or "3,,6") counts as invalid.
                            arrayList.add(str.toInt())
                        }
                        val sorted: List<Int> = arrayList.sorted()
                        sorted.first().toString() + " - " + sorted.last()
                    }
                }
                // Listeners are replaced on every bind and capture the current item. A recycled
                // holder therefore never opens the product it showed before.
                holder.applyButton().setOnClickListener { view: View? ->
                    if (checkDoubleClick(this@HomeFragment)) {
                        return@setOnClickListener
                    }
                    // ParentPage is read here, before the branches below overwrite it. The event
                    // therefore carries the page the user was on before this tap.
                    ToolUtils.reportEvent(
                        this@ProductListAdapter.context,
                        getMmkv(this@HomeFragment),
                        1,
                        "App首页",
                        "产品列表",
                        2,
                        getMmkv(this@HomeFragment).z("ParentPage", "").toString(),
                        "e_o_home",
                        "e_plat",
                        "plat_name",
                        item.id.toString(),
                        "",
                        ""
                    )
                    // Details open only when getComponentIndex is 0 or getCurrentPage2 is 1.
                    // Otherwise every tap goes to openForm instead.
                    if (getComponentIndex(this@HomeFragment) == 0) {
                        // isAdded is checked because requireActivity throws IllegalStateException
                        // once the fragment is detached.
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            // Only types 3, 4, 8 and 9 reach this branch, so 3 and 8 open
                            // OnlineDetailsAty and 4 and 9 open ApiDetailsAty. The extra key
                            // differs by target: "where" for online, "myFrom" for API.
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else if (getCurrentPage2(this@HomeFragment) == 1) {
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else {
                        openForm(this@HomeFragment)
                    }
                }
                // A tap anywhere on the row behaves exactly like the apply button, including the
                // same reported event.
                holder.allLayout().setOnClickListener { view: View? ->
                    if (checkDoubleClick(this@HomeFragment)) {
                        return@setOnClickListener
                    }
                    ToolUtils.reportEvent(
                        this@ProductListAdapter.context,
                        getMmkv(this@HomeFragment),
                        1,
                        "App首页",
                        "产品列表",
                        2,
                        getMmkv(this@HomeFragment).z("ParentPage", "").toString(),
                        "e_o_home",
                        "e_plat",
                        "plat_name",
                        item.id.toString(),
                        "",
                        ""
                    )
                    if (getComponentIndex(this@HomeFragment) == 0) {
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else if (getCurrentPage2(this@HomeFragment) == 1) {
                        if (this@HomeFragment.isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", item.id)
                            intent.putExtra("flag", 1)
                            if (item.platformType == 3 || item.platformType == 8 || item.platformType == 11) {
                                intent.putExtra("where", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), OnlineDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "线上产品详情页"
                                )
                            } else {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(
                                    this@HomeFragment.requireActivity(), ApiDetailsAty::class.java
                                )
                                getMmkv(this@HomeFragment).V(
                                    "ParentPage", "Api产品详情页"
                                )
                            }
                            this@HomeFragment.startActivity(intent)
                        }
                    } else {
                        openForm(this@HomeFragment)
                    }
                }
                // Returning here keeps the online row from also running the offline binding below.
                return
            }
            // This is the offline layout, reached by every platform type other than 3, 4, 8 and 9.
            try {
                holder.onlineLayout().visibility = View.GONE
                holder.offlineLayout().visibility = View.VISIBLE
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            holder.offlineQuota().text = item.quotaMin.toString() + "-" + item.quotaMax + "万"
            // Same fallback as the online row, but with the label and unit, giving "借款周期 12月".
            if (item.monthIds == null || item.monthIds!!.length == 0) {
                holder.offlineTime().text = "借款周期 12月"
            } else {
                val split: List<String> = item.monthIds!!.split(",")
                // For example, "6,24,12" displays "借款周期 6 - 24月".
                holder.offlineTime().text = if (split.size == 1) {
                    "借款周期 " + split[0] + "月"
                } else {
                    val arrayList: ArrayList<Int> = ArrayList()
                    for (str: String in split) {
                        arrayList.add(str.toInt())
                    }
                    val sorted: List<Int> = arrayList.sorted()
                    "借款周期 " + sorted.first() + " - " + sorted.last() + "月"
                }
            }
            holder.offlineRate().text =
                "年化利率" + item.yearRateLow + "%-" + item.yearRateHigh + "%"
            holder.applyButton().setOnClickListener { view: View? ->
                if (checkDoubleClick(this@HomeFragment)) {
                    return@setOnClickListener
                }
                ToolUtils.reportEvent(
                    this@ProductListAdapter.context,
                    getMmkv(this@HomeFragment),
                    1,
                    "App首页",
                    "产品列表",
                    2,
                    getMmkv(this@HomeFragment).z("ParentPage", "").toString(),
                    "e_o_home",
                    "e_plat",
                    "plat_name",
                    item.id.toString(),
                    "",
                    ""
                )
                if (getComponentIndex(this@HomeFragment) == 0) {
                    if (this@HomeFragment.isAdded) {
                        // Type 5 opens no details screen from here and only calls
                        // reportEventDetail. Every other offline type opens OfflineDetailsAty.
                        if (item.platformType == 5) {
                            reportEventDetail(this@HomeFragment, item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            // In the offline branch ParentPage is written after startActivity. The
                            // online branch writes it before; both finish before the next tap
                            // reads it.
                            getMmkv(this@HomeFragment).V("ParentPage", "线下产品详情页")
                        }
                    }
                } else if (getCurrentPage2(this@HomeFragment) == 1) {
                    if (this@HomeFragment.isAdded) {
                        if (item.platformType == 5) {
                            reportEventDetail(this@HomeFragment, item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            getMmkv(this@HomeFragment).V("ParentPage", "线下产品详情页")
                        }
                    }
                } else {
                    openForm(this@HomeFragment)
                }
            }
            holder.allLayout().setOnClickListener { view: View? ->
                if (checkDoubleClick(this@HomeFragment)) {
                    return@setOnClickListener
                }
                ToolUtils.reportEvent(
                    context,
                    getMmkv(this@HomeFragment),
                    1,
                    "App首页",
                    "产品列表",
                    2,
                    getMmkv(this@HomeFragment).z("ParentPage", "").toString(),
                    "e_o_home",
                    "e_plat",
                    "plat_name",
                    item.id.toString(),
                    "",
                    ""
                )
                if (getComponentIndex(this@HomeFragment) == 0) {
                    if (this@HomeFragment.isAdded) {
                        if (item.platformType == 5) {
                            reportEventDetail(this@HomeFragment, item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            getMmkv(this@HomeFragment).V("ParentPage", "线下产品详情页")
                        }
                    }
                } else if (getCurrentPage2(this@HomeFragment) == 1) {
                    if (this@HomeFragment.isAdded) {
                        if (item.platformType == 5) {
                            reportEventDetail(this@HomeFragment, item.id, 1, "App首页")
                        } else {
                            val intent = Intent(
                                this@HomeFragment.requireActivity(), OfflineDetailsAty::class.java
                            )
                            intent.putExtra("productId", item.id)
                            intent.putExtra("where", "App首页")
                            intent.putExtra("flag", 1)
                            this@HomeFragment.startActivity(intent)
                            getMmkv(this@HomeFragment).V("ParentPage", "线下产品详情页")
                        }
                    }
                } else {
                    openForm(this@HomeFragment)
                }
            }
        }

        override fun getItemCount(): Int {
            return products.size
        }
    }
}
