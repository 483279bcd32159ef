/*
 * Loads the credit allocation settings and writes one credit line into the given TextView. The
 * reply is a BaseBean envelope whose data field is encrypted; it is decrypted and then parsed as a
 * CreditAllocationBean. A failed request, a status other than 1, or no matching component leaves
 * the TextView's text unchanged.
 */
package com.tallelia.loan.fragment

import android.util.Log
import android.widget.TextView
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.CreditAllocationBean
import unnamed.CryptoUtils
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class CreditAllocationCallback(private val textView: TextView) : StringCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("creditAllocationError").e("$e")
    }

    override fun onResponse(resbody: String?, id: Int) {
        val baseBean = GsonHolder.getGson().fromJson(resbody, BaseBean::class.java)
        if (baseBean.status == 1) {
            // The decryption key comes from CryptoUtils.getKey using the DECRYPT_KEY constant.
            val decrypted = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            Logger.log(Log.DEBUG, decrypted)
            val mBean = GsonHolder.getGson().fromJson(decrypted, CreditAllocationBean::class.java)
            val componentsBeans = mBean.components
            if (componentsBeans != null && componentsBeans.isNotEmpty()) {
                // The loop never breaks, so if several components carry the "creditExtFK" key, the
                // last one wins.
                for (index in componentsBeans.indices) {
                    if ("creditExtFK" == componentsBeans[index].componentKey) {
                        val attributesBeans = componentsBeans[index].componentAttributes
                        // Only the first attribute counts; for example, a creditLine of 5000 shows
                        // as "¥5000".
                        if (attributesBeans != null && attributesBeans.isNotEmpty() && attributesBeans[0] != null) textView.text = "¥" + attributesBeans[0].creditLine
                    }
                }
            }
        }
    }
}
