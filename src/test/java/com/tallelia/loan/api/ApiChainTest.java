/*
 * Runs one signed-in user through the whole chain for API product 301 under Robolectric, building
 * each screen from the intent the previous screen recorded. The details screen stays alive across
 * all the steps. step() pauses and stops it and builds the step screen; back() restarts and
 * resumes it and waits until the step's row is hidden. After the face check, the review, card
 * verification and quota screens follow in turn, and the home entry grid then leads to the
 * repayment tab. The form helpers and nextTap are public static, so other test classes can use
 * them. nextTap sleeps on the real clock because the screens drop taps that come closer than 800
 * ms apart.
 */
package com.tallelia.loan.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.identity.IdCardCamera;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.ProgressQueryNewAty;
import com.tallelia.loan.activity.VerifiedAty;
import com.tallelia.loan.activity.api.AdditionalInfoAty;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.activity.api.ApplicationResult1Aty;
import com.tallelia.loan.activity.api.ApplicationResult4Aty;
import com.tallelia.loan.activity.api.BankCardInfoAty;
import com.tallelia.loan.activity.api.BasicInfoAty;
import com.tallelia.loan.activity.api.CardVerificationAty;
import com.tallelia.loan.identity.FaceGuidance;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ProgressQueryFragment2;

/** J11 from its start: the loan list's API product (301) through its steps, the review and card binding to the quota page, whose 确认借款 opens the lender's page; then J19: the lent loan's repayment plan in the progress tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // every form row on screen
public class ApiChainTest {
    /**
     * One number serves the whole chain. It is also typed as the card's phone, and the SMS code is
     * read back for it.
     */
    private static final String MOBILE = "13900004001";

    @Before
    public void setUp() throws Exception {
        // The file-provider roots are cleared both before and after each test, so every test
        // starts with none. The grant lets the real-name and face steps use the camera and files.
        TestBackend.clearFileProviderRoots();
        FaceGuidance.grantCameraAndFiles();
    }

    @After
    public void tearDown() throws Exception {
        TestBackend.clearFileProviderRoots();
        // Clearing loan.face.result here keeps the value this test sets from reaching later tests.
        System.clearProperty("loan.base.url");
        System.clearProperty("loan.face.result");
    }

    @Test
    public void apiProductGoesFromItsDetailsThroughTheStepsToTheQuotaPage() throws Exception {
        TestBackend.signIn(MOBILE);
        // the card the OCR stand-in reads
        TestBackend.server.setIdentity(MOBILE, Map.of("name", "王五", "idNumber", "110105199003071234", "nation", "汉",
                "address", "北京市朝阳区1号", "authority", "北京市公安局朝阳分局", "validDate", "20200101-20400101"));
        // The home screen is kept for the whole test: it starts the details at the beginning and
        // the progress screen at the end.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The product is found by the text of its name row, not by its position in the list.
        RecyclerView large = TestBackend.loanList(main, R.id.rv_large);
        row(large, "智选钱包").findViewById(R.id.apply).performClick();
        Intent open = next(main, ApiDetailsAty.class);
        ActivityController<ApiDetailsAty> shown = Robolectric.buildActivity(ApiDetailsAty.class, open).setup();
        ApiDetailsAty details = shown.get();
        // The wait lasts until the bank-card row shows, which happens once the details have
        // loaded.
        TestBackend.waitFor(() -> details.findViewById(R.id.ll_bankCard).getVisibility() == View.VISIBLE);
        assertEquals("智选钱包", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());

        VerifiedAty realName = step(shown, R.id.ll_realName, VerifiedAty.class);
        // Completes the real-name step on that screen, using the identity given to the server
        // above.
        IdCardCamera.verify(realName);
        back(shown, R.id.ll_realName);

        BasicInfoAty basic = step(shown, R.id.ll_base, BasicInfoAty.class);
        RecyclerView rows = basic.binding.recyclerView;
        // The server's basic form has four rows: two drop-downs, then two text fields, filled in
        // that order.
        TestBackend.waitFor(() -> rows.getChildCount() == 4);
        pick(rows.getChildAt(0), "离异");
        pick(rows.getChildAt(1), "大专");
        type(rows, 2, "6000");
        type(rows, 3, "成都市武侯区1号");
        submit(basic, basic.binding.tvSubmit);
        back(shown, R.id.ll_base);

        AdditionalInfoAty other = step(shown, R.id.ll_replenish, AdditionalInfoAty.class);
        RecyclerView contacts = other.findViewById(R.id.rv_replenish);
        // There are five rows: the company, then two pairs of a name and a phone. Both phones
        // differ from MOBILE, which the contact step refuses.
        TestBackend.waitFor(() -> contacts.getChildCount() == 5);
        type(contacts, 0, "成都智选科技有限公司");
        type(contacts, 1, "李四");
        type(contacts, 2, "13900004999");
        type(contacts, 3, "赵六");
        type(contacts, 4, "13900004998");
        submit(other, other.findViewById(R.id.tv_submit));
        back(shown, R.id.ll_replenish);

        BankCardInfoAty bank = step(shown, R.id.ll_bankCard, BankCardInfoAty.class);
        RecyclerView card = bank.findViewById(R.id.rv);
        // There are three rows: the bank drop-down, the card number and the card's phone.
        TestBackend.waitFor(() -> card.getChildCount() == 3);
        pick(card.getChildAt(0), "招商银行");
        type(card, 1, "6225880000000001");
        type(card, 2, MOBILE);
        submit(bank, bank.findViewById(R.id.tv_submit));
        back(shown, R.id.ll_bankCard);

        // the server's step flags follow the user: opened again, the details ask for none of the steps done, only the face
        ActivityController<ApiDetailsAty> again = Robolectric.buildActivity(ApiDetailsAty.class, open).setup();
        TestBackend.waitFor(() -> "智选钱包".contentEquals(((TextView) again.get().findViewById(R.id.tv_name)).getText()));
        for (int row : new int[]{R.id.ll_realName, R.id.ll_base, R.id.ll_replenish, R.id.ll_bankCard}) {
            assertEquals(View.GONE, again.get().findViewById(row).getVisibility());
        }
        assertEquals(1, again.get().faceFlag);
        // Destroyed before going on, so only the first details screen is driven from here.
        again.destroy();

        // Set before the apply tap, so the face check that the tap starts passes. tearDown clears
        // it again.
        System.setProperty("loan.face.result", "pass");
        details.findViewById(R.id.tv_apply).performClick();   // product 301 asks for a face check first
        FaceGuidance.passStep(details, "王五");
        // Once the face check passes, the details screen finishes and starts the review.
        TestBackend.waitFor(details::isFinishing);
        ActivityController<ApplicationResult1Aty> review =
                Robolectric.buildActivity(ApplicationResult1Aty.class, next(details, ApplicationResult1Aty.class)).setup();
        TestBackend.waitFor(review.get()::isFinishing);   // the lender asks for card verification
        CardVerificationAty verify = Robolectric.buildActivity(CardVerificationAty.class, next(review.get(), CardVerificationAty.class)).setup().get();
        review.destroy();   // stops the polling timer, which would go on into later tests

        // The bank picker is opened only after the bank list has arrived from the server.
        TestBackend.waitFor(() -> !verify.bankList.isEmpty());
        verify.binding.tvBankName.performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CardVerificationAty.BankPickerDialog);
        choose(((CardVerificationAty.BankPickerDialog) ShadowDialog.getLatestDialog()).dialogBinding.rvBankList, "招商银行");
        verify.binding.etCardNumber.setText("6225880000000001");
        // Every nextTap placed before a tap keeps that tap outside the 800 ms guard of the tap
        // before it.
        nextTap();
        verify.binding.tvGetCode.performClick();
        TestBackend.waitFor(() -> verify.binding.llSmsCode.getVisibility() == View.VISIBLE);   // the server sent the code
        // A wrong code is typed first, and it can never match: 111111 when the real code is
        // 000000, otherwise 000000.
        String code = TestBackend.server.smsCode(MOBILE);
        verify.binding.etSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        nextTap();
        verify.binding.tvSubmit.performClick();
        // The wrong code must be refused with this toast before the right one is tried.
        TestBackend.waitFor(() -> "验证码错误或已过期".equals(lastToast()));
        verify.binding.etSmsCode.setText(code);
        nextTap();
        verify.binding.tvSubmit.performClick();
        // With the issued code, the screen finishes and starts the quota page.
        TestBackend.waitFor(verify::isFinishing);

        ApplicationResult4Aty quota = Robolectric.buildActivity(ApplicationResult4Aty.class, next(verify, ApplicationResult4Aty.class)).setup().get();
        TestBackend.waitFor(() -> !quota.loanTerms.isEmpty());
        // These are the amount and terms the server returns for 301: 30000, with terms 3, 6 and
        // 12, in that order.
        assertEquals("30000", quota.binding.tvAmount.getText().toString());
        assertEquals(Arrays.asList("3", "6", "12"), quota.loanTerms);

        // 确认借款 with the agreement ticked opens the lender's page
        TestBackend.waitFor(() -> quota.binding.llAgreement.getVisibility() == View.VISIBLE);
        // Ticks the agreement box before the confirm tap, with the tap guard waited out in
        // between.
        quota.binding.cbAgreement.performClick();
        nextTap();
        quota.binding.tvConfirm.performClick();
        TestBackend.waitFor(() -> shadowOf(quota).peekNextStartedActivity() != null);
        Intent lender = next(quota, ProductsUrlAty.class);
        // The lender's page is the server's landing page, with the product id passed as p.
        assertEquals(TestBackend.server.baseUrl() + "/v2/h5/landing.html?p=301", lender.getStringExtra("url"));

        // the lender has lent: back home, 进度查询's 还款进度 tab shows the loan repaying, and its plan sheet the server's plan
        GridView entries = main.homeFragment.getBinding().entryGrid;
        // The home grid has four entries, and the second one opens the progress screen.
        TestBackend.waitFor(() -> entries.getChildCount() == 4);
        entries.getChildAt(1).findViewById(R.id.container).performClick();
        ProgressQueryNewAty progress = Robolectric.buildActivity(ProgressQueryNewAty.class, next(main, ProgressQueryNewAty.class)).setup().get();
        // TestBackend.shown finds the visible view inside the indicator that carries that text.
        TestBackend.shown(progress.binding.indicator, "还款进度").performClick();
        // The repayment tab is found by its type among the fragments of the progress screen.
        ProgressQueryFragment2 tab = (ProgressQueryFragment2) progress.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProgressQueryFragment2).findFirst().get();
        RecyclerView repaying = tab.getBinding().recyclerView;
        // Exactly one loan is repaying: the one lent above.
        TestBackend.waitFor(() -> repaying.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list at 720 by 1280 pixels makes it create its row views,
        // so getChildAt(0) returns a bound loan row.
        repaying.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        repaying.layout(0, 0, 720, 1280);
        View loan = repaying.getChildAt(0);
        assertEquals("还款中", ((TextView) loan.findViewById(R.id.status)).getText().toString());
        // 30000.00 is the full quota, since nothing has been repaid yet.
        assertEquals("待还总金额(元)：30000.00", ((TextView) loan.findViewById(R.id.returned)).getText().toString());
        assertEquals(View.VISIBLE, loan.findViewById(R.id.plan).getVisibility());
        loan.findViewById(R.id.plan).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressQueryFragment2.RepaymentPlanDialog);
        ProgressQueryFragment2.RepaymentPlanDialog plan = (ProgressQueryFragment2.RepaymentPlanDialog) ShadowDialog.getLatestDialog();
        // The expected day is worked out with the same Calendar rules. For example, from the 31st
        // of a month followed by a 30-day month, adding one month gives the 30th, because Calendar
        // clamps the day.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.MONTH, 1);
        assertEquals("每月" + due.get(Calendar.DAY_OF_MONTH) + "日还款", plan.dialogBinding.title.getText().toString());
        assertEquals(3, plan.dialogBinding.recyclerView.getAdapter().getItemCount());   // the lender's first term, 3 months
        plan.dialogBinding.closeButton.performClick();

        // 查看账单 opens the quota page again, now for repaying
        nextTap();
        loan.findViewById(R.id.button).performClick();
        TestBackend.waitFor(() -> shadowOf(progress).peekNextStartedActivity() != null);
        ApplicationResult4Aty repay = Robolectric.buildActivity(ApplicationResult4Aty.class, next(progress, ApplicationResult4Aty.class)).setup().get();
        // The same quota screen class, opened from the loan row, now offers 去还款 for the lent loan.
        TestBackend.waitFor(() -> "去还款".contentEquals(repay.binding.tvConfirm.getText()));
    }


    /** Taps a step row on the details screen and opens the step screen it starts, which covers the details. */
    private static <T extends Activity> T step(ActivityController<ApiDetailsAty> details, int row, Class<T> type) throws Exception {
        assertEquals(View.VISIBLE, details.get().findViewById(row).getVisibility());   // a step not done yet
        details.get().findViewById(row).performClick();
        // Pausing and stopping the details screen mirrors it being covered by the step screen, so
        // back() can later restart it.
        details.pause().stop();
        // The step screen is built from the intent the row tap recorded, and next checks its
        // class.
        return Robolectric.buildActivity(type, next(details.get(), type)).setup().get();
    }

    /** Back on the same details screen after a step: the step's row leaves it, as the server now answers it done. */
    private static void back(ActivityController<ApiDetailsAty> details, int row) throws Exception {
        // Restarting and resuming the stopped details screen makes it show the server's current
        // flags. The wait lasts until the finished step's row is gone.
        details.restart().resume();
        TestBackend.waitFor(() -> details.get().findViewById(row).getVisibility() == View.GONE);
    }

    /**
     * Searches only the rows the RecyclerView has created as children, matching on the text of
     * R.id.name. A name that is not found fails with AssertionError.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each start can be taken only
     * once. If nothing was started, reading its component throws NullPointerException.
     */
    public static Intent next(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Sets the text directly with no tap, so the tap guard does not come into play.
     */
    public static void type(RecyclerView rows, int row, String text) {
        ((EditText) rows.getChildAt(row).findViewById(R.id.edit)).setText(text);
    }

    /** Taps submit and waits until the step says "提交成功" or closes. */
    public static void submit(Activity step, View button) throws Exception {
        // The guard wait comes before the tap, so it covers the case where this call follows
        // another tap straight away.
        nextTap();
        button.performClick();
        // Either outcome ends the wait: the step screen finishing, or its success toast.
        TestBackend.waitFor(() -> step.isFinishing() || "提交成功".equals(lastToast()));
        // Resetting the toasts stops this toast from satisfying the next submit's wait.
        ShadowToast.reset();
    }

    /** Opens a drop-down row and taps the option. */
    public static void pick(View row, String option) throws Exception {
        nextTap();
        // The dialog shown before the tap is kept, so the wait can tell when a new one has opened.
        Dialog before = ShadowDialog.getLatestDialog();
        row.findViewById(R.id.edit).performClick();
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        // The options list is taken as the first child of the dialog's content frame.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        choose((RecyclerView) content.getChildAt(0), option);
    }

    private static void choose(RecyclerView options, String option) throws Exception {
        // The wait lasts until at least one option row is attached.
        TestBackend.waitFor(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Matches on the R.id.tv text view and clicks that view, not the row. An option that
            // is not attached fails with AssertionError.
            TextView text = options.getChildAt(i).findViewById(R.id.tv);
            if (option.contentEquals(text.getText())) {
                text.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Waits out the screens' 800 ms double-tap guard (real clock). */
    public static void nextTap() throws InterruptedException {
        // 850 ms leaves 50 ms of margin over the 800 ms guard.
        Thread.sleep(850);
    }

    private static String lastToast() {
        // Returns null when no toast has been shown since the last reset.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        ViewGroup box = (ViewGroup) ShadowToast.getLatestToast().getView();
        // Reads the last child of the toast's view group, where the text view sits.
        return ((TextView) box.getChildAt(box.getChildCount() - 1)).getText().toString();
    }

    private static void post(String path, String data) throws Exception {
        // Sends data as a form field named data, with the token stored in MMKV as the bearer, and
        // expects status 200.
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path)
                .addHeader("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("TOKEN", ""))
                .post(new FormBody.Builder().add("data", data).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }
}
