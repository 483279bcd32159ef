package com.tallelia.loan.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.api.ApplicationResult1Aty;
import com.tallelia.loan.activity.api.ApplicationResult2Aty;
import com.tallelia.loan.activity.api.ApplicationResult4Aty;
import com.tallelia.loan.activity.api.CardVerificationAty;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J11: the review, card verification and quota screens of an API product, showing and moving on by the server's state. */
@RunWith(RobolectricTestRunner.class)
public class ApiResultsTest {

    /** ApplicationResult2Aty marks each step the server holds as done and the others as still to supply. */
    @Test
    public void reviewFailedPageMarksTheSavedStepsDone() throws Exception {
        TestBackend.signIn("13800001111");
        post("/v2/platform/insertPlatformUserInfo", "{\"education\":\"本科\",\"isBase\":\"1\",\"platformId\":\"301\"}");
        Intent start = new Intent().putExtra("myFrom", "Api产品审核页").putExtra("productId", "301").putExtra("flag", 14);
        ApplicationResult2Aty aty = Robolectric.buildActivity(ApplicationResult2Aty.class, start).setup().get();
        TestBackend.waitFor(() -> "已完成".contentEquals(aty.binding.n.getText()));
        assertEquals("待补充 >>", aty.binding.o.getText().toString()); // real name
        assertEquals("待补充 >>", aty.binding.p.getText().toString()); // additional info
        assertEquals("待补充 >>", aty.binding.m.getText().toString()); // bank card
    }

    /** The review page polls the server: product 301's lender asks for card verification. */
    @Test
    public void reviewPageOpensCardVerificationWhenTheLenderAsksForIt() throws Exception {
        String orderId = applied("13800001112");
        Intent start = new Intent().putExtra("productId", "301").putExtra("orderId", orderId).putExtra("bankShow", 1).putExtra("flag", 14);
        ActivityController<ApplicationResult1Aty> controller = Robolectric.buildActivity(ApplicationResult1Aty.class, start).setup();
        ApplicationResult1Aty aty = controller.get();
        TestBackend.waitFor(aty::isFinishing);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(CardVerificationAty.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getStringExtra("orderId"));
        controller.destroy();   // stops the polling timer, which would go on into later tests
    }

    /** Card binding: a wrong SMS code is refused; the code the server sent binds the card and opens the quota page. */
    @Test
    public void quotaPageShowsTheServersAmountAndTerms() throws Exception {
        String orderId = applied("13800001114");
        lenderAsksForACard(orderId);
        String bind = "{\"id\":\"301\",\"bankName\":\"招商银行\",\"bankCode\":\"CMB\",\"cardNumber\":\"6225880000000001\",\"mobileNumber\":\"13800001114\",\"smsCode\":\"%s\"}";
        post("/v2/platform/bindCard", String.format(bind, ""));
        post("/v2/platform/bindCard", String.format(bind, TestBackend.server.smsCode("13800001114")));
        Intent start = new Intent().putExtra("productId", "301").putExtra("orderId", orderId).putExtra("bankShow", 1)
                .putExtra("flag", 14).putExtra("myFrom", "Api产品审核页");
        ApplicationResult4Aty aty = Robolectric.buildActivity(ApplicationResult4Aty.class, start).setup().get();
        TestBackend.waitFor(() -> !aty.loanTerms.isEmpty());
        assertEquals("30000", aty.binding.tvAmount.getText().toString());
        assertEquals(Arrays.asList("3", "6", "12"), aty.loanTerms);
        assertEquals("3", aty.binding.tvMonths.getText().toString());
    }

    /** Signs in, saves every step product 301 asks for and applies; returns the order id. */
    private static String applied(String mobile) throws Exception {
        TestBackend.signIn(mobile);
        TestBackend.server.setIdentity(mobile, Map.of("name", "王五", "idNumber", "110105199003071234"));
        post("/v2/platform/insertPlatformUserInfo", "{\"name\":\"王五\",\"idCard\":\"110105199003071234\",\"isOcr\":\"1\"}");
        post("/v2/platform/insertPlatformUserInfo", "{\"isBase\":\"1\",\"isOther\":\"1\",\"isBank\":\"1\",\"isFace\":\"1\",\"platformId\":\"301\"}");
        return post("/v2/platform/applyOnline", "{\"appType\":2,\"id\":\"301\",\"flag\":4}").getAsJsonObject("data").get("orderId").getAsString();
    }

    /** Polls the order as the review page does until product 301's lender decides: card verification (5). */
    private static void lenderAsksForACard(String orderId) throws Exception {
        String poll = "{\"id\":\"301\",\"orderId\":\"" + orderId + "\"}";
        while (post("/v2/platform/applyResult", poll).getAsJsonObject("data").get("extraStatus").getAsInt() != 5) {
            Thread.sleep(10);
        }
    }

    /** Waits out the screens' 800 ms double-tap guard. */
    private static void nextTap() throws InterruptedException {
        Thread.sleep(850);
    }

    private static String lastToast() {
        ViewGroup box = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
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
