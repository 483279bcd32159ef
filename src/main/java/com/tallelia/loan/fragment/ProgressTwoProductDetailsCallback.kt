/*
 * Handles the product-details reply and opens one of two screens, depending on the url given to
 * the constructor. With a null or empty url, it opens ApplicationResult4Aty with the product and
 * order ids and a flag for showing bank information. With a url, it derives a logo address, an
 * amount range and an apply count from the view config. It stores these in three fragment fields
 * and in mmkv, then opens ProductsUrlAty on that url. The loading layout is hidden on every reply,
 * before the status check, and nothing opens unless the fragment is added and the status is 1.
 */
package com.tallelia.loan.fragment

import android.content.Intent
import android.view.View
import com.tallelia.loan.activity.ProductsUrlAty
import com.tallelia.loan.activity.api.ApplicationResult4Aty
import com.tallelia.loan.bean.ProductDetailsBean
import unnamed.Call
import unnamed.GsonHolder
import unnamed.Logger
import unnamed.ResponseCallback
import unnamed.ApiConfig

class ProgressTwoProductDetailsCallback(
    private val fragment: ProgressTwoFragment,
    private val url: String?,
    private val productId: String,
    private val orderId: String?,
) : ResponseCallback() {

    override fun onFailure(call: Call?, e: Exception?, id: Int) {
        Logger.tag("productDetailsError").e("$e")
        ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE
    }

    override fun onResponse(response: String?, id: Int) {
        Logger.log(3, response)
        ProgressTwoFragment.getBinding(fragment)?.loadingLayout?.visibility = View.GONE

        val productDetailsBean = GsonHolder.gson.fromJson(response, ProductDetailsBean::class.java)
        if (fragment.isAdded && productDetailsBean.status == 1) {
            if (url.isNullOrEmpty()) {
                val intent = Intent(fragment.requireActivity(), ApplicationResult4Aty::class.java)
                intent.putExtra("productId", productId)
                // A null or empty order id is sent as an empty string, so the extra is always
                // present.
                intent.putExtra("orderId", if (orderId.isNullOrEmpty()) "" else orderId)
                // Bank info is hidden only when the API config explicitly reports isBank == 0
                var isApi = false
                // A null data object or a missing API config leaves isApi false, which means
                // bankShow is true.
                if (productDetailsBean.data != null && productDetailsBean.data?.nPlatApiCfgBO?.isBank == 0) {
                    isApi = true
                }
                intent.putExtra("bankShow", !isApi)
                intent.putExtra("flag", 11)
                intent.putExtra("myFrom", "进度查询-申请进度")
                fragment.startActivity(intent)
            } else {
                // The logo path from the view config is appended to ApiConfig.baseUrl and kept in
                // lastProductId.
                fragment.lastProductId =
                    ApiConfig.baseUrl + productDetailsBean.data?.nPlatViewCfgBO?.logo
                val quotaMin: String? = productDetailsBean.data?.nPlatViewCfgBO?.quotaMin
                val quotaMax: String? = productDetailsBean.data?.nPlatViewCfgBO?.quotaMax
                // The amount range is built as min-max with the 万 suffix. For example, quotaMin
                // "1" and quotaMax "5" give "1-5万". A null bound appears as the text "null".
                fragment.lastOrderId = "${quotaMin}-${quotaMax}万"
                val applyNum: String? = productDetailsBean.data?.nPlatViewCfgBO?.applyNum

                fragment.lastPlatformId = "$applyNum"
                // Each of the three values is written to mmkv under its own WEB_ key, in addition
                // to the fragment fields.
                fragment.mmkv.putString("WEB_LOGO", fragment.lastProductId)
                fragment.mmkv.putString("WEB_AMOUNT", fragment.lastOrderId)
                fragment.mmkv.putString("WEB_APPLY_NUM", fragment.lastPlatformId)
                val intent =
                    Intent(fragment.requireActivity(), ProductsUrlAty::class.java)
                // The title and module1 extras are sent empty. Only url and productId carry data.
                intent.putExtra("title", "")
                intent.putExtra("url", url)
                intent.putExtra("productId", productId)
                intent.putExtra("module1", "")
                fragment.startActivity(intent)
            }
        }
    }
}
