/*
 * Checks the treat list screen end to end. The test seeds treats over HTTP with the Treats
 * helpers, opens QingkeListActivity with a title extra, and waits on its adapter as pages load. It
 * then opens the filter screen from the started intent, fills it in, and passes its result back by
 * hand. The filter values live in static fields of QingkeListActivity, so they carry over from one
 * filter session to the next and from one test to the next.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.config.C;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.QingKeResult;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QingkeListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void listShowsTreatsOfTheTypeWithDistanceInPagesAndTheFilterKeepsOnlyMatchingOnes() {
        // The seeded treats need the account's user id, so idOf logs in with the new user's phone.
        String owner = Treats.idOf(Host.newUser("筛选甲", "男"));
        // Together with the two hot-spring treats below, this makes 23 treats of type "1". That is
        // more than one page of 20, so the list has to load a second page when scrolled.
        for (int i = 0; i < 21; i++) {
            Treats.newTreat(owner, "1", "吃饭", "不限", "不限", "不限", "不限", "北京市东城区");
        }
        String match = Treats.newTreat(owner, "1", "泡温泉", "女", "29-31", "161-165", "周末", "广东省广州市天河区");
        String other = Treats.newTreat(owner, "1", "泡温泉", "男", "29-31", "161-165", "周末", "广东省广州市天河区");
        Treats.newTreat(owner, "泡温泉", "不限"); // a newer 请客 treat: not in the 求请客 list
        // The filter fields are static and outlive any one activity, so they are cleared before
        // the list loads for the first time.
        QingkeListActivity.theme = QingkeListActivity.sex = QingkeListActivity.age = "";
        QingkeListActivity.height = QingkeListActivity.region = QingkeListActivity.time = "";
        C.gpsaddr = "116.50,39.90";

        QingkeListActivity list = Robolectric.buildActivity(QingkeListActivity.class,
                new Intent().putExtra("title", "求请客")).setup().get();
        ListView rows = Treats.list(list);
        // Exactly 20 rows means only the first page has arrived.
        Host.await(() -> rows.getAdapter().getCount() == 20);
        assertEquals("求请客", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        // The treat published last of type "1" is expected first, so the list is newest first.
        assertEquals(other, ((QingKeResult.Data) rows.getAdapter().getItem(0)).getId());
        assertTrue(Host.visibleTexts(rows.getChildAt(0)).containsAll(Arrays.asList("筛选甲", "泡温泉", "距8.5KM")));
        // Selecting the last row of the first page reaches the end of the list, which must fetch
        // the next page.
        rows.setSelection(19);
        Host.await(() -> rows.getAdapter().getCount() > 20);

        Host.click(list, R.id.tv_addfriend);
        Intent started = shadowOf(list).getNextStartedActivity();
        QingkeShaiXuanActivity filter = Robolectric.buildActivity(QingkeShaiXuanActivity.class, started).setup().get();
        Host.idle();
        Treats.choose((GridView) filter.findViewById(R.id.gv_theme), "泡温泉");
        Treats.choose((GridView) filter.findViewById(R.id.gv_sex), "女");
        Treats.choose((GridView) filter.findViewById(R.id.gv_age), "29-31");
        Treats.choose((GridView) filter.findViewById(R.id.gv_height), "161-165");
        Host.click(filter, R.id.tv_time_week);
        Host.click(filter, R.id.ly_diqu);
        Treats.pickCity(filter, "广东省", "广州市", "天河区");
        Host.click(filter, R.id.tv_go);
        assertTrue(filter.isFinishing());
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());

        // Of the seeded treats, only the match has sex "女", so the filtered list shrinks to one
        // row.
        Host.await(() -> rows.getAdapter().getCount() == 1);
        assertEquals(match, ((QingKeResult.Data) rows.getAdapter().getItem(0)).getId());
        Treats.tapRow(rows, 0);
        assertEquals(match, Treats.next(list, QingkeActivity.class).getStringExtra("id"));
    }

    /**
     * The filter is opened the same way a user would open it, and the helper waits for its setup
     * work before returning it.
     */
    private static QingkeShaiXuanActivity openFilter(QingkeListActivity list) {
        Host.click(list, R.id.tv_addfriend);
        QingkeShaiXuanActivity filter = Robolectric.buildActivity(QingkeShaiXuanActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        Host.idle();
        return filter;
    }

    @Test
    public void aPickedDayStaysTheTimeFilterWhenTheFilterIsOpenedAndAppliedAgain() {
        QingkeListActivity list = Robolectric.buildActivity(QingkeListActivity.class,
                new Intent().putExtra("title", "请客")).setup().get();
        QingkeShaiXuanActivity filter = openFilter(list);
        Host.click(filter, R.id.tv_time_custom);
        ViewGroup picker = (ViewGroup) filter.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER").getView();
        ((ViewGroup) picker.getChildAt(1)).getChildAt(1).performClick(); // 确定 on the day it opens on: today
        Host.idle();
        Host.click(filter, R.id.tv_go);
        // "%tF" formats the calendar as year-month-day, which is the form the time field is
        // expected to hold.
        String today = String.format("%tF", Calendar.getInstance());
        assertEquals(today, QingkeListActivity.time);

        // Reopening the filter and applying it without touching the time must leave the static
        // time as the picked day.
        Host.click(openFilter(list), R.id.tv_go);
        assertEquals(today, QingkeListActivity.time);
    }
}
