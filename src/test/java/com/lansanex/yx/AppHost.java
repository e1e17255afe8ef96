/*
 * Drives the app like a user through the splash, main and login screens. Robolectric records
 * started activities without opening them, so each next screen is built from the intent the last
 * one sent. After each step the main looper is idled and the screen's class and shown texts are
 * printed.
 */
package com.lansanex.yx;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.lansanex.yx.aty.MainActivity;
import com.lansanex.yx.aty.VVSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the launcher under Robolectric as the host would (a first launch, so the guide
 * shows), taps the guide's last-page button and prints what the main screen shows; then opens 我的,
 * logs in from there with -Dphone and -Dpassword (a seeded user by default) and prints 我的 again.
 * Run through the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer.ensureStarted();
        Activity splash = Robolectric.buildActivity(VVSplashActivity.class).setup().get();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.viewpager);
        System.out.println("launch: guide of " + guide.getAdapter().getCount() + " pages");
        // The button tapped next sits on the last page, so the pager moves there first: with 3
        // pages, to item 2.
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        Host.idle();
        splash.findViewById(R.id.splash_begin).performClick();
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        print(main);

        main.findViewById(R.id.tab_mine).performClick();
        Host.idle();
        print(main);

        main.findViewById(R.id.rl_my).performClick();
        Host.idle();
        Activity login = open(shadowOf(main).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(System.getProperty("phone", "13800000001"));
        ((EditText) login.findViewById(R.id.et_input_password)).setText(System.getProperty("password", "123456"));
        login.findViewById(R.id.vv_tv_login).performClick();
        // Waits up to 15 seconds for the login reply either to close the login screen or to start
        // another.
        Host.await(() -> login.isFinishing() || shadowOf(login).getNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // With no next screen to open, the login screen's texts are printed instead.
        if (next == null) {
            print(login);
            return;
        }
        MainActivity loggedIn = (MainActivity) open(next);
        loggedIn.findViewById(R.id.tab_mine).performClick();
        // Waits for the name view to stop showing 尚未登录 before printing.
        Host.await(() -> !Host.visibleTexts(loggedIn.findViewById(R.id.tv_name)).contains("尚未登录"));
        print(loggedIn);
    }

    private static Activity open(Intent intent) throws Exception {
        // Builds the activity class named by the intent's component and runs it through setup with
        // that intent.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        Host.idle();
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        System.out.println("shows: " + Host.visibleTexts(activity.getWindow().getDecorView()));
    }
}
