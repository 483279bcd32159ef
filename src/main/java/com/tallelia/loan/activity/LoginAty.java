/*
 * Runs the phone-and-code sign-in screen: initData reads the opener label, sets up the page and
 * requests the agreement list, and onClick sends taps to sendCode, login or the one-key check.
 * sendCode and login each check the input, post to the user API and act in their callbacks.
 * sendCode starts a 60-second countdown on success, and login hands the returned model to
 * saveLogin. fetchAgreements sends an encrypted config query and turns the decrypted agreement
 * entries into tappable spans that open ProtocolAty. The binding, the countdown timer and the last
 * click time are shared by these calls, and onDestroy cancels the timer.
 */
package com.tallelia.loan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.LoginBean;
import com.tallelia.loan.bean.LoginRegisterRenderBean;
import com.tallelia.loan.bean.UserInfoBean;
import com.tallelia.loan.databinding.AtyLoginBinding;
import com.tencent.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.GsonHolder;
import unnamed.Logger;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * 登录注册页: phone and SMS code (the carrier one-key login only where the verification SDK offers it).
 * Stores TOKEN, USER_ID, USER_MOBILE, USER_CHANNEL and LOGIN_STATUS, then opens MainActivity.
 */
public final class LoginAty extends BaseAty {
    /**
     * Set in createContentView; every other method reads it, so that call must have run first.
     */
    public AtyLoginBinding binding;
    /**
     * Label of the page that opened this one, passed to both event reports; it stays "" when the
     * extra is absent.
     */
    public String myFrom = "";
    /**
     * Replaced on each successful code send, and cancelled and cleared in onDestroy.
     */
    public CountDownTimer countDownTimer;
    /**
     * Time of the last tap that reached the repeat guard, in milliseconds since the epoch.
     */
    public long lastClickTime;

    @Override
    public View createContentView() {
        binding = AtyLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The null check keeps myFrom at "" instead of null when the extra is missing.
        if (getIntent() != null && getIntent().getStringExtra("myFrom") != null) {
            myFrom = getIntent().getStringExtra("myFrom");
        }
        MMKV kv = getMmkv();
        // 2: one-key login was found available at start-up (SplashAty's preLogin), 3: it was not
        binding.tvOneKey.setVisibility(kv.decodeInt("OneKeyLogin", 3) == 2 ? View.VISIBLE : View.GONE);
        // Glide must not start a load for a destroyed activity; a failed load shows the bundled
        // iv_login_bac drawable.
        if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
            Glide.with(this).load(kv.decodeString("LoginTopPic", "")).error(R.drawable.iv_login_bac).into(binding.ivTopBac);
        }
        ToolUtils.INSTANCE.reportEvent(this, kv, 0, "登录注册页", "进入验证码登录页", 1, myFrom, "e_o_reglog", "e_into_code", "", "", "", "");
        fetchAgreements();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.tvMyClick.setOnClickListener(this);
        binding.tvOneKey.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
            return;
        }
        // Tapping the agreement label toggles the checkbox and returns before the repeat guard, so
        // it is never throttled.
        if (id == R.id.tv_myClick) {
            binding.cbSelected.setChecked(!binding.cbSelected.isChecked());
            return;
        }
        // 防重复点击
        if (System.currentTimeMillis() - lastClickTime < 800) {
            lastClickTime = System.currentTimeMillis();
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (id == R.id.tv_getCode) {
            sendCode();
        } else if (id == R.id.tv_login) {
            login();
        } else if (id == R.id.tv_oneKey) {
            // When the check fails, the button is hidden for the rest of this page's life.
            if (!JVerificationInterface.checkVerifyEnable(this)) {
                showError("当前网络环境不支持一键登录，请使用验证码登录");
                binding.tvOneKey.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Read fresh on each call, so the checks and the request both use the current field text.
     */
    public final String phone() {
        return String.valueOf(binding.etPhone.getText()).trim();
    }

    /* 获取验证码 */
    public final void sendCode() {
        if (phone().isEmpty()) {
            showError("请输入手机号");
            return;
        }
        if (!ToolUtils.INSTANCE.isValidPhone(phone())) {
            showError("请输入正确的手机号");
            return;
        }
        // When checkProxy reports true, nothing is sent; the button is still enabled at this
        // point.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        // Disabled before the request so it cannot be sent twice. onError and a non-1 status
        // enable it again, while success leaves it off until the countdown ends.
        binding.tvGetCode.setEnabled(false);
        OkHttpUtils.post().url("https://api.service.example/v2/user/App/sendSmsCode")
                .addParams("mobile", phone())
                .addParams("channelId", getMmkv().decodeString("APP_CHANNEL", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.tvGetCode.setEnabled(true);
                        Logger.tag("sendSmsCodeError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // Only status 1 counts as sent; any other status shows the server's msg.
                        if (baseBean.getStatus() != 1) {
                            binding.tvGetCode.setEnabled(true);
                            showError(baseBean.getMsg());
                            return;
                        }
                        startCountDown();
                    }
                });
    }

    public final void startCountDown() {
        // Runs 60000 ms in 1000 ms steps. The label shows whole seconds by integer division, so
        // 59999 ms remaining reads "59s".
        countDownTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Only the countdown's end enables the button again after a successful send.
                binding.tvGetCode.setText("重新获取");
                binding.tvGetCode.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /* 验证码登录 */
    public final void login() {
        // Only checked for being non-empty; its format is left to the server.
        String code = String.valueOf(binding.etCode.getText()).trim();
        if (phone().isEmpty()) {
            showError("请输入手机号");
            return;
        }
        if (code.isEmpty()) {
            showError("请输入验证码");
            return;
        }
        // The agreement checkbox must be ticked to log in, but not to request a code.
        if (!binding.cbSelected.isChecked()) {
            showError("请阅读并勾选页面协议");
            return;
        }
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        hideSoftKeyboard();
        // The loading overlay is hidden again in both callbacks.
        binding.llLoading.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url("https://api.service.example/v2/user/App/smsLogin")
                .addParams("mobile", phone())
                .addParams("code", code)
                .addParams("channelId", getMmkv().decodeString("APP_CHANNEL", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.llLoading.setVisibility(View.GONE);
                        Logger.tag("smsLoginError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.llLoading.setVisibility(View.GONE);
                        LoginBean loginBean = GsonHolder.getGson().fromJson(response, LoginBean.class);
                        // saveLogin reads the user's fields, so data and user must both be present
                        // before it is called.
                        if (loginBean.getStatus() != 1 || loginBean.getData() == null || loginBean.getData().getUser() == null) {
                            showError(loginBean.getMsg());
                            return;
                        }
                        saveLogin(loginBean.getData());
                    }
                });
    }

    public final void saveLogin(LoginBean.LoginModel data) {
        UserInfoBean user = data.getUser();
        MMKV kv = getMmkv();
        kv.encode("TOKEN", data.getAccess_token());
        kv.encode("USER_ID", user.getId());
        kv.encode("USER_MOBILE", user.getMobilePhone());
        kv.encode("USER_CHANNEL", user.getChannelId());
        kv.encode("LOGIN_STATUS", true);
        ToolUtils.INSTANCE.reportEvent(this, kv, 1, "登录注册页", "验证码登录成功", 1, myFrom, "e_o_reglog", "e_code_login", "", "", "", "");
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts MainActivity as the only activity in a fresh task, so
        // Back cannot return to this page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /* 协议: the loginRegister config's agreement names, each opening ProtocolAty */
    public final void fetchAgreements() {
        // The try covers only building and sending the request; the callbacks run later, outside
        // it.
        try {
            JSONObject payload = new JSONObject();
            payload.put("client", "android");
            payload.put("source", "1");
            payload.put("userId", "");
            payload.put("channelId", getMmkv().decodeString("APP_CHANNEL", ""));
            payload.put("moduleKey", "loginRegister");
            // org.json escapes "/" as "\/", and removing every backslash undoes that before the
            // payload is encrypted with the key derived from ENCRYPT_KEY. The reply's data is
            // decrypted with the DECRYPT_KEY key.
            String data = CryptoUtils.encrypt(payload.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.service.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", data)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.tag("loginRegisterError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // On a non-1 status the agreement text stays as the layout set it.
                            if (baseBean.getStatus() != 1) {
                                return;
                            }
                            LoginRegisterRenderBean renderBean = GsonHolder.getGson().fromJson(
                                    CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY)),
                                    LoginRegisterRenderBean.class);
                            if (renderBean.getComponents() == null) {
                                return;
                            }
                            // Each name is appended after the fixed prefix with a span over
                            // exactly its own characters. The prefix is 7 characters long, so a
                            // first name of 4 characters gets the span from 7 to 11.
                            SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
                            for (LoginRegisterRenderBean.RenderPageModel component : renderBean.getComponents()) {
                                // Only components keyed "agreement" that have attributes add
                                // names, and the names are joined with no separator. A null name
                                // or link becomes the text "null" through String.valueOf.
                                if (!"agreement".equals(component.getComponentKey()) || component.getComponentAttributes() == null) {
                                    continue;
                                }
                                for (LoginRegisterRenderBean.Attributes attributes : component.getComponentAttributes()) {
                                    int start = builder.length();
                                    builder.append(String.valueOf(attributes.getName()));
                                    builder.setSpan(new ProtocolSpan(String.valueOf(attributes.getLink())), start, builder.length(), 17);
                                }
                            }
                            // LinkMovementMethod is what lets the spans receive taps; the
                            // transparent highlight hides the tap background.
                            binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.tvProtocol.setHighlightColor(Color.TRANSPARENT);
                            binding.tvProtocol.setText(builder);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showError(String msg) {
        ToastDialog toastDialog = new ToastDialog(this);
        toastDialog.show(msg, R.mipmap.iv_error);
        toastDialog.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from writing to the code button after the
        // page has closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Holds one agreement link. A tap opens ProtocolAty with that link as its url extra, and the
     * span is drawn in the yellow that FormUrlAty's loading indicator also uses.
     */
    public final class ProtocolSpan extends ClickableSpan {
        public final String url;

        public ProtocolSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(LoginAty.this, ProtocolAty.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link styling first; the colour and underline set after it
            // replace that styling.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }
}
