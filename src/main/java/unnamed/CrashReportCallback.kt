/*
 * Upload callback for crash reports that ignores successful responses and only logs failures under
 * a fixed tag.
 */
package unnamed

import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class CrashReportCallback : StringCallback() {
    override fun onResponse(msg: String?, id: Int) {}

    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("appExceptionReportingError").e(e.toString())
    }
}
