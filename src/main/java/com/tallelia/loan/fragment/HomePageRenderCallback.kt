/*
 * Handles the response to a request whose decrypted HomePageRenderBean decides what the profile
 * screen does next. The pageIndex given at construction selects the phase: 0 passes
 * isRejectQuantity() to setPageIndex and then starts callQueryUserInfo and
 * callLoadPersonalCenterRender, while any other value navigates. Navigation opens the web form in
 * FormUrlAty unless the GoToOnResume flag is unset and templateProcess is 3, in which case
 * callQueryLoanOrderNode runs instead. Network errors are only logged.
 */
package com.tallelia.loan.fragment

import android.content.Intent
import com.tallelia.loan.activity.FormUrlAty
import com.tallelia.loan.bean.BaseBean
import com.tallelia.loan.bean.HomePageRenderBean
import unnamed.CryptoUtils
import unnamed.GsonHolder
import unnamed.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * The constructor's pageIndex only chooses the branch; the type sent in the form address comes
 * from mineFragment.pageIndex.
 */
class HomePageRenderCallback(val pageIndex: Int, val mineFragment: MineFragment) : StringCallback() {
    override fun onError(call: Call?, e: Exception?, id: Int) {
        //流程跟踪去向异常
        Logger.tag("whatProcessError").e(e.toString())
    }

    override fun onResponse(data: String?, id: Int) {
        Logger.log(6, data)
        val baseBean: BaseBean = GsonHolder.getGson().fromJson(data, BaseBean::class.java)
        // A status other than 1 is dropped without any message to the user.
        if (baseBean.status == 1) {
            //进行解密
            val decryptData: String =
                CryptoUtils.decrypt(baseBean.data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY))
            Logger.log(6, decryptData)
            //流程跟踪去向实体类
            val homePageRenderBean: HomePageRenderBean =
                GsonHolder.getGson().fromJson(decryptData, HomePageRenderBean::class.java)
            if (pageIndex == 0) {
                mineFragment.setPageIndex(homePageRenderBean.isRejectQuantity())
                mineFragment.callQueryUserInfo()
                mineFragment.callLoadPersonalCenterRender()
            } else if (mineFragment.mmkv.getBoolean("GoToOnResume", false)) {
                // The isAdded check keeps requireActivity from throwing when the response arrives
                // after the fragment is detached.
                if (mineFragment.isAdded) {
                    mineFragment.mmkv.putString("goToFormUrlAty", "MineFragment")
                    val intent = Intent(
                        mineFragment.requireActivity(),
                        FormUrlAty::class.java
                    )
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
                            .toString() + "&type=" + mineFragment.pageIndex
                    )
                    intent.putExtra("where", "个人中心页")
                    mineFragment.startActivity(intent)
                }
            } else if (homePageRenderBean.templateProcess == 3) {
                //承接过件模板,流程跟踪
                mineFragment.callQueryLoanOrderNode()
            } else {
                // Reached when GoToOnResume is false and templateProcess is anything but 3; it
                // launches the same form as the GoToOnResume branch.
                if (mineFragment.isAdded) {
                    mineFragment.mmkv.putString("goToFormUrlAty", "MineFragment")
                    val intent = Intent(
                        mineFragment.requireActivity(),
                        FormUrlAty::class.java
                    )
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
                            .toString() + "&type=" + mineFragment.pageIndex
                    )
                    intent.putExtra("where", "个人中心页")
                    mineFragment.startActivity(intent)
                }
            }
        }
    }
}
