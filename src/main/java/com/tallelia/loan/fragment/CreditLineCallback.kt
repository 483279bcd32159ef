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

class CreditLineCallback(
    private val textView: TextView
) : StringCallback() {

    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("creditAllocationError").e(e.toString())
    }

    override fun onResponse(s: String?, id: Int) {
        val baseBean = GsonHolder.getGson().fromJson(s, BaseBean::class.java) // 解析BaseBean
        if (baseBean.status == 1) {
            val decrypt = CryptoUtils.decrypt(
                baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            Logger.log(Log.DEBUG, decrypt)
            val creditAllocationBean = GsonHolder.getGson().fromJson(decrypt, CreditAllocationBean::class.java)
            // Every component is checked. If several carry the key creditExtFK, the last one with
            // a non-null first attribute wins, because each match overwrites the text.
            if (creditAllocationBean.components?.isNullOrEmpty()?.not() == true) {
                for (i in 0 until creditAllocationBean.components!!.size) {
                    if (creditAllocationBean.components?.get(i)?.componentKey.equals("creditExtFK")) {
                        if (creditAllocationBean.components?.get(i)?.componentAttributes?.isNullOrEmpty()
                                ?.not() == true
                        ) {
                            if (creditAllocationBean.components?.get(i)?.componentAttributes?.get(0) != null) {
                                // Only the first attribute is read. A null creditLine would show
                                // as the sign followed by "null", since Kotlin string
                                // concatenation prints null that way.
                                textView.text =
                                    "\u00A5" + creditAllocationBean.components?.get(i)?.componentAttributes?.get(
                                        0
                                    )?.creditLine
                            }
                        }
                    }
                }
            }
        }
    }
}
