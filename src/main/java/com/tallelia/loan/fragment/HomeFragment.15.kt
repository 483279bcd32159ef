package com.tallelia.loan.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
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
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.databinding.DialogHaveProductBinding
import com.tallelia.loan.databinding.DialogWhatBinding
import com.tallelia.loan.databinding.FragHomeBinding

import java.util.ArrayList
import unnamed.ToolUtils
import unnamed.ApiConfig
import unnamed.of

/**
 * Home tab. It refreshes by swipe and hosts the product dialog and the no-match dialog.
 */
class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var lastLoadTime: Long = 0L


    private var currentPage = 0
    private var isLoading = false
    private var pageNum = "1"
    private var keyword = ""
    private var sourceTag = ""

    private var retryCount = 0

    private var bannerIndex = 0
    private var bannerHeight = 0

    private var retryCount2 = 0

    private var agreementList = ArrayList<MyAgreementsBean>()

    private var apiAdapter: RvApiAdapter? = null
    private var gridAdapter: GridApiAdapter? = null

    private var bannerTitle = ""

    private var productsAdapter: ProductsAdapter1? = null
    private var gridAdapter2: OnlineProductsAdapter? = null

    private var extraAgreementList = ArrayList<MyAgreementsBean>()

    /**
     * Full-screen dialog that shows one online product's amount, term and rate. Its main button
     * opens the product's detail page.
     */
    inner class ProductDialog(context: Context, private val product: OnlineProductsBean.DetailsModel) :
        Dialog(context, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogHaveProductBinding

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogHaveProductBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)

            ImmersionBar.with(requireActivity(), this).H2(R.color.white).U2(true).v1(R.color.black33).b1()
            
            // Set window size and position
            val window = window!!
            // The dialog covers the whole display, is pinned to the top and slides in with
            // TopDialog.
            val wlp = window.attributes
            val displayMetrics = context.resources.displayMetrics
            wlp.width = displayMetrics.widthPixels
            wlp.height = displayMetrics.heightPixels
            window.attributes = wlp
            window.setGravity(android.view.Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            // Fill in the product details
            dialogBinding.dialogAmount.setTypeface(myTypeface)
            // quotaMax is given in units of ten thousand
            dialogBinding.dialogAmount.text = (product.quotaMax!!.toFloat() * 10000).toInt().toString()
            // requireActivity throws once the fragment is detached, so the logo is loaded only
            // while it is attached and its activity is alive.
            if (isAdded && !ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                // Load product logo
                Glide.with(context)
                    .load(ApiConfig.baseUrl + product.logo)
                    .error(R.drawable.iv_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(ToolUtils.dpToPxInt(requireActivity(), 5))))
                    .into(dialogBinding.dialogLogo)
            }
            dialogBinding.dialogName.text = product.name
            
            // Show the provider line only for risk products
            if (product.isRisk == 1) {
                dialogBinding.dialogOffer.visibility = View.VISIBLE
                // The provider line repeats the product name.
                dialogBinding.dialogOffer.text = "该产品由${product.name}提供"
            } else {
                dialogBinding.dialogOffer.visibility = View.GONE
            }

            // Set product details
            dialogBinding.dialogQuota.text = "${product.quotaMin}-${product.quotaMax}万"
            // A null or empty monthIds falls back to a 12-period term.
            if (product.monthIds.isNullOrEmpty()) {
                dialogBinding.dialogTerm.text = "贷款期限：12期"
            } else {
                // A single entry is shown as it stands. With several entries each must parse as an
                // Int, so a blank or non-numeric piece such as the tail of "12," throws
                // NumberFormatException.
                val monthId = product.monthIds!!.split(",")
                dialogBinding.dialogTerm.text = if (monthId.size == 1) {
                    "贷款期限：${monthId[0]}期"
                } else {
                    val months = ArrayList<Int>()
                    for (month in monthId) {
                        months.add(month.toInt())
                    }
                    val termMonth = of.w2(of.o5(months))
                    "贷款期限：${termMonth}期"
                }
            }

            // Page types 1 to 3 share the comprehensive financing cost label; every other type
            // shows a plain annual rate.
            val rateType = when (product.pageType) {
                1 -> "年化综合融资成本："
                2 -> "年化综合融资成本："
                3 -> "年化综合融资成本："
                else -> "年化利率："
            }
            
            // e.g. yearRateLow 7.2 and yearRateHigh 18 give "7.2%-18%" after the label.
            dialogBinding.dialogRate.text = rateType + "${product.yearRateLow}%-${product.yearRateHigh}%"

            // Set click listeners
            dialogBinding.dialogWithdraw.setOnClickListener {
                // The event reads the old ParentPage before the branch below overwrites it, so it
                // logs the page the user came from.
                ToolUtils.reportEvent(context, storage, 1, "App首页", "首页下拉弹窗", 2, storage.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "马上领钱", "plat_name", product.id.toString())

                // Either entryState 0 or loadState 1 opens the product's detail page. Any other
                // state only triggers a data refresh. The dialog is dismissed in all three cases.
                if (entryState == 0) {
                    // The intent needs requireActivity(), which throws if the fragment was
                    // detached while the dialog stayed open.
                    if (isAdded) {
                        val intent = Intent()
                        intent.putExtra("productId", product.id)
                        intent.putExtra("flag", 3)
                        // Detail pages for types 4 and 9 take the source under "myFrom"; every
                        // other listed type uses "where".
                        when (product.platformType) {
                            1, 2 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            3 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            4 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }

                            5 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            8 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            9 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }
                        }
                        startActivity(intent)
                    }
                } else if (loadState == 1) {
                    if (isAdded) {
                        val intent = Intent()
                        intent.putExtra("productId", product.id)
                        intent.putExtra("flag", 3)
                        when (product.platformType) {
                            1, 2 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            3 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            4 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }

                            5 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                storage.encode("ParentPage", "线下产品详情页")
                            }

                            8 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                storage.encode("ParentPage", "线上产品详情页")
                            }

                            9 -> {
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                storage.encode("ParentPage", "Api产品详情页")
                            }
                        }
                        startActivity(intent)
                    }
                } else {
                    invokeRefreshData()
                }
                dismiss()
            }

            dialogBinding.dialogClose.setOnClickListener {
                dismiss()
                // The event logs the ParentPage from before this dialog; only afterwards is
                // ParentPage set to this dialog.
                ToolUtils.reportEvent(context, storage, 1, "App首页", "首页下拉弹窗", 2, storage.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "plat_name", product.id.toString())
                storage.encode("ParentPage", "App首页下拉弹窗")
            }

            // Same handling as the close button: dismiss, track the close, then record this dialog
            // as ParentPage.
            dialogBinding.dialogNull.setOnClickListener {
                dismiss()
                ToolUtils.reportEvent(context, storage, 1, "App首页", "首页下拉弹窗", 2, storage.decodeString("ParentPage", "").toString(), "e_o_home_1", "e_btn", "btn_name", "关闭弹窗", "plat_name", product.id.toString())
                storage.encode("ParentPage", "App首页下拉弹窗")
            }
        }
    }

    /**
     * Centered notice shown when no product matches. Its only action is closing it.
     */
    inner class NoMatchDialog(context: Context) :
        Dialog(context, R.style.DialogTransparent) {

        private lateinit var dialogBinding: DialogWhatBinding
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            dialogBinding = DialogWhatBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)

            // Set window size and position
            val window = window!!
            val wlp = window.attributes
            // The dialog is 80% of the display width, e.g. 1080 px gives 864 px. The height is
            // left as the window's default.
            wlp.width = (context.resources.displayMetrics.widthPixels * 0.8).toInt()
            window.attributes = wlp
            window.setGravity(android.view.Gravity.CENTER)

            dialogBinding.dialogIv.setImageResource(R.mipmap.iv_dialog_no)
            dialogBinding.dialogTips.text = "很抱歉！"
            dialogBinding.dialogDes.text = "根据您的资质暂无匹配产品推荐，请过段时间再来申请。"

            // Set click listeners
            dialogBinding.dialogClose.setOnClickListener {
                dismiss()
            }
        }
    }
}
