/*
 * Handles the reply to an API state query for one product and order. On status 1 it hands the
 * product, an optional mall URL and the order to the adapter's callFetchPlatform. Otherwise it
 * hides the fragment's loading layout and shows the server message. A transport error only logs
 * and hides the loading layout.
 */
package com.tallelia.loan.fragment

import android.util.Log
import android.view.View
import com.tallelia.loan.bean.ApiStateBean
import unnamed.ToastDialog
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class ApiStateQueryCallback(
    private val fragment: ProgressFourFragment,
    private val adapter: ProgressFourFragment.Adapter,
    private val productId: String,
    private val orderId: String
) : StringCallback() {

    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("apiQueryStateError").e(e.toString())
        fragment.binding?.loadingLayout?.visibility = View.GONE
    }

    override fun onResponse(response: String, id: Int) {
        Logger.log(Log.DEBUG, response)
        val apiStateBean = GsonHolder.getGson().fromJson(response, ApiStateBean::class.java)
        if (apiStateBean.status == 1) {
            // The mall URL is passed only when loanIgnore is 1 and the URL is non-empty; for
            // example, loanIgnore 0 with a URL still sends an empty string.
            if (apiStateBean.data?.loanIgnore == 1 && apiStateBean.data?.extraMallUrl.isNullOrEmpty().not()) {
                adapter.callFetchPlatform(productId, apiStateBean.data?.extraMallUrl, orderId)
            } else {
                adapter.callFetchPlatform(productId, "", orderId)
            }
        } else {
            fragment.binding?.loadingLayout?.visibility = View.GONE
            // If the fragment is detached, activity is null and the message is skipped, though the
            // loading layout is already hidden.
            val activity = fragment.activity ?: return
            val toast = ToastDialog(activity)
            toast.show(apiStateBean.msg, -1)
            toast.cancel()
        }
    }
}
