/*
 * Handles the reply to a user smart-match request. The reply is parsed as a BaseBean. Only on
 * status 1 is its data field decrypted with the key from CryptoUtils, parsed as a
 * UserSmartMatchBean, and handed to adapter.callEngineMatch as show attributes and rule type. A
 * network failure or any other status ends by hiding the loading layout.
 */
package com.tallelia.loan.fragment

import android.view.View
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.UserSmartMatchBean
import unnamed.Call
import unnamed.CryptoUtils
import unnamed.GsonHolder
import unnamed.Logger
import unnamed.ResponseCallback

class ProgressTwoUserSmartMatchCallback(
    private val fragment: ProgressTwoFragment,
    private val adapter: ProgressTwoFragment.Adapter
) : ResponseCallback() {

    /**
     * The hide is wrapped in a try so that an exception from the binding is printed and the error
     * is still logged.
     */
    override fun onFailure(call: Call?, e: Exception?, id: Int) {
        try {
            ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE
        } catch (e1: java.lang.Exception) {
            e1.printStackTrace()
        }
        Logger.tag("userSmartMatchError").e("$e")
    }

    override fun onResponse(response: String?, id: Int) {
        Logger.log(3, response)
        val baseBean: BaseBean =
            GsonHolder.gson.fromJson(response, BaseBean::class.java)
        if (baseBean.status == 1) {
            // The payload in data is encrypted. It must be decrypted before it can be parsed as a
            // UserSmartMatchBean, and the decrypted text is logged at level 6.
            val dataStr: String = CryptoUtils.decrypt(
                baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            Logger.log(6, dataStr)
            val userSmartMatchBean = GsonHolder.gson.fromJson(
                dataStr,
                UserSmartMatchBean::class.java
            )
            // The success path leaves the loading layout as it is and passes control to the
            // adapter's engine-match step.
            adapter.callEngineMatch(
                userSmartMatchBean.showAttributes,
                userSmartMatchBean.ruleType
            )
        } else {
            // A non-success status only hides the loading layout. No message is shown and nothing
            // is passed to the adapter.
            try {
                ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }
}
