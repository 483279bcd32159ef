/*
 * Handles the reply to a corner-badge count request: the JSON body is parsed as a BaseBean, and
 * the badge is shown with the count as its text only when status is 1 and the data, read as an
 * integer, is above zero; in every other case it is hidden.
 */
package unnamed

import android.util.Log
import android.view.View
import android.widget.TextView
import com.lihang.ShadowLayout
import com.tallelia.loan.bean.BaseBean
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class EntranceCornerSignCallback(private val badgeLayout: ShadowLayout, private val countView: TextView): StringCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        // Failures are only logged, so the badge keeps whatever visibility it already had.
        Logger.tag("entranceTwoDisplayCornerSignError").e(e.toString())
    }

    override fun onResponse(s: String?, id: Int) {
        Logger.log(Log.ERROR, s)
        val bean = GsonHolder.getGson().fromJson(s, BaseBean::class.java)
        if (bean.getStatus() == 1) {
            if (bean.getData().toInt() > 0) {
                badgeLayout.setVisibility(View.VISIBLE)
                countView.setText(bean.getData())
            } else {
                badgeLayout.setVisibility(View.GONE)
            }
        } else {
            badgeLayout.setVisibility(View.GONE)
        }
    }
}
