/*
 * Builds the parameter maps sent to the server. One map fetches a certify id and one carries log
 * reports, while two plain maps pair an id with face data or meta info. The certify-id and log
 * maps include the package name, package signature and a UUID. They are signed with
 * DataProcessUtils.getSign, keyed by the MD5 of the app id bytes. All access goes through a lazily
 * created singleton.
 */
package com.chuanglan.sdk.face.net;

import android.os.Build;

import com.chuanglan.sdk.face.FaceVerifyApplication;
import com.chuanglan.sdk.face.manager.FaceVerifyManager;
import com.chuanglan.sdk.face.tools.LogTool;
import com.chuanglan.sdk.face.utils.AppInfoUtils;
import com.chuanglan.sdk.face.utils.AppStringUtils;
import com.chuanglan.sdk.face.utils.DataProcessUtils;

import java.util.HashMap;
import java.util.Map;

public class NetParams {

    /**
     * Created by getInstance with double-checked locking; volatile makes the built instance
     * visible to other threads.
     */
    public volatile static NetParams instance;

    public static NetParams getInstance() {
        if (instance == null) {
            synchronized (NetParams.class) {
                if (instance == null) {
                    instance = new NetParams();
                }
            }
        }
        return instance;
    }

    public Map<String, Object> faceVerifyParams(String extParam, String zimData, String zimId) {
        Map<String, Object> param = new HashMap<>(4);
        param.put("zim_data", zimData);
        param.put("extern_param", extParam);
        param.put("zim_id", zimId);
        param.put("appId", FaceVerifyApplication.getAppId());
        return param;
    }

    public Map<String, Object> getCertifyIdParams(String model) {
        Map<String, Object> param = new HashMap<>(11);
        String packagename = FaceVerifyApplication.getContext().getPackageName();
        String sign = AppInfoUtils.getPackageSign(FaceVerifyApplication.getContext());
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "packageName-->",
                packagename, sign);
        param.put("client", 2);
        param.put("model", model);
        param.put("appId", FaceVerifyApplication.getAppId());
        param.put("version", "1.2.0.4");
        param.put("productType", "0");
        param.put("packageName", packagename);
        param.put("packageSign", sign);
        // timeStamp and random change on every call, so repeated requests never carry identical
        // parameters.
        param.put("timeStamp", System.currentTimeMillis());
        param.put("random", AppStringUtils.getUuid());
        param.put("metaInfo",
                FaceVerifyManager.getInstance().getMetaInfos(FaceVerifyApplication.getContext()));
        // The sign is computed from every entry put above and is added last, so it does not cover
        // itself; a new parameter must be put before this line to be included in the signed data.
        param.put("sign",
                DataProcessUtils.getSign(param,
                        DataProcessUtils.md5(FaceVerifyApplication.getAppId().getBytes())));
        return param;
    }

    public Map<String, Object> initProxyParams(String metaInfo, String certifyId) {
        Map<String, Object> param = new HashMap<>(3);
        param.put("meta_info", metaInfo);
        param.put("zim_id", certifyId);
        param.put("appId", FaceVerifyApplication.getAppId());
        return param;
    }

    public Map<String, Object> getLogReportParams(String content) {
        Map<String, Object> param = new HashMap<>(11);
        String packagename = FaceVerifyApplication.getContext().getPackageName();
        String sign = AppInfoUtils.getPackageSign(FaceVerifyApplication.getContext());
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "packageName-->",
                packagename, sign);
        param.put("appId", FaceVerifyApplication.getAppId());
        param.put("packageName", packagename);
        param.put("packageSign", sign);
        param.put("random", AppStringUtils.getUuid());
        // Signed over appId, packageName, packageSign and random only; sdkLog and sign are added
        // afterwards and lie outside the signed data.
        String sign3 = DataProcessUtils.getSign(param,
                DataProcessUtils.md5(FaceVerifyApplication.getAppId().getBytes()));
        // Builds pipe-separated fields, so content "init" becomes
        // init|currentTimeMillis|Build.BRAND|Build.MODEL|Build.DISPLAY.
        param.put("sdkLog", content +
                "|" + System.currentTimeMillis() + "|" + Build.BRAND + "|" + Build.MODEL + "|" + Build.DISPLAY);
        param.put("sign", sign3);
        return param;
    }


}
