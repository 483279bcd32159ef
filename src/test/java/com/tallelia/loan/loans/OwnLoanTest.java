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
import com.tallelia.loan.AndroidInterface;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.RealNameAfterLoginAty;
import com.tallelia.loan.activity.loans.AssessmentAty;
import com.tallelia.loan.activity.loans.BankcardInfoAty;
import com.tallelia.loan.activity.loans.LivingBodyAty;
import com.tallelia.loan.databinding.FragLoanHomePageBinding;
import com.tallelia.loan.identity.FaceGuidance;
import com.tallelia.loan.identity.IdCardCamera;
import com.tallelia.loan.activity.loans.LoanFailureAty;
import com.tallelia.loan.activity.loans.LoanResultAty;
import com.tallelia.loan.activity.loans.ObtainQuotaAty;
import com.tallelia.loan.activity.loans.RecordFormAty;
import com.tallelia.loan.activity.loans.RecordOneAty;
import com.tallelia.loan.activity.loans.RecordThreeAty;
import com.tallelia.loan.activity.loans.RecordTwoAty;
import com.tallelia.loan.activity.loans.WithdrawAty;
import com.tallelia.loan.activity.loans.LoanQueryAty;
import com.tencent.mmkv.MMKV;

import androidx.recyclerview.widget.RecyclerView;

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
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void server() throws Exception {
        TestBackend.clearFileProviderRoots();   // the ID card photos' folder is each test's own
        TestBackend.start();
        MMKV.defaultMMKV().removeValueForKey("LoanYearMonthDay");
    }

    @After
    public void clearBaseUrl() {
        for (ActivityController<?> c : opened) c.destroy();
        System.clearProperty("loan.base.url");
        System.clearProperty("loan.face.result");
    }

    private void signIn(String mobile) throws Exception {
        token = TestBackend.signIn(mobile).get("access_token").getAsString();
    }

    /** The first sign-in from a channel fixes the user's channel on the server. */
    private void signIn(String mobile, String channel) throws Exception {
        token = TestBackend.signIn(mobile, channel).get("access_token").getAsString();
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

    /** The screen the last one started, once it has started one. */
    private static Intent next(android.app.Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestBackend.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The H5 form page's answers as its script posts them, in FormAty's codes: 1-5万 (amount 1) over 12 months, 本科,
     * 上班族 paid by the bank, 社保 over six months, a mortgaged house, a credit card, 芝麻 650-700 and the overdue answer
     * (0 无逾期, 3 有逾期). */
    public static String answers(int overdue) {
        return "{\"formType\":1,\"baseSub\":1,\"loanSub\":1,\"amount\":1,\"loanTime\":2,\"province\":\"四川省\",\"city\":\"成都市\",\"education\":2,"
                + "\"job\":0,\"salaryPay\":0,\"shebao\":2,\"gongjijin\":0,\"insurance\":0,\"house\":1,\"vehicle\":0,\"creditCard\":1,\"zhima\":3,\"overdue\":" + overdue + "}";
    }

    /** A fresh channel-932 user on MainActivity's loan home tab: the intro GIF plays its one loop, then the credit card,
     * whose button leads through real-name, the H5 form (answered as its page does), card binding, liveness and the
     * agreements to AssessmentAty; returns what its status query opens. */
    private Intent applyFromTheLoanHomeTab(String mobile, int overdue) throws Exception {
        signIn(mobile, "932");
        IdCardCamera.holdCard(mobile);
        System.setProperty("loan.face.result", "pass");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        TestBackend.waitFor(() -> main.loanHomeFragment != null && main.loanHomeFragment.getBinding() != null
                && main.loanHomeFragment.getBinding().gifImage.getDrawable() instanceof android.graphics.drawable.Animatable);
        FragLoanHomePageBinding home = main.loanHomeFragment.getBinding();
        assertEquals(android.view.View.VISIBLE, home.gifImage.getVisibility());   // the intro, not yet the card
        assertEquals(android.view.View.GONE, home.creditLineLayout.getVisibility());
        // Robolectric (SDK 35) never marks the activity's window shown, so the ImageView keeps its drawable invisible and
        // the GIF would not run: tell the view it is seen, as a shown window does
        home.gifImage.onVisibilityAggregated(true);
        TestBackend.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // the GIF's frames
            return home.creditLineLayout.getVisibility() == android.view.View.VISIBLE;
        });
        assertEquals(android.view.View.GONE, home.gifImage.getVisibility());
        assertEquals("立即申请", home.amount3Text.getText().toString());   // the server's card
        click(home.amount3Text);

        Intent realName = next(main);
        assertEquals(RealNameAfterLoginAty.class.getName(), realName.getComponent().getClassName());
        RealNameAfterLoginAty realNameAty = open(Robolectric.buildActivity(RealNameAfterLoginAty.class, realName));
        TestBackend.waitFor(() -> realNameAty.binding.loadingLayout.getVisibility() == android.view.View.GONE);
        IdCardCamera.takeBothSides(realNameAty);
        realNameAty.lastClickTime = 0;
        realNameAty.binding.submitButton.performClick();

        Intent form = next(realNameAty);
        assertEquals(FormUrlAty.class.getName(), form.getComponent().getClassName());
        FormUrlAty formAty = open(Robolectric.buildActivity(FormUrlAty.class, form));
        TestBackend.call("/v2/user/updateUserInfo", answers(overdue));   // the page's 提交
        ((AndroidInterface) shadowOf(formAty.agentWeb.getWebCreator().getWebView()).getJavascriptInterface("AndroidApp")).finishFormPage();
        Intent card = next(formAty);
        assertEquals(BankcardInfoAty.class.getName(), card.getComponent().getClassName());

        BankcardInfoAty cardAty = open(Robolectric.buildActivity(BankcardInfoAty.class, card));
        TestBackend.waitFor(() -> cardAty.binding.loadingView.getVisibility() == android.view.View.GONE);
        cardAty.binding.phoneView.setText(mobile);
        cardAty.binding.bankCardView.setText("6222020000000000000");
        click(cardAty.binding.nextButton);
        Intent face = next(cardAty);
        assertEquals(LivingBodyAty.class.getName(), face.getComponent().getClassName());

        LivingBodyAty faceAty = open(Robolectric.buildActivity(LivingBodyAty.class, face));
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
        return next(open(Robolectric.buildActivity(AssessmentAty.class, assessment)));   // its early status query, 5 s in
    }

    @Test
    public void aNewUserGoesFromTheLoanHomeIntroThroughFormCardLivenessAndAssessmentToTheComputedQuotaWithdrawalAndTheLoanQuery() throws Exception {
        Intent quota = applyFromTheLoanHomeTab("13900006001", 0);
        assertEquals(ObtainQuotaAty.class.getName(), quota.getComponent().getClassName());
        // the server's rule (stubs/server/Backend.java, creditLine): 1-5万 asks 50000, the product's maximum; five answers
        // in the user's favour (本科, 社保, house, credit card, 芝麻 650+) give 40 % + 5 × 7.5 % = 77.5 %: 38750, down to 38700
        ObtainQuotaAty quotaAty = Robolectric.buildActivity(ObtainQuotaAty.class, quota).setup().get();
        TestBackend.waitFor(() -> text(quotaAty, R.id.tv_money).equals("38700"));
        click(quotaAty.findViewById(R.id.tv_withdraw));

        WithdrawAty withdraw = Robolectric.buildActivity(WithdrawAty.class, next(quotaAty)).setup().get();
        TestBackend.waitFor(() -> withdraw.maxLoan.equals("38700") && !text(withdraw, R.id.tv_bank).equals("添加收款卡"));
        click(withdraw.findViewById(R.id.tv_term));
        RecyclerView terms = ((WithdrawAty.TermDialog) ShadowDialog.getLatestDialog()).binding.rvTerm;
        terms.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.AT_MOST));
        terms.layout(0, 0, 1080, 1920);
        terms.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.term).performClick();   // 12个月
        click(withdraw.findViewById(R.id.tv_use));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv1).performClick();
        ((android.widget.CheckBox) withdraw.findViewById(R.id.cb_selected)).setChecked(true);
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("38800");
        click(withdraw.findViewById(R.id.tv_next));
        assertEquals("最多可借38700", ShadowToast.getTextOfLatestToast());
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("12000");
        String shown = text(withdraw, R.id.tv_plan);   // the first instalment the user agrees to, 首期 and the amount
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
        // the plan WithdrawAty showed: a month's 9.6 % a year on 12000 plus a twelfth of it, each of the 12 months
        assertEquals("首期1096.00", shown);
        assertEquals(shown, text(query, R.id.tv_plan));
        double instalment = Double.parseDouble(shown.substring(2));
        click(query.findViewById(R.id.tv_plan));
        Dialog months = ShadowDialog.getLatestDialog();
        assertEquals(12, ((RecyclerView) months.findViewById(R.id.dialog_rv)).getAdapter().getItemCount());
        assertEquals(String.format("%.2f", 12 * instalment), ((TextView) months.findViewById(R.id.dialog_money)).getText().toString());
    }

    /** J18: a user who answers 有逾期 is refused; the failure page closes on 我知道了 once the server's loanPage answers,
     * marking the own loan done and handing the user on to the partner products (isDistribute 1 after a refusal). */
    @Test
    public void aUserWhoReportsOverdueDebtsIsRefusedAndTheFailurePageHandsThemOn() throws Exception {
        Intent failure = applyFromTheLoanHomeTab("13900006002", 3);
        assertEquals(LoanFailureAty.class.getName(), failure.getComponent().getClassName());
        assertEquals("1", call("/v2/user/queryOrderNode", "{}").get("data").getAsString());
        MMKV kv = MMKV.defaultMMKV();
        kv.removeValueForKey("CompleteLoan");   // as the loan home tab takes the form page's mark on resuming
        assertFalse(kv.decodeBool("GoToOnResume", true));   // the form page's: not handed on before the refusal
        LoanFailureAty aty = Robolectric.buildActivity(LoanFailureAty.class, failure).setup().get();
        click(aty.findViewById(R.id.tv_know));
        TestBackend.waitFor(aty::isFinishing);
        assertTrue(kv.decodeBool("CompleteLoan", false));
        assertTrue(kv.decodeBool("GoToOnResume", false));
    }

    /** Sets up a screen that is destroyed after the test (some poll on timers). */
    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup().get();
    }
}
