/*
 * Starts the guest home against the test backend and checks what it draws from the server's
 * config: the credit-line title, the order of its sections top to bottom, and the four-entry
 * navigation grid. It then checks that tapping the bottom login starts LoginAty with a "myFrom"
 * extra. The backend's base URL is set as the loan.base.url system property before each test and
 * removed after it, so it does not carry over into later tests.
 */
package com.tallelia.loan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.NotLoginAty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J2: the guest home shows the server's homePage config, and a tap asks for login. */
@RunWith(RobolectricTestRunner.class)
public class NotLoginAtyTest {

    @Before
    public void setUp() {
        // The property is set before any activity is built, so it is already in place when the
        // guest home starts.
        System.setProperty("loan.base.url", TestBackend.start().baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    /**
     * Returns the view's y position in window coordinates, from at[1]. Views under different
     * parents can therefore be compared on one scale.
     */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void showsTheCreditLineAndLoginTapOpensLogin() throws Exception {
        ActivityController<NotLoginAty> controller = Robolectric.buildActivity(NotLoginAty.class).setup();
        NotLoginAty aty = controller.get();
        TextView title = aty.findViewById(R.id.tv_amount1);
        // Polls until the server's text is shown. The layout checks below only hold once the
        // config has arrived and filled the page.
        TestBackend.waitFor(() -> title.getText().toString().equals("您的预估额度（元）："));

        // the sections stand one under another: top image, credit line, banner, other banners, bottom login
        int[] ids = {R.id.iv_top, R.id.tv_amount1, R.id.ll_banner, R.id.rv_other, R.id.tv_bottomLogin};
        // Starts at 1 so each section is compared with the one before it. The strict less-than
        // fails if two sections share a top edge.
        for (int i = 1; i < ids.length; i++) {
            assertTrue(top(aty.findViewById(ids[i - 1])) < top(aty.findViewById(ids[i])));
        }
        // multiNavigation is not the seed's last component, and its row still shows, grid and all
        GridView grid = aty.findViewById(R.id.gv_entry);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, aty.findViewById(R.id.ll_entry).getVisibility());
        // isShown is true only if the grid and every ancestor are visible, which is stronger than
        // the visibility check on ll_entry alone.
        assertTrue(grid.isShown());

        aty.findViewById(R.id.tv_bottomLogin).performClick();

        // getNextStartedActivity removes the intent from Robolectric's queue of started
        // activities.
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
        assertEquals("未登录首页", next.getStringExtra("myFrom"));
        controller.destroy();
    }
}
