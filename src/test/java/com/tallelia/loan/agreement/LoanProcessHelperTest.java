package com.tallelia.loan.agreement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallelia.loan.LoanProcessHelper;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.ProductsUrlAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoanProcessHelperTest {

    /** J25: the page's AndroidApp.goToOnlineDetails(id) passes the homePage/loanPage gate and opens that product's details. */
    @Test
    public void bridgeCallOpensTheNamedDetailsScreen() throws Exception {
        TestBackend.signIn("13800000907");
        ProductsUrlAty aty = Robolectric.buildActivity(ProductsUrlAty.class,
                new Intent().putExtra("url", TestBackend.server.baseUrl() + "/v2/agreement/privacy.html")).setup().get();
        new LoanProcessHelper(aty, aty.getMmkv(), null).goToOnlineDetails("201");
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(OnlineDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("productId"));
        assertEquals(5, next.getIntExtra("flag", 0));
    }
}
