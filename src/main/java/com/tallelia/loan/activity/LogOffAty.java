/*
 * Drives the account-deletion screen: a spinning loader, two banner images configured by the
 * server, and a confirm button that leads through a status check, an agreement dialog and a
 * deletion request. initData starts the loader and fetches an encrypted module config, whose
 * "accountManage" attributes supply the banner images and their optional links. Tapping confirm
 * calls requestLogOff, which asks the server whether an application already exists; only a data
 * value of "0" moves on to loadAgreementDialog, which gathers "agreement" entries into
 * ProtocolDialog. That dialog's apply button calls requestCancellation, and on success
 * LogOffSuccessDialog appears, whose button closes the screen. One lastClickTime value throttles
 * taps across the banners, the confirm button and the apply button.
 */
package com.tallelia.loan.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.LoginRegisterRenderBean;
import com.tallelia.loan.bean.PersonalCenterRenderBean;
import com.tallelia.loan.bean.ProtocolBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityLogOffBinding;
import unnamed.ApiConfig;
import okhttp3.Call;
import com.tallelia.loan.databinding.DialogDeleteAccountBinding;
import unnamed.DialogLogOffSuccessBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zhy.http.okhttp.callback.StringCallback;
import kotlin.text.StringsKt;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import unnamed.CryptoUtils;

/**
 * 注销账号页面
 */
public final class LogOffAty extends BaseAty {

    /**
     * Minimum gap in milliseconds between two accepted taps; isFastClick compares each elapsed
     * time against it.
     */
    private static final long MIN_CLICK_DELAY_TIME = 800L;
    /**
     * View binding assigned in createContentView; every request callback and listener in this
     * screen reads it through this field.
     */
    private ActivityLogOffBinding binding;
    /**
     * Endless rotation on the loading icon, created in initData and cancelled and cleared in
     * onDestroy.
     */
    @Nullable
    private ObjectAnimator rotationAnimator = null;
    /**
     * Time of the latest tap checked by isFastClick, shared by every throttled button on this
     * screen and in its dialogs.
     */
    private long lastClickTime;

    /**
     * 防止快速点击
     */
    private boolean isFastClick() {
        // Returns true when less than 800 ms passed since the previous call, and stores the
        // current time on every call, rejected or not. With taps at 1000, 1500 and 2400 ms, the
        // second sees 500 < 800 and is rejected, and the third sees 900 and is accepted. Because
        // the time is stored even on rejection, taps kept under 800 ms apart are rejected for as
        // long as they continue. The first call compares against zero, so it is accepted.
        long currentTime = System.currentTimeMillis();
        boolean isClick = (currentTime - lastClickTime) < MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return isClick;
    }

    //加载个人中心的注销配置信息
    private void loadPersonalCenterConfig() {
        // When ToolUtils.checkProxy reports true, the method returns before showing the loader or
        // sending anything.
        if (ToolUtils.INSTANCE.checkProxy(LogOffAty.this)) return;
        try {
            // Shows the loading overlay; an exception from touching the view is only printed.
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain JSON is built, then encrypted and sent as the single form field "data"; a
        // JSONException from put is wrapped in a RuntimeException below.
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            // User id and channel come from the MMKV store and default to empty strings when
            // absent.
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "personalCenter");
            json = jsonObject.toString();
            // Removes every backslash from the serialized JSON, such as the ones org.json places
            // before forward slashes, before it is encrypted.
            json = StringsKt.replace(json, "\\", "", false);
            // The request is encrypted with the key from ENCRYPT_KEY; the response is decrypted
            // with the separate key from DECRYPT_KEY.
            final byte[] keyUtf8 = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
            final String encrypt = CryptoUtils.encrypt(json, keyUtf8);
            OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", encrypt)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            try {
                                try {
                                    // The overlay is hidden first, so it disappears whatever the
                                    // response holds.
                                    binding.loadingLayout.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Logger.log(Log.ERROR, response);
                                // The outer response is plain JSON; only its data field carries
                                // the encrypted payload.
                                final BaseBean base = GsonHolder.getGson().fromJson(response, BaseBean.class);
                                // Only status 1 is handled; any other status leaves the banners
                                // unchanged and shows the user nothing.
                                if (base.getStatus() == 1) {
                                    // The data field must be decrypted before it can be parsed as
                                    // the render bean.
                                    final String decrypt = CryptoUtils.decrypt(base.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                    Logger.log(Log.ERROR, decrypt);
                                    final PersonalCenterRenderBean bean = GsonHolder.getGson().fromJson(decrypt, PersonalCenterRenderBean.class);
                                    if (bean.getComponents() != null && bean.getComponents().size() > 0) {
                                        for (int i = 0; i < bean.getComponents().size(); i++) {
                                            // Each component whose key is "accountManage" is
                                            // applied in turn, so if several match, the last one's
                                            // images and listeners win.
                                            if (Intrinsics.areEqual(bean.getComponents().get(i).getComponentKey(), "accountManage")) {
                                                // Only the first attribute entry is used; a null
                                                // list, an empty list or a null first entry skips
                                                // the component.
                                                if (bean.getComponents().get(i).getComponentAttributes() != null && bean.getComponents().get(i).getComponentAttributes().size() > 0 && bean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                    // Glide.with rejects a destroyed activity, and the
                                                    // response may arrive after the screen is gone, so
                                                    // the load is skipped in that case.
                                                    if (!ToolUtils.INSTANCE.isActivityDestroyed(LogOffAty.this)) {
                                                        // The image URL is the configured base URL plus the
                                                        // relative path from the config; a failed load shows
                                                        // the placeholder drawable.
                                                        Glide.with(LogOffAty.this).load(ApiConfig.getBaseUrl() + bean.getComponents().get(i).getComponentAttributes().get(0).getLogoffTipsImage()).error(R.drawable.iv_placeholder).into(binding.tipsView);
                                                    }
                                                    // The tips banner becomes clickable only when a
                                                    // non-empty link is configured; otherwise no
                                                    // listener is set.
                                                    if (bean.getComponents().get(i).getComponentAttributes().get(0).getLogoffTipsLink() != null && !bean.getComponents().get(i).getComponentAttributes().get(0).getLogoffTipsLink().isEmpty()) {
                                                        // Captures the loop index so the listener can read
                                                        // the same component when it is tapped.
                                                        final int finalI = i;
                                                        binding.tipsView.setOnClickListener(v -> {
                                                            // Throttled through the shared isFastClick; an
                                                            // accepted tap opens LinkAty with the link as the
                                                            // "url" extra.
                                                            if (!isFastClick()) {
                                                                Intent intent = new Intent(LogOffAty.this, LinkAty.class);
                                                                intent.putExtra("url", String.valueOf(bean.getComponents().get(finalI).getComponentAttributes().get(0).getLogoffTipsLink()));
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    }
                                                    // Same handling as the tips banner, applied to the
                                                    // explain banner and its own image and link.
                                                    if (!ToolUtils.INSTANCE.isActivityDestroyed(LogOffAty.this)) {
                                                        Glide.with(LogOffAty.this).load(ApiConfig.getBaseUrl() + bean.getComponents().get(i).getComponentAttributes().get(0).getLogoffExplainImage()).error(R.drawable.iv_placeholder).into(binding.explainView);
                                                    }
                                                    if (bean.getComponents().get(i).getComponentAttributes().get(0).getLogoffExplainLink() != null && !bean.getComponents().get(i).getComponentAttributes().get(0).getLogoffExplainLink().isEmpty()) {
                                                        final int finalI1 = i;
                                                        binding.explainView.setOnClickListener(v -> {
                                                            if (!isFastClick()) {
                                                                Intent intent = new Intent(LogOffAty.this, LinkAty.class);
                                                                intent.putExtra("url", String.valueOf(bean.getComponents().get(finalI1).getComponentAttributes().get(0).getLogoffExplainLink()));
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from parsing or decryption propagates out of the
                                // callback.
                                throw e;
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            try {
                                binding.loadingLayout.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // A network failure only hides the overlay and logs under the
                            // "renderPageError" tag.
                            Logger.tag("renderPageError").e(String.valueOf(e));
                        }
                    });
        } catch (JSONException e) {
            // A JSONException while building the request becomes an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initData() {
        // Resets the immersion bar, then fits content below the system bars, with a white status
        // bar with dark icons and a dark navigation bar.
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();

        // Animates rotation from the icon's current angle to 360 degrees. With a one-second
        // duration and a repeat count of -1 (infinite), it turns once per second, and the
        // decelerate interpolator slows each turn towards its end.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(-1); // 一直重复
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();

        // Fetches the banner config once, when the screen's data is initialised.
        loadPersonalCenterConfig();
    }

    @NonNull
    @Override
    public View createContentView() {
        // Inflates the layout and keeps the binding for all later view access; the root is
        // returned as the screen content.
        binding = ActivityLogOffBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // Both views route to onClick below, which tells them apart by id.
        binding.llBack.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    //查询是否已提交过注销申请
    public final void requestLogOff() {
        // Skipped entirely when checkProxy reports true, like the other requests.
        if (ToolUtils.INSTANCE.checkProxy(LogOffAty.this)) return;
        try {
            // On the "0" path the overlay stays visible until the response or error of
            // loadAgreementDialog hides it.
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Authenticated with the bearer token from MMKV; a missing token sends "Bearer " followed
        // by an empty string.
        OkHttpUtils.post().url("https://api.example/v2/user/queryUserCancellation")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(final String response, int id) {
                        Logger.log(Log.ERROR, response);
                        // Unlike the config requests, this response's data field is read directly
                        // without decryption.
                        final BaseBean base = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // Status 1 with data "0" continues the flow; status 1 with any other data
                        // shows the already-submitted message; any other status shows the server's
                        // msg.
                        if (base.getStatus() == 1) {
                            // Intrinsics.areEqual is null-safe, so a null data value takes the
                            // else branch.
                            if (Intrinsics.areEqual(base.getData(), "0")) {
                                //加载协议并弹出注销确认弹窗
                                loadAgreementDialog();
                            } else {
                                try {
                                    binding.loadingLayout.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Error toast with the error icon, telling the user that an
                                // application was already submitted.
                                final ToastDialog toastDialog = new ToastDialog(LogOffAty.this);
                                toastDialog.show("您已提交过注销申请", R.mipmap.iv_error);
                                toastDialog.cancel();
                            }
                        } else {
                            try {
                                binding.loadingLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Shows the server's message with the error icon.
                            final ToastDialog toastDialog = new ToastDialog(LogOffAty.this);
                            toastDialog.show(base.getMsg(), R.mipmap.iv_error);
                            toastDialog.cancel();
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.loadingLayout.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // A network failure hides the overlay and only logs under
                        // "deleteAccountRecordsError".
                        Logger.tag("deleteAccountRecordsError").e(String.valueOf(e));
                    }
                });
    }

    //加载协议配置信息并弹出注销确认弹窗
    public final void loadAgreementDialog() {
        if (ToolUtils.INSTANCE.checkProxy(LogOffAty.this)) return;
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            // The channel id here is read from the APP_CHANNEL key.
            jsonObject.put("channelId", getMmkv().decodeString("APP_CHANNEL", ""));
            // Requests the loginRegister module, which carries the agreement entries.
            jsonObject.put("moduleKey", "loginRegister");
            json = jsonObject.toString();
            json = StringsKt.replace(json, "\\", "", false);
            final byte[] keyUtf8 = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
            final String encrypt = CryptoUtils.encrypt(json, keyUtf8);
            OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", encrypt)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            try {
                                try {
                                    // Hides the overlay that requestLogOff left visible.
                                    binding.loadingLayout.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Logger.log(Log.ERROR, response);
                                final BaseBean base = GsonHolder.getGson().fromJson(response, BaseBean.class);
                                if (base.getStatus() == 1) {
                                    final String decrypt = CryptoUtils.decrypt(base.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                    Logger.log(Log.ERROR, decrypt);
                                    // Parsed into the login/register render bean, not the
                                    // personal-center one.
                                    final LoginRegisterRenderBean bean = GsonHolder.getGson().fromJson(decrypt, LoginRegisterRenderBean.class);
                                    if (bean.getComponents() != null && bean.getComponents().size() > 0) {
                                        // Collects every attribute of every "agreement" component
                                        // in server order; the dialog lays out and links the names
                                        // in this order.
                                        final ArrayList<ProtocolBean> list = new ArrayList<>();
                                        for (int i = 0; i < bean.getComponents().size(); i++) {
                                            if (Intrinsics.areEqual(bean.getComponents().get(i).getComponentKey(), "agreement")) {
                                                if (bean.getComponents().get(i).getComponentAttributes() != null && bean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                                    for (int j = 0; j < bean.getComponents().get(i).getComponentAttributes().size(); j++) {
                                                        final ProtocolBean protocolBean = new ProtocolBean();
                                                        // String.valueOf turns a null name or link into the
                                                        // text "null" rather than storing null in the bean.
                                                        protocolBean.setName(String.valueOf(bean.getComponents().get(i).getComponentAttributes().get(j).getName()));
                                                        protocolBean.setLink(String.valueOf(bean.getComponents().get(i).getComponentAttributes().get(j).getLink()));
                                                        list.add(protocolBean);
                                                    }
                                                }
                                            }
                                        }
                                        // The dialog opens even when no agreement component
                                        // matched, in which case it gets an empty list. It is
                                        // skipped only when the activity is destroyed or the
                                        // components list is null or empty.
                                        if (!ToolUtils.INSTANCE.isActivityDestroyed(LogOffAty.this)) {
                                            new ProtocolDialog(LogOffAty.this, list).show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                throw e;
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            try {
                                binding.loadingLayout.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Logged under the same "renderPageError" tag as the banner config
                            // failure.
                            Logger.tag("renderPageError").e(String.valueOf(e));
                        }
                    });
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // Back finishes the screen without any confirmation.
        if (v.getId() == R.id.ll_back) {
            finish();
            return;
        }

        if (v.getId() == R.id.tv_confirm) {
            // 防止快速点击
            if (isFastClick()) {
                return;
            }
            // requestLogOff is the only entry into the deletion flow, and the throttle check runs
            // before it.
            requestLogOff();
            return;
        }
    }

    /**
     * Confirmation dialog that lists the agreements as tappable links; its apply button sends the
     * deletion request. As an inner class it uses the activity's isFastClick, getMmkv and
     * startActivity.
     */
    public final class ProtocolDialog extends Dialog {

        /**
         * Agreements in display order; each name becomes a link to its own url.
         */
        @NonNull
        private final ArrayList<ProtocolBean> protocols;
        /**
         * The dialog's own binding; inside this class it hides the activity's field of the same
         * name.
         */
        private DialogDeleteAccountBinding binding;

        /**
         * 构造函数，设置对话框样式并保存协议列表
         *
         * @param context 上下文
         * @param list    协议列表
         */
        public ProtocolDialog(@NonNull Context context, @NonNull ArrayList<ProtocolBean> list) {
            // Uses the transparent dialog style; the Kotlin checks that follow reject a null
            // context or list.
            super(context, R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "list");
            protocols = list;
        }

        /**
         * 对话框创建回调
         *
         * @param savedInstanceState 保存的状态
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 动态绑定视图
            binding = DialogDeleteAccountBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            final Window window = getWindow();
            final WindowManager.LayoutParams params = window.getAttributes();
            // 设置宽度为屏幕宽度的85%
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            // Applies the 85% width; on a screen 1080 pixels wide this gives 918 pixels, with any
            // fraction dropped by the int cast.
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);

            // 构建带有超链接的文本
            final SpannableStringBuilder spannableString = new SpannableStringBuilder();
            // The prefix is 13 characters long, which is why every offset below starts at 13; the
            // names are appended right after it with no separators.
            spannableString.append("3.其他注销相关信息详情见");
            for (int i = 0; i < protocols.size(); i++) {
                spannableString.append(protocols.get(i).getName());
            }
            // The prefix, characters 0 to 13, is drawn black.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Link spans are laid end to end, each name starting where the previous one ended.
            // With names of 4 and 6 characters, the first link covers 13 to 17 and the second
            // covers 17 to 23.
            switch (protocols.size()) {
                case 0:
                    break;
                case 1:
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 13, 13 + protocols.get(0).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 2:
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 13, 13 + protocols.get(0).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 13 + protocols.get(0).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 3:
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 13, 13 + protocols.get(0).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 13 + protocols.get(0).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(2).getLink()), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                case 4:
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 13, 13 + protocols.get(0).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 13 + protocols.get(0).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(2).getLink()), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(3).getLink()), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    break;
                // With five or more entries, only the first five names get link spans; any later
                // names stay plain appended text.
                default:
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 13, 13 + protocols.get(0).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 13 + protocols.get(0).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(2).getLink()), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(3).getLink()), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ProtocolLinkSpan(protocols.get(4).getLink()), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length(), 13 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length() + protocols.get(4).getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            // 设置文本及点击事件
            binding.dialogThird.setMovementMethod(LinkMovementMethod.getInstance());
            // LinkMovementMethod, set just above, lets the TextView pass taps to the
            // ClickableSpans; the transparent highlight removes the tap background.
            binding.dialogThird.setHighlightColor(getResources().getColor(android.R.color.transparent));
            binding.dialogThird.setText(spannableString);
            // Apply is throttled through the activity's shared lastClickTime.
            binding.dialogApply.setOnClickListener(v -> {
                if (isFastClick()) {
                    return;
                }
                //注销申请
                requestCancellation();
            });

            // Cancel only closes the dialog; nothing is sent.
            binding.dialogCancel.setOnClickListener(v -> {
                dismiss();
            });
        }

        /**
         * 点击“申请注销”按钮，触发注销请求，成功后关闭当前对话框并显示注销成功对话框。
         */
        public final void requestCancellation() {
            // Returns without any request or feedback when checkProxy reports true.
            if (ToolUtils.INSTANCE.checkProxy(LogOffAty.this)) return;
            // Authorised with the same bearer token as the status query.
            OkHttpUtils.post().url("https://api.example/v2/user/insertUserCancellation")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            Logger.log(Log.ERROR, response);
                            final BaseBean base = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // On status 1 this dialog closes, and the success dialog opens unless
                            // the activity is destroyed.
                            if (base.getStatus() == 1) {
                                dismiss();
                                if (!ToolUtils.INSTANCE.isActivityDestroyed(LogOffAty.this)) {
                                    new LogOffSuccessDialog(LogOffAty.this).show();
                                }
                            } else {
                                final ToastDialog toastDialog = new ToastDialog(LogOffAty.this);
                                // The failure text prefers the data field and falls back to msg
                                // when data is empty or null; -1 is passed where other toasts pass
                                // an icon resource.
                                toastDialog.show(TextUtils.isEmpty(base.getData()) ? base.getMsg() : base.getData(), -1);
                                toastDialog.cancel();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e, int id) {
                            // A network failure only logs; the dialog stays open so the user can
                            // tap apply again.
                            Logger.tag("deleteAccountError").e(String.valueOf(e));
                        }
                    });
        }

        /**
         * 自定义ClickableSpan，用于处理文本点击事件并打开链接。
         */
        public final class ProtocolLinkSpan extends ClickableSpan {

            /**
             * Link opened by this span, fixed at construction.
             */
            @NonNull
            private final String url;

            public ProtocolLinkSpan(@NonNull String myUrl) {
                super();
                Intrinsics.checkNotNullParameter(myUrl, "myUrl");
                url = myUrl;
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");

                // Opens ProtocolAty with the link as the "url" extra, using the activity as the
                // context.
                final Intent intent = new Intent(LogOffAty.this, ProtocolAty.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                // The base call applies the default link styling; the colour and underline are
                // then overridden.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFD000")); // 设置超链接颜色
                ds.setUnderlineText(false); // 去掉下划线
            }
        }
    }

    /**
     * 注销成功弹窗
     */
    public final class LogOffSuccessDialog extends Dialog {

        /**
         * 构造函数，设置注销成功对话框样式
         *
         * @param context 上下文
         */
        public LogOffSuccessDialog(@NonNull Context context) {
            // Shown only after the deletion request succeeds; it uses the same transparent style
            // as ProtocolDialog.
            super(context, R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        /**
         * Hides the activity's binding field inside this dialog.
         */
        private DialogLogOffSuccessBinding binding;

        /**
         * 对话框创建回调
         *
         * @param savedInstanceState 保存的状态
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // 动态绑定视图
            binding = DialogLogOffSuccessBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            final Window window = getWindow();
            final WindowManager.LayoutParams params = window.getAttributes();
            // 设置宽度为屏幕宽度的80%
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            // Applies the 80% width, for example 864 pixels on a screen 1080 pixels wide.
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);

            binding.confirmButton.setOnClickListener(v -> {
                // Closes the dialog and then finishes the activity, which ends the deletion flow.
                dismiss();
                finish();
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator repeats forever, so it is cancelled and the reference cleared when the
        // screen is destroyed.
        if (rotationAnimator != null) {
            rotationAnimator.cancel(); // 停止动画
            rotationAnimator = null;
        }
    }
}
