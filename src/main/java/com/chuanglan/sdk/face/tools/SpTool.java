/*
 * Static helpers that read and write single values in the preferences file kept by
 * SharedPreferencesHelper. Writes are put on the shared Editor and saved through
 * SharedPreferencesCompat.applyEditor, and reads come from the shared SharedPreferences. Each
 * helper catches and logs its own exceptions, so callers never see a failure: a failed write is
 * lost, and a failed read returns the supplied default.
 */
package com.chuanglan.sdk.face.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class SpTool {
    /**
     * Looks up Editor.apply by reflection once, when the class is first used, and keeps the result
     * in applyMethod.
     */
    public static class SharedPreferencesCompat {
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * apply updates memory at once and writes to disk in the background. If the lookup failed
         * or the reflective call threw, commit saves the pending edits synchronously instead.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
            editor.commit();
        }
    }


    /**
     * A null context makes this a no-op. Otherwise the value is put on the shared editor and
     * saved, and any failure is printed and logged with the key and value, then ignored. putLong,
     * putString and putBoolean follow the same steps.
     */
    public static void putInt(Context context, String key, int V) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = SharedPreferencesHelper.getInstance(context).getEditor();
                SharedPreferencesCompat.applyEditor(editor.putInt(key, V));
            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "putInt--Exception-->", key, "value", V, "e", e);
            }
        }
    }

    public static void putLong(Context context, String key, long V) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = SharedPreferencesHelper.getInstance(context).getEditor();
                SharedPreferencesCompat.applyEditor(editor.putLong(key, V));
            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "putLong--Exception-->", key, "value", V, "e", e);
            }
        }
    }

    public static void putString(Context context, String key, String V) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = SharedPreferencesHelper.getInstance(context).getEditor();
                SharedPreferencesCompat.applyEditor(editor.putString(key, V));
            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "putString--Exception-->", key, "value", V, "e", e);
            }
        }
    }

    public static void putBoolean(Context context, String key, boolean V) {
        if (context != null) {
            try {
                SharedPreferences.Editor editor = SharedPreferencesHelper.getInstance(context).getEditor();
                SharedPreferencesCompat.applyEditor(editor.putBoolean(key, V));
            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "putBoolean--Exception-->", key, "value", V, "e", e);
            }
        }
    }

    /**
     * Returns defaultValue when the context is null or the read throws. For example, if the key
     * holds a String, getInt throws ClassCastException and the default comes back. The context is
     * used only when no instance exists yet, and the other getters behave the same way.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        int i = defaultValue;
        if (context != null) {
            try {
                i = SharedPreferencesHelper.getInstance(context).getPreferences().getInt(key, defaultValue);

            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "getInt--Exception__key-->", key, "defaultValue", defaultValue, "e", e);
            }
        }
        return i;

    }

    public static long getLong(Context context, String key, long defaultValue) {
        long l = defaultValue;
        if (context != null) {
            try {
                l = SharedPreferencesHelper.getInstance(context).getPreferences().getLong(key, defaultValue);

            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "getLong--Exception__key-->", key, "defaultValue", defaultValue, "e", e);
            }
        }
        return l;
    }


    public static String getString(Context context, String key, String defaultValue) {
        String string = defaultValue;
        if (context != null) {
            try {
                string = SharedPreferencesHelper.getInstance(context).getPreferences().getString(key, defaultValue);

            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "getString--Exception__key-->", key, "defaultValue", defaultValue, "e", e);
            }
        }
        return string;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        boolean b = defaultValue;
        if (context != null) {
            try {
                b = SharedPreferencesHelper.getInstance(context).getPreferences().getBoolean(key, defaultValue);

            } catch (Exception e) {
                e.printStackTrace();
                LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "getBoolean--Exception__key-->", key, "defaultValue", defaultValue, "e", e);
            }
        }
        return b;
    }


    /**
     * Unlike the put helpers, this method has no null check. A null context still works once
     * getInstance has run with a real Context, because the stored instance is returned; before
     * that, the NullPointerException is caught and logged. Once saved, the clear removes every key
     * in the file.
     */
    public static void clear(Context context) {

        try {
            SharedPreferences.Editor editor = SharedPreferencesHelper.getInstance(context).getEditor();
            SharedPreferencesCompat.applyEditor(editor.clear());

        } catch (Exception e) {
            e.printStackTrace();
            LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "clear--Exception-->", e);
        }
    }

}
