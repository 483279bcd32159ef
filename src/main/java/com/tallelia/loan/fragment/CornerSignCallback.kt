/*
 * Parses the response into a BaseBean and uses it to show or hide a corner badge on a
 * ShadowLayout; request failures are only logged and leave the badge as it was.
 */
package com.tallelia.loan.fragment

import android.view.View
import android.widget.TextView
import com.lihang.ShadowLayout
import com.tallelia.loan.bean.BaseBean
import unnamed.GsonHolder
import unnamed.yj0
import unnamed.zc
import com.zhy.http.okhttp.callback.StringCallback

class CornerSignCallback(
    private val cornerLayout: ShadowLayout,
    private val cornerText: TextView
) : StringCallback() {

    override fun onError(call: zc?, e: Exception?, id: Int) {
        yj0.o("entranceTwoDisplayCornerSignError").e(e.toString())
    }

    override fun onResponse(response: String?, id: Int) {
        yj0.j(6, response)
        val cornerSignBean = GsonHolder.getGson().fromJson(response, BaseBean::class.java)
        if (cornerSignBean.status == 1) {
            // data is parsed as an integer, so "3" shows the layout with the text "3", while "0"
            // or a negative value hides it. A status other than 1 also hides it.
            if (Integer.parseInt(cornerSignBean.data) > 0) {
                this.cornerLayout.visibility = View.VISIBLE
                this.cornerText.text = cornerSignBean.data
            } else {
                this.cornerLayout.visibility = View.GONE
            }
        } else {
            this.cornerLayout.visibility = View.GONE
        }
    }
}
