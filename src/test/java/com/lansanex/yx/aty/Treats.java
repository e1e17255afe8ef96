/*
 * Helpers shared by the treat tests. Some create users' treats over HTTP and read back their ids.
 * Others drive the filter grid, the city picker and the treat list the way a user's taps would.
 * Every started screen is checked and taken with getNextStartedActivity, so each call checks the
 * screen started by the step just before it.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.MD5Utils;
import com.raltaren.superlistview.SuperListview;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** Steps the treat tests share: data made through the stand-in, and taps on the treat screens. */
final class Treats {

    private Treats() {
    }

    /**
     * Logs in with the MD5 of "123456" and returns the user id from the answer. Any failure
     * becomes an AssertionError, so the calling test fails without declaring checked exceptions.
     */
    static String idOf(String phone) {
        try {
            return Host.post("user/login", Host.map("phone", phone, "password", MD5Utils.getMD5String("123456")))
                    .getString("userid");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Publishes a treat of the user through the stand-in and returns its id. */
    static String newTreat(String userid, String type, String theme, String sex, String age, String height,
                           String time, String region) {
        // Travel type and remarks are fixed, so callers only choose the fields that the list and
        // the filter look at.
        Host.post("activity/addTreat", Host.map("userid", userid, "type", type, "theme", theme, "sex", sex, "age", age,
                "height", height, "time", time, "region", region, "travel_type", "", "remarks", "一起"));
        try {
            // Returns the id of the only entry on page 0 of the user's treats when the page size
            // is 1. That entry is the treat just added, provided the list puts the newest first.
            JSONObject mine = Host.post("activity/myTreatList", Host.map("userid", userid, "page", "0", "size", "1"));
            return mine.getJSONArray("data").getJSONObject(0).getString("id");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Publishes a type "0" treat in which every other field is "不限", with region "北京市东城区".
     */
    static String newTreat(String userid, String theme, String sex) {
        return newTreat(userid, "0", theme, sex, "不限", "不限", "不限", "北京市东城区");
    }

    /** Taps the radio cell showing the text in a ChooseRadioAdapter grid. */
    static void choose(GridView grid, String text) {
        // Only the cells the grid has laid out as children are searched. If no cell shows the
        // text, an AssertionError names that text.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.tv_text)).getText().toString().equals(text)) {
                cell.findViewById(R.id.rl_all).performClick();
                Host.idle();
                return;
            }
        }
        throw new AssertionError("no cell " + text);
    }

    /** Picks the places in the city picker the caller just opened and hands its answer back. */
    static void pickCity(Activity caller, String... places) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        ChoseCityActivty city = Robolectric.buildActivity(ChoseCityActivty.class, started).setup().get();
        ListView list = (ListView) city.findViewById(R.id.listview);
        // Each place is looked up in the adapter as it stands after the previous click, so a list
        // that the click refills is searched afresh. A place that is not found is skipped without
        // an error.
        for (String place : places) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (place.equals(list.getAdapter().getItem(i))) {
                    list.performItemClick(null, i, 0);
                    break;
                }
            }
        }
        // The picker's result intent is delivered to the caller as the answer to the intent it
        // started.
        shadowOf(caller).receiveResult(started, Activity.RESULT_OK, shadowOf(city).getResultIntent());
    }

    static ListView list(Activity activity) {
        // The list view is the inner list of the SuperListview that the treat screens use.
        return ((SuperListview) activity.findViewById(R.id.vv_listview)).getList();
    }

    /** Clicks the list row at the position as a user taps it. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(null, position, 0);
        Host.idle();
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A missing start or a different screen fails at once, and the message names the intent
        // that was actually started.
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + next);
        }
        return next;
    }
}
