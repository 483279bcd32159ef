/*
 * Drives web screens under Robolectric by calling the JavaScript bridge object each screen
 * registers as AndroidApp directly, as page script would, then checks which activity the call
 * starts and with which extras. bridge pulls that object from the shadow of the WebView inside the
 * screen's AgentWeb. nextScreen polls through TestBackend until a start is recorded, because the
 * start need not be recorded by the time the bridge call returns. Each test signs in first, so the
 * bridge's checks see a user. The base-URL system property is cleared after every test.
 */
package com.tallelia.loan.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.just.agentweb.AgentWeb;
import com.tallelia.loan.AndroidInterface;
import com.tallelia.loan.LoanProcessHelper;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.ProductsUrlAty;
import com.tallelia.loan.activity.api.ApiDetailsAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanProcessHelperTest {

    @After
    public void tearDown() {
        // Clears loan.base.url so that a value set while one test runs does not carry into the
        // next.
        System.clearProperty("loan.base.url");
    }

    /** The object a page's script reaches as window.AndroidApp. */
    private static Object bridge(AgentWeb web) {
        // The object's type depends on the screen: ProductsUrlAty registers a LoanProcessHelper
        // and FormUrlAty an AndroidInterface. A cast to the wrong type at the call site fails the
        // test with ClassCastException.
        return shadowOf(web.getWebCreator().getWebView()).getJavascriptInterface("AndroidApp");
    }

    private static Intent nextScreen(Activity aty) throws Exception {
        // peek leaves the intent queued, so the get on the next line still returns that same
        // intent.
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        return shadowOf(aty).getNextStartedActivity();
    }

    /** J25: the product page's AndroidApp.goToOnlineDetails(id) passes the homePage/loanPage gate and opens that product's details. */
    @Test
    public void bridgeCallOpensTheNamedDetailsScreen() throws Exception {
        TestBackend.signIn("13800000907");
        // The page loaded is the server's privacy page. The test calls the bridge itself rather
        // than through the page's script.
        ProductsUrlAty aty = Robolectric.buildActivity(ProductsUrlAty.class,
                new Intent().putExtra("url", TestBackend.server.baseUrl() + "/v2/agreement/privacy.html")).setup().get();
        ((LoanProcessHelper) bridge(aty.agentWeb)).goToOnlineDetails("201");
        Intent next = nextScreen(aty);
        assertEquals(OnlineDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("productId"));
        // getIntExtra's default of 0 makes a missing flag extra fail this check rather than pass.
        assertEquals(5, next.getIntExtra("flag", 0));
    }

    /** J10: the H5 form page's AndroidApp.goToApiDetails(id) opens that API product's details and closes the form. */
    @Test
    public void formPageBridgeOpensTheNamedApiDetails() throws Exception {
        TestBackend.signIn("13900003010");
        FormUrlAty aty = Robolectric.buildActivity(FormUrlAty.class,
                new Intent().putExtra("url", TestBackend.server.baseUrl() + "/landplatform/#/appform").putExtra("where", "表单引导页")).setup().get();
        ((AndroidInterface) bridge(aty.agentWeb)).goToApiDetails("301");
        Intent next = nextScreen(aty);
        assertEquals(ApiDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("productId"));
        // After starting the details, the form screen finishes itself.
        assertTrue(aty.isFinishing());
    }
}
