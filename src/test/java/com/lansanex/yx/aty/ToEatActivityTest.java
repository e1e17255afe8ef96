/*
 * Checks that the eating entry on the main screen leads to ToEatActivity. Each of its four rows
 * must start the expected screen with the matching title extra.
 */
package com.lansanex.yx.aty;

import android.content.Intent;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ToEatActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void goingToEatFromTopicsOpensBothTreatListsAndPublishingForEach() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Host.click(main, R.id.ly_eat);
        ToEatActivity eat = Robolectric.buildActivity(ToEatActivity.class, Treats.next(main, ToEatActivity.class))
                .setup().get();

        // The three arrays are matched by index: row i must start screens[i] with titles[i]. Both
        // list rows open QingkeListActivity, and both publish rows open AddQingkeActivity.
        int[] rows = {R.id.ly_qingke, R.id.ly_qiuqingke, R.id.ly_addqingke, R.id.ly_addqiuqingke};
        Class<?>[] screens = {QingkeListActivity.class, QingkeListActivity.class, AddQingkeActivity.class,
                AddQingkeActivity.class};
        String[] titles = {"请客", "求请客", "请客", "求请客"};
        for (int i = 0; i < rows.length; i++) {
            Host.click(eat, rows[i]);
            // Treats.next fails unless the click started exactly that screen.
            Intent next = Treats.next(eat, screens[i]);
            assertEquals(titles[i], next.getStringExtra("title"));
        }
    }
}
