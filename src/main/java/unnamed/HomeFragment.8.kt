package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.tencent.mmkv.MMKV
import com.tallelia.loan.R
import com.tallelia.loan.activity.LinkAty
import com.tallelia.loan.activity.ProgressQueryNewAty
import com.tallelia.loan.activity.VerifiedAty
import com.tallelia.loan.activity.withdraw.LeadToFormAty
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.LoopBannerBean
import com.tallelia.loan.bean.MyAgreementsBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Home screen fragment that also serves as its own pull-to-refresh listener. The navigation click
 * handler below keeps its results in the fields that follow.
 */
class HomeFragment :
    BaseBindingFragment<FragHomeBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    private val loopBannerAdapter = LoopBannerAdapter()

    private var currentPage2 = 1
    private var provider = ""
    private var userName = ""
    private var phone = ""
    private var lastRefreshTime = 0L
    private var isProductLoadComplete = false
    private var pageIndex = 1
    private var isLoading = false
    private var tabIndex = 1
    private var componentIndex = 0
    private var productAdapter: RecommendAdapter? = null
    /**
     * agreementList, pendingList and recommendList are cleared and refilled in place by navigation
     * clicks, never replaced. Anything holding one of these references sees the new contents.
     */
    private val agreementList = ArrayList<MyAgreementsBean>()
    private var idCard = ""
    private var parentPage = ""
    private var agreementTitle = ""
    private var name = ""
    private var isChinese = false
    private var agreeType = 0
    private var totalPage = -1
    private val pendingList = ArrayList<MyAgreementsBean>()
    private var bottomTips = ""
    private val recommendList = ArrayList<MyAgreementsBean>()
    /**
     * Opened on first use under the ID "data". MMKV must be initialized before this property is
     * first read. The key "ParentPage" in this store always holds the page the user is leaving;
     * events read it before it is overwritten.
     */
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID("data") }

    inner class LoopBannerAdapter :
        BaseBannerAdapter<LoopBannerBean>() {
        override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

        override fun bindData(
            holder: BaseViewHolder<LoopBannerBean>?,
            data: LoopBannerBean?,
            position: Int,
            pageSize: Int,
        ) {
            // holder must be non-null here. The binding is created before the attachment check, so
            // it exists even when the method then returns early.
            val binding = ItemBannerBinding.bind(holder!!.itemView)
            // isAdded is checked first so requireActivity(), which throws when the fragment is
            // detached, only runs on an attached fragment. The same guard keeps Glide from
            // starting a load bound to a fragment that has no activity.
            if (!this@HomeFragment.isAdded || ToolUtils.instance.isFragmentActivityDestroyed(requireActivity())) return
            // A failed load shows iv_placeholder in the banner view.
            Glide
                .with(this@HomeFragment)
                .load(data?.image)
                .error(R.drawable.iv_placeholder)
                .into(binding.banner)
        }
    }

    inner class AttributeAdapter(private val context: Context) : BaseAdapter() {
        private var lastPosition = 0

        // Handles a click on one of the home page navigation entries; position selects the entry.
        private fun onNavigationClick(
            position: Int,
            item: HomePageRenderBean.Attributes,
            parent: AttributeAdapter,
            binding: Ref.ObjectRef<*>,
            formTitle: Ref.ObjectRef<*>,
            formTop: Ref.ObjectRef<*>,
            formImage: Ref.ObjectRef<*>,
            formButton: Ref.ObjectRef<*>,
            view: View,
        ) {
            // Only positions 0 to 3 do anything. Any other position falls through and does
            // nothing.
            when (position) {
                0 -> {
                    // When componentIndex is 0, the entry always acts. Otherwise it acts the same
                    // way only while currentPage2 is 1, and every other page opens the form
                    // instead.
                    if (componentIndex == 0) {
                        // Each jump attribute refreshes state by its type: 1 refills
                        // agreementList, 3 sets idCard, 5 refills pendingList, 2 and 6 refill
                        // recommendList and set name and phone. Other types are skipped. A list is
                        // cleared only when an attribute of its type is present, so a response
                        // without that type leaves the old contents. With types [1, 5, 1],
                        // agreementList ends up holding only the third entry's agreements.
                        item.jumpAttributes?.apply {
                            if (this.isNotEmpty()) {
                                for (j in 0 until item.jumpAttributes!!.size) {
                                    when (item.jumpAttributes!![j].type) {
                                        1 -> {
                                            agreementList.clear()
                                            // A null or empty agreements list leaves the target
                                            // list empty after the clear above.
                                            if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                    val agreement = MyAgreementsBean()
                                                    agreement.agreementLink = item.jumpAttributes!![j].agreements!![k].agreementLink
                                                    agreement.agreementName = item.jumpAttributes!![j].agreements!![k].agreementName
                                                    agreement.agreeType = item.jumpAttributes!![j].agreements!![k].agreeType
                                                    agreementList.add(agreement)
                                                }
                                            }
                                        }

                                        3 -> {
                                            // toString() on a null value yields the text "null",
                                            // not an empty string.
                                            idCard = item.jumpAttributes!![j].image.toString()
                                        }

                                        5 -> {
                                            pendingList.clear()
                                            if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                    val agreement = MyAgreementsBean()
                                                    agreement.agreementLink = item.jumpAttributes!![j].agreements!![k].agreementLink
                                                    agreement.agreementName = item.jumpAttributes!![j].agreements!![k].agreementName
                                                    agreement.agreeType = item.jumpAttributes!![j].agreements!![k].agreeType
                                                    pendingList.add(agreement)
                                                }
                                            }
                                        }

                                        2, 6 -> {
                                            recommendList.clear()
                                            if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                    val agreement = MyAgreementsBean()
                                                    agreement.agreementLink = item.jumpAttributes!![j].agreements!![k].agreementLink
                                                    agreement.agreementName = item.jumpAttributes!![j].agreements!![k].agreementName
                                                    agreement.agreeType = item.jumpAttributes!![j].agreements!![k].agreeType
                                                    recommendList.add(agreement)
                                                }
                                            }
                                            // name takes bottomTips and phone takes jumpTips, in
                                            // that pairing. A null source becomes the text "null"
                                            // here as well.
                                            name = item.jumpAttributes!![j].bottomTips.toString()
                                            phone = item.jumpAttributes!![j].jumpTips.toString()
                                        }
                                    }
                                }
                            }
                        }
                        // tabIndex picks what the first entry does after the lists are refreshed.
                        // Any value other than 1, 2 or 3 refreshes state and opens nothing.
                        when (tabIndex) {
                            1 -> {
                                // binding.element must hold an ItemNavigationBinding, or this cast
                                // throws ClassCastException.
                                val ivTab: ImageView = ((binding.element as ItemNavigationBinding).image)
                                val tvTab: TextView = ((binding.element as ItemNavigationBinding).text)
                                parent.loadMatchedProducts(item, ivTab, tvTab, 0)
                            }

                            2 -> {
                                // The event is sent before "ParentPage" is rewritten, so it
                                // reports the page being left. Reversing these two steps would
                                // report the destination instead.
                                ToolUtils.instance.reportEvent(
                                    parent.context,
                                    mmkv,
                                    1,
                                    "App首页",
                                    "多导航入口",
                                    2,
                                    mmkv.decodeString("ParentPage", "").toString(),
                                    "e_o_home",
                                    "e_btn",
                                    "btn_name",
                                    "入口一",
                                    "",
                                    "",
                                )
                                // The new page is recorded even when the fragment is detached and
                                // no activity starts.
                                mmkv.encode("ParentPage", "表单引导页")
                                if (isAdded) {
                                    val i = Intent(requireActivity(), LeadToFormAty::class.java)
                                    // Each form Ref must hold a String or null. Any other type
                                    // throws on this cast.
                                    i.putExtra("formTitle", formTitle!!.element as String?)
                                    i.putExtra("formTop", formTop!!.element as String?)
                                    i.putExtra("formImage", formImage!!.element as String?)
                                    i.putExtra("formButton", formButton!!.element as String?)
                                    startActivity(i)
                                }
                            }

                            3 -> {
                                ToolUtils.instance.reportEvent(
                                    parent.context,
                                    mmkv,
                                    1,
                                    "App首页",
                                    "多导航入口",
                                    2,
                                    mmkv.decodeString("ParentPage", "").toString(),
                                    "e_o_home",
                                    "e_btn",
                                    "btn_name",
                                    "入口一",
                                    "",
                                    "",
                                )
                                mmkv.encode("ParentPage", "实名认证页")
                                if (isAdded) {
                                    val intent = Intent(requireActivity(), VerifiedAty::class.java)
                                    // An empty productId is passed, and "where" marks this entry
                                    // as the origin of the verification flow.
                                    intent.putExtra("productId", "")
                                    intent.putExtra("where", "multiNavigation")
                                    startActivity(intent)
                                }
                            }
                        }
                    } else {
                        // This branch repeats the componentIndex == 0 path exactly. A change to
                        // one copy must be made to the other, or the two paths will behave
                        // differently.
                        if (currentPage2 == 1) {
                            item.jumpAttributes?.apply {
                                if (this.isNotEmpty()) {
                                    for (j in 0 until item.jumpAttributes!!.size) {
                                        when (item.jumpAttributes!![j].type) {
                                            1 -> {
                                                agreementList.clear()
                                                if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                    for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                        val agreement = MyAgreementsBean()
                                                        agreement.agreementLink =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementLink
                                                        agreement.agreementName =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementName
                                                        agreement.agreeType =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreeType
                                                        agreementList.add(agreement)
                                                    }
                                                }
                                            }

                                            3 -> {
                                                idCard = item.jumpAttributes!![j].image.toString()
                                            }

                                            5 -> {
                                                pendingList.clear()
                                                if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                    for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                        val agreement = MyAgreementsBean()
                                                        agreement.agreementLink =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementLink
                                                        agreement.agreementName =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementName
                                                        agreement.agreeType =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreeType
                                                        pendingList.add(agreement)
                                                    }
                                                }
                                            }

                                            2, 6 -> {
                                                recommendList.clear()
                                                if (item.jumpAttributes!![j].agreements != null && item.jumpAttributes!![j].agreements!!.size > 0) {
                                                    for (k in 0 until item.jumpAttributes!![j].agreements!!.size) {
                                                        val agreement = MyAgreementsBean()
                                                        agreement.agreementLink =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementLink
                                                        agreement.agreementName =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreementName
                                                        agreement.agreeType =
                                                            item.jumpAttributes!![j]
                                                                .agreements!![k].agreeType
                                                        recommendList.add(agreement)
                                                    }
                                                }
                                                name = item.jumpAttributes!![j].bottomTips.toString()
                                                phone = item.jumpAttributes!![j].jumpTips.toString()
                                            }
                                        }
                                    }
                                }
                            }
                            when (tabIndex) {
                                1 -> {
                                    val ivTab: ImageView = ((binding.element as ItemNavigationBinding).image)
                                    val tvTab: TextView = ((binding.element as ItemNavigationBinding).text)
                                    parent.loadMatchedProducts(item, ivTab, tvTab, 0)
                                }

                                2 -> {
                                    ToolUtils.instance.reportEvent(
                                        parent.context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        mmkv.decodeString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        "",
                                    )
                                    mmkv.encode("ParentPage", "表单引导页")
                                    if (isAdded) {
                                        val i = Intent(requireActivity(), LeadToFormAty::class.java)
                                        i.putExtra("formTitle", formTitle!!.element as String?)
                                        i.putExtra("formTop", formTop!!.element as String?)
                                        i.putExtra("formImage", formImage!!.element as String?)
                                        i.putExtra("formButton", formButton!!.element as String?)
                                        startActivity(i)
                                    }
                                }

                                3 -> {
                                    ToolUtils.instance.reportEvent(
                                        parent.context,
                                        mmkv,
                                        1,
                                        "App首页",
                                        "多导航入口",
                                        2,
                                        mmkv.decodeString("ParentPage", "").toString(),
                                        "e_o_home",
                                        "e_btn",
                                        "btn_name",
                                        "入口一",
                                        "",
                                        "",
                                    )
                                    mmkv.encode("ParentPage", "实名认证页")
                                    if (isAdded) {
                                        val intent = Intent(requireActivity(), VerifiedAty::class.java)
                                        intent.putExtra("productId", "")
                                        intent.putExtra("where", "multiNavigation")
                                        startActivity(intent)
                                    }
                                }
                            }
                        } else {
                            // On any page but 1, this entry opens the form and leaves the lists,
                            // idCard, name and phone unchanged.
                            openForm()
                        }
                    }
                }

                1 -> {
                    // The event is sent before the componentIndex check, so it is recorded even
                    // when the click only opens the form.
                    ToolUtils.instance.reportEvent(
                        parent.context,
                        mmkv,
                        1,
                        "App首页",
                        "多导航入口",
                        2,
                        mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_home",
                        "e_btn",
                        "btn_name",
                        "入口二",
                        "",
                        "",
                    )
                    if (componentIndex == 0) {
                        // The flag is true only when the value's text is exactly "1". A null value
                        // gives "null", which stores false.
                        if (item.isRecommended.toString() == "1") {
                            mmkv.encode("IS_RECOMMENDED", true)
                        } else {
                            mmkv.encode("IS_RECOMMENDED", false)
                        }
                        mmkv.encode("ParentPage", "进度查询页")
                        if (isAdded) startActivity(Intent(requireActivity(), ProgressQueryNewAty::class.java))
                    } else {
                        // Same flag and navigation as the componentIndex == 0 path, limited to
                        // page 1.
                        if (currentPage2 == 1) {
                            if (item.isRecommended.toString() == "1") {
                                mmkv.encode("IS_RECOMMENDED", true)
                            } else {
                                mmkv.encode("IS_RECOMMENDED", false)
                            }
                            mmkv.encode("ParentPage", "进度查询页")
                            if (isAdded) startActivity(Intent(requireActivity(), ProgressQueryNewAty::class.java))
                        } else {
                            openForm()
                        }
                    }
                }

                2, 3 -> {
                    // Positions 2 and 3 differ only in the entry label of this first event.
                    // Everything after it is shared.
                    if (position == 2) {
                        ToolUtils.instance.reportEvent(
                            parent.context,
                            mmkv,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            mmkv.decodeString("ParentPage", "").toString(),
                            "e_o_home",
                            "e_btn",
                            "btn_name",
                            "入口三",
                            "",
                            "",
                        )
                    } else {
                        ToolUtils.instance.reportEvent(
                            parent.context,
                            mmkv,
                            1,
                            "App首页",
                            "多导航入口",
                            2,
                            mmkv.decodeString("ParentPage", "").toString(),
                            "e_o_home",
                            "e_btn",
                            "btn_name",
                            "入口四",
                            "",
                            "",
                        )
                    }
                    // A second, generic event follows the per-entry one. Both are sent before any
                    // guard below, so they are recorded even when the link is empty or the
                    // fragment is detached.
                    ToolUtils.instance.reportEvent(
                        parent.context,
                        mmkv,
                        1,
                        "多导航-其他入口",
                        "点击入口",
                        2,
                        mmkv.decodeString("ParentPage", "").toString(),
                        "e_o_nav",
                        "e_page",
                        "",
                        "",
                        "",
                        "",
                    )
                    if (componentIndex == 0) {
                        // Detached or linkless clicks stop here, before "ParentPage" changes. The
                        // stored page stays as it was.
                        if (!isAdded) return
                        if (item.link.isNullOrEmpty()) return
                        // tips is optional. The dialog is built only when the text is non-empty.
                        if (!item.tips.isNullOrEmpty()) {
                            val toastDialog = ToastDialog(parent.context)
                            toastDialog.show(item.tips.toString(), -1)
                            toastDialog.cancel()
                        }
                        // For link entries the stored page is the link itself rather than a fixed
                        // page name.
                        mmkv.encode("ParentPage", item.link)
                        val intent = Intent(requireActivity(), LinkAty::class.java)
                        intent.putExtra("url", item.link)
                        startActivity(intent)
                    } else {
                        // Unlike positions 0 and 1, the page check comes before the attachment
                        // check. The form opens even when the fragment is detached.
                        if (currentPage2 != 1) {
                            openForm()
                            return
                        }
                        if (!isAdded) return
                        if (item.link.isNullOrEmpty()) return
                        if (!item.tips.isNullOrEmpty()) {
                            val toastDialog = ToastDialog(parent.context)
                            toastDialog.show(item.tips.toString(), -1)
                            toastDialog.cancel()
                        }
                        // Same ordering as the componentIndex == 0 branch: the page is recorded
                        // before LinkAty starts with the link as its "url" extra.
                        mmkv.encode("ParentPage", item.link)
                        val intent = Intent(requireActivity(), LinkAty::class.java)
                        intent.putExtra("url", item.link)
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
