/*
 * Handles the response to a request that decides where the profile screen sends the user to fill
 * in a loan form. A successful envelope has its data decrypted with CryptoUtils and parsed into a
 * RetainedCapitalBean, whose components are searched for the key "formProcessApp". That
 * component's first attribute, through isOpen(), together with the user's baseSub and loanSub
 * flags, chooses between three paths: hand control back to the fragment's
 * callDispatchBankAppComponent, open the native RecordFormAty, or open the web form in FormUrlAty.
 * Channel, token and navigation marker values are read from and written to the fragment's mmkv
 * store.
 */
package com.tallelia.loan.fragment

import android.content.Intent
import com.tallelia.loan.R
import com.tallelia.loan.activity.FormUrlAty
import com.tallelia.loan.activity.loans.RecordFormAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.RetainedCapitalBean
import com.tallelia.loan.bean.UserInfoBean
import unnamed.CryptoUtils
import unnamed.ToastDialog
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * userInfo supplies the baseSub and loanSub flags checked below, and mineFragment supplies the
 * activity, the mmkv store and the navigation calls.
 */
class FormSwitchCallback(val userInfo: UserInfoBean, val mineFragment: MineFragment) : StringCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        Logger.tag("formSwitchError").e(e.toString())
        // If the fragment is no longer attached, its activity is null, so the error is only logged
        // and no toast is built.
        val activity = mineFragment.activity ?: return
        val toast = ToastDialog(activity)
        toast.show("请连接网络再尝试", R.mipmap.iv_error)
        toast.cancel()
    }

    override fun onResponse(data: String?, id: Int) {
        Logger.log(6, data)
        // Only status 1 is treated as success; any other status shows the server's msg in an error
        // toast instead.
        val baseBean: BaseBean = GsonHolder.getGson().fromJson(data, BaseBean::class.java)
        if (baseBean.status == 1) {
            //进行解密
            val decryptData: String =
                CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            Logger.log(6, decryptData)
            val processAppFormBean: RetainedCapitalBean =
                GsonHolder.getGson().fromJson(decryptData, RetainedCapitalBean::class.java)
            if (processAppFormBean.components != null) {
                if (processAppFormBean.components!!.size > 0) {
                    // Every component is visited, so if more than one carries the key
                    // formProcessApp, each match triggers its own dispatch or screen launch.
                    for (k in processAppFormBean.components!!.indices) {
                        if (processAppFormBean.components!![k].componentKey == "formProcessApp") {
                            if (processAppFormBean.components!![k].componentAttributes != null) {
                                if (processAppFormBean.components!![k].componentAttributes!!.size > 0) {
                                    // Only the first attribute decides; an empty attribute list or
                                    // a null first entry means nothing happens for that component.
                                    if (processAppFormBean.components!![k].componentAttributes!![0] != null) {
                                        // A value of 1 is the open case; any other value skips the
                                        // profile check and goes straight to
                                        // callDispatchBankAppComponent.
                                        if (processAppFormBean.components!![k].componentAttributes!![0].isOpen() == 1) {
                                            //开放中
                                            if (userInfo.baseSub == "1" && userInfo.loanSub == "1") {
                                                //个人信息完整,调用app内部渠道
                                                mineFragment.callDispatchBankAppComponent(processAppFormBean, userInfo)
                                            } else {
                                                //appChannel
                                                val appChannel: String = mineFragment.mmkv.getString("APP_CHANNEL", "").toString()
                                                // APP_CHANNEL defaults to an empty string when
                                                // unset, so only a stored value of exactly 1448 gets
                                                // the native form and every other value gets the web
                                                // form.
                                                if (appChannel == "1448") {
                                                    //表单原生方式
                                                    mineFragment.startActivity(Intent(mineFragment.requireActivity(), RecordFormAty::class.java))
                                                } else {
                                                    //跳表单
                                                    mineFragment.mmkv.putString("goToFormUrlAty", "MineFragment")
                                                    val intent = Intent(
                                                        mineFragment.requireActivity(),
                                                        FormUrlAty::class.java
                                                    )
                                                    // The form address carries USER_CHANNEL and TOKEN
                                                    // from mmkv, each empty when missing, and a fixed
                                                    // type of 0, whereas HomePageRenderCallback passes
                                                    // the fragment's pageIndex.
                                                    intent.putExtra(
                                                        "url",
                                                        "https://www.loanapp.example/landplatform/#/appform?channelId=" + mineFragment.mmkv.getString(
                                                            "USER_CHANNEL",
                                                            ""
                                                        )
                                                            .toString() + "&token=" + mineFragment.mmkv.getString(
                                                            "TOKEN",
                                                            ""
                                                        )
                                                            .toString() + "&type=0"
                                                    )
                                                    intent.putExtra("where", "个人中心页")
                                                    mineFragment.startActivity(intent)
                                                }
                                            }
                                        } else {
                                            //调用app内部渠道
                                            mineFragment.callDispatchBankAppComponent(processAppFormBean, userInfo)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // requireActivity throws when the fragment is detached, unlike the null check in
            // onError.
            val toast = ToastDialog(mineFragment.requireActivity())
            toast.show(baseBean.msg, R.mipmap.iv_error)
            toast.cancel()
        }
    }

}
