// Stand-in for the face-liveness SDK (com.dtf.face, a binary vendor library with camera and vendor server): no camera or vendor server here, so verify answers from the setting
// loan.face.result (Java system property): "pass" gives code 1000 with a placeholder JPEG, "fail" gives 2006,
// unset or anything else gives 1001 (system error). Never a fixed success.
package com.dtf.face.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;

public class DTFacade {
    public static final String SETTING = "loan.face.result";
    private static boolean sInited;

    private final Context mContext;

    DTFacade(Context context) {
        mContext = context;
    }

    /** Returns 0 (installed). */
    public static int init(Context context, Map<String, Object> params) {
        sInited = true;
        return 0;
    }

    /** The device's meta info the vendor server asks for, as JSON. */
    public static String getMetaInfo(Context context, Map<String, Object> params) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("deviceModel", Build.MODEL);
            meta.put("appName", context == null ? "" : context.getPackageName());
            meta.put("bioMetaInfo", "stand-in");
        } catch (JSONException e) {
            // not reached: keys and values are plain strings
        }
        return meta.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, Object> extParams, IDTCallback callback) {
        DTResponse response = new DTResponse();
        response.deviceToken = UUID.randomUUID().toString();
        String setting = System.getProperty(SETTING, "");
        if (!sInited || TextUtils.isEmpty(certifyId)) {
            response.code = 1001;
            response.reason = "Z1001";
            response.msg = !sInited ? "SDK not initialised" : "certifyId is empty";
        } else if ("pass".equalsIgnoreCase(setting)) {
            response.code = 1000;
            response.reason = "Z5120";
            response.msg = "verify passed (" + SETTING + "=pass)";
            response.bitmap = placeholderPhoto();
        } else if ("fail".equalsIgnoreCase(setting)) {
            response.code = 2006;
            response.reason = "Z5128";
            response.msg = "verify not passed (" + SETTING + "=fail)";
        } else {
            response.code = 1001;
            response.reason = "Z1001";
            response.msg = "no liveness device: set " + SETTING + "=pass|fail";
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }

    /** A small grey JPEG standing for the captured face. */
    private static byte[] placeholderPhoto() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }
}
