/*
 * Covers real-name entry after login against the local test backend. open() signs in a user whose
 * card the server will read and opens the screen with the extra the loan home tab passes.
 * IdCardCamera supplies a camera photo for each side, and userInfo() reads the server's profile to
 * check what submit stored. The full path ends by starting the form page, while a front side alone
 * is refused with a toast and leaves isOcr at 0.
 */
package com.tallelia.loan.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.RealNameAfterLoginAty;
import com.tencent.mmkv.MMKV;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.LoanServer;

/** J12 a: real-name after login, opened as the loan tabs open it; ID card photos taken with the camera. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAfterLoginAtyTest {
    private LoanServer server;
    /**
     * Kept so tearDown can destroy the screen; every test must call open() first, or tearDown
     * fails on a null controller.
     */
    private ActivityController<RealNameAfterLoginAty> controller;
    private RealNameAfterLoginAty aty;

    @Before
    public void setUp() throws Exception {
        // Cleared on both ends so no file provider roots from another test remain while this one
        // takes photos.
        TestBackend.clearFileProviderRoots();
        server = TestBackend.start();
        // CAMERA is granted before any screen opens, since the photos here come from the camera
        // capture path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        TestBackend.clearFileProviderRoots();
        System.clearProperty("loan.base.url");
    }

    @Test
    public void bothSidesConfirmedStoreTheIdentityAndMarkOcr() throws Exception {
        open("13900005001");
        IdCardCamera.takeBothSides(aty);
        // Success on the back status means the server has read both photos.
        assertEquals("验证成功", aty.binding.backStatusText.getText().toString());

        // lastClickTime is reset because the screen drops a tap that comes too soon after the
        // previous one.
        aty.lastClickTime = 0;
        aty.binding.submitButton.performClick();

        // Polled because the save runs asynchronously; isOcr becomes 1 only after submit has
        // stored the identity.
        TestBackend.waitFor(() -> userInfo().get("isOcr").getAsInt() == 1);
        assertEquals("王五", userInfo().get("cnName").getAsString());
        // the loan chain goes on to the server's form page
        TestBackend.waitFor(aty::isFinishing);
        // The chain continues on the form page, which is the next activity the screen started.
        assertEquals(FormUrlAty.class.getName(), shadowOf(aty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingBackSideShowsTheMessageAndSavesNothing() throws Exception {
        open("13900005002");
        IdCardCamera.take(aty, aty.binding.frontImageView);
        // Waiting for the front side to be read makes the refusal below depend only on the missing
        // back side.
        TestBackend.waitFor(() -> !aty.frontImageUrl.isEmpty());

        aty.lastClickTime = 0;
        aty.binding.submitButton.performClick();

        // The refusal comes as a toast, the screen stays open and the server still reports isOcr
        // 0.
        assertEquals("请上传本人有效身份证照片", toastDialogText());
        assertFalse(aty.isFinishing());
        assertEquals(0, userInfo().get("isOcr").getAsInt());
    }

    /** A signed-in user whose card the OCR stand-in reads; the screen as LoanHomeFragment opens it. */
    private void open(String phone) throws Exception {
        IdCardCamera.holdCard(phone);
        TestBackend.signIn(phone);
        // The where extra matches what the loan home tab sends when it opens this screen.
        controller = Robolectric.buildActivity(RealNameAfterLoginAty.class,
                new Intent().putExtra("where", "MyLoanHomePageFragment")).setup();
        aty = controller.get();
        // The loading layout hides once the screen's first request has answered, so taps only
        // start after that.
        TestBackend.waitFor(() -> aty.binding.loadingLayout.getVisibility() == View.GONE);
    }

    /**
     * Posts an empty form with the stored TOKEN as Bearer and returns the response's data object.
     */
    private JsonObject userInfo() {
        Request request = new Request.Builder().url(server.baseUrl() + "/v2/user/selectUserInfo")
                .header("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("TOKEN", ""))
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            // The IOException is wrapped as an AssertionError so that the waitFor condition above
            // can call this method without handling a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The toast uses a custom view whose last child is the text view, so its text is read from
     * there; this throws if no toast with such a view was shown.
     */
    private static String toastDialogText() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }
}
