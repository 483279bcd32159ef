/*
 * Checks the progress screens against the test backend's order states. setUp starts the backend
 * before each test. call posts a form field "data" holding JSON, with the token field as its
 * bearer header, so every test signs in before its first call. tab and list find a tab's fragment,
 * or its RecyclerView, among the activity's fragments. firstRow waits for rows and lays them out.
 * ownLoanOrder builds an approved own-loan order by posting identity, face and bank data before
 * placing it. Each test then opens ProgressQueryNewAty and checks which tab lists the order and
 * where its row leads.
 */
package com.tallelia.loan.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.ProgressQueryNewAty;
import com.tallelia.loan.activity.loans.LoanQueryAty;
import com.tallelia.loan.activity.loans.ObtainQuotaAty;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.BaseBindingFragment;
import unnamed.FragmentHomeBinding;
import unnamed.HomeFragment;
import unnamed.OrderProgressFragment;
import unnamed.ProgressHolder;
import unnamed.ProgressQueryFragment;
import unnamed.ProgressQueryFragment2;

/** Progress query (J19): the four tabs list the signed-in user's orders by their state on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProgressQueryTest {
    /**
     * Bearer token used by call; it must be set from a sign-in response before the first call.
     */
    private String token;

    @Before
    public void server() {
        // Starts the backend for each test; the requests below go to its baseUrl.
        TestBackend.start();
    }

    @After
    public void clearBaseUrl() {
        // Clears the base URL property so a value set during the test does not carry over into
        // later tests in the same JVM.
        System.clearProperty("loan.base.url");
    }

    private JsonObject call(String path, String data) throws Exception {
        // The whole payload is one form field named "data" holding the JSON string.
        Request request = new Request.Builder().url(TestBackend.server.baseUrl() + path).header("Authorization", "Bearer " + token)
                .post(new FormBody.Builder().add("data", data).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read in full and parsed as a JSON object, and a body that is not an
            // object throws and fails the test. Try-with-resources closes the response.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static <T extends Fragment> T tab(ProgressQueryNewAty aty, Class<T> tab) {
        // Returns the first fragment of the requested class; if none is attached, it fails with
        // the tab's simple name.
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return tab.cast(f);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static RecyclerView list(ProgressQueryNewAty aty, Class<? extends Fragment> tab) {
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            // The unchecked cast relies on every tab being a BaseBindingFragment whose binding
            // exposes recyclerView.
            if (tab.isInstance(f)) return ((BaseBindingFragment<ProgressHolder>) f).getBinding().recyclerView;
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The first row once the list has laid it out. */
    private static View firstRow(RecyclerView list) throws InterruptedException {
        // The list fills from the server asynchronously, so the wait lasts until the adapter
        // reports at least one item.
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // EXACTLY specs give the list a real 1080x1920 size, and the layout that follows creates
        // child views, so getChildAt(0) is the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    /** The user's own loan, approved and waiting for withdrawal. */
    private void ownLoanOrder(String mobile) throws Exception {
        token = TestBackend.signIn(mobile).get("access_token").getAsString();
        // The order of setup calls is identity OCR, then face, then bank card, and only then the
        // loan order, whose reply must carry status 1.
        call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"张三\",\"idCard\":\"110101199003078515\"}");
        call("/v2/user/addFacedAndOcr", "{\"isFace\":\"1\",\"faceUrl\":\"/v2/files/face.jpg\"}");
        call("/v2/user/newUserBank", "{\"mobilePhone\":\"13900000000\",\"bankCard\":\"6222020000000000000\",\"bankDeposit\":\"工商银行\"}");
        assertEquals(1, call("/v2/user/newLoanOrder", "{}").get("status").getAsInt());
    }

    @Test
    public void theHomeTabsProgressEntryOpensTheProgressScreen() throws Exception {
        TestBackend.signIn("13900007001");
        // The HomeFragment is hosted in a bare FragmentActivity, and commitNow attaches it
        // synchronously so its binding exists on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        GridView entries = ((FragmentHomeBinding) home.getBinding()).entryGrid;
        // The grid's four entries arrive from the server; entry index 1 is the one expected to
        // open progress.
        TestBackend.waitFor(() -> entries.getChildCount() == 4);
        entries.getChildAt(1).findViewById(R.id.container).performClick();
        assertEquals(ProgressQueryNewAty.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourTabsAndTheApplyTabListsTheUsersPlacedOrder() throws Exception {
        token = TestBackend.signIn("13800014001").get("access_token").getAsString();
        // A matched order for platform 101 gives the apply tab exactly one row.
        assertEquals(1, call("/v2/user/insertOrderMatch", "{\"platformId\":\"101\"}").get("status").getAsInt());
        MMKV.defaultMMKV().encode("IS_RECOMMENDED", true);   // as the home entry stores its isRecommended "1"
        ProgressQueryNewAty aty = Robolectric.buildActivity(ProgressQueryNewAty.class).setup().get();
        assertEquals(List.of("申请进度", "审核进度", "放款进度", "还款进度"), TestBackend.texts(aty.binding.indicator));
        RecyclerView applied = list(aty, ProgressQueryFragment.class);
        View row = firstRow(applied);
        assertTrue(TestBackend.texts(row).contains("申请成功"));
        assertEquals(1, applied.getAdapter().getItemCount());
        // The review tab stays empty because this user only matched a platform and placed no
        // own-loan order.
        assertEquals(0, list(aty, OrderProgressFragment.class).getAdapter().getItemCount());

        row.findViewById(R.id.button).performClick();   // 更多优质产品: the server's next match opens its details
        // peekNextStartedActivity leaves the intent queued, so the wait can poll it and
        // getNextStartedActivity still reads it afterwards.
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent details = shadowOf(aty).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith("DetailsAty"));
        assertEquals(11, details.getIntExtra("flag", 0));
    }

    @Test
    public void aLoanWaitingForWithdrawalIsReviewedAndItsRowOpensTheQuotaScreen() throws Exception {
        ownLoanOrder("13800014002");
        ProgressQueryNewAty aty = Robolectric.buildActivity(ProgressQueryNewAty.class).setup().get();
        View row = firstRow(list(aty, OrderProgressFragment.class));
        assertTrue(TestBackend.texts(row).contains("待提现"));
        row.findViewById(R.id.succeed).performClick();
        // This is read without waiting, so the row click must start ObtainQuotaAty synchronously.
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ObtainQuotaAty.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("whereFrom", 0));
    }

    @Test
    public void aWithdrawnLoanMovesToTheRepaymentTabOnRefreshAndOpensTheLoanQuery() throws Exception {
        ownLoanOrder("13900007002");
        ProgressQueryNewAty aty = Robolectric.buildActivity(ProgressQueryNewAty.class).setup().get();
        // Loading the review tab's row first ensures the tabs have fetched before the withdrawal
        // changes the order's state on the server.
        firstRow(list(aty, OrderProgressFragment.class));
        // The bound card's id from queryBank is passed as bankId to the withdrawal.
        String bankId = call("/v2/user/queryBank", "{}").getAsJsonObject("data").get("id").getAsString();
        // Withdraws 12000 over 12 stages; the reply must carry status 1.
        assertEquals(1, call("/v2/user/newLoanRe", "{\"loanAmount\":\"12000\",\"loanStage\":\"12\",\"bankId\":\"" + bankId + "\"}").get("status").getAsInt());

        // Before a refresh the repayment tab still shows what it fetched when opened, which was
        // nothing.
        assertEquals(0, list(aty, ProgressQueryFragment2.class).getAdapter().getItemCount());
        // onRefresh fetches again, and firstRow then waits for the withdrawn order's row.
        tab(aty, ProgressQueryFragment2.class).onRefresh();
        View row = firstRow(list(aty, ProgressQueryFragment2.class));
        assertTrue(TestBackend.texts(row).contains("放款成功"));
        row.findViewById(R.id.succeed).performClick();
        assertEquals(LoanQueryAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }
}
