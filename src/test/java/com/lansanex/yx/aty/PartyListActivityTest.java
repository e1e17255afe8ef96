/*
 * Checks the party list: the rows, the distance from the device position to each party, and two
 * drop-downs. One drop-down filters by label and the other reorders by time, and every choice
 * reloads the list from the server. column reads row texts straight from the adapter, so rows
 * scrolled out of sight count too. PartyActivityTest and PayActivityTest reuse it.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.config.C;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartyListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** The text of the view with the given id in each row of the list, scrolled into sight or not. */
    static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asks the adapter for a fresh row view with no recycled view, which works whether or
            // not the row is on screen.
            View row = list.getAdapter().getView(i, null, list);
            // Every row must hold a TextView with the given id, or the cast and call fail.
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static void choose(ListView choices, String text) {
        // The choice is found by its shown text, and its index serves as both the position and the
        // id of the click.
        int i = column(choices, R.id.tv_name).indexOf(text);
        choices.performItemClick(choices.getAdapter().getView(i, null, choices), i, i);
    }

    @Test
    public void partiesShowWithTheirDistanceAndTheLabelAndTimeChoicesReloadThem() {
        // Sets the device position that distances are measured from; the expected distances below
        // depend on it.
        C.gpsaddr = "113.93,22.53";
        Host.signIn(Host.newUser("派对甲", "男"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ly_party).performClick();
        Host.idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        PartyListActivity screen = Robolectric.buildActivity(PartyListActivity.class, next).setup().get();
        ListView rows = ((SuperListview) screen.findViewById(R.id.vv_listview)).getList();
        String hike = "周末户外徒步交友", food = "城市美食品鉴会", books = "读书分享沙龙";
        // Rows load asynchronously, and by default the food party comes first, then the hike, then
        // the reading salon.
        Host.await(() -> column(rows, R.id.tv_name).equals(Arrays.asList(food, hike, books)));
        assertEquals(Arrays.asList("距13.4KM", "距6.8KM", "距1949.3KM"), column(rows, R.id.tv_far));
        // Also checks that a failed refresh leaves these rows in place.
        Host.failedRefreshKeepsRows((SuperListview) screen.findViewById(R.id.vv_listview), screen);

        // one opens the label drop-down; the list lv_choose also serves the time drop-down opened
        // below.
        screen.findViewById(R.id.one).performClick();
        Host.idle();
        ListView choices = (ListView) screen.findViewById(R.id.lv_choose);
        assertTrue(choices.isShown());
        assertEquals(Arrays.asList("不限", "交友", "户外", "美食", "读书", "运动"),
                column(choices, R.id.tv_name));
        // Filtering by the friends label drops the reading salon and keeps the other two in the
        // same order.
        choose(choices, "交友");
        Host.await(() -> column(rows, R.id.tv_name).equals(Arrays.asList(food, hike)));

        screen.findViewById(R.id.two).performClick();
        Host.idle();
        // In ascending time order the two remaining parties swap places.
        choose(choices, "时间正序");
        Host.await(() -> column(rows, R.id.tv_name).equals(Arrays.asList(hike, food)));
    }

    @Test
    public void theLabelChoicesFillTheDropDownOpenedBeforeTheyArrived() {
        PartyListActivity[] opened = new PartyListActivity[1];
        // Built inside Host.offline, so the label choices are not there yet when the drop-down
        // opens; the wait below shows that they fill it once they come.
        Host.offline(() -> opened[0] = Robolectric.buildActivity(PartyListActivity.class).setup().get());
        PartyListActivity screen = opened[0];
        screen.findViewById(R.id.one).performClick();
        ListView choices = (ListView) screen.findViewById(R.id.lv_choose);
        // Six choices: the unrestricted one plus the five labels.
        Host.await(() -> column(choices, R.id.tv_name).size() == 6);
        assertEquals("不限", column(choices, R.id.tv_name).get(0));
    }
}
