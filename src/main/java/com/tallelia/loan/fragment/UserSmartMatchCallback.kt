package com.tallelia.loan.fragment

import android.util.Log
import android.view.View
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.UserSmartMatchBean
import unnamed.CryptoUtils
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class UserSmartMatchCallback(
    private val fragment: ProgressFourFragment,
    private val adapter: ProgressFourFragment.Adapter
) : StringCallback() {

    override fun onError(call: Call?, e: Exception?, id: Int) {
        try {
            fragment.binding?.loadingLayout?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.tag("userSmartMatchError").e(e.toString())
    }

    override fun onResponse(s: String?, id: Int) {
        Logger.log(Log.DEBUG, s)
        val baseBean = GsonHolder.getGson().fromJson(s, BaseBean::class.java) // 解析BaseBean
        if (baseBean.status == 1) {
            // The data field must be decrypted with the key CryptoUtils.getKey returns for
            // DECRYPT_KEY before it can be parsed as UserSmartMatchBean.
            val decrypt = CryptoUtils.decrypt(
                baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            // The decrypted payload is logged at error level, while the raw reply above is logged
            // at debug level.
            Logger.log(Log.ERROR, decrypt)
            val userSmartMatchBean = GsonHolder.getGson().fromJson(decrypt, UserSmartMatchBean::class.java)
            adapter.callEngineMatch(userSmartMatchBean.showAttributes, userSmartMatchBean.ruleType)
        } else {
            try {
                fragment.binding?.loadingLayout?.visibility = View.GONE
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
