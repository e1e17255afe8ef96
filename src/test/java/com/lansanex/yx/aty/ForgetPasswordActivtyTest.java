/*
 * Checks ForgetPasswordActivty, reached from the login screen's forgot link. askCode types the
 * phone, asks for an SMS and waits until the screen holds its code. Entering that code and a new
 * password twice resets the password, so only the new one logs in and none is kept in preferences.
 * A different code is refused, and the old password still works.
 */
package com.lansanex.yx.aty;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    private ForgetPasswordActivty askCode(String phone) {
        LoginActivty login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        click(login, R.id.tv_forgot);
        ForgetPasswordActivty forget = next(login, ForgetPasswordActivty.class);
        type(forget, R.id.et_input_phone, phone);
        click(forget, R.id.tv_send);
        // Returns only once the screen holds a non-empty code.
        Host.await(() -> !smsCode(forget).isEmpty());
        return forget;
    }

    @Test
    public void theCodeAndANewPasswordTwiceResetThePasswordSoOnlyTheNewOneLogsInAndNoneIsStored() {
        String phone = Host.newUser("忘记甲", "男");
        ForgetPasswordActivty forget = askCode(phone);
        type(forget, R.id.et_input_yzm, smsCode(forget));
        type(forget, R.id.et_password, "abcdef");
        type(forget, R.id.et_repassword, "abcdef");
        click(forget, R.id.tv_next);
        Host.await(forget::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferencesUtils.getString(forget, PreferencesUtils.PASSWORD));
        assertTrue(logsIn(phone, "abcdef"));
        assertFalse(logsIn(phone, "123456"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        String phone = Host.newUser("忘记乙", "女");
        ForgetPasswordActivty forget = askCode(phone);
        // Picks a code that is sure to differ from the real one: 000000, unless that is the real
        // code, in which case 111111.
        type(forget, R.id.et_input_yzm, smsCode(forget).equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_password, "abcdef");
        type(forget, R.id.et_repassword, "abcdef");
        click(forget, R.id.tv_next);

        // The refusal is read straight after the click, with no wait.
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        // The password the user was made with still logs in.
        assertTrue(logsIn(phone, "123456"));
    }
}
