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

class ProductDetailsCallback(
    private val fragment: ProgressFourFragment,
    private val url: String?,
    private val productId: String,
    private val orderId: String?
) : StringCallback() {

    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("productDetailsError").e(e.toString())
        fragment.binding?.loadingLayout?.visibility = View.GONE
    }

    override fun onResponse(s: String?, id: Int) {
        Logger.log(Log.DEBUG, s)
        fragment.binding?.loadingLayout?.visibility = View.GONE
        val bean = GsonHolder.getGson().fromJson(s, ProductDetailsBean::class.java)
        if (fragment.isAdded && bean.status == 1) {
            if (url.isNullOrEmpty()) { // 非外链
                val intent = Intent(fragment.requireActivity(), ApplicationResult4Aty::class.java)
                    .putExtra("productId", productId)
                    .putExtra("orderId", if (orderId.isNullOrEmpty()) "" else orderId)
                    .putExtra("bankShow", !(bean.data?.nPlatApiCfgBO != null && bean.data?.nPlatApiCfgBO?.isBank() == 0))
                    .putExtra("flag", 11)
                    .putExtra("myFrom", "进度查询-申请进度")
                fragment.startActivity(intent)
            } else { // 外链
                // The fragment's platformId, orderId and productId fields hold the logo URL, an
                // amount range, and the apply count. For example, quotaMin 1 and quotaMax 5 give
                // "1-5万", and a null quota prints as "null".
                fragment.platformId = ApiConfig.baseUrl + bean.data?.nPlatViewCfgBO?.logo
                fragment.orderId = bean.data?.nPlatViewCfgBO?.quotaMin.toString() + "-" + bean.data?.nPlatViewCfgBO?.quotaMax.toString() + "万"
                fragment.productId = bean.data?.nPlatViewCfgBO?.applyNum.toString()
                // These writes persist the three values just stored on the fragment under fixed
                // keys, before the web screen starts.
                fragment.mmkv.putString("WEB_LOGO", fragment.platformId!!)
                fragment.mmkv.putString("WEB_AMOUNT", fragment.orderId!!)
                fragment.mmkv.putString("WEB_APPLY_NUM", fragment.productId!!)
                val intent = Intent(fragment.requireActivity(), ProductsUrlAty::class.java)
                    .putExtra("title", "")
                    .putExtra("url", url)
                    .putExtra("productId", productId)
                    .putExtra("module1", "")
                fragment.startActivity(intent)
            }
        }
    }
}
