package com.tallelia.loan.fragment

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
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.tallelia.loan.databinding.DialogHaveProductBinding
import com.tallelia.loan.databinding.DialogTopNewBinding
import com.tallelia.loan.databinding.FragHomeBinding
import unnamed.ToolUtils
import unnamed.ApiConfig
import unnamed.of

// One part of the HomeFragment class: the product popup and the credit popup,
// with their layouts, text setup and click handlers.
// Members of the class used by this part, declared in other parts:
//   fun getTypeface(fragment: HomeFragment): Typeface
//   fun getCreditText(fragment: HomeFragment): String
//   fun getProductMode(fragment: HomeFragment): Int
//   fun getLoadState(fragment: HomeFragment): Int
//   fun invokeRefreshData(fragment: HomeFragment)
//   fun getStorage(fragment: HomeFragment): MMKV
class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {

    var tabIndex = 0
    var lastLoadTime: Long = 0
    var retryCount2 = 0
    var pageIndex = 0
    var itemCount = 0
    var isRefreshing = false
    var clickCount = 0
    var scrollDistance = 0
    lateinit var rvApiAdapter: RvApiAdapter
    lateinit var apiListAdapter: ApiListAdapter
    lateinit var productsAdapter1: ProductsAdapter1
    lateinit var productsListAdapter: ProductsListAdapter
    var page: String = "1"
    var bannerTitle: String = ""
    var linkUrl: String = ""
    var agreements = ArrayList<MyAgreementsBean>()
    var agreementTitle: String = ""
    var otherAgreements = ArrayList<MyAgreementsBean>()

    /**
     * Inner class so the dialog can reach fragment members such as requireActivity, getStorage and
     * invokeRefreshData. It covers the whole screen and slides in from the top.
     */
    inner class PopupDialog(context: Context) : Dialog(
        context, R.style.DialogTransparent
    ) {
        private var binding: DialogTopNewBinding? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogTopNewBinding.inflate(layoutInflater)
            setContentView(binding!!.getRoot())

            ImmersionBar.with(requireActivity(), this)
                .H2(R.color.white)
                .U2(true).v1(R.color.black33)
                .b1()

            val window = window
            val lp = window!!.attributes
            // Width and height come from the display metrics, so the transparent dialog fills the
            // screen rather than wrapping its content.
            lp.width = context.getResources().getDisplayMetrics().widthPixels
            lp.height = context.getResources().getDisplayMetrics().heightPixels
            window.setAttributes(lp)
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            binding!!.dialogAmount.setTypeface(getTypeface(this@HomeFragment))
            // This popup always shows the fixed amount 200000; nothing here reads it from product
            // data.
            binding!!.dialogAmount.setText("200000")

            // The credit text is used as the image source. When it is null or empty the image view
            // is hidden and Glide is never called.
            if (getCreditText(this@HomeFragment).isNullOrEmpty()) {
                binding!!.dialogIv.setVisibility(View.GONE)
            } else {
                binding!!.dialogIv.setVisibility(View.VISIBLE)
                // Glide rejects loads started for a destroyed activity, so the load is skipped
                // once the host activity is gone.
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(this@HomeFragment).load(getCreditText(this@HomeFragment)).error(R.mipmap.iv_steps)
                        .into(
                            binding!!.dialogIv
                        )
                }
            }

            // The event is reported before refreshing and dismissing, so it is sent even though
            // the dialog then closes.
            binding!!.dialogWithdraw.setOnClickListener(View.OnClickListener {
                ToolUtils.reportEvent(
                    this.context,
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "立即申请额度",
                    "",
                    ""
                )
                invokeRefreshData(this@HomeFragment)
                this.dismiss()
            })

            // The close button and dialogNull share the same handler, so both count as "关闭弹窗".
            binding!!.dialogClose.setOnClickListener(View.OnClickListener {
                this.dismiss()
                ToolUtils.reportEvent(
                    this.context,
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "",
                    ""
                )
                // The report above has already read "ParentPage", so the event carries the
                // previous page. This write has to stay after the report.
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })

            binding!!.dialogNull.setOnClickListener(View.OnClickListener {
                this.dismiss()
                ToolUtils.reportEvent(
                    this.context,
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "",
                    ""
                )
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })
        }
    }


    /**
     * Same full-screen top layout as PopupDialog, but its amount, logo, name, quota, term and rate
     * come from the given product.
     */
    inner class HaveProductDialog(
        context: Context,
        private val product: OnlineProductsBean.DetailsModel
    ) :
        Dialog(context, R.style.DialogTransparent) {
        private var binding: DialogHaveProductBinding? = null

        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = DialogHaveProductBinding.inflate(layoutInflater)
            setContentView(binding!!.getRoot())
            ImmersionBar.with(requireActivity(), this)
                .H2(R.color.white).U2(true)
                .v1(R.color.black33).b1()

            val window = window
            val lp = window!!.attributes
            lp.width = getContext().getResources().getDisplayMetrics().widthPixels
            lp.height = getContext().getResources().getDisplayMetrics().heightPixels
            window.setAttributes(lp)
            window.setGravity(Gravity.TOP)
            window.setWindowAnimations(R.style.TopDialog)

            binding!!.dialogAmount.setTypeface(getTypeface(this@HomeFragment))
            // quotaMax is scaled by 10000 and truncated toward zero, e.g. "2.5" gives 25000. A
            // null quotaMax throws at this point.
            binding!!.dialogAmount.setText((product.quotaMax!!.toFloat() * 10000).toInt().toString())
            // requireActivity throws when the fragment is detached, so the logo load checks
            // isAdded first.
            if (isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(requireActivity())) {
                    Glide.with(getContext()).load(ApiConfig.baseUrl + product.logo)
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
                        .into(binding!!.dialogLogo)
                }
            }
            binding!!.dialogName.setText(product.name)

            // The offer line appears only when isRisk is 1. Null or any other value hides it.
            if (product.isRisk != null && product.isRisk == 1) {
                binding!!.dialogOffer.setVisibility(View.VISIBLE)
                binding!!.dialogOffer.setText("该产品由" + product.name + "提供")
            } else binding!!.dialogOffer.setVisibility(View.GONE)

            // Shows the quota range in 万, e.g. quotaMin 1 and quotaMax 20 give "1-20万".
            binding!!.dialogQuota.setText(product.quotaMin.toString() + "-" + product.quotaMax + "万")

            // With no monthIds, the term falls back to 12 期.
            if (product.monthIds.isNullOrEmpty()) {
                binding!!.dialogTerm.setText("贷款期限：12期")
            } else {
                val monthIds = product.monthIds!!.split(",")

                // A single entry is shown exactly as stored, without parsing, e.g. "6" gives
                // "贷款期限：6期".
                if (monthIds.size == 1) binding!!.dialogTerm.setText("贷款期限：" + monthIds[0] + "期")
                else {
                    val arr = ArrayList<Int>()
                    // Entries are split on bare commas and not trimmed, so "3, 6" throws
                    // NumberFormatException on " 6".
                    for (index in monthIds.indices) arr.add(monthIds[index].toInt())

                    val max = of.o5(arr)
                    val maxInt = (of.w2(max) as Number).toInt()
                    binding!!.dialogTerm.setText("贷款期限：" + maxInt + "期")
                }
            }
            // pageType 1, 2 and 3 label the range as 年化综合融资成本. Every other value, including null,
            // uses 年化利率.
            val prefix = when (product.pageType) {
                1, 2, 3 -> {
                    "年化综合融资成本："
                }

                else -> {
                    "年化利率："
                }
            }
            binding!!.dialogRate.setText(prefix + product.yearRateLow + "%-" + product.yearRateHigh + "%")


            binding!!.dialogWithdraw.setOnClickListener(View.OnClickListener {
                ToolUtils.reportEvent(
                    getContext(),
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "马上领钱",
                    "plat_name",
                    product.id.toString() + ""
                )
                // In mode 0 the button always opens the details page. In any other mode it opens
                // the page only when the load state is 1, and otherwise refreshes the data.
                if (getProductMode(this@HomeFragment) == 0) {
                    if (isAdded) {
                        // Every target gets productId and flag 3. Only the source extra differs:
                        // "where" for the offline and online pages, "myFrom" for the API page.
                        val intent = Intent()
                        intent.putExtra("productId", product.id)
                        intent.putExtra("flag", 3)
                        // platformType picks the target page and the "ParentPage" value: 1, 2 and
                        // 5 go to the offline page, 3 and 8 to the online page, 4 and 9 to the API
                        // page.
                        when (product.platformType) {
                            1, 2, 5 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OfflineDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "线下产品详情页")
                            }

                            3 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                            }
                            8 -> {
                                intent.putExtra("where", "App首页")
                                intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                            }
                            4, 9 ->{
                                intent.putExtra("myFrom", "App首页")
                                intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                getStorage(this@HomeFragment).L("ParentPage", "Api产品详情页")
                            }

                        }
                        startActivity(intent)
                    }
                } else {
                    // This block repeats the mode-0 routing and must be kept in step with it.
                    if (getLoadState(this@HomeFragment) == 1) {
                        if (isAdded) {
                            val intent = Intent()
                            intent.putExtra("productId", product.id)
                            intent.putExtra("flag", 3)
                            when (product.platformType) {
                                1, 2, 5 -> {
                                    intent.putExtra("where", "App首页")
                                    intent.setClass(
                                        requireActivity(),
                                        OfflineDetailsAty::class.java
                                    )
                                    getStorage(this@HomeFragment).L("ParentPage", "线下产品详情页")
                                }

                                3 -> {
                                    intent.putExtra("where", "App首页")
                                    intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                    getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                                }

                                8 -> {
                                    intent.putExtra("where", "App首页")
                                    intent.setClass(requireActivity(), OnlineDetailsAty::class.java)
                                    getStorage(this@HomeFragment).L("ParentPage", "线上产品详情页")
                                }

                                4, 9 -> {
                                    intent.putExtra("myFrom", "App首页")
                                    intent.setClass(requireActivity(), ApiDetailsAty::class.java)
                                    getStorage(this@HomeFragment).L("ParentPage", "Api产品详情页")
                                }


                            }
                            startActivity(intent)
                        }
                    } else invokeRefreshData(this@HomeFragment)
                }
                // Dismiss runs on every path, including the refresh-only path.
                this.dismiss()
            })

            // Close and dialogNull report the same event with the product id. Like PopupDialog,
            // they write "ParentPage" only after the report has read it.
            binding!!.dialogClose.setOnClickListener(View.OnClickListener {
                this.dismiss()
                ToolUtils.reportEvent(
                    getContext(),
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    product.id.toString() + ""
                )
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })
            binding!!.dialogNull.setOnClickListener(View.OnClickListener {
                this.dismiss()
                ToolUtils.reportEvent(
                    getContext(),
                    getStorage(this@HomeFragment),
                    1,
                    "App首页",
                    "首页下拉弹窗",
                    2,
                    getStorage(this@HomeFragment).w("ParentPage", "").toString(),
                    "e_o_home_1",
                    "e_btn",
                    "btn_name",
                    "关闭弹窗",
                    "plat_name",
                    product.id.toString() + ""
                )
                getStorage(this@HomeFragment).L("ParentPage", "App首页下拉弹窗")
            })
        }
    }
}
