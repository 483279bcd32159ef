/*
 * Gives hosting apps one entry point. init sets up the SDK context and the face SDK,
 * setVerifyConfig stores options, and faceVerify or preFaceVerify hand the stored config to
 * VerifyModel to check for or request a certifyId. The config lives in the shared instance and is
 * replaced by a default-built one whenever it is null.
 */
package com.chuanglan.sdk.face.manager;

import android.content.Context;

import com.chuanglan.sdk.face.FaceVerifyApplication;
import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.chuanglan.sdk.face.model.VerifyModel;
import com.chuanglan.sdk.face.tools.LogTool;
import com.dtf.face.api.DTFacade;

/**
 *
 * Description: 刷脸管理类，初始化与数据设置
 */
public class FaceVerifyManager {

    public static volatile FaceVerifyManager instance;

    // sdk 配置
    public VerifyConfig verifyConfig;

    /**
     * Double-checked locking; because instance is volatile, another thread never sees a partly
     * built object.
     */
    public static FaceVerifyManager getInstance() {
        if (instance == null) {
            synchronized (FaceVerifyManager.class) {
                if (instance == null) {
                    instance = new FaceVerifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始刷脸验证
     *
     * @param callback 结果回调
     */
    public void faceVerify(VerifyCallback callback) {
        // 输出刷脸信息
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "faceverify-->");
        startVerify(callback);
    }

    /**
     * 获取可信数据
     *
     * @param context
     * @return                        可信数据
     */
    public String getMetaInfos(Context context) {
        // 可信数据
        return DTFacade.getMetaInfo(context, null);
    }

    /**
     * 初始化
     * @param context                上下文
     * @param productId              产品标识
     */
    public void init(Context context, String productId) {
        // Both steps share one try, so if the first throws the second is skipped. The error is
        // only logged and printed, and init returns normally.
        try {
            LogTool.d("PROCESS_SDK_LOGTAG<-->", "init-->", context, productId);
            // 定义SDK上下文
            FaceVerifyApplication.init(context, productId);
            // 初始化
            DTFacade.init(context, null);
        } catch (Throwable e) {
            LogTool.w("EXCEPTION_SDK_LOGTAG<-->", "init execption-->", e);
            e.printStackTrace();
        }
    }

    /**
     * 预初始化调用，无结果回调
     */
    public void preFaceVerify() {
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "preFaceVerify-->");
        // Takes the same path as faceVerify, but with a null callback.
        startVerify(null);
    }

    /**
     * 设置刷脸配置
     * @param verifyConfig          配置
     */
    public void setVerifyConfig(VerifyConfig verifyConfig) {
        this.verifyConfig = verifyConfig;
        if (verifyConfig == null) {
            this.verifyConfig = new VerifyConfig.Builder().build();
        }
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "setconfig-->", this.verifyConfig.toString());
    }

    /**
     * 执行刷脸验证
     *
     * @param callback 结果回调，可为null
     */
    public final void startVerify(VerifyCallback callback) {
        // 避免未设置时配置为null抛空指针
        if (verifyConfig == null) {
            // Also covers the case where setVerifyConfig was never called, since the field starts
            // null.
            verifyConfig = new VerifyConfig.Builder().build();
        }
        // 检查并请求certifyId信息
        VerifyModel.getInstance().checkCertifyId(verifyConfig, callback);
    }
}
