/*
 * Checks FeedBackActivty: text from a signed-in user is submitted and the screen closes after a
 * 提交成功 toast, while an empty submission gets a toast and leaves the screen open.
 */
package com.lansanex.yx.aty;

import android.widget.EditText;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        Host.signIn(Host.newUser("反馈甲", "男"));
        FeedBackActivty feedback = Robolectric.buildActivity(FeedBackActivty.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多办周末活动");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The screen closes only after the submission answers, so the close is awaited.
        Host.await(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsRefusedWithAToast() {
        // No user is signed in for this test. The refusal toast is read straight after the click,
        // without waiting.
        FeedBackActivty feedback = Robolectric.buildActivity(FeedBackActivty.class).setup().get();
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
