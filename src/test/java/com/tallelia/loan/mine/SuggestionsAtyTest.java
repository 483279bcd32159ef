/*
 * Submits complaints from the suggestions screen. A full one must reach the server joined as
 * title, "--", content and end with a success toast. A blank title must stop with a toast and
 * store nothing.
 */
package com.tallelia.loan.mine;

import static com.tallelia.loan.TestBackend.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tallelia.loan.TestBackend;
import com.tallelia.loan.activity.SuggestionsAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J21f: a complaint goes to the server as "title--content"; an empty title is refused before any request. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionsAtyTest {
    /**
     * One number serves both to sign in and to read back what the server stored for it.
     */
    private static final String MOBILE = "13800000161";

    @Test
    public void suggestionIsStoredOnTheServer() throws Exception {
        TestBackend.signIn(MOBILE);
        SuggestionsAty aty = Robolectric.buildActivity(SuggestionsAty.class).setup().get();
        aty.binding.etTitle.setText("还款");
        aty.binding.etContent.setText("扣款两次");
        aty.binding.tvSubmit.performClick();

        // Submission is asynchronous, so the server's list is polled before the exact check.
        TestBackend.waitFor(() -> !TestBackend.server.suggestions(MOBILE).isEmpty());
        // Title "还款" and content "扣款两次" arrive as one entry joined with "--".
        assertEquals(List.of("还款--扣款两次"), TestBackend.server.suggestions(MOBILE));
        TestBackend.waitFor(() -> "提交成功，我们会尽快处理您的问题".equals(toastText()));
    }

    @Test
    public void emptyTitleIsRefused() throws Exception {
        // A number of its own keeps this test's list apart from the other test's.
        TestBackend.signIn("13800000171");
        SuggestionsAty aty = Robolectric.buildActivity(SuggestionsAty.class).setup().get();
        aty.binding.etContent.setText("扣款两次");
        aty.binding.tvSubmit.performClick();

        // Read at once, with no wait: the refusal happens before any request.
        assertEquals("请填写投诉标题", toastText());
        assertTrue(TestBackend.server.suggestions("13800000171").isEmpty());
    }
}
