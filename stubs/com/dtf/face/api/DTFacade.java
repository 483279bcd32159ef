// Stand-in for the face-liveness SDK (com.dtf.face, a binary vendor library with camera and vendor server): no camera here, so the capture answers from the setting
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

import com.dtf.face.network.APICallback;
import com.dtf.face.network.BaseDTNetWokProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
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

    /**
     * As the SDK does: with a network proxy set, its init goes through the proxy (the app's SDK shows its guidance
     * page there), then the capture, then the proxy's validate; without one, the capture alone.
     */
    public void verify(String certifyId, boolean useMsgBox, Map<String, Object> extParams, IDTCallback callback) {
        BaseDTNetWokProxy proxy = DTFacadeBuilder.getNetworkProxy();
        if (proxy == null || !sInited || TextUtils.isEmpty(certifyId)) {
            capture(certifyId, callback);
            return;
        }
        proxy.zimInit(proxyData("metaInfo", getMetaInfo(mContext, null), "zimId", certifyId),
                new ProxyStep(callback, result -> capture(certifyId, captured -> {
                    if (captured.code != 1000) {
                        return callback.response(captured);
                    }
                    proxy.zimValidate(proxyData("externParam", "", "zimData", captured.deviceToken, "zimId", certifyId),
                            new ProxyStep(callback, validated -> new Handler(Looper.getMainLooper()).post(() -> callback.response(captured))));
                    return true;
                })));
    }

    private void capture(String certifyId, IDTCallback callback) {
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

    private static Map<String, Object> proxyData(String... kv) {
        JSONObject data = new JSONObject();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                data.put(kv[i], kv[i + 1]);
            }
        } catch (JSONException e) {
            // not reached: keys and values are plain strings
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("data", data.toString());
        return params;
    }

    /** A proxy call's answer: on success the next step, on error the SDK's system error with the proxy's reason. */
    private static final class ProxyStep implements APICallback<Map<String, Object>> {
        private final IDTCallback callback;
        private final java.util.function.Consumer<Map<String, Object>> next;

        ProxyStep(IDTCallback callback, java.util.function.Consumer<Map<String, Object>> next) {
            this.callback = callback;
            this.next = next;
        }

        @Override
        public void onSuccess(Map<String, Object> result) {
            next.accept(result);
        }

        @Override
        public void onError(String code, String subCode, String message) {
            DTResponse response = new DTResponse();
            response.code = 1001;
            response.reason = subCode;
            response.msg = message;
            new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
        }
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
