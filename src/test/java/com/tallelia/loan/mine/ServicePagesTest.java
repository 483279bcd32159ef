/*
 * Opens the contact and about pages for a signed-in user. Each waits until the server's contact
 * value is shown. A tap then dials the number or opens the about link built on the test server's
 * base URL.
 */
package com.tallelia.loan.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.AboutUsAty;
import com.tallelia.loan.activity.ContactServiceAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21g/h: the service and about pages show the server's personalCenter contacts and act on them. */
@RunWith(RobolectricTestRunner.class)
public class ServicePagesTest {

    @After
    public void clearBaseUrl() {
        // Clears the base URL property so this test's server address does not carry into later
        // tests.
        System.clearProperty("loan.base.url");
    }

    @Test
    public void contactPageShowsTheServersNumberAndDialsIt() throws Exception {
        TestBackend.signIn("13900007102");
        ContactServiceAty aty = Robolectric.buildActivity(ContactServiceAty.class).setup().get();
        // The number comes from a server reply, so the text is polled.
        TestBackend.waitFor(() -> "400-000-0000".equals(aty.binding.tvPhone.getText().toString()));
        aty.binding.tvCall.performClick();
        Intent dial = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dashes are dropped for the dial URI: "400-000-0000" becomes "tel:4000000000".
        // ACTION_DIAL opens the dialer without placing the call.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void aboutPageShowsTheServersEmailAndOpensItsLink() throws Exception {
        TestBackend.signIn("13900007103");
        AboutUsAty aty = Robolectric.buildActivity(AboutUsAty.class).setup().get();
        TestBackend.waitFor(() -> "service@loan.example".equals(aty.binding.tvEmail.getText().toString()));
        aty.binding.ivLogo.performClick();
        // The logo's tap opens the about page at the server's base URL plus
        // /v2/agreement/about.html.
        assertEquals(TestBackend.server.baseUrl() + "/v2/agreement/about.html", shadowOf(aty).getNextStartedActivity().getStringExtra("url"));
    }
}
