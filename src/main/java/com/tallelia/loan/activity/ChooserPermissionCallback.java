/*
 * Turns the result of a runtime permission request into an answer for a pending WebView
 * file-chooser callback. On denial it shows a notice and hands the callback null. When every
 * permission is granted, it stores the callback on the activity and opens the camera-or-gallery
 * chooser, whose result is delivered to that callback later.
 */
package com.tallelia.loan.activity;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import unnamed.ToastDialog;

/**
 * Created per file-chooser request by ProductsUrlAty's chrome client, so each instance owns
 * exactly one callback.
 */
public final class ChooserPermissionCallback implements OnPermissionCallback {
    private final ProductsUrlAty aty;
    private final ValueCallback<Uri[]> callback;

    public ChooserPermissionCallback(ProductsUrlAty aty, ValueCallback<Uri[]> callback) {
        this.aty = aty;
        this.callback = callback;
    }

    @Override
    public void onDenied(List<String> permissionsDenied, boolean doNotAskAgain) {
        ToastDialog dialog = new ToastDialog(aty);

        // Passing null to the WebView callback ends the page's file request with no files.
        dialog.show("请先获取相应权限", -1);
        dialog.cancel();
        callback.onReceiveValue(null);
    }

    @Override
    public void onGranted(List<String> permissionsGranted, boolean result) {
        // The flag is true only when every requested permission was granted; with a partial grant
        // this method does nothing.
        if (result) {
            // The callback must be stored before the chooser opens, because handleChooserResult
            // reads it from the activity when the chooser returns.
            aty.setUploadCallback(callback);
            aty.triggerImageChooser();
        }
    }
}
