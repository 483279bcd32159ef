/*
 * Handles the product details reply and sends the user to the next screen. The loading overlay is
 * hidden on every reply. Nothing else happens unless the fragment is still added and the status is
 * 1. Then an empty url opens ApplicationResult4Aty with the product and order ids. Otherwise,
 * display values from the reply are stored on the fragment and in MMKV, and ProductsUrlAty opens
 * the url.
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

class PlatformInfoCallback(private val fragment: ProgressOneFragment, private val url: String?, private val productId: String, private val orderId: String?) : ResponseCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("productDetailsError").e("$e")
        fragment.binding?.loadingLayout?.visibility = View.GONE
    }

    override fun onResponse(resbody: String?, id: Int) {
        Logger.log(3, resbody)
        // The overlay is hidden before parsing, so it disappears even when the status is not 1.
        fragment.binding?.loadingLayout?.visibility = View.GONE
        val mBean = GsonHolder.getGson().fromJson(resbody, ProductDetailsBean::class.java)
        // requireActivity throws once the fragment is detached, so a reply that arrives late is
        // dropped here.
        if (fragment.isAdded) {
            if (mBean.status == 1) {
                if (url.isNullOrEmpty()) {
                    val intent = Intent(fragment.requireActivity(), ApplicationResult4Aty::class.java)
                    intent.putExtra("productId", productId)
                    // A null or empty orderId is sent as "" so the extra is always a String.
                    intent.putExtra("orderId", if (orderId.isNullOrEmpty()) "" else orderId)
                    // bankShow is 0 only when isBank() returns 0. A null anywhere in that chain
                    // gives null, which is not 0, so it sends 1.
                    intent.putExtra("bankShow", if (mBean.data?.nPlatApiCfgBO?.isBank() == 0) 0 else 1)
                    intent.putExtra("flag", 11)
                    intent.putExtra("myFrom", "进度查询-申请进度")
                    fragment.startActivity(intent)
                } else {
                    // The fragment fields named productId, orderId and platformId get the logo
                    // address, the amount range and the apply count here. For example, quotaMin 1
                    // and quotaMax 20 give "1-20万".
                    fragment.productId = ApiConfig.baseUrl + mBean.data?.nPlatViewCfgBO?.logo
                    fragment.orderId = mBean.data?.nPlatViewCfgBO?.quotaMin.toString() + "-" + mBean.data?.nPlatViewCfgBO?.quotaMax + "万"
                    fragment.platformId = "" + mBean.data?.nPlatViewCfgBO?.applyNum
                    // The same three values are saved in MMKV under the WEB_LOGO, WEB_AMOUNT and
                    // WEB_APPLY_NUM keys.
                    fragment.mmkv.encode("WEB_LOGO", fragment.productId)
                    fragment.mmkv.encode("WEB_AMOUNT", fragment.orderId)
                    fragment.mmkv.encode("WEB_APPLY_NUM", fragment.platformId)
                    val intent = Intent(fragment.requireActivity(), ProductsUrlAty::class.java)
                    intent.putExtra("title", "")
                    intent.putExtra("url", url)
                    intent.putExtra("productId", productId)
                    intent.putExtra("module1", "")
                    fragment.startActivity(intent)
                }
            }
        }
    }
}
