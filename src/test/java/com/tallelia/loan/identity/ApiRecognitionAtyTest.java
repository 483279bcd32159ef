/*
 * Drives the API product's face screen against the local test backend: a signed-in user whose
 * identity is already on file opens the screen with the extras the recommending screen sends, taps
 * through to the face SDK's guidance page and passes it. The test then checks the result code the
 * screen closes with and the face flag the server stores.
 */
package com.tallelia.loan.identity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.api.ApiRecognitionAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J11/J13: the API product's face step, opened as RecommendedApiAty opens it, through the face SDK's own pages. */
@RunWith(RobolectricTestRunner.class)
public class ApiRecognitionAtyTest {

    /**
     * Both properties are read by the app under test, so clearing them stops later tests in the
     * same JVM from seeing values this one left behind.
     */
    @After
    public void tearDown() {
        System.clearProperty("loan.face.result");
        System.clearProperty("loan.base.url");
    }

    @Test
    public void passedLivenessIsComparedSavedAndReturns700() throws Exception {
        TestBackend.start();
        TestBackend.signIn("13900005011");
        // An OCR-confirmed identity is stored first so the screen has a name to load, which the
        // wait below relies on.
        TestBackend.call("/v2/user/addFacedAndOcr", "{\"isOcr\":\"1\",\"name\":\"赵六\",\"idCard\":\"110101198811220035\"}");
        FaceGuidance.grantCameraAndFiles();
        // The liveness check answers from this property, and pass leads to the 700 result asserted
        // below.
        System.setProperty("loan.face.result", "pass");
        ActivityController<ApiRecognitionAty> controller = Robolectric.buildActivity(ApiRecognitionAty.class, new Intent()
                .putExtra("productId", "301").putExtra("bankShow", 0).putExtra("amount", "20000")
                .putExtra("loanTime", "12个月").putExtra("flag", 4)).setup();
        ApiRecognitionAty aty = controller.get();
        // The name arrives asynchronously, and a match shows the profile has loaded before any tap
        // is made.
        TestBackend.waitFor(() -> aty.userName.equals("赵六"));

        // tvBlank then tvStart is the same order FaceGuidance.passStep uses, and the start opens
        // the SDK page that FaceGuidance.pass completes.
        aty.binding.tvBlank.performClick();
        aty.binding.tvStart.performClick();
        FaceGuidance.pass();

        // The screen closes itself once comparison and save are done, and 700 is the code the
        // opening screen receives.
        TestBackend.waitFor(aty::isFinishing);
        assertEquals(700, shadowOf(aty).getResultCode());
        // Reading the profile back from the server shows the face result was saved, not only
        // reported.
        JsonObject user = TestBackend.call("/v2/user/selectUserInfo", null);
        assertEquals(1, user.get("isFaced").getAsInt());
        controller.destroy();
    }
}
