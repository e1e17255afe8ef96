/*
 * Queued work and delivered replies run only when Robolectric's main looper is idled, so these
 * helpers pump it. await idles and polls against a deadline; awaitReplies and offline build on it
 * to wait out network calls, and the list helpers build on offline. post and newUser reach
 * StubServer directly. signIn logs in through the real login screen and leaves the user id in
 * preferences.
 */
package com.lansanex.yx;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.lansanex.yx.aty.LoginActivty;
import com.lansanex.yx.util.MD5Utils;
import com.lansanex.yx.util.PreferencesUtils;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start share: the backend stand-in, started once per JVM, and waiting for
 * replies by idling the main looper in a loop bounded in time.
 */
public final class Host {

    static {
        // Loading this class starts StubServer, so any test that touches Host has the backend
        // running.
        StubServer.ensureStarted();
    }

    private Host() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with the id as a user does and lets the click through (ButterKnife ignores
     * clicks until a posted runnable has run). */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Work the click posted, such as the runnable ButterKnife waits on, runs here.
        idle();
    }

    /** A request map of the given keys and values. */
    public static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        // Reads values in pairs: map("a", "1", "b", "2") gives a=1 and b=2. A repeated key keeps
        // its last value, and an odd count throws when the last key has no value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Idles the main looper until the condition holds, for at most 15 seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                idle();
                // Checks after each idle, so the work the looper just ran counts; a condition that
                // is already true returns at once.
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is an Error, so the catch below takes
                    // only Exceptions and lets it through unwrapped.
                    fail("condition not met within 15 s");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until every request the app sent has been answered and its reply delivered. */
    public static void awaitReplies() {
        // Zero running calls means every reply has arrived, but its callback may still be queued
        // for the main thread; the final idle runs it.
        await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Runs the step while the backend is out of reach (the proxy setting points at a closed port),
     * until the requests it sent have failed and been delivered; then the backend is in reach again. */
    public static void offline(Runnable step) {
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port. Closing the socket leaves nothing listening there, so
        // connections through that proxy port are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        try {
            // Lets calls already sent finish first, so only the step's own calls fail.
            awaitReplies();
            // Without this, pooled connections to the old proxy port would be reused and would
            // still reach the backend.
            OkHttpUtils.getOkHttpClient().connectionPool().evictAll();
            step.run();
            awaitReplies();
        } finally {
            // Restores the saved port even when the step or a wait fails.
            System.setProperty("http.proxyPort", port);
        }
    }

    /** With a first page of 20 rows shown, the next page fails to load: the rows stay, and the next
     * load-more, with the backend in reach, brings the page that failed. */
    public static void laterPageFailsAndComesNext(SuperListview list, OnMoreListener screen) {
        ListAdapter rows = list.getList().getAdapter();
        await(() -> rows.getCount() == 20);
        Object first = rows.getItem(0);
        // Calls the screen's load-more handler directly with 20 rows shown, as the list would,
        // while the backend is cut off.
        offline(() -> screen.onMoreAsked(20, 1, 19));
        assertEquals(20, rows.getCount());
        // Comparing the first row shows the rows were neither reloaded nor replaced.
        assertEquals(first, rows.getItem(0));
        screen.onMoreAsked(20, 1, 19);
        await(() -> rows.getCount() > 20);
    }

    /** A pull-to-refresh that fails keeps the rows shown. */
    public static void failedRefreshKeepsRows(SuperListview list, SwipeRefreshLayout.OnRefreshListener screen) {
        ListAdapter rows = list.getList().getAdapter();
        await(() -> rows.getCount() > 0);
        int shown = rows.getCount();
        // Runs the refresh with the backend cut off; the row count must be unchanged once its
        // failure is delivered.
        offline(screen::onRefresh);
        assertEquals(shown, rows.getCount());
    }

    /** The texts of the TextViews that are shown under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * A counter seeded from the clock keeps phones distinct within a run and makes repeated runs
     * unlikely to reuse earlier numbers.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** Posts a JSON object to the backend stand-in, as the app does, and returns the reply. */
    public static JSONObject post(String path, Map<String, String> body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/app/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "text/plain;charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8")) {
                // The \\A delimiter makes next() return the whole body. An empty body or an error
                // status throws and ends as an AssertionError.
                return new JSONObject(sc.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new user (password 123456) through the stand-in and returns its phone. */
    public static String newUser(String nickname, String sex) {
        // Eight digits after 139 make an 11-digit phone: counter 123457 gives 13900123457.
        String phone = "139" + String.format("%08d", PHONES.incrementAndGet());
        Map<String, String> user = new HashMap<>();
        user.put("phone", phone);
        // Stores MD5Utils' hash of 123456, while signIn types the plain 123456 into the login
        // screen.
        user.put("password", MD5Utils.getMD5String("123456"));
        user.put("nickname", nickname);
        user.put("sex", sex);
        user.put("birthday", "1995-05-05");
        user.put("region", "北京市东城区");
        user.put("height", "170");
        user.put("gpsaddr", "116.40,39.90");
        // The register reply is not checked, so a failed registration shows up only when that
        // phone is used.
        post("user/register4", user);
        return phone;
    }

    /** Logs in through LoginActivty as a user does and returns the user's id. */
    public static String signIn(String phone) {
        LoginActivty login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_input_password)).setText("123456");
        login.findViewById(R.id.vv_tv_login).performClick();
        await(() -> login.isFinishing());
        idle();
        // Reads the id the login saved, or "" when nothing is stored under USERID.
        return PreferencesUtils.getString(login, PreferencesUtils.USERID);
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a hidden view or one under a hidden ancestor, so the whole subtree
        // of a hidden group is skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their texts are collected. Texts that are
        // blank after trimming are dropped.
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
