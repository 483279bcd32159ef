package com.tallelia.loan.mine;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.TestBackend;
import com.tencent.mmkv.MMKV;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks the test server directly, with the given token, what it now holds for the user. */
final class MineApi {
    private MineApi() {
    }

    static JsonObject post(String path, String token) {
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path)
                .header("Authorization", "Bearer " + token).post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The data of a call with the signed-in token, or null when the server refused it. */
    static String data(String path) {
        JsonObject reply = post(path, MMKV.defaultMMKV().decodeString("TOKEN", ""));
        JsonElement data = reply.get("data");
        return reply.get("status").getAsInt() == 1 && data != null && !data.isJsonNull() ? data.getAsString() : null;
    }
}
