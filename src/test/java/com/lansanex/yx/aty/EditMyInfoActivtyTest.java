/*
 * Checks EditMyInfoActivty row by row. Picker rows start another screen, whose choice is handed
 * back as an OK result; dialog rows open a date or number-wheel dialog that is confirmed with 确定.
 * A change counts as saved only when a new 修改成功 toast appears, judged against the toast count from
 * before the step. A reopened screen must then show every saved value, and a face other than
 * R.mipmap.meinva. The second test checks that a fourth hobby is refused and that only three are
 * stored, as read back through user/getUser.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lansanex.yx.DevicePictures;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.wq.photo.MediaChoseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditMyInfoActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    private static EditMyInfoActivty open() {
        EditMyInfoActivty edit = Robolectric.buildActivity(EditMyInfoActivty.class).setup().get();
        // Waits until the nickname row has text, so the screen has filled its fields before any
        // row is tapped.
        Host.await(() -> ((TextView) edit.findViewById(R.id.tv_nickname)).length() > 0);
        return edit;
    }

    /** Taps the row, picks in the screen it opens, hands the pick back and waits until it is saved. */
    @SuppressWarnings("unchecked")
    private static void viaPicker(EditMyInfoActivty edit, int row, Consumer<Activity> pick) throws Exception {
        // The count from before the step lets saved tell a new 修改成功 from one left by an earlier
        // row.
        int toasts = ShadowToast.shownToastCount();
        // Drains every earlier start, so the next intent seen is the one this row's click starts.
        while (shadowOf(edit).getNextStartedActivity() != null) {
            // screens started earlier (sign-in's main screen) are not this row's picker
        }
        edit.findViewById(row).performClick();
        Host.idle();
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found, and the wait ends once that
        // slot is filled.
        Host.await(() -> (started[0] = shadowOf(edit).getNextStartedActivity()) != null);
        // The picker's class is read from the intent, so one helper serves every row, whatever
        // screen it opens.
        Class<Activity> screen = (Class<Activity>) Class.forName(started[0].getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(screen, started[0]).setup().get();
        pick.accept(picker);
        Host.await(picker::isFinishing);
        // The result code is always RESULT_OK here, whatever the picker set; only the result
        // intent comes from the picker.
        shadowOf(edit).receiveResult(started[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        saved(toasts);
    }

    private static void saved(int toasts) {
        // Both conditions are needed, because the latest text alone could be an older 修改成功.
        Host.await(() -> ShadowToast.shownToastCount() > toasts && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Consumer<Activity> tap(int list, int... positions) {
        return picker -> {
            for (int position : positions) {
                ((AbsListView) picker.findViewById(list)).performItemClick(null, position, 0);
            }
        };
    }

    private static Consumer<Activity> type(String text) {
        return picker -> {
            ((EditText) picker.findViewById(R.id.et_text)).setText(text);
            // Types the text and saves in one step, for rows that are edited as text.
            picker.findViewById(R.id.tv_save).performClick();
        };
    }

    private static Consumer<Activity> tick(int... positions) {
        // Ticks each position and then taps tv_ok, for rows that allow several choices.
        return tap(R.id.listview, positions).andThen(picker -> picker.findViewById(R.id.tv_ok).performClick());
    }

    private static <T extends View> List<T> views(View root, Class<T> type) {
        // A match is returned without looking inside it. Unlike AccountSteps.findAll, this also
        // descends into adapter views.
        if (type.isInstance(root)) {
            return Collections.singletonList(type.cast(root));
        }
        List<T> found = new ArrayList<>();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** Taps the row, sets its dialog's wheels or date, taps 确定 and waits until it is saved. */
    private static void viaDialog(EditMyInfoActivty edit, int row, Consumer<View> set) {
        int toasts = ShadowToast.shownToastCount();
        edit.findViewById(row).performClick();
        Host.idle();
        // The dialog is the latest one shown after the tap, and its decor view holds the pickers
        // and buttons.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        set.accept(dialog);
        // Every button labelled 确定 is clicked, and other buttons are left alone.
        for (Button button : views(dialog, Button.class)) {
            if (button.getText().toString().equals("确定")) {
                button.performClick();
            }
        }
        saved(toasts);
    }

    @Test
    public void eachRowSavesItsValueAndTheReopenedScreenShowsIt() throws Exception {
        Host.signIn(Host.newUser("编辑甲", "男"));
        DevicePictures.png("face.png");
        EditMyInfoActivty edit = open();

        viaPicker(edit, R.id.ly_nickname, type("新昵称"));
        viaPicker(edit, R.id.ly_qianming, type("今天天气不错"));
        viaPicker(edit, R.id.ly_sex, tap(R.id.listview, 1));
        viaPicker(edit, R.id.ly_xueli, tap(R.id.listview, 4));
        // Three taps on the same list give the three parts of the address, 广东省广州市天河区, checked at
        // the end.
        viaPicker(edit, R.id.ly_diqu, tap(R.id.listview, 2, 0, 3));
        viaPicker(edit, R.id.ly_jiguan, tap(R.id.listview, 0, 2));
        viaPicker(edit, R.id.ly_hangye, picker -> {
            // The second list's adapter is set later, so the taps wait for chooseHangyeBAdapter
            // before using listview2.
            Host.await(() -> ((ChoseHangyeActivty) picker).chooseHangyeBAdapter != null);
            tap(R.id.listview1, 1).andThen(tap(R.id.listview2, 2)).accept(picker);
        });
        viaPicker(edit, R.id.ly_aihao, tick(0, 2));
        viaPicker(edit, R.id.ly_shencai, tick(0, 2));
        viaPicker(edit, R.id.ly_face, picker -> DevicePictures.pick((MediaChoseActivity) picker, 0));

        // Calendar.MARCH is zero-based, which matches LocalDate.of(1990, 3, 7) used for the age
        // below.
        viaDialog(edit, R.id.ly_age, dialog -> views(dialog, DatePicker.class).get(0).updateDate(1990, Calendar.MARCH, 7));
        viaDialog(edit, R.id.ly_height, dialog -> {
            for (int i = 0; i < 3; i++) {
                // The three wheels take 1, 8 and 2 in order, which read back as height 182.
                views(dialog, NumberPicker.class).get(i).setValue(new int[]{1, 8, 2}[i]);
            }
        });

        EditMyInfoActivty reopened = open();
        ImageView face = (ImageView) reopened.findViewById(R.id.iv_face);
        // The face must come from something other than R.mipmap.meinva, that is, from the picked
        // picture.
        Host.await(() -> face.getDrawable() != null && shadowOf(face.getDrawable()).getCreatedFromResId() != R.mipmap.meinva);
        List<String> texts = Host.visibleTexts(reopened.getWindow().getDecorView());
        // Whole years between the birth date and today, so the expected number follows the date of
        // the run and goes up by one on each anniversary.
        int age = Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears();
        for (String value : new String[]{"新昵称", "今天天气不错", "女", "本科", "广东省广州市天河区", "北京市西城区", "保险",
                "旅行,音乐", "苗条,健壮", String.valueOf(age), "182"}) {
            assertTrue(value + " in " + texts, texts.contains(value));
        }
    }

    @Test
    public void aFourthHobbyIsRefusedAndThreeAreSaved() throws Exception {
        String userid = Host.signIn(Host.newUser("编辑乙", "女"));
        // Four positions are ticked, and the fourth gives the 最多选择3项 toast. Tapping tv_ok then
        // saves the first three.
        viaPicker(open(), R.id.ly_aihao, tap(R.id.listview, 0, 1, 2, 3).andThen(picker -> {
            assertEquals("最多选择3项", ShadowToast.getTextOfLatestToast());
            picker.findViewById(R.id.tv_ok).performClick();
        }));
        // The stored hobby comes from user/getUser: positions 0 to 2 read back as 旅行,电影,音乐, joined
        // by commas.
        assertEquals("旅行,电影,音乐", Host.post("user/getUser", Collections.singletonMap("userid", userid))
                .getJSONObject("data").getString("hobby"));
    }
}
