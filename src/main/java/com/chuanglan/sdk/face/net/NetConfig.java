/*
 * Holds the per-request settings that NetClient reads. Both timeouts default to 2500 and requests
 * are synchronous unless set otherwise. VerifyModel replaces both timeouts with half of its verify
 * timeout.
 */
package com.chuanglan.sdk.face.net;

public class NetConfig {

    // 连接超时时间
    public int connectTimeout = 2500;

    // 数据读取超时时间
    public int readTimeout = 2500;

    // 是否异步请求
    public boolean asynchronousRequest = false;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isAsynchronousRequest() {
        return asynchronousRequest;
    }

    public void setAsynchronousRequest(boolean asynchronousRequest) {
        this.asynchronousRequest = asynchronousRequest;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    @Override
    public String toString() {
        return "NetConfig{" +
                "connectTimeout=" + connectTimeout +
                ", readTimeout=" + readTimeout +
                '}';
    }
}
