package unnamed

import android.util.Log
import android.view.View
import android.widget.TextView
import com.lihang.ShadowLayout
import com.tallelia.loan.bean.BaseBean

/**
 * Shows the entrance badge with a count taken from the response.
 */
class EntranceCornerSignCallback(private val badgeLayout: ShadowLayout, private val countView: TextView): ResultCallback() {
    override fun onError(call: BuryPointRequest?, e: Exception?, id: Int) {
        Logger.tag("entranceTwoDisplayCornerSignError").e(e.toString())
    }

    override fun onResponse(s: String?, id: Int) {
        Logger.log(Log.ERROR, s)
        val bean = GsonHolder.getGson().fromJson(s, BaseBean::class.java)
        if (bean.getStatus() == 1) {
            // The data is the count as text. The badge shows only for a positive count and is
            // hidden for zero, negative or a failed status.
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
