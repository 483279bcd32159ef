// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// runs work on the main thread.
package com.chuanglan.sdk.face.async;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
