package com.tallelia.loan.activity.api

import unnamed.BuryPointRequest
import unnamed.ResultCallback

/**
 * Errors and responses are both ignored, so reporting never changes the page.
 */
class BuriedPointCallback : ResultCallback() {

    override fun onError(call: BuryPointRequest?, e: Exception?, id: Int) {
        e.toString()
    }

    override fun onLog(response: String, id: Int) {
    }
}
