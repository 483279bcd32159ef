/*
 * Drives a signed-in user from the form page through the mine tab to the user-info screen, then
 * checks both the screen's section list and its PDF download. answerTheFormPage posts the form
 * answers and returns the MainActivity that the test then navigates from. type fills the verify
 * field's digit boxes one character each. The download is tested in a fixed order: the phone-digit
 * dialog rejects wrong digits, accepts the right ones, then requests all-files access through
 * settings, and a granted result lets the save finish.
 */
package com.tallelia.loan.mine;

import static com.tallelia.loan.TestBackend.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.AndroidInterface;
import com.tallelia.loan.MainActivity;
import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.activity.UserInfoActivity;
import com.tallelia.loan.loans.OwnLoanTest;
import com.tallelia.loan.view.VerifyEditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J21i from the mine tab: the page lists the server's form sections, with the labels of the form page's answers;
 * the PDF needs the user's own hidden phone digits, then all-files access, and is saved in Downloads. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void listsTheServerSectionsAndSavesThePdfAfterThePhoneCheck() throws Exception {
        // The mobile chosen here also fixes the four digits the verify dialog will accept later.
        MainActivity main = answerTheFormPage("13800000166");
        main.binding.llMine.performClick();
        TestBackend.waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible());
        main.mineFragment.requireView().findViewById(R.id.ll_user_info).performClick();
        // Under Robolectric the mine entry only records the started intent, so the activity is
        // built from that intent to receive the same extras.
        UserInfoActivity aty = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView sections = aty.findViewById(R.id.rv);
        TestBackend.waitFor(() -> sections.getAdapter() != null);
        // Measuring and laying out the list in a fixed 1080x1920 box makes the RecyclerView create
        // child rows; without it getChildAt(0) has nothing to return.
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 1920);
        assertEquals("身份信息", ((TextView) sections.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // Each label in the flattened texts is followed by its answer, so indexOf(label) + 1 gives
        // the value shown for it.
        List<String> shown = TestBackend.texts(sections);   // the form page's answers: amount 1 and loanTime 2
        assertEquals("1-5万", shown.get(shown.indexOf("借款金额") + 1));
        assertEquals("12个月", shown.get(shown.indexOf("借款期限") + 1));

        aty.findViewById(R.id.tv_download).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        VerifyEditText digits = verify.findViewById(R.id.et_verify);
        // A wrong entry clears the boxes, as the next assertion checks, so the second entry starts
        // from empty boxes.
        type(digits, "9999");
        verify.findViewById(R.id.tv_confirm).performClick();
        assertEquals("手机号验证失败，请重新输入", toastText());
        assertEquals("", digits.getContent());

        // The accepted digits are the middle four of the signed-in mobile: 13800000166 splits into
        // 138, 0000 and 0166.
        type(digits, "0000");   // 138 0000 0166
        verify.findViewById(R.id.tv_confirm).performClick();
        assertFalse(verify.isShowing());
        TestBackend.waitFor(() -> shadowOf(aty).peekNextStartedActivityForResult() != null);
        Intent settings = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Both the external directory and the allowed app-op are set before receiveResult, so they
        // are already in place when the activity handles the settings result.
        ShadowEnvironment.addExternalDir("sdcard");   // the device's shared storage, where the user allows access
        shadowOf(aty.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), aty.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(aty).receiveResult(settings, Activity.RESULT_OK, null);

        TestBackend.waitFor(() -> "保存成功".equals(toastText()));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "个人资料.pdf");
        // ISO_8859_1 maps each byte to exactly one char, so the binary PDF reads without decode
        // errors and its ASCII marker and mobile text can still be searched.
        String saved = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(saved, saved.startsWith("%PDF") && saved.contains("mobile: 13800000166"));
    }

    /** A rejected-volume user (channel 940), whose home tab's 领取额度 opens the form page; answered as the page posts. */
    private static MainActivity answerTheFormPage(String mobile) throws Exception {
        // Signing in with channel "940" makes the home tab's quota card lead to the form page.
        TestBackend.signIn(mobile, "940");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitForQuotaCard(main);
        FormUrlAty form = Robolectric.buildActivity(FormUrlAty.class, TestBackend.tapQuota(main)).setup().get();
        // The answers go straight to the server endpoint rather than through the web page, with
        // the values OwnLoanTest.answers(0) supplies.
        TestBackend.call("/v2/user/updateUserInfo", OwnLoanTest.answers(0));   // the page's 提交
        ((AndroidInterface) shadowOf(form.agentWeb.getWebCreator().getWebView()).getJavascriptInterface("AndroidApp")).finishFormPage();
        // Waits for the form activity to finish once the bridge's finishFormPage has been called.
        TestBackend.waitFor(form::isFinishing);
        return main;
    }

    private static void type(VerifyEditText digits, String four) {
        // Writes one character into each child EditText in order, so the string must be at least
        // as long as the view's child count or substring throws.
        for (int i = 0; i < digits.getChildCount(); i++) ((EditText) digits.getChildAt(i)).setText(four.substring(i, i + 1));
    }
}
