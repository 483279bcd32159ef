/*
 * Shows the unsuccessful-loan screen. Its acknowledge button and the back key both send an
 * encrypted module-config request, and the screen closes once the reply comes back, while the mark
 * area opens the customer-service screen. A successful reply sets the stored GoToOnResume flag
 * from the server's distribute value and sets CompleteLoan before finishing.
 */
package com.tallelia.loan.activity.loans;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.tallelia.loan.activity.ContactServiceAty;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.HomePageRenderBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LoanFailureBinding;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

/**
 * 未成功借款
 */
public final class LoanFailureAty extends BaseAty {

    private LoanFailureBinding binding;

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();
    }

    @Override
    public @NonNull View createContentView() {
        binding = LoanFailureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // Both views route to onClick, which tells them apart by the tv_know and ll_mark ids.
        binding.knowButton.setOnClickListener(this);
        binding.markLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R2.Id.tv_know) {
            //我知道了
            fetchModuleConfig();
        } else if (v.getId() == R2.Id.ll_mark) {
            //联系客服 标记
            startActivity(new Intent(this, ContactServiceAty.class));

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Back is consumed and turned into the same config request as the acknowledge button, so
        // closing waits on the server reply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fetchModuleConfig();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取模块配置信息
     */
    private void fetchModuleConfig() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            // The user and channel IDs are read from stored preferences; the other fields are
            // fixed values naming the client and the loanPage module.
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "loanPage");
            String json = jsonObject.toString();
            // Every backslash is removed from the serialized JSON before encryption, including any
            // that JSONObject adds when escaping characters such as slashes.
            String dataStr = json.replace("\\", "");
            // The encrypted text is sent as the single form parameter named data.
            String str = CryptoUtils.encrypt(dataStr, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig").addParams("data", str).build().execute(new StringCallback() {
                @Override
                public void onResponse(String json, int id) {
                    BaseBean baseBean = GsonHolder.getGson().fromJson(json, BaseBean.class);
                    if (baseBean.getStatus() == 1) {
                        // The reply's data field is itself encrypted and is decrypted with a
                        // separate key before parsing.
                        String body = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, body);
                        HomePageRenderBean renderBean = GsonHolder.getGson().fromJson(body, HomePageRenderBean.class);
                        // GoToOnResume is stored as true only when isDistribute is exactly 1; any
                        // other value stores false.
                        if (renderBean.isDistribute() == 1) {
                            getMmkv().encode("GoToOnResume", true);
                        } else {
                            getMmkv().encode("GoToOnResume", false);
                        }
                        getMmkv().encode("CompleteLoan", true);
                        // The screen closes on a status-1 reply or on a request error; on any other
                        // status it stays open.
                        finish();
                    }
                }

                @Override
                public void onError(Call request, Exception e, int id) {
                    Logger.tag("isDistributeError").e(String.valueOf(e));
                    // Unlike a non-1 status, a network error still closes the screen after
                    // logging.
                    finish();
                }
            });

        } catch (JSONException e) {
            // A JSON build failure is rethrown as an unchecked exception and is not handled here.
            throw new RuntimeException(e);
        }
    }
}
