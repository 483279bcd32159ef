/*
 * Logs the user info update request: the body at DEBUG level on success, or the error under tag
 * updateUserInfoError. A null exception logs "null", since toString on a null reference gives that
 * text.
 */
package com.tallelia.loan.fragment

import android.util.Log
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * HomeFragment 更新用户信息请求的回调，结果写入日志
 */
class UpdateUserInfoCallback : StringCallback() {

    override fun onResponse(message: String?, index: Int) {
        // 用户信息更新的响应
        Logger.log(Log.DEBUG, message)
    }

    override fun onError(call: Call?, e: Exception?, index: Int) {
        // 用户信息更新失败
        Logger.tag("updateUserInfoError")
            .e(e.toString())
    }
}
