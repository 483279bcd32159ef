// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// the facade the app calls; it hands on to FaceVerifyManager.
package com.chuanglan.sdk.face.api;

import android.content.Context;

import com.chuanglan.sdk.face.constants.LogConstant;
import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.chuanglan.sdk.face.manager.FaceVerifyManager;

public final class FaceVerification {
    private FaceVerification() {
    }

    public static void setPrintConsoleEnable(boolean enable) {
        LogConstant.IS_DEBUGGABLE = enable;
        LogConstant.IS_REQUEST_DEBUGGABLE = enable;
    }

    public static void initWithAppId(Context context, String appId) {
        FaceVerifyManager.getInstance().init(context, appId);
    }

    public static void setVerifyConfig(VerifyConfig verifyConfig) {
        FaceVerifyManager.getInstance().setVerifyConfig(verifyConfig);
    }

    public static void faceVerify(VerifyCallback callback) {
        FaceVerifyManager.getInstance().faceVerify(callback);
    }
}
