/*
 * Lists the request methods; NetClient passes a constant's name() as the method.
 */
package com.chuanglan.sdk.face.net;

/**
 * 请求方式
 */
public enum NetMethod {

    GET("GET"), POST("POST");

    NetMethod(String type) {
    }
}
