/*
 * Receives the reply to a product-matching request for one home-page entrance and acts in one of
 * two modes chosen by the type argument. With type 1 it only decorates the entrance: the first
 * matched product's platform type maps to a jump attribute type, and that attribute's icon and
 * name are drawn into the given views. With any other type it reports an event, opens a detail
 * activity for the first product with extras taken from the fragment, and stores the new
 * ParentPage in the fragment's MMKV store. A failed status or no match falls back to a default
 * icon or a no-match dialog.
 */
package unnamed

import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tallelia.loan.R2
import com.tallelia.loan.activity.withdraw.RecommendedApiAty
import com.tallelia.loan.activity.withdraw.RecommendedOfflineAty
import com.tallelia.loan.activity.withdraw.RecommendedOnlineAty
import com.tallelia.loan.bean.HomePageRenderBean
import com.tallelia.loan.bean.OnlineProductsBean
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * The icon and name views belong to a single entrance, and the adapter supplies the context used
 * both for Glide and for event reporting.
 */
class EntranceIconCallback(private val type: Int, private val attributes: HomePageRenderBean.Attributes, private val fragment: HomeFragment, private val adapter: HomeFragment.AttributeAdapter, private val icon: ImageView, private val nameView: TextView): StringCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        // A network failure is only logged, so the entrance keeps its current icon and name and no
        // dialog is shown.
        Logger.tag("displayIconAndNameError").e(e.toString())
    }

    override fun onResponse(s: String?, id: Int) {
        Logger.log(Log.ERROR, s)
        val bean = GsonHolder.getGson().fromJson(s, OnlineProductsBean::class.java)
        // Status 1 means the match succeeded; any other status is handled in the final else branch
        // of this method.
        if (bean.getStatus() == 1) {
            if (type == 1) {
                val data = bean.getData()
                val list = data?.getMatchList()
                // With no matched product the entrance is left as it is; unlike a failed status,
                // no fallback icon or label is drawn here.
                if (list == null || list.size == 0) {
                    return
                }
                val platFormType = list.get(0).getPlatformType()
                val jumpInfoBeans = attributes.getJumpAttributes()
                // The platform type of the first product picks the jump attribute type shown on the entrance
                when (platFormType) {
                    1,2 -> {
                        if (jumpInfoBeans != null) {
                            showEntranceIcon(jumpInfoBeans, 1)
                        }
                    }
                    3,8 -> {
                        if (jumpInfoBeans != null) {
                            showEntranceIcon(jumpInfoBeans, 2)
                        }
                    }
                    4,9 -> {
                        if (jumpInfoBeans != null) {
                            showEntranceIcon(jumpInfoBeans, 3)
                        }
                    }
                    5 -> {
                        if (jumpInfoBeans != null) {
                            showEntranceIcon(jumpInfoBeans, 5)
                        }
                    }
                    11 -> {
                        if (jumpInfoBeans != null) {
                            showEntranceIcon(jumpInfoBeans, 6)
                        }
                    }
                }
            } else {
                val data = bean.getData()
                if (data != null) {
                    if (data.getMatchList() != null) {
                        val list = data.getMatchList()
                        if (list.size > 0) {
                            // The event is reported before the platform type is checked, so it is
                            // sent even when no page ends up opening; its last argument is the
                            // first product's id.
                            ToolUtils.reportEvent(adapter.context, HomeFragment.getMmkv(fragment), 1, "App首页", "多导航入口", 2, "${HomeFragment.getMmkv(fragment).decodeString("ParentPage", "")}", "e_o_home", "e_btn", "btn_name", "入口一", "plat_name", "${list.get(0).getId()}")
                            val platformType = list.get(0).getPlatformType()
                            // The platform type of the first product picks the detail page to open
                            when (platformType) {
                                1, 2 -> {
                                    val jumpInfoBeans = attributes.getJumpAttributes()
                                    if (fragment.isAdded) {
                                        if (jumpInfoBeans != null) {
                                            if (jumpInfoBeans.size > 0) {
                                                val title = matchedName(jumpInfoBeans, 1)
                                                val intent = Intent(fragment.requireActivity(), RecommendedOfflineAty::class.java)
                                                intent.putExtra("productId", list.get(0).getId())
                                                intent.putExtra("title", title)
                                                // Platform types 1 and 2 open the offline page with
                                                // type 1 and the list from getAgreementList.
                                                intent.putExtra("recommendedOfflineList", HomeFragment.getAgreementList(fragment))
                                                intent.putExtra("type", 1)
                                                fragment.startActivity(intent)
                                                // ParentPage is stored after the page starts, and it
                                                // is the value that the reportEvent call above reads
                                                // back on a later response.
                                                HomeFragment.getMmkv(fragment).encode("ParentPage", "提现-线下产品详情页")
                                            }
                                        }
                                    }
                                }
                                3, 8 -> {
                                    val jumpInfoBeans = attributes.getJumpAttributes()
                                    if (fragment.isAdded) {
                                        if (jumpInfoBeans != null) {
                                            if (jumpInfoBeans.size > 0) {
                                                val title = matchedName(jumpInfoBeans, 2)
                                                // Types 3 and 8 open the online page with the
                                                // recommended list plus bottom and jump tips.
                                                val intent = Intent(fragment.requireActivity(), RecommendedOnlineAty::class.java)
                                                intent.putExtra("productId", list.get(0).getId())
                                                intent.putExtra("title", title)
                                                intent.putExtra("recommendedOnlineList", HomeFragment.getRecommendList(fragment))
                                                intent.putExtra("recommendedOnlineBottomTips", HomeFragment.getRecommendBottomTips(fragment))
                                                intent.putExtra("recommendedOnlineJumpTips", HomeFragment.getRecommendJumpTips(fragment))
                                                fragment.startActivity(intent)
                                                HomeFragment.getMmkv(fragment).encode("ParentPage", "提现-线上产品详情页")
                                            }
                                        }
                                    }
                                }
                                4, 9 -> {
                                    val jumpInfoBeans = attributes.getJumpAttributes()
                                    if (fragment.isAdded) {
                                        if (jumpInfoBeans != null) {
                                            if (jumpInfoBeans.size > 0) {
                                                val title = matchedName(jumpInfoBeans, 3)
                                                // The API page receives a single image rather than a
                                                // list.
                                                val intent = Intent(fragment.requireActivity(), RecommendedApiAty::class.java)
                                                intent.putExtra("productId", list.get(0).getId())
                                                intent.putExtra("title", title)
                                                intent.putExtra("recommendedApiImage", HomeFragment.getRecommendApiImage(fragment))
                                                fragment.startActivity(intent)
                                                HomeFragment.getMmkv(fragment).encode("ParentPage", "提现Api产品详情页")
                                            }
                                        }
                                    }
                                }
                                5 -> {
                                    val jumpInfoBeans = attributes.getJumpAttributes()
                                    if (fragment.isAdded) {
                                        if (jumpInfoBeans != null) {
                                            if (jumpInfoBeans.size > 0) {
                                                val title = matchedName(jumpInfoBeans, 5)
                                                val intent = Intent(fragment.requireActivity(), RecommendedOfflineAty::class.java)
                                                intent.putExtra("productId", list.get(0).getId())
                                                intent.putExtra("title", title)
                                                // Type 5 reuses the offline page, but it passes type
                                                // 2 and the list from getOfflineList.
                                                intent.putExtra("recommendedOfflineList", HomeFragment.getOfflineList(fragment))
                                                intent.putExtra("type", 2)
                                                fragment.startActivity(intent)
                                                HomeFragment.getMmkv(fragment).encode("ParentPage", "提现-线下产品详情页")
                                            }
                                        }
                                    }
                                }
                                11 -> {
                                    val jumpInfoBeans = attributes.getJumpAttributes()
                                    if (fragment.isAdded) {
                                        if (jumpInfoBeans != null) {
                                            if (jumpInfoBeans.size > 0) {
                                                val title = matchedName(jumpInfoBeans, 6)
                                                // Type 11 opens the online page with the same extras
                                                // as types 3 and 8, but takes its title from jump
                                                // type 6 and stores a different ParentPage.
                                                val intent = Intent(fragment.requireActivity(), RecommendedOnlineAty::class.java)
                                                intent.putExtra("productId", list.get(0).getId())
                                                intent.putExtra("title", title)
                                                intent.putExtra("recommendedOnlineList", HomeFragment.getRecommendList(fragment))
                                                intent.putExtra("recommendedOnlineBottomTips", HomeFragment.getRecommendBottomTips(fragment))
                                                intent.putExtra("recommendedOnlineJumpTips", HomeFragment.getRecommendJumpTips(fragment))
                                                fragment.startActivity(intent)
                                                HomeFragment.getMmkv(fragment).encode("ParentPage", "提现-Api全流程贷超详情页")
                                            }
                                        }
                                    }
                                }
                            }
                            // Returning here skips the no-match dialog, even when the platform
                            // type matched no branch and nothing opened.
                            return
                        }
                    }
                }
                // Reached when data, its match list or the list's entries are missing; the dialog
                // is shown only while the fragment is attached and its activity has not been
                // destroyed.
                if (fragment.isAdded) {
                    if (!ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                        fragment.NoMatchDialog(fragment.requireActivity()).show()
                    }
                }
            }
        } else {
            // On a failed status, decorate mode draws the bundled default icon and a fixed label,
            // while click mode shows the no-match dialog.
            if (type == 1) {
                if (fragment.isAdded) {
                    if (!ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                        Glide.with(adapter.context).load(R2.Mipmap.iv_entrance1).into(icon)
                    }
                }
                // The label is set even if the fragment has detached, because setting text needs
                // no activity.
                nameView.setText("立即申请")
            } else {
                if (fragment.isAdded) {
                    if (!ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                        fragment.NoMatchDialog(fragment.requireActivity()).show()
                    }
                }
            }
        }
    }

    /**
     * Scans every entry without stopping, so when several share the requested type, the icon and
     * name of the last one are what stays on screen; if none matches, the views are untouched.
     */
    private fun showEntranceIcon(jumpInfoBeans: MutableList<HomePageRenderBean.JumpAttributes>, type: Int) {
        for (i in jumpInfoBeans.indices) {
            if (jumpInfoBeans.get(i).getType() == type) {
                if (fragment.isAdded && !ToolUtils.isFragmentActivityDestroyed(fragment.requireActivity())) {
                    // The server's icon path is appended to ApiConfig.baseUrl, and if loading
                    // fails Glide shows the bundled default icon instead.
                    Glide.with(adapter.context).load(ApiConfig.baseUrl + jumpInfoBeans.get(i).getIcon()).error(R2.Mipmap.iv_entrance1).into(icon)
                }
                nameView.setText("${jumpInfoBeans.get(i).getName()}")
            }
        }
    }

    /**
     * Returns the name of the last entry whose type equals beanType, or an empty string if none
     * matches; for example, entries of types 1, 2 and 2 with beanType 2 yield the third entry's
     * name.
     */
    private fun matchedName(jumpInfoBeans: MutableList<HomePageRenderBean.JumpAttributes>, beanType: Int): String {
        var title = ""
        for (jump in jumpInfoBeans.indices) {
            if (jumpInfoBeans.get(jump).getType() == beanType) {
                title = "${jumpInfoBeans.get(jump).getName()}"
            }
        }
        return title
    }
}
