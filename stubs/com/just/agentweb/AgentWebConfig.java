// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
package com.just.agentweb;

import android.content.Context;

import java.io.File;

public class AgentWebConfig {
    public static final String AGENTWEB_CACHE_PATCH = "/agentweb-cache";

    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + AGENTWEB_CACHE_PATCH;
    }

    /** Deletes the files under the web cache folder. */
    public static void clearDiskCache(Context context) {
        clear(new File(getCachePath(context)));
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                clear(f);
            }
            f.delete();
        }
    }
}
