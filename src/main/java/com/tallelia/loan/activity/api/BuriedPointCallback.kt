/*
 * Ignores both outcomes of a tracking request: replies are discarded, and errors are neither
 * logged nor shown.
 */
package com.tallelia.loan.activity.api

import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class BuriedPointCallback : StringCallback() {

    override fun onError(call: Call?, e: Exception?, id: Int) {
        e.toString()
    }

    override fun onResponse(response: String, id: Int) {
    }
}
