/*
 * Takes one offline product's order from the withdrawal result screen to the application page,
 * revokes it there, then checks the order's status on the server. The order is created through
 * TestBackend.post before any screen opens, so the result screen has a product to show. The intent
 * recorded by the details button tap is then used to build the application page.
 */
package com.tallelia.loan.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.SuccessfulApplicationAty;
import com.tallelia.loan.activity.withdraw.WithdrawalResultAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SuccessfulApplicationAtyTest {

    /** J9: from the withdrawal result, the details open the application page; revoking the offline application reaches
     * applicationCanceled and the order reads as revoked. */
    @Test
    public void revokeCancelsTheOrderOnTheServer() throws Exception {
        TestBackend.signIn("13800000906");
        // Creates an order match for platform 101 on the server, so the screens below find an
        // order for that product.
        TestBackend.post("/v2/user/insertOrderMatch", "{\"appType\":2,\"platformId\":\"101\",\"flag\":1}");
        ActivityController<WithdrawalResultAty> result = Robolectric.buildActivity(WithdrawalResultAty.class,
                new Intent().putExtra("productId", "101")).setup();
        TestBackend.waitFor(() -> "安心借".equals(result.get().binding.productName.getText().toString()));
        result.get().binding.detailsButton.performClick();
        // Robolectric records the start without launching the screen, so the recorded intent is
        // used to build the next screen by hand.
        Intent next = shadowOf(result.get()).getNextStartedActivity();
        result.destroy();
        SuccessfulApplicationAty aty = Robolectric.buildActivity(SuccessfulApplicationAty.class, next).setup().get();
        TestBackend.waitFor(() -> !aty.orderId.isEmpty() && "撤销申请".equals(aty.binding.tvRevoke.getText().toString()));   // the order as the server holds it
        assertEquals("3-24月", aty.binding.tvTerm.getText().toString());   // the product's terms 3,6,12,24, shortest first
        aty.binding.tvRevoke.performClick();
        ((SuccessfulApplicationAty.RevokeDialog) ShadowDialog.getLatestDialog()).dialogBinding.tvConfirm.performClick();
        TestBackend.waitFor(() -> "已撤销".equals(aty.binding.tvRevoke.getText().toString()));
        // Asks the server directly, so the check does not depend on the screen's own text.
        // orderStatus 4 is the value expected after revoking.
        assertTrue(TestBackend.post("/v2/user/selectOrderInfoByPlatId", "{\"platformId\":\"101\"}").contains("\"orderStatus\":4"));
    }
}
