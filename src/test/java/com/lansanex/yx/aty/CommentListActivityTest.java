/*
 * Checks CommentListActivity for a party id. Posts are written in SendCommentActivty, whose vtype
 * extra is 0 for a new comment, 1 for a reply from the row's reply button and 2 for an answer to a
 * nested reply; buserid names the user being answered. After each send, the list screen is paused
 * and resumed, and the tests wait until the comment's row draws exactly the expected nested
 * replies. Rows are drawn through the adapter, so checks do not depend on what is on screen. Users
 * sign in in turn, and each opens a fresh list screen.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static com.lansanex.yx.aty.PartyActivityTest.click;
import static com.lansanex.yx.aty.PartyActivityTest.tap;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    private static ActivityController<CommentListActivity> open(String party) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("id", party);
        // The id extra names the party whose comments are listed: 101 in two tests, 102 in the
        // paging test.
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup();
    }

    /** Writes the text on the comment screen the intent opens and sends it. */
    private static SendCommentActivty send(Intent intent, String text) {
        SendCommentActivty screen = Robolectric.buildActivity(SendCommentActivty.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText(text);
        // Does not wait; the caller decides whether the screen closed or refused.
        screen.findViewById(R.id.tv_send).performClick();
        return screen;
    }

    /** Back on the list after sending: it reloads. */
    private static void back(ActivityController<CommentListActivity> screen, SendCommentActivty sent) {
        Host.await(sent::isFinishing);
        // Cycles through pause and resume only after the send screen has finished, so the list
        // asks again after the post was answered.
        screen.pause().resume();
    }

    /** Waits until the comment's row shows just these replies, and returns the row. */
    private static View awaitReplies(ActivityController<CommentListActivity> screen, String comment,
                                     String... expected) {
        // The row is looked up afresh on each check because a reload replaces what the adapter
        // holds. The whole ordered reply list must match, so an extra or missing reply keeps the
        // wait going.
        Host.await(() -> row(screen, comment) != null && replies(row(screen, comment)).equals(Arrays.asList(expected)));
        return row(screen, comment);
    }

    /** The row of the comment whose text is given, as the list's adapter draws it; null when absent. */
    private static View row(ActivityController<CommentListActivity> screen, String comment) {
        ListView list = ((SuperListview) screen.get().findViewById(R.id.vv_listview)).getList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Rows are matched on exact tv_des text, and the first comment with that text wins.
            if (((TextView) row.findViewById(R.id.tv_des)).getText().toString().equals(comment)) {
                return row;
            }
        }
        return null;
    }

    /** Taps the reply at the position under the comment's row. */
    private static void tapReply(View row, int i) {
        ListView nested = (ListView) row.findViewById(R.id.lv_recomment);
        // The nested row view is built fresh and is not attached. Its position also serves as the
        // id.
        nested.performItemClick(nested.getAdapter().getView(i, null, nested), i, i);
        Host.idle();
    }

    private static List<String> replies(View row) {
        ListView nested = (ListView) row.findViewById(R.id.lv_recomment);
        List<String> texts = new ArrayList<>();
        // A row whose nested list has no adapter yet gives an empty list instead of failing.
        for (int i = 0; nested.getAdapter() != null && i < nested.getAdapter().getCount(); i++) {
            View reply = nested.getAdapter().getView(i, null, nested);
            texts.add(((TextView) reply.findViewById(R.id.spannableView)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aCommentAndRepliesShowNestedAndTheirAuthorsDeleteThem() {
        // Two users are made first: a comments, b replies to that comment, then a answers b.
        String a = Host.newUser("评论甲", "男"), b = Host.newUser("评论乙", "女"), text = "第一次来，求组队";
        String aId = Host.signIn(a);
        ActivityController<CommentListActivity> byA = open("101");
        Intent comment = tap(byA.get(), R.id.tv_add);
        assertEquals("0", comment.getStringExtra("vtype"));
        back(byA, send(comment, text));
        awaitReplies(byA, text);

        String bId = Host.signIn(b);
        ActivityController<CommentListActivity> byB = open("101");
        // The reply button is taken from the row once it shows the comment with no replies, and
        // its intent must address a's id.
        Intent reply = click(byB.get(), awaitReplies(byB, text).findViewById(R.id.tv_re));
        assertEquals("1", reply.getStringExtra("vtype"));
        assertEquals(aId, reply.getStringExtra("buserid"));
        back(byB, send(reply, "我也去"));
        // A nested reply reads as the replier's nickname, 回复, the addressee's nickname, a colon
        // and the content.
        awaitReplies(byB, text, "评论乙回复评论甲: 我也去");

        Host.signIn(a);
        ActivityController<CommentListActivity> again = open("101");
        tapReply(awaitReplies(again, text, "评论乙回复评论甲: 我也去"), 0);
        // Tapping a nested reply starts the answer screen, and its intent is taken from the list
        // screen's starts.
        Intent answer = shadowOf(again.get()).getNextStartedActivity();
        assertEquals("2", answer.getStringExtra("vtype"));
        assertEquals(bId, answer.getStringExtra("buserid"));
        back(again, send(answer, "好，一起"));
        // Position 1 is a's own answer. Tapping it shows a dialog, and its first item removes that
        // answer, as the next wait shows.
        tapReply(awaitReplies(again, text, "评论乙回复评论甲: 我也去", "评论甲回复评论乙: 好，一起"), 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        awaitReplies(again, text, "评论乙回复评论甲: 我也去");

        // Deleting the comment removes its whole row, replies included.
        row(again, text).findViewById(R.id.tv_del).performClick();
        Host.await(() -> row(again, text) == null);
    }

    @Test
    public void anEmptyCommentIsRefused() {
        Host.signIn(Host.newUser("评论丙", "男"));
        ActivityController<CommentListActivity> screen = open("101");
        SendCommentActivty empty = send(tap(screen.get(), R.id.tv_add), "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void aFailedLaterPageOfCommentsKeepsTheRowsAndComesNext() {
        String id = Host.signIn(Host.newUser("评论翻页", "男"));
        // Twenty-one comments are posted through the request directly, so the list has a later
        // page for Host.laterPageFailsAndComesNext to fail and then load.
        for (int i = 0; i < 21; i++) {
            Host.post("activity/addComment", Host.map("userid", id, "aid", "102", "objid", "102", "vtype", "0",
                    "buserid", "", "desc", "翻页" + i));
        }
        CommentListActivity screen = open("102").get();
        Host.laterPageFailsAndComesNext((SuperListview) screen.findViewById(R.id.vv_listview), screen);
    }
}
