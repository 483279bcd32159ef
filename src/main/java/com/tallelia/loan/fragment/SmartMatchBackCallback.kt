package com.tallelia.loan.fragment

import android.content.Intent
import android.view.View
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.OnlineProductsBean
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * Handles the reply listing matched products and opens the detail screen for the first match. The
 * overlay is hidden before parsing, so it goes away on every reply. Nothing opens unless the
 * status is 1, the fragment is added, and the match list is non-empty.
 */
class SmartMatchBackCallback(private val fragment: ProgressOneFragment) : StringCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        try {
            fragment.binding?.loadingLayout?.visibility = View.GONE
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        Logger.tag("smartMatchBackProductsError").e("$e")
    }

    override fun onResponse(resbody: String?, id: Int) {
        try {
            fragment.binding?.loadingLayout?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log(3, resbody)
        val mBean = GsonHolder.getGson().fromJson(resbody, OnlineProductsBean::class.java)
        if (mBean.status == 1) {
            if (fragment.isAdded) {
                if (mBean.data != null) {
                    val matchListBeans = mBean.data?.matchList
                    if (matchListBeans != null && matchListBeans.isNotEmpty()) {
                        val intent = Intent()
                        // Only the first match is used; the other entries are ignored.
                        intent.putExtra("productId", matchListBeans[0].id)
                        intent.putExtra("flag", 11)
                        // platformType picks the screen: 3 or 8 gives OnlineDetailsAty, 1, 2 or 5
                        // gives OfflineDetailsAty, and 4 or 9 gives ApiDetailsAty.
                        when (matchListBeans[0].platformType) {
                            3, 8 -> {
                                intent.putExtra("where", "进度查询-已完成")
                                intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                            }
                            1, 2, 5 -> {
                                intent.putExtra("where", "进度查询-已完成")
                                intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                            }
                            4, 9 -> {
                                // ApiDetailsAty gets the source label under "myFrom"; the other
                                // two screens get it under "where".
                                intent.putExtra("myFrom", "进度查询-已完成")
                                intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                            }
                        }
                        // setClass sets the intent's component, so an unlisted type, for example
                        // 6, leaves it null and no screen starts.
                        if (intent.component != null) fragment.startActivity(intent)
                    }
                }
            }
        }
    }
}
