// Stand-in for JiGuang verification (cn.jiguang.verifysdk, carrier one-click sign-in; no carrier service here): init answers 8000 (the local SDK is set up),
// checkVerifyEnable answers false and preLogin 7001 (no carrier sign-in), so callers take their SMS-code path.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class JVerificationInterface {
    private static boolean sInited;
    private static boolean sDebug;
    private static JVerifyCollectControl sCollectControl;

    private JVerificationInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void setCollectControl(Context context, JVerifyCollectControl control) {
        sCollectControl = control;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        sInited = true;
        if (callback != null) {
            post(() -> callback.onResult(8000, "init success"));
        }
    }

    public static boolean isInitSuccess() {
        return sInited;
    }

    /** One-click sign-in needs the carrier's network and service: not available here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void clearPreLoginCache() {
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (listener != null) {
            post(() -> listener.onResult(7001, "preLogin failed: one-click sign-in is not available", null));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
