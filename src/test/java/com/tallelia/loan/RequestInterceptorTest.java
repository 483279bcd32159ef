package com.tallelia.loan;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.RequestInterceptor;

@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {

    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
        if (server != null) server.stop(0);
    }

    /** MyApp's client sends a call named for another host to the server that loan.base.url sets, path and query kept. */
    @Test
    public void appClientSendsCallsToTheSetBaseUrl() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().toString().getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("loan.base.url", "http://127.0.0.1:" + server.getAddress().getPort());

        Request request = new Request.Builder().url("https://loan.example/v2/user/engine/selectModuleConfig?page=1").build();
        try (Response response = MyApp.getClient().newCall(request).execute()) {
            assertEquals("/v2/user/engine/selectModuleConfig?page=1", response.body().string());
        }
    }

    @Test
    public void withoutTheSettingTheNamedHostIsKept() throws IOException {
        String[] sent = new String[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(chain -> {
                    sent[0] = chain.request().url().toString();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();
        client.newCall(new Request.Builder().url("https://loan.example/v2/user/App/logout").build()).execute();
        assertEquals("https://loan.example/v2/user/App/logout", sent[0]);
    }
}
