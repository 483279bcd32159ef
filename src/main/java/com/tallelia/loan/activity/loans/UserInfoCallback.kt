/*
 * Logs a string HTTP request's outcome: errors under the updateUserInfoError tag and the response
 * at debug level, with nothing else done.
 */
package com.tallelia.loan.activity.loans

import android.util.Log
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

 class UserInfoCallback: StringCallback()  {
     override fun onError(call: Call?, e: Exception?, id: Int) {
         Logger.tag("updateUserInfoError").e(e.toString())
     }

     override fun onResponse(response: String?, id: Int) {
         Logger.log(Log.DEBUG,response)
     }
}
