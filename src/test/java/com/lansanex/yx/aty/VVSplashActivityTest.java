/*
 * Covers the two ways VVSplashActivity starts and the main screen it leads to. The FIRST
 * preference picks the path. When it is unset, a three-page guide is shown; its last page's button
 * opens MainActivity and sets FIRST to true. When it is set, the splash view replaces the pager
 * and MainActivity opens only after a delay, with the splash finishing itself. The last test
 * checks that the main screen shows its bottom tabs and the tabs of the find pages.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VVSplashActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastButtonOpensTheMainScreen() {
        VVSplashActivity splash = Robolectric.buildActivity(VVSplashActivity.class).setup().get();
        ViewPager guide = (ViewPager) splash.findViewById(R.id.viewpager);
        assertEquals(3, guide.getAdapter().getCount());
        // Index 2 is the last of the three pages. Idling lets the page change settle before the
        // begin button is clicked.
        guide.setCurrentItem(2);
        Host.idle();

        splash.findViewById(R.id.splash_begin).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferencesUtils.getBoolean(splash, PreferencesUtils.FIRST, false));
    }

    @Test
    public void laterLaunchShowsTheSplashAndOpensTheMainScreenAfterTwoSeconds() {
        // Setting FIRST before the activity is built selects the splash path instead of the guide.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), PreferencesUtils.FIRST, true);
        long start = SystemClock.uptimeMillis();
        VVSplashActivity splash = Robolectric.buildActivity(VVSplashActivity.class).create().start().resume().get();
        assertNotNull(splash.findViewById(R.id.vv_splash_id));
        assertNull(splash.findViewById(R.id.viewpager));
        // Nothing may start at once; this separates the delayed open from an immediate one.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moves the main looper's clock forward by 2100 ms, just past two seconds, so the posted
        // task runs. The uptime check below confirms that at least 2000 ms passed on that clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(SystemClock.uptimeMillis() - start >= 2000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsItsTabsAndTheFindPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        List<String> texts = Host.visibleTexts(main.getWindow().getDecorView());
        for (String tab : new String[]{"发现", "消息", "我的", "话题", "殿堂", "公会"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
    }
}
