/*
 * Drives the identity screen opened from the home page's credit line, with photos chosen from the
 * album rather than the camera. pick() answers the gallery request with a small JPEG written to
 * the cache directory, the local test backend reads it, and the tests check the screen's status
 * texts, its agree button and the profile the server stores. One user has an identity set on the
 * server and ends with isOcr 1 and the home refresh flag set. The other has none, so its photo is
 * not read and submit is refused.
 */
package com.tallelia.loan.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.VerifiedAty;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LoanServer;

/** J12 b: ID card photos, OCR on the server, saved identity; VerifiedAty as the home page's credit line opens it. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedAtyTest {
    /**
     * Two separate users keep each test's server state apart; BLURRED never gets a setIdentity
     * call, and its test expects recognition to fail.
     */
    private static final String PHONE = "13800000121";
    private static final String BLURRED = "13800000122";
    private LoanServer server;
    private VerifiedAty aty;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // No camera permission is granted here; the album path needs all-files access instead.
        grantAllFilesAccess();
    }

    private void open(String phone) throws Exception {
        TestBackend.signIn(phone);
        // The empty productId and the creditLine where-extra are the values the home page's credit
        // line sends.
        aty = Robolectric.buildActivity(VerifiedAty.class,
                new Intent().putExtra("productId", "").putExtra("where", "creditLine")).setup().get();
    }

    @Test
    public void bothSidesRecognisedAreSavedAsTheUsersIdentity() throws Exception {
        // These are the fields the server returns when it reads this user's photos; the authority
        // is checked on the screen later.
        server.setIdentity(PHONE, Map.of("name", "张三", "idNumber", "11010119900307001X", "nation", "汉",
                "address", "北京市东城区东华门街道1号", "authority", "北京市公安局东城分局", "validDate", "20200101-20400101"));
        open(PHONE);
        pick(aty.binding.ivFront);
        // Each side is read before the next one is picked, so the sheet and the result request
        // that follow belong to that side.
        TestBackend.waitFor(() -> !aty.frontImageUrl.isEmpty());
        pick(aty.binding.ivBack);
        TestBackend.waitFor(() -> !aty.backImageUrl.isEmpty());
        assertEquals("验证成功", aty.binding.frontVerifyText.getText().toString());
        // The authority from the server shows up in issuingOrganization, which shows the OCR
        // answer was copied into the screen.
        assertEquals("北京市公安局东城分局", aty.issuingOrganization);

        // Reset so the screen's repeat-tap guard does not drop the agree tap.
        aty.lastClickTime = 0;
        aty.binding.agreeButton.performClick();

        // The screen finishing means the save has completed; the profile must then carry isOcr 1
        // and the name, and RefreshHome is left set in MMKV.
        TestBackend.waitFor(aty::isFinishing);
        JsonObject user = userInfo();
        assertEquals(1, user.get("isOcr").getAsInt());
        assertEquals("张三", user.get("cnName").getAsString());
        assertTrue(MMKV.defaultMMKV().decodeBool("RefreshHome", false));
    }

    @Test
    public void unreadableCardIsMarkedFailedAndBlocksSubmit() throws Exception {
        open(BLURRED);
        pick(aty.binding.ivFront);
        // A failed read leaves frontImageUrl empty, so the test waits on the failure status
        // instead.
        TestBackend.waitFor(() -> "验证失败".equals(aty.binding.frontVerifyText.getText().toString()));
        assertEquals("识别失败，请确保上传照片拍摄清晰后重新上传", ShadowToast.getTextOfLatestToast());
        assertTrue(aty.frontImageUrl.isEmpty());

        aty.lastClickTime = 0;
        // Reset so the repeat-tap guard does not swallow this tap, leaving the missing front URL
        // as the only reason for refusal.
        aty.binding.agreeButton.performClick();

        // With no recognised photo the agree tap only shows the toast; the screen stays open and
        // nothing is saved.
        assertEquals("请上传本人有效身份证照片", toastDialogText());
        assertFalse(aty.isFinishing());
        assertEquals(0, userInfo().get("isOcr").getAsInt());
    }

    /** Taps a side, picks the album in the sheet and answers the gallery with a photo file. */
    private void pick(View side) throws Exception {
        aty.lastClickTime = 0;
        side.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_album).performClick();
        // nanoTime makes each pick its own file, so the front and back photos never share a path.
        File photo = new File(aty.getCacheDir(), "card" + System.nanoTime() + ".jpg");
        // The same blank 40×25 image is used in both tests, so the different outcomes come from
        // the identity set on the server, not from the picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The album tap started a request for a result, which is answered with RESULT_OK and the
        // photo's file Uri as data, the way a gallery returns a choice.
        Intent request = shadowOf(aty).getNextStartedActivityForResult().intent;
        shadowOf(aty).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The album asks for MANAGE_EXTERNAL_STORAGE (an app op on this SDK level). */
    private static void grantAllFilesAccess() {
        Application app = RuntimeEnvironment.getApplication();
        // Adds an external storage dir and maps the test uid to this package, so the app op below
        // can be set for that uid and package pair and set to allowed.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /**
     * Returns the data object of the server's profile for the signed-in user, sending the TOKEN
     * stored in MMKV as Bearer; I/O errors propagate to the test.
     */
    private JsonObject userInfo() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "/v2/user/selectUserInfo")
                .header("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("TOKEN", ""))
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    private static String toastDialogText() {
        // The toast uses a custom view whose last child is the text view; this throws if no toast
        // with such a view was shown.
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        return ((TextView) ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1)).getText().toString();
    }
}
