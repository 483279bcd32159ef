/*
 * Handles the reply to a state query for one product and order. A reply with status 1 hands the
 * product and order to adapter.fetchPlatform, passing either the extra mall URL or an empty
 * string. Any other status hides the loading overlay and shows the reply's message in a
 * ToastDialog.
 */
package com.tallelia.loan.fragment

import com.tallelia.loan.bean.ApiStateBean
import unnamed.GsonHolder
import unnamed.Logger
import unnamed.ToastDialog
import android.view.View
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class ApiStateCallback(private val fragment: ProgressOneFragment, private val adapter: ProgressOneFragment.Adapter, private val productId: String, private val orderId: String) : StringCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("apiQueryStateError").e("$e")
        // A failed request only hides the overlay, so the user sees no message.
        fragment.binding?.loadingLayout?.visibility = View.GONE
    }

    override fun onResponse(response: String, id: Int) {
        Logger.log(3, response)
        val mBean: ApiStateBean = GsonHolder.getGson().fromJson(response, ApiStateBean::class.java)
        when (mBean.status) {
            1 -> {
                // loanIgnore == 1 with a non-empty extra mall URL continues with that URL
                if (mBean.data?.loanIgnore == 1) {
                    if (!mBean.data?.extraMallUrl.isNullOrEmpty()) {
                        adapter.fetchPlatform(productId, mBean.data?.extraMallUrl, orderId)
                        return
                    }
                }
                // This is every remaining status-1 case: loanIgnore is not 1, or the URL is null
                // or empty.
                adapter.fetchPlatform(productId, "", orderId)
            }
            else -> {
                fragment.binding?.loadingLayout?.visibility = View.GONE
                // When the fragment is detached, there is no Context for the dialog, so the method
                // stops here; the overlay is already hidden by then.
                val activity = fragment.activity ?: return
                val toast = ToastDialog(activity)
                toast.show(mBean.msg, -1)
                toast.cancel()
            }
        }
    }
}
