/*
 * Sends a text message to the log report endpoint as a form post without waiting for a result.
 * Each logReport call builds its parameters through NetParams, a new NetClient and an asynchronous
 * NetConfig. The outcome only reaches LogTool, never the caller.
 */
package com.chuanglan.sdk.face.model;

import com.chuanglan.sdk.face.constants.RequestConstant;
import com.chuanglan.sdk.face.net.NetClient;
import com.chuanglan.sdk.face.net.NetConfig;
import com.chuanglan.sdk.face.net.NetListener;
import com.chuanglan.sdk.face.net.NetParams;
import com.chuanglan.sdk.face.tools.LogTool;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * Description: 异步请求上报日志
 */
public class LogReportModel {

    public static volatile LogReportModel instance;

    /**
     * Double-checked locking over the volatile instance; the object holds no state of its own.
     */
    public static LogReportModel getInstance() {
        if (instance == null) {
            synchronized (LogReportModel.class) {
                if (instance == null) {
                    instance = new LogReportModel();
                }
            }
        }
        return instance;
    }

    /**
     * 日志上报
     *
     * @param msg 上报内容
     */
    public void logReport(String msg) {
        // Exceptions while building or sending are caught and printed, so callers such as
        // CallbackManager's handlers are not interrupted by a failed report, and nothing is
        // retried.
        try {
            // 请求参数
            Map<String, Object> paramMap = NetParams.getInstance().getLogReportParams(msg);
            String logReportUrl = RequestConstant.getLogReportUrl();
            // 创建request
            NetClient netClient = new NetClient(logReportUrl);
            // 创建headers
            Map<String, Object> headers = new HashMap<>(1);
            // Parameters go out form-encoded per CONTENT_TYPE, and the header map is sized for its
            // single entry.
            headers.put("Content-Type", RequestConstant.CONTENT_TYPE);
            // 日志上报异步请求
            NetConfig netConfig = new NetConfig();
            netConfig.setAsynchronousRequest(true);
            // 请求日志上报接口
            netClient.post(paramMap, headers, netConfig, new NetListener() {
                @Override
                public void onSuccess(int statusCode, String response) {
                    // 打印日志上报响应体
                    LogTool.v("NET_INFO_SDK_LOGTAG<-->", "logReport response-->", response);
                }

                @Override
                public void onFailure(int statusCode, String response) {
                    LogTool.d("PROCESS_SDK_LOGTAG<-->", "logReport  onFailure-->", statusCode);
                    LogTool.v("NET_INFO_SDK_LOGTAG<-->", "logReport onFailure response-->", response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
