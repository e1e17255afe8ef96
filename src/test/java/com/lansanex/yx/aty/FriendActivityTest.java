/*
 * Drives the friend screens against the server through the Host and People helpers. A signed-in
 * user searches by a nickname prefix, adds the other match through the add-friend screen, and then
 * finds that user in the friend list, where the row opens the user details. The second test checks
 * a failing later page of the search.
 */
package com.lansanex.yx.aty;

import android.widget.EditText;
import android.widget.ListView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.People.list;
import static com.lansanex.yx.aty.People.row;
import static com.lansanex.yx.aty.People.rows;
import static com.lansanex.yx.aty.People.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void theSearchMarksEachUserAndAFriendAddedThroughItIsListed() {
        People.signIn(Host.newUser("交友阿丁", "男"));
        String wu = People.user("交友阿戊", "女");
        ActivityController<FriendActivity> controller = Robolectric.buildActivity(FriendActivity.class).setup();
        FriendActivity friends = controller.get();
        ListView list = list(friends, R.id.lv_friend);
        assertFalse(rows(list).contains(wu));

        SearchFriendActivity search = People.open(friends, R.id.tv_search, SearchFriendActivity.class);
        ListView found = list(search, R.id.vv_listview);
        // The unfiltered first page must have arrived before the query is typed, so the next wait
        // sees only the filtered result.
        Host.await(() -> !rows(found).isEmpty());
        EditText query = (EditText) search.findViewById(R.id.vv_et_query);
        query.setText("交友阿");
        Host.await(() -> rows(found).size() == 2);
        // Each match shows its relation: the signed-in user is marked as self, and the stranger
        // offers add.
        assertTrue(row(found, 0), row(found, 0).startsWith("交友阿丁 0 自己"));
        assertTrue(row(found, 1), row(found, 1).startsWith("交友阿戊 0 添加"));
        // A fresh row view is built for position 1 only to click its type label; the next line
        // reads back the intent that this click starts from the search screen.
        found.getAdapter().getView(1, null, found).findViewById(R.id.tv_type).performClick();
        AddFriendActivty add = Robolectric.buildActivity(AddFriendActivty.class, started(search, AddFriendActivty.class)).setup().get();
        assertEquals(wu, add.getIntent().getStringExtra("id"));
        click(add, R.id.tv_add);
        // Typing the full nickname runs the search again, so the row is rebuilt with the added
        // state.
        query.setText("交友阿戊");
        Host.await(() -> row(found, 0).startsWith("交友阿戊 0 已加"));

        // Pausing and resuming the friend screen makes it reload; without this the list would keep
        // the rows it loaded before the add.
        controller.pause().resume();
        assertTrue(rows(list).contains(wu));
        People.tap(list, rows(list).indexOf(wu));
        assertEquals(wu, started(friends, UserDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void aFailedLaterPageOfTheSearchKeepsTheFoundUsersAndComesNext() {
        for (int i = 0; i < 21; i++) {
            Host.newUser("翻页友" + i, "女");
        }
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.vv_et_query)).setText("翻页友");
        ListView found = list(search, R.id.vv_listview);
        // 21 users are one more than the 20 rows of the first page, so a later page exists; the
        // 20th row must also be one of these users.
        Host.await(() -> rows(found).size() == 20 && row(found, 19).startsWith("翻页友"));
        Host.laterPageFailsAndComesNext((SuperListview) search.findViewById(R.id.vv_listview), search);
    }
}
