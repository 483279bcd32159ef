package com.tallelia.loan.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.VerifiedAty;
import com.tallelia.loan.api.ApiChainTest;
import com.tallelia.loan.identity.FaceGuidance;
import com.tallelia.loan.identity.IdCardCamera;
import com.tallelia.loan.loans.OwnLoanTest;
import com.tallelia.loan.activity.api.ApiDetailsAty;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.OfflineDetailsAty;
import com.tallelia.loan.activity.OnlineDetailsAty;
import com.tallelia.loan.activity.PreSieveWholeProcessDetailsAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.HomeFragment;
import unnamed.UpdateDialog;

/** J5: MainActivity's home tab shows the server's banners and matched products for a signed-in user; a product tap
 * opens the details screen its platformType names; in rejected-volume mode taps go to the form page; a load after
 * real-name drops down the server's popup. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    @Test
    public void homeTabShowsTheServersBannersAndProductTapsOpenTheirDetails() throws Exception {
        TestBackend.signIn("13900001001");
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> aty.homeFragment != null);
        HomeFragment home = aty.homeFragment;
        RecyclerView products = home.getBinding().apiList;
        TestBackend.waitFor(() -> !home.getBannerList().isEmpty() && products.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, products.getVisibility());
        assertEquals(1, home.getBinding().otherList.getAdapter().getItemCount());

        Map<String, Integer> types = platformTypes();
        for (int i = 0; i < products.getAdapter().getItemCount(); i++) {
            Thread.sleep(850);   // the tab drops a tap within 800 ms of the last
            products.measure(0, 0);
            products.layout(0, 0, 1080, 5000);
            products.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.all).performClick();
            TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);   // type 5 asks the server first
            Intent details = shadowOf(aty).getNextStartedActivity();
            int type = types.get(String.valueOf(details.getExtras().get("productId")));
            Class<?> expected = type == 1 || type == 2 ? OfflineDetailsAty.class : type == 4 || type == 9 ? ApiDetailsAty.class
                    : type == 5 ? PreSieveWholeProcessDetailsAty.class : OnlineDetailsAty.class;   // 5: the seed's interactionType 2
            assertEquals("platformType " + type, expected.getName(), details.getComponent().getClassName());
        }
    }

    /** Rejected-volume traffic (channel 940 in the seed's rejectQuantityChannels: homePage isRejectQuantity 1) is sent
     * to the form page by a navigation tap. */
    @Test
    public void rejectedVolumeSendsNavigationTapsToTheFormPage() throws Exception {
        TestBackend.signIn("13900001008", "940");
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> aty.homeFragment != null);
        HomeFragment home = aty.homeFragment;
        GridView entries = home.getBinding().entryGrid;
        TestBackend.waitFor(() -> home.getRejectQuantity() == 1 && entries.getAdapter() != null && entries.getAdapter().getCount() > 0);

        entries.measure(0, 0);
        entries.layout(0, 0, 1080, 400);
        Thread.sleep(850);
        entries.getChildAt(0).findViewById(R.id.container).performClick();
        Intent form = shadowOf(aty).getNextStartedActivity();
        assertEquals(FormUrlAty.class.getName(), form.getComponent().getClassName());
        assertTrue(form.getStringExtra("url").contains("channelId=940&") && form.getStringExtra("url").endsWith("&type=1"));
    }

    /** Once the user has done real-name (from the first navigation entry), the tab's next load, past the 发现新版本
     * dialog's 暂不更新, drops down the server's popup: without the form it offers 立即申请额度, which opens the form page. */
    @Test
    public void homeLoadDropsDownThePopupWhoseButtonOpensTheFormPage() throws Exception {
        TestBackend.clearFileProviderRoots();
        FaceGuidance.grantCameraAndFiles();
        TestBackend.signIn("13900001010");
        IdCardCamera.holdCard("13900001010");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity aty = main.get();
        TestBackend.waitFor(() -> aty.homeFragment != null && aty.homeFragment.getBinding() != null
                && aty.homeFragment.getBinding().entryGrid.getChildCount() > 0);
        ApiChainTest.nextTap();
        aty.homeFragment.getBinding().entryGrid.getChildAt(0).findViewById(R.id.container).performClick();
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        IdCardCamera.verify(Robolectric.buildActivity(VerifiedAty.class, shadowOf(aty).getNextStartedActivity()).setup().get());

        main.pause().resume();   // back on the tab, which loads again
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        TestBackend.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂不更新").performClick();
        TestBackend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the popup comes 1.5 s after the rule
            return ShadowDialog.getLatestDialog() instanceof HomeFragment.CreditApplyDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_withdraw).performClick();
        Intent form = shadowOf(aty).getNextStartedActivity();
        assertEquals(FormUrlAty.class.getName(), form.getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** With nothing left to match (real name, the form, an order on every partner product) the server answers
     * engineMatch with status 4: the tab loads and pulls without throwing, 智能匹配 reads 立即申请, and both it and the
     * card's 立即申请 show 很抱歉！, whose 关闭 closes it. */
    @Test
    public void withNothingLeftToMatchTheEntryAndTheCardShowNoMatch() throws Exception {
        TestBackend.signIn("13900001011");
        TestBackend.call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"赵六\",\"idCard\":\"110101198811220035\"}");
        TestBackend.call("/v2/user/updateUserInfo", OwnLoanTest.answers(0));   // the form page's 提交
        TestBackend.call("/v2/platform/insertPlatformUserInfo", "{\"platformId\":\"301\",\"isBase\":\"1\",\"isOther\":\"1\",\"isBank\":\"1\",\"isFace\":\"1\"}");
        for (Map.Entry<String, Integer> p : platformTypes().entrySet()) {   // each details page's apply
            int type = p.getValue();
            String path = type == 4 || type == 9 ? "/v2/platform/applyOnline"
                    : type == 3 || type == 8 || type == 11 ? "/v2/user/insertOrderPlatform" : "/v2/user/insertOrderMatch";
            if (type != 7) TestBackend.call(path, "{\"id\":\"" + p.getKey() + "\",\"platformId\":\"" + p.getKey() + "\"}");
        }
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitFor(() -> aty.homeFragment != null && aty.homeFragment.getBinding() != null);
        HomeFragment home = aty.homeFragment;
        GridView entries = home.getBinding().entryGrid;
        View[] loaded = {null};
        for (int load = 0; load < 2; load++) {   // the first load, then a pull, which binds a new entry row
            if (load == 1) home.onRefresh();
            TestBackend.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the entry asks 1.5 s after the load
                return entries.getChildCount() > 0 && entries.getChildAt(0) != loaded[0] && TestBackend.shown(entries.getChildAt(0), "立即申请") != null;
            });
            loaded[0] = entries.getChildAt(0);
        }
        Dialog update = showing(UpdateDialog.class);
        if (update != null) TestBackend.shown(update.getWindow().getDecorView(), "暂不更新").performClick();
        assertEquals("立即申请", home.getBinding().amount3Text.getText().toString());
        for (View tap : new View[]{loaded[0].findViewById(R.id.container), home.getBinding().amount3Text}) {
            ApiChainTest.nextTap();
            tap.performClick();
            TestBackend.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the card asks 1.5 s after the tap
                return showing(HomeFragment.NoMatchDialog.class) != null;
            });
            Dialog sorry = showing(HomeFragment.NoMatchDialog.class);
            assertTrue(TestBackend.texts(sorry.getWindow().getDecorView()).contains("很抱歉！"));
            TestBackend.shown(sorry.getWindow().getDecorView(), "关闭").performClick();
            assertFalse(sorry.isShowing());
        }
    }

    /** The last dialog of that type that is still showing, or null. */
    private static Dialog showing(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = d;
        return found;
    }

    private static Map<String, Integer> platformTypes() throws Exception {
        Map<String, Integer> types = new HashMap<>();
        try (FileReader seed = new FileReader("stubs/server/seed.json")) {
            for (JsonElement p : JsonParser.parseReader(seed).getAsJsonObject().getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                types.put(product.get("id").getAsString(), product.get("platformType").getAsInt());
            }
        }
        return types;
    }
}
