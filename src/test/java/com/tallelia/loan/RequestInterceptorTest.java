package com.tallelia.loan;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;

import unnamed.RequestInterceptor;

public class RequestInterceptorTest {

    /** The URL each call leaves with, answered here instead of on the network. */
    private String sentUrl;

    private OkHttpClient client() {
        return new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(chain -> {
                    sentUrl = chain.request().url().toString();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();
    }

    @After
    public void clearSetting() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void callGoesToTheSetBaseUrlKeepingPathAndQuery() throws IOException {
        System.setProperty("loan.base.url", "http://127.0.0.1:8099");
        client().newCall(new Request.Builder().url("https://loan.example/v2/user/engine/selectModuleConfig?page=1").build()).execute();
        assertEquals("http://127.0.0.1:8099/v2/user/engine/selectModuleConfig?page=1", sentUrl);
    }

    @Test
    public void withoutTheSettingTheNamedHostIsKept() throws IOException {
        client().newCall(new Request.Builder().url("https://loan.example/v2/user/App/logout").build()).execute();
        assertEquals("https://loan.example/v2/user/App/logout", sentUrl);
    }
}
