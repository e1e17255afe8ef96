/*
 * Drives registration through screens A to D from the login screen and checks the result both on
 * the device and on the server. The account fields go through the static AccountSteps helpers and
 * their picker sub-screens, in screen order, because each screen is reached through the intent the
 * one before it started. The first test follows the success path and then reads the stored
 * preferences and the user record. The second test checks three refusals in turn: a wrong code, a
 * missing avatar, and a phone number that is already registered.
 */
package com.lansanex.yx.aty;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterAActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void registeringThroughTheFourStepsStoresTheAccountWithoutThePasswordAndTheProfileTheNewPhoneLogsInWith() throws Exception {
        // Builds an 11-character number that changes between runs. The last eight digits of
        // nanoTime are zero-padded, so a remainder of 12345 gives "13700012345".
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        LoginActivty login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        click(login, R.id.tv_register);
        RegisterAActivty a = next(login, RegisterAActivty.class);
        type(a, R.id.et_input_phone, phone);
        click(a, R.id.tv_send);
        TextView send = (TextView) a.findViewById(R.id.tv_send);
        // Once the code is sent, the button counts down. Advancing the main looper by 60 seconds
        // must bring back the resend label.
        Host.await(() -> "59秒后重新获取".equals(send.getText().toString()));
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", send.getText().toString());
        type(a, R.id.et_input_yzm, smsCode(a));
        type(a, R.id.et_password, "123456");
        type(a, R.id.et_repassword, "123456");
        // The agreement box is ticked. The agreement screen is opened, and the test waits for its
        // text before going on to step B from screen A.
        click(a, R.id.checkbox);
        click(a, R.id.tv_xieyi);
        XieyiActivty xieyi = next(a, XieyiActivty.class);
        TextView agreement = (TextView) xieyi.findViewById(R.id.tv_content);
        Host.await(() -> agreement.getText().toString().contains("注册用户须提供真实的手机号码"));
        click(a, R.id.tv_next);

        RegisterBActivty b = next(a, RegisterBActivty.class);
        pickPicture(b, R.id.iv_avatar);
        type(b, R.id.et_nickname, "注册者");
        type(b, R.id.et_tuijian, "13800000001");
        click(b, R.id.tv_next);
        RegisterCActivty c = next(b, RegisterCActivty.class);
        // The test enters nothing on screen C, and C goes on to D.
        RegisterDActivty d = next(c, RegisterDActivty.class);

        pick(d, R.id.ly_sex, ChoseListActivty.class, p -> tapText(p, R.id.listview, "女"));
        pick(d, R.id.ly_xueli, ChoseListActivty.class, p -> tapText(p, R.id.listview, "本科"));
        click(d, R.id.ly_age);
        View picker = ((DialogFragment) d.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER")).getView();
        // DatePicker months start at zero, so 5 is June. That is why the server later holds
        // "1996-06-18".
        find(picker, DatePicker.class).updateDate(1996, 5, 18);
        clickText(picker, "确定");
        pick(d, R.id.ly_jiguan, ChoseCityActivty.class, p -> {
            tapText(p, R.id.listview, "广东省");
            tapText(p, R.id.listview, "广州市");
            tapText(p, R.id.listview, "天河区");
        });
        pick(d, R.id.ly_diqu, ChoseCityActivty.class, p -> {
            tapText(p, R.id.listview, "北京市");
            tapText(p, R.id.listview, "海淀区");
        });
        pick(d, R.id.ly_hangye, ChoseHangyeActivty.class, p -> {
            Host.await(() -> ((ListView) p.findViewById(R.id.listview1)).getAdapter() != null);
            tapText(p, R.id.listview1, "金融");
            tapText(p, R.id.listview2, "银行");
        });
        click(d, R.id.ly_height);
        Dialog wheels = ShadowDialog.getLatestDialog();
        List<NumberPicker> w = findAll(wheels.getWindow().getDecorView(), NumberPicker.class);
        // The three wheels are set to 1, 6 and 2, which the server stores as height "162".
        w.get(0).setValue(1);
        w.get(1).setValue(6);
        w.get(2).setValue(2);
        clickText(wheels.getWindow().getDecorView(), "确定");
        pick(d, R.id.ly_shencai, ChoseCheckBoxListActivty.class, p -> {
            tapText(p, R.id.listview, "苗条");
            click(p, R.id.tv_ok);
        });
        pick(d, R.id.ly_aihao, ChoseCheckBoxListActivty.class, p -> {
            tapText(p, R.id.listview, "电影");
            tapText(p, R.id.listview, "阅读");
            click(p, R.id.tv_ok);
        });
        pick(d, R.id.ly_qianming, EditQianmingActivty.class, p -> {
            type(p, R.id.et_text, "喜欢安静");
            click(p, R.id.tv_save);
        });
        click(d, R.id.tv_next);
        started(d, MainActivity.class);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String userid = PreferencesUtils.getString(d, PreferencesUtils.USERID);
        assertEquals(phone, PreferencesUtils.getString(d, PreferencesUtils.PHONE));
        // The password is not kept in preferences: it is stored as an empty string, while
        // auto-login is switched on.
        assertEquals("", PreferencesUtils.getString(d, PreferencesUtils.PASSWORD));
        assertTrue(PreferencesUtils.isAuto(d));
        assertEquals("0", PreferencesUtils.getString(d, PreferencesUtils.VIPTYPE));
        // Signing in with the new phone must give back the same user id that was stored on the
        // device.
        assertEquals(userid, Host.signIn(phone));
        JSONObject user = Host.post("user/getUser", Collections.singletonMap("userid", userid)).getJSONObject("data");
        // Every profile field picked on screen D is joined in a fixed order, so a single
        // comparison covers all of them.
        assertEquals("注册者|女|1996-06-18|广东省广州市天河区|北京市海淀区|本科|银行|162|苗条|电影,阅读|喜欢安静",
                String.join("|", user.getString("nickname"), user.getString("sex"), user.getString("birthday"),
                        user.getString("place_origin"), user.getString("region"), user.getString("education"),
                        user.getString("industry"), user.getString("height"), user.getString("figure"),
                        user.getString("hobby"), user.getString("autograph")));
        assertTrue(user.getJSONObject("himgJo").getString("url").startsWith("http"));
    }

    @Test
    public void aWrongCodeNoAvatarAndARegisteredPhoneAreRefused() throws Exception {
        String phone = Host.newUser("已注册", "男");
        RegisterAActivty a = Robolectric.buildActivity(RegisterAActivty.class).setup().get();
        type(a, R.id.et_input_phone, phone);
        click(a, R.id.tv_send);
        Host.await(() -> !smsCode(a).isEmpty());
        // Whatever code was actually sent, this picks one that differs from it, so the check is
        // always refused.
        type(a, R.id.et_input_yzm, smsCode(a).equals("000000") ? "111111" : "000000");
        type(a, R.id.et_password, "123456");
        type(a, R.id.et_repassword, "123456");
        click(a, R.id.checkbox);
        click(a, R.id.tv_next);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Typing the real code now lets the same screen go on to B.
        type(a, R.id.et_input_yzm, smsCode(a));
        click(a, R.id.tv_next);
        RegisterBActivty b = next(a, RegisterBActivty.class);
        type(b, R.id.et_nickname, "重复");
        click(b, R.id.tv_next);
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(b).getNextStartedActivity());

        pickPicture(b, R.id.iv_avatar);
        click(b, R.id.tv_next);
        // A phone number that is already registered passes steps A to C. It is refused only when D
        // submits, and auto-login then stays off.
        RegisterDActivty d = next(next(b, RegisterCActivty.class), RegisterDActivty.class);
        click(d, R.id.tv_next);
        Host.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(d).getNextStartedActivity());
        assertFalse(PreferencesUtils.isAuto(d));
    }
}
