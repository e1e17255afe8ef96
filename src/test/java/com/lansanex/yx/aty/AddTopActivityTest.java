/*
 * Checks AddTopActivity, opened through UIHelp.toAddTop with JoinPalaceActivityTest's helpers. Its
 * RecyclerView starts with rows named 1 to 4, and dragging the third row up two places puts it
 * first. The add button starts SearchGuildUserActivity, whose member list is shown until a query
 * is typed.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.UIHelp;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddTopActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Names are collected in the order JoinPalaceActivityTest.rows returns the rows.
        for (View row : JoinPalaceActivityTest.rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void draggingMovesARowAndAddOpensTheMemberSearch() {
        AddTopActivity top = JoinPalaceActivityTest.open(AddTopActivity.class, UIHelp::toAddTop);
        RecyclerView list = (RecyclerView) top.findViewById(R.id.recyclerview);
        // Only the first four names are compared; the list may hold more.
        assertEquals(Arrays.asList("1", "2", "3", "4"), names(list).subList(0, 4));

        JoinPalaceActivityTest.dragUp(list, JoinPalaceActivityTest.rows(list).get(2), 2);
        // Dragging index 2 up by 2 moves 3 to the top, and 1 and 2 each shift down one place.
        assertEquals(Arrays.asList("3", "1", "2", "4"), names(list).subList(0, 4));

        top.findViewById(R.id.tv_add).performClick();
        Host.idle();
        // Consumes the intent the add button started and builds the search screen from it.
        Intent next = shadowOf(top).getNextStartedActivity();
        SearchGuildUserActivity search = Robolectric.buildActivity(SearchGuildUserActivity.class, next).setup().get();
        Host.idle();
        View members = search.findViewById(R.id.vv_listview);
        assertEquals(6, ((SuperListview) members).getList().getAdapter().getCount());
        assertEquals(Arrays.asList("公会成员1", "公会成员2", "公会成员3"), Host.visibleTexts(members).subList(0, 3));
        ((EditText) search.findViewById(R.id.vv_et_query)).setText("成员");
        // Typing a query hides the full member list and shows the clear button.
        assertEquals(View.INVISIBLE, members.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.vv_ib_search_clear).getVisibility());
    }
}
