/*
 * Turns the server's product-match reply into a screen launch for the first matched product. Both
 * callbacks first hide the fragment's loading layout, each in its own try block so an exception
 * there is printed and does not stop the rest. A successful reply is parsed with the shared Gson
 * instance. A detail screen opens only when the status is 1, the fragment is still added, and the
 * first entry's platform type maps to a known screen.
 */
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

class OnlineProductsCallback(
    private val fragment: ProgressTwoFragment
) : StringCallback() {

    /**
     * Hides the loading layout and logs the exception. No screen is opened and no retry is made.
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        try {
            ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE
        } catch (e1: java.lang.Exception) {
            e1.printStackTrace()
        }
        Logger.tag("smartMatchBackProductsError").e("$e")
    }

    override fun onResponse(response: String?, id: Int) {
        try {
            ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE
        } catch (e1: java.lang.Exception) {
            e1.printStackTrace()
        }
        Logger.log(3, response)
        val onlineProductsBean = GsonHolder.gson.fromJson(response, OnlineProductsBean::class.java)
        // The isAdded check comes before any use of requireActivity() below, which throws when the
        // fragment is detached. A late reply after the user leaves therefore does nothing beyond
        // hiding the loading layout.
        if (onlineProductsBean.status == 1 && fragment.isAdded) {
            if (onlineProductsBean.data != null) {
                val matchList: ArrayList<OnlineProductsBean.DetailsModel> =
                    onlineProductsBean.data?.matchList ?: return
                if (matchList.isNotEmpty()) {
                    val intent = Intent()
                    // Only the first match is used. Its id goes out as "productId", together with
                    // flag 11.
                    intent.putExtra("productId", matchList[0].id)
                    intent.putExtra("flag", 11)
                    // The platform type picks the target screen. Types 1, 2 and 5 open
                    // OfflineDetailsAty, and types 3 and 8 open OnlineDetailsAty, both with the
                    // label under "where". Types 4 and 9 open ApiDetailsAty with the same label
                    // under "myFrom". Any other type, such as 6, returns before startActivity, so
                    // nothing opens.
                    when (matchList[0].platformType) {
                        1, 2 -> {
                            intent.putExtra("where", "进度查询-已完成")
                            intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                        }
                        3 -> {
                            intent.putExtra("where", "进度查询-已完成")
                            intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                        }
                        4 -> {
                            intent.putExtra("myFrom", "进度查询-已完成")
                            intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                        }
                        5 -> {
                            intent.putExtra("where", "进度查询-已完成")
                            intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                        }
                        8 -> {
                            intent.putExtra("where", "进度查询-已完成")
                            intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                        }
                        9 -> {
                            intent.putExtra("myFrom", "进度查询-已完成")
                            intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                        }
                        else -> return
                    }
                    // This is reached only after a branch has set the target class.
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
