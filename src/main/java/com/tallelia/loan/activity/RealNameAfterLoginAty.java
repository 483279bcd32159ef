/*
 * Runs identity verification after login. The user photographs or picks each side of an ID card;
 * the image is compressed, sent for OCR, and on success uploaded, with the recognized fields and
 * returned image URLs kept in this activity's fields. At start, an encrypted module-config request
 * fills the tip texts and the agreement line. Submitting posts the fields and then chains several
 * checks (user info, form switch, bank app, bankcard, live certification, order node), where each
 * callback calls the next or leaves for another screen. The "验证成功" status labels double as the
 * per-side pass state, and one loading overlay is shown and hidden around requests.
 */
package com.tallelia.loan.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.activity.loans.AssessmentAty;
import com.tallelia.loan.activity.loans.BankcardInfoAty;
import com.tallelia.loan.activity.loans.LivingBodyAty;
import com.tallelia.loan.activity.loans.LoanFailureAty;
import com.tallelia.loan.activity.loans.LoanQueryAty;
import com.tallelia.loan.activity.loans.ObtainQuotaAty;
import com.tallelia.loan.activity.loans.RecordFormAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CLOcrBean;
import com.tallelia.loan.bean.LoginRegisterRenderBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryShelfIdentityInfoBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.RetainedCapitalBean;
import com.tallelia.loan.bean.UserInfoBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityRealNameAfterLoginBinding;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;
import com.tallelia.loan.databinding.DialogChooseBinding;
import unnamed.DialogExitBinding;
import unnamed.DialogLocationBinding;
import unnamed.DialogPermissionSettingsBinding;
import unnamed.DialogProtocolBinding;
import okhttp3.OkHttpClient;
import okhttp3.Callback;
import unnamed.FilePathUtils;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.Request;
import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemProtocolBinding;
import unnamed.Logger;
import unnamed.LoginHelper;
import okhttp3.MultipartBody;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import unnamed.PhotoPicker;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.zhy.http.okhttp.callback.StringCallback;
import kotlin.text.StringsKt;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import kotlin.Unit;

/**
 *  实名认证页面(登录后)
 */
public final class RealNameAfterLoginAty extends BaseAty {
    /**
     * Assigned in createContentView. The null checks before each access throw if a callback runs
     * before that.
     */
    public ActivityRealNameAfterLoginBinding binding;
    /**
     * Endless spin on the loading icon, created in initData. onDestroy cancels it and clears this
     * reference, so a later cancel finds null and does nothing.
     */
    @Nullable
    public ObjectAnimator rotateAnimator;
    /**
     * Compressed front image written by the camera or gallery compress callback. recognizeIdCard
     * base64-encodes it and uploadFrontImage posts it, so it must be set before either runs. A new
     * pick replaces it.
     */
    @Nullable
    public File frontImageFile;
    /**
     * Compressed back image, set the same way as frontImageFile when the picker type is anything
     * other than "first". recognizeIdCard and uploadBackImage both read it.
     */
    @Nullable
    public File backImageFile;
    /**
     * Time in milliseconds of the last click seen by isDoubleClick. It starts at 0, so the first
     * click after launch always counts as a fresh click.
     */
    public long lastClickTime;
    /**
     * Copy of the "where" intent extra. The value "MyLoginAty" sends a successful submission and a
     * confirmed exit to MainActivity; any other value, including the text "null" from a missing
     * extra, takes the other paths.
     */
    @NonNull
    public String fromWhere = "";
    /**
     * Server URL of the uploaded front image, taken from the upload response or from stored
     * identity info. It stays empty until an upload succeeds, and onClick treats empty as an
     * upload still in progress.
     */
    @NonNull
    public String frontImageUrl = "";
    /**
     * Server URL of the uploaded back image, set like frontImageUrl. A failed back upload leaves
     * it as it was, so submission stays blocked until a later upload fills it.
     */
    @NonNull
    public String backImageUrl = "";
    /**
     * Identity fields filled from front-side OCR or from stored identity info, and posted
     * unchanged by submitIdentityInfo and submitPlatformUserInfo. On the stored-info path a
     * missing value becomes the four-letter text "null".
     */
    @NonNull
    public String name = "";
    @NonNull
    public String idCard = "";
    @NonNull
    public String sex = "";
    @NonNull
    public String ethnicity = "";
    /**
     * Address from the front side. A new OCR success overwrites it, but a failed OCR keeps the
     * value from an earlier success.
     */
    @NonNull
    public String certAddress = "";
    /**
     * Issuing authority from the back side, set by back OCR or by stored identity info.
     */
    @NonNull
    public String signingOrganization = "";
    /**
     * Start of the card's validity. Back OCR stores the issuing date as returned; the stored-info
     * path cuts it from a combined date string.
     */
    @NonNull
    public String validStart = "";
    /**
     * End of the card's validity. Back OCR stores the expiry date as returned; the stored-info
     * path takes the rest of the combined string after its separator.
     */
    @NonNull
    public String validEnd = "";
    /**
     * Agreement list shown by ProtocolDialog. checkOrderNode clears and refills it, and
     * ProtocolAdapter reads its size and toggles each entry's open flag in place, so both work on
     * this one instance.
     */
    @NonNull
    public final ArrayList<ProtocolBean> protocols = new ArrayList<>();

    /**
     * Treats a click within 800 ms of the previous one as a repeat. The timestamp is updated even
     * when a click is rejected. Example: clicks at 1000, 1500, 2000 and 2900 ms give gaps of 500,
     * 500 and 900, so only the first and last count.
     */
    private final boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < 800L;
        lastClickTime = now;
        return isDouble;
    }

    /**
     * Fetches the user's record with the stored bearer token and passes it to loadFormSwitch, the
     * next step of the loan checks. On a status other than 1 it hides the overlay and shows the
     * server message. It runs after identity info is accepted and the user did not come from the
     * login screen.
     */
    private final void loadUserInfo() {
        // When checkProxy reports true, the request is skipped with no message and the overlay is
        // left as it was.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        OkHttpUtils.post().url("https://api.loan.example/v2/user/selectUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The binding read is wrapped so that an exception while hiding the overlay is
                // printed rather than ending the callback before the log line.
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // A transport failure only hides the overlay and logs under its own tag; the user
                // sees no message.
                Logger.tag("queryUserInfoError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String response, int id) {
                // The whole response is parsed as QueryUserInfoBean; only status 1 continues the
                // chain.
                QueryUserInfoBean queryUserInfoBean = GsonHolder.getGson().fromJson(response, QueryUserInfoBean.class);
                if (queryUserInfoBean.getStatus() == 1) {
                    RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                    UserInfoBean data = queryUserInfoBean.getData();
                    // With status 1 the data must be present; a null throws here, before
                    // loadFormSwitch runs.
                    Intrinsics.checkNotNull(data);
                    callLoadFormSwitch(aty, data);
                    return;
                }
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // A rejected request shows the server's msg with the error icon. show is followed
                // directly by cancel on the same ToastDialog, as elsewhere in this class.
                ToastDialog toastDialog = new ToastDialog(RealNameAfterLoginAty.this);
                toastDialog.show(queryUserInfoBean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                toastDialog.cancel();
            }
        });
    }

    /**
     * Loads the "loginRegister" module config, which fills the two tip texts and the agreement
     * line; initData starts it once. The request is encrypted and, unlike most calls here, carries
     * no bearer token.
     */
    private final void loadProtocolConfig() {
        try {
            // On a proxy hit this returns before the overlay is shown, leaving the screen with its
            // layout defaults.
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            try {
                ActivityRealNameAfterLoginBinding viewBinding = binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                // The overlay is shown before building the request, and the response callback
                // hides it, directly or through loadShelfIdentityInfo.
                viewBinding.loadingLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client", "android");
            jSONObject.put("source", "1");
            // userId and channelId come from MMKV with an empty-string default, so a missing value
            // is sent as "".
            jSONObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jSONObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jSONObject.put("moduleKey", "loginRegister");
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
            // Android's org.json writes '/' as "\/". Every backslash is stripped before
            // encrypting, so the server receives plain slashes; a backslash inside a stored value
            // is removed as well.
            String encode = CryptoUtils.encrypt(StringsKt.replace(jSONObject2, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            // The encrypted text goes in a single "data" form parameter, the same scheme
            // loadFormSwitch and loadShelfIdentityInfo use.
            OkHttpUtils.post().url("https://api.loan.example/v2/user/engine/selectModuleConfig").addParams("data", encode).build().execute(new StringCallback() {
                // Opens ProtocolAty with the agreementLink of the first attribute of the component
                // at position. It is used when the config gives one named agreement rather than a
                // list.
                public static final void onAgreementClick(RealNameAfterLoginAty aty, LoginRegisterRenderBean resultData, int position, View view) {
                    Intent intent = new Intent(aty, ProtocolAty.class);
                    ArrayList<LoginRegisterRenderBean.RenderPageModel> components = resultData.getComponents();
                    Intrinsics.checkNotNull(components);
                    ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes = components.get(position).getComponentAttributes();
                    Intrinsics.checkNotNull(componentAttributes);
                    intent.putExtra("url", componentAttributes.get(0).getAgreementLink());
                    aty.startActivity(intent);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network errors hide the overlay and log; the tip texts keep their layout
                    // defaults.
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding = binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding = null;
                        }
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    Logger.tag("renderPageError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String str, int id) {
                    try {
                        // The raw response is logged at error level before parsing. The decrypted
                        // payload is logged the same way below.
                        Logger.log(Log.ERROR, str);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(str, BaseBean.class);
                        if (baseBean.getStatus() == 1) {
                            // On status 1, data holds ciphertext; it is decrypted with the decrypt
                            // key and only then parsed into the render config.
                            String decode = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, decode);
                            LoginRegisterRenderBean resultData = GsonHolder.getGson().fromJson(decode, LoginRegisterRenderBean.class);
                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components = resultData.getComponents();
                            ActivityRealNameAfterLoginBinding hideBinding = null;
                            // A missing or empty component list skips all text setup but still
                            // reaches the mobile-number check below.
                            if (components != null) {
                                ArrayList<LoginRegisterRenderBean.RenderPageModel> components2 = resultData.getComponents();
                                Intrinsics.checkNotNull(components2);
                                if (components2.size() > 0) {
                                    // Collects the agreements of the realName component. Its size
                                    // later picks how many clickable spans are set.
                                    ArrayList<ProtocolBean> arrayList = new ArrayList<>();
                                    ArrayList<LoginRegisterRenderBean.RenderPageModel> components3 = resultData.getComponents();
                                    Intrinsics.checkNotNull(components3);
                                    int size = components3.size();
                                    for (int i = 0; i < size; i++) {
                                        ArrayList<LoginRegisterRenderBean.RenderPageModel> components4 = resultData.getComponents();
                                        Intrinsics.checkNotNull(components4);
                                        // Only components keyed "realName" are used. Each one
                                        // overwrites the tips, and each appends its agreements, so
                                        // two such components would merge both lists.
                                        if (Intrinsics.areEqual(components4.get(i).getComponentKey(), "realName")) {
                                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components5 = resultData.getComponents();
                                            Intrinsics.checkNotNull(components5);
                                            if (components5.get(i).getComponentAttributes() != null) {
                                                ArrayList<LoginRegisterRenderBean.RenderPageModel> components6 = resultData.getComponents();
                                                Intrinsics.checkNotNull(components6);
                                                ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes = components6.get(i).getComponentAttributes();
                                                Intrinsics.checkNotNull(componentAttributes);
                                                if (componentAttributes.size() > 0) {
                                                    ArrayList<LoginRegisterRenderBean.RenderPageModel> components7 = resultData.getComponents();
                                                    Intrinsics.checkNotNull(components7);
                                                    ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes2 = components7.get(i).getComponentAttributes();
                                                    Intrinsics.checkNotNull(componentAttributes2);
                                                    // Only the first attribute of the component is
                                                    // consulted; later attributes are ignored.
                                                    if (componentAttributes2.get(0) != null) {
                                                        ActivityRealNameAfterLoginBinding viewBinding = binding;
                                                        if (viewBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            viewBinding = null;
                                                        }
                                                        TextView oldTextView = viewBinding.topTipsView;
                                                        ArrayList<LoginRegisterRenderBean.RenderPageModel> components8 = resultData.getComponents();
                                                        Intrinsics.checkNotNull(components8);
                                                        ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes3 = components8.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes3);
                                                        CharSequence topTips = componentAttributes3.get(0).getTopTips();
                                                        // An empty or missing top tip falls back to the
                                                        // built-in sentence.
                                                        oldTextView.setText((topTips == null || topTips.length() == 0) ? "为确保您身份的真实性，请提供身份认证信息用于后续贷款产品审批" : String.valueOf(resultData.getComponents().get(i).getComponentAttributes().get(0).getTopTips()));
                                                        ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                                                        if (viewBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            viewBinding2 = null;
                                                        }
                                                        TextView oldTextView2 = viewBinding2.bottomTipsView;
                                                        ArrayList<LoginRegisterRenderBean.RenderPageModel> components9 = resultData.getComponents();
                                                        Intrinsics.checkNotNull(components9);
                                                        ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes4 = components9.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes4);
                                                        CharSequence bottomTips = componentAttributes4.get(0).getBottomTips();
                                                        // The bottom tip uses the same fallback rule with
                                                        // its own two-line default text.
                                                        oldTextView2.setText((bottomTips == null || bottomTips.length() == 0) ? "温馨提示：贷款有风险，借款需谨慎\n请根据个人能力综合评估贷款，理性消费" : String.valueOf(resultData.getComponents().get(i).getComponentAttributes().get(0).getBottomTips()));
                                                        ArrayList<LoginRegisterRenderBean.RenderPageModel> components10 = resultData.getComponents();
                                                        Intrinsics.checkNotNull(components10);
                                                        ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes5 = components10.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes5);
                                                        // A non-empty agreements list turns each agreement
                                                        // into a ProtocolBean with name, link and agreeType.
                                                        // String.valueOf turns a null name or link into the
                                                        // text "null".
                                                        if (componentAttributes5.get(0).getAgreements() != null) {
                                                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components11 = resultData.getComponents();
                                                            Intrinsics.checkNotNull(components11);
                                                            ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes6 = components11.get(i).getComponentAttributes();
                                                            Intrinsics.checkNotNull(componentAttributes6);
                                                            ArrayList<LoginRegisterRenderBean.Agreements> agreements = componentAttributes6.get(0).getAgreements();
                                                            Intrinsics.checkNotNull(agreements);
                                                            if (agreements.size() > 0) {
                                                                ArrayList<LoginRegisterRenderBean.RenderPageModel> components12 = resultData.getComponents();
                                                                Intrinsics.checkNotNull(components12);
                                                                ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes7 = components12.get(i).getComponentAttributes();
                                                                Intrinsics.checkNotNull(componentAttributes7);
                                                                ArrayList<LoginRegisterRenderBean.Agreements> agreements2 = componentAttributes7.get(0).getAgreements();
                                                                Intrinsics.checkNotNull(agreements2);
                                                                int size2 = agreements2.size();
                                                                for (int i2 = 0; i2 < size2; i2++) {
                                                                    ProtocolBean protocolBean = new ProtocolBean();
                                                                    ArrayList<LoginRegisterRenderBean.RenderPageModel> components13 = resultData.getComponents();
                                                                    Intrinsics.checkNotNull(components13);
                                                                    ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes8 = components13.get(i).getComponentAttributes();
                                                                    Intrinsics.checkNotNull(componentAttributes8);
                                                                    ArrayList<LoginRegisterRenderBean.Agreements> componentAttributeAgreements = componentAttributes8.get(0).getAgreements();
                                                                    Intrinsics.checkNotNull(componentAttributeAgreements);
                                                                    protocolBean.setName(String.valueOf(componentAttributeAgreements.get(i2).getAgreementName()));

                                                                    ArrayList<LoginRegisterRenderBean.RenderPageModel> components14 = resultData.getComponents();
                                                                    Intrinsics.checkNotNull(components14);
                                                                    ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes9 = components14.get(i).getComponentAttributes();
                                                                    Intrinsics.checkNotNull(componentAttributes9);
                                                                    ArrayList<LoginRegisterRenderBean.Agreements> componentAttributeAgreements2 = componentAttributes9.get(0).getAgreements();
                                                                    Intrinsics.checkNotNull(componentAttributeAgreements2);
                                                                    protocolBean.setLink(String.valueOf(componentAttributeAgreements2.get(i2).getAgreementLink()));

                                                                    ArrayList<LoginRegisterRenderBean.RenderPageModel> components15 = resultData.getComponents();
                                                                    Intrinsics.checkNotNull(components15);
                                                                    ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes10 = components15.get(i).getComponentAttributes();
                                                                    Intrinsics.checkNotNull(componentAttributes10);
                                                                    ArrayList<LoginRegisterRenderBean.Agreements> componentAttributeAgreements3 = componentAttributes10.get(0).getAgreements();
                                                                    Intrinsics.checkNotNull(componentAttributeAgreements3);
                                                                    protocolBean.setAgreeType(componentAttributeAgreements3.get(i2).getAgreeType());

                                                                    arrayList.add(protocolBean);
                                                                }
                                                                // Moves to the next component and skips the
                                                                // single-agreement setup below, because the list
                                                                // form takes its place.
                                                                continue;
                                                            }
                                                        }
                                                        // Reached when the agreements list is missing or
                                                        // empty. If both agreementName and agreementLink are
                                                        // non-empty, the agreement view shows a plain line
                                                        // that opens ProtocolAty when tapped.
                                                        ArrayList<LoginRegisterRenderBean.RenderPageModel> components16 = resultData.getComponents();
                                                        Intrinsics.checkNotNull(components16);
                                                        ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes11 = components16.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes11);
                                                        CharSequence agreementName = componentAttributes11.get(0).getAgreementName();
                                                        if (agreementName != null && agreementName.length() != 0) {
                                                            ArrayList<LoginRegisterRenderBean.RenderPageModel> components17 = resultData.getComponents();
                                                            Intrinsics.checkNotNull(components17);
                                                            ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes12 = components17.get(i).getComponentAttributes();
                                                            Intrinsics.checkNotNull(componentAttributes12);
                                                            CharSequence agreementLink = componentAttributes12.get(0).getAgreementLink();
                                                            if (agreementLink != null && agreementLink.length() != 0) {
                                                                ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                                                                if (viewBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    viewBinding3 = null;
                                                                }
                                                                TextView oldTextView3 = viewBinding3.agreementView;
                                                                // The sentence starts with the same 12-character
                                                                // prefix the span version uses, followed by the
                                                                // single agreement name.
                                                                StringBuilder sb = new StringBuilder("同意并提交，即表明您同意");
                                                                ArrayList<LoginRegisterRenderBean.RenderPageModel> components18 = resultData.getComponents();
                                                                Intrinsics.checkNotNull(components18);
                                                                ArrayList<LoginRegisterRenderBean.Attributes> componentAttributes13 = components18.get(i).getComponentAttributes();
                                                                Intrinsics.checkNotNull(componentAttributes13);
                                                                sb.append((Object) componentAttributes13.get(0).getAgreementName());
                                                                oldTextView3.setText(sb.toString());
                                                                ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                                                                if (viewBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    viewBinding4 = null;
                                                                }
                                                                View agreementView = viewBinding4.agreementView;
                                                                RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
                                                                // The loop index is copied to a local so the click
                                                                // lambda captures this component's position.
                                                                int position = i;
                                                                agreementView.setOnClickListener(view -> onAgreementClick(realNameAfterLoginAty, resultData, position, view));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Builds the linked agreement line: the 12-character prefix
                                    // 同意并提交，即表明您同意 followed by every agreement name, with no
                                    // separator between names.
                                    if (arrayList.size() > 0) {
                                        SpannableStringBuilder builder = new SpannableStringBuilder();
                                        builder.append("同意并提交，即表明您同意");
                                        int size3 = arrayList.size();
                                        for (int i4 = 0; i4 < size3; i4++) {
                                            builder.append(arrayList.get(i4).getName());
                                        }
                                        // Greys the prefix, characters 0 to 12. Flag 17 is
                                        // Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, 12, 17);
                                        // Each agreement name after the 12-char prefix becomes a clickable link
                                        switch (arrayList.size()) {
                                            // Ranges add up from offset 12. Example: names 《甲》 (3
                                            // chars) and 《乙丙》 (4 chars) give links over 12 to 15
                                            // and 15 to 19. Each span keeps its own link for its
                                            // onClick.
                                            case 1:
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(0).getLink()), 12, arrayList.get(0).getName().length() + 12, 17);
                                                break;
                                            case 2:
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(0).getLink()), 12, arrayList.get(0).getName().length() + 12, 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(1).getLink()), arrayList.get(0).getName().length() + 12, arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length(), 17);
                                                break;
                                            case 3:
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(0).getLink()), 12, arrayList.get(0).getName().length() + 12, 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(1).getLink()), arrayList.get(0).getName().length() + 12, arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length(), 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(2).getLink()), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length(), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length(), 17);
                                                break;
                                            case 4:
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(0).getLink()), 12, arrayList.get(0).getName().length() + 12, 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(1).getLink()), arrayList.get(0).getName().length() + 12, arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length(), 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(2).getLink()), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length(), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length(), 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(3).getLink()), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length(), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length() + arrayList.get(3).getName().length(), 17);
                                                break;
                                            // Five or more names reach this branch, which links
                                            // the first five; any further names stay plain text in
                                            // the line.
                                            default:
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(0).getLink()), 12, arrayList.get(0).getName().length() + 12, 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(1).getLink()), arrayList.get(0).getName().length() + 12, arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length(), 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(2).getLink()), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length(), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length(), 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(3).getLink()), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length(), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length() + arrayList.get(3).getName().length(), 17);
                                                builder.setSpan(new ProtocolLinkSpan(arrayList.get(4).getLink()), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length() + arrayList.get(3).getName().length(), arrayList.get(0).getName().length() + 12 + arrayList.get(1).getName().length() + arrayList.get(2).getName().length() + arrayList.get(3).getName().length() + arrayList.get(4).getName().length(), 17);
                                                break;
                                        }
                                        ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                                        if (viewBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            viewBinding5 = null;
                                        }
                                        // LinkMovementMethod sends taps to the ClickableSpans;
                                        // without it the spans would be drawn but not respond.
                                        viewBinding5.agreementView.setMovementMethod(LinkMovementMethod.getInstance());
                                        ActivityRealNameAfterLoginBinding viewBinding6 = binding;
                                        if (viewBinding6 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            viewBinding6 = null;
                                        }
                                        // A transparent highlight hides the background a tapped
                                        // span would otherwise show.
                                        viewBinding6.agreementView.setHighlightColor(RealNameAfterLoginAty.this.getResources().getColor(android.R.color.transparent));
                                        ActivityRealNameAfterLoginBinding viewBinding7 = binding;
                                        if (viewBinding7 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            viewBinding7 = null;
                                        }
                                        // Setting the text after the movement method replaces any
                                        // plain line set earlier for a single agreement.
                                        viewBinding7.agreementView.setText(builder);
                                    }
                                }
                            }
                            // These accounts get their stored ID card info loaded
                            String mobile = getMmkv().decodeString("USER_MOBILE", "");
                            // A null stored mobile skips the switch. Any number not listed falls
                            // through to hiding the overlay.
                            if (mobile != null) {
                                switch (mobile) {
                                    case "10000000000":
                                        // For the listed numbers the overlay stays up and the
                                        // stored-info callback hides it. That call runs inside
                                        // this response callback.
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000001":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000002":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000003":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000004":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000005":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000006":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000007":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000008":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    case "10000000009":
                                        callLoadShelfIdentityInfo(RealNameAfterLoginAty.this);
                                        return;
                                    default:
                                        break;
                                }
                            }
                            // Normal end of the config load: the overlay is hidden and the screen
                            // waits for the user to pick images.
                            try {
                                ActivityRealNameAfterLoginBinding viewBinding8 = binding;
                                if (viewBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    hideBinding = viewBinding8;
                                }
                                hideBinding.loadingLayout.setVisibility(View.GONE);
                                return;
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        }
                    } catch (Throwable throwable) {
                        // Checked exceptions from decryption, JSON handling or
                        // callLoadShelfIdentityInfo are rethrown unchecked from the response
                        // callback.
                        throw sneakyThrow(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            // The outer catch covers JSON building and encryption before the request is sent.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Camera result handler given to PhotoPicker. It returns Unit because the picker's callback is
     * a Kotlin function type. On failure it does nothing and ignores msg. On success it turns the
     * Uri into a path, compresses the image, stores it as the front or back file and starts OCR.
     */
    public static final Unit onCameraResult(RealNameAfterLoginAty aty, String type, Uri uri, boolean isSuccess, String msg) {
        try {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // When isSuccess is false, uri is not read, so a null uri is only checked on success.
            if (isSuccess) {
                FilePathUtils pathUtils = FilePathUtils.INSTANCE;
                Intrinsics.checkNotNull(uri);
                String path = pathUtils.getPath(aty, uri);
                // Compression runs with limit 200 and gear 4 and reports through the listener.
                // recognizeIdCard reads the file field set in onSuccess, so the assignment must
                // come before that call.
                Luban.compress(aty, new File(path)).setMaxSize(200).putGear(4).launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Type "first" means the front. Any other value, as "second" from the back
                        // image click, stores the back file.
                        if (Intrinsics.areEqual(type, "first")) {
                            setFrontImageFile(aty, file);
                        } else {
                            setBackImageFile(aty, file);
                        }
                        // A JSONException while building the OCR request is printed and dropped.
                        try {
                            callRecognizeIdCard(aty, type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A compression failure shows a generic image-processing error. Neither
                        // the file field nor the labels change.
                        ToastDialog dialog = new ToastDialog(aty);
                        dialog.show("图片处理失败", com.tallelia.loan.R.mipmap.iv_error);
                        dialog.cancel();
                    }
                });
            }
            // Unit.INSTANCE is what the Kotlin callback expects as its result.
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The static forwarders and accessors below let the static helpers inside callbacks and nested
     * dialogs reach this activity's members. Two of them, isDoubleClick and loadUserInfo, are
     * private.
     */
    public static final void callPickFromGallery(RealNameAfterLoginAty aty, String type) {
        aty.pickFromGallery(type);
    }

    /**
     * Declares JSONException because checkBankApp may run checkBankcardNode, which builds JSON.
     */
    public static final void callCheckBankApp(RealNameAfterLoginAty aty, RetainedCapitalBean bean, UserInfoBean userInfo)
            throws JSONException {
        aty.checkBankApp(bean, userInfo);
    }

    public static final void callRecognizeIdCard(RealNameAfterLoginAty aty, String type) throws JSONException {
        aty.recognizeIdCard(type);
    }

    public static final void callLoadFormSwitch(RealNameAfterLoginAty aty, UserInfoBean userInfo) {
        aty.loadFormSwitch(userInfo);
    }

    /**
     * Returns the raw field, which may be null; callers check it and throw themselves.
     */
    public static final ActivityRealNameAfterLoginBinding getBinding(RealNameAfterLoginAty aty) {
        return aty.binding;
    }

    public static final String getBackImageUrl(RealNameAfterLoginAty aty) {
        return aty.backImageUrl;
    }

    public static final String getFrontImageUrl(RealNameAfterLoginAty aty) {
        return aty.frontImageUrl;
    }

    /**
     * Exposes the key-value store from BaseAty. The same keys are read and written by the activity
     * and its dialogs.
     */
    public static final MMKV getMmkv(RealNameAfterLoginAty aty) {
        return aty.getMmkv();
    }

    /**
     * Returns the live list, not a copy; the adapter mutates entries through it.
     */
    public static final ArrayList<ProtocolBean> getProtocols(RealNameAfterLoginAty aty) {
        return aty.protocols;
    }

    /**
     * Read by ExitConfirmDialog and the identity submit callback to choose where to go next.
     */
    public static final String getFromWhere(RealNameAfterLoginAty aty) {
        return aty.fromWhere;
    }

    /**
     * Used by StoragePermissionDialog after consent and by PhotoPickerDialog when no request has
     * been recorded yet.
     */
    public static final void callRequestStoragePermission(RealNameAfterLoginAty aty, String type) {
        aty.requestStoragePermission(type);
    }

    public static final void callRequestCameraPermission(RealNameAfterLoginAty aty, String type) {
        aty.requestCameraPermission(type);
    }

    /**
     * Shares the activity's click timestamp, so a list tap within 800 ms of any screen tap is
     * rejected as well.
     */
    public static final boolean callIsDoubleClick(RealNameAfterLoginAty aty) {
        return aty.isDoubleClick();
    }

    /**
     * Lets checkBankcardNode's response callback continue the chain without an outer-class
     * reference.
     */
    public static final void callCheckLiveCertification(RealNameAfterLoginAty aty, RetainedCapitalBean bean, UserInfoBean userInfo) {
        aty.checkLiveCertification(bean, userInfo);
    }

    public static final void callSubmitLoanOrder(RealNameAfterLoginAty aty) {
        aty.submitLoanOrder();
    }

    /**
     * Declares Exception because encryption inside loadShelfIdentityInfo may throw checked
     * exceptions.
     */
    public static final void callLoadShelfIdentityInfo(RealNameAfterLoginAty aty) throws Exception {
        aty.loadShelfIdentityInfo();
    }

    public static final void callLoadUserInfo(RealNameAfterLoginAty aty) {
        aty.loadUserInfo();
    }

    /**
     * Field setters used by the OCR, stored-info and upload callbacks. They assign the given value
     * without any check.
     */
    public static final void setCertAddress(RealNameAfterLoginAty aty, String certAddress) {
        aty.certAddress = certAddress;
    }

    public static final void setBackImageUrl(RealNameAfterLoginAty aty, String str) {
        aty.backImageUrl = str;
    }

    public static final void setFrontImageUrl(RealNameAfterLoginAty aty, String str) {
        aty.frontImageUrl = str;
    }

    public static final void setValidStart(RealNameAfterLoginAty aty, String validStart) {
        aty.validStart = validStart;
    }

    public static final void setValidEnd(RealNameAfterLoginAty aty, String validEnd) {
        aty.validEnd = validEnd;
    }

    public static final void setName(RealNameAfterLoginAty aty, String str) {
        aty.name = str;
    }

    public static final void setIdCard(RealNameAfterLoginAty aty, String idCard) {
        aty.idCard = idCard;
    }

    /**
     * Set from the compress callback before OCR, and read again by uploadBackImage after the back
     * OCR succeeds.
     */
    public static final void setBackImageFile(RealNameAfterLoginAty aty, File file) {
        aty.backImageFile = file;
    }

    public static final void setFrontImageFile(RealNameAfterLoginAty aty, File file) {
        aty.frontImageFile = file;
    }

    public static final void setEthnicity(RealNameAfterLoginAty aty, String ethnicity) {
        aty.ethnicity = ethnicity;
    }

    public static final void setSigningOrganization(RealNameAfterLoginAty aty, String signingOrganization) {
        aty.signingOrganization = signingOrganization;
    }

    public static final void setSex(RealNameAfterLoginAty aty, String sex) {
        aty.sex = sex;
    }

    /**
     * Reached after camera permission is granted or already held.
     */
    public static final void callCaptureImage(RealNameAfterLoginAty aty, String type) {
        aty.captureImage(type);
    }

    /**
     * Used by submitPlatformUserInfo on success.
     */
    public static final void callSubmitIdentityInfo(RealNameAfterLoginAty aty) {
        aty.submitIdentityInfo();
    }

    /**
     * Called once front OCR has marked the side verified.
     */
    public static final void callUploadFrontImage(RealNameAfterLoginAty aty) {
        aty.uploadFrontImage();
    }

    public static final void callUploadBackImage(RealNameAfterLoginAty aty) {
        aty.uploadBackImage();
    }

    /**
     * Same flow as onCameraResult, except the file comes from ToolUtils.getFileFromUri rather than
     * a resolved path, and there is no outer rethrow.
     */
    public static final Unit onGalleryResult(RealNameAfterLoginAty aty, String type, Uri uri, boolean isSuccess, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (isSuccess) {
            ToolUtils tools = ToolUtils.INSTANCE;
            Intrinsics.checkNotNull(uri);
            // Compression settings match the camera path, so both sources produce the same kind of
            // file for OCR.
            Luban.compress(aty, tools.getFileFromUri(uri, aty)).setMaxSize(200).putGear(4).launch(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // "first" again picks the front file; every other type picks the back.
                    if (Intrinsics.areEqual(type, "first")) {
                        setFrontImageFile(aty, file);
                    } else {
                        setBackImageFile(aty, file);
                    }
                    try {
                        callRecognizeIdCard(aty, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    ToastDialog dialog = new ToastDialog(aty);
                    dialog.show("图片处理失败", com.tallelia.loan.R.mipmap.iv_error);
                    dialog.cancel();
                }
            });
        }
        return Unit.INSTANCE;
    }

    /**
     * Requests storage access and records the result under
     * RealNameAfterLoginAtyPermissionStatusStorage: 1 after a denial, 2 after a full grant.
     * PhotoPickerDialog reads that value to choose between asking again, offering settings, or
     * opening the gallery.
     */
    public final void requestStoragePermission(final String type) {
        // API 30 and above ask for MANAGE_EXTERNAL_STORAGE; older versions ask for the storage
        // group.
        if (Build.VERSION.SDK_INT >= 30) {
            XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    Intrinsics.checkNotNullParameter(permissions, "permissions");
                    // A denial is stored whether or not it was permanent. The next album tap then
                    // offers system settings instead of asking again.
                    getMmkv().encode("RealNameAfterLoginAtyPermissionStatusStorage", 1);
                }

                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    Intrinsics.checkNotNullParameter(permissions, "permissions");
                    // A partial grant writes nothing and does not open the gallery, so the stored
                    // status keeps its earlier value.
                    if (allGranted) {
                        getMmkv().encode("RealNameAfterLoginAtyPermissionStatusStorage", 2);
                        callPickFromGallery(RealNameAfterLoginAty.this, type);
                    }
                }
            });
            // Ends here so the older-version request below is not made as well.
            return;
        }
        XXPermissions.with(this).permission(new String[][]{Permission.Group.STORAGE}).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                getMmkv().encode("RealNameAfterLoginAtyPermissionStatusStorage", 1);
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                if (allGranted) {
                    getMmkv().encode("RealNameAfterLoginAtyPermissionStatusStorage", 2);
                    callPickFromGallery(RealNameAfterLoginAty.this, type);
                }
            }
        });
    }

    /**
     * Camera counterpart of requestStoragePermission, writing
     * RealNameAfterLoginAtyPermissionStatusCamera. After a full grant it goes straight to capture.
     */
    public final void requestCameraPermission(final String type) {
        XXPermissions.with(this).permission("android.permission.CAMERA").request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                getMmkv().encode("RealNameAfterLoginAtyPermissionStatusCamera", 1);
            }

            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                if (allGranted) {
                    getMmkv().encode("RealNameAfterLoginAtyPermissionStatusCamera", 2);
                    callCaptureImage(RealNameAfterLoginAty.this, type);
                }
            }
        });
    }

    /**
     * Looks for the "liveCertification" component. If its first attribute is open and the user has
     * not done face capture (isFaced not 1), it hides the overlay, opens LivingBodyAty and
     * finishes. Otherwise it continues with checkOrderNode. With no matching component, nothing
     * further runs.
     */
    public final void checkLiveCertification(RetainedCapitalBean mode, UserInfoBean userInfo) {
        if (mode.getComponents() != null) {
            ArrayList<RetainedCapitalBean.RenderPageModel> components = mode.getComponents();
            Intrinsics.checkNotNull(components);
            if (components.size() > 0) {
                ArrayList<RetainedCapitalBean.RenderPageModel> components2 = mode.getComponents();
                Intrinsics.checkNotNull(components2);
                int size = components2.size();
                for (int i = 0; i < size; i++) {
                    ArrayList<RetainedCapitalBean.RenderPageModel> components3 = mode.getComponents();
                    Intrinsics.checkNotNull(components3);
                    if (Intrinsics.areEqual(components3.get(i).getComponentKey(), "liveCertification")) {
                        ArrayList<RetainedCapitalBean.RenderPageModel> components4 = mode.getComponents();
                        Intrinsics.checkNotNull(components4);
                        if (components4.get(i).getComponentAttributes() != null) {
                            ArrayList<RetainedCapitalBean.RenderPageModel> components5 = mode.getComponents();
                            Intrinsics.checkNotNull(components5);
                            ArrayList<RetainedCapitalBean.Attributes> componentAttributes = components5.get(i).getComponentAttributes();
                            Intrinsics.checkNotNull(componentAttributes);
                            if (componentAttributes.size() > 0) {
                                ArrayList<RetainedCapitalBean.RenderPageModel> components6 = mode.getComponents();
                                Intrinsics.checkNotNull(components6);
                                ArrayList<RetainedCapitalBean.Attributes> componentAttributes2 = components6.get(i).getComponentAttributes();
                                Intrinsics.checkNotNull(componentAttributes2);
                                if (componentAttributes2.get(0) != null) {
                                    ArrayList<RetainedCapitalBean.RenderPageModel> components7 = mode.getComponents();
                                    Intrinsics.checkNotNull(components7);
                                    ArrayList<RetainedCapitalBean.Attributes> componentAttributes3 = components7.get(i).getComponentAttributes();
                                    Intrinsics.checkNotNull(componentAttributes3);
                                    // An isOpen value other than 1 counts as closed and skips the
                                    // face check.
                                    if (componentAttributes3.get(0).isOpen() == 1) {
                                        if (userInfo.isFaced() == 1) {
                                            checkOrderNode(mode, userInfo);
                                        } else {
                                            try {
                                                ActivityRealNameAfterLoginBinding viewBinding = this.binding;
                                                if (viewBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    viewBinding = null;
                                                }
                                                viewBinding.loadingLayout.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // finish removes this screen, so returning from
                                            // LivingBodyAty does not come back here.
                                            startActivity(new Intent(this, LivingBodyAty.class));
                                            finish();
                                        }
                                    } else {
                                        checkOrderNode(mode, userInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 订单节点: 1=进件失败 2=可以提额 3=进入还款列表 0=展示协议或提交借款
     */
    public final void checkOrderNode(RetainedCapitalBean newModel, final UserInfoBean userInfo) {
        // Asks the server which order node applies, sending only the bearer token; the javadoc
        // above lists the meaning of each returned code.
        OkHttpUtils.post().url("https://api.loan.example/v2/user/queryOrderNode")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception exc, int id) {
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Errors hide the overlay and log; no message or navigation follows.
                Logger.tag("loanApplyResultError").e(String.valueOf(exc));
            }

            @Override
            public void onResponse(String str, int id) {
                // The overlay is hidden on every response before branching, because each branch
                // either navigates, shows a dialog or submits with its own overlay.
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.log(Log.ERROR, str);
                BaseBean baseResponse = GsonHolder.getGson().fromJson(str, BaseBean.class);
                // A status other than 1, or null data, ends here silently.
                if (baseResponse.getStatus() == 1) {
                    String data = baseResponse.getData();
                    if (data == null) {
                        return;
                    }
                    switch (data) {
                        case "0":
                            // Cleared first, so repeated checks do not duplicate entries.
                            getProtocols(RealNameAfterLoginAty.this).clear();
                            if (newModel.getComponents() != null) {
                                ArrayList<RetainedCapitalBean.RenderPageModel> components = newModel.getComponents();
                                Intrinsics.checkNotNull(components);
                                if (components.size() > 0) {
                                    ArrayList<RetainedCapitalBean.RenderPageModel> components2 = newModel.getComponents();
                                    Intrinsics.checkNotNull(components2);
                                    int size = components2.size();
                                    for (int i = 0; i < size; i++) {
                                        ArrayList<RetainedCapitalBean.RenderPageModel> components3 = newModel.getComponents();
                                        Intrinsics.checkNotNull(components3);
                                        // Only "agreementFK" components contribute. Every
                                        // attribute, not just the first, becomes one agreement, in
                                        // order.
                                        if (Intrinsics.areEqual(components3.get(i).getComponentKey(), "agreementFK")) {
                                            ArrayList<RetainedCapitalBean.RenderPageModel> components4 = newModel.getComponents();
                                            Intrinsics.checkNotNull(components4);
                                            if (components4.get(i).getComponentAttributes() != null) {
                                                ArrayList<RetainedCapitalBean.RenderPageModel> components5 = newModel.getComponents();
                                                Intrinsics.checkNotNull(components5);
                                                ArrayList<RetainedCapitalBean.Attributes> componentAttributes = components5.get(i).getComponentAttributes();
                                                Intrinsics.checkNotNull(componentAttributes);
                                                if (componentAttributes.size() > 0) {
                                                    ArrayList<ProtocolBean> arrayList = new ArrayList<>();
                                                    ArrayList<RetainedCapitalBean.RenderPageModel> components6 = newModel.getComponents();
                                                    Intrinsics.checkNotNull(components6);
                                                    ArrayList<RetainedCapitalBean.Attributes> componentAttributes2 = components6.get(i).getComponentAttributes();
                                                    Intrinsics.checkNotNull(componentAttributes2);
                                                    int size2 = componentAttributes2.size();
                                                    for (int i2 = 0; i2 < size2; i2++) {
                                                        ProtocolBean protocolBean = new ProtocolBean();
                                                        ArrayList<RetainedCapitalBean.RenderPageModel> components7 = newModel.getComponents();
                                                        Intrinsics.checkNotNull(components7);
                                                        ArrayList<RetainedCapitalBean.Attributes> componentAttributes22 = components7.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes22);
                                                        protocolBean.setTitle(String.valueOf(componentAttributes22.get(i2).getTitle()));
                                                        ArrayList<RetainedCapitalBean.RenderPageModel> components8 = newModel.getComponents();
                                                        Intrinsics.checkNotNull(components8);
                                                        ArrayList<RetainedCapitalBean.Attributes> componentAttributes23 = components8.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes23);
                                                        protocolBean.setLink(String.valueOf(componentAttributes23.get(i2).getLink()));
                                                        ArrayList<RetainedCapitalBean.RenderPageModel> components9 = newModel.getComponents();
                                                        Intrinsics.checkNotNull(components9);
                                                        ArrayList<RetainedCapitalBean.Attributes> componentAttributes24 = components9.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes24);
                                                        protocolBean.setAgreeType(componentAttributes24.get(i2).getAgreeType());
                                                        arrayList.add(protocolBean);
                                                    }
                                                    // Copies into the shared list with only the first
                                                    // entry open; ProtocolAdapter shows that one
                                                    // expanded.
                                                    if (arrayList.size() > 0) {
                                                        int size3 = arrayList.size();
                                                        for (int i3 = 0; i3 < size3; i3++) {
                                                            ProtocolBean protocolBean2 = new ProtocolBean();
                                                            // The open flag is what onBindViewHolder checks to
                                                            // decide between loading a page and collapsing the
                                                            // row.
                                                            protocolBean2.setOpen(i3 == 0);
                                                            protocolBean2.setTitle(arrayList.get(i3).getTitle());
                                                            protocolBean2.setAgreeType(arrayList.get(i3).getAgreeType());
                                                            // Agreement type 6 links carry the user's details as query parameters
                                                            if (arrayList.get(i3).getAgreeType() == 6) {
                                                                protocolBean2.setLink(StringsKt.contains(arrayList.get(i3).getLink(), "?", false)
                                                                        ? arrayList.get(i3).getLink() + "&name=" + userInfo.getCnName() + "&userId=" + userInfo.getId() + "&mobilePhone=" + userInfo.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis())
                                                                        : arrayList.get(i3).getLink() + "?name=" + userInfo.getCnName() + "&userId=" + userInfo.getId() + "&mobilePhone=" + userInfo.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                            } else {
                                                                // Links of any other agreeType are copied unchanged.
                                                                protocolBean2.setLink(arrayList.get(i3).getLink());
                                                            }
                                                            getProtocols(RealNameAfterLoginAty.this).add(protocolBean2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A non-empty list is shown for confirmation first, and the dialog's
                            // button submits the order. An empty list submits at once. A dialog
                            // needs a live activity window, hence the destroyed check.
                            if (getProtocols(RealNameAfterLoginAty.this) != null && getProtocols(RealNameAfterLoginAty.this).size() > 0) {
                                if (!ToolUtils.INSTANCE.isActivityDestroyed(RealNameAfterLoginAty.this)) {
                                    RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                                    aty.new ProtocolDialog(aty).show();
                                }
                                // When the list is non-empty the order is submitted only from the
                                // dialog, even if the activity was destroyed and no dialog
                                // appeared.
                                break;
                            }
                            callSubmitLoanOrder(RealNameAfterLoginAty.this);
                            break;
                        case "1":
                            // Code 1 opens the failure screen and finishes this one.
                            RealNameAfterLoginAty.this.startActivity(new Intent(RealNameAfterLoginAty.this, LoanFailureAty.class));
                            RealNameAfterLoginAty.this.finish();
                            break;
                        case "2": {
                            // Code 2 opens ObtainQuotaAty with whereFrom 0, which the target
                            // reads.
                            Intent intent = new Intent(RealNameAfterLoginAty.this, ObtainQuotaAty.class);
                            intent.putExtra("whereFrom", 0);
                            RealNameAfterLoginAty.this.startActivity(intent);
                            RealNameAfterLoginAty.this.finish();
                            break;
                        }
                        case "3": {
                            // Code 3 opens the loan query list with whereFrom 0 and finishes.
                            Intent intent2 = new Intent(RealNameAfterLoginAty.this, LoanQueryAty.class);
                            intent2.putExtra("whereFrom", 0);
                            RealNameAfterLoginAty.this.startActivity(intent2);
                            RealNameAfterLoginAty.this.finish();
                            break;
                        }
                        // Any other data value leaves the user on this screen, with the overlay
                        // already hidden.
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Creates the loan order with the bearer token. On status 1 it opens AssessmentAty and
     * finishes; otherwise it shows the server message.
     */
    public final void submitLoanOrder() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        try {
            ActivityRealNameAfterLoginBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            // This method shows the overlay itself, because it can be reached from the dialog
            // after checkOrderNode has hidden it.
            viewBinding.loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url("https://api.loan.example/v2/user/newLoanOrder")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // Errors hide the overlay and log; the user stays here and can confirm again.
                Logger.tag("loanOrderError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String str, int i) {
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.log(Log.ERROR, str);
                // Only status matters; data is not read.
                BaseBean baseResponse = GsonHolder.getGson().fromJson(str, BaseBean.class);
                if (baseResponse.getStatus() == 1) {
                    startActivity(new Intent(RealNameAfterLoginAty.this, AssessmentAty.class));
                    finish();
                } else {
                    ToastDialog toastDialog = new ToastDialog(RealNameAfterLoginAty.this);
                    toastDialog.show(baseResponse.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                    toastDialog.cancel();
                }
            }
        });
    }

    /**
     * 校验是否绑定代扣银行卡
     */
    public final void checkBankcardNode(RetainedCapitalBean newModel, final UserInfoBean userInfo) throws JSONException {
        // Asks whether a debit bankcard is bound by sending plain, unencrypted JSON {"type":1}
        // with the bearer token. Data "0" sends the user to bind one; any other value continues to
        // live certification.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("type", 1);
        OkHttpUtils.post().url("https://api.loan.example/v2/user/queryNode").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", jSONObject.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception exc, int id) {
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Errors hide the overlay and log only.
                Logger.tag("loanQueryNodeError").e(String.valueOf(exc));
            }

            @Override
            public void onResponse(String str, int id) {
                Logger.log(Log.ERROR, str);
                BaseBean baseResponse = GsonHolder.getGson().fromJson(str, BaseBean.class);
                int status = baseResponse.getStatus();
                ActivityRealNameAfterLoginBinding viewBinding = null;
                if (status == 1) {
                    // Any data other than "0" goes on to checkLiveCertification with the overlay
                    // still visible; later steps hide it.
                    if (!Intrinsics.areEqual(baseResponse.getData(), "0")) {
                        callCheckLiveCertification(RealNameAfterLoginAty.this, newModel, userInfo);
                        return;
                    }
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                        if (viewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = viewBinding2;
                        }
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // BankcardInfoAty gets where=0 and this screen finishes.
                    Intent intent = new Intent(RealNameAfterLoginAty.this, BankcardInfoAty.class);
                    intent.putExtra("where", 0);
                    RealNameAfterLoginAty.this.startActivity(intent);
                    RealNameAfterLoginAty.this.finish();
                } else {
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                        if (viewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            viewBinding = viewBinding2;
                        }
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // A status other than 1 hides the overlay and shows the server message.
                    ToastDialog toastDialog = new ToastDialog(RealNameAfterLoginAty.this);
                    toastDialog.show(baseResponse.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                    toastDialog.cancel();
                }
            }
        });
    }

    /**
     * Restores earlier ID card results for the listed accounts. Each side with an image URL and a
     * result code "0" is shown as verified, with its image and fields. When both labels read 验证成功,
     * the submit button is enabled.
     */
    public final void loadShelfIdentityInfo() throws Exception {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("client", 2);
        String jSONObject2 = jSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
        // Encrypted like the config request, but this one also carries the bearer token.
        String encode = CryptoUtils.encrypt(StringsKt.replace(jSONObject2, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        OkHttpUtils.post().url("https://api.loan.example/v2/user/queryJpg").addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", encode).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception exc, int id) {
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    // Errors hide the overlay and log; both sides stay unverified.
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.tag("queryShelfIdentityInfoError").e(String.valueOf(exc));
            }

            @Override
            public void onResponse(String str, int id) {
                try {
                    ActivityRealNameAfterLoginBinding lastBinding = null;
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding = binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding = null;
                        }
                        // The overlay is hidden first, so even a decode failure below leaves the
                        // screen usable.
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Logger.log(Log.ERROR, str);
                    BaseBean baseResponse = GsonHolder.getGson().fromJson(str, BaseBean.class);
                    if (baseResponse.getStatus() == 1) {
                        // On status 1 the data is ciphertext; other statuses end with no message.
                        String decrypt = CryptoUtils.decrypt(baseResponse.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                        Logger.log(Log.ERROR, decrypt);
                        QueryShelfIdentityInfoBean identityBean = GsonHolder.getGson().fromJson(decrypt, QueryShelfIdentityInfoBean.class);
                        CharSequence jpgZ = identityBean.getJpgZ();
                        // The front needs a non-empty jpgZ and an idCZ whose code is "0";
                        // otherwise it stays unverified.
                        if (jpgZ != null && jpgZ.length() != 0 && identityBean.getIdCZ() != null) {
                            QueryShelfIdentityInfoBean.IdFront idFront = identityBean.getIdCZ();
                            Intrinsics.checkNotNull(idFront);
                            if (Intrinsics.areEqual(idFront.getCode(), "0")) {
                                ActivityRealNameAfterLoginBinding viewBinding = binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding = null;
                                }
                                // The status row is made visible so the verified label and icon
                                // can be seen.
                                viewBinding.frontStatusLayout.setVisibility(View.VISIBLE);
                                setFrontImageUrl(RealNameAfterLoginAty.this, String.valueOf(identityBean.getJpgZ()));
                                // Glide refuses to start a load for a destroyed activity, so the
                                // image is loaded only while the activity is alive. The fields are
                                // still filled either way.
                                if (!ToolUtils.INSTANCE.isActivityDestroyed(RealNameAfterLoginAty.this)) {
                                    RequestBuilder<Drawable> builder = Glide.with(RealNameAfterLoginAty.this)
                                            .load(getFrontImageUrl(RealNameAfterLoginAty.this));
                                    ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                                    if (viewBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        viewBinding2 = null;
                                    }
                                    builder.into(viewBinding2.frontImageView);
                                }
                                QueryShelfIdentityInfoBean.IdFront idFront2 = identityBean.getIdCZ();
                                Intrinsics.checkNotNull(idFront2);
                                QueryShelfIdentityInfoBean.IdFrontResult result = idFront2.getResult();
                                // A missing result sets each front field to the text "null"
                                // through String.valueOf, and submit sends it that way.
                                setName(RealNameAfterLoginAty.this, String.valueOf(result != null ? result.getName() : null));
                                QueryShelfIdentityInfoBean.IdFront idFront3 = identityBean.getIdCZ();
                                Intrinsics.checkNotNull(idFront3);
                                QueryShelfIdentityInfoBean.IdFrontResult result1 = idFront3.getResult();
                                setIdCard(RealNameAfterLoginAty.this, String.valueOf(result1 != null ? result1.getIdcard() : null));
                                QueryShelfIdentityInfoBean.IdFront idFront4 = identityBean.getIdCZ();
                                Intrinsics.checkNotNull(idFront4);
                                QueryShelfIdentityInfoBean.IdFrontResult result2 = idFront4.getResult();
                                setSex(RealNameAfterLoginAty.this, String.valueOf(result2 != null ? result2.getSex() : null));
                                QueryShelfIdentityInfoBean.IdFront idFront5 = identityBean.getIdCZ();
                                Intrinsics.checkNotNull(idFront5);
                                QueryShelfIdentityInfoBean.IdFrontResult result3 = idFront5.getResult();
                                setEthnicity(RealNameAfterLoginAty.this, String.valueOf(result3 != null ? result3.getNation() : null));
                                QueryShelfIdentityInfoBean.IdFront idFront6 = identityBean.getIdCZ();
                                Intrinsics.checkNotNull(idFront6);
                                QueryShelfIdentityInfoBean.IdFrontResult result4 = idFront6.getResult();
                                setCertAddress(RealNameAfterLoginAty.this, String.valueOf(result4 != null ? result4.getAddress() : null));
                                // The hook icon and the "验证成功" label mark the side as passed;
                                // onClick and the upload callbacks compare against this exact
                                // text.
                                Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_hook);
                                ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                                if (viewBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding3 = null;
                                }
                                viewBinding3.frontStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                                if (viewBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding4 = null;
                                }
                                viewBinding4.frontStatusText.setText("验证成功");
                                ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                                if (viewBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding5 = null;
                                }
                                viewBinding5.frontHintView.setVisibility(View.GONE);
                            }
                        }
                        CharSequence jpgF = identityBean.getJpgF();
                        // The back side has the same requirements: a non-empty jpgF and an idCF
                        // whose code is "0".
                        if (jpgF != null && jpgF.length() != 0 && identityBean.getIdCF() != null) {
                            QueryShelfIdentityInfoBean.IdBack idBack = identityBean.getIdCF();
                            Intrinsics.checkNotNull(idBack);
                            if (Intrinsics.areEqual(idBack.getCode(), "0")) {
                                ActivityRealNameAfterLoginBinding viewBinding = binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding = null;
                                }
                                viewBinding.backStatusLayout.setVisibility(View.VISIBLE);
                                setBackImageUrl(RealNameAfterLoginAty.this, String.valueOf(identityBean.getJpgF()));
                                if (!ToolUtils.INSTANCE.isActivityDestroyed(RealNameAfterLoginAty.this)) {
                                    RequestBuilder<Drawable> builder = Glide.with(RealNameAfterLoginAty.this)
                                            .load(getBackImageUrl(RealNameAfterLoginAty.this));
                                    ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                                    if (viewBinding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        viewBinding2 = null;
                                    }
                                    builder.into(viewBinding2.backImageView);
                                }
                                QueryShelfIdentityInfoBean.IdBack idBack2 = identityBean.getIdCF();
                                Intrinsics.checkNotNull(idBack2);
                                QueryShelfIdentityInfoBean.IdBackResult result = idBack2.getResult();
                                // The authority may become the text "null", but the date handling
                                // below requires the result to exist.
                                setSigningOrganization(RealNameAfterLoginAty.this, String.valueOf(result != null ? result.getAuthority() : null));
                                QueryShelfIdentityInfoBean.IdBack idBack3 = identityBean.getIdCF();
                                Intrinsics.checkNotNull(idBack3);
                                QueryShelfIdentityInfoBean.IdBackResult result1 = idBack3.getResult();
                                // The back result must be non-null here; a null throws and the
                                // outer catch rethrows it.
                                Intrinsics.checkNotNull(result1);
                                // validDate is split by position. With "20200101-20400101",
                                // characters 0 to 7 give the start and everything from index 9
                                // gives the end; index 8, the separator, is dropped. A string
                                // shorter than 9 characters throws
                                // StringIndexOutOfBoundsException.
                                String substring = result1.getValidDate().substring(0, 8);
                                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                setValidStart(RealNameAfterLoginAty.this, substring);
                                QueryShelfIdentityInfoBean.IdBack idBack4 = identityBean.getIdCF();
                                Intrinsics.checkNotNull(idBack4);
                                QueryShelfIdentityInfoBean.IdBackResult result2 = idBack4.getResult();
                                Intrinsics.checkNotNull(result2);
                                String substring2 = result2.getValidDate().substring(9);
                                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                                setValidEnd(RealNameAfterLoginAty.this, substring2);
                                Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_hook);
                                ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                                if (viewBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding3 = null;
                                }
                                viewBinding3.backStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                                if (viewBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding4 = null;
                                }
                                viewBinding4.backStatusText.setText("验证成功");
                                ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                                if (viewBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding5 = null;
                                }
                                viewBinding5.backHintView.setVisibility(View.GONE);
                            }
                        }
                        ActivityRealNameAfterLoginBinding viewBinding = binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding = null;
                        }
                        // The labels act as the verified flags, so the button is enabled only when
                        // both read 验证成功, whether set here or earlier by OCR.
                        if (Intrinsics.areEqual(viewBinding.frontStatusText.getText().toString(), "验证成功")) {
                            ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                viewBinding2 = null;
                            }
                            if (Intrinsics.areEqual(viewBinding2.backStatusText.getText().toString(), "验证成功")) {
                                ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                                if (viewBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding3 = null;
                                }
                                // The yellow background and black text are the enabled look.
                                // initListener leaves the button with its layout look while it is
                                // not clickable.
                                viewBinding3.submitButton.setBackground(RealNameAfterLoginAty.this.getResources()
                                        .getDrawable(com.tallelia.loan.R.drawable.shape_yellow_bac25));
                                ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                                if (viewBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding4 = null;
                                }
                                viewBinding4.submitButton.setTextColor(RealNameAfterLoginAty.this.getResources()
                                        .getColor(com.tallelia.loan.R.color.black));
                                ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                                if (viewBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    lastBinding = viewBinding5;
                                }
                                // Undoes the setClickable(false) from initListener.
                                lastBinding.submitButton.setClickable(true);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }
        });
    }

    /**
     * Sets up the status bar, reads the entry source, starts the spinner and requests the module
     * config. It reads binding, so createContentView must already have run.
     */
    @Override
    public void initData() {
        // The status bar is white with dark icons and fitsSystemWindows keeps content below it;
        // reset clears settings carried over from earlier use.
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(com.tallelia.loan.R.color.white)
                .statusBarDarkFont(true).navigationBarColor(com.tallelia.loan.R.color.black33).init();
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing; String.valueOf turns that
            // into "null", which never equals "MyLoginAty".
            this.fromWhere = String.valueOf(getIntent().getStringExtra("where"));
        }
        ActivityRealNameAfterLoginBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // Given one target value of 360, the animator starts from the icon's current rotation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(viewBinding.loadingIcon, "rotation", new float[]{360.0F});
        this.rotateAnimator = animator;
        Intrinsics.checkNotNull(animator);
        animator.setDuration(1000L);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the spin continues until onDestroy
        // cancels it.
        animator.setRepeatCount(-1);
        // Each one-second turn decelerates, so the spinner pulses rather than turning evenly.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
        // Started last, after the spinner is running, because it shows the overlay that holds the
        // icon.
        loadProtocolConfig();
    }

    @Override
    @NonNull
    public View createContentView() {
        // The inflated binding is stored before the root is returned, because every later method
        // reads the field.
        ActivityRealNameAfterLoginBinding inflate = ActivityRealNameAfterLoginBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Starts the camera through PhotoPicker. type is captured so the result handler knows which
     * side it belongs to.
     */
    public final void captureImage(final String type) {
        RealNameAfterLoginAty aty = this;
        PhotoPicker.INSTANCE.captureImage(this, (uri, isSuccess, msg) -> onCameraResult(aty, type, uri, (boolean) isSuccess, msg));
    }

    /**
     * All four views share this activity's onClick, which dispatches on view id.
     */
    @Override
    public void initListener() {
        ActivityRealNameAfterLoginBinding viewBinding = this.binding;
        ActivityRealNameAfterLoginBinding viewBinding2 = null;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.backButton.setOnClickListener(this);
        ActivityRealNameAfterLoginBinding viewBinding3 = this.binding;
        if (viewBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding3 = null;
        }
        viewBinding3.frontImageView.setOnClickListener(this);
        ActivityRealNameAfterLoginBinding viewBinding4 = this.binding;
        if (viewBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding4 = null;
        }
        viewBinding4.backImageView.setOnClickListener(this);
        ActivityRealNameAfterLoginBinding viewBinding5 = this.binding;
        if (viewBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding5 = null;
        }
        viewBinding5.submitButton.setOnClickListener(this);
        ActivityRealNameAfterLoginBinding viewBinding6 = this.binding;
        if (viewBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            viewBinding2 = viewBinding6;
        }
        // setOnClickListener makes a view clickable, so disabling the submit button must come
        // after its listener is set. It becomes clickable again once both sides are verified.
        viewBinding2.submitButton.setClickable(false);
    }

    /**
     * Posts the recognized fields and both image URLs as plain JSON, repeating name and idCard
     * under username and idNumber and adding the stored mobile. It does not show the overlay
     * itself. What happens after success depends on fromWhere.
     */
    public final void submitIdentityInfo() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("name", this.name);
            jSONObject.put("idCard", this.idCard);
            jSONObject.put("sex", this.sex);
            jSONObject.put("ethnicity", this.ethnicity);
            jSONObject.put("certAddress", this.certAddress);
            jSONObject.put("signingOrganization", this.signingOrganization);
            jSONObject.put("certValidTimeBegin", this.validStart);
            jSONObject.put("certValidTimeEnd", this.validEnd);
            jSONObject.put("certFrontImageUrl", this.frontImageUrl);
            jSONObject.put("certBackImageUrl", this.backImageUrl);
            // isOcr is always "1", marking the fields as machine-read.
            jSONObject.put("isOcr", "1");
            jSONObject.put("username", this.name);
            jSONObject.put("idNumber", this.idCard);
            jSONObject.put("mobile", getMmkv().decodeString("USER_MOBILE", ""));
            OkHttpUtils.post().url("https://api.loan.example/v2/user/addFacedAndOcr")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jSONObject.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding = binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding = null;
                        }
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Errors hide the overlay and log; the user can tap submit again.
                    Logger.tag("updateOcrAndFaceInfoError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String str, int i) {
                    Logger.log(Log.ERROR, str);
                    BaseBean baseResponse = GsonHolder.getGson().fromJson(str, BaseBean.class);
                    int status = baseResponse.getStatus();
                    ActivityRealNameAfterLoginBinding viewBinding = null;
                    if (status == 1) {
                        // Arrivals from anywhere but MyLoginAty continue the loan checks through
                        // loadUserInfo, and the overlay is left as it is while that chain runs.
                        if (!Intrinsics.areEqual(getFromWhere(RealNameAfterLoginAty.this), "MyLoginAty")) {
                            callLoadUserInfo(RealNameAfterLoginAty.this);
                            return;
                        }
                        try {
                            ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                viewBinding = viewBinding2;
                            }
                            viewBinding.loadingLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToolUtils tools = ToolUtils.INSTANCE;
                        RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                        // Records the completion event with the fixed page and event codes before
                        // leaving.
                        tools.reportEvent(aty, getMmkv(aty), 1, "实名认证", "", 2, "登录注册页", "e_o_authname", "e_finish", "e_finish", "实名认证完成", "", "");
                        // ParentPage tells the next screen which page it came from;
                        // ExitConfirmDialog writes the same value.
                        getMmkv().encode("ParentPage", "实名认证页");
                        // From the login path, success goes to MainActivity and this screen
                        // finishes.
                        startActivity(new Intent(RealNameAfterLoginAty.this, MainActivity.class));
                        finish();
                    } else {
                        try {
                            ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                viewBinding = viewBinding2;
                            }
                            viewBinding.loadingLayout.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        ToastDialog toastDialog = new ToastDialog(RealNameAfterLoginAty.this);
                        // Any status other than 1 hides the overlay and shows the server message.
                        toastDialog.show(baseResponse.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                        toastDialog.cancel();
                    }
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Posts the same identity fields as submitIdentityInfo, without the username, idNumber and
     * mobile copies, to the platform user endpoint. On status 1 it continues with
     * submitIdentityInfo.
     */
    public final void submitPlatformUserInfo() throws JSONException {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        try {
            ActivityRealNameAfterLoginBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            // The overlay is shown before the request, and only the failure and default branches
            // hide it.
            viewBinding.loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("name", this.name);
        jSONObject.put("idCard", this.idCard);
        jSONObject.put("sex", this.sex);
        jSONObject.put("ethnicity", this.ethnicity);
        jSONObject.put("certAddress", this.certAddress);
        jSONObject.put("signingOrganization", this.signingOrganization);
        jSONObject.put("certValidTimeBegin", this.validStart);
        jSONObject.put("certValidTimeEnd", this.validEnd);
        jSONObject.put("certFrontImageUrl", this.frontImageUrl);
        jSONObject.put("certBackImageUrl", this.backImageUrl);
        jSONObject.put("isOcr", "1");
        // Uses the same plain "data" parameter and bearer header as submitIdentityInfo.
        OkHttpUtils.post().url("https://api.loan.example/v2/platform/insertPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", jSONObject.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                Logger.tag("updateUserInfoApiError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String str, int i) {
                Logger.log(Log.ERROR, str);
                BaseBean baseResponse = GsonHolder.getGson().fromJson(str, BaseBean.class);
                int status = baseResponse.getStatus();
                if (status != 1) {
                    // Statuses 11, 12 and 13 clear the stored login. The new task replaces the
                    // back stack.
                    switch (status) {
                        case 11:
                        case 12:
                        case 13: {
                            // The stored login is cleared before LoginAty opens; the myFrom extra
                            // tells it why.
                            LoginHelper.logout(getMmkv());
                            Intent intent = new Intent(RealNameAfterLoginAty.this, LoginAty.class);
                            intent.putExtra("myFrom", "实名认证页token认证失效");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return;
                        }
                        // Every other failing status hides the overlay and shows the server
                        // message.
                        default: {
                            try {
                                ActivityRealNameAfterLoginBinding viewBinding = binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    viewBinding = null;
                                }
                                viewBinding.loadingLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastDialog toastDialog = new ToastDialog(RealNameAfterLoginAty.this);
                            toastDialog.show(baseResponse.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                            toastDialog.cancel();
                            return;
                        }
                    }
                }
                // Reached only with status 1, because every other status returns inside the
                // switch.
                callSubmitIdentityInfo(RealNameAfterLoginAty.this);
            }
        });
    }

    /**
     * Uploads the compressed front image as multipart form data (the file plus location=idcard)
     * through the app's shared OkHttpClient, without a bearer token. The response is parsed on
     * OkHttp's worker thread and handled on the UI thread.
     */
    public final void uploadFrontImage() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = this.frontImageFile;
        // The name may be null when the file is unset, but the check just after throws in that
        // case, so frontImageFile must be set first.
        String fileName = file != null ? file.getName() : null;
        RequestBody.Companion companion = RequestBody.Companion;
        File file2 = this.frontImageFile;
        Intrinsics.checkNotNull(file2);
        // create(file, null) sends the file with no media type.
        formBuilder.addFormDataPart("file", fileName, companion.create(file2, null)).addFormDataPart("location", "idcard");
        MultipartBody body = formBuilder.build();
        // Uses OkHttp directly, unlike the other calls here, because the request body is
        // multipart.
        Request request = new Request.Builder().url("https://api.loan.example/v2/user/upload").post(body).build();
        // The client comes from MyApp and must be non-null, or the check throws.
        OkHttpClient downloadHttpClient = MyApp.Companion.getClient();
        Intrinsics.checkNotNull(downloadHttpClient);
        downloadHttpClient.newCall(request).enqueue(new Callback() {
            // With status 1 and a non-empty URL, stores it as frontImageUrl and enables submit if
            // the back label already reads 验证成功, so whichever side finishes second enables the
            // button. Any failure shows an error and leaves frontImageUrl unchanged.
            public static final void onUploadResult(BaseBean fileResp, RealNameAfterLoginAty aty) {
                if (fileResp.getStatus() == 1) {
                    CharSequence data = fileResp.getData();
                    if (data != null && data.length() != 0) {
                        setFrontImageUrl(aty, fileResp.getData());
                        ActivityRealNameAfterLoginBinding viewBinding = getBinding(aty);
                        ActivityRealNameAfterLoginBinding lastBinding = null;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding = null;
                        }
                        // Only the back label is checked; the front's own label was set before
                        // this upload started.
                        if (Intrinsics.areEqual(viewBinding.backStatusText.getText().toString(), "验证成功")) {
                            ActivityRealNameAfterLoginBinding viewBinding2 = getBinding(aty);
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                viewBinding2 = null;
                            }
                            viewBinding2.submitButton.setBackground(aty.getResources().getDrawable(com.tallelia.loan.R.drawable.shape_yellow_bac25));
                            ActivityRealNameAfterLoginBinding viewBinding3 = getBinding(aty);
                            if (viewBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                viewBinding3 = null;
                            }
                            viewBinding3.submitButton.setTextColor(aty.getResources().getColor(com.tallelia.loan.R.color.black));
                            ActivityRealNameAfterLoginBinding viewBinding4 = getBinding(aty);
                            if (viewBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                lastBinding = viewBinding4;
                            }
                            lastBinding.submitButton.setClickable(true);
                        }
                        // The upload event carries the new URL as its value.
                        ToolUtils.INSTANCE.reportEvent(aty, getMmkv(aty), 1, "实名认证", "", 2, "登录注册页", "e_o_authname", "e_uppic", "e_uppic", getFrontImageUrl(aty), "", "");
                        return;
                    }
                    // Status 1 with empty data is also a failure.
                    ToastDialog toastDialog = new ToastDialog(aty);
                    toastDialog.show("图片上传失败", com.tallelia.loan.R.mipmap.iv_error);
                    toastDialog.cancel();
                    return;
                }
                ToastDialog toastDialog2 = new ToastDialog(aty);
                toastDialog2.show("图片上传失败", com.tallelia.loan.R.mipmap.iv_error);
                toastDialog2.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                // string reads the whole body and closes it, so it is called once and the text is
                // kept.
                String responseStr = responseBody.string();
                BaseBean fileResp = GsonHolder.getGson().fromJson(responseStr, BaseBean.class);
                RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                aty.runOnUiThread(() -> onUploadResult(fileResp, aty));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                aty.runOnUiThread(() -> {
                    ToastDialog toastDialog = new ToastDialog(aty);
                    toastDialog.show("图片上传失败", com.tallelia.loan.R.mipmap.iv_error);
                    toastDialog.cancel();
                });
                e.toString();
            }
        });
    }

    /**
     * Back-side upload with the same form layout and client as the front. Unlike the front, its
     * failures also hide the overlay.
     */
    public final void uploadBackImage() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = this.backImageFile;
        Intrinsics.checkNotNull(file);
        // Here the file is checked before its name is read, so an unset backImageFile throws at
        // once.
        String fileName = file.getName();
        RequestBody.Companion companion = RequestBody.Companion;
        File file2 = this.backImageFile;
        Intrinsics.checkNotNull(file2);
        formBuilder.addFormDataPart("file", fileName, companion.create(file2, null)).addFormDataPart("location", "idcard");
        MultipartBody body = formBuilder.build();
        Request request = new Request.Builder().url("https://api.loan.example/v2/user/upload").post(body).build();
        OkHttpClient downloadHttpClient = MyApp.Companion.getClient();
        Intrinsics.checkNotNull(downloadHttpClient);
        downloadHttpClient.newCall(request).enqueue(new Callback() {
            // Hides the overlay, printing any exception so the error message still shows.
            public static final void hideLoading(RealNameAfterLoginAty aty) {
                try {
                    ActivityRealNameAfterLoginBinding viewBinding = getBinding(aty);
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding = null;
                    }
                    viewBinding.loadingLayout.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            // Mirror of the front result: stores backImageUrl and enables submit if the front
            // label already reads 验证成功.
            public static final void onUploadResult(BaseBean fileResp, RealNameAfterLoginAty aty) {
                int status = fileResp.getStatus();
                ActivityRealNameAfterLoginBinding lastBinding = null;
                if (status == 1) {
                    CharSequence data = fileResp.getData();
                    if (data != null && data.length() != 0) {
                        setBackImageUrl(aty, fileResp.getData());
                        ActivityRealNameAfterLoginBinding viewBinding = getBinding(aty);
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding = null;
                        }
                        // Only the front label is checked, because the back label was set before
                        // this upload began.
                        if (Intrinsics.areEqual(viewBinding.frontStatusText.getText().toString(), "验证成功")) {
                            ActivityRealNameAfterLoginBinding viewBinding2 = getBinding(aty);
                            if (viewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                viewBinding2 = null;
                            }
                            viewBinding2.submitButton.setBackground(aty.getResources().getDrawable(com.tallelia.loan.R.drawable.shape_yellow_bac25));
                            ActivityRealNameAfterLoginBinding viewBinding3 = getBinding(aty);
                            if (viewBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                viewBinding3 = null;
                            }
                            viewBinding3.submitButton.setTextColor(aty.getResources().getColor(com.tallelia.loan.R.color.black));
                            ActivityRealNameAfterLoginBinding viewBinding4 = getBinding(aty);
                            if (viewBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                            } else {
                                lastBinding = viewBinding4;
                            }
                            lastBinding.submitButton.setClickable(true);
                        }
                        // Reports the back URL with the same event codes as the front upload.
                        ToolUtils.INSTANCE.reportEvent(aty, getMmkv(aty), 1, "实名认证", "", 2, "登录注册页", "e_o_authname", "e_uppic", "e_uppic", getBackImageUrl(aty), "", "");
                        return;
                    }
                    // An empty URL with status 1 hides the overlay and shows the upload error.
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding = getBinding(aty);
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            lastBinding = viewBinding;
                        }
                        lastBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastDialog toastDialog = new ToastDialog(aty);
                    toastDialog.show("图片上传失败", com.tallelia.loan.R.mipmap.iv_error);
                    toastDialog.cancel();
                } else {
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding = getBinding(aty);
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            lastBinding = viewBinding;
                        }
                        lastBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastDialog toastDialog2 = new ToastDialog(aty);
                    toastDialog2.show("图片上传失败", com.tallelia.loan.R.mipmap.iv_error);
                    toastDialog2.cancel();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                String responseStr = responseBody.string();
                BaseBean fileResp = GsonHolder.getGson().fromJson(responseStr, BaseBean.class);
                RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                aty.runOnUiThread(() -> onUploadResult(fileResp, aty));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                // On a network failure, the loading overlay is hidden and an error is shown. The
                // back side keeps its "验证成功" label, but backImageUrl stays empty, so onClick
                // blocks submission until the image is picked again.
                aty.runOnUiThread(() -> {
                    hideLoading(aty);
                    ToastDialog toastDialog = new ToastDialog(aty);
                    toastDialog.show("图片上传失败", com.tallelia.loan.R.mipmap.iv_error);
                    toastDialog.cancel();
                });
                e.toString();
            }
        });
    }

    /**
     * Dispatches on view id. The back, front-image and back-image actions are dropped within 800
     * ms of the last click or once the activity is destroyed.
     */
    @Override
    public void onClick(@NonNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        if (id == com.tallelia.loan.R.id.ll_back) {
            if (!isDoubleClick() && !ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                // The back control asks for confirmation rather than closing directly, the same as
                // the hardware back key.
                new ExitConfirmDialog(this).show();
                return;
            }
            return;
        }
        if (id == com.tallelia.loan.R.id.iv_front) {
            if (!isDoubleClick() && !ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                // "first" travels through the picker, compression and OCR to mark the front side.
                new PhotoPickerDialog(this, "first").show();
                return;
            }
            return;
        }
        if (id == com.tallelia.loan.R.id.iv_back) {
            if (!isDoubleClick() && !ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                // "second" selects the back side; every non-"first" type is treated the same.
                new PhotoPickerDialog(this, "second").show();
                return;
            }
            return;
        }
        // The double-click check runs only when the id matches, so other views do not move
        // lastClickTime here.
        if (id == com.tallelia.loan.R.id.tv_agree && !isDoubleClick()) {
            ActivityRealNameAfterLoginBinding viewBinding = this.binding;
            ActivityRealNameAfterLoginBinding viewBinding2 = null;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                viewBinding = null;
            }
            // Each side must read 验证成功; a failed or unpicked side gives the same
            // upload-a-valid-photo message.
            if (!Intrinsics.areEqual(viewBinding.frontStatusText.getText().toString(), "验证成功")) {
                ToastDialog toastDialog = new ToastDialog(this);
                toastDialog.show("请上传本人有效身份证照片", com.tallelia.loan.R.mipmap.iv_error);
                toastDialog.cancel();
                return;
            }

            ActivityRealNameAfterLoginBinding viewBinding3 = this.binding;
            if (viewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                viewBinding2 = viewBinding3;
            }
            if (!Intrinsics.areEqual(viewBinding2.backStatusText.getText().toString(), "验证成功")) {
                ToastDialog toastDialog2 = new ToastDialog(this);
                toastDialog2.show("请上传本人有效身份证照片", com.tallelia.loan.R.mipmap.iv_error);
                toastDialog2.cancel();
                return;
            }

            // Both sides are verified but an upload has not returned a URL yet, so the user is
            // told to wait.
            if (frontImageUrl.length() <= 0 || backImageUrl.length() <= 0) {
                ToastDialog toastDialog3 = new ToastDialog(this);
                toastDialog3.show("正在上传图片，请稍后再试", com.tallelia.loan.R.mipmap.iv_error);
                toastDialog3.cancel();
                return;
            }
            // Reached only with both labels verified and both URLs present.
            submitIdentityInfo();
        }
    }

    @Override
    public void onDestroy() {
        // super runs first; then the endless animator is cancelled so it stops updating the icon
        // after the screen is gone.
        super.onDestroy();
        Animator animator = this.rotateAnimator;
        if (animator != null) {
            Intrinsics.checkNotNull(animator);
            animator.cancel();
            this.rotateAnimator = null;
        }
    }

    /**
     * keyCode 4 is KEYCODE_BACK. Returning true consumes it, so back never closes this screen
     * directly; leaving goes through ExitConfirmDialog, and nothing happens if the activity is
     * already destroyed.
     */
    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        if (keyCode == 4) {
            if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                new ExitConfirmDialog(this).show();
            }
            return true;
        }
        // Every other key keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the gallery through PhotoPicker; the captured type routes the result to the right
     * side.
     */
    public final void pickFromGallery(final String type) {
        RealNameAfterLoginAty aty = this;
        PhotoPicker.INSTANCE.pickImage(this, (uri, isSuccess, msg) -> onGalleryResult(aty, type, uri, (boolean) isSuccess, msg));
    }

    /**
     * Looks for the "bankApp" component. When it is open, the bankcard check runs first; when
     * closed, the chain goes straight to live certification. A missing or empty component list
     * ends the chain here.
     */
    public final void checkBankApp(RetainedCapitalBean newModel, final UserInfoBean userInfo) throws JSONException {
        if (newModel.getComponents() == null) {
            return;
        }
        ArrayList<RetainedCapitalBean.RenderPageModel> components = newModel.getComponents();
        Intrinsics.checkNotNull(components);
        if (components.size() <= 0) {
            return;
        }
        ArrayList<RetainedCapitalBean.RenderPageModel> components2 = newModel.getComponents();
        Intrinsics.checkNotNull(components2);
        int size = components2.size();
        for (int i = 0; i < size; i++) {
            ArrayList<RetainedCapitalBean.RenderPageModel> components3 = newModel.getComponents();
            Intrinsics.checkNotNull(components3);
            // Each matching component runs its own branch, so duplicates would start the next step
            // more than once.
            if (Intrinsics.areEqual(components3.get(i).getComponentKey(), "bankApp")) {
                ArrayList<RetainedCapitalBean.RenderPageModel> components4 = newModel.getComponents();
                Intrinsics.checkNotNull(components4);
                if (components4.get(i).getComponentAttributes() != null) {
                    ArrayList<RetainedCapitalBean.RenderPageModel> components5 = newModel.getComponents();
                    Intrinsics.checkNotNull(components5);
                    ArrayList<RetainedCapitalBean.Attributes> componentAttributes = components5.get(i).getComponentAttributes();
                    Intrinsics.checkNotNull(componentAttributes);
                    if (componentAttributes.size() > 0) {
                        ArrayList<RetainedCapitalBean.RenderPageModel> components6 = newModel.getComponents();
                        Intrinsics.checkNotNull(components6);
                        ArrayList<RetainedCapitalBean.Attributes> componentAttributes2 = components6.get(i).getComponentAttributes();
                        Intrinsics.checkNotNull(componentAttributes2);
                        if (componentAttributes2.get(0) != null) {
                            ArrayList<RetainedCapitalBean.RenderPageModel> components7 = newModel.getComponents();
                            Intrinsics.checkNotNull(components7);
                            ArrayList<RetainedCapitalBean.Attributes> componentAttributes3 = components7.get(i).getComponentAttributes();
                            Intrinsics.checkNotNull(componentAttributes3);
                            // An isOpen value other than 1 counts as closed.
                            if (componentAttributes3.get(0).isOpen() == 1) {
                                checkBankcardNode(newModel, userInfo);
                            } else {
                                checkLiveCertification(newModel, userInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 调用OCR识别身份证正反面，type 为 "first" 时识别正面
     */
    public final void recognizeIdCard(final String type) throws JSONException {
        // Shows the overlay, then sends the chosen side's image as base64, with ocrType 0 for the
        // front and 1 for the back.
        ToolUtils tools = ToolUtils.INSTANCE;
        if (tools.checkProxy(this)) {
            return;
        }
        ActivityRealNameAfterLoginBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.loadingLayout.setVisibility(View.VISIBLE);
        JSONObject par = new JSONObject();
        // The file for the side given by type must already be set by the compress callback.
        par.put("image", Intrinsics.areEqual(type, "first") ? tools.fileToBase64(this.frontImageFile) : tools.fileToBase64(this.backImageFile));
        par.put("imageType", "BASE64");
        // Any type other than "first" is sent as the back, matching how the file was stored.
        par.put("ocrType", !Intrinsics.areEqual(type, "first") ? 1 : 0);
        OkHttpUtils.post().url("https://api.loan.example/v2/user/faceAuth/OCRForChuangLan/idCard")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", "")).addParams("data", par.toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors hide the overlay and log; the side's label keeps whatever it showed
                // before.
                ActivityRealNameAfterLoginBinding viewBinding = binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                viewBinding.loadingLayout.setVisibility(View.GONE);
                Logger.tag("clOcrError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String str2, int id) {
                ActivityRealNameAfterLoginBinding viewBinding = binding;
                ActivityRealNameAfterLoginBinding lastBinding = null;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                // The overlay is hidden before parsing, so every later branch finds it hidden.
                viewBinding.loadingLayout.setVisibility(View.GONE);
                Logger.log(Log.DEBUG, str2);
                CLOcrBean fileResp = GsonHolder.getGson().fromJson(str2, CLOcrBean.class);
                CLOcrBean.CLOcrModel module;
                CLOcrBean.CLOcrData data;
                if (fileResp.getStatus() == 1) {
                    if (Intrinsics.areEqual(type, "first")) {
                        ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                        if (viewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding2 = null;
                        }
                        // The status row appears for the front whatever the outcome, showing the
                        // result just below.
                        viewBinding2.frontStatusLayout.setVisibility(View.VISIBLE);
                        module = fileResp.getData();
                        // "200000" is the code treated as success. The front also needs a
                        // non-empty name, card number, sex, nation and address before anything is
                        // stored.
                        if (Intrinsics.areEqual(module != null ? module.getCode() : null, "200000")) {
                            module = fileResp.getData();
                            CharSequence name = (module == null || (data = module.getData()) == null) ? null : data.getName();
                            if (name != null && name.length() != 0) {
                                module = fileResp.getData();
                                CharSequence cardNum = (module == null || (data = module.getData()) == null) ? null : data.getCardNum();
                                if (cardNum != null && cardNum.length() != 0) {
                                    module = fileResp.getData();
                                    CharSequence sex = (module == null || (data = module.getData()) == null) ? null : data.getSex();
                                    if (sex != null && sex.length() != 0) {
                                        module = fileResp.getData();
                                        CharSequence nation = (module == null || (data = module.getData()) == null) ? null : data.getNation();
                                        if (nation != null && nation.length() != 0) {
                                            module = fileResp.getData();
                                            CharSequence address = (module == null || (data = module.getData()) == null) ? null : data.getAddress();
                                            if (address != null && address.length() != 0) {
                                                module = fileResp.getData();
                                                // All five fields are stored together only after
                                                // every one proved non-empty, so a partial read
                                                // changes nothing.
                                                setName(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getName()));
                                                module = fileResp.getData();
                                                setIdCard(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getCardNum()));
                                                module = fileResp.getData();
                                                setSex(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getSex()));
                                                module = fileResp.getData();
                                                setEthnicity(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getNation()));
                                                module = fileResp.getData();
                                                setCertAddress(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getAddress()));
                                                Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_hook);
                                                ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                                                if (viewBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    viewBinding3 = null;
                                                }
                                                viewBinding3.frontStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                                ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                                                if (viewBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    viewBinding4 = null;
                                                }
                                                viewBinding4.frontStatusText.setText("验证成功");
                                                ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                                                if (viewBinding5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                } else {
                                                    lastBinding = viewBinding5;
                                                }
                                                lastBinding.frontHintView.setVisibility(View.GONE);
                                                // The side is marked verified before its upload
                                                // finishes. frontImageUrl is set only when the
                                                // upload returns, which is why onClick checks both.
                                                callUploadFrontImage(RealNameAfterLoginAty.this);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the code differs or any front field is empty. The label
                        // becomes 验证失败, so an earlier success on this side no longer counts, and a
                        // short toast asks for a clearer photo. Fields from the earlier success
                        // stay.
                        Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_fork);
                        ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                        if (viewBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding3 = null;
                        }
                        viewBinding3.frontStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                        if (viewBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding4 = null;
                        }
                        viewBinding4.frontStatusText.setText("验证失败");
                        ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                        if (viewBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            lastBinding = viewBinding5;
                        }
                        lastBinding.frontHintView.setVisibility(View.VISIBLE);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(RealNameAfterLoginAty.this, "识别失败，请确保上传照片拍摄清晰后重新上传", 0).show();
                        return;
                    }
                    ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                    if (viewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding2 = null;
                    }
                    // Back branch, for every type other than "first".
                    viewBinding2.backStatusLayout.setVisibility(View.VISIBLE);
                    module = fileResp.getData();
                    // The back needs a non-empty authority, issuing date and expiry date. They are
                    // stored as returned, with no splitting.
                    if (Intrinsics.areEqual(module != null ? module.getCode() : null, "200000")) {
                        module = fileResp.getData();
                        CharSequence issuingAuthority = (module == null || (data = module.getData()) == null) ? null : data.getIssuingAuthority();
                        if (issuingAuthority != null && issuingAuthority.length() != 0) {
                            module = fileResp.getData();
                            CharSequence issuingDate = (module == null || (data = module.getData()) == null) ? null : data.getIssuingDate();
                            if (issuingDate != null && issuingDate.length() != 0) {
                                module = fileResp.getData();
                                CharSequence expiryDate = (module == null || (data = module.getData()) == null) ? null : data.getExpiryDate();
                                if (expiryDate != null && expiryDate.length() != 0) {
                                    module = fileResp.getData();
                                    setSigningOrganization(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getIssuingAuthority()));
                                    module = fileResp.getData();
                                    setValidStart(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getIssuingDate()));
                                    module = fileResp.getData();
                                    setValidEnd(RealNameAfterLoginAty.this, String.valueOf((module == null || (data = module.getData()) == null) ? null : data.getExpiryDate()));
                                    Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_hook);
                                    ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                                    if (viewBinding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        viewBinding3 = null;
                                    }
                                    viewBinding3.backStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                    ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                                    if (viewBinding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        viewBinding4 = null;
                                    }
                                    viewBinding4.backStatusText.setText("验证成功");
                                    ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                                    if (viewBinding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    } else {
                                        lastBinding = viewBinding5;
                                    }
                                    lastBinding.backHintView.setVisibility(View.GONE);
                                    // As for the front, the upload that follows fills
                                    // backImageUrl.
                                    callUploadBackImage(RealNameAfterLoginAty.this);
                                    return;
                                }
                            }
                        }
                    }
                    // Any other back result marks the side failed with the fork icon and the same
                    // toast.
                    Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_fork);
                    ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                    if (viewBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding3 = null;
                    }
                    viewBinding3.backStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                    if (viewBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding4 = null;
                    }
                    viewBinding4.backStatusText.setText("验证失败");
                    ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                    if (viewBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        lastBinding = viewBinding5;
                    }
                    lastBinding.backHintView.setVisibility(View.VISIBLE);
                    Toast.makeText(RealNameAfterLoginAty.this, "识别失败，请确保上传照片拍摄清晰后重新上传", 0).show();
                    return;
                }
                // A status other than 1 shows the server message with icon -1 and marks the side
                // given by type as failed.
                ToastDialog alertToastDialog = new ToastDialog(RealNameAfterLoginAty.this);
                alertToastDialog.show(String.valueOf(fileResp.getMsg()), -1);
                alertToastDialog.cancel();
                if (Intrinsics.areEqual(type, "first")) {
                    ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                    if (viewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding2 = null;
                    }
                    viewBinding2.frontStatusLayout.setVisibility(View.VISIBLE);
                    Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_fork);
                    ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                    if (viewBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding3 = null;
                    }
                    viewBinding3.frontStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                    if (viewBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        viewBinding4 = null;
                    }
                    viewBinding4.frontStatusText.setText("验证失败");
                    ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                    if (viewBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        lastBinding = viewBinding5;
                    }
                    lastBinding.frontHintView.setVisibility(View.VISIBLE);
                    return;
                }
                // The back gets the same failure display when type is not "first".
                ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                if (viewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding2 = null;
                }
                viewBinding2.backStatusLayout.setVisibility(View.VISIBLE);
                Drawable drawable = RealNameAfterLoginAty.this.getResources().getDrawable(com.tallelia.loan.R.mipmap.iv_fork);
                ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                if (viewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding3 = null;
                }
                viewBinding3.backStatusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                ActivityRealNameAfterLoginBinding viewBinding4 = binding;
                if (viewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding4 = null;
                }
                viewBinding4.backStatusText.setText("验证失败");
                ActivityRealNameAfterLoginBinding viewBinding5 = binding;
                if (viewBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    lastBinding = viewBinding5;
                }
                lastBinding.backHintView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the "leaveCertification" module config and acts on its "formProcessApp" component.
     * When that component is open and baseSub and loanSub are not both "1", it sends the user to a
     * form screen and finishes. Otherwise the chain continues with checkBankApp.
     */
    public final void loadFormSwitch(final UserInfoBean userInfo) {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("client", "android");
            jSONObject.put("source", "1");
            jSONObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jSONObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jSONObject.put("moduleKey", "leaveCertification");
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
            // Encrypted the same way as the login-register config, with backslashes stripped
            // first.
            String encode = CryptoUtils.encrypt(StringsKt.replace(jSONObject2, "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
            OkHttpUtils.post().url("https://api.loan.example/v2/user/engine/selectModuleConfig").addParams("data", encode).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    try {
                        ActivityRealNameAfterLoginBinding viewBinding = binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            viewBinding = null;
                        }
                        viewBinding.loadingLayout.setVisibility(View.GONE);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Errors hide the overlay and log; the chain stops.
                    Logger.tag("formSwitchError").e(String.valueOf(e));
                }

                @Override
                public void onResponse(String str, int id) {
                    try {
                        Logger.log(Log.ERROR, str);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(str, BaseBean.class);
                        int status = baseBean.getStatus();
                        ActivityRealNameAfterLoginBinding viewBinding = null;
                        if (status == 1) {
                            // On status 1 the data is decrypted and parsed as RetainedCapitalBean,
                            // which the later steps also read.
                            String decrypt = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, decrypt);
                            RetainedCapitalBean retainedCapitalBean = GsonHolder.getGson().fromJson(decrypt, RetainedCapitalBean.class);
                            if (retainedCapitalBean.getComponents() != null) {
                                ArrayList<RetainedCapitalBean.RenderPageModel> components = retainedCapitalBean.getComponents();
                                Intrinsics.checkNotNull(components);
                                if (components.size() > 0) {
                                    ArrayList<RetainedCapitalBean.RenderPageModel> components2 = retainedCapitalBean.getComponents();
                                    Intrinsics.checkNotNull(components2);
                                    int size = components2.size();
                                    for (int i = 0; i < size; i++) {
                                        ArrayList<RetainedCapitalBean.RenderPageModel> components3 = retainedCapitalBean.getComponents();
                                        Intrinsics.checkNotNull(components3);
                                        // Only "formProcessApp" components matter; with none,
                                        // nothing further happens.
                                        if (Intrinsics.areEqual(components3.get(i).getComponentKey(), "formProcessApp")) {
                                            ArrayList<RetainedCapitalBean.RenderPageModel> components4 = retainedCapitalBean.getComponents();
                                            Intrinsics.checkNotNull(components4);
                                            if (components4.get(i).getComponentAttributes() != null) {
                                                ArrayList<RetainedCapitalBean.RenderPageModel> components5 = retainedCapitalBean.getComponents();
                                                Intrinsics.checkNotNull(components5);
                                                ArrayList<RetainedCapitalBean.Attributes> componentAttributes = components5.get(i).getComponentAttributes();
                                                Intrinsics.checkNotNull(componentAttributes);
                                                if (componentAttributes.size() > 0) {
                                                    ArrayList<RetainedCapitalBean.RenderPageModel> components6 = retainedCapitalBean.getComponents();
                                                    Intrinsics.checkNotNull(components6);
                                                    ArrayList<RetainedCapitalBean.Attributes> componentAttributes2 = components6.get(i).getComponentAttributes();
                                                    Intrinsics.checkNotNull(componentAttributes2);
                                                    if (componentAttributes2.get(0) != null) {
                                                        ArrayList<RetainedCapitalBean.RenderPageModel> components7 = retainedCapitalBean.getComponents();
                                                        Intrinsics.checkNotNull(components7);
                                                        ArrayList<RetainedCapitalBean.Attributes> componentAttributes3 = components7.get(i).getComponentAttributes();
                                                        Intrinsics.checkNotNull(componentAttributes3);
                                                        if (componentAttributes3.get(0).isOpen() == 1) {
                                                            // Both flags equal to "1" means the forms are done,
                                                            // so the bank check follows; anything else means a
                                                            // form is still open.
                                                            if (Intrinsics.areEqual(userInfo.getBaseSub(), "1") && Intrinsics.areEqual(userInfo.getLoanSub(), "1")) {
                                                                RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                                                                Intrinsics.checkNotNull(retainedCapitalBean);
                                                                callCheckBankApp(aty, retainedCapitalBean, userInfo);
                                                            } else {
                                                                try {
                                                                    ActivityRealNameAfterLoginBinding viewBinding2 = binding;
                                                                    if (viewBinding2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        viewBinding2 = null;
                                                                    }
                                                                    viewBinding2.loadingLayout.setVisibility(View.GONE);
                                                                } catch (Exception e2) {
                                                                    e2.printStackTrace();
                                                                }
                                                                // Channel "1448" opens RecordFormAty. Every other
                                                                // channel opens FormUrlAty with a web form URL built
                                                                // from the stored channel and token, after recording
                                                                // this activity under goToFormUrlAty.
                                                                if (Intrinsics.areEqual(String.valueOf(getMmkv().decodeString("APP_CHANNEL", "")), "1448")) {
                                                                    startActivity(new Intent(RealNameAfterLoginAty.this, RecordFormAty.class));
                                                                } else {
                                                                    getMmkv().encode("goToFormUrlAty", "RealNameAfterLoginAty");
                                                                    Intent intent = new Intent(RealNameAfterLoginAty.this, FormUrlAty.class);
                                                                    intent.putExtra("url", "https://api.loan.example/landplatform/#/appform?channelId=" + getMmkv().decodeString("USER_CHANNEL", "") + "&token=" + getMmkv().decodeString("TOKEN", "") + "&type=0");
                                                                    intent.putExtra("where", "实名页");
                                                                    startActivity(intent);
                                                                }
                                                                // Runs on both form paths, so this screen leaves the
                                                                // back stack.
                                                                finish();
                                                            }
                                                        } else {
                                                            // A closed form switch skips the form and goes
                                                            // straight to the bank check.
                                                            RealNameAfterLoginAty aty = RealNameAfterLoginAty.this;
                                                            Intrinsics.checkNotNull(retainedCapitalBean);
                                                            callCheckBankApp(aty, retainedCapitalBean, userInfo);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // A status other than 1 hides the overlay and shows the server
                            // message.
                            try {
                                ActivityRealNameAfterLoginBinding viewBinding3 = binding;
                                if (viewBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                } else {
                                    viewBinding = viewBinding3;
                                }
                                viewBinding.loadingLayout.setVisibility(View.GONE);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            ToastDialog toastDialog = new ToastDialog(RealNameAfterLoginAty.this);
                            toastDialog.show(baseBean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                            toastDialog.cancel();
                        }
                    } catch (Throwable throwable) {
                        throw sneakyThrow(throwable);
                    }
                }
            });
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so this unchecked cast needs no
        // throws clause. Callers write throw sneakyThrow(…) so the statement visibly ends the
        // path.
        throw (T) thrown;
    }

    /**
     * Bottom sheet offering album, camera or cancel for one side. pickType ("first" or "second")
     * is passed on to whichever picker runs.
     */
    public final class PhotoPickerDialog extends Dialog {
        public DialogChooseBinding dialogBinding;
        @NonNull
        public final String pickType;

        public PhotoPickerDialog(@NonNull Context context, @NonNull String type) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            this.pickType = type;
        }

        /**
         * Dismisses first, then opens the gallery if storage is already granted. Otherwise the
         * stored consent flag decides: without consent the explanation dialog appears; with
         * consent, status 0 requests the permission, 1 offers system settings, 2 picks directly,
         * and any other value does nothing.
         */
        public static final void onAlbumClick(PhotoPickerDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            // API 30 and above check MANAGE_EXTERNAL_STORAGE, matching what
            // requestStoragePermission asks for on those versions.
            if (Build.VERSION.SDK_INT >= 30) {
                if (XXPermissions.isGranted(aty, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    callPickFromGallery(aty, dialog.pickType);
                    return;
                }
                // The consent flag is written only by StoragePermissionDialog, so a first tap
                // always shows the explanation.
                if (getMmkv(aty).decodeBool("RealNameAfterLoginAtyAgreeOrNotStorage", false)) {
                    int permissionStatus = getMmkv(aty).decodeInt("RealNameAfterLoginAtyPermissionStatusStorage", 0);
                    if (permissionStatus == 0) {
                        callRequestStoragePermission(aty, dialog.pickType);
                        return;
                    }
                    if (permissionStatus != 1) {
                        if (permissionStatus == 2) {
                            callPickFromGallery(aty, dialog.pickType);
                            return;
                        }
                    } else if (!ToolUtils.INSTANCE.isActivityDestroyed(aty)) {
                        aty.new PermissionSettingsDialog(aty).show();
                        return;
                    }
                } else if (!ToolUtils.INSTANCE.isActivityDestroyed(aty)) {
                    aty.new StoragePermissionDialog(aty, dialog.pickType).show();
                    return;
                }
            } else {
                // Older versions check the storage group and then follow the same status rules.
                if (XXPermissions.isGranted(aty, new String[][]{Permission.Group.STORAGE})) {
                    callPickFromGallery(aty, dialog.pickType);
                    return;
                }
                if (getMmkv(aty).decodeBool("RealNameAfterLoginAtyAgreeOrNotStorage", false)) {
                    int permissionStatus = getMmkv(aty).decodeInt("RealNameAfterLoginAtyPermissionStatusStorage", 0);
                    if (permissionStatus == 0) {
                        callRequestStoragePermission(aty, dialog.pickType);
                        return;
                    }
                    if (permissionStatus != 1) {
                        if (permissionStatus == 2) {
                            callPickFromGallery(aty, dialog.pickType);
                            return;
                        }
                    } else if (!ToolUtils.INSTANCE.isActivityDestroyed(aty)) {
                        aty.new PermissionSettingsDialog(aty).show();
                        return;
                    }
                } else if (!ToolUtils.INSTANCE.isActivityDestroyed(aty)) {
                    aty.new StoragePermissionDialog(aty, dialog.pickType).show();
                }
            }
        }

        /**
         * Camera counterpart of onAlbumClick. It reads the camera consent flag and status keys and
         * shows CameraPermissionDialog when consent is missing.
         */
        public static final void onCameraClick(PhotoPickerDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            if (XXPermissions.isGranted(aty, "android.permission.CAMERA")) {
                callCaptureImage(aty, dialog.pickType);
                return;
            }
            // Consent is remembered across launches; refusing writes false, which brings the
            // explanation back on the next tap.
            if (getMmkv(aty).decodeBool("RealNameAfterLoginAtyAgreeOrNotCamera", false)) {
                int permissionStatus = getMmkv(aty).decodeInt("RealNameAfterLoginAtyPermissionStatusCamera", 0);
                if (permissionStatus == 0) {
                    callRequestCameraPermission(aty, dialog.pickType);
                    return;
                }
                if (permissionStatus != 1) {
                    if (permissionStatus == 2) {
                        callCaptureImage(aty, dialog.pickType);
                        return;
                    }
                } else if (!ToolUtils.INSTANCE.isActivityDestroyed(aty)) {
                    aty.new PermissionSettingsDialog(aty).show();
                    return;
                }
            } else if (!ToolUtils.INSTANCE.isActivityDestroyed(aty)) {
                aty.new CameraPermissionDialog(aty, dialog.pickType).show();
            }
        }

        public static final void onCancelClick(PhotoPickerDialog dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            DialogChooseBinding inflate = DialogChooseBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            DialogChooseBinding lastBinding = null;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attr);
            window.setGravity(80);
            window.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);
            DialogChooseBinding dialogChooseBinding = this.dialogBinding;
            if (dialogChooseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogChooseBinding = null;
            }
            View albumText = dialogChooseBinding.dialogAlbum;
            RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
            PhotoPickerDialog photoPickerDialog = this;
            // Each lambda captures this dialog and the activity, so the static handlers can
            // dismiss the dialog and reach the activity.
            albumText.setOnClickListener(view -> onAlbumClick(photoPickerDialog, realNameAfterLoginAty, view));
            DialogChooseBinding dialogChooseBinding2 = this.dialogBinding;
            if (dialogChooseBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogChooseBinding2 = null;
            }
            View picText = dialogChooseBinding2.dialogPic;
            RealNameAfterLoginAty realNameAfterLoginAty2 = RealNameAfterLoginAty.this;
            picText.setOnClickListener(view -> onCameraClick(photoPickerDialog, realNameAfterLoginAty2, view));
            DialogChooseBinding dialogChooseBinding3 = this.dialogBinding;
            if (dialogChooseBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                lastBinding = dialogChooseBinding3;
            }
            lastBinding.dialogCancel.setOnClickListener(view -> onCancelClick(photoPickerDialog, view));
        }
    }

    /**
     * Explains why album access is needed before the system prompt appears.
     */
    public final class StoragePermissionDialog extends Dialog {
        public DialogLocationBinding dialogBinding;
        @NonNull
        public final String pickType;

        public StoragePermissionDialog(@NonNull Context context, @NonNull String type) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            this.pickType = type;
        }

        /**
         * Stores consent so later taps skip this dialog, then asks for the permission.
         */
        public static final void onAgreeClick(StoragePermissionDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            getMmkv(aty).encode("RealNameAfterLoginAtyAgreeOrNotStorage", true);
            callRequestStoragePermission(aty, dialog.pickType);
        }

        /**
         * Stores false, so the next album tap shows this explanation again.
         */
        public static final void onRefuseClick(StoragePermissionDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            getMmkv(aty).encode("RealNameAfterLoginAtyAgreeOrNotStorage", false);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            DialogLocationBinding inflate = DialogLocationBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            DialogLocationBinding lastBinding = null;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attr = window.getAttributes();
            // The dialog is 80% of screen width and centred (gravity 17); it cannot be cancelled,
            // so the user must pick a button.
            attr.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(attr);
            window.setGravity(17);
            setCancelable(false);
            DialogLocationBinding dialogLocationBinding2 = this.dialogBinding;
            if (dialogLocationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogLocationBinding2 = null;
            }
            dialogLocationBinding2.titleText.setText("允许“期贷”使用您的相册？");
            DialogLocationBinding dialogLocationBinding3 = this.dialogBinding;
            if (dialogLocationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogLocationBinding3 = null;
            }
            dialogLocationBinding3.contentText.setText("使用身份证照片，以确保您能顺利完成身份认证");
            DialogLocationBinding dialogLocationBinding4 = this.dialogBinding;
            if (dialogLocationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogLocationBinding4 = null;
            }
            View confirmButton = dialogLocationBinding4.confirmButton;
            RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
            StoragePermissionDialog storagePermissionDialog = this;
            confirmButton.setOnClickListener(view -> onAgreeClick(storagePermissionDialog, realNameAfterLoginAty, view));
            DialogLocationBinding dialogLocationBinding5 = this.dialogBinding;
            if (dialogLocationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                lastBinding = dialogLocationBinding5;
            }
            View cancelButton = lastBinding.cancelButton;
            RealNameAfterLoginAty realNameAfterLoginAty2 = RealNameAfterLoginAty.this;
            cancelButton.setOnClickListener(view -> onRefuseClick(storagePermissionDialog, realNameAfterLoginAty2, view));
        }
    }

    /**
     * Camera version of the explanation dialog, using the same layout with camera texts and the
     * camera consent key.
     */
    public final class CameraPermissionDialog extends Dialog {
        public DialogLocationBinding dialogBinding;
        @NonNull
        public final String pickType;

        public CameraPermissionDialog(@NonNull Context context, @NonNull String type) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            this.pickType = type;
        }

        public static final void onAgreeClick(CameraPermissionDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            // Stores camera consent, then asks for the permission.
            getMmkv(aty).encode("RealNameAfterLoginAtyAgreeOrNotCamera", true);
            callRequestCameraPermission(aty, dialog.pickType);
        }

        public static final void onRefuseClick(CameraPermissionDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            // Refusing stores false, so the explanation returns on the next camera tap.
            getMmkv(aty).encode("RealNameAfterLoginAtyAgreeOrNotCamera", false);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            DialogLocationBinding inflate = DialogLocationBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            DialogLocationBinding lastBinding = null;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(attr);
            window.setGravity(17);
            setCancelable(false);
            DialogLocationBinding dialogLocationBinding2 = this.dialogBinding;
            if (dialogLocationBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogLocationBinding2 = null;
            }
            dialogLocationBinding2.titleText.setText("允许“期贷”使用您的相机？");
            DialogLocationBinding dialogLocationBinding3 = this.dialogBinding;
            if (dialogLocationBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogLocationBinding3 = null;
            }
            dialogLocationBinding3.contentText.setText("拍摄身份证照片，以确保您能顺利完成身份认证");
            DialogLocationBinding dialogLocationBinding4 = this.dialogBinding;
            if (dialogLocationBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogLocationBinding4 = null;
            }
            View confirmButton = dialogLocationBinding4.confirmButton;
            RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
            CameraPermissionDialog cameraPermissionDialog = this;
            confirmButton.setOnClickListener(view -> onAgreeClick(cameraPermissionDialog, realNameAfterLoginAty, view));
            DialogLocationBinding dialogLocationBinding5 = this.dialogBinding;
            if (dialogLocationBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                lastBinding = dialogLocationBinding5;
            }
            View cancelButton = lastBinding.cancelButton;
            RealNameAfterLoginAty realNameAfterLoginAty2 = RealNameAfterLoginAty.this;
            cancelButton.setOnClickListener(view -> onRefuseClick(cameraPermissionDialog, realNameAfterLoginAty2, view));
        }
    }

    /**
     * Bottom sheet listing the agreements in protocols. Its button dismisses it and submits the
     * loan order; closing it any other way submits nothing.
     */
    public final class ProtocolDialog extends Dialog {
        public DialogProtocolBinding dialogBinding;

        public ProtocolDialog(@NonNull Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        /**
         * Dismisses before submitting, so the overlay shown by submitLoanOrder is not covered.
         */
        public static final void onSureClick(ProtocolDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            callSubmitLoanOrder(aty);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            DialogProtocolBinding inflate = DialogProtocolBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            DialogProtocolBinding lastBinding = null;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(attr);
            window.setGravity(80);
            window.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);
            DialogProtocolBinding dialogProtocolBinding2 = this.dialogBinding;
            if (dialogProtocolBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogProtocolBinding2 = null;
            }
            dialogProtocolBinding2.recyclerView.setLayoutManager(new LinearLayoutManager(RealNameAfterLoginAty.this));
            DialogProtocolBinding dialogProtocolBinding3 = this.dialogBinding;
            if (dialogProtocolBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogProtocolBinding3 = null;
            }
            // The adapter reads protocols directly, so the list must be filled before the dialog
            // is shown.
            dialogProtocolBinding3.recyclerView.setAdapter(new ProtocolAdapter(RealNameAfterLoginAty.this));
            DialogProtocolBinding dialogProtocolBinding4 = this.dialogBinding;
            if (dialogProtocolBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                lastBinding = dialogProtocolBinding4;
            }
            View sureButton = lastBinding.sureButton;
            RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
            ProtocolDialog protocolDialog = this;
            sureButton.setOnClickListener(view -> onSureClick(protocolDialog, realNameAfterLoginAty, view));
        }

        /**
         * Accordion over protocols: at most one entry is open, and an open entry hosts a web view
         * of its link.
         */
        public final class ProtocolAdapter extends RecyclerView.Adapter<ProtocolAdapter.ProtocolViewHolder> {
            @NonNull
            public final Context context;
            @NonNull
            public final WebViewClient webViewClient;
            @NonNull
            public final WebChromeClient webChromeClient;

            public ProtocolAdapter(@NonNull Context context) {
                super();
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                // One empty client pair is shared by every web view this adapter creates, so
                // AgentWeb's default handling applies to all of them.
                this.webViewClient = new WebViewClient() {
                };
                this.webChromeClient = new WebChromeClient() {
                };
            }

            /**
             * Ignores repeats within 800 ms. Otherwise it closes every entry, opens the tapped one
             * and rebinds the whole list. Tapping the open entry keeps it open and rebinds it,
             * which reloads its page.
             */
            public static final void onItemClick(RealNameAfterLoginAty aty, int position, ProtocolAdapter adapter, View view) {
                if (!callIsDoubleClick(aty)) {
                    int size = getProtocols(aty).size();
                    for (int i2 = 0; i2 < size; i2++) {
                        getProtocols(aty).get(i2).setOpen(false);
                    }
                    getProtocols(aty).get(position).setOpen(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onBindViewHolder(@NonNull ProtocolViewHolder holder, int position) {
                Intrinsics.checkNotNullParameter(holder, "holder");
                holder.getTitleView().setText(getProtocols(RealNameAfterLoginAty.this).get(position).getTitle());
                if (getProtocols(RealNameAfterLoginAty.this).get(position).getOpen()) {
                    holder.getArrowView().setImageResource(com.tallelia.loan.R.mipmap.iv_arrow_black_bottom);
                    holder.getContentContainer().setVisibility(View.VISIBLE);
                    // The disk cache is cleared and the container emptied before each load, so a
                    // rebind starts one fresh web view instead of stacking them.
                    AgentWebConfig.clearDiskCache(this.context);
                    holder.getContentContainer().removeAllViews();
                    // The web view fills the container with a transparent progress bar of height 0
                    // and strict checks. Other apps open only after asking, and unknown URL
                    // schemes are intercepted.
                    AgentWeb web = AgentWeb.with(RealNameAfterLoginAty.this)
                            .setAgentWebParent(holder.getContentContainer(), -1, new LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator(Color.parseColor("#00000000"), 0).setWebViewClient(this.webViewClient)
                            .setWebChromeClient(this.webChromeClient).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl()
                            .setAgentWebWebSettings(new AbsAgentWebSettings() {
                                @Override
                                protected void bindAgentWebSupport(AgentWeb agentWeb) {
                                }
                            }).createAgentWeb().ready()
                            .go(getProtocols(RealNameAfterLoginAty.this).get(position).getLink());
                    // JavaScript, wide viewport and overview mode are set on the created view's
                    // settings after the load has started.
                    web.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
                    web.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
                    web.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
                } else {
                    // Collapsed rows show the right arrow and hide the container; a web view left
                    // in it is removed on the next expanded bind.
                    holder.getArrowView().setImageResource(com.tallelia.loan.R.mipmap.iv_arrow_black_right);
                    holder.getContentContainer().setVisibility(View.GONE);
                }
                View allLayout = holder.getAllLayout();
                RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
                ProtocolAdapter protocolAdapter = this;
                // position is captured at bind time; notifyDataSetChanged rebinds every row, so
                // the captured index stays current.
                allLayout.setOnClickListener(view -> onItemClick(realNameAfterLoginAty, position, protocolAdapter, view));
            }

            @Override
            @NonNull
            public ProtocolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Rows are inflated with the adapter's context and not attached, as RecyclerView
                // requires.
                ItemProtocolBinding inflate = ItemProtocolBinding.inflate(LayoutInflater.from(this.context), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new ProtocolViewHolder(inflate);
            }

            @Override
            public int getItemCount() {
                // The row count follows the live list size.
                return getProtocols(RealNameAfterLoginAty.this).size();
            }

            /**
             * Keeps the row's container, title, arrow and web-content container so binding does
             * not look them up again.
             */
            public final class ProtocolViewHolder extends RecyclerView.ViewHolder {
                @NonNull
                public final LinearLayout allLayout;
                @NonNull
                public final TextView titleView;
                @NonNull
                public final ImageView arrowView;
                @NonNull
                public final LinearLayout contentContainer;

                public ProtocolViewHolder(@NonNull ItemProtocolBinding itemBinding) {
                    super(itemBinding.getRoot());
                    Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
                    LinearLayout all = itemBinding.all;
                    Intrinsics.checkNotNullExpressionValue(all, "all");
                    this.allLayout = all;
                    TextView tv = itemBinding.tv;
                    Intrinsics.checkNotNullExpressionValue(tv, "tv");
                    this.titleView = tv;
                    ImageView iv = itemBinding.iv;
                    Intrinsics.checkNotNullExpressionValue(iv, "iv");
                    this.arrowView = iv;
                    LinearLayout container = itemBinding.container;
                    Intrinsics.checkNotNullExpressionValue(container, "container");
                    this.contentContainer = container;
                }

                @NonNull
                public final LinearLayout getAllLayout() {
                    return this.allLayout;
                }

                @NonNull
                public final ImageView getArrowView() {
                    return this.arrowView;
                }

                @NonNull
                public final LinearLayout getContentContainer() {
                    return this.contentContainer;
                }

                @NonNull
                public final TextView getTitleView() {
                    return this.titleView;
                }
            }
        }
    }

    /**
     * Shown after an earlier denial; confirming opens the app's permission page through
     * XXPermissions.
     */
    public final class PermissionSettingsDialog extends Dialog {
        public DialogPermissionSettingsBinding dialogBinding;

        public PermissionSettingsDialog(@NonNull Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        public static final void onCancelClick(PermissionSettingsDialog dialog, View view) {
            dialog.dismiss();
        }

        public static final void onSettingsClick(PermissionSettingsDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            // Dismisses first; the user returns to this screen after the settings page.
            XXPermissions.startPermissionActivity(aty);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            DialogPermissionSettingsBinding inflate = DialogPermissionSettingsBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            DialogPermissionSettingsBinding lastBinding = null;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attr = window.getAttributes();
            // 85% of screen width, centred.
            attr.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(attr);
            window.setGravity(17);
            DialogPermissionSettingsBinding dialogPermissionSettingsBinding2 = this.dialogBinding;
            if (dialogPermissionSettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogPermissionSettingsBinding2 = null;
            }
            dialogPermissionSettingsBinding2.messageText.setText("权限被拒绝，是否手动设置打开权限？");
            DialogPermissionSettingsBinding dialogPermissionSettingsBinding3 = this.dialogBinding;
            if (dialogPermissionSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogPermissionSettingsBinding3 = null;
            }
            PermissionSettingsDialog permissionSettingsDialog = this;
            dialogPermissionSettingsBinding3.cancelButton.setOnClickListener(view -> onCancelClick(permissionSettingsDialog, view));
            DialogPermissionSettingsBinding dialogPermissionSettingsBinding4 = this.dialogBinding;
            if (dialogPermissionSettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                lastBinding = dialogPermissionSettingsBinding4;
            }
            View confirmButton = lastBinding.confirmButton;
            RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
            confirmButton.setOnClickListener(view -> onSettingsClick(permissionSettingsDialog, realNameAfterLoginAty, view));
        }
    }

    /**
     * Confirms leaving this screen; used by both the back control and the hardware back key.
     */
    public final class ExitConfirmDialog extends Dialog {
        public DialogExitBinding dialogBinding;

        public ExitConfirmDialog(@NonNull Context context) {
            super(context, com.tallelia.loan.R.style.DialogTransparent);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        /**
         * Always finishes. Callers from MyLoginAty first get ParentPage set and MainActivity
         * started, so they land on the main screen rather than the previous one.
         */
        public static final void onConfirmClick(ExitConfirmDialog dialog, RealNameAfterLoginAty aty, View view) {
            dialog.dismiss();
            if (Intrinsics.areEqual(getFromWhere(aty), "MyLoginAty")) {
                getMmkv(aty).encode("ParentPage", "实名认证页");
                aty.startActivity(new Intent(aty, MainActivity.class));
            }
            aty.finish();
        }

        public static final void onCancelClick(ExitConfirmDialog dialog, View view) {
            dialog.dismiss();
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            DialogExitBinding inflate = DialogExitBinding.inflate(getLayoutInflater());
            this.dialogBinding = inflate;
            DialogExitBinding lastBinding = null;
            if (inflate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                inflate = null;
            }
            setContentView(inflate.getRoot());
            Window window = getWindow();
            Intrinsics.checkNotNull(window);
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(attr);
            window.setGravity(17);
            DialogExitBinding dialogExitBinding2 = this.dialogBinding;
            if (dialogExitBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogExitBinding2 = null;
            }
            View confirmButton = dialogExitBinding2.confirmButton;
            RealNameAfterLoginAty realNameAfterLoginAty = RealNameAfterLoginAty.this;
            ExitConfirmDialog exitConfirmDialog = this;
            confirmButton.setOnClickListener(view -> onConfirmClick(exitConfirmDialog, realNameAfterLoginAty, view));
            DialogExitBinding dialogExitBinding3 = this.dialogBinding;
            if (dialogExitBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            } else {
                lastBinding = dialogExitBinding3;
            }
            lastBinding.cancelButton.setOnClickListener(view -> onCancelClick(exitConfirmDialog, view));
        }
    }

    /**
     * Clickable range in the agreement line that opens ProtocolAty with its url.
     */
    public final class ProtocolLinkSpan extends ClickableSpan {
        @NonNull
        public final String url;

        public ProtocolLinkSpan(@NonNull String myUrl) {
            super();
            Intrinsics.checkNotNullParameter(myUrl, "myUrl");
            this.url = myUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            // Each span keeps its own url, so the links in one line open different agreements.
            Intent intent = new Intent(RealNameAfterLoginAty.this, ProtocolAty.class);
            intent.putExtra("url", url);
            RealNameAfterLoginAty.this.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }
}
