package com.tallelia.loan

import com.hjq.permissions.OnPermissionCallback

/** The bridge's location request answer: the page asks again for what it needs, so nothing is done here. */
class PermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
    }
}
