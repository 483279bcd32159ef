package com.tallelia.loan.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plain stand-in for the vendor's H5 face-liveness helper: when an H5 page asks the WebView for a
 * video capture (its file chooser accepts video), the selfie video is recorded with the device
 * camera app (request code 17) and the recorded file is handed back to the page; a refusal or a
 * cancel hands back nothing, so the page can ask again.
 */
public final class WBH5FaceVerifySDK {
    private static final int VIDEO_REQUEST = 17;
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    private ValueCallback<Uri[]> uploadCallback;

    private WBH5FaceVerifySDK() {
    }

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public boolean isTencentH5FaceVerify(WebView webView, WebChromeClient.FileChooserParams params, String url) {
        if (params == null || params.getAcceptTypes() == null) {
            return false;
        }
        for (String type : params.getAcceptTypes()) {
            if (type != null && type.startsWith("video")) {
                return true;
            }
        }
        return false;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> callback) {
        uploadCallback = callback;
    }

    public void recordVideoForApi21(WebView webView, ValueCallback<Uri[]> callback, Activity activity,
                                    WebChromeClient.FileChooserParams params) {
        uploadCallback = callback;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    public void receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST || uploadCallback == null) {
            return;
        }
        Uri video = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        uploadCallback.onReceiveValue(video == null ? null : new Uri[]{video});
        uploadCallback = null;
    }

    public void resetReceive() {
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }
}
