/*
 * Shows a web page, named by the intent's url and title extras, in an AgentWeb WebView. It
 * configures the view's settings, exposes a script bridge and routes downloads through
 * DownloadImpl and its bottom progress dialog. For page file requests there are two paths. The
 * face-verify path stores the WebView, callback and params in fields for requestRecordVideo. The
 * other path asks for permissions through ChooserPermissionCallback, which sets uploadCallback and
 * calls openImageChooser. The chooser starts with request code 600, and onActivityResult passes
 * that result to handleChooserResult, which answers and clears uploadCallback. Page load time and
 * download completion are reported as analytics events, keyed by moduleName.
 */
package com.tallelia.loan.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.JsInterfaceHolder;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.R;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebCreator;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.tallelia.loan.LoanProcessHelper;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.view.WBH5FaceVerifySDK;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ActivityProductsUrlBinding;
import unnamed.DialogProgressBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

public final class ProductsUrlAty extends BaseAty {
    /**
     * Set in onPageStarted and onPageFinished; their difference is the reported load time.
     */
    public long pageStartTime;
    public long pageFinishTime;

    /**
     * The MediaStore row the camera writes into. handleChooserResult returns it when the chooser
     * result carries no Uri of its own.
     */
    public Uri cameraImageUri;

    /**
     * The WebView file callback waiting for the chooser result. It is set through
     * setUploadCallback and set back to null once answered.
     */
    public ValueCallback<Uri[]> uploadCallback;

    public AgentWeb agentWeb;

    /**
     * A full-width dialog anchored to the bottom, showing a product logo, name, amount range,
     * applicant count and download progress.
     */
    public final class UploadProgressDialog extends Dialog {
        public DialogProgressBinding dialogBinding;

        public UploadProgressDialog(Context context) {
            super(context, R2.Style.DialogTransparent);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // dialogBinding exists only after the first show() triggers onCreate; getProgress and
            // setProgress rely on that.
            this.dialogBinding = DialogProgressBinding.inflate(getLayoutInflater());
            setContentView(dialogBinding.getRoot());

            Window window = getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width = getContext().getResources().getDisplayMetrics().widthPixels;

            window.setAttributes(lp);

            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R2.Style.BottomDialog);

            if (!ToolUtils.INSTANCE.isActivityDestroyed(ProductsUrlAty.this)) {
                // The logo URL comes from the stored "WEB_LOGO" value and is drawn with 5 dp
                // rounded corners, using a colour resource when loading fails.
                Glide.with(getContext())
                        .load(getMmkv().decodeString("WEB_LOGO", ""))
                        .error(R2.Color2.yellow)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(ProductsUrlAty.this, 5))))
                        .into(dialogBinding.ivLogo);
            }

            // Reads the activity's title field, so the dialog shows whatever initData stored
            // before the dialog was first shown.
            dialogBinding.tvName.setText(title);
            dialogBinding.tvAmount.setText("额度范围：" + getMmkv().decodeString("WEB_AMOUNT", ""));
            dialogBinding.tvApplyNum.setText(getMmkv().decodeString("WEB_APPLY_NUM", "") + "人已申请");
        }

        public final float getProgress() {
            return dialogBinding.progressView.getProgress();
        }

        public final void setProgress(int progress) {
            dialogBinding.progressView.setProgress(progress);

            dialogBinding.tvProgress.setText(progress + "%");
        }
    }

    public UploadProgressDialog uploadDialog;
    public String title = "";
    public String url = "";
    public String productId = "";
    public String moduleName = "";

    /**
     * Read by requestCameraPermission, which grants its resources only when it and its origin are
     * non-null.
     */
    public PermissionRequest permissionRequest;
    public WebView webView;
    /**
     * Stored by the face-verify branch of onShowFileChooser for requestRecordVideo's permission
     * callback, together with webView and fileChooserParams.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    public ActivityProductsUrlBinding binding;

    @Override
    public void initData() {
        // Resets the status and navigation bars and lets the layout resize for the keyboard.
        com.gyf.immersionbar.ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R2.Color2.white).statusBarDarkFont(true).navigationBarColor(R2.Color2.black33).keyboardEnable(true).init();

        // The binding used below must already be inflated by createContentView.
        if (getIntent() != null) {
            // Appending "" turns a missing extra into the text "null", so these fields are never
            // null and the equals and switch checks on moduleName cannot throw.
            title = getIntent().getStringExtra("title") + "";
            url = getIntent().getStringExtra("url") + "";
            productId = getIntent().getStringExtra("productId") + "";
            moduleName = getIntent().getStringExtra("module1") + "";
        }

        binding.tvTitle.setText(title);

        // Created before any download starts so that DownloadProgressListener finds a non-null
        // dialog.
        uploadDialog = new UploadProgressDialog(this);

        // The disk cache is cleared before the WebView is built, so the page is fetched fresh.
        AgentWebConfig.clearDiskCache(this);

        // Builds the WebView inside ll_web_container with a yellow progress bar, this activity's
        // clients and strict security checks, then loads url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llWebContainer, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#FFD000"), 3)
                .setAgentWebWebSettings(createAgentWebSettings())
                .setWebViewClient(pageLoadClient)
                .setWebChromeClient(chromeClient)
                .setPermissionInterceptor(permissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);

        // Each of the following blocks re-reads the settings and null-checks them, then applies
        // one setting to the WebView that is already loading.
        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setJavaScriptEnabled(true);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setUseWideViewPort(true);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setBuiltInZoomControls(true);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setSupportZoom(true);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setDisplayZoomControls(false);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setLoadWithOverviewMode(true);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setAllowFileAccess(true);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setAllowFileAccessFromFileURLs(false);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setAllowUniversalAccessFromFileURLs(false);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setDefaultTextEncodingName("utf-8");
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                // Wraps the WebView's current user-agent string with a fixed prefix and suffixes;
                // running this again would repeat the additions.
                agentSettings.getWebSettings().setUserAgentString("qidai;" + (agentWeb == null ? "" : (agentWeb.getAgentWebSettings() == null ? "" : (agentWeb.getAgentWebSettings().getWebSettings() == null ? "" : agentWeb.getAgentWebSettings().getWebSettings().getUserAgentString()))) + ";kyc/h5face;kyc/2.0");
            }
        }

        if (agentWeb != null) {
            IAgentWebSettings<?> agentSettings = agentWeb.getAgentWebSettings();

            if (agentSettings != null && agentSettings.getWebSettings() != null) {
                agentSettings.getWebSettings().setDomStorageEnabled(true);
            }
        }

        if (agentWeb != null) {
            JsInterfaceHolder jsInterfaceHolder = agentWeb.getJsInterfaceHolder();

            if (jsInterfaceHolder != null) {
                // Page scripts can reach the LoanProcessHelper object under the name "AndroidApp".
                jsInterfaceHolder.addJavaObject("AndroidApp", new LoanProcessHelper(this, getMmkv(), null));
            }
        }

        if (agentWeb != null) {
            AgentWeb web = agentWeb;
            WebCreator creator = web.getWebCreator();

            if (creator != null && creator.getWebView() != null) {
                creator.getWebView().setSaveEnabled(true);
            }
        }

        if (agentWeb != null) {
            AgentWeb web = agentWeb;
            WebCreator creator = web.getWebCreator();

            if (creator != null && creator.getWebView() != null) {
                // The listener reports every long press as handled, so the WebView's own
                // long-press behaviour does not run.
                creator.getWebView().setOnLongClickListener(view -> consumeLongClick(view));
            }
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityProductsUrlBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
    }

    /**
     * Times page loads and cancels any load that meets an SSL error.
     */
    public final WebViewClient pageLoadClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            pageStartTime = System.currentTimeMillis();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (handler != null) {
                handler.cancel();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Only a load that has reached 100 percent is timed. For example, a start at 1000 ms
            // and a finish at 1850 ms report "850". Only the two module names checked here send
            // the event.
            if (view != null && view.getProgress() == 100) {
                pageFinishTime = System.currentTimeMillis();

                if (moduleName.equals("线上产品详情")) {
                    ToolUtils.INSTANCE.reportEvent(ProductsUrlAty.this, getMmkv(), 1, "线上产品详情", "产品详情", 1, "线上产品详情页", "e_o_plat", "e_third_page_load", "load_time", String.valueOf(pageFinishTime - pageStartTime), "plat_name", productId);
                } else if (moduleName.equals("多导航-提现模板")) {
                    ToolUtils.INSTANCE.reportEvent(ProductsUrlAty.this, getMmkv(), 1, "多导航-提现模板", "推荐线上产品", 1, "提现-线上产品详情页", "e_o_plat_sug", "e_third_page_load", "load_time", String.valueOf(pageFinishTime - pageStartTime), "plat_name", productId);
                }
            }
        }
    };

    /**
     * Answers page permission requests and file-chooser requests and leaves progress handling to
     * AgentWeb.
     */
    public final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Each web permission request asks for storage, camera and microphone together, and
            // GrantPermissionCallback grants or denies the page's request as a whole.
            XXPermissions.with(ProductsUrlAty.this).permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(new GrantPermissionCallback(request));
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // The face-verify branch needs the WebView, callback and params later, when
            // requestRecordVideo's permission callback runs, so they are kept in fields.
            if (WBH5FaceVerifySDK.getInstance().isTencentH5FaceVerify(webView, fileChooserParams, null)) {
                ProductsUrlAty.this.webView = webView;
                ProductsUrlAty.this.filePathCallback = filePathCallback;
                ProductsUrlAty.this.fileChooserParams = fileChooserParams;

                WBH5FaceVerifySDK.getInstance().setmUploadCallbackAboveL(filePathCallback);

                requestRecordVideo();

                // Returning true tells the WebView that the app will answer filePathCallback
                // itself.
                return true;
            }

            XXPermissions.with(ProductsUrlAty.this).permission(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE).request(new ChooserPermissionCallback(ProductsUrlAty.this, filePathCallback));

            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
        }
    };

    /**
     * Returns false for every URL and permission AgentWeb asks about.
     */
    public final PermissionInterceptor permissionInterceptor = (String url, String[] permissions, String action) -> {
        return false;
    };

    private static final boolean consumeLongClick(View v) {
        return true;
    }

    @Override
    public void onDestroy() {
        // The WebView lifecycle is forwarded before the activity's own handler, in this and the
        // next two overrides.
        if (agentWeb != null) {
            if (agentWeb.getWebLifeCycle() != null) {
                agentWeb.getWebLifeCycle().onDestroy();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            if (agentWeb.getWebLifeCycle() != null) {
                agentWeb.getWebLifeCycle().onPause();
            }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            if (agentWeb.getWebLifeCycle() != null) {
                agentWeb.getWebLifeCycle().onResume();
            }
        }

        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes one page back in web history when possible and otherwise closes the activity;
        // in both cases the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (agentWeb != null) {
                if (agentWeb.getWebCreator() != null && agentWeb.getWebCreator().getWebView() != null && agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.getWebCreator().getWebView().goBack();

                    return true;
                } else {
                    finish();

                    return true;
                }
            } else {
                finish();

                return true;
            }
        }

        // Keys other than Back go to AgentWeb first and reach the activity only if AgentWeb does
        // not handle them.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 11: // 请求录像回调
                requestRecordVideo();
                break;
            case 12: // 请求相机权限回调
                requestCameraPermission();
                break;
            case 17:
                WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data);
                break;
            // 600 is the request code used by openImageChooser.
            case 600:
                handleChooserResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for camera permission and then starts the face-verify video capture with the stored
     * webView, filePathCallback and fileChooserParams. On denial, the SDK's pending receive is
     * reset and a notice is shown.
     */
    public final void requestRecordVideo() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
                WBH5FaceVerifySDK.getInstance().resetReceive();

                ToastDialog dialog = new ToastDialog(ProductsUrlAty.this);

                dialog.show("相机权限被拒绝，请重新获取", -1);
                dialog.cancel();
            }

            @Override
            public void onGranted(List<String> permissionsGranted, boolean result) {
                if (result) {
                    WBH5FaceVerifySDK.getInstance().recordVideoForApi21(webView, filePathCallback, ProductsUrlAty.this, fileChooserParams);
                }
            }
        });
    }

    /**
     * After camera permission, either grants the stored permissionRequest or, when there is none,
     * goes one page back in the WebView. On denial it behaves like requestRecordVideo.
     */
    public final void requestCameraPermission() {
        XXPermissions.with(ProductsUrlAty.this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
                WBH5FaceVerifySDK.getInstance().resetReceive();

                ToastDialog dialog = new ToastDialog(ProductsUrlAty.this);

                dialog.show("相机权限被拒绝，请重新获取", -1);
                dialog.cancel();
            }

            @Override
            public void onGranted(List<String> permissionsGranted, boolean result) {
                if (result) {
                    if (permissionRequest != null && permissionRequest.getOrigin() != null) {
                        permissionRequest.grant(permissionRequest.getResources());

                        permissionRequest.getOrigin();
                    } else if (webCreateCanGoBack()) {
                        webCreateGoBack();
                    }
                }
            }

            private boolean webCreateCanGoBack() {
                return agentWeb != null && agentWeb.getWebCreator() != null && agentWeb.getWebCreator().getWebView() != null && agentWeb.getWebCreator().getWebView().canGoBack();
            }

            private void webCreateGoBack() {
                if (webCreateCanGoBack()) {
                    agentWeb.getWebCreator().getWebView().goBack();
                }
            }
        });
    }

    /**
     * Delivers the chooser outcome to uploadCallback. A success with a returned Uri passes that
     * Uri, which is the gallery case. A success without data passes cameraImageUri. A success
     * whose data has no Uri passes cameraImageUri, or null when it is unset. Cancellation passes
     * null.
     */
    public final void handleChooserResult(int resultCode, Intent imageData) {
        // result code -1表示成功，0表示取消
        if (resultCode == Activity.RESULT_OK) {
            // Runs for every successful result, including gallery picks, and broadcasts
            // cameraImageUri.
            scanMediaFile();

            if (imageData != null) {
                try {
                    Uri uri = imageData.getData();

                    if (uri != null) {
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(new Uri[]{uri});
                        }
                    } else {
                        if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(cameraImageUri != null ? new Uri[]{cameraImageUri} : null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Objects.toString(cameraImageUri);

                if (uploadCallback != null) {
                    uploadCallback.onReceiveValue(new Uri[]{cameraImageUri});
                }
            }
        } else {
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }
        }

        // Cleared in every branch, so each stored callback is answered at most once.
        uploadCallback = null;
    }

    public final void scanMediaFile() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        mediaScanIntent.setData(cameraImageUri);

        sendBroadcast(mediaScanIntent);
    }

    /**
     * Opens a chooser that shows gallery picking plus a camera capture option. Its result returns
     * with request code 600.
     */
    public final void openImageChooser() {
        try {
            String SDCARD = Environment.getExternalStorageDirectory() + File.separator;
            // The path is used only for its file name, IMG_ followed by a yyyyMMdd_hhmmss
            // timestamp and ".jpg"; the image is stored through MediaStore, not at this path.
            String pathImage = SDCARD + "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(pathImage).getName());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The camera writes its photo into this new row, and handleChooserResult later returns
            // it to the page.
            cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用相机拍照

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            // Lets the camera app read and write the MediaStore Uri it receives.
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI); // 调用相册选择

            Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "选择上传方式");

            // The camera intent is added as an extra choice beside the gallery picker.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});

            startActivityForResult(chooserIntent, 600);
        } catch (Exception e) {
            e.printStackTrace();

            // If building or starting the chooser throws, the page's request is ended with null so
            // it is not left waiting.
            if (uploadCallback != null) {
                uploadCallback.onReceiveValue(null);
            }

            uploadCallback = null;
        }
    }

    /**
     * Builds the settings object that installs DownloadImpl as the downloader and turns off the
     * HTTP cache.
     */
    public final IAgentWebSettings<?> createAgentWebSettings() {
        return new AbsAgentWebSettings() {
            // Shadows the activity's agentWeb field. setDownloader reads this copy, so
            // bindAgentWebSupport must run before it.
            public AgentWeb agentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(final WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView, new DownloadImpl(ProductsUrlAty.this, webView, agentWeb.getPermissionInterceptor()));
            }

            @Override
            public IAgentWebSettings<?> toSetting(WebView webView) {
                IAgentWebSettings<?> webSetting = super.toSetting(webView);

                // LOAD_NO_CACHE makes every request go to the network.
                webSetting.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                return webSetting;
            }
        };
    }

    @Override
    public void onClick(View view) {
        // The back button in the layout follows the same rule as the Back key: web history first,
        // then close.
        if (view.getId() == R2.Id.ll_back) {
                if (agentWeb != null && agentWeb.getWebCreator() != null && agentWeb.getWebCreator().getWebView() != null && agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.getWebCreator().getWebView().goBack();
                } else {
                    finish();
                }
        }
    }

    // Accessors for the download and permission callbacks in this package
    public UploadProgressDialog getUploadDialog() {
        return uploadDialog;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getProductId() {
        return productId;
    }

    public void setUploadCallback(ValueCallback<Uri[]> callback) {
        uploadCallback = callback;
    }

    public void triggerImageChooser() {
        // Called by ChooserPermissionCallback only after it has stored the callback with
        // setUploadCallback.
        openImageChooser();
    }
}
