/*
 * Handles a location permission result by passing the "Location" key and the outcome to the
 * fragment's kv.N, then showing either the current location or a fixed failure text.
 */
package com.tallelia.loan.activity.loans

import unnamed.LoanHomeFragment
import unnamed.ToolUtils
import unnamed.PermissionGrantListener

class LocationGrantListener(
    private val fragment: LoanHomeFragment
) : PermissionGrantListener {

    override fun onDenied() {
        fragment.kv.N("Location", false)
        fragment.binding?.locationText?.setText("定位失败")
    }

    override fun onGranted() {
        fragment.kv.N("Location", true)
        fragment.binding?.locationText?.setText(
            ToolUtils.getLocation(fragment.requireActivity())
        )
    }
}
