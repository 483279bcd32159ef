/*
 * Turns SDK outcomes into caller callbacks plus failure reports through LogReportModel.
 * certifyIdFailed wraps its codes in a VerifyResponse and hands it to verifyResponse, which posts
 * the callback to the main thread. zimInitFailed and zimSuccess call the face SDK's APICallback
 * directly on the calling thread. Callback and report calls sit in catch-all blocks, so a throwing
 * callback does not propagate to the caller.
 */
package com.chuanglan.sdk.face.manager;

import com.chuanglan.sdk.face.async.MainHandler;
import com.chuanglan.sdk.face.constants.CodeEnumConstant;
import com.chuanglan.sdk.face.entity.VerifyResponse;
import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.chuanglan.sdk.face.model.LogReportModel;
import com.chuanglan.sdk.face.tools.LogTool;
import com.dtf.face.network.APICallback;

import java.util.Map;

/**
 *
 * Description: 管理返回回调，提供返回封装信息
 */
public class CallbackManager {

    /**
     * 初始化错误回调
     */
    public static void certifyIdFailed(final int code, final String msg, final int innerCode, final String innerMsg, VerifyCallback callback) {
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "certifyIdFailed-->", code, msg, innerCode, innerMsg);
        try {
            // With no callback nothing is delivered and only a report is sent, its text joined
            // without separators: innerMsg err, code 10002 and innerCode 1010 give err100021010.
            if (callback != null) {
                // 构建刷脸回传信息
                VerifyResponse response = new VerifyResponse();
                response.code = code;
                response.msg = msg;
                response.innerCode = innerCode;
                response.innerMsg = innerMsg;
                verifyResponse(response, callback);
            } else {
                // 日志上报
                LogReportModel.getInstance().logReport(innerMsg + code + innerCode);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogTool.d("PROCESS_SDK_LOGTAG<-->", "certifyIdFailed Exception-->", e);
        }
    }

    /**
     * 刷脸回调
     */
    public static void verifyResponse(VerifyResponse response, VerifyCallback callback) {
        // A null callback makes this a no-op; unlike certifyIdFailed, no report is sent.
        if (callback != null) {
            // 切换到主线程回调
            MainHandler.post(() -> {
                try {
                    // 输出刷脸结果
                    LogTool.d("PROCESS_SDK_LOGTAG<-->", "verify response-->", response.toString());
                    callback.onResponse(response);
                    // 非成功结果上报日志
                    if (response.code != CodeEnumConstant.VERIFY_SUCCESS_CODE.getCode()) {
                        LogReportModel.getInstance().logReport(response.toString());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    LogTool.d("PROCESS_SDK_LOGTAG<-->", "verifyResponse Exception-->", e);
                }
            });
        }
    }

    /**
     * zim初始化错误回调
     */
    public static void zimInitFailed(final String message, String subCode, String subMessage, APICallback<Map<String, Object>> callback) {
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "zimInitFailed-->", message, subCode, subMessage);
        try {
            if (null != callback) {
                // 初始化错误回调
                callback.onError(message, subCode, subMessage);
            }
            // 日志上报
            LogReportModel.getInstance().logReport(message + subMessage);
        } catch (Throwable e) {
            e.printStackTrace();
            LogTool.d("PROCESS_SDK_LOGTAG<-->", "zimInitFailed Exception-->", e);
        }
    }

    /**
     * 透传回调
     */
    public static void zimSuccess(Map<String, Object> result, APICallback<Map<String, Object>> callback) {
        LogTool.d("PROCESS_SDK_LOGTAG<-->", "zimSuccess-->");
        // 透传回调
        if (callback != null) {
            try {
                callback.onSuccess(result);
            } catch (Throwable e) {
                LogTool.d("PROCESS_SDK_LOGTAG<-->", "zimSuccess Exception-->", e);
                e.printStackTrace();
            }
        }
    }
}
