/*
 * Handles the reply to an API-state query for one product and order. On status 1 it always
 * continues through adapter.callLoadPlatformById with the same product and order ids, and the
 * reply decides only which URL is passed along. On any other status it hides the loading layout
 * and shows the server's message in a ToastDialog.
 */
package com.tallelia.loan.fragment

import android.view.View
import com.tallelia.loan.bean.ApiStateBean
import unnamed.Call
import unnamed.ToastDialog
import unnamed.GsonHolder
import unnamed.Logger
import unnamed.ResponseCallback

class ProgressTwoApiStateCallback(
    private val fragment: ProgressTwoFragment,
    private val adapter: ProgressTwoFragment.Adapter,
    private val productId: String,
    private val orderId: String
) : ResponseCallback() {

    override fun onFailure(call: Call?, e: Exception?, id: Int) {
        Logger.tag("apiQueryStateError").e("$e")
        // This hides the loading layout on failure. The success path never touches it.
        ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE
    }

    override fun onResponse(response: String, id: Int) {
        Logger.log(3, response)
        val apiStateBean = GsonHolder.gson.fromJson(response, ApiStateBean::class.java)
        if (apiStateBean.status == 1) {
            // The extra mall URL is forwarded only when loanIgnore is 1 and the URL is non-empty.
            // Every other success case, such as loanIgnore 0 with a URL present, passes an empty
            // string instead.
            if (apiStateBean.data?.loanIgnore == 1) {
                if (!apiStateBean.data?.extraMallUrl.isNullOrEmpty()) {
                    adapter.callLoadPlatformById(
                        productId,
                        apiStateBean.data?.extraMallUrl,
                        orderId
                    )
                    return
                }
            }
            adapter.callLoadPlatformById(productId, "", orderId)
        } else {
            ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE

            // With no activity attached, the method returns before any toast is created, and the
            // loading layout has already been hidden.
            val customToast = ToastDialog(fragment.activity ?: return)
            customToast.show(apiStateBean.msg, -1)
            customToast.cancel()
        }
    }

}
