package com.lansanex.yx;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lansanex.yx.aty.VVSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the launcher under Robolectric as the host would (a first launch, so the guide
 * shows), taps the guide's last-page button, and prints what the main screen shows. Run through
 * the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(VVSplashActivity.class).setup().get();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.viewpager);
        System.out.println("launch: guide of " + guide.getAdapter().getCount() + " pages");
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        Host.idle();
        splash.findViewById(R.id.splash_begin).performClick();
        Host.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        Host.idle();
        System.out.println("screen: " + main.getClass().getSimpleName());
        System.out.println("shows: " + Host.visibleTexts(main.getWindow().getDecorView()));
    }
}
