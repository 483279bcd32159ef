// Stand-in for JiGuang's JCollectionAuth (cn.jiguang, data-collection consent of the JiGuang SDKs): keeps the flags.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static boolean sAuth;
    private static boolean sAutoWakeup;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        sAuth = auth;
    }

    public static boolean getAuth(Context context) {
        return sAuth;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        sAutoWakeup = enable;
    }
}
