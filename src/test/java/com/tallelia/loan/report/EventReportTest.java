package com.tallelia.loan.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.tallelia.loan.TestBackend;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.List;

import unnamed.CrashHandler;
import unnamed.ToolUtils;

/** J24: events go encrypted to burypoint up2 and the server keeps them decrypted; crashes go to bury/v2/error. */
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

    @Test
    public void eventReachesTheServerDecrypted() throws Exception {
        TestBackend.signIn("13800000171");
        Context context = RuntimeEnvironment.getApplication();
        MMKV kv = MMKV.defaultMMKV();
        int before = TestBackend.server.kept("events").size();

        ToolUtils.INSTANCE.reportEvent(context, kv, 1, "App首页", "banner", 1, "topBanner", "k1", "200", "productId", "42", "", "");

        TestBackend.waitFor(() -> TestBackend.server.kept("events").size() > before);
        List<JsonObject> events = TestBackend.server.kept("events");
        JsonObject event = events.get(events.size() - 1);
        assertEquals("App首页", event.get("module1").getAsString());
        assertEquals("topBanner", event.get("event_from").getAsString());
        assertEquals("42", event.get("productId").getAsString());
        assertEquals(kv.decodeString("USER_ID", ""), event.get("user_id").getAsString());
    }

    /** A signed-in event (isLogin 1) with no USER_ID stored is dropped before it is sent. */
    @Test
    public void signedInEventWithoutUserIsNotSent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MMKV kv = MMKV.defaultMMKV();
        kv.removeValueForKey("USER_ID");
        int before = TestBackend.server.kept("events").size();

        ToolUtils.INSTANCE.reportEvent(context, kv, 1, "App首页", "banner", 1, "topBanner", "k1", "200", "", "", "", "");
        ToolUtils.INSTANCE.reportEvent(context, kv, 0, "App首页", "guest", 1, "topBanner", "k1", "200", "", "", "", "");

        TestBackend.waitFor(() -> TestBackend.server.kept("events").size() > before);
        Thread.sleep(200);
        List<JsonObject> events = TestBackend.server.kept("events");
        assertEquals(before + 1, events.size());
        assertEquals("guest", events.get(events.size() - 1).get("module2").getAsString());
    }

    /** The crash handler MyApp installs sends the stack trace; its report path is private, so it is reached directly. */
    @Test
    public void crashReportReachesTheServer() throws Exception {
        int before = TestBackend.server.kept("crashes").size();
        Method report = CrashHandler.class.getDeclaredMethod("reportError", Throwable.class);
        report.setAccessible(true);

        report.invoke(CrashHandler.Companion.getInstance(), new IllegalStateException("home tab broke"));

        TestBackend.waitFor(() -> TestBackend.server.kept("crashes").size() > before);
        List<JsonObject> crashes = TestBackend.server.kept("crashes");
        assertTrue(crashes.get(crashes.size() - 1).get("error_msg").getAsString().contains("IllegalStateException: home tab broke"));
    }
}
