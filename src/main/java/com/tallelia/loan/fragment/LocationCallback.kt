/*
 * Logs the location request's outcome: the response body at ERROR level, or the error under tag
 * getLocationError. A null exception logs the text "null".
 */
package com.tallelia.loan.fragment

import android.util.Log
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * HomeFragment 获取位置请求的回调，结果写入日志
 */
class LocationCallback : StringCallback() {

    override fun onResponse(message: String?, index: Int) {
        Logger.log(Log.ERROR, message)
    }

    override fun onError(call: Call?, e: Exception?, index: Int) {
        Logger.tag("getLocationError")
            .e(e.toString())
    }
}
