/*
 * Handles the reply to a state query for one platform and order. On status 1 it passes the
 * platform and order ids to the adapter's forwardRequestPlatformById. It adds a mall URL only when
 * the reply asks for one. On any other status it hides the fragment's loading layout and shows the
 * server's message. The ids are fixed at construction, so each query needs its own instance.
 */
package com.tallelia.loan.fragment

import android.util.Log
import android.view.View
import com.tallelia.loan.bean.ApiStateBean
import unnamed.ToastDialog
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class ProgressThreeApiStateCallback(private val fragment: ProgressThreeFragment,
                                    private val adapter: ProgressThreeFragment.Adapter,
                                    private val platformId: String,
                                    private val orderId: String): StringCallback() {

    /**
     * 请求错误回调
     *
     * @param call 执行调用
     * @param e 请求时异常情况
     * @param id response's unique id
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        // A network failure only hides the loading layout; the user sees no message.
        Logger.tag("apiQueryStateError").e("$e")
        //隐藏加载视图
        fragment.binding?.loadingLayout?.visibility=(View.GONE)
    }

    /**
     * 请求成功回调
     *
     * @param response 响应数据
     * @param id response's unique id
     */
    override fun onResponse(response: String, id: Int) {
        Logger.log(Log.DEBUG,response)
        val apiStateBean = GsonHolder.getGson().fromJson(response,ApiStateBean::class.java)
        if (apiStateBean.status==1){
            // The URL is forwarded only when data exists, loanIgnore equals 1 and extraMallUrl is
            // non-empty. Any other case, such as loanIgnore 0 with a URL present, takes the
            // empty-string call below.
            if(apiStateBean.data!=null && apiStateBean.data!!.loanIgnore!=null && apiStateBean.data!!.loanIgnore!! == 1
                && !apiStateBean.data!!.extraMallUrl.isNullOrEmpty()){
                adapter.forwardRequestPlatformById(platformId,apiStateBean.data!!.extraMallUrl,orderId)
            } else{
                adapter.forwardRequestPlatformById(platformId,"",orderId)
            }
        }else{
            // On status 1 the loading layout is not hidden here; only this branch and onError hide
            // it.
            fragment.binding?.loadingLayout?.visibility=(View.GONE)
            val toast = ToastDialog(fragment.requireActivity())
            toast.show(apiStateBean.msg ,-1)
            toast.cancel()
        }
    }

}
