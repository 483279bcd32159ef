/*
 * Handles the user smart-match reply. Status 1 decrypts the data payload and passes showAttributes
 * and ruleType to adapter.requestEngineMatch. A failed request or another status hides the loading
 * overlay here. On status 1 the overlay is not touched, so it stays visible while the follow-up
 * request runs.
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

class ProgressOneUserSmartMatchCallback(private val fragment: ProgressOneFragment, private val adapter: ProgressOneFragment.Adapter) : ResponseCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        // Any exception thrown while hiding the overlay is printed and caught, so the error below
        // is still logged.
        try {
            fragment.binding?.loadingLayout?.visibility = View.GONE
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        Logger.tag("userSmartMatchError").e("$e")
    }

    override fun onResponse(resbody: String?, id: Int) {
        Logger.log(3, resbody)
        val baseBean = GsonHolder.getGson().fromJson(resbody, BaseBean::class.java)
        if (baseBean.status == 1) {
            val decrypted = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            // The decrypted payload is logged at level 6.
            Logger.log(6, decrypted)
            val mBean = GsonHolder.getGson().fromJson(decrypted, UserSmartMatchBean::class.java)
            adapter.requestEngineMatch(mBean.showAttributes, mBean.ruleType)
        } else {
            try {
                fragment.binding?.loadingLayout?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
