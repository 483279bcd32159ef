/*
 * Runs one face verification from start to finish. checkCertifyId moves the work to a background
 * executor, and prepareVerify either reuses a cached certify id or fetches one from the server.
 * verify then hands off through MainHandler, startVerify launches the DTFacadeBuilder
 * verification, and onVerifyResult maps its response for the caller. The certify id, the action
 * model it was issued for and its expiry are shared through SpTool under face_id, face_lastaction
 * and face_expiry. The verifyAvailable flag is shared by every caller of the single instance and
 * admits one verification at a time, while failures at each stage are reported through
 * CallbackManager.certifyIdFailed.
 */
package com.chuanglan.sdk.face.model;

import com.chuanglan.sdk.face.FaceVerifyApplication;
import com.chuanglan.sdk.face.api.VerifyConfig;
import com.chuanglan.sdk.face.async.AsyncPool;
import com.chuanglan.sdk.face.async.MainHandler;
import com.chuanglan.sdk.face.constants.CodeEnumConstant;
import com.chuanglan.sdk.face.constants.RequestConstant;
import com.chuanglan.sdk.face.entity.VerifyResponse;
import com.chuanglan.sdk.face.listener.VerifyCallback;
import com.chuanglan.sdk.face.manager.CallbackManager;
import com.chuanglan.sdk.face.net.NetClient;
import com.chuanglan.sdk.face.net.NetConfig;
import com.chuanglan.sdk.face.net.NetListener;
import com.chuanglan.sdk.face.net.NetParams;
import com.chuanglan.sdk.face.tools.LogTool;
import com.chuanglan.sdk.face.tools.SpTool;
import com.chuanglan.sdk.face.utils.AppStringUtils;
import com.dtf.face.api.DTFacadeBuilder;
import com.dtf.face.api.DTResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class VerifyModel {

    /**
     * Created lazily by getInstance with double-checked locking; volatile makes a fully built
     * instance visible to other threads.
     */
    public static volatile VerifyModel instance;
    /**
     * Cleared when a verification starts and set again when its result arrives or its start
     * throws; while it is false, further startVerify calls are answered with SDK_REPEAT_CODE.
     */
    public AtomicBoolean verifyAvailable = new AtomicBoolean(true);

    public static VerifyModel getInstance() {
        if (instance == null) {
            synchronized (VerifyModel.class) {
                if (instance == null) {
                    instance = new VerifyModel();
                }
            }
        }
        return instance;
    }

    public void checkCertifyId(final VerifyConfig verifyConfig, final VerifyCallback callback) {
        // Moves the work off the caller's thread; because the default NetConfig is not
        // asynchronous, the certify-id request in getCertifyIdRequest is sent from this executor
        // thread.
        AsyncPool.newSingleThreadExecutor("verify_thread_pool").execute(() -> prepareVerify(verifyConfig, callback));
    }

    public final void prepareVerify(VerifyConfig verifyConfig, VerifyCallback callback) {
        try {
            LogTool.d("PROCESS_SDK_LOGTAG<-->", "checkCertifyId-->", verifyConfig.toString());
            // Any exception here, including one from reading the cached values, is reported as
            // SDK_EXECPTION_CODE by the catch below.
            boolean isValid = isCertifyIdValid(verifyConfig);
            if (!isValid) {
                LogTool.d("PROCESS_SDK_LOGTAG<-->", "certifyId invalid-->");
                // A successful fetch goes on to verify by itself, so both branches end in verify.
                getCertifyIdRequest(verifyConfig, callback);
            } else {
                LogTool.d("PROCESS_SDK_LOGTAG<-->", "certifyIdValid-->");
                // With a null callback and a valid cached id, nothing further runs.
                if (callback != null) {
                    String certifyId = SpTool.getString(FaceVerifyApplication.getContext(), "face_id",
                            "");
                    verify(verifyConfig, certifyId, callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallbackManager.certifyIdFailed(CodeEnumConstant.SDK_EXECPTION_CODE.getCode(), CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(),
                    CodeEnumConstant.SDK_EXECPTION_CODE.getInnerCode(), "checkCertifyId" + e.toString(), callback);
        }
    }

    public void getCertifyIdRequest(final VerifyConfig verifyconfig, final VerifyCallback callback) {
        final Map<String, Object> param =
                NetParams.getInstance().getCertifyIdParams(verifyconfig.getActionModel());
        String url = RequestConstant.getGetCertifyidUrl();
        NetClient netClient = new NetClient(url);
        Map<String, Object> header = new HashMap<>(1);
        header.put("Content-Type", "application/x-www-form-urlencoded");
        NetConfig netConfig = new NetConfig();
        // The total verify timeout is split in two by integer division, so a timeout of 10001
        // gives 5000 for connecting and 5000 for reading.
        netConfig.setConnectTimeout(verifyconfig.getVerifyTimeout() / 2); //连接超时
        netConfig.setReadTimeout(verifyconfig.getVerifyTimeout() / 2);  //数据读取超时
        // asynchronousRequest is left false, so NetClient.post takes its synchronousExecution
        // path.
        netClient.post(param, header, netConfig, new NetListener() {
            @Override
            public void onFailure(int statusCode, String msg) {
                // A transport failure reports NET_REQUEST_FAIL_CODE and keeps the transport status
                // code as the inner code.
                CallbackManager.certifyIdFailed(CodeEnumConstant.NET_REQUEST_FAIL_CODE.getCode(), CodeEnumConstant.NET_REQUEST_FAIL_CODE.getMsg(), statusCode, "getCertifyIdRequest" + msg, callback);
            }

            @Override
            public void onSuccess(int statusCode, String msg) {
                try {
                    LogTool.d("PROCESS_SDK_LOGTAG<-->", "getCertifyId  success-->",
                            statusCode);
                    LogTool.v("NET_INFO_SDK_LOGTAG<-->", "getCertifyId response-->", msg);
                    if (AppStringUtils.isNotEmpty(msg)) {
                        JSONObject jsonObject = new JSONObject(msg);
                        String code = jsonObject.optString("code");
                        // The response's code field is read as a string and must equal the message
                        // text of ID_REQUEST_SUCCESS_CODE; any other value goes to the failure
                        // branch below.
                        if (CodeEnumConstant.ID_REQUEST_SUCCESS_CODE.getMsg().equals(code)) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                String certifyId =
                                        data.optString("certifyId");
                                if (AppStringUtils.isNotEmpty(certifyId)) {
                                    // The id, its action model and its expiry are stored together,
                                    // so isCertifyIdValid accepts the id only for the same action
                                    // model and only until it expires.
                                    SpTool.putString(FaceVerifyApplication.getContext(),
                                            "face_id", certifyId);
                                    SpTool.putString(FaceVerifyApplication.getContext(),
                                            "face_lastaction",
                                            verifyconfig.getActionModel());
                                    // The expiry is 900 * 1000 = 900000 ms, which is fifteen
                                    // minutes from now.
                                    SpTool.putLong(FaceVerifyApplication.getContext(),
                                            "face_expiry",
                                            System.currentTimeMillis() + 900 * 1000);
                                    if (callback != null) {
                                        VerifyModel.this.verify(verifyconfig, certifyId, callback);
                                    }
                                } else {
                                    // The server's numeric code becomes the inner code; optInt
                                    // falls back to the HTTP status when the field is missing or
                                    // not numeric.
                                    CallbackManager.certifyIdFailed(CodeEnumConstant.ID_REQUEST_FAILED_CODE.getCode(), CodeEnumConstant.ID_REQUEST_FAILED_CODE.getMsg(), jsonObject.optInt("code", statusCode), "getCertifyIdRequest" + msg, callback);
                                }
                            } else {
                                CallbackManager.certifyIdFailed(CodeEnumConstant.ID_REQUEST_FAILED_CODE.getCode(), CodeEnumConstant.ID_REQUEST_FAILED_CODE.getMsg(), jsonObject.optInt("code", statusCode), "getCertifyIdRequest" + msg, callback);
                            }
                        } else {
                            CallbackManager.certifyIdFailed(CodeEnumConstant.ID_REQUEST_FAILED_CODE.getCode(), CodeEnumConstant.ID_REQUEST_FAILED_CODE.getMsg(), jsonObject.optInt("code", statusCode), "getCertifyIdRequest" + msg, callback);
                        }
                    } else {
                        // If the body is empty there is no JSON to read, so the status code is
                        // used directly.
                        CallbackManager.certifyIdFailed(CodeEnumConstant.ID_REQUEST_FAILED_CODE.getCode(), CodeEnumConstant.ID_REQUEST_FAILED_CODE.getMsg(), statusCode, "getCertifyIdRequest" + msg, callback);
                    }
                } catch (Exception e) {
                    // Malformed JSON and any other exception thrown while handling the response
                    // end up here.
                    CallbackManager.certifyIdFailed(CodeEnumConstant.SDK_EXECPTION_CODE.getCode(), CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), CodeEnumConstant.SDK_EXECPTION_CODE.getInnerCode(), "getCertifyIdRequest" + e.toString(),callback);
                    e.printStackTrace();
                }
            }
        });
    }

    public void verify(final VerifyConfig verifyconfig, final String certifyId,
                       final VerifyCallback callback) {
        // startVerify is posted through MainHandler instead of running on the executor thread that
        // called this.
        MainHandler.post(() -> startVerify(verifyconfig, certifyId, callback));
    }

    public final void startVerify(final VerifyConfig verifyConfig, final String certifyId, final VerifyCallback callback) {
        try {
            LogTool.d("PROCESS_SDK_LOGTAG<-->", "verify-->");
            // getAndSet reads and clears the flag in one atomic step, so when two calls race only
            // one of them sees true and starts.
            if (this.verifyAvailable.getAndSet(false)) {
                // The proxy, built from this config, is registered before create(...).verify so
                // that it is in place for this verification.
                DTFacadeBuilder.setNetworkProxy(new NetworkProxyModel(verifyConfig));
                // The cached id is wiped as soon as it is used, so the next prepareVerify always
                // fetches a fresh id.
                clearCachedCertifyId();
                Map<String, Object> extParams = new HashMap<>(3);
                extParams.put("ext_params_key_screen_orientation",
                        verifyConfig.getScreenOrientation());
                extParams.put("ext_params_key_use_video", verifyConfig.isUseVideo());
                // The progress color is added only when it is non-empty; screen orientation and
                // use-video are always passed.
                if (AppStringUtils.isNotEmpty(verifyConfig.getFaceProgressColor())) {
                    extParams.put("ext_params_key_face_progress_color",
                            verifyConfig.getFaceProgressColor());
                }
                // The result lambda passes this call's certifyId, config and callback to
                // onVerifyResult.
                DTFacadeBuilder.create(FaceVerifyApplication.getContext())
                        .verify(certifyId, verifyConfig.isUseMsgBox(), extParams,
                                dtResponse -> onVerifyResult(certifyId, verifyConfig, callback, dtResponse));
            } else {
                // The flag is not touched here because it belongs to the verification already in
                // progress.
                CallbackManager.certifyIdFailed(CodeEnumConstant.SDK_REPEAT_CODE.getCode(), CodeEnumConstant.SDK_REPEAT_CODE.getMsg(), CodeEnumConstant.SDK_REPEAT_CODE.getInnerCode(), "verify" + CodeEnumConstant.SDK_REPEAT_CODE.getMsg(), callback);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Sets the flag again so that a failed start does not block later attempts.
            this.verifyAvailable.set(true);
            CallbackManager.certifyIdFailed(CodeEnumConstant.SDK_EXECPTION_CODE.getCode(), CodeEnumConstant.SDK_EXECPTION_CODE.getMsg(), CodeEnumConstant.SDK_EXECPTION_CODE.getInnerCode(), "verify" + e.toString(), callback);
        }
    }

    public final boolean onVerifyResult(String certifyId, VerifyConfig verifyConfig,
                                        VerifyCallback callback,
                                        DTResponse dtResponse) {
        VerifyResponse verifyResponse = new VerifyResponse();
        // If dtResponse is null, the caller still receives a VerifyResponse with every field at
        // its default, and the flag is still set again.
        if (dtResponse != null) {
            // Only the success inner code maps to VERIFY_SUCCESS_CODE; every other code becomes
            // VERIFY_FAILED_CODE, and the raw code is kept in innerCode either way.
            if (dtResponse.code == CodeEnumConstant.VERIFY_SUCCESS_CODE.getInnerCode()) {
                verifyResponse.code = CodeEnumConstant.VERIFY_SUCCESS_CODE.getCode();
                verifyResponse.msg = CodeEnumConstant.VERIFY_SUCCESS_CODE.getMsg();
            } else {
                verifyResponse.code = CodeEnumConstant.VERIFY_FAILED_CODE.getCode();
                verifyResponse.msg = CodeEnumConstant.VERIFY_FAILED_CODE.getMsg();
                LogTool.d("PROCESS_SDK_LOGTAG<-->", "verifyResponse -->", dtResponse.msg,
                        dtResponse.faceDectectAttr);
            }
            verifyResponse.innerCode = dtResponse.code;
            // The reason key is turned into text by AppStringUtils.keyForValue using the app
            // context.
            verifyResponse.innerMsg = AppStringUtils.keyForValue(FaceVerifyApplication.getContext(), dtResponse.reason);
            verifyResponse.deviceToken = dtResponse.deviceToken;
            verifyResponse.certifyId = certifyId;
            verifyResponse.videoFilePath = dtResponse.videoFilePath;
            // The bitmap is copied only when the config asks for it.
            if (verifyConfig.isUseBitmap()) {
                verifyResponse.bitmap = dtResponse.bitmap;
            }
        }
        CallbackManager.verifyResponse(verifyResponse, callback);
        // The flag is set again only after the callback has been handed the response; the method
        // always returns true.
        this.verifyAvailable.set(true);
        return true;
    }

    /**
     * Resets all three cached values together; an expiry of 0 never lies after the current time,
     * so isCertifyIdValid returns false until a new id is stored.
     */
    public final void clearCachedCertifyId() {
        SpTool.putString(FaceVerifyApplication.getContext(),
                "face_id", "");
        SpTool.putString(FaceVerifyApplication.getContext(),
                "face_lastaction", "LIVENESS");
        SpTool.putLong(FaceVerifyApplication.getContext(),
                "face_expiry", 0L);
    }

    public final boolean isCertifyIdValid(VerifyConfig verifyConfig) {
        long expiredTime = SpTool.getLong(FaceVerifyApplication.getContext(),
                "face_expiry", 0L);
        String lasVerifytAction = SpTool.getString(FaceVerifyApplication.getContext(),
                "face_lastaction", "");
        String certifyId = SpTool.getString(FaceVerifyApplication.getContext(),
                "face_id", "");
        // All three conditions must hold: a non-empty id, a current time before the stored expiry,
        // and an action model equal to the one the id was fetched for. For example, an id stored
        // for LIVENESS at time T is reused for LIVENESS at T+600000 but not at T+900000, and never
        // for another model. A null action model throws here, and prepareVerify's catch reports
        // it.
        return AppStringUtils.isNotEmpty(certifyId)
                && (System.currentTimeMillis() < expiredTime)
                && verifyConfig.getActionModel().equals(lasVerifytAction);
    }
}
