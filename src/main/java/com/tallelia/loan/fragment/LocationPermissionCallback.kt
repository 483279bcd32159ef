/*
 * Receives the outcome of a location permission request for HomeFragment. The storage's N gets the
 * key Location with true only when all permissions were granted. The location label shows the city
 * from ToolUtils or the failure text 定位失败.
 */
package com.tallelia.loan.fragment

import unnamed.ToolUtils
import unnamed.PermissionResultListener

class LocationPermissionCallback(
    private val fragment: HomeFragment
) : PermissionResultListener {

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        fragment.getStorage().N("Location", false)
        fragment.getBinding()?.apply {
            locationText.text = "定位失败"
        }
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            fragment.getStorage().N("Location", true)
            val cityCode = ToolUtils.getProvince(fragment.requireActivity())
            val locationName = ToolUtils.getCity(fragment.requireActivity())
            fragment.getBinding()?.apply {
                locationText.text = locationName
            }
            // setPair runs only with a non-empty cityCode and a name other than the failure text,
            // so a failed lookup changes the label but not the pair.
            if (cityCode.isNotEmpty() && locationName != "定位失败") {
                fragment.setPair(cityCode, locationName)
            }
        } else {
            fragment.getStorage().N("Location", false)
            fragment.getBinding()?.apply {
                locationText.text = "定位失败"
            }
        }
    }
}
