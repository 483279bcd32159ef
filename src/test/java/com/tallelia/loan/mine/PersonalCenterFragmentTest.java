/*
 * Checks the mine tab in two hosts. In a bare FragmentActivity it must show the masked phone and,
 * once the server's link has loaded, open LinkAty with it. Inside MainActivity each entry must
 * start its page with no extras, and the account screen's own two entries are followed from the
 * intent the tab built.
 */
package com.tallelia.loan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.AboutUsAty;
import com.tallelia.loan.activity.AccountManagementAty;
import com.tallelia.loan.activity.ContactServiceAty;
import com.tallelia.loan.activity.LogOffAty;
import com.tallelia.loan.activity.NewsAty;
import com.tallelia.loan.activity.NoticeManagementActivity;
import com.tallelia.loan.activity.SuggestionsAty;
import com.tallelia.loan.activity.UserAgreementAty;
import com.tallelia.loan.activity.UserInfoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PersonalCenterFragment;

/**
 * J21: the mine tab, hosted in a plain FragmentActivity as MainActivity hosts it, shows the signed-in user's masked
 * phone and opens the server's credit-report link; inside MainActivity each of its entries opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    @After
    public void clearBaseUrl() {
        // System properties outlive a test, so one test's server address would otherwise reach the
        // next.
        System.clearProperty("loan.base.url");
    }

    @Test
    public void mineTabShowsTheMaskedPhoneAndOpensTheCreditReport() throws Exception {
        TestBackend.signIn("13800000165");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalCenterFragment mine = new PersonalCenterFragment();
        // commitNow adds the fragment at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // The first and last three digits are kept: 13800000165 becomes 138*****165, five stars
        // for the middle five.
        assertEquals("138*****165", ((TextView) mine.requireView().findViewById(R.id.tv_phone)).getText().toString());
        // The link arrives from the server later, so the test waits until it is non-empty.
        TestBackend.waitFor(() -> !mine.creditReportUrl.isEmpty());
        mine.requireView().findViewById(R.id.ll_report).performClick();
        Intent link = shadowOf(host).getNextStartedActivity();
        assertEquals("com.tallelia.loan.activity.LinkAty", link.getComponent().getClassName());
        assertEquals(TestBackend.server.baseUrl() + "/v2/agreement/credit-report.html", link.getStringExtra("url"));
    }

    /** The page tests start these pages with a plain intent: the tab builds the same, with no extras. */
    @Test
    public void eachEntryOfTheMineTabOpensItsPage() throws Exception {
        MainActivity aty = TestBackend.mineTab("13900007101");

        // Insertion order fixes the tap order, and each tap's intent is read straight after it.
        Map<Integer, Class<?>> pages = new LinkedHashMap<>();
        pages.put(R.id.ll_user_info, UserInfoActivity.class);
        pages.put(R.id.ll_manage, AccountManagementAty.class);
        pages.put(R.id.ll_suggestions, SuggestionsAty.class);
        pages.put(R.id.iv_service, ContactServiceAty.class);
        pages.put(R.id.ll_about, AboutUsAty.class);
        pages.put(R.id.ll_agreement, UserAgreementAty.class);
        pages.put(R.id.iv_news, NewsAty.class);
        Intent manage = null;
        for (Map.Entry<Integer, Class<?>> page : pages.entrySet()) {
            Thread.sleep(850);   // the tab drops a tap within 800 ms of the last
            aty.mineFragment.requireView().findViewById(page.getKey()).performClick();
            Intent next = opened(aty, page.getValue());
            // The account page's intent is kept to launch that page exactly as the tab would.
            if (page.getValue() == AccountManagementAty.class) manage = next;
        }

        // Built from the tab's own intent, then its logoff and notice entries are followed.
        Activity account = Robolectric.buildActivity(AccountManagementAty.class, manage).setup().get();
        account.findViewById(R.id.tv_logOff).performClick();
        opened(account, LogOffAty.class);
        account.findViewById(R.id.tv_notice).performClick();
        opened(account, NoticeManagementActivity.class);
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each call sees the next start;
     * with none, getComponent throws.
     */
    private static Intent opened(Activity from, Class<?> page) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        assertNull(next.getExtras());
        return next;
    }
}
