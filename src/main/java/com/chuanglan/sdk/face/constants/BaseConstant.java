package com.chuanglan.sdk.face.constants;

/**
 *
 * Description: 基础常量，用于SDK相关配置及版本信息
 */
public class BaseConstant {

    // SDK 客户端标识，Android平台标识2
    public static final int SDK_CLIENT_TYPE = 2;

    // 产品类型
    public static final String SDK_PRODUCT_TYPE = "0";

    // SDK版本标识
    public static final String SDK_VERSION = "1.2.0.4";

    // 返回按钮动作类型（back）
    public static String FACE_VERIFY_BACK_ACTION = "back_action";

    // 启动界面中，开始刷脸动作类型（start）
    public static String FACE_VERIFY_START_ACTION = "start_action";
}
