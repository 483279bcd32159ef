/*
 * Reads a credit allocation reply and writes one credit line into the TextView given at
 * construction. The outer JSON is parsed as BaseBean. On status 1 its data is decrypted with
 * CryptoUtils and parsed again as CreditAllocationBean, whose components are scanned for the key
 * "creditExtFK". On errors or any other status the text stays unchanged.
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

class ProgressThreeCreditLineCallback(private val textView: TextView): StringCallback() {


    /**
     * 请求错误回调
     *
     * @param call 执行调用
     * @param e 请求时异常情况
     * @param id response's unique id
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        // The TextView keeps whatever text it had before the request.
        Logger.tag("creditAllocationError").e("$e")
    }

    /**
     * 请求成功回调
     *
     * @param response 响应数据
     * @param id response's unique id
     */
    override fun onResponse(response: String?, id: Int) {
        val baseBean = GsonHolder.getGson().fromJson(response,BaseBean::class.java)
        if(baseBean.status==1){
            // data holds an encrypted string whose decrypted text is itself JSON, so two Gson
            // passes are needed.
            val result = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            Logger.log(Log.DEBUG,result)
            val creditAllocationBean = GsonHolder.getGson().fromJson(result,
                CreditAllocationBean::class.java)
            if(creditAllocationBean.components!=null){
                if(creditAllocationBean.components!!.size>0){
                    // The loop does not stop at the first match. If several components carry
                    // creditExtFK, the last one with a usable first attribute sets the text.
                    for (i in 0 until creditAllocationBean.components!!.size){
                        if(creditAllocationBean.components!![i].componentKey == "creditExtFK"){
                            if(creditAllocationBean.components!![i].componentAttributes !=null
                                && creditAllocationBean.components!![i].componentAttributes!!.size>0
                                && creditAllocationBean.components!![i].componentAttributes!![0]!=null){
                                // Only the first attribute is read; a creditLine that prints as
                                // 5000 shows as ¥5000.
                                textView.text = "¥${creditAllocationBean.components!![i].componentAttributes!![0].creditLine}"
                            }
                        }
                    }
                }
            }
        }
    }
}
