/*
 * Drives loan applications end to end under Robolectric against TestBackend's stub server. Each
 * test signs a user in and opens a details screen, either from MainActivity's loan list or
 * straight from an Intent carrying productId, flag and where. It then taps through the agreement
 * and submit and waits for the next activity to start. Results are checked on screen, through the
 * started activity's class and extras, a toast or a dialog, and on the server, through
 * selectOrderInfoByPlatId for a status-1 order and bestSign/signDown for the signed contract.
 */
package com.tallelia.loan.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.SuccessfulApplicationAty;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    /**
     * Clears the loan.base.url system property after every test, so no value left there reaches
     * the next test.
     */
    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    /**
     * J7, J8: from the loan-list tab an identified user opens each product, ticks and signs its contract through the
     * product's signing service (安心借 bestSign, 优选贷 fadada); the order is placed, the code's next screen opens, and
     * the server holds the contract signed by that service.
     */
    @Test
    public void offlineApplyFromTheLoanListSignsThroughTheProductsServiceAndOrders() throws Exception {
        TestBackend.signIn("13900002001");
        // Stores a real-name record for the user, so the details screen can fill idNumber, which
        // the wait below needs to be non-empty.
        TestBackend.post("/v2/user/addFacedAndOcr", new JSONObject().put("name", "张三").put("idCard", "110101199001011234").put("isOcr", "1").toString());
        // setup() takes the activity through create, start, resume and visible, so the loan-list
        // tab exists before its list is read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView large = TestBackend.loanList(main, R.id.rv_large);
        // Only the link up to the ? is kept, because the PDF text is later checked with contains.
        String contract = TestBackend.server.baseUrl() + "/v2/agreement/contract.html?";   // fadada names the contract's link; bestSign its title alone
        // Each row holds the expected list name, the platformId, the signing service, the class of
        // the next screen and the document text expected in the PDF. Row i is compared with list
        // child i, so this order must match the list's order.
        String[][] products = {{"安心借", "101", "bestSign", SuccessfulApplicationAty.class.getName(), ""},
                {"优选贷", "102", "fadada", ProductsUrlAty.class.getName(), contract}};
        for (int i = 0; i < products.length; i++) {
            String[] product = products[i];
            // A 20000 px high layout keeps every row attached, so getChildAt(i) reaches row i.
            large.layout(0, 0, 1000, 20000);   // the window's own layout pass may have shrunk the list since
            View row = large.getChildAt(i);
            // Fails at once if the list's order differs from products.
            assertEquals(product[0], ((TextView) row.findViewById(R.id.name)).getText().toString());
            Thread.sleep(850);   // the tab drops a tap that comes within 800 ms of the last
            row.findViewById(R.id.apply).performClick();
            // the tap's report names the product before its screen asks which service signs (querySignFlag names none)
            TestBackend.waitFor(() -> TestBackend.server.kept("events").stream().anyMatch(e -> e.has("plat_name") && e.get("plat_name").getAsString().equals(product[1])));
            // The tap only queues an Intent on main's shadow. The details activity is built from
            // that Intent, so it gets the productId and other extras that the list set.
            ActivityController<OfflineDetailsAty> screen = Robolectric.buildActivity(OfflineDetailsAty.class, shadowOf(main).getNextStartedActivity()).setup();
            OfflineDetailsAty aty = screen.get();
            // signModel, idNumber and protocols are filled after setup returns, so the signing
            // taps must wait until all three are loaded.
            TestBackend.waitFor(() -> aty.signModel != null && !aty.idNumber.isEmpty() && !aty.protocols.isEmpty());
            aty.binding.cbSelected.performClick();   // ticking opens the contract to sign; agreeing signs it and submits
            ((OfflineDetailsAty.AgreementSignDialog) ShadowDialog.getLatestDialog()).binding.tvAgree.performClick();
            // peek is used while waiting so the Intent stays queued. getNextStartedActivity below
            // then takes it, and it would return null if read before the order finished.
            TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
            assertEquals(product[3], shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
            // A status-1 order on the server for this platformId shows the order was placed, not
            // just that the screen changed.
            assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"" + product[1] + "\"}").contains("\"status\":1"));
            // Both products use the same signDown endpoint. Its JSON data field is the URL of the
            // signed PDF, and only the PDF text tells the two services apart.
            String signed = JsonParser.parseString(TestBackend.post("/v2/user/bestSign/signDown", "{\"platformId\":\"" + product[1] + "\"}")).getAsJsonObject().get("data").getAsString();
            // try-with-resources closes the OkHttp response and releases its connection.
            try (Response pdf = new OkHttpClient().newCall(new Request.Builder().url(signed).build()).execute()) {
                String text = pdf.body().string();
                // The whole text is the assertion message, so a failure shows the document. The
                // platform id, the document link and the signing service must all appear.
                assertTrue(text, text.contains("(platform: " + product[1] + ")") && text.contains("(document: " + product[4]) && text.contains("signed by " + product[2]));
            }
            // Destroys this details screen before the next product is tapped, so only one
            // OfflineDetailsAty is alive at a time.
            screen.destroy();
        }
    }

    /** J7: a pre-screened product (platformType 5, interactionType 2) applies after the signing like the offline one. */
    @Test
    public void preScreenedApplyPlacesTheOrder() throws Exception {
        TestBackend.signIn("13900002005");
        TestBackend.post("/v2/user/addFacedAndOcr", new JSONObject().put("name", "张三").put("idCard", "110101199001011234").put("isOcr", "1").toString());
        // Built directly from an Intent instead of from the list. productId 103 selects the
        // pre-screened product.
        PreSieveWholeProcessDetailsAty aty = Robolectric.buildActivity(PreSieveWholeProcessDetailsAty.class,
                new Intent().putExtra("productId", "103").putExtra("flag", 7).putExtra("where", "首页")).setup().get();
        TextView name = aty.findViewById(R.id.tv_productName);
        // A non-empty product name shows the details have loaded, so the taps below act on a
        // filled screen.
        TestBackend.waitFor(() -> name.getText().length() > 0);
        // tv_myClick is tapped before tv_apply, following the tick-then-submit order used
        // elsewhere in this class.
        aty.findViewById(R.id.tv_myClick).performClick();
        aty.findViewById(R.id.tv_apply).performClick();
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        assertEquals(SuccessfulApplicationAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"103\"}").contains("\"status\":1"));
    }

    /** J7: submitting with the agreements unticked shows the code's message and places no order. */
    @Test
    public void applyWithTheAgreementsUntickedShowsTheMessage() throws Exception {
        TestBackend.signIn("13900002004");
        // No real-name record is posted here, because only the unticked-agreement check is under
        // test.
        OfflineDetailsAty aty = Robolectric.buildActivity(OfflineDetailsAty.class,
                new Intent().putExtra("productId", "101").putExtra("flag", 7).putExtra("where", "大额贷")).setup().get();
        // Waits for the protocols, so the submit is refused for being unticked and not because the
        // agreements are still loading.
        TestBackend.waitFor(() -> !aty.protocols.isEmpty());
        aty.binding.tvSubmit.performClick();
        // The toast uses a custom view, so its text is read from the toast_text child.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("请阅读并同意协议", message.getText().toString());
        // No status-1 order may exist for 101, proving the refused submit reached no order call.
        assertFalse(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"101\"}").contains("\"status\":1"));
    }

    /** J7: applying on an online product places the order and opens the lender's page the server answers with. */
    @Test
    public void onlineApplyOpensTheLendersPage() throws Exception {
        TestBackend.signIn("13900002002");
        OnlineDetailsAty aty = Robolectric.buildActivity(OnlineDetailsAty.class,
                new Intent().putExtra("productId", "201").putExtra("flag", 7).putExtra("where", "极速贷")).setup().get();
        // Waits for applyStatus and the title, both filled by the screen's load, before ticking
        // and submitting.
        TestBackend.waitFor(() -> aty.applyStatus != null && aty.binding.tvTitle.getText().length() > 0);
        // setChecked ticks the box directly, whereas the offline screen's tick opens a signing
        // dialog.
        aty.binding.cbAgreement.setChecked(true);
        aty.binding.tvSubmit.performClick();
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ProductsUrlAty.class.getName(), next.getComponent().getClassName());
        // The url extra must equal the landing page on the stub server's base URL with p=201.
        assertEquals(TestBackend.server.baseUrl() + "/v2/h5/landing.html?p=201", next.getStringExtra("url"));
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"201\"}").contains("\"status\":1"));
    }

    /** J8: an online product that signs first (platformType 11, signFlag 1) passes the three-element check, signs its contract, then orders. */
    @Test
    public void signFirstOnlineApplySignsThenOrders() throws Exception {
        TestBackend.signIn("13900010001");
        TestBackend.post("/v2/user/addFacedAndOcr", new JSONObject().put("name", "张三").put("idCard", "110101199001011234").put("isOcr", "1").toString());
        OnlineDetailsAty aty = Robolectric.buildActivity(OnlineDetailsAty.class,
                new Intent().putExtra("productId", "203").putExtra("flag", 7).putExtra("where", "极速贷")).setup().get();
        // Integer.valueOf(1).equals compares without unboxing, so a signFlag that is still null
        // does not throw while polling. agreeType 6 marks the main agreement as loaded.
        TestBackend.waitFor(() -> Integer.valueOf(1).equals(aty.signFlag) && !aty.idNumber.isEmpty() && aty.mainAgreement.getAgreeType() == 6);
        assertEquals(Integer.valueOf(11), aty.applyStatus);
        aty.binding.cbAgreement.setChecked(true);
        aty.binding.tvSubmit.performClick();
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(SuccessfulApplicationAty.class.getName(), next.getComponent().getClassName());
        // The success screen receives the same productId.
        assertEquals("203", next.getStringExtra("productId"));
        // A .pdf link in the signDown answer shows the contract was signed before the order was
        // checked.
        assertTrue(TestBackend.post("/v2/user/bestSign/signDown", "{\"platformId\":\"203\"}").contains(".pdf"));
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"203\"}").contains("\"status\":1"));
    }

    /** J7: leaving the details screen (returnPopup on) offers the server's matched product; its apply opens that product. */
    @Test
    public void backOffersTheMatchedProduct() throws Exception {
        TestBackend.signIn("13900002003");
        OfflineDetailsAty aty = Robolectric.buildActivity(OfflineDetailsAty.class,
                new Intent().putExtra("productId", "101").putExtra("flag", 7).putExtra("where", "大额贷")).setup().get();
        // Waits for returnPopup to turn true, because the back tap offers the matched product only
        // then.
        TestBackend.waitFor(() -> aty.returnPopup);
        aty.binding.llBack.performClick();
        // The popup shows up only once its product has been fetched, so this polls for the
        // dialog's type.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OfflineDetailsAty.ProductDetailsDialog);
        OfflineDetailsAty.ProductDetailsDialog popup = (OfflineDetailsAty.ProductDetailsDialog) ShadowDialog.getLatestDialog();
        assertEquals("安心借", popup.details.getName());
        popup.binding.tvApply.performClick();
        // The popup's apply starts OfflineDetailsAty again with flag 9 and finishes the current
        // screen.
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(OfflineDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("flag", 0));
        assertTrue(aty.isFinishing());
    }
}
