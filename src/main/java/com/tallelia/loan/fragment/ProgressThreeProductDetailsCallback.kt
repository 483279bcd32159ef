/*
 * Handles a product details reply for a product chosen on the progress screen and opens the next
 * screen. The url, productId and orderId come from construction. An empty url leads to
 * ApplicationResult4Aty and a non-empty one to ProductsUrlAty. In the web case the logo, amount
 * range and apply count are stored on the fragment's pending fields and in its mmkv store first.
 * Nothing opens when status is not 1 or the fragment is no longer added.
 */
package com.tallelia.loan.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import com.tallelia.loan.activity.ProductsUrlAty
import com.tallelia.loan.activity.api.ApplicationResult4Aty
import com.tallelia.loan.bean.ProductDetailsBean
import unnamed.GsonHolder
import unnamed.Logger
import unnamed.ApiConfig
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class ProgressThreeProductDetailsCallback(private val fragment: ProgressThreeFragment,
                                          private val url: String,
                                          private val productId: String,
                                          private val orderId: String): StringCallback() {

    /**
     * 请求错误回调
     *
     * @param call 执行调用
     * @param e 请求时异常情况
     * @param id response's unique id
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("productDetailsError").e("$e")
        // The error path only logs and hides loading; no screen opens.
        fragment.binding?.loadingLayout?.visibility=(View.GONE)
    }

    /**
     * 请求成功回调
     *
     * @param response 响应数据
     * @param id response's unique id
     */
    override fun onResponse(response: String?, id: Int) {
        Logger.log(Log.DEBUG,response)
        // The layout is hidden before parsing, so it is hidden whatever status comes back.
        fragment.binding?.loadingLayout?.visibility=(View.GONE)
        val productDetailsBean = GsonHolder.getGson().fromJson(response,ProductDetailsBean::class.java)

        // isAdded guards the requireActivity calls below, which throw on a detached fragment.
        if(fragment.isAdded){
            if(productDetailsBean.status==1){
                if(url.isNullOrEmpty()){
                    val intent = Intent(fragment.requireActivity(), ApplicationResult4Aty::class.java)
                    intent.putExtra("productId",productId)
                    if(orderId.isNullOrEmpty()){
                        intent.putExtra("orderId","")
                    }else{
                        intent.putExtra("orderId",orderId)
                    }
                    // bankShow is 0 only when NPlatApiCfgBO exists and isBank() returns 0. A
                    // missing config or any other value gives 1.
                    if(productDetailsBean.data?.NPlatApiCfgBO!=null && productDetailsBean.data!!.NPlatApiCfgBO!!.isBank()==0){
                        intent.putExtra("bankShow",0)
                    }else{
                        intent.putExtra("bankShow",1)
                    }
                    intent.putExtra("flag",11)
                    intent.putExtra("myFrom","进度查询-申请进度")
                    fragment.startActivity(intent)
                }else{
                    // pendingOrderId receives the logo path joined onto ApiConfig.baseUrl.
                    fragment.pendingOrderId = ApiConfig.baseUrl+productDetailsBean.data?.NPlatViewCfgBO?.logo
                    // The amount reads quotaMin-quotaMax followed by 万; quotaMin 1 and quotaMax 20
                    // give "1-20万".
                    fragment.pendingPlatformId = "${productDetailsBean.data?.NPlatViewCfgBO?.quotaMin}-${productDetailsBean.data?.NPlatViewCfgBO?.quotaMax}万"
                    fragment.pendingOrderStatus = productDetailsBean.data?.NPlatViewCfgBO?.applyNum.toString()
                    // The three fields set above are written to mmkv under WEB_LOGO, WEB_AMOUNT
                    // and WEB_APPLY_NUM, so they must be assigned before these calls.
                    fragment.mmkv.putString("WEB_LOGO",fragment.pendingOrderId)
                    fragment.mmkv.putString("WEB_AMOUNT",fragment.pendingPlatformId)
                    fragment.mmkv.putString("WEB_APPLY_NUM",fragment.pendingOrderStatus)
                    val intent = Intent(fragment.requireActivity(), ProductsUrlAty::class.java)
                    // ProductsUrlAty gets an empty title and module1 along with the url and
                    // productId.
                    intent.putExtra("title","")
                    intent.putExtra("url",url)
                    intent.putExtra("productId",productId)
                    intent.putExtra("module1","")
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
