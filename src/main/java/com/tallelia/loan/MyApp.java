/*
 * Android Application subclass that, at startup, stores the application context in a static field,
 * sets up several libraries and builds one shared OkHttpClient with a logging interceptor followed
 * by a request interceptor, then hands that client to OkHttpUtils. The static getters and setters,
 * and the Companion methods that mirror them, read and replace the stored context and client. Code
 * that reads either field before onCreate runs gets null, unless a setter was called first.
 */
package com.tallelia.loan;

import android.app.Application;
import android.content.Context;

import cn.jiguang.api.utils.JCollectionAuth;

import com.tencent.mmkv.MMKV;


import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import okhttp3.OkHttpClient;
import unnamed.CrashHandler;
import unnamed.Logger;
import unnamed.RequestInterceptor;


public final class MyApp extends Application {

    /**
     * A single shared instance, so Companion calls reach the same static fields as the direct
     * static methods.
     */
    public static final Companion Companion = new Companion();
    public static OkHttpClient client;
    public static Context appContext;

    public static final Context getAppContext() {
        return MyApp.appContext;
    }

    public static final void setAppContext(Context context) {
        MyApp.appContext = context;
    }

    public static final OkHttpClient getClient() {
        return MyApp.client;
    }

    public static final void setClient(OkHttpClient httpClient) {
        MyApp.client = httpClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before any other library setup, so code that runs during the later steps can
        // already read getAppContext.
        MyApp.appContext = this.getApplicationContext();
        JCollectionAuth.setAuth(this, false);
        CrashHandler.Companion.getInstance().init(this);
        MMKV.initialize(this);
        Logger.setDebug(false);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added. OkHttpUtils.initClient receives this same
        // instance, and setClient only replaces the field without calling initClient again.
        MyApp.client = builder.addInterceptor(new LoggerInterceptor("\u7f51\u7edc\u8bf7\u6c42")).addInterceptor(new RequestInterceptor()).build();
        OkHttpUtils.initClient(MyApp.client);
    }

    /**
     * Each method forwards to the matching static method, so both access paths read and write the
     * same two fields.
     */
    public static final class Companion {

        public final Context getAppContext() {
            return MyApp.getAppContext();
        }

        public final void setAppContext(Context context) {
            MyApp.setAppContext(context);
        }

        public final OkHttpClient getClient() {
            return MyApp.getClient();
        }

        public final void setClient(OkHttpClient httpClient) {
            MyApp.setClient(httpClient);
        }

        public Companion() {
        }
    }
}
