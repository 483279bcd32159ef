package com.tallelia.loan.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.loans.AssessmentAty;
import com.tallelia.loan.activity.loans.BankcardInfoAty;
import com.tallelia.loan.activity.loans.LivingBodyAty;
import com.tallelia.loan.identity.FaceGuidance;
import com.tallelia.loan.activity.loans.LoanResultAty;
import com.tallelia.loan.activity.loans.ObtainQuotaAty;
import com.tallelia.loan.activity.loans.RecordFormAty;
import com.tallelia.loan.activity.loans.RecordOneAty;
import com.tallelia.loan.activity.loans.RecordThreeAty;
import com.tallelia.loan.activity.loans.RecordTwoAty;
import com.tallelia.loan.activity.loans.WithdrawAty;
import com.tallelia.loan.activity.loans.LoanQueryAty;
import com.tencent.mmkv.MMKV;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LoanHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's own loan (J14 to J18): from the loan home page through form, bank card, liveness, assessment, quota and withdrawal to the loan query, against the server's state. */
@RunWith(RobolectricTestRunner.class)
public class OwnLoanTest {
    private String token;

    @Before
    public void server() {
        TestBackend.start();
        MMKV.defaultMMKV().removeValueForKey("LoanYearMonthDay");
    }

    @After
    public void clearBaseUrl() {
        System.clearProperty("loan.base.url");
        System.clearProperty("loan.face.result");
    }

    private void signIn(String mobile) throws Exception {
        token = TestBackend.signIn(mobile).get("access_token").getAsString();
    }

    /** The first sign-in from a channel fixes the user's channel on the server. */
    private void signIn(String mobile, String channel) throws Exception {
        String base = TestBackend.server.baseUrl();
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(base + "/v2/user/App/sendSmsCode").post(new FormBody.Builder().add("mobile", mobile).build()).build()).execute().close();
        client.newCall(new Request.Builder().url(base + "/v2/user/App/smsLogin").post(new FormBody.Builder()
                .add("mobile", mobile).add("code", TestBackend.server.smsCode(mobile)).add("channelId", channel).build()).build()).execute().close();
        signIn(mobile);
    }

    /** A call to the server as the signed-in user, for the steps other screens do (OCR, face, card, order). */
    private JsonObject call(String path, String data) throws Exception {
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path).header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("data", data).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private void realNameAndFace(boolean withCard) throws Exception {
        call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"张三\",\"idCard\":\"110101199003078515\"}");
        call("/v2/user/addFacedAndOcr", "{\"isFace\":\"1\",\"faceUrl\":\"/v2/files/face.jpg\"}");
        if (withCard) call("/v2/user/newUserBank", "{\"mobilePhone\":\"13900000000\",\"bankCard\":\"6222020000000000000\",\"bankDeposit\":\"工商银行\"}");
    }

    private static void click(android.view.View v) throws InterruptedException {
        Thread.sleep(850);   // the screens drop a tap within 800 ms of the last one
        v.performClick();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the three parts of the form the way their screens hand the values back. */
    private RecordFormAty fillForm() throws Exception {
        return fillForm(new Intent());
    }

    private RecordFormAty fillForm(Intent intent) throws Exception {
        RecordFormAty aty = Robolectric.buildActivity(RecordFormAty.class, intent).setup().get();
        TestBackend.waitFor(() -> aty.binding.llProtocol.getVisibility() == android.view.View.VISIBLE);
        Object[][] parts = {{R.id.tv1, RecordOneAty.class, 700, 1}, {R.id.tv6, RecordTwoAty.class, 800, 6}, {R.id.tv9, RecordThreeAty.class, 900, 9}};
        int[] last = {5, 8, 14};
        for (int p = 0; p < 3; p++) {
            click(aty.findViewById((int) parts[p][0]));
            Intent started = shadowOf(aty).getNextStartedActivity();
            assertEquals(((Class<?>) parts[p][1]).getName(), started.getComponent().getClassName());
            Intent result = new Intent();
            for (int i = (int) parts[p][3]; i <= last[p]; i++) result.putExtra("tv" + i, "值" + i);
            shadowOf(aty).receiveResult(started, (int) parts[p][2], result);
        }
        return aty;
    }

    @Test
    public void formHoldsTheFourteenFieldsAndWantsTheAgreementTicked() throws Exception {
        signIn("13800013001");
        realNameAndFace(false);
        RecordFormAty aty = fillForm();
        assertEquals("值1", aty.binding.tv1.getText().toString());
        assertEquals("值14", aty.binding.tv14.getText().toString());
        assertEquals("100%", aty.binding.tvPercent.getText().toString());
        assertTrue(aty.binding.tvSubmit.isClickable());

        click(aty.binding.tvSubmit);
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());
    }

    @Test
    public void submittedFormWithAgreementsPlacesTheOrderAndTheServerAssessesIt() throws Exception {
        signIn("13800013002");
        realNameAndFace(true);
        RecordFormAty aty = fillForm();
        aty.binding.cbAgree.setChecked(true);
        click(aty.binding.tvSubmit);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", call("/v2/user/queryOrderNode", "{}").get("data").getAsString());

        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        TestBackend.waitFor(aty::isFinishing);
        assertEquals(AssessmentAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertEquals("2", call("/v2/user/queryOrderNode", "{}").get("data").getAsString());
    }

    @Test
    public void bankCardWithABadNumberIsRefusedAndAGoodOneIsSavedOnTheServer() throws Exception {
        signIn("13800013003");
        BankcardInfoAty aty = Robolectric.buildActivity(BankcardInfoAty.class, new Intent().putExtra("where", 1)).setup().get();
        TestBackend.waitFor(() -> aty.binding.loadingView.getVisibility() == android.view.View.GONE);
        aty.binding.phoneView.setText("13900000000");
        aty.binding.bankCardView.setText("6222020000000000001");
        click(aty.binding.nextButton);
        assertEquals("银行卡号不合法，请重新输入", ShadowToast.getTextOfLatestToast());

        aty.binding.bankCardView.setText("6222020000000000000");
        click(aty.binding.nextButton);
        TestBackend.waitFor(aty::isFinishing);
        JsonObject card = call("/v2/user/queryBank", "{}").getAsJsonObject("data");
        assertEquals("6222020000000000000", card.get("bankCard").getAsString());
        assertEquals("工商银行", card.get("bankDeposit").getAsString());
    }

    @Test
    public void aWithdrawalAboveTheServersLineIsRefused() throws Exception {
        signIn("13800013004");
        realNameAndFace(true);
        call("/v2/user/newLoanOrder", "{}");
        WithdrawAty aty = Robolectric.buildActivity(WithdrawAty.class, new Intent().putExtra("whereFrom", 0)).setup().get();
        TestBackend.waitFor(() -> aty.maxLoan.equals("50000") && !text(aty, R.id.tv_bank).equals("添加收款卡"));
        click(aty.findViewById(R.id.tv_use));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv1).performClick();
        ((android.widget.CheckBox) aty.findViewById(R.id.cb_selected)).setChecked(true);
        ((TextView) aty.findViewById(R.id.et_money)).setText("60000");
        click(aty.findViewById(R.id.tv_next));
        assertEquals("最多可借50000", ShadowToast.getTextOfLatestToast());
        assertEquals("2", call("/v2/user/queryOrderNode", "{}").get("data").getAsString());
    }

    /** The screen the last one started, once it has started one. */
    private static Intent next(android.app.Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A user the server granted a line (order placed) finds MainActivity's loan home card leading to the quota page, not to
     * the real-name step and form a fresh user is sent to (the chain test below). */
    @Test
    public void loanHomeTabOfAUserWithAGrantedLineLeadsToTheQuota() throws Exception {
        signIn("13900008001", "932");
        realNameAndFace(true);
        call("/v2/user/newLoanOrder", "{}");
        call("/v2/user/updateUserInfo", "{\"strikeIds\":\"1\"}");
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> aty.loanHomeFragment != null && aty.loanHomeFragment.isAdded()
                && aty.loanHomeFragment.getBinding().amount3Text.hasOnClickListeners());
        assertEquals(android.view.View.VISIBLE, aty.loanHomeFragment.getBinding().creditLineLayout.getVisibility());
        assertEquals("立即申请", aty.loanHomeFragment.getBinding().amount3Text.getText().toString());   // the server's card
        click(aty.loanHomeFragment.getBinding().amount3Text);
        Intent quota = next(aty);
        assertEquals(ObtainQuotaAty.class.getName(), quota.getComponent().getClassName());
        assertEquals(0, quota.getIntExtra("whereFrom", -1));
    }

    @Test
    public void loanHomeLeadsThroughFormCardLivenessAndAssessmentToQuotaWithdrawalAndTheLoanQuery() throws Exception {
        signIn("13900006001");
        MMKV.defaultMMKV().encode("APP_CHANNEL", "1448");   // the channel the native form is for
        call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"张三\",\"idCard\":\"110101199003078515\"}");
        call("/v2/user/updateUserInfo", "{\"strikeIds\":\"1\"}");   // the intro GIF seen before: the card shows at once
        System.setProperty("loan.face.result", "pass");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoanHomeFragment home = new LoanHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TestBackend.waitFor(() -> home.getBinding().amount3Text.hasOnClickListeners());
        click(home.getBinding().amount3Text);

        Intent form = next(host);
        assertEquals(RecordFormAty.class.getName(), form.getComponent().getClassName());
        RecordFormAty formAty = fillForm(form);
        formAty.binding.cbAgree.setChecked(true);
        click(formAty.binding.tvSubmit);
        Intent card = next(formAty);
        assertEquals(BankcardInfoAty.class.getName(), card.getComponent().getClassName());
        assertEquals("0", call("/v2/user/queryNode", "{\"type\":1}").get("data").getAsString());

        BankcardInfoAty cardAty = Robolectric.buildActivity(BankcardInfoAty.class, card).setup().get();
        TestBackend.waitFor(() -> cardAty.binding.loadingView.getVisibility() == android.view.View.GONE);
        cardAty.binding.phoneView.setText("13900006001");
        cardAty.binding.bankCardView.setText("6222020000000000000");
        click(cardAty.binding.nextButton);
        Intent face = next(cardAty);
        assertEquals(LivingBodyAty.class.getName(), face.getComponent().getClassName());
        assertEquals("1", call("/v2/user/queryNode", "{\"type\":1}").get("data").getAsString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        LivingBodyAty faceAty = Robolectric.buildActivity(LivingBodyAty.class, face).setup().get();
        TestBackend.waitFor(() -> faceAty.binding.loadingLayout.getVisibility() == android.view.View.GONE);
        faceAty.binding.blankText.performClick();
        click(faceAty.binding.startButton);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_location).performClick();
        FaceGuidance.pass();
        TestBackend.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return ShadowDialog.getLatestDialog() instanceof LivingBodyAty.BottomProtocolDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        Intent assessment = next(faceAty);
        assertEquals(AssessmentAty.class.getName(), assessment.getComponent().getClassName());
        assertEquals("2", call("/v2/user/queryOrderNode", "{}").get("data").getAsString());

        ActivityController<AssessmentAty> assessing = Robolectric.buildActivity(AssessmentAty.class, assessment).setup();
        Intent quota = next(assessing.get());   // its early status query, 5 s in
        assessing.destroy();
        assertEquals(ObtainQuotaAty.class.getName(), quota.getComponent().getClassName());
        ObtainQuotaAty quotaAty = Robolectric.buildActivity(ObtainQuotaAty.class, quota).setup().get();
        TestBackend.waitFor(() -> text(quotaAty, R.id.tv_money).equals("50000"));
        click(quotaAty.findViewById(R.id.tv_withdraw));

        WithdrawAty withdraw = Robolectric.buildActivity(WithdrawAty.class, next(quotaAty)).setup().get();
        TestBackend.waitFor(() -> withdraw.maxLoan.equals("50000") && !text(withdraw, R.id.tv_bank).equals("添加收款卡"));
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("12000");
        click(withdraw.findViewById(R.id.tv_term));
        RecyclerView terms = ((WithdrawAty.TermDialog) ShadowDialog.getLatestDialog()).binding.rvTerm;
        terms.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        terms.layout(0, 0, 1080, 1920);
        terms.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.term).performClick();   // 12个月
        click(withdraw.findViewById(R.id.tv_use));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv1).performClick();
        ((android.widget.CheckBox) withdraw.findViewById(R.id.cb_selected)).setChecked(true);
        click(withdraw.findViewById(R.id.tv_next));
        LoanResultAty result = Robolectric.buildActivity(LoanResultAty.class, next(withdraw)).setup().get();
        assertEquals("3", call("/v2/user/queryOrderNode", "{}").get("data").getAsString());
        JsonObject plan = call("/v2/user/queryLoanPlan", "{}").getAsJsonObject("data");
        assertEquals("12期", text(result, R.id.tv_term));
        click(result.findViewById(R.id.tv_know));

        LoanQueryAty query = Robolectric.buildActivity(LoanQueryAty.class, next(result)).setup().get();
        TestBackend.waitFor(() -> text(query, R.id.tv_repayment_stage).equals("12个月"));
        assertEquals(plan.get("loanAmount").getAsString(), text(query, R.id.tv_loan_amount));
        assertEquals("首期" + plan.get("repaymentAmount").getAsString(), text(query, R.id.tv_plan));
        assertEquals(plan.get("repaymentTime").getAsString(), text(query, R.id.tv_repayment_time));
        // equal instalments of 12000 at 9.6 % a year over 12 months
        double instalment = Double.parseDouble(plan.get("repaymentAmount").getAsString());
        assertEquals(12000 * 0.008 / (1 - Math.pow(1.008, -12)), instalment, 0.01);
        click(query.findViewById(R.id.tv_plan));
        Dialog months = ShadowDialog.getLatestDialog();
        assertEquals(12, ((RecyclerView) months.findViewById(R.id.dialog_rv)).getAdapter().getItemCount());
        assertEquals(String.format("%.2f", 12 * instalment), ((TextView) months.findViewById(R.id.dialog_money)).getText().toString());
    }
}
