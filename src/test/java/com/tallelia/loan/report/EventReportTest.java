/*
 * Checks that events, crash reports and location fixes reach the test backend by reading what it
 * kept under "events", "crashes" and "locations". setUp starts the backend and points
 * loan.base.url at it, and tearDown clears that property. Two tests drive MainActivity and wait
 * for what it reports; the others call ToolUtils.reportEvent, ToolUtils.getCity, or the private
 * CrashHandler.reportError through reflection. Most tests compare counts taken before they act, so
 * entries from earlier tests do not count; the home-tab test instead searches by user id.
 */
package com.tallelia.loan.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.TestBackend;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.CrashHandler;
import unnamed.ToolUtils;

/** J23/J24: events (from the screens that report them) go encrypted to burypoint up2 and the server keeps them decrypted (with the stand-in's place when the
 * channel asks for it); crashes go to bury/v2/error. */
@RunWith(RobolectricTestRunner.class)
public class EventReportTest {

    @Before
    public void setUp() {
        System.setProperty("loan.base.url", TestBackend.start().baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty("loan.base.url");
    }

    /** The home tab reports the user's entry when it resumes (HomeFragment.onResume). */
    @Test
    public void eventFromTheHomeTabReachesTheServerDecrypted() throws Exception {
        TestBackend.signIn("13900001006");
        MMKV kv = MMKV.defaultMMKV();
        Robolectric.buildActivity(MainActivity.class).setup();

        // The search is keyed on the stored USER_ID, so an entry event from another test's user
        // cannot match.
        TestBackend.waitFor(() -> entered(kv.decodeString("USER_ID", "")) != null);
        JsonObject event = entered(kv.decodeString("USER_ID", ""));
        assertEquals("App首页", event.get("module1").getAsString());
        assertEquals("e_stay", event.get("event_code").getAsString());
    }

    private static JsonObject entered(String userId) {
        for (JsonObject e : TestBackend.server.kept("events")) {
            // Returns the first kept event with module2 "用户进入首页" for this user, or null; events
            // without module2 are skipped.
            if (e.has("module2") && "用户进入首页".equals(e.get("module2").getAsString()) && userId.equals(e.get("user_id").getAsString())) return e;
        }
        return null;
    }

    /** A signed-in event (isLogin 1) with no USER_ID stored is dropped before it is sent. */
    @Test
    public void signedInEventWithoutUserIsNotSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MMKV kv = MMKV.defaultMMKV();
        // With USER_ID removed, the first call below is the signed-in case with no user.
        kv.removeValueForKey("USER_ID");
        int before = TestBackend.server.kept("events").size();

        // The third argument is the isLogin flag: 1 here and 0 in the next call, which otherwise
        // differs only in module2.
        ToolUtils.INSTANCE.reportEvent(context, kv, 1, "App首页", "banner", 1, "topBanner", "k1", "200", "", "", "", "");
        ToolUtils.INSTANCE.reportEvent(context, kv, 0, "App首页", "guest", 1, "topBanner", "k1", "200", "", "", "", "");

        TestBackend.waitFor(() -> TestBackend.server.kept("events").size() > before);
        // After the first arrival, the pause gives a second event time to arrive too, so exactly
        // one more entry shows the other was dropped, not just late.
        Thread.sleep(200);
        List<JsonObject> events = TestBackend.server.kept("events");
        assertEquals(before + 1, events.size());
        // The one kept entry is the guest event, sent with isLogin 0.
        assertEquals("guest", events.get(events.size() - 1).get("module2").getAsString());
    }

    /** The crash handler MyApp installs sends the stack trace; its report path is private, so it is reached directly. */
    @Test
    public void crashReportReachesTheServer() throws Exception {
        int before = TestBackend.server.kept("crashes").size();
        // reportError is private, so it is fetched by reflection and made accessible before
        // invoking it on the singleton.
        Method report = CrashHandler.class.getDeclaredMethod("reportError", Throwable.class);
        report.setAccessible(true);

        report.invoke(CrashHandler.Companion.getInstance(), new IllegalStateException("home tab broke"));

        TestBackend.waitFor(() -> TestBackend.server.kept("crashes").size() > before);
        List<JsonObject> crashes = TestBackend.server.kept("crashes");
        // The kept error_msg must contain the exception's class name and message.
        assertTrue(crashes.get(crashes.size() - 1).get("error_msg").getAsString().contains("IllegalStateException: home tab broke"));
    }

    /** With APP_CHANNEL "1" an event also carries the place the AMap stand-in reports (ToolUtils' location path). */
    @Test
    public void locationFromTheStandInReachesTheServer() throws Exception {
        TestBackend.signIn("13800000174");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fix is given as coordinates followed by province, city, district and street.
        System.setProperty("loan.location", "30.27,120.15,浙江省,杭州市,西湖区,文三路1号");
        MMKV kv = MMKV.defaultMMKV();
        // APP_CHANNEL "1" selects the location path, USER_CHANNEL is emptied and CITY is removed,
        // so the wait below sees a fresh value.
        kv.encode("APP_CHANNEL", "1");
        kv.encode("USER_CHANNEL", "");
        kv.removeValueForKey("CITY");
        try {
            ToolUtils.INSTANCE.getCity(app);
            // getCity stores the city under CITY, and waiting for it means the fix is available
            // before the event is reported.
            TestBackend.waitFor(() -> "杭州市".equals(kv.decodeString("CITY", "")));
            int before = TestBackend.server.kept("events").size();

            ToolUtils.INSTANCE.reportEvent(app, kv, 1, "App首页", "location", 1, "tv_location", "k1", "200", "", "", "", "");

            TestBackend.waitFor(() -> TestBackend.server.kept("events").size() > before);
            List<JsonObject> events = TestBackend.server.kept("events");
            JsonObject event = events.get(events.size() - 1);
            assertEquals("浙江省", event.get("province").getAsString());
            assertEquals("杭州市", event.get("city").getAsString());
        } finally {
            // Runs even on failure, so later tests see neither the location property nor the
            // channel.
            System.clearProperty("loan.location");
            kv.removeValueForKey("APP_CHANNEL");
        }
    }

    /** With the location permission held, the home tab's first visit takes the stand-in's fix and the next one sends
     * it to updateLocation. */
    @Test
    public void homeTabSendsTheStandInsLocationToTheServer() throws Exception {
        TestBackend.signIn("13900001007");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("loan.location", "31.23,121.47,上海市,上海市,黄浦区,南京东路1号");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // The first MainActivity takes the fix and stores the city.
            TestBackend.waitFor(() -> "上海市".equals(MMKV.defaultMMKV().decodeString("CITY", "")));
            int before = TestBackend.server.kept("locations").size();
            // A second MainActivity's home tab is the visit that sends the stored fix to the
            // server.
            Robolectric.buildActivity(MainActivity.class).setup();

            TestBackend.waitFor(() -> TestBackend.server.kept("locations").size() > before);
            List<JsonObject> locations = TestBackend.server.kept("locations");
            JsonObject sent = locations.get(locations.size() - 1);
            // The sent userId must match the signed-in user's stored USER_ID.
            assertEquals(MMKV.defaultMMKV().decodeString("USER_ID", ""), sent.get("userId").getAsString());
            assertEquals("上海市", sent.get("province").getAsString());
        } finally {
            System.clearProperty("loan.location");
        }
    }
}
