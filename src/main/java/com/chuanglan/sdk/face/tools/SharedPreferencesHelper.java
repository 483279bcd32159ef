/*
 * Holds one process-wide handle to the private preferences file "face_verification_file" and one
 * Editor shared by all callers. getInstance must first run with a non-null Context before the
 * getters are useful, and later calls ignore their Context.
 */
package com.chuanglan.sdk.face.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {


    public static volatile SharedPreferencesHelper instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    private final String SHARED_PREFERENCE_FILE = "face_verification_file";


    public SharedPreferencesHelper() {

    }


    /**
     * Uses double-checked locking on the volatile field, so only the first caller creates the
     * instance, stores its Context and opens the file. Each later caller gets that same instance.
     */
    public static SharedPreferencesHelper getInstance(Context mContext) {
        if (instance == null) {
            synchronized (SharedPreferencesHelper.class) {
                if (instance == null) {
                    context = mContext;
                    instance = new SharedPreferencesHelper();
                    preferences = context.getSharedPreferences(instance.SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE);
                    editor = preferences.edit();
                }
            }
        }
        return instance;
    }



    public SharedPreferences.Editor getEditor() {
        if (editor == null) {
            return preferences.edit();
        }
        return editor;
    }


    public SharedPreferences getPreferences() {
        if (preferences == null) {
            return context.getSharedPreferences(SHARED_PREFERENCE_FILE, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
