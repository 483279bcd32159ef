/*
 * Reacts to a location permission request result by passing the "Location" key with true or false
 * to the fragment's kv.N. It fills the location text with the current location or a fixed failure
 * message.
 */
package com.tallelia.loan.activity.loans

import unnamed.LoanHomeFragment
import unnamed.ToolUtils
import unnamed.PermissionRequestCallback

 class LocationPermissionCallback(
     private val fragment: LoanHomeFragment
 ) : PermissionRequestCallback {
     override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
         fragment.kv.N("Location", false)
         fragment.binding?.locationText?.setText("定位失败")
     }

     override fun onGranted(permissions: List<String>, all: Boolean) {

         // all is false when only some of the requested permissions were granted, and that partial
         // case is handled like a denial.
         if (all) {
             fragment.kv.N("Location", true)
             fragment.binding?.locationText?.setText(
                 ToolUtils.getLocation(fragment.requireActivity())
             )
         } else {
             fragment.kv.N("Location", false)
             fragment.binding?.locationText?.setText("定位失败")
         }
     }
 }
