/*
 * Ignores the result object, and only while the fragment's page index is 1 asks it to update
 * attributes with type 7 and no backId.
 */
package com.tallelia.loan.fragment

import unnamed.UpdateDialog

/**
 * HomeFragment 的结果回调
 */
class HomeReadyListener(
    private val fragment: HomeFragment
) : UpdateDialog.ResultListener {

    override fun onResult(obj: Any?) {
        // 页面索引为1时更新属性
        if (HomeFragment.getPageIndex(fragment) == 1) {
            HomeFragment.invokeUpdateAttributes(fragment, type = 7, backId = null)
        }
    }
}
