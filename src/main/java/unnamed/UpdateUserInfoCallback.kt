/*
 * HTTP string callback that only logs: errors under the updateUserInfoError tag, and response
 * bodies at debug level.
 */
package unnamed

import android.util.Log
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class UpdateUserInfoCallback : StringCallback() {
    override fun onError(call: Call, e: Exception?, id: Int) {
        Logger.tag("updateUserInfoError").e(e.toString())
    }

    override fun onResponse(response: String, id: Int) {
        Logger.log(Log.DEBUG, response)
    }
}
