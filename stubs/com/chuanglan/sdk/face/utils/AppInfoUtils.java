// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// the app's signing certificate as an MD5 hex digest (sent as packageSign).
package com.chuanglan.sdk.face.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    @SuppressWarnings("deprecation")
    public static String getPackageSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return DataProcessUtils.md5(signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
