/*
 * Account settings screen with a back row and entries that open LogOffAty,
 * NoticeManagementActivity or a logout confirmation. Confirming in LogoutDialog dismisses it and
 * calls logout, which posts to the logout endpoint with the stored bearer token. Whether the
 * request succeeds or fails, the local login state is cleared through LoginHelper. LoginAty is
 * then started as the root of a new task, discarding the existing back stack.
 */
package com.tallelia.loan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;

import unnamed.AccountBinding;
import okhttp3.Call;
import unnamed.DialogLogoutBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LoginHelper;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

public final class AccountManagementAty extends BaseAty {
    public AccountBinding binding;

    @Override
    public void initData() {
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();
    }

    @Override
    public View createContentView() {
        binding = AccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvLogOff.setOnClickListener(this);
        binding.tvLogOut.setOnClickListener(this);
        binding.tvNotice.setOnClickListener(this);
    }

    /**
     * Declared as an inner (non-static) class so the confirm handler can call the enclosing
     * activity's logout. It uses the transparent dialog style.
     */
    public final class LogoutDialog extends Dialog {
        public DialogLogoutBinding dialogBinding;

        public LogoutDialog(Context context) {
            super(context, R.style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            dialogBinding = DialogLogoutBinding.inflate(this.getLayoutInflater());
            setContentView(dialogBinding.getRoot());

            Window window = this.getWindow();
            assert window != null;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The width is 80% of the screen width, truncated to int. On a display 1080 pixels
            // wide this gives 864 pixels.
            int dialogWidth = (int) (this.getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            layoutParams.width = dialogWidth;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);

            dialogBinding.btnCancel.setOnClickListener(v -> this.dismiss());

            // The dialog is dismissed before logout runs, so it is not still showing when the
            // login screen replaces the task.
            dialogBinding.btnConfirm.setOnClickListener(v -> {
                this.dismiss();
                AccountManagementAty.this.logout();
            });
        }
    }

    public final void logout() {
        // When checkProxy reports true, nothing else happens: the dialog is already closed and the
        // user stays logged in.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        OkHttpUtils.post()
                .url("https://api.example/v2/user/App/logout")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    // Both callbacks run the same local logout and navigation, so the user is
                    // signed out on the device even when the server call fails. A successful
                    // response body is only logged.
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        Logger.tag("signOutError").e(String.valueOf(e));
                        LoginHelper.logout(getMmkv());
                        Intent intent = new Intent(AccountManagementAty.this, LoginAty.class);
                        intent.putExtra("myFrom", "账号管理页退出登录");
                        // CLEAR_TASK takes effect only together with NEW_TASK. Combined, they make
                        // LoginAty the only activity in the task, so back cannot return to this
                        // screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AccountManagementAty.this.startActivity(intent);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        LoginHelper.logout(getMmkv());
                        Intent intent = new Intent(AccountManagementAty.this, LoginAty.class);
                        intent.putExtra("myFrom", "账号管理页退出登录");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AccountManagementAty.this.startActivity(intent);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tv_logOff) {
            Intent intent = new Intent(this, LogOffAty.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_notice) {
            Intent intent = new Intent(this, NoticeManagementActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_logOut) {
            // Skips showing the dialog once the activity is destroyed, since a dialog needs a live
            // window to attach to.
            if (!ToolUtils.INSTANCE.isActivityDestroyed(AccountManagementAty.this)) {
                new LogoutDialog(this).show();
            }
        }
    }
}
