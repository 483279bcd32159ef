/*
 * Drives an identity-card verification screen. Each card side is taken from the album or the
 * camera, after an in-app consent check and a runtime-permission check, then compressed and sent
 * as Base64 for recognition. When recognition succeeds, the image is uploaded so the server
 * returns a URL for it. Recognized fields and both URLs live in the activity's fields, and the
 * text of each side's verify label doubles as the success state that the submit button checks.
 * Submitting posts everything in one request and closes the screen according to the "where" extra.
 * At start the screen also renders agreement and tip texts from an encrypted module-config call,
 * and most analytics fire only when the derived page name contains "api".
 */
package com.tallelia.loan.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.activity.api.BuriedPointCallback;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CLOcrBean;
import com.tallelia.loan.bean.LoginRegisterRenderBean;
import com.tallelia.loan.bean.ProtocolBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogPermissionDeniedBinding;
import me.shaohui.advancedluban.Luban;
import androidx.annotation.Nullable;
import com.hjq.permissions.XXPermissions;
import unnamed.DialogExitBinding;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;
import kotlin.Unit;
import unnamed.GsonHolder;
import okhttp3.Call;
import okhttp3.Request;
import androidx.annotation.NonNull;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.tallelia.loan.databinding.DialogChooseBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityVerifiedBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.PhotoPicker;
import okhttp3.Callback;
import unnamed.DialogGiveUpBinding;
import okhttp3.OkHttpClient;
import com.hjq.permissions.OnPermissionCallback;
import unnamed.LoginHelper;
import unnamed.Logger;
import okhttp3.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.FilePathUtils;
import unnamed.DialogLocationBinding;
import unnamed.ToastDialog;
import unnamed.CryptoUtils;

public final class VerifiedAty extends BaseAty {
    /**
     * Set in createContentView and used by every method of the activity. Each inner dialog
     * declares its own binding field, which shadows this one inside that dialog's class.
     */
    public ActivityVerifiedBinding binding;
    /**
     * Empty by default; initData overwrites it from the intent. A non-empty value triggers the
     * initial loadPlatformUserInfo(0) call. It is also sent as the platform id and as the
     * buried-point conditionId.
     */
    public String productId = "";
    /**
     * Entry point named by the caller. It picks pageName, what back does, and how the screen
     * closes after a successful submission. Values other than the five handled ones leave pageName
     * empty and make both back paths do nothing.
     */
    public String where = "";
    /**
     * Analytics page label. Every report guarded by a case-insensitive "api" check fires only for
     * the ApplicationResult2Aty, api and 提现api详情页 entries, because only their labels contain
     * "Api".
     */
    public String pageName = "";
    /**
     * Server URLs of the uploaded card images. Each stays empty until its upload returns status 1
     * with non-empty data, and the submit handler refuses to submit while either one is empty.
     */
    public String frontImageUrl = "";
    public String backImageUrl = "";
    /**
     * Filled from the recognition response: the front side sets name through address, and the back
     * side sets the issuing organization and the validity dates. They are sent unchanged by
     * submitFaceInfo and submitUserInfo. A later failed recognition leaves earlier values in
     * place.
     */
    public String name = "";
    public String idNumber = "";
    public String sex = "";
    public String ethnicity = "";
    public String address = "";
    public String issuingOrganization = "";
    public String validBegin = "";
    public String validEnd = "";
    /**
     * Compressed image files for each side, written through setFrontFile/setBackFile.
     * recognizeIdCard and the upload methods read them, so they must be set before recognition
     * starts for that side.
     */
    public File frontImageFile;
    public File backImageFile;
    /**
     * Spins the loading icon from initData until onDestroy cancels it.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * Shared by every button guarded with isDoubleClick, so a tap on one button shortly after a
     * tap on another is also dropped. Example: front at t=1000 ms and back at t=1500 ms gives 500
     * < 800, so the back tap is ignored.
     */
    public long lastClickTime;

    @Override
    public void initData() {
        // Resets the bar library's state for this window, then styles the status and navigation
        // bars. fitsSystemWindows(true) keeps the content below the status bar, and
        // statusBarDarkFont(true) gives dark status-bar icons.
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).init();

        if (getIntent() != null) {
            // String.valueOf turns a missing extra into the four-letter text "null", not an empty
            // string. That text passes the length checks below.
            this.productId = String.valueOf(getIntent().getStringExtra("productId"));
            this.where = String.valueOf(getIntent().getStringExtra("where"));
        }

        // An unknown value, including "null" from a missing extra, falls to the default case and
        // leaves pageName empty.
        if (this.where.length() > 0) {
            switch (this.where) {
                case "multiNavigation":
                    this.pageName = "首页多导航入口";
                    break;
                case "ApplicationResult2Aty":
                    this.pageName = "Api审核失败页";
                    break;
                case "creditLine":
                    this.pageName = "首页借款额度";
                    break;
                case "api":
                    this.pageName = "Api详情页";
                    break;
                case "提现api详情页":
                    this.pageName = "提现Api详情页";
                    break;
                default:
                    this.pageName = "";
                    break;
            }
        }

        // A single-value ofFloat animates from the icon's current rotation to 360 degrees. Each
        // turn lasts 1000 ms and repeats without end, and the decelerate curve slows it toward the
        // end of every turn. The reference is kept so onDestroy can cancel the animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.loadingIcon, "rotation", 360f);
        this.rotateAnimator = animator;
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();

        // Both requests run asynchronously. The config call shows loadingView itself, and the
        // user-info call is skipped when productId is empty.
        loadProtocolConfig();
        if (this.productId.length() > 0) loadPlatformUserInfo(0);
    }

    @NonNull
    @Override
    public View createContentView() {
        binding = ActivityVerifiedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.backLayout.setOnClickListener(this);
        binding.frontImageView.setOnClickListener(this);
        binding.backImageView.setOnClickListener(this);
        binding.agreeButton.setOnClickListener(this);
        // Must come after setOnClickListener, which marks the view clickable again. The upload
        // callbacks re-enable clicking once both sides are verified.
        binding.agreeButton.setClickable(false);
    }

    @Override
    public void onClick(@NonNull View v) {
        if (v.getId() == R2.Id.ll_back) {
            if (!isDoubleClick()) {
                // Back control. For the Api entry pages it first sends buried point "10" and an
                // exit event, then applies the same per-entry behaviour as the hardware back key
                // in onKeyDown.
                if (StringsKt.contains(this.pageName, "api", true)) {
                    reportBuriedPoint("10");
                    ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                            "实名认证", "退出实名认证页面", 2,
                            this.pageName, "e_o_api", "e_finish",
                            "plat_name", this.productId, "widge_name", "返回按钮");
                }
                // multiNavigation and creditLine ask for confirmation before finishing. The Api
                // entries pass action 1 to loadPlatformUserInfo and do not finish here. Any other
                // entry does nothing, so the screen stays open.
                switch (this.where) {
                    case "multiNavigation":
                    case "creditLine":
                        if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                            new ExitConfirmDialog(this).show();
                        }
                        break;
                    case "提现api详情页":
                    case "api":
                    case "ApplicationResult2Aty":
                        loadPlatformUserInfo(1);
                        break;
                }
            }
        } else if (v.getId() == R2.Id.iv_front) {
            if (!isDoubleClick()) {
                // "first" marks the front side and is passed along through picking, compression
                // and recognition. Any other value, here "second", is treated as the back side.
                new ImagePickDialog(this, "first").show();
            }
        } else if (v.getId() == R2.Id.iv_back) {
            if (!isDoubleClick()) {
                new ImagePickDialog(this, "second").show();
            }
        } else if (v.getId() == R2.Id.tv_agree) {
            if (!isDoubleClick()) {
                // Gate for submission: both verify labels must read 验证成功, the text recognizeIdCard
                // sets on success. A side whose latest recognition failed therefore blocks
                // submission even if its URL from an earlier success is still set.
                if (Intrinsics.areEqual(binding.frontVerifyText.getText().toString(), "验证成功") &&
                        Intrinsics.areEqual(binding.backVerifyText.getText().toString(), "验证成功")) {
                    // A label turns to success before its upload answers, because the URL is
                    // stored only when uploadFrontImage/uploadBackImage returns. During that
                    // window this branch shows the "still uploading" toast instead of submitting.
                    if (this.frontImageUrl.length() > 0 && this.backImageUrl.length() > 0) {
                        if (StringsKt.contains(this.pageName, "api", true)) {
                            reportBuriedPoint("9");
                            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                                    "实名认证", "", 2,
                                    this.pageName, "e_o_api", "e_agree",
                                    "plat_name", this.productId, "widge_name", "同意并提交按钮");
                        }
                        // Submits straight through submitFaceInfo, which sends every recognized
                        // field plus both URLs in one request.
                        submitFaceInfo();
                    } else {
                        ToastDialog toast = new ToastDialog(this);
                        toast.show("正在上传图片，请稍后再试", R2.Mipmap.iv_error);
                        toast.cancel();
                    }
                } else {
                    // Shown when either label is missing or reads 验证失败. Example: only the front
                    // was recognized so far.
                    ToastDialog toast = new ToastDialog(this);
                    toast.show("请上传本人有效身份证照片", R2.Mipmap.iv_error);
                    toast.cancel();
                }
            }
        }
    }

    // Treats taps within 800 ms of the previous one as a repeated click
    private boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isDoubleClick = currentTimeMillis - this.lastClickTime < 800;
        // The time is recorded even for a rejected tap, so repeated taps keep being rejected. Taps
        // at 0, 500 and 1000 ms: the second and third are each under 800 ms after the one before,
        // so both are dropped.
        this.lastClickTime = currentTimeMillis;
        return isDoubleClick;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling ends the infinite repeat, so the animator no longer updates the icon of a
        // destroyed activity.
        if (this.rotateAnimator != null) {
            this.rotateAnimator.cancel();
            this.rotateAnimator = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Key code 4 is handled like the on-screen back control, with the same analytics and the
        // same per-entry branches.
        if (keyCode == 4) {
            if (StringsKt.contains(this.pageName, "api", true)) {
                reportBuriedPoint("10");
                ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                        "实名认证", "退出实名认证页面", 2,
                        this.pageName, "e_o_api", "e_finish",
                        "plat_name", this.productId, "widge_name", "返回按钮");
            }
            // Every branch returns true and consumes the key. For an unlisted entry nothing
            // happens, and for the Api entries the screen is not finished here.
            switch (this.where) {
                case "multiNavigation":
                case "creditLine":
                    if (!ToolUtils.INSTANCE.isActivityDestroyed(this)) {
                        new ExitConfirmDialog(this).show();
                    }
                    return true;
                case "提现api详情页":
                case "api":
                case "ApplicationResult2Aty":
                    loadPlatformUserInfo(1);
                    return true;
                default:
                    return true;
            }
        }
        // Any other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the picker for a gallery image. The result lambda carries the side type along, so
     * recognition later knows which card side it received.
     */
    private final void launchAlbum(String type) {
        PhotoPicker.INSTANCE.pickImage(this,
                (uri, ok, msg) ->
                        cropAlbumImage(VerifiedAty.this, type, uri, ok, msg));
    }

    /**
     * Compresses the picked image and hands it to ImageUploadCallback together with the side type.
     * When ok is false the pick is dropped silently, and msg is not used. Returns Unit.INSTANCE so
     * the lambda in launchAlbum yields the Kotlin Unit value.
     */
    public static final Unit cropAlbumImage(VerifiedAty aty, String type, Uri uri, boolean ok, String msg) {
        if (ok) {
            // The album result is a content Uri, which ToolUtils turns into a File before
            // compression. Luban is given a max size of 200 and gear 4.
            Luban.compress(aty, ToolUtils.INSTANCE.getFileFromUri(uri, aty))
                    .setMaxSize(200)
                    .putGear(4)
                    .launch(new ImageUploadCallback(type, aty));
        }
        return Unit.INSTANCE;
    }

    /**
     * Camera counterpart of launchAlbum; the capture result goes through cropCameraImage.
     */
    private final void launchCamera(String type) {
        PhotoPicker.INSTANCE.captureImage(this,
                (uri, ok, msg) ->
                        cropCameraImage(VerifiedAty.this, type, uri, ok, msg));
    }

    /**
     * Unlike the album path, FilePathUtils turns the camera Uri into a file-system path, and the
     * result goes to ImageUploadCallbackB. Any Throwable, checked or not, propagates out of the
     * lambda unchanged through sneakyThrow.
     */
    public static final Unit cropCameraImage(VerifiedAty aty, String type, Uri uri, boolean ok, String msg) {
        try {
            if (ok) {
                String path = FilePathUtils.getPath(aty, uri);
                Luban.compress(aty, new File(path))
                        .setMaxSize(200)
                        .putGear(4)
                        .launch(new ImageUploadCallbackB(type, aty));
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uploads the compressed front image after a successful recognition and stores the returned
     * URL. When checkProxy is true it returns before any request and leaves frontImageUrl empty.
     * The submit handler then shows the uploading toast.
     */
    private final void uploadFrontImage() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;

        RequestBody.Companion companion = RequestBody.Companion;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        File file = this.frontImageFile;
        // A null media type sends the file part without a Content-Type header. The form carries
        // the file under "file" plus a "location" field set to "idcard".
        RequestBody requestBody = companion.create(file, null);
        builder.addFormDataPart("file", file.getName(), requestBody).addFormDataPart("location", "idcard");
        MultipartBody body = builder.build();

        Request request = new Request.Builder()
                .url("https://api.service.example/v2/user/upload")
                .post(body)
                .build();
        // Uses the app-wide OkHttpClient directly instead of OkHttpUtils, and sends no
        // Authorization header.
        OkHttpClient client = MyApp.Companion.getClient();

        // enqueue runs the callback on an OkHttp worker thread. Parsing happens there, and every
        // view change is posted with runOnUiThread; that is why fromJson is final for the lambda.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                final BaseBean fromJson = GsonHolder.getGson().fromJson(response.body().string(), BaseBean.class);
                VerifiedAty.this.runOnUiThread(() -> {
                    if (fromJson.getStatus() == 1) {
                        // Status 1 with empty data still counts as a failure and shows the same
                        // toast as a network error.
                        if (fromJson.getData() != null && fromJson.getData().length() != 0) {
                            frontImageUrl = fromJson.getData();
                            // Checks the back label, not backImageUrl, so the button can become
                            // clickable while the back upload is still pending. The URL check in
                            // onClick covers that case. uploadBackImage makes the mirror check
                            // against the front label.
                            if (Intrinsics.areEqual(binding.backVerifyText.getText().toString(), "验证成功")) {
                                binding.agreeButton.setBackground(getResources().getDrawable(R2.Drawable2.shape_yellow_bac25));
                                binding.agreeButton.setTextColor(getResources().getColor(R2.Color2.black));
                                binding.agreeButton.setClickable(true);
                            }
                            // Upload analytics go out for every entry, not only the Api ones,
                            // tagged with the side's JSON key.
                            ToolUtils.INSTANCE.reportEvent(VerifiedAty.this, getMmkv(), 1,
                                    "实名认证", "", 2,
                                    pageName, "e_o_authname", "e_uppic",
                                    "plat_name", productId, "e_uppic", "certFrontImageUrl");
                        } else {
                            ToastDialog toast = new ToastDialog(VerifiedAty.this);
                            toast.show("图片上传失败,", R2.Mipmap.iv_error);
                            toast.cancel();
                        }
                    } else {
                        ToastDialog toast = new ToastDialog(VerifiedAty.this);
                        toast.show("图片上传失败,", R2.Mipmap.iv_error);
                        toast.cancel();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                VerifiedAty.this.runOnUiThread(() -> {
                    ToastDialog toast = new ToastDialog(VerifiedAty.this);
                    toast.show("图片上传失败,", R2.Mipmap.iv_error);
                    toast.cancel();
                });
                e.toString();
            }
        });
    }

    /**
     * Same request as uploadFrontImage, for the back image. Here every failure branch also hides
     * loadingView before the toast.
     */
    private final void uploadBackImage() {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;
        RequestBody.Companion companion = RequestBody.Companion;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        File file = this.backImageFile;
        RequestBody requestBody = companion.create(file, null);
        builder.addFormDataPart("file", file.getName(), requestBody).addFormDataPart("location", "idcard");
        MultipartBody body = builder.build();

        Request request = new Request.Builder()
                .url("https://api.service.example/v2/user/upload")
                .post(body)
                .build();
        OkHttpClient client = MyApp.Companion.getClient();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                final BaseBean fromJson = GsonHolder.getGson().fromJson(response.body().string(), BaseBean.class);
                VerifiedAty.this.runOnUiThread(() -> {
                    if (fromJson.getStatus() == 1) {
                        if (fromJson.getData() == null || fromJson.getData().length() == 0) {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastDialog toast = new ToastDialog(VerifiedAty.this);
                            toast.show("图片上传失败,", R2.Mipmap.iv_error);
                            toast.cancel();
                        } else {
                            backImageUrl = fromJson.getData();
                            if (Intrinsics.areEqual(binding.frontVerifyText.getText().toString(), "验证成功")) {
                                binding.agreeButton.setBackground(getResources().getDrawable(R2.Drawable2.shape_yellow_bac25));
                                binding.agreeButton.setTextColor(getResources().getColor(R2.Color2.black));
                                binding.agreeButton.setClickable(true);
                            }
                            ToolUtils.INSTANCE.reportEvent(VerifiedAty.this, getMmkv(), 1,
                                    "实名认证", "", 2,
                                    pageName, "e_o_authname", "e_uppic",
                                    "plat_name", productId, "e_uppic", "certBackImageUrl");
                        }
                    } else {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastDialog toast = new ToastDialog(VerifiedAty.this);
                        toast.show("图片上传失败,", R2.Mipmap.iv_error);
                        toast.cancel();
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                VerifiedAty.this.runOnUiThread(() -> {
                    try {
                        binding.loadingView.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ToastDialog toast = new ToastDialog(VerifiedAty.this);
                    toast.show("图片上传失败,", R2.Mipmap.iv_error);
                    toast.cancel();
                });
                e.toString();
            }
        });
    }

    /**
     * Fetches the module config for "loginRegister" and renders the realName component: the top
     * and bottom tips and the agreement line. Runs once from initData. loadingView stays visible
     * until a response or an error arrives, unless checkProxy stops the call first.
     */
    private final void loadProtocolConfig() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;

            try {
                binding.loadingView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject json = new JSONObject();
            json.put("client", "android");
            json.put("source", "1");
            // User id and channel come from MMKV, with empty strings when the keys are absent.
            json.put("userId", getMmkv().decodeString("USER_ID", ""));
            json.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            json.put("moduleKey", "loginRegister");

            // Every backslash is removed before encryption, including the ones Android's
            // JSONObject writes before "/". Values therefore reach the server unescaped.
            String encrypt = CryptoUtils.encrypt(StringsKt.replace(json.toString(), "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            // The encrypted text is the only form parameter. Unlike the platform calls, this
            // request carries no Authorization header.
            OkHttpUtils.post()
                    .url("https://api.service.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", encrypt)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            Logger.tag("renderPageError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                try {
                                    binding.loadingView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                Logger.log(Log.ERROR, response);
                                BaseBean resp = GsonHolder.getGson().fromJson(response, BaseBean.class);
                                // Only status 1 is handled. Any other status leaves the layout's
                                // texts as they are.
                                if (resp.getStatus() == 1) {
                                    // The data field is ciphertext. It is decrypted with the
                                    // decrypt key and then parsed as LoginRegisterRenderBean.
                                    String decrypt = CryptoUtils.decrypt(resp.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                                    Logger.log(Log.ERROR, decrypt);

                                    LoginRegisterRenderBean data = GsonHolder.getGson().fromJson(decrypt, LoginRegisterRenderBean.class);
                                    // Every component keyed "realName" is processed, and
                                    // agreements from all of them collect into one list. Only the
                                    // first attribute entry of each component is read.
                                    if (data.getComponents() != null && data.getComponents().size() > 0) {
                                        List<ProtocolBean> protocols = new ArrayList<>();
                                        for (int i = 0; i < data.getComponents().size(); i++) {
                                            if (Intrinsics.areEqual(data.getComponents().get(i).getComponentKey(), "realName")) {
                                                if (data.getComponents().get(i).getComponentAttributes() != null &&
                                                        data.getComponents().get(i).getComponentAttributes().size() > 0) {
                                                    // A null first entry skips that component entirely,
                                                    // tips included.
                                                    if (data.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                        TextView topTipsText = binding.topTipsText;
                                                        List<LoginRegisterRenderBean.Attributes> attrs = data.getComponents().get(i).getComponentAttributes();
                                                        CharSequence topTips = attrs.get(0).getTopTips();
                                                        // An absent or empty topTips falls back to the
                                                        // built-in sentence. The label is therefore always
                                                        // overwritten once a realName component has a first
                                                        // attribute.
                                                        String topTipsText2 = topTips != null && topTips.length() != 0
                                                                ? attrs.get(0).getTopTips().toString()
                                                                : "为确保您身份的真实性，请提供身份认证信息用于后续贷款产品审批";
                                                        topTipsText.setText(topTipsText2);

                                                        TextView bottomTipsText = binding.bottomTipsText;
                                                        List<LoginRegisterRenderBean.Attributes> attrs2 = data.getComponents().get(i).getComponentAttributes();
                                                        CharSequence bottomTips = attrs2.get(0).getBottomTips();
                                                        String bottomTipsText2 = bottomTips != null && bottomTips.length() != 0
                                                                ? attrs2.get(0).getBottomTips().toString()
                                                                : "温馨提示：贷款有风险，借款需谨慎\n请根据个人能力综合评估贷款，理性消费";
                                                        bottomTipsText.setText(bottomTipsText2);

                                                        // A non-empty agreements list builds clickable spans
                                                        // further down. Without one, a single
                                                        // agreementName/agreementLink pair makes the whole
                                                        // label open that link.
                                                        if (data.getComponents().get(i).getComponentAttributes().get(0).getAgreements() != null &&
                                                                data.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size() > 0) {
                                                            for (int j = 0; j < data.getComponents().get(i).getComponentAttributes().get(0).getAgreements().size(); j++) {
                                                                ProtocolBean protocol = new ProtocolBean();
                                                                // String.valueOf turns a missing name or link into
                                                                // the text "null" rather than failing.
                                                                protocol.setName(String.valueOf(data.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementName()));
                                                                protocol.setLink(String.valueOf(data.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreementLink()));
                                                                protocol.setAgreeType(data.getComponents().get(i).getComponentAttributes().get(0).getAgreements().get(j).getAgreeType());
                                                                protocols.add(protocol);
                                                            }
                                                        } else {
                                                            // Both name and link must be non-empty; otherwise
                                                            // the label keeps its layout text.
                                                            if (data.getComponents().get(i).getComponentAttributes().get(0).getAgreementName() != null &&
                                                                    data.getComponents().get(i).getComponentAttributes().get(0).getAgreementName().length() != 0 &&
                                                                    data.getComponents().get(i).getComponentAttributes().get(0).getAgreementLink() != null &&
                                                                    data.getComponents().get(i).getComponentAttributes().get(0).getAgreementLink().length() != 0) {
                                                                TextView agreementText = binding.agreementText;
                                                                // The whole label becomes one click target, not a
                                                                // span. Its text is the prefix followed by the
                                                                // single name.
                                                                agreementText.setText("同意并提交，即表明您同意" +
                                                                        data.getComponents().get(i).getComponentAttributes().get(0).getAgreementName());
                                                                // The index is copied into a final local for the
                                                                // lambda. openAgreement reads the link again from
                                                                // data at that index when the label is tapped.
                                                                final int position = i;
                                                                View.OnClickListener listener = v -> openAgreement(VerifiedAty.this, data, position, v);

                                                                agreementText.setOnClickListener(listener);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // The line is the prefix followed by the names back to
                                        // back. Each name gets its own link span, starting at 12
                                        // (the prefix's 12 characters) plus the lengths of the
                                        // earlier names. Example: names 《A》 (3 chars) and 《BB》 (4
                                        // chars) give spans 12–15 and 15–19.
                                        if (protocols.size() > 0) {
                                            SpannableStringBuilder spannable = new SpannableStringBuilder();
                                            spannable.append("同意并提交，即表明您同意");
                                            for (int k = 0; k < protocols.size(); k++) {
                                                spannable.append(protocols.get(k).getName());
                                            }
                                            // Greys the prefix, characters 0 to 12. The names take
                                            // their colour from ProtocolLinkSpan instead.
                                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0, 12, 17);

                                            // Cases 1 to 4 link that many names, and the default
                                            // links the first five. With six or more names, those
                                            // after the fifth appear as unlinked text.
                                            switch (protocols.size()) {
                                                case 1:
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 12, 12 + protocols.get(0).getName().length(), 17);
                                                    break;
                                                case 2:
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 12, 12 + protocols.get(0).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 12 + protocols.get(0).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), 17);
                                                    break;
                                                case 3:
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 12, 12 + protocols.get(0).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 12 + protocols.get(0).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(2).getLink()),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), 17);
                                                    break;
                                                case 4:
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 12, 12 + protocols.get(0).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 12 + protocols.get(0).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(2).getLink()),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(3).getLink()),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length(), 17);
                                                    break;
                                                default:
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(0).getLink()), 12, 12 + protocols.get(0).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(1).getLink()), 12 + protocols.get(0).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(2).getLink()),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(3).getLink()),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length(), 17);
                                                    spannable.setSpan(new ProtocolLinkSpan(protocols.get(4).getLink()),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length(),
                                                            12 + protocols.get(0).getName().length() + protocols.get(1).getName().length() + protocols.get(2).getName().length() + protocols.get(3).getName().length() + protocols.get(4).getName().length(), 17);
                                                    break;
                                            }

                                            // LinkMovementMethod routes taps to the
                                            // ClickableSpans, and the transparent highlight
                                            // removes the tap background. The spannable replaces
                                            // any single-agreement text set above.
                                            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                                            binding.agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
                                            binding.agreementText.setText(spannable);
                                        }
                                    }
                                }
                            } catch (Throwable t) {
                                // Exceptions from decryption or parsing leave the callback
                                // unchanged through sneakyThrow.
                                throw sneakyThrow(t);
                            }
                        }
                    });
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests the platform's user info for productId and passes action to
     * UserInfoResponseCallback: initData uses 0, and the back paths of the Api entries use 1. The
     * id is sent as plain JSON rather than encrypted, with the stored token as Bearer.
     */
    public final void loadPlatformUserInfo(int action) {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;

            JSONObject json = new JSONObject();
            json.put("id", this.productId);

            OkHttpUtils.post()
                    .url("https://api.service.example/v2/platform/selectPlatformUserInfo")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString())
                    .build()
                    .execute(new UserInfoResponseCallback(action, this));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Saves the recognized fields to the platform. Status 1 continues with submitFaceInfo.
     * Statuses 11, 12 and 13 clear the login and open LoginAty in a fresh task, and any other
     * status shows the server message.
     */
    private final void submitUserInfo() throws JSONException {
        if (ToolUtils.INSTANCE.checkProxy(this)) return;

        try {
            binding.loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same field set as submitFaceInfo, minus username, idNumber and mobile. isOcr is the
        // fixed text "1".
        JSONObject json = new JSONObject();
        json.put("name", this.name);
        json.put("idCard", this.idNumber);
        json.put("sex", this.sex);
        json.put("ethnicity", this.ethnicity);
        json.put("certAddress", this.address);
        json.put("signingOrganization", this.issuingOrganization);
        json.put("certValidTimeBegin", this.validBegin);
        json.put("certValidTimeEnd", this.validEnd);
        json.put("certFrontImageUrl", this.frontImageUrl);
        json.put("certBackImageUrl", this.backImageUrl);
        json.put("isOcr", "1");

        OkHttpUtils.post()
                .url("https://api.service.example/v2/platform/insertPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", json.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Logger.tag("updateUserInfoApiError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        BaseBean resp = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        switch (resp.getStatus()) {
                            // loadingView stays visible on this branch; submitFaceInfo's callback
                            // hides it.
                            case 1:
                                submitFaceInfo();
                                break;
                            // These three statuses are handled as an invalid token: the stored
                            // login is cleared before LoginAty opens.
                            case 11:
                            case 12:
                            case 13:
                                try {
                                    binding.loadingView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                LoginHelper.logout(getMmkv());
                                Intent intent = new Intent(VerifiedAty.this, LoginAty.class);
                                intent.putExtra("myFrom", "实名认证页token认证失效");
                                // Together the two flags empty the task, so back cannot return
                                // to this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                break;
                            default:
                                try {
                                    binding.loadingView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ToastDialog toast = new ToastDialog(VerifiedAty.this);
                                toast.show(resp.getMsg(), R2.Mipmap.iv_error);
                                toast.cancel();
                                break;
                        }
                    }
                });
    }

    /**
     * Final submission. Sends the recognized fields and both image URLs, then name and id number
     * again under username and idNumber, plus the stored mobile. It does not show loadingView
     * itself, but hides it on both response and error.
     */
    private final void submitFaceInfo() {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;

            JSONObject json = new JSONObject();
            json.put("name", this.name);
            json.put("idCard", this.idNumber);
            json.put("sex", this.sex);
            json.put("ethnicity", this.ethnicity);
            json.put("certAddress", this.address);
            json.put("signingOrganization", this.issuingOrganization);
            json.put("certValidTimeBegin", this.validBegin);
            json.put("certValidTimeEnd", this.validEnd);
            json.put("certFrontImageUrl", this.frontImageUrl);
            json.put("certBackImageUrl", this.backImageUrl);
            json.put("isOcr", "1");
            json.put("username", this.name);
            json.put("idNumber", this.idNumber);
            // The mobile number comes from MMKV, with an empty default.
            json.put("mobile", getMmkv().decodeString("USER_MOBILE", ""));

            OkHttpUtils.post()
                    .url("https://api.service.example/v2/user/addFacedAndOcr")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", json.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            Logger.tag("updateOcrAndFaceInfoError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                binding.loadingView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Logger.log(Log.ERROR, response);
                            BaseBean resp = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // On status 1 the completion event is sent and the screen closes
                            // according to where. An unlisted entry keeps the screen open after
                            // success.
                            if (resp.getStatus() == 1) {
                                ToolUtils.INSTANCE.reportEvent(VerifiedAty.this, getMmkv(), 1,
                                        "实名认证", "", 2,
                                        pageName, "e_o_authname", "e_finish",
                                        "plat_name", productId, "e_finish", "实名认证完成");
                                switch (where) {
                                    case "multiNavigation":
                                    case "creditLine":
                                        // Only the two home entries set the RefreshHome flag in
                                        // MMKV before finishing.
                                        getMmkv().encode("RefreshHome", true);
                                        finish();
                                        break;
                                    case "提现api详情页":
                                    case "api":
                                    case "ApplicationResult2Aty":
                                        finish();
                                        break;
                                }
                            } else {
                                ToastDialog toast = new ToastDialog(VerifiedAty.this);
                                toast.show(resp.getMsg(), R2.Mipmap.iv_error);
                                toast.cancel();
                            }
                        }
                    });
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends the chosen side's image as Base64 for recognition. On a complete result it stores the
     * fields, marks the side's label 验证成功 and starts that side's upload. type "first" selects the
     * front file and ocrType 0; anything else selects the back file and ocrType 1.
     */
    private final void recognizeIdCard(String type) throws JSONException {
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        if (toolUtils.checkProxy(this)) return;

        binding.loadingView.setVisibility(View.VISIBLE);
        JSONObject json = new JSONObject();
        // Only the chosen side's file is encoded, so the other side's file may still be null.
        json.put("image", Intrinsics.areEqual(type, "first") ?
                toolUtils.fileToBase64(this.frontImageFile) :
                toolUtils.fileToBase64(this.backImageFile));
        json.put("imageType", "BASE64");
        json.put("ocrType", Intrinsics.areEqual(type, "first") ? 0 : 1);

        OkHttpUtils.post()
                .url("https://api.service.example/v2/user/faceAuth/OCRForChuangLan/idCard")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", json.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        binding.loadingView.setVisibility(View.GONE);
                        Logger.tag("clOcrError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Hidden before the result is examined, so the indicator is gone during
                        // any upload that follows.
                        binding.loadingView.setVisibility(View.GONE);
                        Logger.log(Log.DEBUG, response);
                        CLOcrBean resp = GsonHolder.getGson().fromJson(response, CLOcrBean.class);
                        // Status 1 only means the call went through. The nested code must also be
                        // "200000", and every required field must be non-empty, for the side to
                        // count as verified.
                        if (resp.getStatus() == 1) {
                            if (Intrinsics.areEqual(type, "first")) {
                                binding.frontStatusLayout.setVisibility(View.VISIBLE);
                                if (resp.getData() != null &&
                                        Intrinsics.areEqual(resp.getData().getCode(), "200000") &&
                                        resp.getData().getData() != null &&
                                        resp.getData().getData().getName() != null &&
                                        resp.getData().getData().getName().length() != 0 &&
                                        resp.getData().getData().getCardNum() != null &&
                                        resp.getData().getData().getCardNum().length() != 0 &&
                                        resp.getData().getData().getSex() != null &&
                                        resp.getData().getData().getSex().length() != 0 &&
                                        resp.getData().getData().getNation() != null &&
                                        resp.getData().getData().getNation().length() != 0 &&
                                        resp.getData().getData().getAddress() != null &&
                                        resp.getData().getData().getAddress().length() != 0) {
                                    // Fields are stored before uploadFrontImage starts, so they
                                    // are in place by the time the upload can enable submit.
                                    name = String.valueOf(resp.getData().getData().getName());
                                    idNumber = String.valueOf(resp.getData().getData().getCardNum());
                                    sex = String.valueOf(resp.getData().getData().getSex());
                                    ethnicity = String.valueOf(resp.getData().getData().getNation());
                                    address = String.valueOf(resp.getData().getData().getAddress());

                                    Drawable verifyDrawable = getResources().getDrawable(R2.Mipmap.iv_hook);
                                    binding.frontVerifyText.setCompoundDrawablesWithIntrinsicBounds(
                                            verifyDrawable, null, null, null);
                                    // This exact text is the success state read by onClick and the
                                    // upload callbacks. Changing it here means changing those
                                    // comparisons too.
                                    binding.frontVerifyText.setText("验证成功");
                                    binding.frontUploadTip.setVisibility(View.GONE);
                                    uploadFrontImage();
                                } else {
                                    Drawable verifyDrawable = getResources().getDrawable(R2.Mipmap.iv_fork);
                                    binding.frontVerifyText.setCompoundDrawablesWithIntrinsicBounds(
                                            verifyDrawable, null, null, null);
                                    binding.frontVerifyText.setText("验证失败");
                                    binding.frontUploadTip.setVisibility(View.VISIBLE);
                                    // A recognition miss shows a system Toast, while a failed call
                                    // (the else below) uses ToastDialog.
                                    Toast.makeText(VerifiedAty.this, "识别失败，请确保上传照片拍摄清晰后重新上传", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                binding.backStatusLayout.setVisibility(View.VISIBLE);
                                // The back side needs issuing authority, issuing date and expiry
                                // date, all non-empty.
                                if (resp.getData() != null &&
                                        Intrinsics.areEqual(resp.getData().getCode(), "200000") &&
                                        resp.getData().getData() != null &&
                                        resp.getData().getData().getIssuingAuthority() != null &&
                                        resp.getData().getData().getIssuingAuthority().length() != 0 &&
                                        resp.getData().getData().getIssuingDate() != null &&
                                        resp.getData().getData().getIssuingDate().length() != 0 &&
                                        resp.getData().getData().getExpiryDate() != null &&
                                        resp.getData().getData().getExpiryDate().length() != 0) {
                                    issuingOrganization = String.valueOf(resp.getData().getData().getIssuingAuthority());
                                    validBegin = String.valueOf(resp.getData().getData().getIssuingDate());
                                    validEnd = String.valueOf(resp.getData().getData().getExpiryDate());

                                    Drawable verifyDrawable = getResources().getDrawable(R2.Mipmap.iv_hook);
                                    binding.backVerifyText.setCompoundDrawablesWithIntrinsicBounds(
                                            verifyDrawable, null, null, null);
                                    binding.backVerifyText.setText("验证成功");
                                    binding.backUploadTip.setVisibility(View.GONE);
                                    uploadBackImage();
                                } else {
                                    Drawable verifyDrawable = getResources().getDrawable(R2.Mipmap.iv_fork);
                                    binding.backVerifyText.setCompoundDrawablesWithIntrinsicBounds(
                                            verifyDrawable, null, null, null);
                                    binding.backVerifyText.setText("验证失败");
                                    binding.backUploadTip.setVisibility(View.VISIBLE);
                                    Toast.makeText(VerifiedAty.this, "识别失败，请确保上传照片拍摄清晰后重新上传", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A failed call shows the server message with icon -1 and marks the
                            // side failed. It does not touch previously stored fields or URLs.
                            ToastDialog toast = new ToastDialog(VerifiedAty.this);
                            toast.show(String.valueOf(resp.getMsg()), -1);
                            toast.cancel();
                            if (Intrinsics.areEqual(type, "first")) {
                                binding.frontStatusLayout.setVisibility(View.VISIBLE);
                                Drawable verifyDrawable = getResources().getDrawable(R2.Mipmap.iv_fork);
                                binding.frontVerifyText.setCompoundDrawablesWithIntrinsicBounds(
                                        verifyDrawable, null, null, null);
                                binding.frontVerifyText.setText("验证失败");
                                binding.frontUploadTip.setVisibility(View.VISIBLE);
                            } else {
                                binding.backStatusLayout.setVisibility(View.VISIBLE);
                                Drawable verifyDrawable = getResources().getDrawable(R2.Mipmap.iv_fork);
                                binding.backVerifyText.setCompoundDrawablesWithIntrinsicBounds(
                                        verifyDrawable, null, null, null);
                                binding.backVerifyText.setText("验证失败");
                                binding.backUploadTip.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    public final ActivityVerifiedBinding getBinding() {
        return binding;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setIssuingOrganization(String issuingOrganization) {
        this.issuingOrganization = issuingOrganization;
    }

    public final void setValidBegin(String validBegin) {
        this.validBegin = validBegin;
    }

    public final void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    /**
     * Written by the upload callbacks; an empty value blocks submission in onClick.
     */
    public final void setFrontImageUrl(String frontImageUrl) {
        this.frontImageUrl = frontImageUrl;
    }

    public final String getFrontImageUrl() {
        return frontImageUrl;
    }

    public final void setBackImageUrl(String backImageUrl) {
        this.backImageUrl = backImageUrl;
    }

    public final String getBackImageUrl() {
        return backImageUrl;
    }

    /**
     * Read later by recognizeIdCard for Base64 and by the upload method as the multipart body. It
     * must be set before recognizeIdCardEntry runs for the same side.
     */
    public final void setFrontFile(File file) {
        this.frontImageFile = file;
    }

    public final void setBackFile(File file) {
        this.backImageFile = file;
    }

    /**
     * Entry for the compress listeners (ImageUploadCallback/B), whose onSuccess cannot declare
     * JSONException.
     */
    public final void recognizeIdCardEntry(String type) {
        try {
            recognizeIdCard(type);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Camera flow for one side. With the system permission granted it launches at once. Otherwise
     * the stored in-app consent decides: without consent CameraPermissionDialog is shown. With
     * consent, status 0 asks the system, 2 launches the camera and 1 shows PermissionDeniedDialog.
     * On Api pages analytics 7 (front) or 8 (back) go out before each launch.
     */
    private final void takeCamera(String type) {
        if (XXPermissions.isGranted(this, "android.permission.CAMERA")) {
            if (StringsKt.contains(this.pageName, "api", true)) {
                if (Intrinsics.areEqual(type, "first")) {
                    reportBuriedPoint("7");
                    ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                            "实名认证", "人像面拍照", 2,
                            this.pageName, "e_o_api", "e_uppic",
                            "plat_name", this.productId, "widge_name", "拍照按钮");
                } else {
                    reportBuriedPoint("8");
                    ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                            "实名认证", "国徽面拍照", 2,
                            this.pageName, "e_o_api", "e_uppic",
                            "plat_name", this.productId, "widge_name", "拍照按钮");
                }
            }
            launchCamera(type);
        } else if (getMmkv().decodeBool("RealNameAfterLoginAtyAgreeOrNotCamera", false)) {
            // Status values are written only by askCameraPermission: 2 after a grant, 1 after a
            // never-ask-again denial. The default 0 means nothing was stored yet.
            int status = getMmkv().decodeInt("RealNameAfterLoginAtyPermissionStatusCamera", 0);
            if (status != 0) {
                if (status == 2) {
                    if (StringsKt.contains(this.pageName, "api", true)) {
                        if (Intrinsics.areEqual(type, "first")) {
                            reportBuriedPoint("7");
                            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                                    "实名认证", "人像面拍照", 2,
                                    this.pageName, "e_o_api", "e_uppic",
                                    "plat_name", this.productId, "widge_name", "拍照按钮");
                        } else {
                            reportBuriedPoint("8");
                            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                                    "实名认证", "国徽面拍照", 2,
                                    this.pageName, "e_o_api", "e_uppic",
                                    "plat_name", this.productId, "widge_name", "拍照按钮");
                        }
                    }
                    launchCamera(type);
                } else if (status == 1) {
                    new PermissionDeniedDialog(this).show();
                }
            } else {
                askCameraPermission(type);
            }
        } else {
            new CameraPermissionDialog(this, type).show();
        }
    }

    /**
     * Same flow as takeCamera for the album, keyed by MANAGE_EXTERNAL_STORAGE and the Storage MMKV
     * keys. Its analytics carry album labels instead of photo labels.
     */
    private final void takeAlbum(String type) {
        if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            if (StringsKt.contains(this.pageName, "api", true)) {
                if (Intrinsics.areEqual(type, "first")) {
                    reportBuriedPoint("7");
                    ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                            "实名认证", "人像面相册", 2,
                            this.pageName, "e_o_api", "e_uppic",
                            "plat_name", this.productId, "widge_name", "相册按钮");
                } else {
                    reportBuriedPoint("8");
                    ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                            "实名认证", "国徽面相册", 2,
                            this.pageName, "e_o_api", "e_uppic",
                            "plat_name", this.productId, "widge_name", "相册按钮");
                }
            }
            launchAlbum(type);
        } else if (getMmkv().decodeBool("RealNameAfterLoginAtyAgreeOrNotStorage", false)) {
            int status = getMmkv().decodeInt("RealNameAfterLoginAtyPermissionStatusStorage", 0);
            if (status != 0) {
                if (status == 2) {
                    if (StringsKt.contains(this.pageName, "api", true)) {
                        if (Intrinsics.areEqual(type, "first")) {
                            reportBuriedPoint("7");
                            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                                    "实名认证", "人像面相册", 2,
                                    this.pageName, "e_o_api", "e_uppic",
                                    "plat_name", this.productId, "widge_name", "相册按钮");
                        } else {
                            reportBuriedPoint("8");
                            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1,
                                    "实名认证", "国徽面相册", 2,
                                    this.pageName, "e_o_api", "e_uppic",
                                    "plat_name", this.productId, "widge_name", "相册按钮");
                        }
                    }
                    launchAlbum(type);
                } else if (status == 1) {
                    new PermissionDeniedDialog(this).show();
                }
            } else {
                askStoragePermission(type);
            }
        } else {
            new StoragePermissionDialog(this, type).show();
        }
    }

    /**
     * Stores 2 when granted and opens the camera, and 1 after a never-ask-again denial. A plain
     * denial stores nothing, so the next attempt asks the system again.
     */
    private final void askCameraPermission(String type) {
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Written before launching, so a later takeCamera that finds the
                        // permission not granted still takes the status 2 branch.
                        getMmkv().encode("RealNameAfterLoginAtyPermissionStatusCamera", 2);
                        if (StringsKt.contains(pageName, "api", true)) {
                            if (Intrinsics.areEqual(type, "first")) {
                                reportBuriedPoint("7");
                                ToolUtils.INSTANCE.reportEvent(VerifiedAty.this, getMmkv(), 1,
                                        "实名认证", "人像面拍照", 2,
                                        pageName, "e_o_api", "e_uppic",
                                        "plat_name", productId, "widge_name", "拍照按钮");
                            } else {
                                reportBuriedPoint("8");
                                ToolUtils.INSTANCE.reportEvent(VerifiedAty.this, getMmkv(), 1,
                                        "实名认证", "国徽面拍照", 2,
                                        pageName, "e_o_api", "e_uppic",
                                        "plat_name", productId, "widge_name", "拍照按钮");
                            }
                        }
                        launchCamera(type);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean neverAskAgain) {
                        if (neverAskAgain) {
                            getMmkv().encode("RealNameAfterLoginAtyPermissionStatusCamera", 1);
                        }
                    }
                });
    }

    /**
     * Storage counterpart of askCameraPermission: writes the Storage status key and opens the
     * album on a grant.
     */
    private final void askStoragePermission(String type) {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        getMmkv().encode("RealNameAfterLoginAtyPermissionStatusStorage", 2);
                        if (StringsKt.contains(pageName, "api", true)) {
                            if (Intrinsics.areEqual(type, "first")) {
                                reportBuriedPoint("7");
                                ToolUtils.INSTANCE.reportEvent(VerifiedAty.this, getMmkv(), 1,
                                        "实名认证", "人像面相册", 2,
                                        pageName, "e_o_api", "e_uppic",
                                        "plat_name", productId, "widge_name", "相册按钮");
                            } else {
                                reportBuriedPoint("8");
                                ToolUtils.INSTANCE.reportEvent(VerifiedAty.this, getMmkv(), 1,
                                        "实名认证", "国徽面相册", 2,
                                        pageName, "e_o_api", "e_uppic",
                                        "plat_name", productId, "widge_name", "相册按钮");
                            }
                        }
                        launchAlbum(type);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean neverAskAgain) {
                        if (neverAskAgain) {
                            getMmkv().encode("RealNameAfterLoginAtyPermissionStatusStorage", 1);
                        }
                    }
                });
    }

    /**
     * Posts an analytics point for productId. The callers here send "7"/"8" for choosing the
     * front/back source, "9" for submitting and "10" for leaving, and only on Api pages. The JSON
     * is encrypted like the config request, with backslashes stripped first.
     */
    public final void reportBuriedPoint(final String type) {
        try {
            if (ToolUtils.INSTANCE.checkProxy(this)) return;

            JSONObject json = new JSONObject();
            json.put("conditionId", this.productId);
            json.put("type", type);

            String encrypt = CryptoUtils.encrypt(StringsKt.replace(json.toString(), "\\", "", false), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));

            OkHttpUtils.post()
                    .url("https://api.service.example/v2/user/buriedPoint")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", encrypt)
                    .build()
                    .execute(new BuriedPointCallback());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler accepts a checked
        // exception passing through. Callers write "throw sneakyThrow(t)" so the compiler sees
        // that branch end.
        throw (T) thrown;
    }

    /**
     * Reads the link from the first attribute of the component at position, the same entry whose
     * name filled the label.
     */
    private final void openAgreement(VerifiedAty aty, LoginRegisterRenderBean data, int position, View view) {
        Intent intent = new Intent(aty, ProtocolAty.class);
        intent.putExtra("url", data.getComponents().get(position).getComponentAttributes().get(0).getAgreementLink());
        aty.startActivity(intent);
    }

    /**
     * Shown after a never-ask-again denial. Settings opens the app's permission page through
     * XXPermissions, and Close only dismisses.
     */
    public final class PermissionDeniedDialog extends Dialog {
        public DialogPermissionDeniedBinding binding;

        public PermissionDeniedDialog(@NonNull Context context) {
            super(context, R2.Style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogPermissionDeniedBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // 85% of the screen width, e.g. 918 px on a 1080 px screen.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
            window.setAttributes(params);
            window.setGravity(17);

            binding.messageText.setText("权限被拒绝，是否手动设置打开权限？");
            binding.closeButton.setOnClickListener(v -> dismiss());
            binding.settingsButton.setOnClickListener(v -> {
                dismiss();
                XXPermissions.startPermissionActivity(VerifiedAty.this);
            });
        }
    }

    /**
     * In-app explanation shown before the camera request. Back and outside taps cannot cancel it,
     * so a choice is required. Allow records consent and then requests the permission for the
     * stored side; Deny records refusal.
     */
    public final class CameraPermissionDialog extends Dialog {
        public final String type;
        public DialogLocationBinding binding;

        public CameraPermissionDialog(@NonNull Context context, @NonNull String type) {
            super(context, R2.Style.DialogTransparent);
            this.type = type;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogLocationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // 80% of the screen width, e.g. 864 px on a 1080 px screen.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setGravity(17);
            setCancelable(false);

            binding.titleText.setText("允许“示例应用”使用您的相机？");
            binding.contentText.setText("拍摄身份证照片，以确保您能顺利完成身份认证");
            binding.allowButton.setOnClickListener(v -> {
                dismiss();
                // Consent is stored before the request, so a later takeCamera goes through the
                // status branch even if this request is abandoned.
                getMmkv().encode("RealNameAfterLoginAtyAgreeOrNotCamera", true);
                askCameraPermission(type);
            });
            binding.denyButton.setOnClickListener(v -> {
                dismiss();
                getMmkv().encode("RealNameAfterLoginAtyAgreeOrNotCamera", false);
            });
        }
    }

    /**
     * Album counterpart of CameraPermissionDialog. It uses the Storage consent key and reuses the
     * same layout binding class.
     */
    public final class StoragePermissionDialog extends Dialog {
        public final String type;
        public DialogLocationBinding binding;

        public StoragePermissionDialog(@NonNull Context context, @NonNull String type) {
            super(context, R2.Style.DialogTransparent);
            this.type = type;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogLocationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setGravity(17);
            setCancelable(false);

            binding.titleText.setText("允许“示例应用”使用您的相册？");
            binding.contentText.setText("使用身份证照片，以确保您能顺利完成身份认证");
            binding.allowButton.setOnClickListener(v -> {
                dismiss();
                getMmkv().encode("RealNameAfterLoginAtyAgreeOrNotStorage", true);
                askStoragePermission(type);
            });
            binding.denyButton.setOnClickListener(v -> {
                dismiss();
                getMmkv().encode("RealNameAfterLoginAtyAgreeOrNotStorage", false);
            });
        }
    }

    /**
     * Sheet offering album, camera or cancel for one card side. Each choice dismisses the sheet
     * first, then starts the permission flow with the side type.
     */
    public final class ImagePickDialog extends Dialog {
        public final String type;
        public DialogChooseBinding binding;

        public ImagePickDialog(@NonNull Context context, @NonNull String type) {
            super(context, R2.Style.DialogTransparent);
            this.type = type;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogChooseBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Takes the full screen width, while the other dialogs use a fraction of it.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(80);
            window.setWindowAnimations(R2.Style.BottomDialog);

            binding.dialogAlbum.setOnClickListener(v -> {
                dismiss();
                takeAlbum(type);
            });
            binding.dialogPic.setOnClickListener(v -> {
                dismiss();
                takeCamera(type);
            });
            binding.dialogCancel.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Give Up finishes the screen, and Continue only dismisses.
     */
    public final class GiveUpDialog extends Dialog {
        public DialogGiveUpBinding binding;

        public GiveUpDialog(@NonNull Context context) {
            super(context, R2.Style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogGiveUpBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setGravity(17);

            binding.contentText.setText("完成认证流程，即可领钱。现在放弃，您将无法继续领钱，确认要放弃吗？");
            binding.giveUpButton.setText("放弃");
            binding.continueButton.setText("继续完成");
            binding.giveUpButton.setOnClickListener(v -> {
                dismiss();
                VerifiedAty.this.finish();
            });
            binding.continueButton.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Shown by the back paths of the multiNavigation and creditLine entries. Exit finishes the
     * screen without setting the RefreshHome flag; Stay dismisses.
     */
    public final class ExitConfirmDialog extends Dialog {
        public DialogExitBinding binding;

        public ExitConfirmDialog(@NonNull Context context) {
            super(context, R2.Style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DialogExitBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setGravity(17);

            binding.exitButton.setOnClickListener(v -> {
                dismiss();
                VerifiedAty.this.finish();
            });
            binding.stayButton.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Link for one agreement name in the spannable agreement line. A tap opens ProtocolAty with
     * the agreement's url.
     */
    public final class ProtocolLinkSpan extends ClickableSpan {
        public final String url;

        public ProtocolLinkSpan(@NonNull String myUrl) {
            this.url = myUrl;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(VerifiedAty.this, ProtocolAty.class);
            intent.putExtra("url", this.url);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link colour and underline. The next two lines override
            // both with a fixed yellow and no underline.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FFD000"));
            ds.setUnderlineText(false);
        }
    }
}
