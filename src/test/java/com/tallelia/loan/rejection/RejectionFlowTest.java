package com.tallelia.loan.rejection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.rejection.ApprovalStatusAty;
import com.tallelia.loan.activity.rejection.BankCardAty;
import com.tallelia.loan.activity.rejection.BillAty;
import com.tallelia.loan.activity.rejection.LoanAty;
import com.tallelia.loan.activity.rejection.RefuseAty;
import com.tallelia.loan.activity.rejection.ReviewingAty;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job J20: a review account's approved order, its bank card step, the loan page and its bill; applying in rejected-volume mode. */
@RunWith(RobolectricTestRunner.class)
public class RejectionFlowTest {
    private static final String PRODUCT = "101";

    private static JsonObject call(String token, String path) throws Exception {
        return call(token, path, "{\"platformId\":\"" + PRODUCT + "\"}");
    }

    private static JsonObject call(String token, String path, String data) throws Exception {
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path)
                .header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("data", data).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers mobile through a rejected-volume channel (the seed's rejectQuantityChannels), then signs in as LoginAty does. */
    private static String signInThroughRejectChannel(String mobile) throws Exception {
        TestBackend.start();
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder body = new FormBody.Builder().add("mobile", mobile).add("channelId", "940");
        client.newCall(new Request.Builder().url(TestBackend.server.baseUrl() + "/v2/user/App/sendSmsCode").post(body.build()).build()).execute().close();
        body.add("code", TestBackend.server.smsCode(mobile));
        client.newCall(new Request.Builder().url(TestBackend.server.baseUrl() + "/v2/user/App/smsLogin").post(body.build()).build()).execute().close();
        return TestBackend.signIn(mobile).get("access_token").getAsString();
    }

    /** Opens the offline details screen as the loan list does, ticks the agreements, applies; returns the screen it opens. */
    private static String applyOffline() throws Exception {
        ActivityController<OfflineDetailsAty> controller = Robolectric.buildActivity(OfflineDetailsAty.class,
                new Intent().putExtra("productId", PRODUCT).putExtra("flag", 7).putExtra("where", "大额贷")).setup();
        OfflineDetailsAty details = controller.get();
        TestBackend.waitFor(() -> details.rejectQuantity == 1 && !details.protocols.isEmpty());
        details.binding.cbSelected.setChecked(true);
        details.binding.tvSubmit.performClick();
        TestBackend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        String next = shadowOf(details).getNextStartedActivity().getComponent().getClassName();
        controller.destroy();
        return next;
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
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
        Intent lent = shadowOf(card).getNextStartedActivity();
        assertEquals(LoanAty.class.getName(), lent.getComponent().getClassName());
        JsonObject audit = call(token, "/v2/user/selectAudit").getAsJsonObject("data").getAsJsonObject("cardInfo");
        assertEquals(5, audit.get("state").getAsInt());
        assertEquals("6222020200112233445", audit.get("card").getAsString());

        // the loan page turns to 放款成功; 查看账单 lists the plan: 12 instalments of (50000 + 7.2% a year) / 12 to the bound card
        LoanAty loan = Robolectric.buildActivity(LoanAty.class, lent).setup().get();
        TestBackend.waitFor(() -> loan.binding.statusText5.getText().toString().equals("12"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        loan.binding.resultText.performClick();
        BillAty bill = Robolectric.buildActivity(BillAty.class, shadowOf(loan).getNextStartedActivity()).setup().get();
        RecyclerView rows = bill.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        assertEquals(12, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("本期应还：4466.67(元)", ((TextView) first.findViewById(R.id.repayment)).getText().toString());
        assertEquals("自动还款账户：工商银行(3445)", ((TextView) first.findViewById(R.id.bank)).getText().toString());
    }

    /** J20 in rejected-volume mode: each apply from the details screen opens the screen of the server's audit state. */
    @Test
    public void applyInRejectedModeRoutesByAuditState() throws Exception {
        String token = signInThroughRejectChannel("10000000017");
        // 2: no order yet, the apply submits it (review page); 3: still in review; 7: approved
        for (Class<?> screen : new Class<?>[]{ReviewingAty.class, ReviewingAty.class, ApprovalStatusAty.class}) {
            assertEquals(screen.getName(), applyOffline());
        }
        call(token, "/v2/user/addBankcard", "{\"card\":\"6222020200112233445\",\"bank\":\"工商银行\",\"phone\":\"10000000017\"}");
        assertEquals(LoanAty.class.getName(), applyOffline());   // 5: lent

        // 9: an account outside the review list whose order was already placed
        String other = signInThroughRejectChannel("13900002010");
        call(other, "/v2/user/insertOrderMatch");
        assertEquals(RefuseAty.class.getName(), applyOffline());
    }
}
