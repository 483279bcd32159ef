package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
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

class HomeFragment : BaseBindingFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var lastRefreshTime: Long = 0 // Last refresh time.

    private var pageNumber = 0

    private var isLoading = false

    // 轮播图
    private var bannerIndex2: Int = 0

    private var selectedTab = 0

    private var type: String = "1"
    private var content = ""

    // Product adapter (RecyclerView)
    private var currentPage = 0
    private var productAdapter: RecommendAdapter? = null
        
    // URL link adapter
    private var gridAdapter: AgreementAdapter? = null
    private val urlList: ArrayList<MyAgreementsBean?> = ArrayList()
    private var urlTitle = ""
    private val tempUrlList: ArrayList<MyAgreementsBean?> = ArrayList()


    inner class LoopBannerAdapter : com.zhpan.bannerview.a<LoopBannerBean>() {
        override fun g(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun d(holder: BaseViewHolder<LoopBannerBean>?, data: LoopBannerBean?, position: Int, pageSize: Int) {
            val bind = ItemBannerBinding.bind(holder!!.itemView)
            // Pages can still be bound after the fragment leaves its activity. The load is skipped
            // then, because requireActivity() and Glide would both fail.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                Glide.with(this@HomeFragment).load(data?.image).error(R.drawable.iv_placeholder).into(bind.bannerImage)
            }
        }
    }


    /**
     * Full-screen dialog for one product. Confirm routes by platformType, and both close controls
     * record the close before updating ParentPage.
     */
    inner class ProductDetailDialog2 constructor(context: Context, private val model: OnlineProductsBean.DetailsModel) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var binding: DialogProductDetailBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogProductDetailBinding.inflate(layoutInflater)
            setContentView(binding.root)
            //沉浸式
            com.gyf.immersionbar.d.s3(requireActivity(), this) //沉浸式状态栏
                .H2(R.color.white)
                .U2(true)
                .v1(R.color.black33)
                .b1()
            val window = this.window
            // Dialog attributes are copied, edited and assigned back. Changing the copy alone has
            // no effect.
            val layoutParams = window!!.attributes
            val displayMetrics = context.resources.displayMetrics
            // The window is stretched to the full display and anchored at the top, so TopDialog's
            // animation runs from the top edge.
            layoutParams.width = displayMetrics.widthPixels
            layoutParams.height = displayMetrics.heightPixels
            window.attributes = layoutParams
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            binding.amountText.setTypeface(myTypeface)
            val quotaMax = model.quotaMax!!
            // quotaMax is in units of ten thousand, as the "万" in the range label shows. It is
            // scaled to a whole number, e.g. "5" → 50000 and "1.5" → 15000. toInt() truncates any
            // fraction, and a null quotaMax throws here.
            val amount = quotaMax.toFloat() * 10000
            val i = amount.toInt()
            binding.amountText.text = i.toString()
            // requireActivity() throws once the fragment is detached, so isAdded is checked first.
            // Glide must not be started against a destroyed activity, hence the second check.
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(context)
                            .load(ApiConfig.baseUrl + model.logo)
                            .error(R.drawable.iv_placeholder)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                            .into(binding.logoImage)
                }
            }

            binding.nameText.text = model.name

            // Only isRisk() == 1 shows the provider line. Any other value hides it.
            if (model.isRisk() == 1) {
                binding.riskText.visibility = View.VISIBLE
                binding.riskText.text = "该产品由${model.name}提供"
            } else {
                binding.riskText.visibility = View.GONE
            }

            binding.quotaText.text = (model.quotaMin.toString() + "-" + model.quotaMax + "万")

            // monthIds is a comma-separated list of terms. A null or empty value falls back to a
            // 12-term label.
            if (model.monthIds != null && model.monthIds!!.isNotEmpty()){
                val split = model.monthIds!!.split(",")
                    // A single entry is shown as written, without being parsed, so it is never
                    // rejected.
                    if (split.size == 1 ){
                        binding.monthsText.text =  "贷款期限：${split[0]}期"
                    }else{
                        // With several entries the longest term is shown, e.g. "3,12,6" → 12.
                        // Every entry must parse as an Int, or toInt() throws
                        // NumberFormatException. That includes entries with surrounding spaces.
                        val mutableListOf: MutableList<Int> = mutableListOf()
                        for (month in split) {
                            mutableListOf += month.toInt()
                        }
                        val maxOf = mutableListOf.sorted().last()
                        binding.monthsText.text = "贷款期限：${maxOf}期"
                    }
            }else{
                binding.monthsText.text = "贷款期限：12期"
            }

            // pageType 1, 2 and 3 share the financing-cost label, and every other value uses the
            // plain annual-rate label.
            val rateLabel = when (model.pageType) {
                1 -> "年化综合融资成本："
                2 -> "年化综合融资成本："
                3 -> "年化综合融资成本："
                else -> "年化利率："
            }
            // Builds a range such as "年化利率：7.2%-24%" from the low and high yearly rates.
            val s = rateLabel + this.model.yearRateLow+"%-" + this.model.yearRateHigh+"%"
            binding.rateText.text = s
            binding.confirmButton.setOnClickListener { view ->
                ToolUtils.reportEvent(context,
                        mmkv,
                    1, "App首页", "首页下拉弹窗",
                    2,
                    mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_home_1", "e_btn",
                        "btn_name", "马上领钱",
                        "plat_name", model.id.toString())
                // componentIndex == 0 is tested before currentPage == 1. Both branches route by
                // platformType the same way, and anything else opens the form instead. A
                // platformType outside the listed cases opens nothing, but the dialog still
                // dismisses.
                when {
                    componentIndex == 0 -> {
                        if (isAdded) {
                            when (model.platformType) {
// 线下
                                1, 2 -> {
                                    startActivity(Intent(requireActivity(), OfflineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    // ParentPage is overwritten only after the event above has
                                    // read it. The next reported event then names this detail page
                                    // as its parent.
                                    mmkv.encode("ParentPage", "线下产品详情页")
                                }
// 线上
                                3, 8, 11 -> {
                                    startActivity(Intent(requireActivity(), OnlineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "线上产品详情页")
                                }
                                // Type 5 opens no screen from here and only calls
                                // reportEventDetail with flag 3.
                                5 -> {
                                    reportEventDetail(model.id, 3,"App首页")
                                }
// API
                                4, 9 -> {
                                    startActivity(Intent(requireActivity(), ApiDetailsAty::class.java).apply {
                                        putExtra("productId", this@ProductDetailDialog2.model.id)
                                        putExtra("flag", 3)
                                        putExtra("myFrom", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "Api产品详情页")
                                }
                            }
                        }
                    }
                    currentPage == 1 -> {
                        if (isAdded) {
                            when (model.platformType) {
// 线下
                                1, 2 -> {
                                    startActivity(Intent(requireActivity(), OfflineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "线下产品详情页")
                                }
// 线上
                                3, 8, 11 -> {
                                    startActivity(Intent(requireActivity(), OnlineDetailsAty::class.java).apply {
                                        putExtra("productId", model.id)
                                        putExtra("flag", 3)
                                        putExtra("where", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "线上产品详情页")
                                }
                                5 -> {
                                    reportEventDetail(model.id, 3,"App首页")
                                }
// API
                                4, 9 -> {
                                    startActivity(Intent(requireActivity(), ApiDetailsAty::class.java).apply {
                                        putExtra("productId", this@ProductDetailDialog2.model.id)
                                        putExtra("flag", 3)
                                        putExtra("myFrom", "App首页")
                                    })
                                    mmkv.encode("ParentPage", "Api产品详情页")
                                }
                            }
                        }
                    }
                    else -> {
                        openForm()
                    }
                }
                // Every confirm path ends here, so the dialog closes after navigation, after
                // reportEventDetail or after openForm().
                dismiss()
            }
            // 关闭
            binding.closeButton.setOnClickListener { view: View? ->
                dismiss()
                // Same order as on confirm: the event reads the old ParentPage first, then it is
                // set to this dialog's name.
                ToolUtils.reportEvent(context,
                        mmkv,
                    1, "App首页", "首页下拉弹窗",
                    2,
                    mmkv.decodeString("ParentPage", "").toString(),
                    "e_o_home_1", "e_btn",
                    "btn_name", "关闭弹窗",
                    "plat_name", model.id.toString())
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
            // 关闭
            binding.closeIcon.setOnClickListener { view: View? ->
                dismiss()
                ToolUtils.reportEvent(context,
                        mmkv,
                    1, "App首页", "首页下拉弹窗",
                    2,
                    mmkv.decodeString("ParentPage", "").toString(),
                    "e_o_home_1", "e_btn",
                    "btn_name", "关闭弹窗",
                    "plat_name", model.id.toString())
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
        }

    }

    /**
     * Full-screen dialog with no product attached. The amount is fixed, and applying always goes
     * to openForm().
     */
    inner class CreditApplyDialog constructor(context: Context) : Dialog(context, R.style.DialogTransparent) {
        private lateinit var binding: DialogCreditApplyBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogCreditApplyBinding.inflate(layoutInflater)
            setContentView(binding.root)
            //沉浸式
            com.gyf.immersionbar.d.s3(requireActivity(), this) //沉浸式状态栏
                .H2(R.color.white)
                .U2(true)
                .v1(R.color.black33)
                .b1()
            val window = this.window
            val layoutParams = window!!.attributes
            val displayMetrics = context.resources.displayMetrics
            layoutParams.width = displayMetrics.widthPixels
            layoutParams.height = displayMetrics.heightPixels
            window.attributes = layoutParams
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)
            binding.amountText.setTypeface(myTypeface)
            // Fixed figure, not taken from any product's quota.
            binding.amountText.text = "200000"
            // 立即申请额度
            binding.applyButton.setOnClickListener { view: View? ->
                ToolUtils.reportEvent(context, mmkv, 1, "App首页", "首页下拉弹窗", 2, mmkv.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "立即申请额度", "", "")
                openForm()
                dismiss()
            }
            // 关闭
            binding.closeButton.setOnClickListener { view: View? ->
                dismiss()
                ToolUtils.reportEvent(context, mmkv, 1, "App首页", "首页下拉弹窗", 2, mmkv.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "", "")
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
            // 关闭
            binding.closeIcon.setOnClickListener { view: View? ->
                dismiss()
                ToolUtils.reportEvent(context, mmkv, 1, "App首页", "首页下拉弹窗", 2, mmkv.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "", "")
                mmkv.encode("ParentPage", "App首页下拉弹窗")
            }
            // 设置图片
            if (requestTag.isNullOrEmpty()) {
                binding.imageView.visibility = View.GONE
            } else {
                binding.imageView.visibility = View.VISIBLE
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(this@HomeFragment)
                        .load(requestTag)
                        .error(R.mipmap.iv_steps)
                        .into(binding.imageView)
                }
            }
        }
    }
}
