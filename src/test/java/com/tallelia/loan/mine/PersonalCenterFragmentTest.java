package com.tallelia.loan.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J21: the mine tab, hosted in a plain FragmentActivity as MainActivity hosts it, shows the signed-in user's masked
 * phone and opens the server's credit-report link. Reached by name: unnamed.PersonalCenterFragment enters the build
 * with MainActivity (RealNameAfterLoginAty, MainActivity and the tab fragments name each other); until then this is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    @Test
    public void mineTabShowsTheMaskedPhoneAndOpensTheCreditReport() throws Exception {
        Class<?> mineTab;
        try {
            mineTab = Class.forName("unnamed.PersonalCenterFragment");
        } catch (ClassNotFoundException notBuiltYet) {
            Assume.assumeTrue("unnamed.PersonalCenterFragment is not in the build yet", false);
            return;
        }
        TestBackend.signIn("13800000165");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment mine = (Fragment) mineTab.getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        assertEquals("138*****165", ((TextView) mine.requireView().findViewById(R.id.tv_phone)).getText().toString());
        TestBackend.waitFor(() -> !creditReportUrl(mine).isEmpty());
        mine.requireView().findViewById(R.id.ll_report).performClick();
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals("com.tallelia.loan.activity.LinkAty", link.getComponent().getClassName());
        assertEquals(TestBackend.server.baseUrl() + "/v2/agreement/credit-report.html", link.getStringExtra("url"));
    }

    private static String creditReportUrl(Fragment mine) {
        try {
            return (String) mine.getClass().getField("creditReportUrl").get(mine);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
