/*
 * These Robolectric tests drive the recommended-offline product screen against TestBackend. Each
 * test signs in its own phone number and opens the screen for product "101". It then waits for the
 * screen's data to load before acting. The two sign-and-apply tests share openAndApply, which
 * ticks the agreement box and taps withdraw. Results are checked three ways: the next started
 * activity, the latest dialog, or the text TestBackend.post returns for the platform's order and
 * signature endpoints.
 */
package com.tallelia.loan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.withdraw.RecommendedOfflineAty;
import com.tallelia.loan.activity.withdraw.WithdrawalResultAty;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecommendedOfflineAtyTest {

    /**
     * Starts the screen for product "101" with type 1 and an empty offline list, then runs setup()
     * to take it through create, start, resume and visible. The fields the tests read are filled
     * in later, so callers poll them with TestBackend.waitFor and do not read them right after
     * this returns.
     */
    private static RecommendedOfflineAty open() {
        Intent start = new Intent().putExtra("productId", "101").putExtra("title", "推荐产品").putExtra("type", 1)
                .putParcelableArrayListExtra("recommendedOfflineList", new java.util.ArrayList<>());
        return Robolectric.buildActivity(RecommendedOfflineAty.class, start).setup().get();
    }

    /**
     * Waits until signFlag is set, the product name is shown and protocols is non-empty. When
     * identified is true it also waits for a non-empty idNumber. Pass false when no identity was
     * posted for the signed-in number, or the wait would only end on TestBackend's own limit.
     */
    private static RecommendedOfflineAty openAndApply(boolean identified) throws Exception {
        RecommendedOfflineAty aty = open();
        TestBackend.waitFor(() -> aty.signFlag != null && aty.binding.tvName.getText().length() > 0
                && (!identified || !aty.idNumber.isEmpty()) && !aty.protocols.isEmpty());
        assertEquals("安心借", aty.binding.tvName.getText().toString());
        // The agreement box is ticked before the withdraw tap, so the tap goes ahead as an apply
        // and is not stopped for an unticked agreement.
        aty.binding.cbSelected.setChecked(true);
        aty.binding.tvWithdraw.performClick();
        return aty;
    }

    /** J8/J10: with the identity on file, signing records the signature and the offline order goes on to the result page. */
    @Test
    public void signingRecordsTheSignatureAndPlacesTheOrder() throws Exception {
        TestBackend.signIn("13800000904");
        // Puts a name and ID card on file with isOcr "1" for this number before the screen opens,
        // so openAndApply(true) can wait for idNumber to be filled.
        TestBackend.post("/v2/user/addFacedAndOcr", new JSONObject().put("name", "张三").put("idCard", "110101199001011234").put("isOcr", "1").toString());
        RecommendedOfflineAty aty = openAndApply(true);
        // The result screen starts asynchronously after signing. The test peeks first without
        // consuming, then reads the intent once it exists.
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        assertEquals(WithdrawalResultAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
        // A ".pdf" in the signDown answer shows a signed document was recorded for platform 101,
        // and "status":1 in the order lookup shows the order was placed.
        assertTrue(TestBackend.post("/v2/user/bestSign/signDown", "{\"platformId\":\"101\"}").contains(".pdf"));
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"101\"}").contains("\"status\":1"));
    }

    /** A failed three-element check shows the sign-failure dialog and places no order. */
    @Test
    public void failedThreeElementCheckShowsTheFailureDialog() throws Exception {
        // No identity is posted for this number, so the apply runs without one;
        // openAndApply(false) therefore does not wait for idNumber.
        TestBackend.signIn("13800000905");
        RecommendedOfflineAty aty = openAndApply(false);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RecommendedOfflineAty.SignFailDialog);
        // The order lookup must not contain "status":1, which is the same marker the success test
        // requires.
        assertFalse(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"101\"}").contains("\"status\":1"));
    }

    /** A product whose month list is null: tapping the months field opens no picker. */
    @Test
    public void monthsOfAProductWithoutAMonthListOpenNoPicker() throws Exception {
        // withSeed edits the seed before running the second lambda. It loops over every product
        // and sets view.monthIds to JSON null on each whose id is "101".
        TestBackend.withSeed(seed -> {
            for (JsonElement product : seed.getAsJsonArray("products")) {
                if ("101".equals(product.getAsJsonObject().get("id").getAsString())) product.getAsJsonObject().getAsJsonObject("view").add("monthIds", JsonNull.INSTANCE);
            }
        }, () -> {
            TestBackend.signIn("13800000906");
            RecommendedOfflineAty aty = open();
            TestBackend.waitFor(() -> !aty.months.isEmpty());   // the details have come
            // Keeping whatever dialog was latest before the tap, possibly null, lets assertSame
            // prove that the tap showed no new dialog at all.
            Dialog before = ShadowDialog.getLatestDialog();
            aty.binding.tvMonths.performClick();
            assertSame(before, ShadowDialog.getLatestDialog());
        });
    }
}
