// Replacement for a missing part of the Chuanglan face SDK (com.chuanglan.sdk.face, vendor library; the rest is in src/main/java):
// string helpers; keyForValue gives the message of a vendor reason code from a string resource of that name.
package com.chuanglan.sdk.face.utils;

import android.content.Context;

import java.util.UUID;

public final class AppStringUtils {
    private AppStringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The string resource named key, else key itself. */
    public static String keyForValue(Context context, String key) {
        if (context == null || isEmpty(key)) {
            return key == null ? "" : key;
        }
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
