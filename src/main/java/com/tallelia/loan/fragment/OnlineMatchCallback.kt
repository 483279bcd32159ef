package com.tallelia.loan.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import com.tallelia.loan.activity.OfflineDetailsAty
import com.tallelia.loan.activity.OnlineDetailsAty
import com.tallelia.loan.activity.api.ApiDetailsAty
import com.tallelia.loan.bean.OnlineProductsBean
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class OnlineMatchCallback(
    private val fragment: ProgressFourFragment
) : StringCallback() {

    override fun onError(call: Call?, e: Exception?, id: Int) {
        // Hiding the layout is wrapped so that an exception there cannot stop the error from being
        // logged.
        try {
            fragment.binding?.loadingLayout?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.tag("smartMatchBackProductsError").e(e.toString())
    }

    override fun onResponse(s: String?, id: Int) {
        // The layout is hidden first, so the spinner goes away whatever the response contains.
        try {
            fragment.binding?.loadingLayout?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Logger.log(Log.DEBUG, s)

        val onlineProductsBean = GsonHolder.getGson().fromJson(s, OnlineProductsBean::class.java)
        // The isAdded check runs before the requireActivity calls below, which would throw on a
        // detached fragment.
        if (onlineProductsBean.status == 1 && fragment.isAdded) {
            if (onlineProductsBean.data != null) {
                // A null or empty list ends the callback without navigation; only index 0 is ever
                // used.
                if (onlineProductsBean.data?.matchList != null && onlineProductsBean.data?.matchList!!.size > 0) {
                    val _intent = Intent().apply {
                        putExtra("productId", onlineProductsBean.data?.matchList!![0].id)
                        putExtra("flag", 11)
                    }

                    when (onlineProductsBean.data?.matchList!![0].platformType) {
                        1, 2 -> {
                            _intent.putExtra("where", "进度查询-已完成")
                            _intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                        }

                        3 -> {
                            _intent.putExtra("where", "进度查询-已完成")
                            _intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                        }

                        4 -> {
                            _intent.putExtra("myFrom", "进度查询-已完成")
                            _intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                        }

                        5 -> {
                            _intent.putExtra("where", "进度查询-已完成")
                            _intent.setClass(fragment.requireActivity(), OfflineDetailsAty::class.java)
                        }

                        8 -> {
                            _intent.putExtra("where", "进度查询-已完成")
                            _intent.setClass(fragment.requireActivity(), OnlineDetailsAty::class.java)
                        }

                        9 -> {
                            _intent.putExtra("myFrom", "进度查询-已完成")
                            _intent.setClass(fragment.requireActivity(), ApiDetailsAty::class.java)
                        }
                    }
                    // A type not listed in the when, such as 6 or 7, leaves the intent without a
                    // component, so nothing is started.
                    if (_intent.component != null) {
                        fragment.startActivity(_intent)
                    }
                }
            }
        }
    }
}
