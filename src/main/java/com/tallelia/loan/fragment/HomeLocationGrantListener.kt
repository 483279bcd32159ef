/*
 * Handles the answer to the home page's location permission request by passing the key "Location"
 * with the result to the fragment's storage. On a grant it also shows the longitude and submits
 * the coordinates; on denial it shows 定位失败.
 */
package com.tallelia.loan.fragment

import unnamed.ToolUtils
import unnamed.PermissionListener

/**
 * HomeFragment 的定位权限回调：记录授权结果并显示定位信息
 */
class HomeLocationGrantListener(
    private val fragment: HomeFragment
) : PermissionListener {

    override fun onGranted() {
        val mmkv = HomeFragment.getStorage(fragment)
        mmkv.N("Location", true)
        
        val targetActivity = fragment.requireActivity()
        val latitude = ToolUtils.getLatitude(targetActivity)
        val longitude = ToolUtils.getLongitude(targetActivity)
        
        HomeFragment.getBinding(fragment)?.locationText?.text = longitude
        
        // 定位成功时才提交结果
        if (latitude.isNotEmpty() && longitude != "定位失败") {
            HomeFragment.invokeSetPair(fragment, latitude, longitude)
        }
    }

    override fun onDenied() {
        val mmkv = HomeFragment.getStorage(fragment)
        mmkv.N("Location", false)
        
        HomeFragment.getBinding(fragment)?.locationText?.text = "定位失败"
    }
}
