/*
 * Follows a channel "940" user from the home tab's quota card through the form page and product
 * 1817 to the screens the server's audit state selects. openHome signs in and keeps the
 * MainActivity controller in main, which tearDown closes, and each later tapQuota reuses that same
 * activity. answerFormPage checks the loaded page, posts the answers under the URL's token,
 * finishes the page and waits until the home tab's quotaState is 1. applyForTheQuotaProduct then
 * places the 1817 order. Both tests share these steps and then diverge on the account, following
 * the screens each later tap leads to.
 */
package com.tallelia.loan.rejection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.AndroidInterface;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.rejection.ApprovalStatusAty;
import com.tallelia.loan.activity.rejection.BankCardAty;
import com.tallelia.loan.activity.rejection.BillAty;
import com.tallelia.loan.activity.rejection.LoanAty;
import com.tallelia.loan.activity.rejection.RefuseAty;
import com.tallelia.loan.activity.rejection.ReviewingAty;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.HomeFragment;

/**
 * J10 and J20 from MainActivity's home tab for a rejected-volume user (channel 940): 领取额度 opens the server's form
 * page; once its answers are in, 领取额度 routes by the server's selectAudit state for product 1817.
 */
@RunWith(RobolectricTestRunner.class)
public class RejectionFlowTest {
    /**
     * Controller for the MainActivity under test; tearDown takes it through pause, stop and
     * destroy, and it stays null if openHome never ran.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
        System.clearProperty("loan.base.url");
    }

    private HomeFragment openHome(String mobile) throws Exception {
        TestBackend.signIn(mobile, "940");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The quota card must be present before tapQuota has anything to tap.
        TestBackend.waitForQuotaCard(main.get());
        return main.get().homeFragment;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The target is checked before building, so a wrong route fails here showing both class
        // names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The form page the tap opens, answered as its script posts (its keys and codes, loanSub 1), then AndroidApp.finishFormPage. */
    private void answerFormPage(HomeFragment home) throws Exception {
        FormUrlAty form = open(FormUrlAty.class, TestBackend.tapQuota(main.get()));
        // The loaded URL carries channelId and the session token as query parameters after the
        // fragment.
        String loaded = shadowOf(form.agentWeb.getWebCreator().getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(TestBackend.server.baseUrl() + "/landplatform/#/appform?channelId=940&token="));
        String page;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(loaded).build()).execute()) {
            page = r.body().string();
        }
        JsonObject answers = JsonParser.parseString("{\"formType\":1,\"baseSub\":1,\"loanSub\":1,\"amount\":2,\"loanTime\":2,"
                + "\"province\":\"广东省\",\"city\":\"广州市\",\"education\":2,\"job\":0,\"salaryPay\":0,\"shebao\":2,\"gongjijin\":1,"
                + "\"insurance\":0,\"house\":1,\"vehicle\":0,\"creditCard\":1,\"zhima\":3,\"overdue\":0}").getAsJsonObject();
        // Every answer key must appear in the page's script, either quoted or as an object key, so
        // the answers posted below use the page's own keys.
        for (String key : answers.keySet()) assertTrue(key, page.contains("'" + key + "'") || page.contains(key + ":"));
        assertTrue(page.contains("fetch('/v2/user/updateUserInfo'") && page.contains("'0:无逾期,3:有逾期'"));
        // Removing "#/appform" moves the query out of the fragment so HttpUrl can read it:
        // ".../landplatform/#/appform?channelId=940&token=abc" becomes
        // ".../landplatform/?channelId=940&token=abc".
        String token = HttpUrl.get(loaded.replace("#/appform", "")).queryParameter("token");
        Request post = new Request.Builder().url(TestBackend.server.baseUrl() + "/v2/user/updateUserInfo")
                .header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("data", answers.toString()).build()).build();
        try (Response r = new OkHttpClient().newCall(post).execute()) {
            assertTrue(r.body().string().contains("\"status\":1"));
        }
        ((AndroidInterface) shadowOf(form.agentWeb.getWebCreator().getWebView()).getJavascriptInterface("AndroidApp")).finishFormPage();
        TestBackend.waitFor(form::isFinishing);
        main.pause().resume();   // back on the home tab, which asks the server again whether the form is done
        // quotaState is private, so it is read by reflection; waiting for 1 shows the home tab has
        // seen the finished form before the next tap.
        Field quotaState = HomeFragment.class.getDeclaredField("quotaState");
        quotaState.setAccessible(true);
        TestBackend.waitFor(() -> {
            try {
                return quotaState.getInt(home) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The details of 1817 that 领取额度 opens at audit state 2: applying there places the order and ends on RefuseAty. */
    private void applyForTheQuotaProduct(HomeFragment home) throws Exception {
        Intent next = TestBackend.tapQuota(main.get());
        assertEquals(OnlineDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("1817", next.getStringExtra("productId"));
        ActivityController<OnlineDetailsAty> controller = Robolectric.buildActivity(OnlineDetailsAty.class, next);
        OnlineDetailsAty details = controller.setup().get();
        // Waits for both rejectQuantity 1 and a loaded title, so the submit acts on the fetched
        // product details.
        TestBackend.waitFor(() -> details.rejectQuantity == 1 && details.binding.tvTitle.getText().length() > 0);
        details.binding.cbAgreement.setChecked(true);
        details.binding.tvSubmit.performClick();
        TestBackend.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(RefuseAty.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Confirms on the server that an order now exists for platform 1817.
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"1817\"}").contains("\"status\":1"));
        // The details activity is closed so it does not stay alive through the following taps.
        controller.pause().stop().destroy();
    }

    /** A review account (the home tab's list): applied, then in review, approved (bank card, loan, bill), then lent. */
    @Test
    public void reviewAccountFollowsTheServersAuditStates() throws Exception {
        HomeFragment home = openHome("13900000003");
        answerFormPage(home);
        applyForTheQuotaProduct(home);

        // Each tapQuota on the same MainActivity returns an intent chosen by the current audit
        // state; the first tap after applying leads to ReviewingAty.
        ReviewingAty reviewing = open(ReviewingAty.class, TestBackend.tapQuota(main.get()));
        TextView amount = reviewing.findViewById(R.id.tv_amount);
        TestBackend.waitFor(() -> amount.getText().length() > 0);
        assertEquals("¥50000", amount.getText().toString());

        // The next tap now routes to ApprovalStatusAty, so the audit state has moved on between
        // the two taps.
        ApprovalStatusAty approval = open(ApprovalStatusAty.class, TestBackend.tapQuota(main.get()));
        TestBackend.waitFor(() -> approval.binding.tvAmount.getText().toString().equals("¥50000"));
        assertEquals("12个月", approval.binding.tvMonths.getText().toString());
        approval.binding.tvNext.performClick();
        BankCardAty card = open(BankCardAty.class, shadowOf(approval).getNextStartedActivity());
        card.binding.etBankName.setText("工商银行");
        card.binding.etPhone.setText("13800000012");
        card.binding.tvVerify.performClick();
        // Lets two seconds of main-looper time pass after the verify tap, so any delayed work it
        // posted runs before the card number is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card.binding.etCardNumber.setText("12");   // the server refuses it: no loan page
        card.binding.tvNext.performClick();
        // Waiting for the loading view to hide means the refused request has returned, so the
        // check that no screen started is not early.
        TestBackend.waitFor(() -> card.binding.loadingView.getVisibility() != View.VISIBLE);
        assertNull(shadowOf(card).getNextStartedActivity());
        assertEquals("请输入正确的银行卡号", TestBackend.toastText());   // the server's reason
        card.binding.etCardNumber.setText("6222020200112233445");
        card.binding.tvNext.performClick();
        TestBackend.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);

        // the loan page turns to 放款成功; 查看账单 lists the plan: 12 instalments of (50000 + 7.2% a year) / 12 to the bound card
        LoanAty loan = open(LoanAty.class, shadowOf(card).getNextStartedActivity());
        // The loan page is ready once statusText5 shows the 12-month term.
        TestBackend.waitFor(() -> loan.binding.statusText5.getText().toString().equals("12"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        loan.binding.resultText.performClick();
        BillAty bill = open(BillAty.class, shadowOf(loan).getNextStartedActivity());
        RecyclerView rows = bill.binding.recyclerView;
        // Lays the bill list out in a tall 1000x3000 box so that at least its first row exists.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        assertEquals(12, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        // 50000 × (1 + 0.072) = 53600, and 53600 / 12 = 4466.666…, which is shown as 4466.67.
        assertEquals("本期应还：4466.67(元)", ((TextView) first.findViewById(R.id.repayment)).getText().toString());
        // 3445 is the last four digits of the accepted card 6222020200112233445.
        assertEquals("自动还款账户：工商银行(3445)", ((TextView) first.findViewById(R.id.bank)).getText().toString());

        // After the loan, the next tap goes straight to LoanAty for 1817.
        Intent lent = TestBackend.tapQuota(main.get());
        assertEquals(LoanAty.class.getName(), lent.getComponent().getClassName());
        assertEquals("1817", lent.getStringExtra("productId"));
    }

    /** Any other account: the details of 1817, whose apply is refused; after it 领取额度 leads to the refusal page, whose
     * 返回首页 marks FromRefuseAty for the home tab. */
    @Test
    public void ordinaryAccountIsRefused() throws Exception {
        HomeFragment home = openHome("13900002010");
        answerFormPage(home);
        applyForTheQuotaProduct(home);
        RefuseAty refused = open(RefuseAty.class, TestBackend.tapQuota(main.get()));
        refused.findViewById(R.id.tv_home).performClick();   // back home: the tab skips its next refresh
        // The flag is read back from MMKV, where the home tab will look for it.
        assertTrue(MMKV.defaultMMKV().decodeBool("FromRefuseAty", false));
        assertTrue(refused.isFinishing());
    }
}
