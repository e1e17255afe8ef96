/*
 * Builds comments through direct server calls and checks the my-comments screen reached from the
 * message tab. A reply that another user addresses to me is listed with its text and author, and
 * tapping it opens the party. The second test fills more than a page of such comments and checks a
 * failing later page.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.widget.ListView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.MD5Utils;
import com.raltaren.superlistview.SuperListview;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lansanex.yx.Host.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCommentListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void myCommentsListsWhatOthersWroteToMeAndARowOpensTheParty() throws Exception {
        String me = Host.newUser("被回复者", "女");
        String meId = Host.signIn(me);
        // A top-level comment on party 103: its object is the party itself, its vtype is 0 and it
        // names no addressee.
        Host.post("activity/addComment", map("userid", meId, "aid", "103", "objid", "103", "vtype", "0", "buserid", "",
                "desc", "有人一起读书吗"));
        JSONObject comments = Host.post("activity/commentList", map("aid", "103", "page", "0", "size", "20"));
        // Relies on the first entry of the list being the comment just posted.
        String commentId = comments.getJSONArray("data").getJSONObject(0).getString("id");
        String other = Host.signIn(Host.newUser("回复者", "男"));
        // The reply targets that comment with vtype 1 and names me as buserid, which places it in
        // my comments.
        Host.post("activity/addComment", map("userid", other, "aid", "103", "objid", commentId, "vtype", "1",
                "buserid", meId, "desc", "算我一个"));

        // Signs back in as me, so the screen is opened as the addressee.
        Host.signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        Host.idle();
        main.findViewById(R.id.ly_mycomment).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        MyCommentListActivity screen = Robolectric.buildActivity(MyCommentListActivity.class, next).setup().get();
        ListView rows = ((SuperListview) screen.findViewById(R.id.vv_listview)).getList();
        Host.await(() -> rows.getAdapter().getCount() > 0);
        assertEquals(Collections.singletonList("算我一个"), PartyListActivityTest.column(rows, R.id.tv_des));
        assertEquals(Collections.singletonList("回复者"), PartyListActivityTest.column(rows, R.id.tv_name));

        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent party = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartyActivity.class.getName(), party.getComponent().getClassName());
        // The row opens the party by its aid, not by the comment's id.
        assertEquals("103", party.getStringExtra("id"));
    }

    @Test
    public void aFailedLaterPageOfMyCommentsKeepsTheRowsAndComesNext() throws Exception {
        String me = Host.newUser("翻页被评", "女"), other = Host.newUser("翻页评者", "男");
        String meId = Host.signIn(me);
        // Only the other user's id is needed, so it comes from a direct login post while the app
        // keeps the earlier sign-in.
        String otherId = Host.post("user/login", map("phone", other, "password", MD5Utils.getMD5String("123456")))
                .getString("userid");
        // 21 comments addressed to me give the list a later page to load.
        for (int i = 0; i < 21; i++) {
            Host.post("activity/addComment", map("userid", otherId, "aid", "103", "objid", "103", "vtype", "0",
                    "buserid", meId, "desc", "翻页" + i));
        }
        MyCommentListActivity screen = Robolectric.buildActivity(MyCommentListActivity.class).setup().get();
        Host.laterPageFailsAndComesNext((SuperListview) screen.findViewById(R.id.vv_listview), screen);
    }
}
