/*
 * Shared helpers for the people-screen tests. They register extra users with a fresh phone number
 * and an uploaded avatar, and sign in without keeping the main screen the login starts. They also
 * read list rows as joined text, tap rows, follow one screen to the next, and hand picker results
 * back. Every member is static, and the phone counter is the only state, shared by all tests in a
 * run.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.util.MD5Utils;
import com.raltaren.superlistview.SuperListview;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the people screens share: other users made through the stand-in, list rows, pickers. */
final class People {

    /**
     * Base64 picture sent as the avatar of every user registered here.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Seeded from the clock so numbers differ between runs, and counted up so they differ within a
     * run; padded to eight digits after 137, they form an eleven-digit phone.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private People() {
    }

    /** Uploads a picture and returns its id. */
    static String upload() {
        // Takes the imgId of the first entry in the answer's data array.
        return Host.post("qt/imgUpload", Host.map("base64_img", PNG)).optJSONArray("data").optJSONObject(0).optString("imgId");
    }

    /** Registers a user with an avatar (Beijing, 170 cm, unless kv says otherwise) and returns its id. */
    static String user(String nickname, String sex, String... kv) {
        // Defaults: a birthday making the user 30, a fixed region, a height of 170, a position and
        // a freshly uploaded avatar.
        Map<String, String> u = Host.map("phone", "137" + String.format("%08d", PHONES.incrementAndGet()),
                "password", MD5Utils.getMD5String("123456"), "nickname", nickname, "sex", sex, "birthday", born(30),
                "region", "北京市东城区", "height", "170", "gpsaddr", "116.40,39.90", "himg_id", upload());
        // Pairs from kv go in last, so they override the defaults; passing "height", "180"
        // replaces 170.
        u.putAll(Host.map(kv));
        // optString yields an empty id when the answer carries none.
        return Host.post("user/register4", u).optString("userid");
    }

    /** Logs in through the login screen and returns the user's id; the main screen it opens is left unseen. */
    static String signIn(String phone) {
        String id = Host.signIn(phone);
        // The login starts the main screen on the application; draining that queue keeps it from
        // being taken for a screen a later step starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Host.idle();
        }
        return id;
    }

    /** The birthday of someone who is the given age today. */
    static String born(int age) {
        // Going back 30 extra days keeps the birthday clearly past, so the person is exactly the
        // given age today; age 30 gives a date 30 years and 30 days ago.
        return LocalDate.now().minusYears(age).minusDays(30).toString();
    }

    /** The list view of the id, a plain one or the one inside a SuperListview. */
    static ListView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof SuperListview ? ((SuperListview) view).getList() : (ListView) view;
    }

    /** The shown texts of each row of the list, joined by spaces, as its adapter draws them. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // A list with no adapter yields no rows instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(adapter.getView(i, null, list), row);
            // Every text is prefixed by a space, so trim drops the leading one.
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /** The row at the position, "" when the list is shorter. */
    static String row(ListView list, int position) {
        List<String> rows = rows(list);
        // Positions past the end give the empty string instead of an exception.
        return position < rows.size() ? rows.get(position) : "";
    }

    private static void texts(View view, StringBuilder row) {
        // Views that are not visible are skipped together with everything inside them, so only
        // what the user would see counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add nothing, so no double spaces appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            row.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the rows at the positions, one after the other. */
    static void tap(ListView list, int... positions) {
        for (int position : positions) {
            // Passes no view and id 0, so only the position reaches the list's click listener.
            list.performItemClick(null, position, 0);
            Host.idle();
        }
    }

    /** The activity the screen started last, checked to be of the given class. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view, waits for the screen it starts, checks its class and builds it. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        Host.click(from, id);
        // The next screen may start only after a server answer, so the queue is peeked without
        // being consumed, and started then takes the Intent and checks it.
        Host.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Hands the result the picker set back to the screen that started it. */
    static void handBack(Activity caller, Activity picker) {
        // Fails unless the picker set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's own launch Intent serves as the request, so the caller can match the result
        // to what it started.
        shadowOf(caller).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Host.idle();
    }
}
