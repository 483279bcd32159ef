/*
 * Carries one verification result to the caller's VerifyCallback through public fields that are
 * set directly, as CallbackManager does for failures.
 */
package com.chuanglan.sdk.face.entity;

/**
 *
 * Description: 刷脸回传信息
 */
public class VerifyResponse {

    //状态码
    public int code;

    //详细错误码
    public int innerCode;

    //详细错误信息
    public String innerMsg;

    //状态信息
    public String msg;

    //设备指纹
    public String deviceToken;

    //活体检测文件路径
    public String videoFilePath;

    //认证令牌
    public String certifyId;

    //原始图片数据
    public byte[] bitmap;

    @Override
    public String toString() {
        // The image bytes appear only as true or false for presence, so the string that
        // CallbackManager logs and reports holds no image data.
        return "VerifyResponse{" +
                "code=" + code +
                ", innerCode=" + innerCode +
                ", innerMsg='" + innerMsg + '\'' +
                ", msg='" + msg + '\'' +
                ", deviceToken='" + deviceToken + '\'' +
                ", videoFilePath='" + videoFilePath + '\'' +
                ", certifyId='" + certifyId + '\'' +
                ", bitmap=" + (bitmap != null) +
                '}';
    }
}
