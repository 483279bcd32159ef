package com.tallelia.loan.home;

import static org.junit.Assert.assertFalse;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tallelia.loan.TestBackend;

import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 7: the home tab, hosted in a plain FragmentActivity as MainActivity hosts it, loads the server's home page
 * configuration for a signed-in user and fills its banners from it. Reached by name: unnamed.HomeFragment enters the
 * build with MainActivity (and ProgressQueryNewAty, which it opens); until then this is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeTabShowsTheServersBanners() throws Exception {
        Class<?> homeTab;
        try {
            homeTab = Class.forName("unnamed.HomeFragment");
        } catch (ClassNotFoundException notBuiltYet) {
            Assume.assumeTrue("unnamed.HomeFragment is not in the build yet", false);
            return;
        }
        TestBackend.signIn("13800000177");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment home = (Fragment) homeTab.getDeclaredConstructor().newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        TestBackend.waitFor(() -> !banners(home).isEmpty());
        assertFalse(banners(home).isEmpty());
    }

    private static List<?> banners(Fragment home) {
        try {
            return (List<?>) home.getClass().getMethod("getBannerList").invoke(home);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
