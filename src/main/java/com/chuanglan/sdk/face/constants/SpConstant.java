package com.chuanglan.sdk.face.constants;

/**
 *
 * Description: sp 存储相关字段key
 */
public class SpConstant {

    // 存储文件名称
    public static final String FILE_NAME = "face_verification_file";
    //存储的certifyId
    public static final String FACE_VERIFICATION_CERTIFYID = "face_id";
    //存储certifyId过期时间
    public static final String FACE_VERIFICATION_EXPIRYDATE = "face_expiry";
    //存储上次退出动作
    public static final String FACE_VERIFICATION_LASTACTION = "face_lastaction";
}
