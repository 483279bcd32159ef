/*
 * Shows a screen with one switch that turns the user's notifications on or off on the server.
 * initData sets up the bars and switch, then loadNoticeSwitch fetches the stored setting; each
 * toggle by the user calls updateNoticeSwitch, which posts the new value and puts the switch back
 * if the call fails. Both requests run on OkHttp's background thread and hand their results to the
 * main thread, where the ignoreSwitchChange flag stops code-driven changes from sending another
 * request. Status codes 11, 12 and 13 sign the user out and open the login screen; the back and
 * tips rows go through onClick with a shared double-click guard.
 */
package com.tallelia.loan.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.tallelia.loan.MyApp;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;

import java.io.IOException;

import unnamed.ActivityNoticeManagementBinding;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import unnamed.GsonHolder;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoginHelper;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import okhttp3.MultipartBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

public final class NoticeManagementActivity extends BaseAty {
    /**
     * Assigned only in createContentView, so initData, initListener and every other method here
     * need that call to have happened first.
     */
    public ActivityNoticeManagementBinding binding;
    /**
     * Time of the last accepted or rejected click, shared by the back and tips rows, so a quick
     * tap on one also blocks the other.
     */
    public long lastClickTime;
    // Set while the switch is changed from code so the listener does not send a request.
    public boolean ignoreSwitchChange;

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R2.Color2.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33)
                .init();
        ActivityNoticeManagementBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Keeps the switch's thumb direction the same under right-to-left locales.
        binding.noticeSwitch.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // The listener fires both for user taps and for setChecked calls made in code, so the flag
        // check is what keeps server results from echoing back as new requests.
        binding.noticeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!ignoreSwitchChange) {
                updateNoticeSwitch(isChecked);
            }
        });

        // Posting defers the call until after layout, when the title and text views have real
        // widths; run directly, both widths would read as zero.
        binding.noticeText.post(() -> alignTipViews());
        loadNoticeSwitch();
    }

    @NonNull
    @Override
    public View createContentView() {
        binding = ActivityNoticeManagementBinding.inflate(getLayoutInflater());
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void initListener() {
        ActivityNoticeManagementBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Both rows use this activity as their listener, so onClick tells them apart by view id.
        binding.back.setOnClickListener(this);
        binding.tips.setOnClickListener(this);
    }

    /**
     * Sends the wanted state and reconciles the switch with the result; it is called after the
     * switch already shows the user's new position.
     */
    public final void updateNoticeSwitch(final boolean checked) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", String.valueOf(getMmkv().decodeInt("USER_ID")));
        builder.addFormDataPart("systemType", "1");
        // The server takes the state as 1 for on and 0 for off.
        builder.addFormDataPart("noticeSwitch", String.valueOf(checked ? 1 : 0));
        MultipartBody params = builder.build();
        // The saved token goes in as a bearer header; if none is stored the header is just "Bearer
        // ".
        Request request = new Request.Builder().url("https://api.app.example/v2/user/applicationSett/checkNoticeSwitch").header("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).post(params).build();
        OkHttpClient downloadHttpClient = MyApp.Companion.getClient();
        Intrinsics.checkNotNull(downloadHttpClient);
        // Callbacks run on an OkHttp worker thread, which is why each one moves view changes into
        // runOnUiThread.
        downloadHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                Logger.tag("applicationRecordsListError").e(e.toString());
                // Views may only be changed on the main thread.
                NoticeManagementActivity.this.runOnUiThread(() -> {
                    // The flag is raised around the flip so this revert does not trigger
                    // updateNoticeSwitch again.
                    NoticeManagementActivity.this.ignoreSwitchChange = true;
                    ActivityNoticeManagementBinding binding = NoticeManagementActivity.this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    // Flipping the current state undoes the user's toggle, since the request never
                    // reached the server.
                    binding.noticeSwitch.setChecked(!binding.noticeSwitch.isChecked());
                    NoticeManagementActivity.this.ignoreSwitchChange = false;
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                // Reads the whole body as text on the worker thread, before switching to the main
                // thread.
                String json = body.string();
                Logger.log(Log.DEBUG, json);
                BaseBean BaseBean = (BaseBean) GsonHolder.getGson().fromJson(json, BaseBean.class);
                NoticeManagementActivity.this.runOnUiThread(() -> {
                    int status = BaseBean.getStatus();
                    // Status 1 means the server accepted the change.
                    if (status == 1) {
                        NoticeManagementActivity.this.ignoreSwitchChange = true;
                        ActivityNoticeManagementBinding binding = NoticeManagementActivity.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        // Sets the switch to the value that was sent, which normally matches what
                        // it already shows.
                        binding.noticeSwitch.setChecked(checked);
                        NoticeManagementActivity.this.ignoreSwitchChange = false;
                    } else if (status == 11 || status == 12 || status == 13) {
                        LoginHelper.logout(NoticeManagementActivity.this.getMmkv());
                        Intent intent = new Intent(NoticeManagementActivity.this, LoginAty.class);
                        intent.putExtra("myFrom", "通知管理页token认证失效");
                        // Together the two flags make the login screen the only activity, so
                        // Back cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NoticeManagementActivity.this.startActivity(intent);
                    } else {
                        // Any other status is a refusal: the toggle is undone with the same flag
                        // guard as a failed call, then the server's message is shown.
                        NoticeManagementActivity.this.ignoreSwitchChange = true;
                        ActivityNoticeManagementBinding binding = NoticeManagementActivity.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        binding.noticeSwitch.setChecked(!binding.noticeSwitch.isChecked());
                        NoticeManagementActivity.this.ignoreSwitchChange = false;
                        ToastDialog customToast = new ToastDialog(NoticeManagementActivity.this);
                        customToast.show(BaseBean.getMsg(), R2.Mipmap.iv_error);
                        customToast.cancel();
                    }
                });
            }
        });
    }

    /**
     * Asks the server for the stored setting and shows it on the switch without sending it back.
     */
    public final void loadNoticeSwitch() {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("userId", String.valueOf(getMmkv().decodeInt("USER_ID")));
        MultipartBody params = builder.build();
        Request request = new Request.Builder().url("https://api.app.example/v2/user/applicationSett/queryNoticeSwitch").header("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).post(params).build();
        OkHttpClient downloadHttpClient = MyApp.Companion.getClient();
        Intrinsics.checkNotNull(downloadHttpClient);
        downloadHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                // A failed load only logs, so the switch keeps whatever state the layout gave it.
                Logger.tag("applicationRecordsListError").e(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String json = body.string();
                Logger.log(Log.DEBUG, json);
                BaseBean BaseBean = (BaseBean) GsonHolder.getGson().fromJson(json, BaseBean.class);
                NoticeManagementActivity.this.runOnUiThread(() -> {
                    int status = BaseBean.getStatus();
                    if (status == 1) {
                        NoticeManagementActivity.this.ignoreSwitchChange = true;
                        ActivityNoticeManagementBinding binding = NoticeManagementActivity.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        // Only data equal to "1" turns the switch on; any other value, null
                        // included, leaves it off.
                        binding.noticeSwitch.setChecked(Intrinsics.areEqual((BaseBean.getData()), "1"));
                        NoticeManagementActivity.this.ignoreSwitchChange = false;
                    } else if (status == 11 || status == 12 || status == 13) {
                        LoginHelper.logout(NoticeManagementActivity.this.getMmkv());
                        Intent intent = new Intent(NoticeManagementActivity.this, LoginAty.class);
                        intent.putExtra("myFrom", "通知管理页token认证失效");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        NoticeManagementActivity.this.startActivity(intent);
                    } else {
                        ToastDialog customToast = new ToastDialog(NoticeManagementActivity.this);
                        customToast.show(BaseBean.getMsg(), R2.Mipmap.iv_error);
                        customToast.cancel();
                    }
                });
            }
        });
    }

    // Places the tip icon and text next to the title once the views are measured.
    private void alignTipViews() {
        ActivityNoticeManagementBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        int titleW = binding.title.getWidth();
        int contentW = binding.noticeText.getWidth();

        ToolUtils instance = ToolUtils.INSTANCE;
        // The icon sits 44 dp to the right of the title's width.
        binding.icon.setTranslationX((float) (titleW + instance.dpToPxRounded(this, 44.0f)));
        // With a 200 px title, 44 dp as 88 px and a 300 px text: the icon lands at 288 and the
        // text at 288 - 300 + 44 = 32, so the text's right edge ends 22 dp past the icon's left
        // edge.
        int translationX = ((titleW + instance.dpToPxRounded(this, 44.0f)) - contentW) + instance.dpToPxRounded(this, 22.0f);
        binding.noticeText.setTranslationX((float) translationX);
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        Integer id = v != null ? v.getId() : null;

        if (id != null && id == R2.Id.ll_back) {
            if (this.isRapidClick()) {
                return;
            }

            finish();
        } else if (id != null && id == R2.Id.rl_tips) {
            if (this.isRapidClick()) {
                return;
            }

            ActivityNoticeManagementBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The tips row shows or hides the text and its icon together; INVISIBLE keeps their
            // space, so the layout does not shift.
            if (binding.noticeText.getVisibility() == View.VISIBLE) {
                binding.noticeText.setVisibility(View.INVISIBLE);
                binding.icon.setVisibility(View.INVISIBLE);
            } else {
                binding.noticeText.setVisibility(View.VISIBLE);
                binding.icon.setVisibility(View.VISIBLE);
            }
        }

    }

    // True when the previous click was less than 800 ms ago.
    private boolean isRapidClick() {
        // The time is stored even when the click is rejected, so steady tapping stays blocked.
        // Example: clicks at 1000, 1500 and 2400 ms give gaps of 500 (rejected) and then 900
        // (accepted).
        long cur = System.currentTimeMillis();
        boolean rapid = cur - lastClickTime < 800;
        lastClickTime = cur;
        return rapid;
    }
}
