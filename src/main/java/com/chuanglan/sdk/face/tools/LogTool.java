/*
 * Logging helpers for each level: each one builds its message with msgFormat only while
 * LogConstant.IS_DEBUGGABLE is true.
 */
package com.chuanglan.sdk.face.tools;

import com.chuanglan.sdk.face.constants.LogConstant;

/**
 * 日志打印工具
 */
public class LogTool {

    /**
     * debug
     *
     * @param tag
     * @param msgs
     */
    public static void d(String tag, Object... msgs) {
        if (LogConstant.IS_DEBUGGABLE) {
            msgFormat(msgs);
        }

    }

    /**
     * info
     *
     * @param tag
     * @param msgs
     */
    public static void i(String tag, Object... msgs) {
        if (LogConstant.IS_DEBUGGABLE) {
            msgFormat(msgs);
        }
    }

    /**
     * verbose
     *
     * @param tag
     * @param msgs
     */
    public static void v(String tag, Object... msgs) {
        // Verbose output needs both flags. The non-short-circuit & evaluates both operands but,
        // like &&, is true only when both flags are true.
        if (LogConstant.IS_DEBUGGABLE & LogConstant.IS_REQUEST_DEBUGGABLE) {
            msgFormat(msgs);
        }
    }

    /**
     * warn
     *
     * @param tag
     * @param msgs
     */
    public static void w(String tag, Object... msgs) {
        if (LogConstant.IS_DEBUGGABLE) {
            msgFormat(msgs);
        }
    }

    /**
     * error
     *
     * @param tag
     * @param msgs
     */
    public static void e(String tag, Object... msgs) {
        if (LogConstant.IS_DEBUGGABLE) {
            msgFormat(msgs);
        }
    }

    /**
     * 将数组转化为拼接成一个字符串
     *
     * @param msgs
     * @return
     */
    public static String msgFormat(Object... msgs) {
        // Each element is appended and followed by "**", so msgFormat("url", 5) returns
        // "url**5**". A null element becomes "null", and a null array gives an empty string.
        StringBuilder temp = new StringBuilder();
        try {
            if (msgs != null) {
                for (Object s : msgs) {
                    temp.append(s).append("**");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp.toString();
    }
}
