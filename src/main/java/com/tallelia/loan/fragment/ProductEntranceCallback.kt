/*
 * Handles the response of a product match request for one entrance tile on HomeFragment, in one of
 * two modes chosen by type. With type 1, it only fills the tile's ImageView and TextView from the
 * jump attribute that corresponds to the first match's platformType. With any other type, it
 * reports an event, then opens RecommendedOfflineAty, RecommendedOnlineAty or RecommendedApiAty
 * with extras read from the fragment. A status other than 1 falls back to a default icon and
 * label, or to NoProductDialog. Outside type 1, an empty match list also leads to NoProductDialog.
 * isAdded is checked before each requireActivity call, so a late response never reaches it on a
 * detached fragment.
 */
package com.tallelia.loan.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tallelia.loan.R
import com.tallelia.loan.activity.withdraw.RecommendedApiAty
import com.tallelia.loan.activity.withdraw.RecommendedOfflineAty
import com.tallelia.loan.activity.withdraw.RecommendedOnlineAty
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.OnlineProductsBean
import unnamed.ToolUtils
import unnamed.GsonHolder
import unnamed.ApiConfig
import unnamed.yj0
import unnamed.zc
import com.zhy.http.okhttp.callback.StringCallback

/**
 * type selects the mode. attributes supplies the jumpAttributes whose type, icon and name fill the
 * tile or the screen title. imageView and textView are the tile views written in type 1 and in the
 * status fallback. adapter is used only for its adapterContext.
 */
class ProductEntranceCallback(
    private val type: Int,
    private val attributes: HomePageRenderBean.Attributes,
    private val fragment: HomeFragment,
    private val adapter: HomeFragment.NavGridAdapter,
    private val imageView: ImageView,
    private val textView: TextView
) : StringCallback() {

    /**
     * Failures are only logged: the tile keeps whatever icon and label it already had, and no
     * dialog appears.
     */
    override fun onError(call: zc?, e: Exception?, id: Int) {
        yj0.o("displayIconAndNameError").e(e.toString())
    }

    /**
     * Decisions are taken in order: status, then type, then whether matchList has entries, then
     * the first match's platformType. Later matches are never read.
     */
    override fun onResponse(response: String?, id: Int) {
        yj0.j(6, response)
        val onlineProductsBean = GsonHolder.getGson().fromJson(response, OnlineProductsBean::class.java)
        if (onlineProductsBean.status == 1) {
            // This branch reads data and matchList with !! and [0], so an empty or missing match
            // list returns first, as in the other branch.
            if (this.type == 1) {
                if (onlineProductsBean.data == null || onlineProductsBean.data!!.matchList == null || onlineProductsBean.data!!.matchList!!.size <= 0) return
                // Platform types 1/2, 3/8, 4/9 and 5 use the jump attributes of type 1, 2, 3 and 5
                when (onlineProductsBean.data!!.matchList!![0].platformType) {
                    // Each branch scans all jumpAttributes without breaking, so when several
                    // entries share the wanted type, the last one sets the icon and name; when
                    // none match, the tile is left unchanged. Example: platformType 2 with
                    // jumpAttributes types [3, 1] uses the entry at index 1.
                    1, 2 -> {
                        if (this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 1) {
                                    // requireActivity() throws once the fragment is detached, so
                                    // isAdded is checked first. The image load is skipped for a
                                    // detached fragment or destroyed activity, but the label is
                                    // still set.
                                    if (fragment.isAdded && !ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                                        // The URL is the attribute's icon string appended to
                                        // ApiConfig.baseUrl, and a failed load shows
                                        // R.mipmap.iv_entrance1.
                                        Glide.with(adapter.adapterContext)
                                            .load(ApiConfig.baseUrl + this.attributes.jumpAttributes!![i].icon)
                                            .error(R.mipmap.iv_entrance1)
                                            .into(this.imageView)
                                    }
                                    // The string template turns a null name into the text "null"
                                    // rather than clearing the label.
                                    this.textView.text = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                        }
                    }
                    3, 8 -> {
                        if (this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 2) {
                                    if (fragment.isAdded && !ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                                        Glide.with(adapter.adapterContext)
                                            .load(ApiConfig.baseUrl + this.attributes.jumpAttributes!![i].icon)
                                            .error(R.mipmap.iv_entrance1)
                                            .into(this.imageView)
                                    }
                                    this.textView.text = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                        }
                    }
                    4, 9 -> {
                        if (this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 3) {
                                    if (fragment.isAdded && !ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                                        Glide.with(adapter.adapterContext)
                                            .load(ApiConfig.baseUrl + this.attributes.jumpAttributes!![i].icon)
                                            .error(R.mipmap.iv_entrance1)
                                            .into(this.imageView)
                                    }
                                    this.textView.text = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                        }
                    }
                    // Platform types not listed in this when, such as 6 or 7, match no branch and
                    // leave the tile as it was.
                    5 -> {
                        if (this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 5) {
                                    if (fragment.isAdded && !ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                                        Glide.with(adapter.adapterContext)
                                            .load(ApiConfig.baseUrl + this.attributes.jumpAttributes!![i].icon)
                                            .error(R.mipmap.iv_entrance1)
                                            .into(this.imageView)
                                    }
                                    this.textView.text = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                        }
                    }
                }
            } else {
                // Outside type 1, an empty or missing match list opens NoProductDialog instead of
                // a detail screen. The return keeps the report call below from firing.
                if (onlineProductsBean.data == null || onlineProductsBean.data!!.matchList == null || onlineProductsBean.data!!.matchList!!.size <= 0) {
                    if (fragment.isAdded) {
                        if (!ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                            fragment.NoProductDialog(fragment.requireActivity()).show()
                        }
                    }
                    return
                }
                // The event is reported before platformType is checked, so it is sent even for a
                // platform type that opens no screen, or when the fragment is detached. The first
                // match's id follows "plat_name", and the result of w("ParentPage", "") is passed
                // among the arguments.
                ToolUtils.reportEvent(adapter.adapterContext, fragment.getStorage(), 1, "App首页", "多导航入口", 2, "${fragment.getStorage().w("ParentPage", "")}", "e_o_home", "e_btn", "btn_name", "入口一", "plat_name", "${onlineProductsBean.data!!.matchList!![0].id}")
                when (onlineProductsBean.data!!.matchList!![0].platformType) {
                    1, 2 -> {
                        // If the fragment is detached or jumpAttributes is empty, no screen opens,
                        // although the event above was already reported.
                        if (fragment.isAdded && this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            // title stays empty when no attribute has type 1, and the last type 1
                            // entry wins when several do. The same loop shape repeats for types 2,
                            // 3 and 5 below.
                            var title = ""
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 1) {
                                    title = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                            val recommendedOfflineIntent =
                                Intent(fragment.requireActivity(), RecommendedOfflineAty::class.java)
                            recommendedOfflineIntent.putExtra("productId", onlineProductsBean.data!!.matchList!![0].id)
                            recommendedOfflineIntent.putExtra("title", title)
                            recommendedOfflineIntent.putExtra("recommendedOfflineList", fragment.getAgreementList())
                            recommendedOfflineIntent.putExtra("recommendedOfflinePersonText", fragment.getAgreementTitle())
                            recommendedOfflineIntent.putExtra("type", 1)
                            fragment.startActivity(recommendedOfflineIntent)
                            // L is given the ParentPage key and the name of the screen just
                            // opened. The branches for platform types 1, 2 and 5 pass the same
                            // offline page name.
                            fragment.getStorage().L("ParentPage", "提现-线下产品详情页")
                        }
                    }
                    3, 8 -> {
                        if (fragment.isAdded && this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            var title = ""
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 2) {
                                    title = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                            val productIntent =
                                Intent(fragment.requireActivity(), RecommendedOnlineAty::class.java)
                            productIntent.putExtra("productId", onlineProductsBean.data!!.matchList!![0].id)
                            productIntent.putExtra("title", title)
                            // The online screen gets the fragment's product list and two strings
                            // from the fragment, and no type extra.
                            productIntent.putExtra("recommendedOnlineList", fragment.getProductList())
                            productIntent.putExtra("recommendedOnlineBottomTips", fragment.getLoanAmountTitle())
                            productIntent.putExtra("recommendedOnlineJumpTips", fragment.getProductName())
                            fragment.startActivity(productIntent)
                            fragment.getStorage().L("ParentPage", "提现-线上产品详情页")
                        }
                    }
                    4, 9 -> {
                        if (fragment.isAdded && this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            var title = ""
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 3) {
                                    title = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                            // The Api screen receives only the product id, the title, and the
                            // value of getButtonText2() under recommendedApiImage.
                            val productIntent2 = Intent(fragment.requireActivity(), RecommendedApiAty::class.java)
                            productIntent2.putExtra("productId", onlineProductsBean.data!!.matchList!![0].id)
                            productIntent2.putExtra("title", title)
                            productIntent2.putExtra("recommendedApiImage", fragment.getButtonText2())
                            fragment.startActivity(productIntent2)
                            fragment.getStorage().L("ParentPage", "提现Api产品详情页")
                        }
                    }
                    5 -> {
                        if (fragment.isAdded && this.attributes.jumpAttributes != null && this.attributes.jumpAttributes!!.size > 0) {
                            var title = ""
                            for (i in this.attributes.jumpAttributes!!.indices) {
                                if (this.attributes.jumpAttributes!![i].type == 5) {
                                    title = "${this.attributes.jumpAttributes!![i].name}"
                                }
                            }
                            val recommendedOfflineIntent2 =
                                Intent(fragment.requireActivity(), RecommendedOfflineAty::class.java)
                            recommendedOfflineIntent2.putExtra("productId", onlineProductsBean.data!!.matchList!![0].id)
                            recommendedOfflineIntent2.putExtra("title", title)
                            recommendedOfflineIntent2.putExtra("recommendedOfflineList", fragment.getSmartMatchList())
                            recommendedOfflineIntent2.putExtra("recommendedOfflinePersonText", fragment.getPageTitle())
                            // Platform type 5 sends the smart match list and page title to the
                            // same activity that types 1 and 2 use with the agreement list and
                            // title. The type extra, 2 here and 1 there, tells the two sources
                            // apart.
                            recommendedOfflineIntent2.putExtra("type", 2)
                            fragment.startActivity(recommendedOfflineIntent2)
                            fragment.getStorage().L("ParentPage", "提现-线下产品详情页")
                        }
                    }
                }
            }
        } else if (this.type == 1) {
            if (fragment.isAdded) {
                if (!ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                    Glide.with(adapter.adapterContext)
                        .load(R.mipmap.iv_entrance1)
                        .into(this.imageView)
                }
            }
            this.textView.text = "立即申请"
        } else if (fragment.isAdded) {
            if (!ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                fragment.NoProductDialog(fragment.requireActivity()).show()
            }
        }
    }
}
