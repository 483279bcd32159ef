package com.tallelia.loan.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.loans.AssessmentAty;
import com.tallelia.loan.activity.loans.BankcardInfoAty;
import com.tallelia.loan.activity.loans.LivingBodyAty;
import com.tallelia.loan.activity.loans.LoanResultAty;
import com.tallelia.loan.activity.loans.ObtainQuotaAty;
import com.tallelia.loan.activity.loans.RecordFormAty;
import com.tallelia.loan.activity.loans.RecordOneAty;
import com.tallelia.loan.activity.loans.RecordThreeAty;
import com.tallelia.loan.activity.loans.RecordTwoAty;
import com.tallelia.loan.activity.loans.WithdrawAty;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The app's own loan (J14 to J18): form, bank card, quota, withdrawal and loan query against the server's state. */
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
    }

    private void signIn(String mobile) throws Exception {
        token = TestBackend.signIn(mobile).get("access_token").getAsString();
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
        RecordFormAty aty = Robolectric.buildActivity(RecordFormAty.class).setup().get();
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
    public void formHoldsTheFourteenFieldsAndWithoutACardGoesToCardBinding() throws Exception {
        signIn("13800013001");
        realNameAndFace(false);
        RecordFormAty aty = fillForm();
        assertEquals("值1", aty.binding.tv1.getText().toString());
        assertEquals("值14", aty.binding.tv14.getText().toString());
        assertEquals("100%", aty.binding.tvPercent.getText().toString());
        assertTrue(aty.binding.tvSubmit.isClickable());

        click(aty.binding.tvSubmit);
        assertEquals("请阅读并勾选页面协议", ShadowToast.getTextOfLatestToast());
        aty.binding.cbAgree.setChecked(true);
        click(aty.binding.tvSubmit);
        TestBackend.waitFor(aty::isFinishing);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(BankcardInfoAty.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("where", -1));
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
    public void savedCardInTheChainGoesOnToLivenessWhileTheFaceIsNotDone() throws Exception {
        signIn("13800013006");
        call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"张三\",\"idCard\":\"110101199003078515\"}");
        BankcardInfoAty aty = Robolectric.buildActivity(BankcardInfoAty.class, new Intent().putExtra("where", 0)).setup().get();
        TestBackend.waitFor(() -> aty.binding.loadingView.getVisibility() == android.view.View.GONE);
        aty.binding.phoneView.setText("13900000000");
        aty.binding.bankCardView.setText("6222020000000000000");
        click(aty.binding.nextButton);
        TestBackend.waitFor(aty::isFinishing);
        assertEquals(LivingBodyAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", call("/v2/user/queryNode", "{\"type\":1}").get("data").getAsString());
    }

    @Test
    public void quotaShowsTheServersLineAndAWithdrawalAboveItIsRefusedWithinItLends() throws Exception {
        signIn("13800013004");
        realNameAndFace(true);
        call("/v2/user/newLoanOrder", "{}");
        ObtainQuotaAty quota = Robolectric.buildActivity(ObtainQuotaAty.class, new Intent().putExtra("whereFrom", 0)).setup().get();
        TestBackend.waitFor(() -> text(quota, R.id.tv_money).equals("50000"));

        WithdrawAty aty = Robolectric.buildActivity(WithdrawAty.class, new Intent().putExtra("whereFrom", 0)).setup().get();
        TestBackend.waitFor(() -> aty.maxLoan.equals("50000") && !text(aty, R.id.tv_bank).equals("添加收款卡"));
        click(aty.findViewById(R.id.tv_use));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv1).performClick();
        ((android.widget.CheckBox) aty.findViewById(R.id.cb_selected)).setChecked(true);
        ((TextView) aty.findViewById(R.id.et_money)).setText("60000");
        click(aty.findViewById(R.id.tv_next));
        assertEquals("最多可借50000", ShadowToast.getTextOfLatestToast());

        ((TextView) aty.findViewById(R.id.et_money)).setText("10000");
        click(aty.findViewById(R.id.tv_next));
        TestBackend.waitFor(aty::isFinishing);
        Intent result = shadowOf(aty).getNextStartedActivity();
        assertEquals(LoanResultAty.class.getName(), result.getComponent().getClassName());
        assertEquals("10000", result.getStringExtra("money"));
        assertEquals("3", result.getStringExtra("term"));
        assertEquals("3", call("/v2/user/queryOrderNode", "{}").get("data").getAsString());
    }
}
