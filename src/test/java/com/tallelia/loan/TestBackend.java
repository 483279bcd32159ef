package com.tallelia.loan;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import server.LoanServer;

/**
 * Test helper: the replacement server on a free loopback port with every app request pointed at it
 * (loan.base.url), a user signed in on it as LoginAty stores the sign-in, and a wait that runs the
 * main looper until the app's callbacks have landed.
 */
public final class TestBackend {
    public static LoanServer server;

    private TestBackend() {
    }

    public static synchronized LoanServer start() {
        if (server == null) {
            server = LoanServer.start(0);
        }
        System.setProperty("loan.base.url", server.baseUrl());   // again: a test may have cleared it
        return server;
    }

    /** Runs steps against a server of its own whose seed is stubs/server/seed.json as edit changes it, then goes back to
     * the shared server. */
    public static void withSeed(Consumer<JsonObject> edit, Steps steps) throws Exception {
        LoanServer shared = start();
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        server = LoanServer.start(0, file);
        try {
            start();
            steps.run();
        } finally {
            server.stop();
            server = shared;
            start();
            Files.delete(file);
        }
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Signs mobile in through the server's SMS login and stores the keys the screens read. */
    public static JsonObject signIn(String mobile) throws Exception {
        start();
        OkHttpClient client = new OkHttpClient();
        post(client, "/v2/user/App/sendSmsCode", new FormBody.Builder().add("mobile", mobile).build());
        JsonObject data = post(client, "/v2/user/App/smsLogin", new FormBody.Builder()
                .add("mobile", mobile).add("code", server.smsCode(mobile)).build()).getAsJsonObject("data");
        JsonObject user = data.getAsJsonObject("user");
        MMKV kv = MMKV.defaultMMKV();
        kv.encode("TOKEN", data.get("access_token").getAsString());
        kv.encode("USER_ID", user.get("id").getAsString());
        kv.encode("USER_MOBILE", user.get("mobilePhone").getAsString());
        kv.encode("USER_CHANNEL", user.get("channelId").getAsString());
        kv.encode("LOGIN_STATUS", true);
        return data;
    }

    /** As signIn, the user's first sign-in coming from channel (the server keeps the channel it first sees). */
    public static JsonObject signIn(String mobile, String channel) throws Exception {
        start();
        OkHttpClient client = new OkHttpClient();
        post(client, "/v2/user/App/sendSmsCode", new FormBody.Builder().add("mobile", mobile).build());
        post(client, "/v2/user/App/smsLogin", new FormBody.Builder()
                .add("mobile", mobile).add("code", server.smsCode(mobile)).add("channelId", channel).build());
        return signIn(mobile);
    }

    private static JsonObject post(OkHttpClient client, String path, FormBody body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper until done holds (the server answers on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Posts data (the app's "data" form field) with the stored token; returns the raw reply. */
    public static String post(String path, String data) {
        FormBody.Builder form = new FormBody.Builder();
        if (data != null) {
            form.add("data", data);
        }
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("TOKEN", ""))
                .post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** As post, where the reply must be status 1; returns its data. */
    public static JsonObject call(String path, String data) {
        JsonObject reply = JsonParser.parseString(post(path, data)).getAsJsonObject();
        if (reply.get("status").getAsInt() != 1) {
            throw new AssertionError(reply.toString());
        }
        return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
    }

    /** Waits until main's home tab shows 领取额度 on its card, letting a new user's intro GIF play its frames first. */
    public static void waitForQuotaCard(MainActivity main) throws InterruptedException {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return main.homeFragment != null && main.homeFragment.getBinding() != null
                    && main.homeFragment.getBinding().amount3Text.getText().toString().equals("领取额度");
        });
    }

    /** Taps the home tab's 领取额度 and returns the screen it starts. */
    public static Intent tapQuota(MainActivity main) throws InterruptedException {
        long quiet = System.currentTimeMillis() + 850;   // the tab drops a tap within 800 ms of the last
        waitFor(() -> System.currentTimeMillis() > quiet);
        main.homeFragment.getBinding().amount3Text.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The texts of v and the views inside it, in drawing order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The view inside v that shows text, or null. */
    public static View shown(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the loan-list tab over main and returns its list (R.id.rv_fast or rv_large) laid out with the server's rows. */
    public static RecyclerView loanList(MainActivity main, int list) throws InterruptedException {
        unnamed.LoanListFragment tab = new unnamed.LoanListFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView rows = tab.getView().findViewById(list);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 20000);
        return rows;
    }

    /** FileProvider keeps each authority's roots statically, and each test has new dirs: clear them around a test. */
    public static void clearFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** MainActivity on its mine tab for mobile, signed in as LoginAty leaves it, once the tab shows the server's banner
     * list (an answer still on its way when the test ends would bind it while the next test sets up). */
    public static MainActivity mineTab(String mobile) throws Exception {
        signIn(mobile);
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> aty.homeFragment != null);
        aty.binding.llMine.performClick();
        waitFor(() -> aty.mineFragment != null && aty.mineFragment.isVisible()
                && ((RecyclerView) aty.mineFragment.requireView().findViewById(R.id.rv_other)).getAdapter() != null);
        return aty;
    }

    /** The text of the latest ToastDialog (a toast with a custom view). */
    public static String toastText() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
