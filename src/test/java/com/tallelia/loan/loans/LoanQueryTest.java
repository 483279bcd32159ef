package com.tallelia.loan.loans;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.loans.LoanQueryAty;
import com.tallelia.loan.activity.loans.LoanResultAty;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** J18: after the withdrawal result page, the loan query screen shows the repayment plan the server computed for the user's loan. */
@RunWith(RobolectricTestRunner.class)
public class LoanQueryTest {
    private String token;

    /** A call to the server as the signed-in user, for the steps the earlier screens do. */
    private JsonObject call(String path, String data) throws Exception {
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path).header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("data", data).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @After
    public void clearBaseUrl() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void loanQueryShowsTheServersRepaymentPlan() throws Exception {
        TestBackend.start();
        MMKV.defaultMMKV().removeValueForKey("LoanYearMonthDay");
        token = TestBackend.signIn("13800013105").get("access_token").getAsString();
        call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"张三\",\"idCard\":\"110101199003078515\"}");
        call("/v2/user/addFacedAndOcr", "{\"isFace\":\"1\",\"faceUrl\":\"/v2/files/face.jpg\"}");
        call("/v2/user/newUserBank", "{\"mobilePhone\":\"13900000000\",\"bankCard\":\"6222020000000000000\",\"bankDeposit\":\"工商银行\"}");
        call("/v2/user/newLoanOrder", "{}");
        String bankId = call("/v2/user/queryBank", "{}").getAsJsonObject("data").get("id").getAsString();
        call("/v2/user/newLoanRe", "{\"loanAmount\":\"12000\",\"loanStage\":\"12\",\"interestRate\":\"9.6\",\"bankId\":\"" + bankId + "\",\"purpose\":\"日常消费\"}");
        JsonObject plan = call("/v2/user/queryLoanPlan", "{}").getAsJsonObject("data");

        // the withdrawal's result page, as WithdrawAty opens it, leads here with 查看
        LoanResultAty result = Robolectric.buildActivity(LoanResultAty.class,
                new Intent().putExtra("whereFrom", 0).putExtra("money", "12000").putExtra("term", "12")).setup().get();
        assertEquals("12期", text(result, R.id.tv_term));
        result.findViewById(R.id.tv_know).performClick();
        Intent query = shadowOf(result).getNextStartedActivity();
        assertEquals(LoanQueryAty.class.getName(), query.getComponent().getClassName());

        LoanQueryAty aty = Robolectric.buildActivity(LoanQueryAty.class, query).setup().get();
        TestBackend.waitFor(() -> text(aty, R.id.tv_repayment_stage).equals("12个月"));
        assertEquals(plan.get("loanAmount").getAsString(), text(aty, R.id.tv_loan_amount));
        assertEquals("首期" + plan.get("repaymentAmount").getAsString(), text(aty, R.id.tv_plan));
        assertEquals(plan.get("repaymentTime").getAsString(), text(aty, R.id.tv_repayment_time));
        // equal instalments of 12000 at 9.6 % a year over 12 months
        double instalment = Double.parseDouble(plan.get("repaymentAmount").getAsString());
        assertEquals(12000 * 0.008 / (1 - Math.pow(1.008, -12)), instalment, 0.01);

        aty.findViewById(R.id.tv_plan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(12, ((RecyclerView) dialog.findViewById(R.id.dialog_rv)).getAdapter().getItemCount());
        assertEquals(String.format("%.2f", 12 * instalment), ((TextView) dialog.findViewById(R.id.dialog_money)).getText().toString());
    }
}
