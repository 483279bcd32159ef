/*
 * Runs the launch screen: it decides whether the privacy agreement dialog is needed, sets the API
 * base address, caches a login banner image path and probes one-key login before opening the next
 * screen. Control passes through asynchronous callbacks: onCreate calls routeByAgreement, which
 * goes to fetchAgreementAndShow (then the dialog buttons) or straight to fetchImagePrefix. That
 * method sets the base URL, then starts fetchTopBannerConfig and initVerifySdkIfAgreed, whose SDK
 * callbacks end in navigateNext. Refusing the agreement exits the app instead. State is shared
 * through the default MMKV store and the in-memory agreed flag.
 */
package com.tallelia.loan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyCollectControl;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.LoginRegisterRenderBean;
import com.tallelia.loan.bean.ProtocolBean;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

import unnamed.ApiConfig;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.DialogAgreementBinding;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.Logger;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PrivacyManager;
import com.zhy.http.okhttp.callback.StringCallback;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;

public final class SplashAty extends AppCompatActivity {

    /**
     * Default MMKV instance, assigned in onCreate; every method here reads it, so none may run
     * before onCreate. The null checks throw Kotlin's uninitialized-property exception, so the
     * following null assignments never take effect.
     */
    public MMKV kvStore;
    /**
     * Root layout of the splash screen, looked up in onCreate and emptied by navigateNext just
     * before the activity finishes.
     */
    public FrameLayout splashContainer;
    /**
     * Set only by the agreement dialog buttons during this run: true on agree, false on refuse or
     * skip. It is never read from storage, so on a later launch with the agreement already stored
     * it stays false, and navigateNext sends a user who is not logged in to NotLoginAty.
     */
    public boolean agreed;

    // Pre-login only runs when init returned 8000 and verification is available
    public static final void onVerifyInit(SplashAty activity, int code, String message) {
        // Either a failed init or verification being unavailable skips the pre-login call
        // entirely, so the splash does not wait for a second SDK round trip.
        if (code != 8000 || !JVerificationInterface.checkVerifyEnable(activity)) {
            MMKV kv = activity.kvStore;
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv = null;
            }
            // Stores 3 under OneKeyLogin, the same value used by onPreLogin and by the not-agreed
            // branch of initVerifySdkIfAgreed whenever one-key login is not set up, then leaves
            // the splash.
            kv.encode("OneKeyLogin", 3);
            activity.navigateNext();
            return;
        }

        // The cache is cleared first so the callback reports a fresh pre-login result; 3000 is
        // passed as the timeout argument, and the result arrives in onPreLogin.
        JVerificationInterface.clearPreLoginCache();
        JVerificationInterface.preLogin(activity, 3000,
                (preLoginCode, content, extras) -> onPreLogin(activity, preLoginCode, content, extras));
    }

    // 7000 enables one-key login (2), anything else falls back to 3
    public static final void onPreLogin(SplashAty activity, int code, String content, JSONObject extras) {
        MMKV kv = null;
        // Both branches write OneKeyLogin before navigateNext, so the next screen always finds a
        // value there once this callback has run.
        if (code == 7000) {
            kv = activity.kvStore;
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
            }
            kv.encode("OneKeyLogin", 2);
            activity.navigateNext();
            return;
        }

        kv = activity.kvStore;
        if (kv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kv");
        }
        kv.encode("OneKeyLogin", 3);
        activity.navigateNext();
    }

    /**
     * Entry point of the flow, called once from onCreate. A stored AGREE_AGREEMENT skips the
     * dialog request and goes straight to fetchImagePrefix; otherwise the agreement list is loaded
     * first.
     */
    public final void routeByAgreement() {
        MMKV kv = this.kvStore;
        if (kv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kv");
            kv = null;
        }
        if (kv.decodeBool("AGREE_AGREEMENT", false)) {
            fetchImagePrefix();
        } else {
            fetchAgreementAndShow();
        }
    }

    // Builds "prefix + name1、name2及name3 + suffix" with each protocol name clickable
    public final void buildProtocolText(
            String prefix,
            String suffix,
            ArrayList<ProtocolBean> protocols,
            TextView textView
    ) {
        // Works in two passes: the first appends text, the second walks the same offsets to attach
        // spans. Both passes must put exactly one character between names, or every later link
        // span is shifted.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Offset where the first protocol name starts; the prefix span covers 0 up to this point.
        int start = prefix.length();
        builder.append(prefix);

        int size = protocols.size();
        int i = 0;
        // Separators appear only with two or more names: "及" before the last name and "、" before
        // every other name except the first. For example, three names A, B, C give "A、B及C", while
        // a single name gets no separator.
        for (int i2 = 0; i2 < size; i2 = i2 + 1) {
            if (protocols.size() > 1) {
                if (i2 == protocols.size() - 1) {
                    builder.append("及");
                } else if (i2 != 0) {
                    builder.append("、");
                }
            }
            builder.append(protocols.get(i2).getName());
        }

        if (suffix.length() > 0) {
            builder.append(suffix);
        }

        ForegroundColorSpan prefixColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        ForegroundColorSpan suffixColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        // 17 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later does not
        // grow the span.
        builder.setSpan(prefixColorSpan, 0, start, 17);

        int size2 = protocols.size();
        int current = start;
        // Trace with a prefix "abc" and names "X1" and "Y22": the text is "abcX1及Y22"+suffix. The
        // link spans are 3..5 and 6..9, the separator span is 5..6, and the suffix span starts at
        // 9.
        while (i < size2) {
            String name = protocols.get(i).getName();
            Intrinsics.checkNotNull(name);

            int targetStart = current + name.length();
            ProtocolLinkSpan linkSpan = new ProtocolLinkSpan(protocols.get(i).getLink());
            builder.setSpan(linkSpan, current, targetStart, 17);
            current = targetStart;

            // Every separator is one character long, which is why current advances by exactly 1
            // after each name except the last.
            if (protocols.size() > 1 && i < protocols.size() - 1) {
                current = current + 1;
                ForegroundColorSpan separatorColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                builder.setSpan(separatorColorSpan, targetStart, current, 17);
            }
            i = i + 1;
        }

        // The suffix span runs from the end of the last name to the end of the text, so its start
        // relies on current having been advanced correctly above.
        if (suffix.length() > 0) {
            builder.setSpan(suffixColorSpan, current, builder.length(), 17);
        }

        // ClickableSpan only gets taps when the TextView has LinkMovementMethod. The transparent
        // highlight hides the selection color that would otherwise flash on a tapped link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        textView.setText(builder);
    }

    /**
     * Asks the server for the base address used for later API calls and image paths. Both
     * callbacks end by calling fetchTopBannerConfig and then initVerifySdkIfAgreed, so the flow
     * continues even when this request fails.
     */
    public final void fetchImagePrefix() {
        OkHttpUtils.get().url("https://api.service.example/v2/user/engine/getPicturePath").build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
                Logger.tag("getImageAddressPrefixError").e(String.valueOf(e));
                // Any network failure falls back to the fixed default base URL, so ApiConfig is
                // set before the banner request reads it.
                ApiConfig.setBaseUrl("https://api.service.example/v2");
                fetchTopBannerConfig();
                initVerifySdkIfAgreed();
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.log(Log.ERROR, response);
                BaseBean baseBean = (BaseBean) GsonHolder.getGson().fromJson(response, BaseBean.class);
                // Only status 1 means data holds the address; any other status uses the same
                // default as the error path.
                if (baseBean.getStatus() == 1) {
                    ApiConfig.setBaseUrl(baseBean.getData());
                } else {
                    ApiConfig.setBaseUrl("https://api.service.example/v2");
                }
                // The base URL has to be set first because fetchTopBannerConfig prefixes the
                // banner image path with ApiConfig.getBaseUrl(). The banner request runs without
                // being awaited, so navigation may happen before its result is stored.
                fetchTopBannerConfig();
                initVerifySdkIfAgreed();
            }
        });
    }

    /**
     * Requests the module config for the login page and stores the first image of a topBanner
     * component under LoginTopPic. It changes no control flow: errors, non-1 status, or missing
     * components just leave the stored value unchanged.
     */
    public final void fetchTopBannerConfig() {
        try {
            JSONObject payload = new JSONObject();
            payload.put("client", "android");
            payload.put("source", "1");
            MMKV kv = this.kvStore;
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv = null;
            }
            payload.put("userId", kv.decodeString("USER_ID", ""));
            MMKV kv2 = this.kvStore;
            if (kv2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv2 = null;
            }
            payload.put("channelId", kv2.decodeString("APP_CHANNEL", ""));
            payload.put("moduleKey", "loginRegister");

            String payloadJson = payload.toString();
            // Backslashes are stripped before encrypting because org.json escapes some characters,
            // such as '/' written as "\/". The request body carries only the encrypted string in
            // the form field data.
            Intrinsics.checkNotNullExpressionValue(payloadJson, "toString(...)");
            String encryptedPayload = CryptoUtils.encrypt(
                    StringsKt.replace(payloadJson, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.service.example/v2/user/engine/selectModuleConfig").addParams("data", encryptedPayload).build().execute(new StringCallback() {
                @Override
                public void onError(Call request, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        BaseBean baseBean = (BaseBean) GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus() != 1) {
                            return;
                        }

                        // The data field of the response is itself encrypted with a separate
                        // decrypt key and holds the JSON for LoginRegisterRenderBean.
                        String decodedData = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        LoginRegisterRenderBean renderBean = (LoginRegisterRenderBean) GsonHolder.getGson().fromJson(
                                decodedData,
                                LoginRegisterRenderBean.class
                        );
                        if (renderBean.getComponents() == null) {
                            return;
                        }

                        ArrayList<LoginRegisterRenderBean.RenderPageModel> components = renderBean.getComponents();
                        Intrinsics.checkNotNull(components);
                        if (components.size() <= 0) {
                            return;
                        }

                        Collection components2 = renderBean.getComponents();
                        Intrinsics.checkNotNull(components2);
                        int size = components2.size();
                        // Entries whose key is not topBanner, or that have no attributes or a null
                        // first attribute, are skipped. If several entries are topBanner, each one
                        // overwrites LoginTopPic, so the last match wins.
                        for (int index = 0; index < size; index++) {
                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components3 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components3);
                            if (!Intrinsics.areEqual(components3.get(index).getComponentKey(), "topBanner")) {
                                continue;
                            }

                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components4 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components4);
                            if (components4.get(index).getComponentAttributes() == null) {
                                continue;
                            }

                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components5 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components5);
                            ArrayList<LoginRegisterRenderBean.Attributes> attributes = components5.get(index).getComponentAttributes();
                            Intrinsics.checkNotNull(attributes);
                            if (attributes.size() <= 0) {
                                continue;
                            }

                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components6 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components6);
                            ArrayList<LoginRegisterRenderBean.Attributes> attributes2 = components6.get(index).getComponentAttributes();
                            Intrinsics.checkNotNull(attributes2);
                            if (attributes2.get(0) == null) {
                                continue;
                            }

                            MMKV kv3 = kvStore;
                            if (kv3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("kv");
                                kv3 = null;
                            }
                            // The stored value is the base URL plus the attribute's image path,
                            // for example a base ending in "/v2" and an image "/a.png" give
                            // ".../v2/a.png".
                            String imagePrefix = ApiConfig.getBaseUrl();
                            String key = "LoginTopPic";
                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components7 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components7);
                            ArrayList<LoginRegisterRenderBean.Attributes> attrs = components7.get(index).getComponentAttributes();
                            Intrinsics.checkNotNull(attrs);
                            String value = imagePrefix + ((LoginRegisterRenderBean.Attributes) attrs.get(0)).getImage();
                            String topPicUrl = value;
                            kv3.encode(key, topPicUrl);
                        }
                    } catch (Throwable thrown) {
                        // Passes any failure, including JSON or decrypt errors, up unchanged as an
                        // unchecked throw from inside the callback.
                        throw rethrow(thrown);
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hides the status and navigation bars; with IMMERSIVE_STICKY, bars revealed by a swipe hide
     * again on their own.
     */
    public final void setFullscreenUi() {
        View decorView = getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * Final step of every successful path. A logged-in user goes to MainActivity; otherwise agreed
     * picks LoginAty when true or NotLoginAty when false. Either way FIRST_OPEN_APP is set to
     * false and the splash finishes.
     */
    public final void navigateNext() {
        MMKV kv = this.kvStore;
        if (kv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kv");
            kv = null;
        }

        // Written under ParentPage only on the logged-in branch, before MainActivity starts, so
        // MainActivity can read it.
        String parentPage = "已登录状态闪屏页";
        if (kv.decodeBool("LOGIN_STATUS", false)) {
            MMKV kv2 = this.kvStore;
            if (kv2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv2 = null;
            }
            kv2.encode("ParentPage", parentPage);
            startActivity(new Intent(this, MainActivity.class));
        } else {
            if (this.agreed) {
                startActivity(new Intent(this, LoginAty.class));
            } else {
                startActivity(new Intent(this, NotLoginAty.class));
            }
            finish();
        }

        MMKV kv3 = this.kvStore;
        if (kv3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kv");
            kv3 = null;
        }
        // Runs after every route choice, so any later launch sees FIRST_OPEN_APP as false unless
        // something rewrites it.
        kv3.encode("FIRST_OPEN_APP", false);

        FrameLayout frameLayout = this.splashContainer;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSplashContainer");
            frameLayout = null;
        }
        // The splash views are cleared before finish so nothing from this screen stays attached
        // while the next activity opens.
        frameLayout.removeAllViews();
        finish();
    }

    /**
     * Sets up one-key login only when the agreement is stored. Without it no SDK call is made:
     * OneKeyLogin gets 3 and the flow moves on at once. A skip in the dialog therefore ends here.
     */
    public final void initVerifySdkIfAgreed() {
        MMKV kv = this.kvStore;
        if (kv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kv");
            kv = null;
        }
        if (kv.decodeBool("AGREE_AGREEMENT", false)) {
            try {
                // A failed native library load is only logged, so verification setup below still
                // runs.
                System.loadLibrary("msaoaidsec");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            JVerificationInterface.setDebugMode(false);
            // Collection is authorised only on this agreed path. Auto wakeup is turned off before
            // init.
            JCollectionAuth.setAuth(this, true);
            JCollectionAuth.enableAutoWakeup(this, false);

            // Tells the SDK not to collect IMEI, MAC, IMSI or cell data, and is applied before
            // init is called.
            JVerifyCollectControl.Builder builder = new JVerifyCollectControl.Builder();
            builder.imei(false);
            builder.mac(false);
            builder.imsi(false);
            builder.cell(false);
            JVerifyCollectControl collectControl = builder.build();
            JVerificationInterface.setCollectControl(this, collectControl);
            SplashAty activity = this;
            // The application context is passed so the SDK does not hold this activity. The result
            // reaches onVerifyInit, which may chain to preLogin and ends in navigateNext.
            JVerificationInterface.init(
                    getApplicationContext(),
                    (code, msg) -> onVerifyInit(activity, code, msg)
            );
        } else {
            // This branch does the same as a failed SDK init: it stores 3 and navigates.
            MMKV kv2 = this.kvStore;
            if (kv2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv2 = null;
            }
            kv2.encode("OneKeyLogin", 3);
            navigateNext();
        }
    }

    // Loads the agreement list and shows the dialog; without agreements it goes on directly
    public final void fetchAgreementAndShow() {
        // Sends the same encrypted module-config request as fetchTopBannerConfig but looks for
        // agreement components. Every path without a dialog calls fetchImagePrefix, so the flow
        // never stalls here.
        try {
            JSONObject payload = new JSONObject();
            payload.put("client", "android");
            payload.put("source", "1");
            MMKV kv = this.kvStore;
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv = null;
            }
            payload.put("userId", kv.decodeString("USER_ID", ""));
            MMKV kv2 = this.kvStore;
            if (kv2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv2 = null;
            }
            payload.put("channelId", kv2.decodeString("APP_CHANNEL", ""));
            payload.put("moduleKey", "loginRegister");

            String payloadJson = payload.toString();
            Intrinsics.checkNotNullExpressionValue(payloadJson, "toString(...)");
            String encryptedPayload = CryptoUtils.encrypt(
                    StringsKt.replace(payloadJson, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.service.example/v2/user/engine/selectModuleConfig").addParams("data", encryptedPayload).build().execute(new StringCallback() {
                @Override
                public void onError(Call request, Exception e, int id) {
                    // A network failure is treated like an empty agreement list.
                    Logger.tag("renderPageError").e(String.valueOf(e));
                    fetchImagePrefix();
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        Logger.log(Log.ERROR, response);
                        BaseBean baseBean = (BaseBean) GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // On a network error or a status other than 1 no dialog is shown and the
                        // flow goes on as if there were no agreements.
                        if (baseBean.getStatus() != 1) {
                            fetchImagePrefix();
                            return;
                        }

                        // The decoded JSON is logged before parsing, then mapped onto the same
                        // LoginRegisterRenderBean shape the banner request uses.
                        String decodedData = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, decodedData);
                        LoginRegisterRenderBean renderBean = (LoginRegisterRenderBean) GsonHolder.getGson().fromJson(
                                decodedData,
                                LoginRegisterRenderBean.class
                        );
                        if (renderBean.getComponents() == null) {
                            fetchImagePrefix();
                            return;
                        }

                        ArrayList<LoginRegisterRenderBean.RenderPageModel> components = renderBean.getComponents();
                        Intrinsics.checkNotNull(components);
                        if (components.size() <= 0) {
                            fetchImagePrefix();
                            return;
                        }

                        // Gathers every attribute of every agreement component, in server order,
                        // into one flat list. Name and link go through String.valueOf, so a
                        // missing value becomes the text "null" instead of a null field.
                        ArrayList<ProtocolBean> protocols = new ArrayList<>();
                        Collection components2 = renderBean.getComponents();
                        Intrinsics.checkNotNull(components2);
                        int size = components2.size();
                        for (int index = 0; index < size; index++) {
                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components3 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components3);
                            if (!Intrinsics.areEqual(components3.get(index).getComponentKey(), "agreement")) {
                                continue;
                            }

                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components4 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components4);
                            if (components4.get(index).getComponentAttributes() == null) {
                                continue;
                            }

                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components5 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components5);
                            ArrayList<LoginRegisterRenderBean.Attributes> attributes = components5.get(index).getComponentAttributes();
                            Intrinsics.checkNotNull(attributes);
                            if (attributes.size() <= 0) {
                                continue;
                            }

                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components6 = renderBean.getComponents();
                            Intrinsics.checkNotNull(components6);
                            Collection attributes2 = components6.get(index).getComponentAttributes();
                            Intrinsics.checkNotNull(attributes2);
                            int attributeCount = attributes2.size();
                            for (int attrIndex = 0; attrIndex < attributeCount; attrIndex++) {
                                ProtocolBean protocol = new ProtocolBean();
                                ArrayList<LoginRegisterRenderBean.RenderPageModel> components7 = renderBean.getComponents();
                                Intrinsics.checkNotNull(components7);
                                ArrayList<LoginRegisterRenderBean.Attributes> attributes3 = components7.get(index).getComponentAttributes();
                                Intrinsics.checkNotNull(attributes3);
                                protocol.setName(String.valueOf(attributes3.get(attrIndex).getName()));
                                ArrayList<LoginRegisterRenderBean.RenderPageModel> components8 = renderBean.getComponents();
                                Intrinsics.checkNotNull(components8);
                                ArrayList<LoginRegisterRenderBean.Attributes> attributes4 = components8.get(index).getComponentAttributes();
                                Intrinsics.checkNotNull(attributes4);
                                protocol.setLink(String.valueOf(attributes4.get(attrIndex).getLink()));
                                protocols.add(protocol);
                            }
                        }

                        // With at least one protocol the dialog takes over and fetchImagePrefix is
                        // left to its buttons. If the activity is already destroyed, nothing is
                        // shown and this method still returns, so the flow stops here.
                        if (protocols.size() > 0) {
                            if (!ToolUtils.INSTANCE.isActivityDestroyed(SplashAty.this)) {
                                new AgreementDialog(SplashAty.this, protocols).show();
                            }
                            return;
                        }
                        fetchImagePrefix();
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Makes target as wide as anchor's measured width plus 2 dp. anchor must already be measured,
     * which is why the dialog calls measure(0, 0) on tvTip first.
     */
    public final void adjustWidthToText(View target, TextView anchor) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.width = anchor.getMeasuredWidth() + ToolUtils.INSTANCE.dpToPxRounded(this, 2.0f);
        target.setLayoutParams(layoutParams);
    }

    // Pins the font scale to 1.0 so system font size does not affect the layout
    @Override
    public void attachBaseContext(Context newBase) {
        // If anything here throws, the original context is attached unchanged, so the activity
        // still starts with the system font scale.
        Configuration configuration;
        try {
            Resources resources = newBase == null ? null : newBase.getResources();
            configuration = resources == null ? null : resources.getConfiguration();
            if (configuration != null) {
                configuration.fontScale = 1.0f;
            }
            Context context = null;
            if (newBase != null) {
                // When newBase is not null, configuration came from its resources, so the context
                // is built with the 1.0 scale.
                Intrinsics.checkNotNull(configuration);
                context = newBase.createConfigurationContext(configuration);
            }
            super.attachBaseContext(context);
        } catch (Exception e) {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public Resources getResources() {
        // When the scale is already 1.0 the inherited resources are returned as they are.
        // Otherwise a configuration context is created on every call and its resources are
        // returned.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale == 1.0f) {
            Intrinsics.checkNotNull(resources);
            return resources;
        }

        configuration.fontScale = 1.0f;
        Context context = createConfigurationContext(configuration);
        resources = context.getResources();
        Intrinsics.checkNotNull(resources);
        return resources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A launcher intent reaching an activity that is not the root of its task means the app's
        // task already exists. Finishing here brings that task back instead of starting the splash
        // flow again.
        super.onCreate(savedInstanceState);
        try {
            if (!isTaskRoot() && getIntent() != null) {
                String action = getIntent().getAction();
                if (getIntent().hasCategory("android.intent.category.LAUNCHER")
                        && Intrinsics.areEqual("android.intent.action.MAIN", action)) {
                    finish();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The theme is set before setContentView so the layout inflates with Flash styles.
        setTheme(R.style.Flash);
        setContentView(R.layout.aty_splash);
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init();
        // kvStore must be assigned before anything else here, since the channel check and every
        // later step read it.
        MMKV kv = MMKV.defaultMMKV();
        this.kvStore = kv;
        if (kv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kv");
            kv = null;
        }
        // Stores a default channel only when none is set, so an existing APP_CHANNEL is never
        // overwritten. Both requests send this value as channelId.
        if (String.valueOf(kv.decodeString("APP_CHANNEL", "")).length() == 0) {
            MMKV kv2 = this.kvStore;
            if (kv2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv2 = null;
            }
            kv2.encode("APP_CHANNEL", "931");
        }

        // The container and fullscreen flags are set before routeByAgreement starts the network
        // chain that ends in navigateNext, which needs the container.
        this.splashContainer = (FrameLayout) findViewById(R.id.mSplashContainer);
        setFullscreenUi();
        routeByAgreement();
    }

    /**
     * Link span for one protocol name; it keeps the server link and passes it on when tapped.
     */
    public final class ProtocolLinkSpan extends ClickableSpan {
        public final String url;

        public ProtocolLinkSpan(String myUrl) {
            Intrinsics.checkNotNullParameter(myUrl, "myUrl");
            this.url = myUrl;
        }

        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            Intent intent = new Intent(SplashAty.this, ProtocolAty.class);
            intent.putExtra("url", this.url);
            SplashAty.this.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Agreement prompt with refuse, agree and skip buttons. It cannot be cancelled, so one of
     * these buttons is the only way to continue the splash flow.
     */
    public final class AgreementDialog extends Dialog {
        public DialogAgreementBinding binding;
        public final ArrayList<ProtocolBean> protocols;

        public AgreementDialog(Context context, ArrayList<ProtocolBean> list) {
            super(context, R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "list");
            this.protocols = list;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The binding is created and set as content before any view from it is touched; every
            // access below goes through the same guarded field.
            this.binding = DialogAgreementBinding.inflate(getLayoutInflater());
            DialogAgreementBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding = null;
            }
            setContentView(binding.getRoot());

            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            // The width is 80% of the screen width, e.g. 1080 px gives 864 px. Gravity 17 is
            // Gravity.CENTER.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setGravity(17);
            setCancelable(false);

            DialogAgreementBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding2 = null;
            }
            // measure(0, 0) uses UNSPECIFIED specs, so tvTip gets a measured width before layout
            // for adjustWidthToText to read.
            binding2.tvTip.measure(0, 0);

            SplashAty activity = SplashAty.this;
            DialogAgreementBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding3 = null;
            }
            View viewGreen = binding3.viewGreen;
            Intrinsics.checkNotNullExpressionValue(viewGreen, "viewGreen");
            DialogAgreementBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding4 = null;
            }
            TextView tvTip = binding4.tvTip;
            Intrinsics.checkNotNullExpressionValue(tvTip, "tvTip");
            activity.adjustWidthToText(viewGreen, tvTip);

            SplashAty activity2 = SplashAty.this;
            ArrayList<ProtocolBean> protocolList = this.protocols;
            DialogAgreementBinding binding5 = this.binding;
            DialogAgreementBinding agreementBinding = binding5;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                agreementBinding = null;
            }
            TextView dialogDes = agreementBinding.dialogDes;
            Intrinsics.checkNotNullExpressionValue(dialogDes, "dialogDes");
            String prefix = "请您在使用我们的产品或服务前认真阅读并充分理解最新的";
            String suffix = "，以便您做出您认为适当的选择。我们将在账户注册、信息授权等业务场景中收集、使用、共享并保存您的个人信息包括姓名、手机号码、证件号码、证件类型、证件有效期、银行卡号等个人信息。并且，在您逐步深入使用期贷的过程中,您将需要根据不同的业务场景开启相应的设备权限如位置权限、储存权限等。请详细阅读相关条款";
            // The protocol names are inserted between the fixed intro text and the closing
            // paragraph as clickable links.
            activity2.buildProtocolText(
                    prefix,
                    suffix,
                    protocolList,
                    dialogDes
            );

            DialogAgreementBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding6 = null;
            }
            // Each button gets its own handler; all three dismiss the dialog first.
            binding6.refuseView.setOnClickListener(v -> onRefuseClick(this, SplashAty.this, v));
            DialogAgreementBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding7 = null;
            }
            binding7.agreeView.setOnClickListener(v -> onAgreeClick(this, SplashAty.this, v));
            DialogAgreementBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding8 = null;
            }
            binding8.skipView.setOnClickListener(v -> onSkipClick(this, SplashAty.this, v));
        }

        /**
         * Refusing clears agreed and hands exit to PrivacyManager without navigating, and
         * AGREE_AGREEMENT is not stored.
         */
        public static final void onRefuseClick(AgreementDialog dialog, SplashAty activity, View it) {
            dialog.dismiss();
            activity.agreed = false;
            PrivacyManager privacyManager = PrivacyManager.Companion.getInstance();
            Context appContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            privacyManager.exitApp(appContext);
        }

        /**
         * Agreeing is the only place AGREE_AGREEMENT becomes true, so initVerifySdkIfAgreed will
         * set up the SDK. It also marks FIRST_OPEN_APP before resuming the flow at
         * fetchImagePrefix.
         */
        public static final void onAgreeClick(AgreementDialog dialog, SplashAty activity, View it) {
            dialog.dismiss();
            activity.agreed = true;
            MMKV kv = activity.kvStore;
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv = null;
            }
            kv.encode("AGREE_AGREEMENT", true);
            MMKV kv2 = activity.kvStore;
            if (kv2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("kv");
                kv2 = null;
            }
            kv2.encode("FIRST_OPEN_APP", true);
            activity.fetchImagePrefix();
        }

        /**
         * Skipping resumes the same flow as agree but stores nothing, so initVerifySdkIfAgreed
         * falls back to OneKeyLogin 3 and navigateNext picks NotLoginAty for a user who is not
         * logged in.
         */
        public static final void onSkipClick(AgreementDialog dialog, SplashAty activity, View it) {
            dialog.dismiss();
            activity.agreed = false;
            activity.fetchImagePrefix();
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
