// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// holds the SDK's context and appId.
package com.chuanglan.sdk.face;

import android.content.Context;

public final class FaceVerifyApplication {
    private static Context sContext;
    private static String sAppId = "";

    private FaceVerifyApplication() {
    }

    public static void init(Context context, String appId) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppId = appId == null ? "" : appId;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getAppId() {
        return sAppId;
    }
}
