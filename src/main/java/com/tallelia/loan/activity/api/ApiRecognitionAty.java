/*
 * Runs a liveness face check for a loan product and pushes the result through a chain of server
 * calls before returning to the caller. On start it reads product and loan extras from the Intent,
 * configures the face SDK, and fetches the user's name, ID number, amount and loan time into
 * fields. A start tap needs the agreement checkbox and the permissions. It then launches the SDK,
 * saves the captured image as JPEG, compresses it with Luban, and sends it with the user's name
 * and ID number for comparison. The image is then uploaded as a file, and its returned URL is
 * posted first as face data and then with location and device details. Each callback calls the
 * next step through the static helpers at the end of the class, and the steps share data through
 * the activity's public fields.
 */
package com.tallelia.loan.activity.api;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.chuanglan.sdk.face.api.FaceVerification;
import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.entity.VerifyResponse;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.tallelia.loan.MyApp;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.ProtocolAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ApiApplyBean;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CLPortraitContrastBean;
import com.tallelia.loan.bean.UserInfoApiBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.ActivityApiRecognitionBinding;
import unnamed.CryptoUtils;
import unnamed.DateFormatter;
import okhttp3.Callback;
import com.zhy.http.okhttp.OkHttpUtils;
import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.Luban;
import unnamed.GsonHolder;
import unnamed.ToastDialog;
import unnamed.Logger;
import unnamed.LoginHelper;
import androidx.annotation.NonNull;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import unnamed.ToolUtils;
import okhttp3.MediaType;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Response;

public class ApiRecognitionAty extends BaseAty {
    /**
     * Default MMKV instance, set in initData; read through getMmkv for the bearer token and the
     * OAID value, and passed to logout and event reporting.
     */
    public MMKV mmkv;
    /**
     * Inflated in createContentView; initData and every callback reach views through it, so it
     * must exist before initData runs.
     */
    public ActivityApiRecognitionBinding binding;

    // 传过来的参数
    public String productId = "";
    /**
     * The defaults here are replaced in initData; flag falls back to 14 both in its initialiser
     * and in initData, so an Intent without flag leaves it unchanged.
     */
    public int bankShow = 0;
    /**
     * amount and loanTime start from the Intent but are overwritten by loadUserInfo when the
     * server returns those keys; submitPlatformInfo sends whatever value is current.
     */
    public String amount = "";
    public String loanTime = "";
    public int flag = 14;
    /**
     * userName and idNumber are filled only by loadUserInfo or their setters and go out with the
     * face image in requestPortraitContrast; if that lookup has not finished or failed, the
     * comparison is sent with the current values, empty by default.
     */
    public String userName = "";
    public String idNumber = "";

    // 人脸验证相关参数
    public String faceResult = "";
    /**
     * faceResult, faceScore and faceTime are written by CLPortraitContrastCallback after a passing
     * comparison and read by both submitFaceUrl and submitPlatformInfo.
     */
    public String faceScore = "";
    public String faceTime = "";

    /**
     * Time of the previous click checked by checkFastClick; starting at 0 means the first click is
     * never treated as fast.
     */
    public long lastClickTime = 0L;
    /**
     * Kept so onDestroy can cancel the rotation, which repeats without end.
     */
    public ObjectAnimator rotateAnimator; // 旋转动画

    /**
     * Needs binding from createContentView, since the spinner targets binding.ivLoading. Reads the
     * extras, starts the spinner, initialises and configures the face SDK, then starts
     * loadUserInfo so the name and ID number can arrive before a comparison needs them.
     */
    @Override
    public void initData() {
        // 沉浸式状态栏
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();

        // 接收传过来的参数
        if (getIntent() != null) {
            // getStringExtra returns null for an absent key, so productId, amount and loanTime can
            // become null here despite their empty initialisers.
            productId = getIntent().getStringExtra("productId");
            bankShow = getIntent().getIntExtra("bankShow", 0);

            amount = getIntent().getStringExtra("amount");
            loanTime = getIntent().getStringExtra("loanTime");
            flag = getIntent().getIntExtra("flag", 14);
        }

        // 实例化MMKV
        mmkv = MMKV.defaultMMKV();

        // 开启动画并保存动画实例
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        // One full turn per second, repeated forever; the decelerate interpolator slows each turn
        // toward its end instead of spinning at a constant speed.
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        rotateAnimator.start();

        // SDK console logging is switched off before initialisation; the app ID passed here is the
        // same value later sent as appid in requestPortraitContrast.
        FaceVerification.setPrintConsoleEnable(false);
        FaceVerification.initWithAppId(this.getApplicationContext(), "YOUR_APP_ID");

        // 配置
        VerifyConfig verifyConfig = new VerifyConfig.Builder()
                .setScreenOrientation("ext_params_val_screen_port") // 竖屏
                .setUseVideo(false) // 不返回视频
                .setUseBitmap(true) // 返回原始截图
                .setFaceProgressColor("#FFD000") // 自定义环形进度条颜色
                .setActionModel("LIVENESS") // 活体检测
                .setVerifyTimeout(6) // 6秒超时
                .setUseMsgBox(false) // 不使用弹窗提示
                .setUsePrivacyProtocol(true) // 使用隐私协议
                .build();

        // Must be set before faceVerify runs in startFaceVerify; setUseBitmap(true) asks the SDK
        // to return the captured image in response.bitmap, which onFaceVerifyResponse decodes.
        FaceVerification.setVerifyConfig(verifyConfig);

        // 加载用户信息
        loadUserInfo();
    }

    /**
     * Assigns binding and hands its root to the base class; every later use of binding depends on
     * this having run first.
     */
    @Override
    public View createContentView() {
        binding = ActivityApiRecognitionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * All five clickable views route to this activity's onClick, which dispatches by view id.
     */
    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.tvBlank.setOnClickListener(this);
        binding.tvBook.setOnClickListener(this);
        binding.tvProtocol.setOnClickListener(this);
    }

    // 申请接口回调
    public static class ApplyCallback extends StringCallback {
        private final ApiRecognitionAty activity;

        ApplyCallback(ApiRecognitionAty activity) {
            this.activity = activity;
        }

        /**
         * Hides the loading layout on the UI thread before parsing the body, so the overlay clears
         * whatever the outcome.
         */
        @Override
        public void onResponse(String md5, int e) {
            activity.runOnUiThread(() -> getBinding(activity).llLoading.setVisibility(View.GONE));

            Logger.log(Log.DEBUG, md5);
            ApiApplyBean bean = GsonHolder.getGson().fromJson(md5, ApiApplyBean.class);
            // Only status 1 leads to navigation and closing screens; any other status falls to the
            // error dialog below.
            if (bean.getStatus() == 1) {
                if (bean.getData().getMultiple() != null
                        && bean.getData().getExtraMallUrl() != null) {
                    if (bean.getData().getMultiple() == 1
                            && !bean.getData().getExtraMallUrl().isEmpty()) {
                        getMmkv(activity).encode("WEB_LOGO", "");
                        getMmkv(activity).encode("WEB_AMOUNT", "");
                        getMmkv(activity).encode("WEB_APPLY_NUM", "");

                        Intent toUrlIntent = new Intent(activity, ProductsUrlAty.class);
                        toUrlIntent.putExtra("title", "");
                        toUrlIntent.putExtra("url", "");
                        toUrlIntent.putExtra("productId", "");
                        toUrlIntent.putExtra("module1", "");
                        activity.startActivity(toUrlIntent);
                    } else {
                        // 申请结果页
                        Intent intent1 =
                                new Intent(activity, ApplicationResult1Aty.class);
                        intent1.putExtra("productId", getProductId(activity));

                        // A null or empty orderId is sent as an empty string, so the result screen
                        // gets the extra in either case.
                        if (bean.getData().getOrderId() != null
                                && !bean.getData().getOrderId().isEmpty()) {
                            intent1.putExtra("orderId", bean.getData().getOrderId());
                        } else {
                            intent1.putExtra("orderId", "");
                        }

                        intent1.putExtra("bankShow", getBankShow(activity));
                        intent1.putExtra("flag", getFlag(activity));
                        activity.startActivity(intent1);
                    }
                } else {
                    // 申请结果页
                    Intent intent1 =
                            new Intent(activity, ApplicationResult1Aty.class);
                    intent1.putExtra("productId", getProductId(activity));

                    if (bean.getData().getOrderId() != null
                            && !bean.getData().getOrderId().isEmpty()) {
                        intent1.putExtra("orderId", bean.getData().getOrderId());
                    } else {
                        intent1.putExtra("orderId", "");
                    }

                    intent1.putExtra("bankShow", getBankShow(activity));
                    intent1.putExtra("flag", getFlag(activity));
                    activity.startActivity(intent1);
                }

                // 关闭其他页面
                if (ApiDetailsAty.Companion.getInstance() != null) {
                    ApiDetailsAty.Companion.getInstance().finish();
                }
                activity.finish();
            } else {
                ToastDialog dialog2 = new ToastDialog(activity);
                // Uses a fixed in-progress text when the server sends a null or empty message.
                if (bean.getMsg() != null && !bean.getMsg().isEmpty()) {
                    dialog2.show(bean.getMsg(), R.mipmap.iv_error);
                } else {
                    dialog2.show("进件中...", R.mipmap.iv_error);
                }
                dialog2.cancel();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // Errors only hide the loading layout and log; the user sees no dialog.
            activity.runOnUiThread(() -> getBinding(activity).llLoading.setVisibility(View.GONE));
            Logger.tag("apiApplyError").e(e.toString());
        }
    }

    // 平台信息回调
    public static class PlatformInfoCallback extends StringCallback {
        private final ApiRecognitionAty activity;

        PlatformInfoCallback(ApiRecognitionAty activity) {
            this.activity = activity;
        }

        /**
         * Last step of the chain: status 1 returns result code 700 to the screen that started this
         * one and finishes, without hiding the loading layout since the activity is closing. Other
         * statuses hide the loading layout and show the server message.
         */
        @Override
        public void onResponse(String md5, int e) {
            Logger.log(Log.ERROR, md5);
            BaseBean bean = GsonHolder.getGson().fromJson(md5, BaseBean.class);
            if (bean.getStatus() == 1) {
                // 上传活检成功 返回上一页
                activity.setResult(700);
                activity.finish();
            } else {
                activity.runOnUiThread(
                        () -> {
                            try {
                                getBinding(activity).llLoading.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                ToastDialog dialog2 = new ToastDialog(activity);
                dialog2.show(bean.getMsg(), R.mipmap.iv_error);
                dialog2.cancel();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            activity.runOnUiThread(
                    () -> {
                        try {
                            getBinding(activity).llLoading.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });

            // A transport error hides the loading layout and is only logged, so the chain stops
            // without a dialog.
            Logger.tag("updateUserInfoApiError").e(e.toString());
        }
    }

    // OCR和人脸信息回调
    public static class FaceOcrCallback extends StringCallback {
        private final ApiRecognitionAty activity;
        /**
         * The uploaded image URL, kept so a successful face post can pass the same URL on to
         * submitPlatformInfo.
         */
        private final String url;

        FaceOcrCallback(ApiRecognitionAty activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override
        public void onResponse(String md5, int e) {
            Logger.log(Log.ERROR, md5);
            BaseBean bean = GsonHolder.getGson().fromJson(md5, BaseBean.class);
            // Only status 1 moves on to the platform-info post; otherwise the loading layout is
            // hidden and the chain stops with the server message.
            if (bean.getStatus() == 1) {
                // 提交平台信息
                onFaceDataReady(activity, url);
            } else {
                activity.runOnUiThread(
                        () -> {
                            try {
                                getBinding(activity).llLoading.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                ToastDialog dialog2 = new ToastDialog(activity);
                dialog2.show(bean.getMsg(), R.mipmap.iv_error);
                dialog2.cancel();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            activity.runOnUiThread(
                    () -> {
                        try {
                            getBinding(activity).llLoading.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    });

            Logger.tag("updateOcrAndFaceInfoError").e(e.toString());
        }
    }

    // 创蓝人脸对比回调
    public static class CLPortraitContrastCallback extends StringCallback {
        private final ApiRecognitionAty activity;
        /**
         * The compressed image, passed unchanged to uploadFaceImage once the comparison passes.
         */
        private final File file;

        CLPortraitContrastCallback(ApiRecognitionAty activity, File file) {
            this.activity = activity;
            this.file = file;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            getBinding(activity).llLoading.setVisibility(View.GONE);
            Logger.tag("clPortraitContrastError").e(e.toString());
        }

        /**
         * Upload happens only if three checks all pass: outer status 1, inner code "200000", and
         * both idcardResult and photoResult equal to "01". Each failed level hides the loading
         * layout and shows the message that level carries.
         */
        @Override
        public void onResponse(String s, int i) {
            Logger.log(Log.DEBUG, s);
            CLPortraitContrastBean bean =
                    GsonHolder.getGson().fromJson(s, CLPortraitContrastBean.class);
            if (bean.getStatus() == 1) {
                if (bean.getData().getCode().equals("200000")) {
                    if (bean.getData().getData().getIdcardResult().equals("01")
                            && bean.getData().getData().getPhotoResult().equals("01")) {
                        // photoScore is stored in both faceResult and faceScore, and handleTime in
                        // faceTime; these are the values the two later posts send.
                        setFaceResult(activity, bean.getData().getData().getPhotoScore());
                        setFaceScore(activity, bean.getData().getData().getPhotoScore());
                        setFaceTime(activity, bean.getData().getData().getHandleTime());

                        // 上传人脸照片
                        onFaceFileReady(activity, file);
                    } else {
                        getBinding(activity).llLoading.setVisibility(View.GONE);

                        // 显示比对失败信息
                        ToastDialog dialog = new ToastDialog(activity);
                        // The ID check is reported first: any idcardResult other than "01" shows
                        // the ID message even if the photo also failed; for example idcardResult
                        // "01" with photoResult "03" shows the photo message.
                        if (!bean.getData()
                                .getData()
                                .getIdcardResult()
                                .equals("01")) {
                            dialog.show(
                                    bean.getData().getData().getIdcardMessage(),
                                    R.mipmap.iv_error);
                        } else {
                            dialog.show(
                                    bean.getData().getData().getPhotoMessage(),
                                    R.mipmap.iv_error);
                        }
                        dialog.cancel();
                    }
                } else {
                    getBinding(activity).llLoading.setVisibility(View.GONE);

                    ToastDialog dialog = new ToastDialog(activity);
                    dialog.show(bean.getData().getMessage(), R.mipmap.iv_error);
                    dialog.cancel();
                }
            } else {
                getBinding(activity).llLoading.setVisibility(View.GONE);

                ToastDialog dialog = new ToastDialog(activity);
                dialog.show(bean.getMsg(), R.mipmap.iv_error);
                dialog.cancel();
            }
        }
    }

    // 文件上传回调
    public static class UploadCallback implements Callback {
        private final ApiRecognitionAty activity;

        UploadCallback(ApiRecognitionAty activity) {
            this.activity = activity;
        }

        /**
         * OkHttp calls this on a worker thread, so all view work is posted with runOnUiThread. A
         * non-2xx code, a Gson parse error and a null parse result are each wrapped in an
         * IOException and sent to onFailure, so every failure shows the same upload message.
         */
        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response)
                throws IOException {
            // string() consumes the body, so it is read once here, before the status check, and
            // reused below.
            final String responseData = response.body().string();
            if (!response.isSuccessful()) {
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }
            final BaseBean bean;
            try {
                bean = GsonHolder.getGson().fromJson(responseData, BaseBean.class);
            } catch (RuntimeException ex) {
                onFailure(call, new IOException(ex));
                return;
            }
            // Gson returns null for an empty body rather than throwing, which is why this check is
            // separate from the catch above.
            if (bean == null) {
                onFailure(call, new IOException("empty response"));
                return;
            }
            activity.runOnUiThread(() -> {
                if (bean.getStatus() == 1) {
                    // Only a non-empty data value, the uploaded file's URL, continues to
                    // submitFaceUrl; with an empty one nothing further is called.
                    if (!bean.getData().isEmpty()) {
                        // 上传OCR和人脸信息
                        onFaceUrlReady(activity, bean.getData());
                    }
                } else {
                    getBinding(activity).llLoading.setVisibility(View.GONE);

                    ToastDialog dialog2 = new ToastDialog(activity);
                    dialog2.show(bean.getMsg(), R.mipmap.iv_error);
                    dialog2.cancel();
                }
            });
        }

        /**
         * Handles transport failures and the cases forwarded from onResponse alike: hides the
         * loading layout and shows a fixed upload-failed message on the UI thread, then logs.
         */
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            activity.runOnUiThread(() -> {
                getBinding(activity).llLoading.setVisibility(View.GONE);

                ToastDialog dialog2 = new ToastDialog(activity);
                dialog2.show("图片上传失败", R.mipmap.iv_error);
                dialog2.cancel();
            });
            Logger.tag("uploadFaceImageError").e(e.toString());
        }
    }

    // 创蓝人脸识别拍摄回调
    public static class CertifyCallback implements OnCompressListener {
        private final ApiRecognitionAty activity;
        /**
         * The SDK result, kept so its certifyId can travel with the compressed file to the
         * comparison request.
         */
        private final VerifyResponse response;

        CertifyCallback(ApiRecognitionAty activity, VerifyResponse response) {
            this.activity = activity;
            this.response = response;
        }

        @Override
        public void onStart() {}

        /**
         * Luban delivers the compressed file here; it and the SDK's certifyId start
         * requestPortraitContrast.
         */
        @Override
        public void onSuccess(File file) {
            // 创蓝人脸对比
            onCertifyImageReady(activity, file, response.certifyId);
        }

        /**
         * A compression failure ends the chain with an image-processing message; view work is
         * posted to the UI thread.
         */
        @Override
        public void onError(Throwable e) {
            Logger.tag("compressFaceImageError").e(e.toString());
            activity.runOnUiThread(() -> {
                getBinding(activity).llLoading.setVisibility(View.GONE);

                ToastDialog dialog = new ToastDialog(activity);
                dialog.show("图片处理失败", R.mipmap.iv_error);
                dialog.cancel();
            });
        }
    }

    // 创蓝人脸验证结果回调
    private void onFaceVerifyResponse(VerifyResponse response) {
        // Code 10000 is the only success path: the image bytes are decoded, written as a
        // quality-80 JPEG into app-private storage, then handed to Luban, whose callback continues
        // the chain. Any other code shows msg, innerMsg and "code--innerCode" on three lines.
        // Every exception, including a null byte array, is caught and only printed.
        try {
            if (response.code == 10000) {
                byte[] bitmap = response.bitmap;
                Bitmap bitmap1 = BitmapFactory.decodeByteArray(bitmap, 0, bitmap.length);
                // The name comes from the current time to the second, so two captures within the
                // same second write the same file.
                File file =
                        new File(
                                getFilesDir(),
                                DateFormatter.format(
                                                System.currentTimeMillis(),
                                                "yyyy-MM-dd HH:mm:ss")
                                        + ".jpg");
                BufferedOutputStream outputStream =
                        new BufferedOutputStream(new FileOutputStream(file));
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                outputStream.flush();
                // Flushing and closing before compression makes sure Luban reads the complete
                // JPEG.
                outputStream.close();

                // 处理图片后进行人脸对比
                Luban.compress(ApiRecognitionAty.this, file)
                        .setMaxSize(200)
                        .putGear(4)
                        .launch(new CertifyCallback(ApiRecognitionAty.this, response));
                return;
            }
            ToastDialog dialog =
                    new ToastDialog(ApiRecognitionAty.this);
            dialog.show(
                    response.msg
                            + "\n"
                            + response.innerMsg
                            + "\n"
                            + response.code
                            + "--"
                            + response.innerCode,
                    R.mipmap.iv_error);
            dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 提交申请
    private void applyOnline() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("appType", 2);
            object.put("id", productId);
            object.put("flag", flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url("https://app.example/v2/platform/applyOnline")
                .addHeader("Authorization", "Bearer " + getMmkv(this).decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new ApplyCallback(this));
    }

    // 开始人脸识别
    public final void startFaceVerify() {
        // Shows the loading layout for 1.5 seconds before the SDK opens, then hides it, reports
        // buried point "15" and a start-detection event, and launches verification. new Handler()
        // binds to the looper of the thread calling this method.
        binding.llLoading.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        handler.postDelayed(
                () -> {
                    binding.llLoading.setVisibility(View.GONE);

                    // 上报埋点
                    reportBuriedPoint("15");
                    // 事件埋点
                    ToolUtils.INSTANCE.reportEvent(
                            ApiRecognitionAty.this,
                            mmkv,
                            1,
                            "Api活体检测页",
                            "开始检测",
                            2,
                            "Api产品详情页",
                            "e_o_api",
                            "e_api",
                            "plat_name",
                            productId,
                            "widge_name",
                            "开始刷脸按钮");

                    // The SDK uses the configuration set in initData and returns its result to
                    // onFaceVerifyResponse.
                    FaceVerification.faceVerify(this::onFaceVerifyResponse);
                },
                1500);
    }

    // 加载用户信息
    public final void loadUserInfo() {
        // When checkProxy reports true no request is sent, leaving userName and idNumber at their
        // current values for the comparison.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("id", productId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url("https://app.example/v2/platform/selectPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv(this).decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                // Lookup errors are only logged; the fields keep their current
                                // values.
                                Logger.tag("getUserInfoApiError").e(e.toString());
                            }

                            @Override
                            public void onResponse(String md5, int i) {
                                Logger.log(Log.ERROR, md5);
                                UserInfoApiBean userInfoApiBean =
                                        GsonHolder.getGson().fromJson(md5, UserInfoApiBean.class);
                                if (userInfoApiBean.getStatus() == 1) {
                                    if (userInfoApiBean.getData() != null
                                            && userInfoApiBean.getData().size() > 0) {
                                        ArrayList<UserInfoApiBean.UserInfoApiModel> s =
                                                userInfoApiBean.getData();
                                        // Each entry is matched by key; unknown keys are ignored
                                        // and a repeated key keeps the last value. For example
                                        // entries username=A and amount=5000 set userName to A and
                                        // amount to 5000, leaving idNumber and loanTime unchanged.
                                        for (int j = 0; j < s.size(); j++) {
                                            if (s.get(j).getKey().equals("username")) {
                                                ApiRecognitionAty.this.userName =
                                                        s.get(j).getValue();
                                            }
                                            if (s.get(j).getKey().equals("idNumber")) {
                                                ApiRecognitionAty.this.idNumber =
                                                        s.get(j).getValue();
                                            }
                                            if (s.get(j).getKey().equals("amount")) {
                                                ApiRecognitionAty.this.amount =
                                                        s.get(j).getValue();
                                            }
                                            if (s.get(j).getKey().equals("loanTime")) {
                                                ApiRecognitionAty.this.loanTime =
                                                        s.get(j).getValue();
                                            }
                                        }
                                    }
                                } else if (userInfoApiBean.getStatus() == 11
                                        || userInfoApiBean.getStatus() == 12
                                        || userInfoApiBean.getStatus() == 13) {
                                    // Statuses 11, 12 and 13 clear the stored login and restart at
                                    // LoginAty; CLEAR_TASK with NEW_TASK empties the back stack so
                                    // this screen cannot be returned to. Any other status is
                                    // ignored without feedback.
                                    LoginHelper.logout(getMmkv(ApiRecognitionAty.this));

                                    Intent aintent2 =
                                            new Intent(
                                                    ApiRecognitionAty.this, LoginAty.class);
                                    aintent2.putExtra("myFrom", "Api活体检测页token认证失效");
                                    aintent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    aintent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(aintent2);
                                }
                            }
                        });
    }

    // 检查快速点击
    public final Boolean checkFastClick() {
        // Returns true when this click comes less than 800 ms after the previous one, and records
        // the time on every call, so a steady burst keeps being rejected. For example taps at 1000
        // and 1500 ms differ by 500, giving true; a next tap at 2400 differs by 900, giving false.
        // The start and both protocol buttons share this timer.
        Boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= 800) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    // 提交人脸URL
    public final void submitFaceUrl(String url) {
        // Posts the uploaded URL with the stored comparison results; the URL fills both faceUrl
        // and faceUrlEnv, and FaceOcrCallback keeps it for the next step.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("faceUrl", url);
            object.put("faceUrlEnv", url);
            object.put("faceResult", faceResult);
            object.put("faceSource", "1");
            object.put("score", faceScore);
            object.put("faceTime", faceTime);
            object.put("isFace", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url("https://app.example/v2/user/addFacedAndOcr")
                .addHeader("Authorization", "Bearer " + getMmkv(this).decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new FaceOcrCallback(this, url));
    }

    // 提交平台信息
    public final void submitPlatformInfo(String url) {
        // Sends the same face fields as submitFaceUrl plus location values from ToolUtils, device
        // model and OS release, the stored OAID under imei, and the loan amount, loan time and
        // product id.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("faceUrl", url);
            object.put("faceUrlEnv", url);
            object.put("faceResult", faceResult);
            object.put("faceSource", "1");
            object.put("score", faceScore);
            object.put("faceTime", faceTime);
            object.put("isFace", "1");
            object.put("longitude", ToolUtils.INSTANCE.getLongitude(this));
            object.put("latitude", ToolUtils.INSTANCE.getLatitude(this));
            object.put("gpsAddress", ToolUtils.INSTANCE.getGpsAddress(this));
            object.put("gpsProvince", ToolUtils.INSTANCE.getProvince(this));
            object.put("gpsCity", ToolUtils.INSTANCE.getCity(this));
            object.put("gpsDistrict", ToolUtils.INSTANCE.getArea(this));
            object.put("deviceModel", android.os.Build.MODEL);
            object.put("osType", "Android");
            object.put("osVersion", android.os.Build.VERSION.RELEASE);
            object.put("imei", getMmkv(this).decodeString("OAID", ""));
            object.put("isDevice", "1");
            object.put("amount", amount);
            object.put("loanTime", loanTime);
            object.put("platformId", productId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtils.post().url("https://app.example/v2/platform/insertPlatformUserInfo")
                .addHeader("Authorization", "Bearer " + getMmkv(this).decodeString("TOKEN", ""))
                .addParams("data", object.toString())
                .build()
                .execute(new PlatformInfoCallback(this));
    }

    // 上报埋点
    private void reportBuriedPoint(String type) {
        // Fire-and-forget: the response is ignored. "15" is sent when verification starts and "16"
        // on exit. Backslashes are stripped from the JSON text before encryption; if building or
        // encrypting fails, encodeString stays empty and the post still goes out.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        JSONObject object = new JSONObject();
        String encodeString = ""; // 为了避免空指针，初始化一个空字符串
        try {
            object.put("conditionId", productId);
            object.put("type", type);

            // 使用CipherUtil进行加密
            encodeString =
                    CryptoUtils.encrypt(
                            object.toString().replace("\\", ""), CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.post().url("https://app.example/v2/user/buriedPoint")
                .addHeader("Authorization", "Bearer " + getMmkv(this).decodeString("TOKEN", ""))
                .addParams("data", encodeString)
                .build()
                .execute(
                        new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                e.toString();
                            }

                            @Override
                            public void onResponse(String md5, int i) {}
                        });
    }

    // 上传人脸照片
    public final void uploadFaceImage(File file) {
        // Sends the file as multipart field "file" plus a location field of "face" through the
        // app's shared OkHttpClient instead of OkHttpUtils, which is why UploadCallback works with
        // raw OkHttp callbacks.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), file);
        builder.addFormDataPart("file", file.getName(), requestBody)
                .addFormDataPart("location", "face");
        MultipartBody body = builder.build();

        Request request = new Request.Builder()
                .url("https://app.example/v2/user/upload")
                .post(body)
                .build();

        MyApp.Companion.getClient().newCall(request).enqueue(new UploadCallback(this));
    }

    // 创蓝人脸对比
    public final void requestPortraitContrast(File file, String certifyId) {
        // When checkProxy reports true nothing is sent and the chain stops here.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }

        // The loading layout stays visible until a later callback hides it or the activity
        // finishes.
        binding.llLoading.setVisibility(View.VISIBLE);

        JSONObject jsonObject = new JSONObject();
        try {
            // The image travels as Base64 text with the SDK's certifyId and the name and ID number
            // gathered by loadUserInfo.
            jsonObject.put(
                    "image",
                    ToolUtils.INSTANCE.fileToBase64(file));
            jsonObject.put("certifyId", certifyId);
            jsonObject.put("name", userName);
            jsonObject.put("idNo", idNumber);
            jsonObject.put("appid", "YOUR_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtils.post().url("https://app.example/v2/user/faceAuth/chuanglanFace")
                .addHeader("Authorization", "Bearer " + getMmkv(this).decodeString("TOKEN", ""))
                .addParams("data", jsonObject.toString())
                .build()
                .execute(new CLPortraitContrastCallback(this, file));
    }

    @Override
    public void onClick(View v) {
        // The back button and the system back key share the same reporting: buried point "16" and
        // an exit event before finishing.
        if (v.getId() == R.id.ll_back) {
            // 上报埋点
            reportBuriedPoint("16");
            // 点击事件埋点
            ToolUtils.INSTANCE.reportEvent(
                    ApiRecognitionAty.this,
                    mmkv,
                    1,
                    "Api活体检测页",
                    "退出Api活体检测页",
                    2,
                    "Api产品详情页",
                    "e_o_api",
                    "e_finish",
                    "plat_name",
                    productId,
                    "widge_name",
                    "返回按钮");

            finish();
        } else if (v.getId() == R.id.tv_start) {
            // Fast clicks are dropped silently; otherwise an unchecked agreement box only shows a
            // toast.
            if (!checkFastClick()) {
                if (binding.cbAgree.isChecked()) {
                    // 判断是否获取存储权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On Android 11 and above the request pairs MANAGE_EXTERNAL_STORAGE with
                        // CAMERA; below that it asks for the storage group and CAMERA. Either
                        // callback starts verification only when every requested permission is
                        // granted.
                        XXPermissions.with(this)
                                .permission("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                .request((permissions, all) -> onStoragePermissionGranted(this, permissions, all));
                    } else {
                        XXPermissions.with(this)
                                .permission(Permission.Group.STORAGE)
                                .permission("android.permission.CAMERA")
                                .request((permissions, all) -> onCameraPermissionGranted(this, permissions, all));
                    }
                    // Returning here means the agreement toast below appears only when the box is
                    // unchecked.
                    return;
                }

                // The toast is skipped once the activity is destroyed.
                if (!ToolUtils.INSTANCE.isActivityDestroyed(ApiRecognitionAty.this)) {
                    Toast.makeText(
                                    ApiRecognitionAty.this,
                                    "请阅读并勾选页面协议",
                                    Toast.LENGTH_SHORT)
                            .show();
                }
            }
        } else if (v.getId() == R.id.tv_blank) {
            // Flips the agreement checkbox that gates the start button.
            if (binding.cbAgree.isChecked()) {
                binding.cbAgree.setChecked(false);
            } else {
                binding.cbAgree.setChecked(true);
            }
        } else if (v.getId() == R.id.tv_book) {
            // 点击协议
            if (!checkFastClick()) {
                // Both protocol links open ProtocolAty with a fixed page URL and share the
                // fast-click guard.
                Intent intent1 = new Intent(this, ProtocolAty.class);
                intent1.putExtra(
                        "url",
                        "https://app.example/v2/landplatform/#/ztyIndex?tempkey=YOUR_TEMP_KEY");
                startActivity(intent1);
            }
        } else if (v.getId() == R.id.tv_protocol) {
            // 点击协议
            if (!checkFastClick()) {
                Intent intent = new Intent(this, ProtocolAty.class);
                intent.putExtra(
                        "url",
                        "https://app.example/v2/assessment/userInfoLoan.html");
                startActivity(intent);
            }
        }
    }

    /**
     * Cancelling the endless animator stops it running on after the screen is gone; nulling the
     * field drops the reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消旋转动画
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }

    /**
     * Returning true consumes the back key, so only this screen's reporting and finish run, not
     * the default back handling; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果按下的是返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 上报埋点
            reportBuriedPoint("16");
            // 点击事件埋点
            ToolUtils.INSTANCE.reportEvent(
                    ApiRecognitionAty.this,
                    mmkv,
                    1,
                    "Api活体检测页",
                    "退出Api活体检测页",
                    2,
                    "Api产品详情页",
                    "e_o_api",
                    "e_finish",
                    "plat_name",
                    productId,
                    "widge_name",
                    "返回按钮");

            finish();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 静态访问方法
    public static MMKV getMmkv(ApiRecognitionAty activity) {
        return activity.mmkv;
    }

    public static ActivityApiRecognitionBinding getBinding(ApiRecognitionAty activity) {
        return activity.binding;
    }

    public static int getBankShow(ApiRecognitionAty activity) {
        return activity.bankShow;
    }

    public static int getFlag(ApiRecognitionAty activity) {
        return activity.flag;
    }

    // 静态访问方法（只读访问）
    public static String getProductId(ApiRecognitionAty activity) {
        return activity.productId;
    }

    // 静态设置方法
    public static void setFaceResult(ApiRecognitionAty activity, String faceResult) {
        activity.faceResult = faceResult;
    }

    public static void setFaceScore(ApiRecognitionAty activity, String faceScore) {
        activity.faceScore = faceScore;
    }

    public static void setFaceTime(ApiRecognitionAty activity, String faceTime) {
        activity.faceTime = faceTime;
    }

    public static void setUserName(ApiRecognitionAty activity, String userName) {
        activity.userName = userName;
    }

    public static void setIdNumber(ApiRecognitionAty activity, String idNumber) {
        activity.idNumber = idNumber;
    }

    public static void setAmount(ApiRecognitionAty activity, String amount) {
        activity.amount = amount;
    }

    public static void setLoanTime(ApiRecognitionAty activity, String loanTime) {
        activity.loanTime = loanTime;
    }

    // 静态回调开始面部验证
    public static void onStoragePermissionGranted(
            ApiRecognitionAty activity, List<String> permissions, boolean allGranted) {
        // With a partial grant nothing happens and no message is shown; both permission callbacks
        // behave the same.
        if (allGranted) {
            activity.startFaceVerify();
        }
    }

    public static void onCameraPermissionGranted(
            ApiRecognitionAty activity, List<String> permissions, boolean allGranted) {
        if (allGranted) {
            activity.startFaceVerify();
        }
    }

    // 静态回调返回文件
    public static void onCertifyImageReady(
            ApiRecognitionAty activity, File file1, String certifyId) {
        // These forwarders link the chain: compressed image to comparison, compared image to
        // upload, upload URL to face post, face post to platform post.
        activity.requestPortraitContrast(file1, certifyId);
    }

    public static void onFaceFileReady(ApiRecognitionAty activity, File file1) {
        activity.uploadFaceImage(file1);
    }

    // 静态返回OCR和人脸信息URL回调
    public static void onFaceUrlReady(ApiRecognitionAty activity, String s) {
        activity.submitFaceUrl(s);
    }

    public static void onFaceDataReady(ApiRecognitionAty activity, String url) {
        activity.submitPlatformInfo(url);
    }
}
