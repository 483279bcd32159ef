/*
 * Handles the smart match reply by opening a detail screen for the first matched product. It hides
 * the loading layout and parses OnlineProductsBean. It acts only when status is 1, the fragment is
 * still added and the match list is non-empty. It then builds an Intent that carries productId and
 * flag 11. The first product's platformType picks the target activity and the extra key for the
 * source label; types not listed start nothing.
 */
package com.tallelia.loan.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.OnlineProductsBean
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class ProgressThreeOnlineMatchCallback(private val fragment: ProgressThreeFragment): StringCallback() {

    /**
     * 请求错误回调
     *
     * @param call 执行调用
     * @param e 请求时异常情况
     * @param id response's unique id
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        // Any exception while hiding the layout is printed and swallowed, so the log line below
        // still runs.
        try {
            fragment.binding?.loadingLayout?.visibility=(View.GONE)
        }catch (e: Exception){
            e.printStackTrace()
        }
        Logger.tag("smartMatchBackProductsError").e("$e")
    }

    /**
     * 请求成功回调
     *
     * @param response 响应数据
     * @param id response's unique id
     */
    override fun onResponse(response: String?, id: Int) {
        try {
            fragment.binding?.loadingLayout?.visibility=(View.GONE)
        }catch (e: Exception){
            e.printStackTrace()
        }
        Logger.log(Log.DEBUG,response)
        val smartMatchBackProductsBean = GsonHolder.getGson().fromJson(response,OnlineProductsBean::class.java)
        // isAdded is checked before the requireActivity calls below, which throw when the fragment
        // has no host. A null or empty match list opens nothing.
        if(smartMatchBackProductsBean.status==1 && fragment.isAdded
            && smartMatchBackProductsBean.data?.matchList!=null
            && smartMatchBackProductsBean.data!!.matchList!!.size>0){
            val intent = Intent()
            intent.putExtra("productId",smartMatchBackProductsBean.data!!.matchList!![0].id)
            intent.putExtra("flag",11)
            // Only the first entry of matchList is used. Types 8 and 3 go to OnlineDetailsAty, and
            // 1, 2 and 5 go to OfflineDetailsAty, all with the label under "where". Types 9 and 4
            // go to ApiDetailsAty with the label under "myFrom".
            when (smartMatchBackProductsBean.data!!.matchList!![0].platformType) {
                8 -> {
                    intent.putExtra("where", "进度查询-已完成")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }
                9 -> {
                    intent.putExtra("myFrom", "进度查询-已完成")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }
                3 -> {
                    intent.putExtra("where", "进度查询-已完成")
                    intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                }
                4 -> {
                    intent.putExtra("myFrom", "进度查询-已完成")
                    intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                }
                5 -> {
                    intent.putExtra("where", "进度查询-已完成")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }
                1, 2 -> {
                    intent.putExtra("where", "进度查询-已完成")
                    intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                }
            }
            // Only a setClass call in the when sets component. A type not listed, say 7, leaves it
            // null, and no activity starts.
            if (intent.component != null) fragment.startActivity(intent)
        }
    }
}
