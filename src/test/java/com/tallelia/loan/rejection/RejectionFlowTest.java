package com.tallelia.loan.rejection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.rejection.ApprovalStatusAty;
import com.tallelia.loan.activity.rejection.BankCardAty;
import com.tallelia.loan.activity.rejection.LoanAty;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job J20: a review account's approved order, its bank card step, then the loan page. */
@RunWith(RobolectricTestRunner.class)
public class RejectionFlowTest {
    private static final String PRODUCT = "101";

    private static JsonObject call(String token, String path) throws Exception {
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path)
                .header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("data", "{\"platformId\":\"" + PRODUCT + "\"}").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void approvedOrderBindsCardThenOpensLoan() throws Exception {
        String token = TestBackend.signIn("10000000012").get("access_token").getAsString();
        call(token, "/v2/user/insertOrderMatch");

        ApprovalStatusAty approval = Robolectric.buildActivity(ApprovalStatusAty.class,
                new Intent().putExtra("productId", PRODUCT)).setup().get();
        TestBackend.waitFor(() -> approval.binding.tvAmount.getText().toString().equals("¥50000"));
        assertEquals("12个月", approval.binding.tvMonths.getText().toString());
        approval.binding.tvNext.performClick();
        Intent next = shadowOf(approval).getNextStartedActivity();
        assertEquals(BankCardAty.class.getName(), next.getComponent().getClassName());

        BankCardAty card = Robolectric.buildActivity(BankCardAty.class, next).setup().get();
        card.binding.etBankName.setText("工商银行");
        card.binding.etPhone.setText("13800000012");
        card.binding.tvVerify.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card.binding.etCardNumber.setText("12");   // the server refuses it: no loan page
        card.binding.tvNext.performClick();
        TestBackend.waitFor(() -> card.binding.loadingView.getVisibility() != android.view.View.VISIBLE);
        assertNull(shadowOf(card).getNextStartedActivity());

        card.binding.etCardNumber.setText("6222020200112233445");
        card.binding.tvNext.performClick();
        TestBackend.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertEquals(LoanAty.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        JsonObject audit = call(token, "/v2/user/selectAudit").getAsJsonObject("data").getAsJsonObject("cardInfo");
        assertEquals(5, audit.get("state").getAsInt());
        assertEquals("6222020200112233445", audit.get("card").getAsString());
    }
}
