/*
 * Gathers the steps the account-screen tests share: making and signing in a user and opening the
 * 我的 tab, checking a password through the user/login request, reading the SMS code a screen keeps,
 * typing into fields, and driving pickers. Screen changes follow one pattern: a click records a
 * started intent, started waits for it, and next or pick builds the target activity from that
 * intent. pick then hands the picker's result code and intent back to the calling screen. The view
 * searches walk the tree depth first but stop at adapter views, whose rows are read through their
 * adapters instead.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.config.C;
import com.lansanex.yx.util.MD5Utils;
import com.wq.photo.MediaChoseActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** A user's steps through the account screens, shared by their tests. */
final class AccountSteps {

    private AccountSteps() {
    }

    /** Makes a user, signs in and opens the main screen on 我的, once that shows the user's nickname. */
    static MainActivity mine(String nickname) {
        Host.signIn(Host.newUser(nickname, "男"));
        C.user = null;
        // setup() runs the activity through create, start and resume, so the tab view exists
        // before the click below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main, R.id.tab_mine);
        // Returns only once the nickname is among the decor view's visible texts, so the tab has
        // filled in the user's profile before the caller looks at it.
        Host.await(() -> Host.visibleTexts(main.getWindow().getDecorView()).contains(nickname));
        Host.awaitReplies(); // the page asks for the profile twice (created, resumed)
        return main;
    }

    /** Whether the stand-in lets the phone log in with the password. */
    static boolean logsIn(String phone, String password) {
        Map<String, String> login = new HashMap<>();
        login.put("phone", phone);
        // The password goes out as its MD5 string, so callers pass plain text. A reply without
        // "issuccess" counts as false through optBoolean.
        login.put("password", MD5Utils.getMD5String(password));
        return Host.post("user/login", login).optBoolean("issuccess");
    }

    /** The code of the SMS the screen asked for (the stand-in returns it, the screen keeps it). */
    static String smsCode(Activity screen) {
        // Reads the private field named code by reflection, so renaming that field in the screen
        // breaks this at run time rather than at compile time.
        return ReflectionHelpers.getField(screen, "code");
    }

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /** Puts a small picture in the device's Pictures directory and picks it in the picker the row opens. */
    static void pickPicture(Activity screen, int row) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Writes the decoded bytes as pic.png, replacing any earlier file of that name, so the
        // picker's grid has an entry at position 0.
        Files.write(new File(dir, "pic.png").toPath(), Base64.getDecoder().decode(PNG));
        // The choice taps the first cell of the first GridView found in the picker's window.
        pick(screen, row, MediaChoseActivity.class, p -> tap(find(p.getWindow().getDecorView(), GridView.class), 0));
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Waits until the screen's last start is an activity of the given type and returns its intent. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Host.await(() -> {
            Intent last = shadowOf(from).peekNextStartedActivity();
            // peek reads the most recent start without consuming it. If that start is of another
            // type, the wait goes on.
            return last != null && type.getName().equals(last.getComponent().getClassName());
        });
        // Consumes the matched intent, so a later started call on the same screen sees only newer
        // starts.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Builds the activity the screen started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is passed in so its extras reach the new activity.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Taps the row, picks in the picker it opens and hands the picker's result back. */
    static <T extends Activity> void pick(Activity screen, int row, Class<T> type, Consumer<T> choose) {
        Host.click(screen, row);
        Intent started = started(screen, type);
        T picker = Robolectric.buildActivity(type, started).setup().get();
        choose.accept(picker);
        Host.idle();
        // The choice itself must have finished the picker, or the assertion fails before any
        // result is delivered.
        assertTrue(picker.isFinishing());
        // receiveResult is given the very intent the screen started, so the result reaches the
        // screen under the request that started the picker.
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.idle();
    }

    static void tap(AdapterView<?> list, int position) {
        // The row view is made fresh by the adapter, with no recycled view, and is not attached to
        // the list. The position also serves as the id argument.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle();
    }

    /** Taps the row of the list that shows the text. */
    static void tapText(Activity screen, int listId, String text) {
        ListView list = (ListView) screen.findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built from the adapter rather than read from the list's children, so rows
            // outside the visible area are found too. Every TextView in a row is compared by exact
            // text.
            for (TextView t : findAll(list.getAdapter().getView(i, null, list), TextView.class)) {
                if (text.equals(t.getText().toString())) {
                    tap(list, i);
                    return;
                }
            }
        }
        // Reached only when no row at any position shows the text.
        fail(text + " is not listed");
    }

    static void clickText(View root, String text) {
        for (TextView t : findAll(root, TextView.class)) {
            if (text.equals(t.getText().toString())) {
                // Only the first matching view in depth-first order is clicked.
                t.performClick();
                Host.idle();
                return;
            }
        }
        fail(text + " is not shown");
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Throws IndexOutOfBoundsException when no view of the type is found.
        return findAll(root, type).get(0);
    }

    static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is checked, so it can be the match.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // Children of adapter views are not searched, so a list's row contents never match here.
        // tap and tapText reach rows through the adapter instead.
        if (root instanceof ViewGroup && !(root instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
