/*
 * Logs in through the login form against the server and checks what is stored in preferences and
 * which screen opens next. Wrong or missing input must leave the login screen open. typeAndLogin
 * only fills the fields and clicks, so callers wait for the outcome themselves.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.widget.EditText;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    private LoginActivty typeAndLogin(String phone, String password) {
        LoginActivty login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        ((EditText) login.findViewById(R.id.et_input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_input_password)).setText(password);
        login.findViewById(R.id.vv_tv_login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheAccountButNotThePasswordAndOpensTheMainScreenWhoseMinePageShowsTheNickname() {
        String phone = Host.newUser("登录甲", "男");
        LoginActivty login = typeAndLogin(phone, "123456");
        // Login completes asynchronously, and the screen finishing is the sign that it has.
        Host.await(login::isFinishing);

        assertEquals(phone, PreferencesUtils.getString(login, PreferencesUtils.PHONE));
        // The password preference reads back empty even though the login succeeded. A new user's
        // VIP type is 0, and auto-login is set.
        assertEquals("", PreferencesUtils.getString(login, PreferencesUtils.PASSWORD));
        assertFalse(PreferencesUtils.getString(login, PreferencesUtils.USERID).isEmpty());
        assertEquals("0", PreferencesUtils.getString(login, PreferencesUtils.VIPTYPE));
        assertTrue(PreferencesUtils.isAuto(login));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        Host.await(() -> Host.visibleTexts(main.getWindow().getDecorView()).contains("登录甲"));
    }

    @Test
    public void emptyPhoneIsRefusedAndAWrongPasswordShowsTheServersMessage() {
        LoginActivty empty = typeAndLogin("", "123456");
        // The empty phone is rejected before any request is made, so the toast is already there
        // without waiting.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        String phone = Host.newUser("登录乙", "女");
        // Other tests log new users in directly with 123456, so this password is wrong, and the
        // server's error text is shown.
        LoginActivty wrong = typeAndLogin(phone, "654321");
        Host.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertFalse(PreferencesUtils.isAuto(wrong));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }
}
