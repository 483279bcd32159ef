package com.tallelia.loan.api;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.api.ApplicationResult2Aty;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J11: the review-failed page of an API product shows the steps by the server's state (the rest of the chain: ApiChainTest). */
@RunWith(RobolectricTestRunner.class)
public class ApiResultsTest {

    /** ApplicationResult2Aty marks each step the server holds as done and the others as still to supply. */
    @Test
    public void reviewFailedPageMarksTheSavedStepsDone() throws Exception {
        TestBackend.signIn("13800001111");
        post("/v2/platform/insertPlatformUserInfo", "{\"education\":\"本科\",\"isBase\":\"1\",\"platformId\":\"301\"}");
        Intent start = new Intent().putExtra("myFrom", "Api产品审核页").putExtra("productId", "301").putExtra("flag", 14);
        ApplicationResult2Aty aty = Robolectric.buildActivity(ApplicationResult2Aty.class, start).setup().get();
        TestBackend.waitFor(() -> "已完成".contentEquals(aty.binding.tvBase.getText()));
        assertEquals("待补充 >>", aty.binding.tvRealName.getText().toString()); // real name
        assertEquals("待补充 >>", aty.binding.tvReplenish.getText().toString()); // additional info
        assertEquals("待补充 >>", aty.binding.tvBankCard.getText().toString()); // bank card
    }

    private static JsonObject post(String path, String data) throws Exception {
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path)
                .addHeader("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("TOKEN", ""))
                .post(new FormBody.Builder().add("data", data).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
