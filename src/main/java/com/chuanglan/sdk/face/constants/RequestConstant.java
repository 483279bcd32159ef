/*
 * Holds the request paths, content type and timeouts, and joins each path onto a base URL. That
 * base URL is looked up again on every getter call, so a changed setting applies to the next URL
 * built.
 */
package com.chuanglan.sdk.face.constants;

/**
 *
 * Description: 请求相关变量，提供请求地址
 */
public class RequestConstant {

    // 协议
    public static final String PROTOCOL = "https://";

    // 主机
    public static final String HOST = "api.verify-service.example";

    // 根路径
    public static final String ROOT_PATH = "";

    // 获取certifyId路径
    public static final String INIT_V2_PATH = "/sdk/liveSDK/init/v2";

    // 代理模式初始化路径
    public static final String INIT_V3_PATH = "/sdk/liveSDK/init/v3";

    // 刷脸路径
    public static final String VERIFY_PATH = "/sdk/liveSDK/verify";

    // 日志上报路径
    public static final String LOG_REPORT_PATH = "/sdk/liveSDK/logReport";

    // 请求content-type
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    // 请求超时时间
    public static final int REQUEST_TIMEOUT = 5000;

    // 代理下的请求超时时间
    public static final int REQUEST_CONNECT_TIMEOUT = 2500;

    // 代理下的读取超时时间
    public static final int REQUEST_READ_TIMEOUT = 2500;

    // FaceId 过期时间差(15分钟)
    public static final int FACE_ID_EXPIRYDATE = 15*60*1000;

    /**
     * 拼接根路径
     */
    public static String getBaseUrl() {
        // The app's setting loan.base.url (as RequestInterceptor reads it) wins over the vendor host.
        String base = unnamed.LoanSettings.INSTANCE.get("loan.base.url");
        // An empty setting falls back to the fixed protocol and host. A non-empty one replaces
        // both, so it must carry its own scheme, and since each path below begins with a slash it
        // should not end with one.
        return base.isEmpty() ? PROTOCOL + HOST + ROOT_PATH : base + ROOT_PATH;
    }

    // 拼接初始化请求链接
    public static String getGetCertifyidUrl() {
        return getBaseUrl() + INIT_V2_PATH;
    }

    // 拼接代理模式初始化请求地址
    public static String getInitProxyUrl() {
        return getBaseUrl() + INIT_V3_PATH;
    }

    // 拼接刷脸请求链接
    public static String getFaceVerifyUrl() {
        return getBaseUrl() + VERIFY_PATH;
    }

    // 拼接日志上报链接
    public static String getLogReportUrl() {
        return getBaseUrl() + LOG_REPORT_PATH;
    }
}
