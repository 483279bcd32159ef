/*
 * Handles the user smart match reply by passing the decoded match settings to the adapter. The
 * outer JSON is parsed as BaseBean. On status 1 its data is decrypted with CryptoUtils and parsed
 * as UserSmartMatchBean. Its showAttributes and ruleType then go to forwardRequestEngineMatch. On
 * any other status, or on a request error, the loading layout is hidden and nothing else happens.
 */
package com.tallelia.loan.fragment

import android.util.Log
import android.view.View
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.UserSmartMatchBean
import unnamed.CryptoUtils
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class ProgressThreeUserSmartMatchCallback(private val fragment: ProgressThreeFragment,
                                          private val adapter: ProgressThreeFragment.Adapter):StringCallback() {

    /**
     * 请求错误回调
     *
     * @param call 执行调用
     * @param e 请求时异常情况
     * @param id response's unique id
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        try {
            fragment.binding?.loadingLayout?.visibility=(View.GONE)
        }catch (e: Exception){
            e.printStackTrace()
        }
        Logger.tag("userSmartMatchError").e("$e")
    }

    /**
     * 请求成功回调
     *
     * @param response 响应数据
     * @param id response's unique id
     */
    override fun onResponse(response: String?, id: Int) {
        Logger.log(Log.DEBUG,response)
        val baseBean = GsonHolder.getGson().fromJson(response,BaseBean::class.java)
        // On status 1 the loading layout is left as it is; only the else branch and onError hide
        // it.
        if(baseBean.status==1){
            // data holds an encrypted string whose decrypted text is JSON, hence the second Gson
            // pass.
            val result = CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            Logger.log(Log.ERROR,result)
            val userSmartMatchBean = GsonHolder.getGson().fromJson(result,UserSmartMatchBean::class.java)
            adapter.forwardRequestEngineMatch(userSmartMatchBean.showAttributes, userSmartMatchBean.ruleType)
        }else{
            try {
                fragment.binding?.loadingLayout?.visibility=(View.GONE)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }
}
