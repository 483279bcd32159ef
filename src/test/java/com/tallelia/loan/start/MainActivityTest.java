package com.tallelia.loan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.LoginAty;
import com.tencent.mmkv.MMKV;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import okhttp3.Dispatcher;


/** J4: after login MainActivity shows the tabs the server's homePage flags pick. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.signIn("13800000062");
        System.setProperty("loan.base.url", TestBackend.server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void homePageFlagsPickTheHomeTab() throws Exception {
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestBackend.waitFor(() -> aty.homeFragment != null);
        assertEquals(View.GONE, aty.binding.llLoanHomePage.getVisibility());
        assertTrue(aty.binding.llHome.isSelected());
        assertTrue(aty.homeFragment.isAdded());
        assertNull(aty.loanHomeFragment);
    }

    @Test
    public void aRejectedTokenSendsTheUserBackToLoginWithTheLoginCleared() throws Exception {
        MMKV.defaultMMKV().encode("TOKEN", "expired");
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> aty.homeFragment != null);

        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", MMKV.defaultMMKV().decodeString("TOKEN", ""));
        assertFalse(MMKV.defaultMMKV().decodeBool("LOGIN_STATUS", true));
    }

    /** The seed's loanHomeChannels give channel 932 homePage templateProcess 3; a user who has not sent the loan form
     * (loanSub not "1") then gets only the loan home page tab, filled from the server's loanPage. */
    @Test
    public void homePageFlagsPickTheLoanHomeTabWithTheServersLoanPage() throws Exception {
        TestBackend.signIn("13900001002", "932");
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();

        TestBackend.waitFor(() -> aty.loanHomeFragment != null && aty.loanHomeFragment.isAdded());
        assertEquals(View.VISIBLE, aty.binding.llLoanHomePage.getVisibility());
        assertEquals(View.GONE, aty.binding.llHome.getVisibility());
        assertTrue(aty.binding.llLoanHomePage.isSelected());
        assertNull(aty.homeFragment);
        View page = aty.loanHomeFragment.requireView();
        TestBackend.waitFor(() -> ((GridView) page.findViewById(R.id.gv_entry)).getCount() > 0);
        assertEquals(1, ((GridView) page.findViewById(R.id.gv_entry)).getCount());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_other)).getAdapter().getItemCount());
    }

    /** Back on the tabs three minutes later, past the hour, the page stays; past half an hour it starts again to rebuild
     * its tabs. The wall clock is moved on by the zone's offset: the page is opened at hh:59. */
    @Test
    public void resumingRestartsThePageOnlyAfterHalfAnHour() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        int minute = 60 * 1000, offset = (int) (59 * minute - System.currentTimeMillis() % (60 * minute));
        try {
            TimeZone.setDefault(new SimpleTimeZone(offset, "hh:59"));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            TestBackend.waitFor(() -> main.get().homeFragment != null);
            // The tab's answers land in this test: a chain still running would ask on in the next test, without a token.
            Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
            TestBackend.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());

            main.pause();
            TimeZone.setDefault(new SimpleTimeZone(offset + 3 * minute, "three minutes on"));
            main.resume();
            assertFalse(main.get().isFinishing());

            main.pause();
            TimeZone.setDefault(new SimpleTimeZone(offset + 34 * minute, "half an hour on"));
            main.resume();
            assertTrue(main.get().isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
