/*
 * Serves the two server steps the face SDK asks for: zimInit posts the init request and
 * zimValidate posts the verify request. Both hand the reply to handleNetworkResponse, which turns
 * a 200000 code into onSuccess with the data string and anything else into onError through
 * CallbackManager. When the config enables the privacy protocol, zimInit first opens
 * GuidanceActivity and defers handling until OnClickEventReceiver gets the start or back
 * broadcast. The callback and receiver fields carry state from zimInit to that later broadcast.
 */
package com.chuanglan.sdk.face.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.chuanglan.sdk.face.FaceVerifyApplication;
import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.constants.BaseConstant;
import com.chuanglan.sdk.face.constants.CodeEnumConstant;
import com.chuanglan.sdk.face.constants.RequestConstant;
import com.chuanglan.sdk.face.manager.CallbackManager;
import com.chuanglan.sdk.face.net.NetClient;
import com.chuanglan.sdk.face.net.NetConfig;
import com.chuanglan.sdk.face.net.NetListener;
import com.chuanglan.sdk.face.net.NetParams;
import com.chuanglan.sdk.face.tools.LogTool;
import com.chuanglan.sdk.face.utils.AppStringUtils;
import com.chuanglan.sdk.face.view.GuidanceActivity;
import com.dtf.face.network.APICallback;
import com.dtf.face.network.BaseDTNetWokProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Overrides zimInit and zimValidate of BaseDTNetWokProxy; each reports its outcome only through
 * the callback it is given.
 */
public class NetworkProxyModel extends BaseDTNetWokProxy {

    public final VerifyConfig verifyConfig;

    /**
     * Holds the receiver registered by the latest privacy-protocol zimInit so that onReceive can
     * unregister it.
     */
    public OnClickEventReceiver receiver;

    /**
     * Set by zimInit and read later by OnClickEventReceiver; a second zimInit before the broadcast
     * arrives replaces it, so the broadcast answers the newest caller.
     */
    public APICallback<Map<String, Object>> callback;

    public NetworkProxyModel(VerifyConfig verifyConfig) {
        this.verifyConfig = verifyConfig;
    }

    /**
     * zim初始化请求，异步请求
     */
    @Override
    public boolean zimInit(Map<String, Object> requestParams,
                           APICallback<Map<String, Object>> callback) {
        LogTool.v("NET_INFO_SDK_LOGTAG<-->", "zimInit-->" + requestParams);
        try {
            // 保存本地回调
            this.callback = callback;
            // 传递的数据
            String data = (String) requestParams.get("data");
            if (AppStringUtils.isNotEmpty(data)) {
                JSONObject onlineDataJson = new JSONObject(data);

                // optString yields an empty value instead of throwing for a missing key, so absent
                // fields are still sent rather than failing here.
                String metaInfo = onlineDataJson.optString("metaInfo");

                String zimId = onlineDataJson.optString("zimId");

                // 拼装请求参数
                Map<String, Object> paramMap = NetParams.getInstance().initProxyParams(metaInfo, zimId);

                // 请求地址
                String initProxyUrl = RequestConstant.getInitProxyUrl();

                NetClient netClient = new NetClient(initProxyUrl);
                // 创建headers
                Map<String, Object> headers = new HashMap<>(1);
                headers.put("Content-Type", RequestConstant.CONTENT_TYPE);

                NetConfig netConfig = new NetConfig();
                // 设置连接超时
                netConfig.setConnectTimeout(verifyConfig.getVerifyTimeout() / 2);
                // 设置读取超时
                netConfig.setReadTimeout(verifyConfig.getVerifyTimeout() / 2);
                // The request is marked asynchronous, so the outcome reaches the callback only
                // through this listener.
                netConfig.setAsynchronousRequest(true);

                netClient.post(paramMap, headers, netConfig, new NetListener() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        try {
                            LogTool.d("PROCESS_SDK_LOGTAG<-->", "zimInit  success-->", statusCode);
                            LogTool.v("NET_INFO_SDK_LOGTAG<-->", "zimInit response-->", response);
                            // 配置使用隐私协议时先展示引导页，等待用户操作的广播
                            if (verifyConfig.isUsePrivacyProtocol()) {
                                Intent intent = new Intent(FaceVerifyApplication.getContext(), GuidanceActivity.class);
                                intent.putExtra("response", response);
                                // Starting an activity from a context that may not be an activity
                                // requires NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                FaceVerifyApplication.getContext().startActivity(intent);
                                // 注册广播
                                IntentFilter filter = new IntentFilter();
                                filter.addAction(BaseConstant.FACE_VERIFY_START_ACTION);
                                filter.addAction(BaseConstant.FACE_VERIFY_BACK_ACTION);
                                receiver = new OnClickEventReceiver();
                                // On API 33 and later the receiver is registered as not exported,
                                // so broadcasts from other apps are not delivered to it.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    FaceVerifyApplication.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                                } else {
                                    FaceVerifyApplication.getContext().registerReceiver(receiver, filter);
                                }
                            } else {
                                // 初始化请求成功，处理数据
                                handleNetworkResponse(response, callback);
                            }
                        } catch (Exception e) {
                            // Failures in starting the guidance screen or registering the receiver
                            // end here and are reported with SDK_EXECPTION_CODE's msg as both
                            // sub-code and sub-message.
                            e.printStackTrace();
                            String message = "zimInit onSuccess" + e.getMessage();
                            CallbackManager.zimInitFailed(message, CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), callback);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String response) {
                        // The reply body is appended to the error message, and the status code, as
                        // a string, becomes the sub-message.
                        String message = "zimInit" + response;
                        CallbackManager.zimInitFailed(message, CodeEnumConstant.NET_REQUEST_FAIL_CODE.getMsg(), String.valueOf(statusCode), callback);
                    }

                });
            } else {
                // Missing or empty data never reaches the network.
                String message = "zimInit" + CodeEnumConstant.NET_PROXY_ERROR.getMsg();
                CallbackManager.zimInitFailed(message, CodeEnumConstant.NET_PROXY_ERROR.getMsg(), CodeEnumConstant.NET_PROXY_ERROR.getMsg(), callback);
            }

        } catch (Exception e) {
            e.printStackTrace();
            String message = "zimInit" + e;
            CallbackManager.zimInitFailed(message, CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), callback);
        }
        // Returns true on every path that completes, success or failure, so callers learn the
        // outcome only from the callback.
        return true;
    }

    /**
     * zim验证，异步请求
     */
    @Override
    public boolean zimValidate(Map<String, Object> requestParams,
                               APICallback<Map<String, Object>> callback) {
        // Reads externParam, zimData and zimId from the data JSON and answers through the callback
        // argument, not the stored field.
        LogTool.v("NET_INFO_SDK_LOGTAG<-->", "zimValidate-->" + requestParams);
        try {
            //传递的数据
            String data = (String) requestParams.get("data");
            if (AppStringUtils.isNotEmpty(data)) {
                JSONObject onlineDataJson = new JSONObject(data);
                String externParam = onlineDataJson.optString("externParam");
                String zimData = onlineDataJson.optString("zimData");
                String zimId = onlineDataJson.optString("zimId");

                // 拼装请求参数
                Map<String, Object> paramMap = NetParams.getInstance().faceVerifyParams(externParam, zimData, zimId);

                // 请求地址
                String faceVerifyUrl = RequestConstant.getFaceVerifyUrl();

                NetClient netClient = new NetClient(faceVerifyUrl);
                // 创建headers
                Map<String, Object> headers = new HashMap<>(1);
                headers.put("Content-Type", RequestConstant.CONTENT_TYPE);

                NetConfig netConfig = new NetConfig();
                // Uses fixed 2500 timeouts here, unlike zimInit's even split of the configured
                // timeout.
                netConfig.setConnectTimeout(RequestConstant.REQUEST_CONNECT_TIMEOUT);
                netConfig.setReadTimeout(RequestConstant.REQUEST_READ_TIMEOUT);
                netConfig.setAsynchronousRequest(true);

                netClient.post(paramMap, headers, netConfig, new NetListener() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        LogTool.d("PROCESS_SDK_LOGTAG<-->", "zimValidate  success-->", statusCode);
                        LogTool.v("NET_INFO_SDK_LOGTAG<-->", "zimValidate response-->", response);
                        // No try is needed here, because handleNetworkResponse catches and reports
                        // its own exceptions.
                        handleNetworkResponse(response, callback);
                    }

                    @Override
                    public void onFailure(int statusCode, String response) {
                        String message = "zimValidate" + response;
                        // Validation failures also go through zimInitFailed, with the same
                        // sub-code and sub-message layout as zimInit.
                        CallbackManager.zimInitFailed(message, CodeEnumConstant.NET_REQUEST_FAIL_CODE.getMsg(), String.valueOf(statusCode), callback);
                    }
                });
            } else {
                String message = "zimValidate" + CodeEnumConstant.NET_PROXY_ERROR.getMsg();
                CallbackManager.zimInitFailed(message, CodeEnumConstant.NET_PROXY_ERROR.getMsg(), CodeEnumConstant.NET_PROXY_ERROR.getMsg(), callback);
            }
        } catch (Exception e) {
            String message = "zimValidate" + e;
            e.printStackTrace();
            CallbackManager.zimInitFailed(message, CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), callback);
        }
        return true;
    }

    /**
     * As an inner class it reads the outer receiver and callback fields, and its private
     * constructor leaves creation to this model.
     */
    public class OnClickEventReceiver extends BroadcastReceiver {
        private OnClickEventReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // 注销广播
            FaceVerifyApplication.getContext().unregisterReceiver(receiver);
            String action = intent.getAction();
            LogTool.d("PROCESS_SDK_LOGTAG<-->", "onReceive action-->", action);
            // Any action other than start, including the registered back action, fails with the
            // value looked up for the Z1009 key as both sub-code and sub-message.
            if (BaseConstant.FACE_VERIFY_START_ACTION.equals(action)) {
                // 获取提取的数据
                String response = intent.getStringExtra("response");
                handleNetworkResponse(response, callback);
            } else {
                String errorCode = AppStringUtils.keyForValue(FaceVerifyApplication.getContext(), "Z1009");
                String message = "OnClickEventReceiver" + "Z1009";
                CallbackManager.zimInitFailed(message, errorCode, errorCode, callback);
            }
        }
    }

    /**
     * A reply with code 200000 and data abc yields a one-entry map holding data abc, which is
     * passed to onSuccess. Because optString renders a numeric code as the string 200000, both
     * numeric and string JSON forms match. Any other code is passed on as the sub-code, empty text
     * ends in NET_PROXY_ERROR, and malformed JSON ends in SDK_EXECPTION_CODE.
     */
    public final void handleNetworkResponse(String response, APICallback<Map<String, Object>> callback) {
        try {
            if (AppStringUtils.isNotEmpty(response)) {
                JSONObject jsonObject = new JSONObject(response);
                String code = jsonObject.optString("code");
                if (CodeEnumConstant.ID_REQUEST_SUCCESS_CODE.getMsg().equals(code)) {
                    String data = jsonObject.optString("data");
                    Map<String, Object> result = new HashMap<>(1);
                    result.put("data", data);
                    CallbackManager.zimSuccess(result, callback);
                } else {
                    String message = "handleNetworkProxy" + response;
                    CallbackManager.zimInitFailed(message, code, CodeEnumConstant.NET_PROXY_ERROR.getMsg(), callback);
                }
            } else {
                String message = "handleNetworkProxy" + response;
                CallbackManager.zimInitFailed(message, CodeEnumConstant.NET_PROXY_ERROR.getMsg(), CodeEnumConstant.NET_PROXY_ERROR.getMsg(), callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = "handleNetworkProxy" + e;
            CallbackManager.zimInitFailed(message, CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), callback);
        }
    }
}
