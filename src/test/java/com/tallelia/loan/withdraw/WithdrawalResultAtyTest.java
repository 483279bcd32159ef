/*
 * One Robolectric test covers the withdrawal result screen's "立即查看" button. It first records an
 * order match for platform 101 through an HTTP call to the test server, then opens the result
 * screen for product "101". Once the product name shows, it taps the view button and checks that
 * the next started intent targets OnlineDetailsAty with productId "201" and flag 15.
 */
package com.tallelia.loan.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.withdraw.WithdrawalResultAty;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J10: the withdrawal result's "立即查看" opens the details of the next product the server matches for the result slot. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalResultAtyTest {

    /**
     * Runs after each test and clears the "loan.base.url" system property, so a value left in this
     * JVM's system properties does not reach later tests.
     */
    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void viewOpensTheNextMatchedProductsDetails() throws Exception {
        TestBackend.signIn("13900003005");
        // Built by hand rather than through TestBackend.post. The form has one "data" field
        // holding the JSON, and the bearer token is whatever MMKV holds under "TOKEN" after
        // signIn.
        Request order = new Request.Builder().url(TestBackend.server.baseUrl() + "/v2/user/insertOrderMatch")
                .addHeader("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("TOKEN"))
                .post(new FormBody.Builder().add("data", "{\"appType\":2,\"platformId\":\"101\",\"flag\":1}").build()).build();
        // Runs synchronously on the test thread. The response is closed to release the connection,
        // but its status and body are not checked.
        new OkHttpClient().newCall(order).execute().close();
        ActivityController<WithdrawalResultAty> controller = Robolectric.buildActivity(WithdrawalResultAty.class,
                new Intent().putExtra("productId", "101")).setup();
        WithdrawalResultAty aty = controller.get();
        // Waiting for the name "安心借" makes sure the product data has arrived before the button is
        // tapped.
        TestBackend.waitFor(() -> "安心借".equals(aty.binding.productName.getText().toString()));
        aty.binding.viewButton.performClick();
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent next = shadowOf(aty).getNextStartedActivity();
        // destroy runs before the assertions, so a failing assertEquals does not skip tearing down
        // the activity.
        controller.destroy();
        assertEquals(OnlineDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("productId"));
        // getIntExtra falls back to 0, so a missing flag fails here as 0 rather than passing.
        assertEquals(15, next.getIntExtra("flag", 0));
    }
}
