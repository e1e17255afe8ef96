/*
 * Checks that the app's WBShareActivity is declared to the package manager and, once started, is a
 * WBShareCallBackActivity that stays open.
 */
package com.lansanex.yx;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.umeng.socialize.media.WBShareCallBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WBShareActivityTest {

    @After
    public void tearDown() {
        // Runs any work left on the main looper before the next test starts.
        Host.idle();
    }

    @Test
    public void theShareCallbackIsDeclaredAndOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, WBShareActivity.class));
        // Resolving the explicit intent succeeds only when the manifest declares the activity.
        assertEquals(WBShareActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        WBShareActivity share = Robolectric.buildActivity(WBShareActivity.class, intent).setup().get();
        assertTrue(share instanceof WBShareCallBackActivity);
        // setup runs create, start and resume, and the activity must still be open after them.
        assertFalse(share.isFinishing());
    }
}
