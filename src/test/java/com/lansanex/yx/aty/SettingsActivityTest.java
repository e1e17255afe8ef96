/*
 * Checks logout from settings. After logout the stored user id and auto-login are cleared, the
 * cached user is dropped, and a new main screen is started. On that screen's mine tab, the entries
 * that need an account lead to login instead.
 */
package com.lansanex.yx.aty;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.config.C;
import com.lansanex.yx.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void logoutReturnsToTheMainScreenWhoseMinePageIsLoggedOutAndOpensLogin() {
        MainActivity main = mine("退出甲");
        click(main, R.id.ly_mysetting);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings, R.id.tv_logout);

        // Logout closes settings. It empties the stored user id, turns auto-login off, and sets
        // C.user to null.
        assertTrue(settings.isFinishing());
        assertFalse(PreferencesUtils.isAuto(settings));
        assertEquals("", PreferencesUtils.getString(settings, PreferencesUtils.USERID));
        assertNull(C.user);
        MainActivity again = next(settings, MainActivity.class);
        click(again, R.id.tab_mine);
        assertTrue(Host.visibleTexts(again.getWindow().getDecorView()).contains("尚未登录"));
        // Each tap is checked against the screen it starts, so both the star entry and the
        // settings entry must lead to login.
        click(again, R.id.ly_mystar);
        next(again, LoginActivty.class);
        click(again, R.id.ly_mysetting);
        next(again, LoginActivty.class);
    }
}
