/*
 * Pairs each verification outcome with a public code, a finer innerCode and a message.
 * ID_REQUEST_SUCCESS_CODE differs: its msg, the string 200000, is what NetworkProxyModel compares
 * with the code field of a server reply, and several failure paths there pass msg values as
 * sub-codes.
 */
package com.chuanglan.sdk.face.constants;

/**
 *
 * Description:  返回状态码、状态信息 枚举
 */
public enum CodeEnumConstant {

    // 刷脸结束
    VERIFY_SUCCESS_CODE(10000, 1000, "刷脸结束"),
    // 刷脸失败
    VERIFY_FAILED_CODE(10001, 1001, "刷脸失败"),
    // 获取certifyId失败
    ID_REQUEST_FAILED_CODE(10002, 1010, "获取certifyId失败"),
    // 网络异常
    NET_REQUEST_FAIL_CODE(10003, 1023, "网络异常"),
    // 本地异常
    SDK_EXECPTION_CODE(10004, 1014, "本地异常"),
    // 刷脸进行中
    SDK_REPEAT_CODE(10005, 1015, "刷脸进行中，请稍后再试"),
    // 代理回传信息异常
    NET_PROXY_ERROR(10006, 1016, "代理返回信息异常"),
    // 请求获取certifyId成功返回code
    ID_REQUEST_SUCCESS_CODE(200000, 200000, "200000");

    CodeEnumConstant(int code, int innerCode, String msg) {
        this.code = code;
        this.innerCode = innerCode;
        this.msg = msg;
    }

    public final int code;

    public final int innerCode;

    public final String msg;

    public int getCode() {
        return code;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public String getMsg() {
        return msg;
    }

}
