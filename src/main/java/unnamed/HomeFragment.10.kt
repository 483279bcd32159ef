package unnamed

import android.annotation.SuppressLint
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
import com.gyf.immersionbar.ImmersionBar
import com.tallelia.loan.R
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.zhpan.bannerview.BaseBannerAdapter

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    var lastRefreshTime = 0L
    var pageNumber = 0
    var currentPage = 0
    var pageIndex = 0
    var isLoading = false
    var selectedTab = 0
    var productAdapter: RecommendAdapter? = null
    var gridAdapter: AgreementAdapter? = null
    var dialogAdapter: ProductGridAdapter? = null
    var cardAdapter: OtherBannerAdapter? = null
    var productType = "1"
    var agreementList = ArrayList<MyAgreementsBean>()
    var agreementTitle = ""
    var agreementName = ""
    var pendingAgreements = ArrayList<MyAgreementsBean>()
    var currentLocation = ""

    /**
     * Binds each banner item to its image, with a placeholder shown on load failure.
     */
    inner class LoopBannerAdapter : BaseBannerAdapter<LoopBannerBean>() {

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_banner
        }

        override fun bindData(
            holder: BaseViewHolder<LoopBannerBean>?,
            data: LoopBannerBean?,
            position: Int,
            pageSize: Int
        ) {
            // A null holder throws here, before the lifecycle checks.
            val bind = ItemBannerBinding.bind(holder!!.itemView)
            // Glide refuses to start a load for a detached fragment or a destroyed activity.
            // Skipping the load here avoids a crash when a banner page binds during teardown.
            if (!this@HomeFragment.isAdded) {
                return
            }
            if (ToolUtils.isFragmentActivityDestroyed(this@HomeFragment.requireActivity())) {
                return
            }
            Glide.with(this@HomeFragment)
                .load(data?.image)
                .error(R.drawable.iv_placeholder)
                .into(bind.banner)
        }
    }

    inner class LocationPermissionDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {

        lateinit var dialogBinding: DialogLocationBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogLocationBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val window = window!!
            val attributes = window.attributes
            // The dialog is 80% of the screen width, for example 1080 px gives 864 px.
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = attributes
            window.setGravity(Gravity.CENTER)
            // Back press and outside taps do nothing, so the user must pick one of the two
            // buttons.
            setCancelable(false)
            dialogBinding.confirmButton.setOnClickListener {
                // The dialog is dismissed before the system permission prompt, so both never show
                // at once.
                dismiss()
                PermissionHelper.requester((this@HomeFragment))
                    .permissions(
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"
                    )
                    .callback(LocationPermissionListener(this@HomeFragment))
            }
            // Denying makes no permission request; the location label shows a failure text
            // instead.
            dialogBinding.denyButton.setOnClickListener {
                dismiss()
                mmkv.Z("Location", false)
                binding?.locationText?.text = "定位失败"
            }
        }
    }

    /**
     * This dialog keeps the default cancelable behaviour, so back press also closes it.
     */
    inner class NoMatchDialog(context: Context) : Dialog(context, R.style.DialogTransparent) {

        lateinit var dialogBinding: DialogNoMatchBinding

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogNoMatchBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            val window = window!!
            val attributes = window.attributes
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = attributes
            window.setGravity(Gravity.CENTER)
            dialogBinding.image.setImageResource(R.mipmap.iv_dialog_no)
            dialogBinding.title.text = "很抱歉！"
            dialogBinding.content.text = "根据您的资质暂无匹配产品推荐，请过段时间再来申请。"
            dialogBinding.button.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Full-screen product summary that routes the apply tap by platformType and reports each
     * button tap.
     */
    inner class ProductDetailDialog(
        context: Context,
        val model: OnlineProductsBean.DetailsModel
    ) : Dialog(context, R.style.DialogTransparent) {

        lateinit var dialogBinding: DialogProductDetailBinding

        @SuppressLint("CheckResult")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogProductDetailBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            // The bar style is bound to this dialog's window as well as the activity.
            ImmersionBar.with(this@HomeFragment.requireActivity(), this)
                .H2(R.color.white)
                .U2(true)
                .v1(R.color.black33)
                .b1()
            val window = window!!
            val attributes = window.attributes
            // The dialog covers the whole screen and slides from the top, unlike the centred
            // 80%-wide dialogs above.
            attributes.width = (context.resources.displayMetrics.widthPixels)
            attributes.height = (context.resources.displayMetrics.heightPixels)
            window.attributes = attributes
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)
            dialogBinding.amountText.typeface = myTypeface
            val quotaMax = model.quotaMax
            // quotaMax is given in units of ten thousand
            dialogBinding.amountText.text = (quotaMax!!.toFloat() * 10000).toInt().toString()

            // This uses the same lifecycle guard as the banner. The logo is joined to the base
            // URL, so model.logo is expected to be a relative path.
            if (this@HomeFragment.isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(this@HomeFragment.requireActivity())) {
                    Glide.with(context)
                        .load("${ApiConfig.baseUrl()}${model.logo}")
                        .error(R.drawable.iv_placeholder)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    ToolUtils.dpToPxInt(
                                        requireActivity(),
                                        5
                                    )
                                )
                            )
                        )
                        .into(dialogBinding.logoImage)
                }
            }
            dialogBinding.nameText.text = model.name
            // Only an isRisk of exactly 1 shows the provider tag; any other value, including null,
            // hides it.
            if (model.isRisk == 1) {
                dialogBinding.tagText.visibility = View.VISIBLE
                dialogBinding.tagText.text = "该产品由${model.name}提供"
            } else {
                dialogBinding.tagText.visibility = View.GONE
            }
            // Both bounds are shown in units of ten thousand, for example "1-5万".
            dialogBinding.rangeText.text = "${model.quotaMin}-${model.quotaMax}万"
            val monthIds = model.monthIds
            // A null or empty monthIds falls back to a 12-period term.
            if (monthIds.isNullOrEmpty()) {
                dialogBinding.termText.text = "贷款期限：12期"
            } else {
                // Ids are separated by commas. Every part must parse as a plain integer, so an
                // entry like "3, 6" with a space throws NumberFormatException. A single entry is
                // shown as it stands without being parsed.
                val split = monthIds.split(",")
                if (split.size == 1) {
                    dialogBinding.termText.text = "贷款期限：${split[0]}期"
                } else {
                    val tempList = ArrayList<Int>()
                    split.forEach {
                        tempList.add(it.toInt())
                    }
                    val tempValue = tempList.t5().B2()
                    dialogBinding.termText.text = "贷款期限：${tempValue}期"
                }
            }

            // Page types 1 to 3 share one cost label; every other value, including null, gets the
            // plain annual rate label.
            val title = when (model.pageType) {
                1 -> "年化综合融资成本："
                2 -> "年化综合融资成本："
                3 -> "年化综合融资成本："
                else -> "年化利率："
            }
            dialogBinding.rateText.text =
                "${title}${model.yearRateLow}%-${model.yearRateHigh}%"

            dialogBinding.applyButton.setOnClickListener {
                // This event reads ParentPage before any branch below overwrites it, so it records
                // the page the user came from, not the page being opened.
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    mmkv.z(
                        "ParentPage",
                        ""
                    ).toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "马上领钱",
                    "plat_name",
                    model.id.toString()
                )
                // When componentIndex is 0, the tap always opens a detail page. Otherwise it opens
                // one only when currentPage2 is 1, and every other case goes to openForm().
                if (componentIndex == 0) {
                    if (this@HomeFragment.isAdded) {
                        // Open the detail page that matches the product's platform type
                        when (model.platformType) {
                            // A platformType not listed in any branch opens nothing, but the
                            // dialog is still dismissed below.
                            1, 2 -> {
                                Intent(
                                    this@HomeFragment.requireActivity(),
                                    OfflineDetailsAty::class.java
                                ).apply {
                                    this.putExtra("productId", model.id)
                                    this.putExtra("flag", 3)
                                    this.putExtra("where", "App首页")
                                }.let {
                                    startActivity(it)
                                }
                                // ParentPage is set after startActivity, so the value names the
                                // detail page the user is heading to.
                                mmkv.V("ParentPage", "线下产品详情页")
                            }

                            3, 8, 11 -> {
                                Intent(
                                    this@HomeFragment.requireActivity(),
                                    OnlineDetailsAty::class.java
                                ).apply {
                                    this.putExtra("productId", model.id)
                                    this.putExtra("flag", 3)
                                    this.putExtra("where", "App首页")
                                }.let {
                                    startActivity(it)
                                }
                                mmkv.V("ParentPage", "线上产品详情页")
                            }

                            // This screen gets the source under "myFrom", while the other two
                            // detail screens get it under "where".
                            4, 9 -> {
                                Intent(
                                    this@HomeFragment.requireActivity(),
                                    ApiDetailsAty::class.java
                                ).apply {
                                    this.putExtra("productId", model.id)
                                    this.putExtra("flag", 3)
                                    this.putExtra("myFrom", "App首页")
                                }.let {
                                    startActivity(it)
                                }
                                mmkv.V("ParentPage", "Api产品详情页")
                            }

                            5 -> {
                                reportEventDetail(model.id, 3, "App首页")
                            }
                        }
                    }

                } else {
                    if (currentPage2 == 1) {
                        if (this@HomeFragment.isAdded) {
                            when (model.platformType) {
                                1, 2 -> {
                                    Intent(
                                        this@HomeFragment.requireActivity(),
                                        OfflineDetailsAty::class.java
                                    ).apply {
                                        this.putExtra("productId", model.id)
                                        this.putExtra("flag", 3)
                                        this.putExtra("where", "App首页")
                                    }.let {
                                        startActivity(it)
                                    }
                                    mmkv.V("ParentPage", "线下产品详情页")
                                }

                                3, 8, 11 -> {
                                    Intent(
                                        this@HomeFragment.requireActivity(),
                                        OnlineDetailsAty::class.java
                                    ).apply {
                                        this.putExtra("productId", model.id)
                                        this.putExtra("flag", 3)
                                        this.putExtra("where", "App首页")
                                    }.let {
                                        startActivity(it)
                                    }
                                    mmkv.V("ParentPage", "线上产品详情页")
                                }

                                4, 9 -> {
                                    Intent(
                                        this@HomeFragment.requireActivity(),
                                        ApiDetailsAty::class.java
                                    ).apply {
                                        this.putExtra("productId", model.id)
                                        this.putExtra("flag", 3)
                                        this.putExtra("myFrom", "App首页")
                                    }.let {
                                        startActivity(it)
                                    }
                                    mmkv.V("ParentPage", "Api产品详情页")
                                }

                                5 -> {
                                    reportEventDetail(model.id, 3, "App首页")
                                }
                            }
                        }
                    } else {
                        openForm()
                    }
                }
                // This runs on every path, including openForm() and an unmatched platformType.
                dismiss()
            }

            // The close button and the close icon do the same thing: dismiss, report the close,
            // then set ParentPage to this dialog.
            dialogBinding.closeButton.setOnClickListener {
                dismiss()
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    mmkv.z(
                        "ParentPage",
                        ""
                    ).toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    model.id.toString()
                )
                // This is set after the report, so the event above still carries the earlier
                // ParentPage.
                mmkv.V("ParentPage", "App首页下拉弹窗")
            }

            dialogBinding.closeIcon.setOnClickListener {
                dismiss()
                ToolUtils.reportEvent(
                    context,
                    mmkv,
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    mmkv.z(
                        "ParentPage",
                        ""
                    ).toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    model.id.toString()
                )
                mmkv.V("ParentPage", "App首页下拉弹窗")
            }
        }
    }

}
