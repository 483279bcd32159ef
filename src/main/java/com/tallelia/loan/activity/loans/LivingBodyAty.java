/*
 * Runs a liveness face check before a loan order is created, then routes the user by the server's
 * order state. On start it sets up the status bar, a spinning loading icon and the face SDK, then
 * fetches the user profile and, with it, the agreement list that fills protocolList. Tapping start
 * with the agreement box ticked shows a camera prompt; once permission is granted,
 * queryUserCardAndVerify, the SDK capture, submitFaceAuth, uploadFaceImage, saveFaceAndOcrInfo and
 * checkLoanOrderNode run in turn, each started from the previous step's success callback.
 * faceResult, faceScore and faceTime carry comparison results from submitFaceAuth to
 * saveFaceAndOcrInfo, and lastClickTime is shared by the page buttons and the agreement list, so
 * taps on either count toward one 800 ms window.
 */
package com.tallelia.loan.activity.loans;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chuanglan.sdk.face.api.FaceVerification;
import com.chuanglan.sdk.face.api.VerifyConfig;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.R;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CLPortraitContrastBean;
import com.tallelia.loan.bean.LoanGetUserInfoBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.RetainedCapitalBean;
import com.tallelia.loan.bean.UserInfoBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import androidx.annotation.Nullable;
import com.hjq.permissions.XXPermissions;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;
import unnamed.GsonHolder;
import okhttp3.Call;
import okhttp3.Request;
import androidx.annotation.NonNull;
import unnamed.ItemProtocolBinding;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import unnamed.Logger;
import unnamed.LoanProtocolBinding;
import okhttp3.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import okhttp3.ResponseBody;
import unnamed.DateFormatter;
import unnamed.ToastDialog;
import unnamed.CryptoUtils;
import unnamed.ActivityLivingBodyBinding;
import unnamed.DialogLocationBinding;

/**
 * 活体认证
 */
public final class LivingBodyAty extends BaseAty {

    /**
     * View binding for the page; set in createContentView and read by every request callback to
     * show or hide loadingLayout, so it must exist before initData runs.
     */
    public ActivityLivingBodyBinding binding;
    /**
     * Endless spin on the loading icon; created in initData and cancelled and cleared in
     * onDestroy, so it is null before setup and after teardown.
     */
    @Nullable public ObjectAnimator rotationAnimator;
    /**
     * Time in milliseconds of the last tap seen by isClickTooFast; starts at 0, so the first tap
     * is never rejected.
     */
    public long lastClickTime;
    /**
     * Agreement entries built by loadProtocols and shown by BottomProtocolDialog;
     * checkLoanOrderNode uses its size to choose between showing the dialog and submitting the
     * order straight away.
     */
    @NonNull public final ArrayList<ProtocolBean> protocolList = new ArrayList<>();
    /**
     * Filled by submitFaceAuth only after a passing comparison and sent by saveFaceAndOcrInfo;
     * stays empty until then.
     */
    @NonNull public String faceResult = "";
    @NonNull public String faceScore = "";
    @NonNull public String faceTime = "";

    /**
     * Runs setup in a fixed order: status bar, loading spinner, face SDK init and config, then the
     * first request. The SDK must be configured here because queryUserCardAndVerify later calls
     * faceVerify without setting anything itself.
     */
    @Override
    public void initData() {

        // White status bar with dark icons and a dark navigation bar; fitsSystemWindows keeps the
        // content below the status bar.
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarColor(com.tallelia.loan.R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(com.tallelia.loan.R.color.black33)
            .init();
        // With a single value, ofFloat animates from the view's current rotation to 360 degrees,
        // so a fresh icon turns one full circle per cycle.
        rotationAnimator = ObjectAnimator.ofFloat(binding.loadingIcon, "rotation", 360f);
        rotationAnimator.setDuration(1000);
        // INFINITE repeat means the spin never ends on its own; only onDestroy stops it.
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // The decelerate curve applies to each one-second turn, so the icon slows near the end of
        // every turn and then jumps back to full speed.
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();

        // Turns off the SDK's console logging, then initialises it with the application context so
        // the SDK does not hold a reference to this activity.
        FaceVerification.setPrintConsoleEnable(false);
        FaceVerification.initWithAppId(getApplicationContext(), "YOUR_APP_ID");
        // setUseBitmap(true) is what fills response.bitmap, which the faceVerify callback decodes
        // and writes to disk; turning it off would leave that array empty and break the save step.
        VerifyConfig config = new VerifyConfig.Builder()
                .setScreenOrientation("ext_params_val_screen_port")
                .setUseVideo(false)                 // 控制是否录制视频
                .setUseBitmap(true)                // 控制是否返回bitmap
                .setFaceProgressColor("#FFD000")   // 设置人脸认证进度条颜色
                .setActionModel("LIVENESS")        // 设置活体动作模式
                .setVerifyTimeout(6)               // 配置认证超时时间
                .setUseMsgBox(false)                // 设置是否使用默认的弹窗
                .setUsePrivacyProtocol(true)       // 设置是否显示隐私协议
                .build();
        // The config is stored globally in the SDK and applies to every later faceVerify call.
        FaceVerification.setVerifyConfig(config);

        // Starts the profile fetch, which leaves the loading overlay visible until loadProtocols
        // answers.
        queryUserInfo();
    }

    @NonNull
    @Override
    public View createContentView() {

        // Binding is inflated before BaseAty asks for initData and initListener, which both
        // dereference it.
        binding = ActivityLivingBodyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {

        // All five views share this activity's onClick, which dispatches on the clicked view's id.
        binding.startButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.bookText.setOnClickListener(this);
        binding.protocolText.setOnClickListener(this);
        binding.blankText.setOnClickListener(this);
    }

    /**
     * Debounce shared across the page: returns true when less than 800 ms passed since the
     * previous call. lastClickTime is updated even on a rejected tap, so taps at 0, 500 and 1000
     * ms are all rejected after the first (each gap is 500 ms), while a tap at 1900 ms passes
     * because 1900 − 1000 = 900.
     */
    private boolean isClickTooFast() {

        long now = System.currentTimeMillis();
        boolean tooFast = now - lastClickTime < 800;
        lastClickTime = now;
        return tooFast;
    }

    /**
     * Back just finishes; start, terms and privacy links go through the debounce, and the blank
     * text toggles the agreement box without debouncing.
     */
    @Override
    public void onClick(@NonNull View v) {

        int id = v.getId();
        if (id == com.tallelia.loan.R.id.ll_back) {
            finish();
        } else if (id == com.tallelia.loan.R.id.tv_start) {
            if (isClickTooFast()) return;
            // The agreement box gates the whole verification chain; unticked, only a toast appears
            // and no permission is requested.
            if (binding.agreeCheckBox.isChecked()) {
                new CameraPermissionDialog(this).show();
            } else {
                Toast.makeText(this, "请阅读并勾选页面协议", Toast.LENGTH_SHORT).show();
            }
        } else if (id == com.tallelia.loan.R.id.tv_blank) {
            // Lets a tap on the neighbouring text flip the checkbox, widening the touch target.
            binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
        } else if (id == com.tallelia.loan.R.id.tv_book) {
            if (isClickTooFast()) return;
            // Both legal pages open in ProtocolAty, which reads the page address from the "url"
            // extra.
            Intent intent = new Intent(LivingBodyAty.this, ProtocolAty.class);
            intent.putExtra("url", "https://api.lender.example/v2/assessment/faceService.html");
            startActivity(intent);
        } else if (id == com.tallelia.loan.R.id.tv_protocol) {
            if (isClickTooFast()) return;
            Intent intent = new Intent(LivingBodyAty.this, ProtocolAty.class);
            intent.putExtra("url", "https://api.lender.example/v2/assessment/userInfoLoan.html");
            startActivity(intent);
        }
    }

    /**
     * super.onDestroy runs first; then the endless animator is cancelled so it stops updating the
     * icon view, and the reference is dropped.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    /**
     * Pre-prompt explaining why the camera is needed; only its confirm button leads to the system
     * permission request.
     */
    public final class CameraPermissionDialog extends Dialog {

        /**
         * Shadows the activity's binding inside this dialog; code here that means the page layout
         * must use LivingBodyAty.this.binding.
         */
        public DialogLocationBinding binding;

        public CameraPermissionDialog(@NonNull Context context) {

            // The transparent style lets the layout draw its own background and rounded shape.
            super(context, com.tallelia.loan.R.style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            binding = DialogLocationBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // getWindow is null only for a dialog without a window; requireNonNull fails fast
            // rather than later on getAttributes.
            Window window = getWindow();
            Objects.requireNonNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width in pixels, truncated; a 1080 px wide screen gives
            // 864 px.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
            window.setGravity(Gravity.CENTER);
            // Not cancellable by back key or outside touch, so the user must press one of the two
            // buttons.
            setCancelable(false);

            binding.titleText.setText("允许“示例应用”使用您的相机？");
            binding.messageText.setText("拍摄身份证照片，以确保您能顺利完成身份认证");
            binding.confirmButton.setOnClickListener(v -> {

                // Dismisses before requesting so the system permission screen is not stacked on
                // this dialog.
                dismiss();
                XXPermissions.with(LivingBodyAty.this)
                        .permission("android.permission.CAMERA")
                        .request((permissions, allGranted) -> {

                            // Continues only when every requested permission is granted; a denial
                            // ends the flow silently with no message.
                            if (allGranted) {
                                queryUserCardAndVerify();
                            }
                        });
            });
            binding.cancelButton.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Asks the server which stage the user's order is in and routes on the returned code. Only
     * status 1 is acted on; codes "0" to "3" each have a branch and any other value leaves the
     * user on this page with the overlay hidden.
     */
    private void checkLoanOrderNode() {

        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/queryOrderNode")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        // Hiding the overlay on error keeps the page usable; the error is only
                        // logged.
                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("loanApplyResultError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String rsp, int i) {

                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.log(Log.ERROR, rsp);
                        BaseBean bean = GsonHolder.getGson().fromJson(rsp, BaseBean.class);
                        // data is a string code, not a number, so each case compares text.
                        if (bean.getStatus() == 1) {
                            switch (bean.getData()) {
                                // "0" means the order has not been placed yet; agreements, when
                                // present, must be accepted through BottomProtocolDialog before
                                // submitLoanOrder runs.
                                case "0":
                                    if (protocolList != null && protocolList.size() > 0) {
                                        // The dialog is skipped when the activity is already
                                        // destroyed, since a dialog needs a live window; in that
                                        // case nothing further happens.
                                        if (!ToolUtils.INSTANCE.isActivityDestroyed(LivingBodyAty.this))
                                            new BottomProtocolDialog(LivingBodyAty.this).show();
                                    } else {
                                        // With no agreements loaded, for example when
                                        // loadProtocols failed or found no "agreementFK"
                                        // component, the order is submitted directly.
                                        submitLoanOrder();
                                    }
                                    break;
                                // Codes "1", "2" and "3" each open a different result page and
                                // finish this one so back does not return to the face check.
                                case "1":
                                    startActivity(new Intent(LivingBodyAty.this, LoanFailureAty.class));
                                    finish();
                                    break;
                                case "2":
                                    Intent intent1 = new Intent(LivingBodyAty.this, ObtainQuotaAty.class);
                                    // whereFrom 0 tells the target page it was opened from this
                                    // flow.
                                    intent1.putExtra("whereFrom", 0);
                                    startActivity(intent1);
                                    finish();
                                    break;
                                case "3":
                                    Intent intent2 = new Intent(LivingBodyAty.this, LoanQueryAty.class);
                                    intent2.putExtra("whereFrom", 0);
                                    startActivity(intent2);
                                    finish();
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Creates the loan order and, on status 1, moves to AssessmentAty and finishes; any other
     * status shows the server message and leaves the user here.
     */
    private void submitLoanOrder() {

        // When ToolUtils.checkProxy returns true the method stops before any request and without
        // touching the overlay; every network step in this class starts with the same check.
        if (ToolUtils.INSTANCE.checkProxy(LivingBodyAty.this)) return;

        // Visibility changes here are wrapped in try/catch, unlike the other methods, so a failure
        // there cannot stop the request from being sent.
        try {
            binding.loadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/newLoanOrder")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        try {
                            binding.loadingLayout.setVisibility(View.GONE);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        Logger.tag("loanOrderError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String rsp, int i) {

                        try {
                            binding.loadingLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.log(Log.ERROR, rsp);
                        // The reply is parsed before the status check; a body that is not valid
                        // JSON throws inside the callback.
                        BaseBean bean = GsonHolder.getGson().fromJson(rsp, BaseBean.class);
                        if (bean.getStatus() == 1) {
                            startActivity(new Intent(LivingBodyAty.this, AssessmentAty.class));
                            finish();
                        } else {
                            // The error dialog is shown and then cancel is called on it at once;
                            // every error path in this class follows the same show-then-cancel
                            // pattern.
                            ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                            dialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                            dialog.cancel();
                        }
                    }
                });
    }

    /**
     * First request after setup; on success it keeps the overlay visible and passes the profile to
     * loadProtocols, which hides it when the agreement list arrives.
     */
    private void queryUserInfo() {

        if (ToolUtils.INSTANCE.checkProxy(LivingBodyAty.this)) return;
        // Shown before the call and hidden in onError, the non-1 branch, or later by
        // loadProtocols.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/selectUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("queryUserInfoError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String rsp, int i) {

                        QueryUserInfoBean bean = GsonHolder.getGson().fromJson(rsp, QueryUserInfoBean.class);
                        if (bean.getStatus() == 1) {
                            // requireNonNull makes a status-1 reply without data throw here
                            // instead of inside loadProtocols, where the profile fills link
                            // parameters.
                            loadProtocols(Objects.requireNonNull(bean.getData()));
                        } else {
                            binding.loadingLayout.setVisibility(View.GONE);
                            ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                            dialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                            dialog.cancel();
                        }
                    }
                });
    }

    /**
     * @param filePath  人脸照片文件
     * @param certifyId 认证标识
     * @param name      姓名
     * @param idCard    身份证号码
     */
    public final void submitFaceAuth(File filePath, String certifyId, String name, String idCard) throws JSONException {

        // Called with the compressed or original capture, the SDK's certifyId and the name and ID
        // number from queryUserCard. Passing requires status 1, model code "200000" and both
        // idcardResult and photoResult equal to "01"; only then are the result fields stored and
        // the image uploaded, and every other outcome hides the overlay and shows a message.
        if (ToolUtils.INSTANCE.checkProxy(LivingBodyAty.this)) return;
        // The overlay stays visible through upload and saving on success; each failure branch
        // hides it.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        JSONObject dataJson = new JSONObject();
        // The image travels inside the JSON as a base64 string produced by ToolUtils.fileToBase64,
        // not as a file part.
        dataJson.put("image", ToolUtils.INSTANCE.fileToBase64(filePath));
        dataJson.put("certifyId", certifyId);
        dataJson.put("name", name);
        dataJson.put("idNo", idCard);
        dataJson.put("appid", "YOUR_APP_ID");
        // The whole payload goes as one form field named "data" holding the JSON text.
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/faceAuth/chuanglanFace")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .addParams("data", dataJson.toString())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("clPortraitContrastError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String rsp, int i) {

                        Logger.log(Log.DEBUG, rsp);
                        CLPortraitContrastBean bean = GsonHolder.getGson().fromJson(rsp, CLPortraitContrastBean.class);
                        if (bean.getStatus() == 1) {
                            CLPortraitContrastBean.CLPortraitContrastModel model = bean.getData();
                            // model and data may be null; the null-guarded reads below turn a
                            // missing part into a failed comparison rather than an exception.
                            CLPortraitContrastBean.CLPortraitContrastData data = model != null ? model.getData() : null;
                            if (Objects.equals(model != null ? model.getCode() : null, "200000")) {
                                // Both checks must be "01"; an ID match with a face mismatch still
                                // fails.
                                if (Objects.equals(data != null ? data.getIdcardResult() : null, "01") && Objects.equals(data != null ? data.getPhotoResult() : null, "01")) {
                                    // faceResult and faceScore both take photoScore, and faceTime
                                    // takes handleTime, all as strings; saveFaceAndOcrInfo reads
                                    // these fields later, so they must be set before
                                    // uploadFaceImage runs.
                                    faceResult = String.valueOf(data.getPhotoScore());
                                    faceScore = String.valueOf(data.getPhotoScore());
                                    faceTime = String.valueOf(data.getHandleTime());
                                    uploadFaceImage(filePath);
                                } else {
                                    binding.loadingLayout.setVisibility(View.GONE);
                                    ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                    // When the ID check failed its message is shown; otherwise the
                                    // ID passed, so the photo check is the one that failed and its
                                    // message is shown.
                                    if (!Objects.equals(data != null ? data.getIdcardResult() : null, "01")) {
                                        dialog.show(String.valueOf(data != null ? data.getIdcardMessage() : null), com.tallelia.loan.R.mipmap.iv_error);
                                    } else {
                                        dialog.show(String.valueOf(data != null ? data.getPhotoMessage() : null), com.tallelia.loan.R.mipmap.iv_error);
                                    }
                                    dialog.cancel();
                                }
                            } else {
                                // A status-1 reply with a model code other than "200000" shows the
                                // model's own message.
                                binding.loadingLayout.setVisibility(View.GONE);
                                ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                dialog.show(String.valueOf(model != null ? model.getMessage() : null), com.tallelia.loan.R.mipmap.iv_error);
                                dialog.cancel();
                            }
                        } else {
                            binding.loadingLayout.setVisibility(View.GONE);
                            ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                            dialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                            dialog.cancel();
                        }
                    }
                });
    }

    /**
     * Uploads the face image as a multipart form and, with the returned image address, continues
     * to saveFaceAndOcrInfo. Unlike the other requests it uses the shared OkHttp client directly,
     * so its callbacks arrive on a background thread and UI work is posted with runOnUiThread.
     */
    private void uploadFaceImage(File file) {

        if (ToolUtils.INSTANCE.checkProxy(LivingBodyAty.this)) return;

        // The part is named "file" and uses the file's own name; the null media type leaves
        // Content-Type out of the part. requireNonNull makes a null file throw here.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file != null ? file.getName() : null, RequestBody.Companion.create(Objects.requireNonNull(file), null))
                .addFormDataPart("location", "face")
                .build();
        Request request = new Request.Builder()
                .url("https://api.lender.example/v2/user/upload")
                .post(body)
                .build();
        // MyApp.getClient supplies the shared client; requireNonNull fails at once if it is not
        // set up.
        OkHttpClient client = MyApp.Companion.getClient();
        Objects.requireNonNull(client).newCall(request).enqueue(new Callback() {
                   @Override
                   public void onFailure(@NonNull Call call, @NonNull IOException e) {
                       // On failure only the overlay is hidden, on the main thread; no message is
                       // shown to the user.
                       runOnUiThread(() -> binding.loadingLayout.setVisibility(View.GONE));
                       e.toString();
                   }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // body.string reads the full response and is called once, on the background
                    // thread, before switching to the UI thread.
                    ResponseBody body = response.body();
                    Objects.requireNonNull(body);
                    String body1 = body.string();
                    // Parsing happens before runOnUiThread so only the finished bean is handed to
                    // the main thread.
                    BaseBean bean = GsonHolder.getGson().fromJson(body1, BaseBean.class);
                    runOnUiThread(() -> {

                        if (bean.getStatus() == 1) {
                            // Status 1 is not enough: an empty or null data field is treated as a
                            // failed upload because no image address came back.
                            if (bean.getData() != null && bean.getData().length() > 0) {
                                saveFaceAndOcrInfo(bean.getData());
                            } else {
                                binding.loadingLayout.setVisibility(View.GONE);
                                ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                dialog.show("图片上传失败", com.tallelia.loan.R.mipmap.iv_error);
                                dialog.cancel();
                            }
                        } else {
                            binding.loadingLayout.setVisibility(View.GONE);
                            ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                            dialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                            dialog.cancel();
                        }
                    });
                }
        });
    }

    /**
     * Saves the uploaded image address together with the stored comparison results, then on status
     * 1 calls checkLoanOrderNode for routing. The address is sent twice, as faceUrl and
     * faceUrlEnv, and faceSource and isFace are fixed at "1".
     */
    private void saveFaceAndOcrInfo(String faceImageUrl) {

        try {
            // The early return on checkProxy leaves the overlay as it was, still visible from
            // submitFaceAuth.
            if (ToolUtils.INSTANCE.checkProxy(LivingBodyAty.this)) return;

            JSONObject dataJson = new JSONObject();
            dataJson.put("faceUrl", faceImageUrl);
            dataJson.put("faceUrlEnv", faceImageUrl);
            // Reads the fields set by submitFaceAuth; they hold values only when that method
            // reached its passing branch.
            dataJson.put("faceResult", faceResult);
            dataJson.put("faceSource", "1");
            dataJson.put("score", faceScore);
            dataJson.put("faceTime", faceTime);
            dataJson.put("isFace", "1");
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/addFacedAndOcr")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", dataJson.toString())
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {

                            binding.loadingLayout.setVisibility(View.GONE);
                            Logger.tag("updateOcrAndFaceInfoError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String rsp, int i) {

                            Logger.log(Log.ERROR, rsp);
                            BaseBean bean = GsonHolder.getGson().fromJson(rsp, BaseBean.class);
                            // On success the overlay stays visible; checkLoanOrderNode hides it on
                            // its reply.
                            if (bean.getStatus() == 1) {
                                checkLoanOrderNode();
                            } else {
                                binding.loadingLayout.setVisibility(View.GONE);
                                ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                dialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                                dialog.cancel();
                            }
                        }
                    });
        } catch (JSONException e) {
            // JSONObject.put declares JSONException; sneakyThrow rethrows it as it is so this
            // method need not declare it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Asks the server for the agreements of module "leaveCertification", encrypting the request
     * and decrypting the reply, and appends one ProtocolBean per agreement of each "agreementFK"
     * component to protocolList. agreeType 6 links get the user's name, id, phone and current time
     * added as query parameters taken from userInfo.
     */
    public final void loadProtocols(UserInfoBean userInfo) {

        try {
            if (ToolUtils.INSTANCE.checkProxy(LivingBodyAty.this)) return;

            // Plain request fields; userId and channelId come from the shared key-value store and
            // are empty strings when absent.
            JSONObject dataJson = new JSONObject();
            dataJson.put("client", "android");
            dataJson.put("source", "1");
            dataJson.put("userId", getMmkv().decodeString("USER_ID", ""));
            dataJson.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            dataJson.put("moduleKey", "leaveCertification");
            // Request and reply use different keys: ENCRYPT_KEY for sending here, DECRYPT_KEY for
            // reading the reply.
            byte[] key = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
            // Backslashes are stripped from the JSON text before encryption, so escaped characters
            // such as "\/" reach the server unescaped.
            String replace = StringsKt.replace(dataJson.toString(), "\\", "", false);
            // The encrypted text is sent as the form field "data"; this call adds no Authorization
            // header.
            String encryptData = CryptoUtils.encrypt(replace, key);
            OkHttpUtils.post()
                    .url("https://api.lender.example/v2/user/engine/selectModuleConfig")
                    .addParams("data", encryptData)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {

                            binding.loadingLayout.setVisibility(View.GONE);
                            Logger.tag("getProtocolsError").e(String.valueOf(e));
                        }

                        @Override
                        public void onResponse(String rsp, int id) {

                            binding.loadingLayout.setVisibility(View.GONE);
                            Logger.log(Log.ERROR, rsp);
                            BaseBean bean = GsonHolder.getGson().fromJson(rsp, BaseBean.class);
                            // Only status 1 is decrypted; any other status shows the server
                            // message and leaves protocolList unchanged.
                            if (bean.getStatus() == 1) {
                                byte[] decryptKey = CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY);
                                // The data field holds ciphertext; the decrypted text is the JSON
                                // parsed into RetainedCapitalBean.
                                String decryptData = CryptoUtils.decrypt(bean.getData(), decryptKey);
                                Logger.log(Log.ERROR, decryptData);
                                RetainedCapitalBean calcBean = GsonHolder.getGson().fromJson(decryptData, RetainedCapitalBean.class);
                                // Empty or missing component lists add nothing, so protocolList
                                // stays empty and checkLoanOrderNode submits directly.
                                if (calcBean.getComponents() != null && Objects.requireNonNull(calcBean.getComponents()).size() > 0) {
                                    for (int i = 0; i < Objects.requireNonNull(calcBean.getComponents()).size(); i++) {
                                        // Only components keyed "agreementFK" hold agreements;
                                        // others are skipped.
                                        if (Objects.equals(Objects.requireNonNull(calcBean.getComponents()).get(i).getComponentKey(), "agreementFK")) {
                                            if (Objects.requireNonNull(calcBean.getComponents()).get(i).getComponentAttributes() != null && Objects.requireNonNull(Objects.requireNonNull(calcBean.getComponents()).get(i).getComponentAttributes()).size() > 0) {
                                                // First pass copies title, link and agreeType from
                                                // each attribute; String.valueOf turns a null title
                                                // or link into the text "null".
                                                ArrayList<ProtocolBean> list = new ArrayList<>();
                                                for (int j = 0; j < Objects.requireNonNull(Objects.requireNonNull(calcBean.getComponents()).get(i).getComponentAttributes()).size(); j++) {
                                                    ProtocolBean model = new ProtocolBean();
                                                    model.setTitle(String.valueOf(Objects.requireNonNull(Objects.requireNonNull(calcBean.getComponents()).get(i).getComponentAttributes()).get(j).getTitle()));
                                                    model.setLink(String.valueOf(Objects.requireNonNull(Objects.requireNonNull(calcBean.getComponents()).get(i).getComponentAttributes()).get(j).getLink()));
                                                    model.setAgreeType(Objects.requireNonNull(calcBean.getComponents()).get(i).getComponentAttributes().get(j).getAgreeType());
                                                    list.add(model);
                                                }
                                                if (list.size() > 0) {
                                                    // Second pass builds the entries actually shown and
                                                    // stores them in protocolList.
                                                    for (int k = 0; k < list.size(); k++) {
                                                        ProtocolBean model = new ProtocolBean();
                                                        // k restarts at 0 for each matching component, so
                                                        // the first agreement of each such component starts
                                                        // expanded in the dialog.
                                                        model.setOpen(k == 0);
                                                        model.setTitle(list.get(k).getTitle());
                                                        model.setAgreeType(list.get(k).getAgreeType());
                                                        // Only agreeType 6 links get user parameters; all
                                                        // other types keep their link unchanged.
                                                        if (list.get(k).getAgreeType() == 6) {
                                                            // The separator depends on whether the link already
                                                            // has a query: a link with no "?" gets "?name=…",
                                                            // one with "?" gets "&name=…", so the result keeps
                                                            // exactly one "?".
                                                            if (StringsKt.contains(list.get(k).getLink(), "?", false)) {
                                                                model.setLink(list.get(k).getLink() + "&name=" + userInfo.getCnName() + "&userId=" + userInfo.getId() + "&mobilePhone=" + userInfo.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                            } else {
                                                                model.setLink(list.get(k).getLink() + "?name=" + userInfo.getCnName() + "&userId=" + userInfo.getId() + "&mobilePhone=" + userInfo.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                                                            }
                                                        } else {
                                                            model.setLink(list.get(k).getLink());
                                                        }
                                                        // Entries are appended; earlier entries stay in the
                                                        // list.
                                                        protocolList.add(model);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                dialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                                dialog.cancel();
                            }
                        }
                    });
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Fetches the name and ID number on file, waits 1.5 s, then runs the SDK's liveness capture. A
     * success code of 10000 saves the returned bitmap as JPEG, compresses it and passes it to
     * submitFaceAuth; on compression failure the uncompressed file is sent instead.
     */
    public final void queryUserCardAndVerify() {

        // 相机权限已获取，开始活体检测
        if (ToolUtils.INSTANCE.checkProxy(LivingBodyAty.this)) return;
        // The overlay is hidden again just before the SDK screen opens, or on error.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        OkHttpUtils.post()
                .url("https://api.lender.example/v2/user/queryUserCard")
                .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        binding.loadingLayout.setVisibility(View.GONE);
                        Logger.tag("loanGetUserInfoError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String rsp, int i) {

                        Logger.log(Log.ERROR, rsp);
                        LoanGetUserInfoBean bean = GsonHolder.getGson().fromJson(rsp, LoanGetUserInfoBean.class);
                        // Only status 1 starts the capture; the fetched data is captured by the
                        // callbacks below and read after compression.
                        if (bean.getStatus() == 1) {
                            // Handler() binds to the current thread's looper, so the delayed block
                            // runs on that same thread 1500 ms later.
                            new Handler().postDelayed(() -> {

                                binding.loadingLayout.setVisibility(View.GONE);
                                // The callback receives code, msg, bitmap and certifyId; certifyId
                                // is passed on to submitFaceAuth with the image.
                                FaceVerification.faceVerify(response -> {
                                    try {
                                        // Any code other than 10000 shows "认证失败" with the code and
                                        // message and ends the flow.
                                        if (response.code == 10000) {
                                            byte[] bitmapData = response.bitmap;
                                            // decodeByteArray returns null for undecodable bytes,
                                            // in which case bitmap.compress throws and the outer
                                            // catch only prints it.
                                            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
                                            // 将认证返回的图片保存为JPEG文件
                                            File compressed = new File(getFilesDir(), DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + ".jpg");
                                            // Writes the bitmap as JPEG quality 80 into the app's
                                            // private files directory, named by the current time
                                            // to the second.
                                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(compressed));
                                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                                            // flush and close must finish before Luban reads the
                                            // file, or it could compress a truncated image.
                                            bos.flush();
                                            bos.close();
                                            // 使用ImageCompressor压缩图片
                                            Luban.compress(LivingBodyAty.this, compressed)
                                                    .setMaxSize(200)
                                                    .putGear(4)
                                                    .launch(new OnCompressListener() {

                                                        // No work is needed when compression starts.
                                                        @Override
                                                        public void onStart() {

                                                        }

                                                        // Receives the compressed file; the name and ID
                                                        // number come from the queryUserCard reply, and a
                                                        // missing data object throws from requireNonNull.
                                                        @Override
                                                        public void onSuccess(File result) {

                                                            try {
                                                                String certifyId = response.certifyId;
                                                                String userName = Objects.requireNonNull(bean.getData()).getName();
                                                                String idNumber = Objects.requireNonNull(bean.getData()).getIdCard();
                                                                // submitFaceAuth declares JSONException from
                                                                // building its JSON; the catch below shows its
                                                                // message in an error dialog.
                                                                submitFaceAuth(result, certifyId, userName, idNumber);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                                                dialog.show(e.getMessage(), com.tallelia.loan.R.mipmap.iv_error);
                                                                dialog.cancel();
                                                            }
                                                        }

                                                        // Same flow as onSuccess but with the uncompressed
                                                        // JPEG, so a compression failure does not stop
                                                        // verification.
                                                        @Override
                                                        public void onError(Throwable throwable) {

                                                            // 压缩失败，使用原始路径
                                                            try {
                                                                String certifyId = response.certifyId;
                                                                String userName = Objects.requireNonNull(bean.getData()).getName();
                                                                String idNumber = Objects.requireNonNull(bean.getData()).getIdCard();
                                                                submitFaceAuth(compressed, certifyId, userName, idNumber);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                                                dialog.show(e.getMessage(), com.tallelia.loan.R.mipmap.iv_error);
                                                                dialog.cancel();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                                            dialog.show("认证失败([" + response.code + "]" + response.msg, com.tallelia.loan.R.mipmap.iv_error);
                                            dialog.cancel();
                                        }
                                    } catch (Exception e) {
                                        // Any failure in saving or decoding is only printed; the
                                        // overlay is already hidden, so the user can tap start
                                        // again.
                                        e.printStackTrace();
                                    }
                                });
                            }, 1500);
                        } else {
                            // A non-1 status hides the overlay and shows the server message; the
                            // SDK screen never opens.
                            binding.loadingLayout.setVisibility(View.GONE);
                            ToastDialog dialog = new ToastDialog(LivingBodyAty.this);
                            dialog.show(bean.getMsg(), com.tallelia.loan.R.mipmap.iv_error);
                            dialog.cancel();
                        }
                    }
                });
    }

    // 不经包装直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        // After erasure the cast to T is not checked, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(e)
        // so the compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Bottom sheet listing the agreements in an accordion; its confirm button dismisses it and
     * calls submitLoanOrder, and it is the only path from checkLoanOrderNode's "0" case to the
     * order when agreements exist.
     */
    public final class BottomProtocolDialog extends Dialog {

        /**
         * Shadows the activity's binding; the page layout is reached through
         * LivingBodyAty.this.binding.
         */
        public LoanProtocolBinding binding;

        public BottomProtocolDialog(@NonNull Context context) {

            super(context, com.tallelia.loan.R.style.DialogTransparent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            binding = LoanProtocolBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            Window window = getWindow();
            Objects.requireNonNull(window);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full screen width, anchored to the bottom, with the BottomDialog window animation
            // style.
            params.width = getContext().getResources().getDisplayMetrics().widthPixels;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.tallelia.loan.R.style.BottomDialog);

            // Reads protocolList directly, so the dialog shows whatever loadProtocols has added by
            // the time it opens.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(LivingBodyAty.this));
            binding.recyclerView.setAdapter(new ProtocolListAdapter(LivingBodyAty.this));
            binding.sureButton.setOnClickListener(v -> {

                // Dismiss runs before the request so the sheet does not stay over the loading
                // overlay.
                dismiss();
                submitLoanOrder();
            });
        }

        /**
         * Expands one agreement at a time and loads its link into an embedded AgentWeb view inside
         * the row. Tapping a row closes all others and rebinds every row, so at most one page
         * stays loaded after a tap.
         */
        public final class ProtocolListAdapter extends RecyclerView.Adapter<ProtocolListAdapter.ProtocolItemHolder> {

            @NonNull public final Context context;
            /**
             * One web client and chrome client are shared by every row's AgentWeb instance.
             */
            @NonNull public final ProtocolWebViewClient webViewClient;
            @NonNull public final ProtocolWebChromeClient webChromeClient;

            public ProtocolListAdapter(@NonNull Context context) {

                super();
                this.context = context;
                this.webViewClient = new ProtocolWebViewClient();
                this.webChromeClient = new ProtocolWebChromeClient();
            }

            /**
             * Each bind first passes the row's container to ToolUtils.releaseWeb, because recycled
             * rows may still hold a page from an earlier bind; then it either builds a new
             * AgentWeb for an open entry or collapses the row.
             */
            @Override
            public void onBindViewHolder(@NonNull ProtocolItemHolder holder, int position) {

                holder.getTitleView().setText(protocolList.get(position).getTitle());
                ToolUtils.INSTANCE.releaseWeb(holder.getContentContainer());
                if (protocolList.get(position).getOpen()) {
                    // Down arrow marks the open row; closed rows show a right arrow.
                    holder.getArrowView().setImageResource(com.tallelia.loan.R.mipmap.iv_arrow_black_bottom);
                    holder.getContentContainer().setVisibility(View.VISIBLE);

                    // The disk cache is cleared each time an open row binds, so every expansion
                    // fetches the page again.
                    AgentWebConfig.clearDiskCache(context);
                    // Width and height -1 mean MATCH_PARENT, filling the container; the
                    // transparent indicator with height 0 hides the progress bar.
                    AgentWeb agentWeb = AgentWeb.with(LivingBodyAty.this)
                            .setAgentWebParent(holder.getContentContainer(), -1, new LinearLayout.LayoutParams(-1, -1))
                            .useDefaultIndicator(Color.parseColor("#00000000"), 0)
                            .setWebViewClient(webViewClient)
                            .setWebChromeClient(webChromeClient)
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                            .interceptUnkownUrl()
                            .setAgentWebWebSettings(new ProtocolWebSettings())
                            .createAgentWeb()
                            .ready()
                            .go(protocolList.get(position).getLink());
                    // The AgentWeb instance is kept as the container's tag so a later bind can
                    // reach it through the same container.
                    holder.getContentContainer().setTag(agentWeb);
                    // These settings are applied after go() has started loading, so they take
                    // effect on the page being loaded and on later navigation.
                    agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
                    agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
                    agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
                } else {
                    holder.getArrowView().setImageResource(com.tallelia.loan.R.mipmap.iv_arrow_black_right);
                    holder.getContentContainer().setVisibility(View.GONE);
                }
                // position is the value captured at bind time; notifyDataSetChanged rebinds all
                // rows, which refreshes these listeners with current positions.
                holder.getItemRoot().setOnClickListener(v -> {

                    // Uses the activity's debounce, so a tap within 800 ms of a page button press
                    // is also ignored.
                    if (isClickTooFast()) return;
                    // Clearing every entry before opening one keeps exactly one open after a tap,
                    // even when loadProtocols marked several as open.
                    for (int i = 0; i < protocolList.size(); i++) {
                        protocolList.get(i).setOpen(false);
                    }
                    protocolList.get(position).setOpen(true);
                    // A full rebind is needed because both the newly opened and the previously
                    // open rows change.
                    notifyDataSetChanged();
                });
            }

            @NonNull
            @Override
            public ProtocolItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // Inflated against the parent with attachToRoot false, so the RecyclerView
                // attaches the row itself.
                ItemProtocolBinding binding = ItemProtocolBinding.inflate(LayoutInflater.from(context), parent, false);
                return new ProtocolItemHolder(binding);
            }

            @Override
            public int getItemCount() {

                // Counts protocolList live, so items added after the adapter is created are shown
                // after the next rebind.
                return protocolList.size();
            }

            /**
             * Keeps the four views each bind needs, taken once from the row binding so binds do
             * not look them up again.
             */
            public final class ProtocolItemHolder extends RecyclerView.ViewHolder {

                @NonNull public final LinearLayout itemRoot;
                @NonNull public final TextView titleView;
                @NonNull public final ImageView arrowView;
                @NonNull public final LinearLayout contentContainer;

                public ProtocolItemHolder(@NonNull ItemProtocolBinding itemBinding) {

                    // The row binding's root becomes the holder's itemView; itemRoot is the
                    // clickable layout inside it.
                    super(itemBinding.getRoot());
                    itemRoot = itemBinding.allLayout;
                    titleView = itemBinding.titleText;
                    arrowView = itemBinding.iconView;
                    // The container that receives the AgentWeb view and, through its tag, the
                    // AgentWeb instance for the row.
                    contentContainer = itemBinding.containerLayout;
                }

                @NonNull
                public final LinearLayout getItemRoot() {

                    return itemRoot;
                }

                @NonNull
                public final TextView getTitleView() {

                    return titleView;
                }

                @NonNull
                public final ImageView getArrowView() {

                    return arrowView;
                }

                @NonNull
                public final LinearLayout getContentContainer() {

                    return contentContainer;
                }
            }
        }
    }
}
