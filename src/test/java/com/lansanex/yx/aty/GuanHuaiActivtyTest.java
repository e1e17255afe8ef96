/*
 * Exercises the care screen. A VIP switches it on, chooses a contact through the search picker,
 * picks begin and end times in the date-time dialog and enters an address; a reload then shows all
 * four saved, asks for help and switches the care off again. A plain user is refused the switch,
 * and help without a contact is refused too. load, on and shown read the screen's state so that
 * each step can wait on it or assert it.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TimePicker;

import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.People.handBack;
import static com.lansanex.yx.aty.People.open;
import static com.lansanex.yx.aty.People.rows;
import static com.lansanex.yx.aty.People.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuanHuaiActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    private static GuanHuaiActivty load() {
        GuanHuaiActivty care = Robolectric.buildActivity(GuanHuaiActivty.class).setup().get();
        // The screen's data field turns non-null once its first load returns, and nothing is read
        // or asserted before that.
        Host.await(() -> care.data != null);
        return care;
    }

    private static boolean on(GuanHuaiActivty care) {
        // The care counts as on only when the switch and the info panel agree.
        return ((EaseSwitchButton) care.findViewById(R.id.switch_guanhuai)).isSwitchOpen()
                && care.findViewById(R.id.ly_info).getVisibility() == View.VISIBLE;
    }

    private static String shown(GuanHuaiActivty care) {
        return text(care, R.id.tv_user) + " / " + text(care, R.id.tv_begin) + " / " + text(care, R.id.tv_end)
                + " / " + text(care, R.id.tv_address);
    }

    /** Opens the date picker of the row, picks the day and time and confirms. */
    private static void pick(GuanHuaiActivty care, int row, Calendar day, int hour, int minute) {
        click(care, row);
        ViewGroup root = (ViewGroup) care.getSupportFragmentManager().findFragmentByTag("SUBLIME_PICKER").getView();
        // The dialog's view tree is walked by child index. The first child's first child holds the
        // date picker and then the time picker, and the second child's second child is the confirm
        // button, so any layout change in the dialog breaks this helper.
        ViewGroup picker = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        ((DatePicker) picker.getChildAt(0)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) picker.getChildAt(1)).setHour(hour);
        ((TimePicker) picker.getChildAt(1)).setMinute(minute);
        ((ViewGroup) root.getChildAt(1)).getChildAt(1).performClick();
        Host.idle();
    }

    @Test
    public void aVipSavesContactTimesAndAddressAsksForHelpAndSwitchingOffRemovesTheCare() {
        // This account can switch the care on, while the second test shows that a new user cannot.
        String ming = People.signIn("13800000001");
        People.user("关怀阿强", "男");
        GuanHuaiActivty care = load();
        click(care, R.id.switch_guanhuai);
        assertTrue(on(care));

        ChoseSearchFriendActivity chose = open(care, R.id.ly_user, ChoseSearchFriendActivity.class);
        ListView found = People.list(chose, R.id.vv_listview);
        // Waits for the unfiltered rows first, so the next wait counts only the filtered match.
        Host.await(() -> !rows(found).isEmpty());
        ((EditText) chose.findViewById(R.id.vv_et_query)).setText("关怀阿强");
        Host.await(() -> rows(found).size() == 1);
        People.tap(found, 0);
        handBack(care, chose);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pick(care, R.id.ly_begin, day, 20, 30);
        pick(care, R.id.ly_end, day, 23, 15);
        EditQianmingActivty edit = open(care, R.id.ly_address, EditQianmingActivty.class);
        ((EditText) edit.findViewById(R.id.et_text)).setText("西湖边咖啡馆");
        click(edit, R.id.tv_save);
        handBack(care, edit);

        // %1$tF formats the same Calendar twice as year-month-day, so both expected times carry
        // tomorrow's date ahead of 20:30 and 23:15.
        String saved = String.format("关怀阿强 / %1$tF 20:30 / %1$tF 23:15 / 西湖边咖啡馆", day);
        // A second screen loads from the server, which proves the values were saved and not only
        // shown.
        GuanHuaiActivty again = load();
        Host.await(() -> shown(again).equals(saved));
        assertTrue(on(again));
        click(again, R.id.ly_help);
        Host.await(() -> "求助成功".equals(ShadowToast.getTextOfLatestToast()));

        // the screen that saved the new care switches it off
        Host.await(() -> !care.data.getId().isEmpty());
        click(care, R.id.switch_guanhuai);
        Host.await(() -> shown(care).equals(" /  /  / "));
        assertFalse(on(care));
        // Asks the server directly: after the switch-off, the care it returns for this user has an
        // empty id.
        assertEquals("", Host.post("qt/getCare", Host.map("userid", ming)).optJSONObject("data").optString("id"));
    }

    @Test
    public void aNonVipCannotSwitchItOnAndHelpWithoutAContactAsksForTheDetails() {
        People.signIn(Host.newUser("关怀普通", "女"));
        GuanHuaiActivty plain = load();
        click(plain, R.id.switch_guanhuai);
        assertEquals("开通vip后才可使用此服务", ShadowToast.getTextOfLatestToast());
        assertFalse(on(plain));

        People.signIn("13800000001");
        GuanHuaiActivty vip = load();
        click(vip, R.id.switch_guanhuai);
        assertTrue(on(vip));
        // The switch is on but no contact or times are set, so help is refused with a prompt.
        click(vip, R.id.ly_help);
        assertEquals("请设置好求助信息", ShadowToast.getTextOfLatestToast());
    }
}
