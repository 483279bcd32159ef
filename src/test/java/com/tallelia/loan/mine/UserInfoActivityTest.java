package com.tallelia.loan.mine;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R;
import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.UserInfoActivity;
import com.tallelia.loan.view.VerifyEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J21i: the page lists the server's form sections; the PDF needs the user's own hidden phone digits. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void listsTheServerSectionsAndRefusesWrongPhoneDigits() throws Exception {
        TestBackend.signIn("13800000166");
        UserInfoActivity aty = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RecyclerView sections = aty.findViewById(R.id.rv);
        TestBackend.waitFor(() -> sections.getAdapter() != null);
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 1920);
        assertEquals("身份信息", ((TextView) sections.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        aty.findViewById(R.id.tv_download).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        VerifyEditText digits = verify.findViewById(R.id.et_verify);
        for (int i = 0; i < digits.getChildCount(); i++) ((EditText) digits.getChildAt(i)).setText("9");
        verify.findViewById(R.id.tv_confirm).performClick();
        assertEquals("手机号验证失败，请重新输入", SuggestionsAtyTest.toastText());
        assertEquals("", digits.getContent());
    }
}
