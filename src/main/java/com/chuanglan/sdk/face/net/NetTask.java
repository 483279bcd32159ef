/*
 * Sends one HTTP or HTTPS request to the URL fixed at construction and reports the result to a
 * NetListener. asynchronousExecution queues the work on this instance's own thread pool, and
 * synchronousExecution runs it on the calling thread; both reach startRequest, which rejects an
 * empty URL and then calls sendRequest. sendRequest opens the connection, sets the method, headers
 * and timeouts, and writes the encoded params as the body. It then hands the connection to a
 * handler that reads a 2xx body as UTF-8 text. Results go to onSuccess or notifyFailure, and
 * exceptions raised while building, sending or reading are reported as failures with the SDK
 * exception code.
 */
package com.chuanglan.sdk.face.net;

import com.chuanglan.sdk.face.constants.CodeEnumConstant;
import com.chuanglan.sdk.face.tools.LogTool;
import com.chuanglan.sdk.face.utils.AppStringUtils;
import com.chuanglan.sdk.face.utils.DataProcessUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * 网络请求
 */
public class NetTask {

    //核心处理器数量
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
    //线程池默认大小
    public static final int corePoolSize = Math.max(2, Math.min(processorCount - 1, 4));
    //线程池对象
    public ThreadPoolExecutor executor;

    /**
     * Every request made through this instance goes to this URL. startRequest checks it with
     * AppStringUtils.isEmpty before any connection is opened.
     */
    public final String url;

    /**
     * The executor is an instance field and is still null when this check runs, so every NetTask
     * builds its own pool and never shares threads with another instance.
     */
    public NetTask(String url) {
        this.url = url;

        // The core size is corePoolSize, which is kept between 2 and 4. For example, 8 processors
        // give min(7, 4) = 4, and 2 processors give max(2, min(1, 4)) = 2. Because the queue is
        // unbounded, the pool never grows past the core size, so the Integer.MAX_VALUE maximum is
        // never reached. Core threads end after the 120 s keep-alive once idle.
        if (executor == null || executor.isShutdown()) {
            //LinkedBlockingDeque是双向阻塞队列
            executor = new ThreadPoolExecutor(corePoolSize, Integer.MAX_VALUE,
                    120L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque<Runnable>());
            // Without this call the core threads would ignore the keep-alive and stay alive for
            // the pool's lifetime.
            executor.allowCoreThreadTimeOut(true);
        }
    }


    /**
     * Returns at once, and the listener is later called on a pool worker thread, not the caller's
     * thread. Requests beyond the core thread count wait in the unbounded queue and are taken from
     * it in submission order.
     */
    public void asynchronousExecution(final String method,
                                      final Map<String, Object> params,
                                      final Map<String, Object> headers,
                                      final NetConfig netConfig,
                                      final NetListener netListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                executeRequest(method, params, headers, netConfig, netListener);
            }
        });
    }


    /**
     * Blocks the calling thread until the response has been handled and the listener called; the
     * pool is not used.
     */
    public void synchronousExecution(final String method,
                                     final Map<String, Object> params,
                                     final Map<String, Object> headers,
                                     final NetConfig netConfig,
                                     final NetListener netListener) {
        startRequest(method, params, headers, netConfig, netListener);
    }


    /**
     * Body of the pooled Runnable; it only forwards to startRequest, so both entry points share
     * the same checks and callbacks.
     */
    public final void executeRequest(String method, final Map params, final Map headers, final NetConfig netConfig, final NetListener netListener) {
        startRequest(method, params, headers, netConfig, netListener);
    }


    /**
     * 开始网络请求
     *
     * @param method      post/get
     * @param params      请求参数
     * @param headers     头部信息
     * @param netConfig   请求配置信息
     * @param netListener 请求回调
     */
    public void startRequest(String method,
                             Map<String, Object> params,
                             Map<String, Object> headers,
                             NetConfig netConfig,
                             NetListener netListener) {
        // An empty URL yields one onFailure with the request-fail code and opens no connection.
        // Any exception escaping sendRequest is reported with the SDK exception code and a message
        // starting with "startRequest".
        try {

            if (AppStringUtils.isEmpty(url)) {
                notifyFailure(CodeEnumConstant.NET_REQUEST_FAIL_CODE.getInnerCode(), "request url is empty", netListener);
                return;
            }

            sendRequest(method, params, headers, netConfig, netListener);

        } catch (Exception e) {
            notifyFailure(CodeEnumConstant.SDK_EXECPTION_CODE.getInnerCode(), "startRequest" + e, netListener);
        }
    }


    /**
     * 处理请求
     *
     * @param method      post/get
     * @param params      请求参数
     * @param headers     头部信息
     * @param netConfig   请求配置信息
     * @param netListener 请求回调
     */
    public final void sendRequest(String method,
                                  Map<String, Object> params,
                                  Map<String, Object> headers,
                                  NetConfig netConfig,
                                  NetListener netListener) {
        OutputStream outputStream = null;
        HttpURLConnection httpURLConnection = null;
        HttpsURLConnection httpsURLConnection = null;


        try {

            // The log arguments are evaluated even when logging is off, so a null netConfig fails
            // here and the NullPointerException becomes an onFailure through the catch below.
            LogTool.v("NET_INFO_SDK_LOGTAG<-->", "connection-->", url, params, netConfig.toString());

            URL target = new URL(url);

            if (url.startsWith("https")) {
                httpsURLConnection = (HttpsURLConnection) target.openConnection();
                //设置请求方式
                httpsURLConnection.setRequestMethod(method);
                // a body is written below, which HttpURLConnection refuses unless output is on
                httpsURLConnection.setDoOutput(true);
                //设置请求头-文本格式
                if (headers != null) {
                    setRequestHeaders(httpsURLConnection, headers);
                }

                //设置超时时间
                httpsURLConnection.setConnectTimeout(netConfig.getConnectTimeout());
                httpsURLConnection.setReadTimeout(netConfig.getReadTimeout());

                // The params always go in the request body, whatever the method is, and are never
                // appended to the URL.
                byte[] postData = DataProcessUtils.encodePostParams(params);

                // getOutputStream connects, so the method, headers and timeouts must all be set
                // above this point; request properties cannot be changed once connected.
                outputStream = httpsURLConnection.getOutputStream();
                outputStream.write(postData);

                handleHttpsConnection(httpsURLConnection, netListener);


            } else {
                httpURLConnection = (HttpURLConnection) target.openConnection();

                //设置请求方式
                httpURLConnection.setRequestMethod(method);
                // a body is written below, which HttpURLConnection refuses unless output is on
                httpURLConnection.setDoOutput(true);
                //设置请求头-文本格式
                if (headers != null) {
                    setRequestHeaders(httpURLConnection, headers);
                }

                //设置超时时间
                httpURLConnection.setConnectTimeout(netConfig.getConnectTimeout());
                httpURLConnection.setReadTimeout(netConfig.getReadTimeout());

                byte[] postData = DataProcessUtils.encodePostParams(params);

                outputStream = httpURLConnection.getOutputStream();
                outputStream.write(postData);

                handleHttpConnection(httpURLConnection, netListener);

            }

        } catch (Exception e) {
            // Covers a malformed URL, a failed connect or write, and a null netConfig. The message
            // starts with "openConnection" whichever step failed.
            notifyFailure(CodeEnumConstant.SDK_EXECPTION_CODE.getInnerCode(), "openConnection" + e, netListener);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            // Flush and close errors are only printed, so cleanup never triggers another listener
            // callback.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * 处理https请求
     *
     * @param httpsURLConnection
     */
    public final void handleHttpsConnection(HttpsURLConnection httpsURLConnection, NetListener netListener) {
        // Only codes from 200 to 299 count as success. A 200 or 204 reads the body and passes that
        // code to onSuccess, while a 404 calls notifyFailure(404, reason phrase) without reading a
        // body. Errors from reading, from decoding or from the listener's own onSuccess land in
        // the catch and are reported with the SDK exception code and a "handleHttpsConnection"
        // prefix.
        BufferedInputStream inputStream = null;
        try {
            int httpCode = httpsURLConnection.getResponseCode();
            if (httpCode >= 200 && httpCode < 300) {
                inputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                byte[] response = readStream(inputStream);
                onSuccess(httpCode, new String(response, "UTF-8"), netListener);
            } else {
                notifyFailure(httpCode, httpsURLConnection.getResponseMessage(), netListener);
            }
        } catch (Exception e) {
            notifyFailure(CodeEnumConstant.SDK_EXECPTION_CODE.getInnerCode(), "handleHttpsConnection" + e, netListener);

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * 处理http请求
     *
     * @param httpURLConnection
     */
    public void handleHttpConnection(HttpURLConnection httpURLConnection, NetListener netListener) {
        // Same steps as handleHttpsConnection, with an "handleHttpConnection" prefix on exception
        // messages. This method is not final, so a subclass may override it.
        BufferedInputStream inputStream = null;
        try {
            int httpCode = httpURLConnection.getResponseCode();
            if (httpCode >= 200 && httpCode < 300) {
                inputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                byte[] response = readStream(inputStream);
                onSuccess(httpCode, new String(response, "UTF-8"), netListener);
            } else {
                notifyFailure(httpCode, httpURLConnection.getResponseMessage(), netListener);
            }
        } catch (Exception e) {
            notifyFailure(CodeEnumConstant.SDK_EXECPTION_CODE.getInnerCode(), "handleHttpConnection" + e, netListener);

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * 解析网络响应数据流
     *
     * @param in
     * @return
     */
    public final byte[] readStream(InputStream in) {
        // Read errors are rethrown unchecked, so a partial body is never returned. An empty
        // stream yields an empty array, never null.
        ByteArrayOutputStream byteArrayOutputStream = null;
        // Copies the stream in chunks of at most 2048 bytes and writes only the count each read
        // returned. For example, full reads of a 5000-byte body give 2048, 2048 and 904 bytes.
        try {
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                //设置缓存流长度
                byte[] buf = new byte[2048];
                int bytesLen;
                //循环读取
                while ((bytesLen = in.read(buf, 0, buf.length)) != -1) {
                    byteArrayOutputStream.write(buf, 0, bytesLen);
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }

        } finally {
            //关闭流
            if (byteArrayOutputStream != null) {
                // Closing a ByteArrayOutputStream has no effect, so toByteArray below still
                // returns the collected bytes.
                try {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return byteArrayOutputStream != null ? byteArrayOutputStream.toByteArray() : new byte[0];
    }


    /**
     * 设置请求头
     *
     * @param urlConnection
     * @param headers
     */
    public final void setRequestHeaders(URLConnection urlConnection, Map<String, Object> headers) {
        // Each value goes through String.valueOf, so 5 is sent as "5" and a null value as "null".
        // setRequestProperty replaces any earlier value for the same key.
        for (Map.Entry<String, Object> entry : headers.entrySet()) {
            urlConnection.setRequestProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * 请求成功
     *
     * @param responseCode
     * @param responseMessage
     * @param netListener
     */
    public void onSuccess(int responseCode, String responseMessage, NetListener netListener) {
        // A null listener means the result is dropped without error. This method is not final, so
        // a subclass can intercept successes.
        if (netListener != null) {
            netListener.onSuccess(responseCode, responseMessage);
        }
    }

    /**
     * 请求失败
     *
     * @param responseCode
     * @param responseMessage
     * @param netListener
     */
    public final void notifyFailure(int responseCode, String responseMessage, NetListener netListener) {
        // HTTP error codes such as 404 and inner SDK codes arrive through the same callback, so a
        // listener tells them apart only by the code value.
        if (netListener != null) {
            netListener.onFailure(responseCode, responseMessage);
        }
    }


}
