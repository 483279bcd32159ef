package com.tallelia.loan.fragment

import android.widget.TextView
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.CreditAllocationBean
import unnamed.Call
import unnamed.CryptoUtils
import unnamed.GsonHolder
import unnamed.LogUtils
import unnamed.ResponseCallback

class CreditAllocationCallback(
    private val textView: TextView
) : ResponseCallback() {

    /**
     * A failure only logs. The text view keeps whatever it showed before.
     */
    override fun onFailure(call: Call?, e: Exception?, id: Int) {
        LogUtils.getLogger("creditAllocationError").error("$e")
    }

    override fun onResponse(response: String?, id: Int) {
        val baseBean: BaseBean = GsonHolder.gson.fromJson(response, BaseBean::class.java)
        if (baseBean.status == 1) {
            // The payload arrives encrypted in data. It is decrypted with the shared key before it
            // is parsed as JSON.
            val dataStr: String = CryptoUtils.decrypt(
                baseBean.data,
                CryptoUtils.getKey(CryptoUtils.key)
            )
            LogUtils.log(3, dataStr)
            val creditAllocationBean = GsonHolder.gson.fromJson(
                dataStr,
                CreditAllocationBean::class.java
            )
            val list: ArrayList<CreditAllocationBean.RenderPageModel>? = creditAllocationBean.components
            if (list != null && list.size > 0) {
                for (i in list.indices) {
                    // Every component keyed creditExtFK writes the text, so the last match wins.
                    // Only its first attribute's creditLine is read.
                    if ("creditExtFK" == list[i].componentKey) {
                        val attributes = list[i].componentAttributes
                        // Empty or null attribute lists leave the text unchanged.
                        if (attributes != null && attributes.size > 0 && attributes[0] != null) {
                            val creditResultStr = attributes[0]?.creditLine
                            textView.text = "¥$creditResultStr"
                        }
                    }
                }
            }
        }
    }
}
