package com.tallelia.loan.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tallelia.loan.R
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.activity.ProgressQueryNewAty
import com.tallelia.loan.activity.VerifiedAty
import com.tallelia.loan.activity.withdraw.LeadToFormAty
import com.tallelia.loan.base.BaseFragment
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.tallelia.loan.databinding.FragHomeBinding
import com.tallelia.loan.databinding.ItemGridBinding
import java.util.ArrayList
import unnamed.ToolUtils
import unnamed.ToastDialog

/**
 * This is the home screen. As a SwipeRefreshLayout listener it receives onRefresh when the user
 * pulls down.
 */
class HomeFragment : BaseFragment<FragHomeBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var animator: ObjectAnimator? = null

    private var lastLoadTime: Long = 0

    private var bannerHeight = 0
    private var currentIndex = 0
    private var isLoading = false
    private var pageNum = 0

    private lateinit var apiAdapter: RvApiAdapter
    private lateinit var gridAdapter: GridApiAdapter
    private lateinit var productsAdapter: ProductsAdapter1
    private lateinit var otherBannerAdapter: OtherBannerAdapter
    private var linkUrl = ""
    private var agreements = arrayListOf<MyAgreementsBean>()
    private var popupContent = ""

    /**
     * This adapter backs the navigation grid. List order fixes each tile's role. getItemId returns
     * the position, so ids change whenever the list does.
     */
    inner class NavGridAdapter(
        val context: Context,
        private val list: ArrayList<HomePageRenderBean.Attributes>
    ) : BaseAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * convertView is ignored, so every call inflates a new cell. Inflating with a null parent
         * means the root's layout_ attributes in item_grid are not applied.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val gridBinding: ItemGridBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_grid, null, false)

            val model = list[position]
            var formTitle: String? = null
            var formTop: String? = null
            var formImage: String? = null
            var formButton: String? = null

            // What a tap does depends only on position, not on the model's contents. Cells 0 to 3
            // have fixed roles, and a cell at position 4 or later gets a listener that does
            // nothing. Reordering the list changes what each tile does.
            gridBinding.root.setOnClickListener {

                when (position) {
                    // First entry: apply the jump attributes, then open the page chosen by the page number
                    0 -> {

                        // This is the gate shared by the entries. User state 0 is tested first,
                        // then load state 1. If neither holds, the click only calls
                        // invokeRefreshData and nothing opens.
                        if (getUserState() == 0) {

                            // This is a breakable block, not a loop. It runs at most once: a null
                            // or empty jumpAttributes leaves it at once, and the final break ends
                            // it after one pass. Navigation below runs either way.
                            while (true) {
                                if (model.jumpAttributes == null) break
                                if (!(model.jumpAttributes!!.size > 0)) break

                                // Attributes are applied in list order. Types 1, 2 and 5 clear
                                // their list before filling it, so when two attributes share a
                                // type, only the last one's agreements stay and its title replaces
                                // the earlier one. Types other than 1, 2, 3 and 5 are ignored.
                                for (i in 0 until model.jumpAttributes!!.size) {

                                    when (model.jumpAttributes!![i].type) {

                                        1 -> {
                                            // The list is cleared even when this attribute has
                                            // null or empty agreements. That leaves it empty
                                            // rather than keeping entries from an earlier click.
                                            getAgreementList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        // Each bean copies only link, name and type. Its
                                                        // other fields keep their defaults.
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getAgreementList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            // The type 1 attribute's popupText becomes the loan
                                            // amount title.
                                            setLoanAmountTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }
                                        2 -> {
                                            // As with type 1, the product list is emptied first,
                                            // so missing agreements leave it empty.
                                            getProductList()
                                                .clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getProductList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            // The type 2 attribute sets two texts: bottomTips
                                            // becomes the agreement title and jumpTips the product
                                            // name.
                                            setAgreementTitle(
                                                model.jumpAttributes!![i].bottomTips.toString()
                                            )

                                            setProductName(
                                                model.jumpAttributes!![i].jumpTips.toString()
                                            )

                                        }
                                        3 -> {


                                            // The type 3 attribute's image value is passed as the
                                            // button text.
                                            setButtonText(

                                                model.jumpAttributes!![i].image.toString()
                                            )
                                        }
                                        5 -> {
                                            // As with type 1, the smart match list is emptied
                                            // first, so missing agreements leave it empty.
                                            getSmartMatchList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getSmartMatchList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            // The type 5 attribute's popupText becomes the page
                                            // title.
                                            setPageTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }

                                    }

                                }

                                break
                            }


                            // The page number picks the destination: 3 opens VerifiedAty, 2 opens
                            // LeadToFormAty, and 1 runs loadEngineMatch on this cell's own image
                            // and text views. Any other value stops after the attributes are
                            // applied.
                            when (getPageNum()) {
                                3 -> {

                                    // The ParentPage argument is read before the encode below
                                    // replaces it, so the event carries the page the user came
                                    // from. Moving the encode first would log the target page as
                                    // its own parent.
                                    ToolUtils.reportEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )

                                    storage.encode("ParentPage", "实名认证页")
                                    // requireActivity() throws IllegalStateException when the
                                    // fragment is not attached, so this guard must come before it.
                                    // The event and the ParentPage write happen first and stay
                                    // recorded even when no screen opens.
                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        VerifiedAty::class.java
                                    )
                                    // productId is empty here, and where carries "multiNavigation"
                                    // to VerifiedAty.
                                    intent.putExtra("productId", "")
                                    intent.putExtra("where", "multiNavigation")
                                    startActivity(intent)

                                }
                                2 -> {
                                    ToolUtils.reportEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )
                                    // This write comes after the event above, so the event keeps
                                    // the previous page as its parent.
                                    storage.encode("ParentPage", "表单引导页")

                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        LeadToFormAty::class.java
                                    )
                                    intent.putExtra("formTitle", formTitle)
                                    intent.putExtra("formTop", formTop)
                                    intent.putExtra("formImage", formImage)
                                    intent.putExtra("formButton", formButton)
                                    startActivity(intent)

                                }
                                1 -> {
                                    loadEngineMatch(model, gridBinding.iv, gridBinding.tv, 0)
                                }

                            }
                            return@setOnClickListener
                        }


                        // This branch is reached only when user state is not 0. It repeats the
                        // steps above, so the two branches must be changed together or the entry
                        // will act differently by state.
                        if (getLoadState() == 1) {

                            while (true) {
                                if (model.jumpAttributes == null) break
                                if (!(model.jumpAttributes!!.size > 0)) break
                                for (i in 0 until model.jumpAttributes!!.size) {

                                    when (model.jumpAttributes!![i].type) {

                                        1 -> {
                                            getAgreementList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getAgreementList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setLoanAmountTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }
                                        2 -> {
                                            getProductList()
                                                .clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getProductList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setAgreementTitle(
                                                model.jumpAttributes!![i].bottomTips.toString()
                                            )

                                            setProductName(
                                                model.jumpAttributes!![i].jumpTips.toString()
                                            )

                                        }
                                        3 -> {


                                            setButtonText(

                                                model.jumpAttributes!![i].image.toString()
                                            )
                                        }
                                        5 -> {
                                            getSmartMatchList().clear()

                                            if (model.jumpAttributes!![i].agreements != null) {
                                                if (model.jumpAttributes!![i].agreements!!.size > 0) {
                                                    for (i0 in 0 until model.jumpAttributes!![i].agreements!!.size) {
                                                        val bean = MyAgreementsBean()
                                                        bean.agreementLink =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementLink

                                                        bean.agreementName =
                                                            model.jumpAttributes!![i].agreements!![i0].agreementName

                                                        bean.agreeType =
                                                            model.jumpAttributes!![i].agreements!![i0].agreeType

                                                        getSmartMatchList()
                                                            .add(bean)

                                                    }

                                                }

                                            }


                                            setPageTitle(
                                                model.jumpAttributes!![i].popupText.toString()
                                            )

                                        }

                                    }
                                }
                                break
                            }


                            when (getPageNum()) {
                                3 -> {

                                    ToolUtils.reportEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )

                                    storage.encode("ParentPage", "实名认证页")
                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        VerifiedAty::class.java
                                    )
                                    intent.putExtra("productId", "")
                                    intent.putExtra("where", "multiNavigation")
                                    startActivity(intent)

                                }
                                2 -> {
                                    ToolUtils.reportEvent(
                                        context,
                                        storage,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        storage.getString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        ""
                                    )
                                    storage.encode("ParentPage", "表单引导页")

                                    if (!isAdded) return@setOnClickListener

                                    val intent = Intent(
                                        requireActivity(),
                                        LeadToFormAty::class.java
                                    )
                                    intent.putExtra("formTitle", formTitle)
                                    intent.putExtra("formTop", formTop)
                                    intent.putExtra("formImage", formImage)
                                    intent.putExtra("formButton", formButton)
                                    startActivity(intent)

                                }
                                1 -> {
                                    loadEngineMatch(model, gridBinding.iv, gridBinding.tv, 0)
                                }

                            }
                            return@setOnClickListener
                        }


                        // Neither state allows entry here, so data is reloaded instead of
                        // navigating.
                        invokeRefreshData()
                        return@setOnClickListener
                    }
                    // Second entry: progress query page
                    1 -> {
                        // The event is logged before the state gate, so this entry is counted even
                        // when the click ends in a refresh.
                        ToolUtils.reportEvent(
                            context,
                            storage,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            storage.getString("ParentPage", "").toString(),
                            "e_o_home",
                            "e_btn",
                            "btn_name",
                            "入口二",
                            "",
                            ""
                        )

                        if (getUserState() == 0) {
                            // The comparison is done on text, so only a value that prints as "1"
                            // stores true; null or anything else stores false. The flag is
                            // rewritten on every permitted click, so an earlier true never carries
                            // over.
                            if (model.isRecommended.toString() == "1") {
                                storage.encode("IS_RECOMMENDED", true)
                            } else {
                                storage.encode("IS_RECOMMENDED", false)
                            }
                            storage.encode("ParentPage", "进度查询页")

                            if (!isAdded) return@setOnClickListener

                            // No extras are passed. IS_RECOMMENDED and ParentPage are written to
                            // storage first.
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ProgressQueryNewAty::class.java
                                )
                            )
                            return@setOnClickListener
                        }

                        // This branch is reached only when user state is not 0, and it repeats the
                        // steps above.
                        if (getLoadState() == 1) {
                            if (model.isRecommended.toString() == "1") {
                                storage.encode("IS_RECOMMENDED", true)
                            } else {
                                storage.encode("IS_RECOMMENDED", false)
                            }
                            storage.encode("ParentPage", "进度查询页")

                            if (!isAdded) return@setOnClickListener

                            startActivity(
                                Intent(
                                    requireActivity(),
                                    ProgressQueryNewAty::class.java
                                )
                            )
                            return@setOnClickListener
                        }

                        // Neither state allows entry here, so data is reloaded instead of opening
                        // the progress page.
                        invokeRefreshData()
                        return@setOnClickListener
                    }
                    // Third and fourth entries: open the entry's link
                    2, 3 -> {
                        // Positions 2 and 3 differ only in the entry label sent. Both then log the
                        // generic navigation event below, so each click yields two events, even
                        // when no link opens.
                        if (position == 2) {
                            ToolUtils.reportEvent(
                                context,
                                storage,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                storage.getString("ParentPage", "").toString(),
                                "e_o_home",
                                "e_btn",
                                "btn_name",
                                "入口三",
                                "",
                                ""
                            )
                        } else {
                            ToolUtils.reportEvent(
                                context,
                                storage,
                                1,
                                "App首页",
                                "多导航入口",
                                2,
                                storage.getString("ParentPage", "").toString(),
                                "e_o_home",
                                "e_btn",
                                "btn_name",
                                "入口四",
                                "",
                                ""
                            )
                        }
                        ToolUtils.reportEvent(
                            context,
                            storage,
                            1,
                            "多导航-其他入口",
                            "点击入口",
                            2,
                            storage.getString("ParentPage", "").toString(),
                            "e_o_nav",
                            "e_page",
                            "",
                            "",
                            "",
                            ""
                        )


                        val url = model.link


                        if (getUserState() == 0) {

                            if (!isAdded) return@setOnClickListener
                            // A null or empty link ends the click here. Both events are already
                            // logged, but no toast is shown and ParentPage is not changed.
                            if (url.isNullOrEmpty()) return@setOnClickListener
                            // The tip appears only when it is non-empty and a link exists.
                            if (!model.tips.isNullOrEmpty()) {
                                val toast = ToastDialog(context)
                                toast.show(model.tips.toString(), -1)
                                toast.cancel()
                            }
                            // ParentPage is set to the link itself, where the other entries store
                            // a page name.
                            storage.encode("ParentPage", model.link)
                            val intent =
                                Intent(
                                    requireActivity(),
                                    LinkAty::class.java
                                )
                            intent.putExtra("url", url)
                            startActivity(intent)
                            return@setOnClickListener
                        }

                        // This branch is reached only when user state is not 0, and it repeats the
                        // steps above.
                        if (getLoadState() == 1) {


                            if (!isAdded) return@setOnClickListener
                            if (url.isNullOrEmpty()) return@setOnClickListener
                            if (!model.tips.isNullOrEmpty()) {
                                val toast = ToastDialog(context)
                                toast.show(model.tips.toString(), -1)
                                toast.cancel()
                            }
                            storage.encode("ParentPage", model.link)
                            val intent = Intent(
                                requireActivity(),
                                LinkAty::class.java
                            )
                            intent.putExtra("url", url)
                            startActivity(intent)
                            return@setOnClickListener
                        }

                        // Neither state allows entry here, so data is reloaded instead of opening
                        // the link.
                        invokeRefreshData()
                        return@setOnClickListener

                    }
                }
            }
            return gridBinding.root
        }

    }


}
