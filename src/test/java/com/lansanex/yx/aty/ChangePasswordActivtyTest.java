/*
 * Checks ChangePasswordActivty, reached from the 我的 tab through 设置. submit types the old password,
 * the new one and the repeat, then taps next. A right old password changes it and clears the saved
 * one; logging in directly with both passwords confirms the change. A differing repeat and a wrong
 * old password are both refused, and the old password still works.
 */
package com.lansanex.yx.aty;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** 我的 → 设置 → 修改密码. */
    private ChangePasswordActivty open(String nickname) {
        MainActivity main = mine(nickname);
        click(main, R.id.ly_mysetting);
        SettingsActivity settings = next(main, SettingsActivity.class);
        click(settings, R.id.ly_password);
        return next(settings, ChangePasswordActivty.class);
    }

    private void submit(ChangePasswordActivty change, String old, String password, String again) {
        type(change, R.id.et_nowpassword, old);
        type(change, R.id.et_password, password);
        type(change, R.id.et_repassword, again);
        click(change, R.id.tv_next);
    }

    @Test
    public void theRightOldPasswordChangesItAndTheNewOneLogsIn() {
        ChangePasswordActivty change = open("改密甲");
        // 123456 is the password the new user logs in with, as the refusal test below confirms.
        submit(change, "123456", "654321", "654321");
        Host.await(change::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // After the change, the saved password is empty rather than holding either value.
        assertEquals("", PreferencesUtils.getString(change, PreferencesUtils.PASSWORD));
        // The phone saved at sign-in names the account for the direct logins.
        String phone = PreferencesUtils.getString(change, PreferencesUtils.PHONE);
        assertTrue(logsIn(phone, "654321"));
        assertFalse(logsIn(phone, "123456"));
    }

    @Test
    public void aDifferentRepeatAndAWrongOldPasswordAreRefused() {
        ChangePasswordActivty change = open("改密乙");
        submit(change, "123456", "654321", "654320");
        // This refusal is read straight after the click with no wait.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        submit(change, "111111", "654321", "654321");
        // The wrong old password is only known once the reply arrives, so this waits for the
        // toast.
        Host.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // Neither refusal changed the password.
        assertTrue(logsIn(PreferencesUtils.getString(change, PreferencesUtils.PHONE), "123456"));
    }
}
