/*
 * Checks publishing a treat from AddQingkeActivity. One test fills every choice grid, picks a city
 * and publishes, then finds the treat in QingkeListActivity and opens its detail in QingkeActivity
 * to compare the summary texts. The other test checks the order of validation: region first, then
 * remarks. Choosing and list taps go through Treats helpers, and each screen is built from the
 * intent the previous one started.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.QingKeResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddQingkeActivityTest {

    @After
    public void tearDown() {
        // Runs queued work left by the test before the next test starts.
        Host.idle();
    }

    private static AddQingkeActivity open(String title) {
        AddQingkeActivity add = Robolectric.buildActivity(AddQingkeActivity.class,
                new Intent().putExtra("title", title)).setup().get();
        Host.idle();
        return add;
    }

    @Test
    public void publishedTreatIsListedAndItsDetailShowsTheChosenValuesAndCar() {
        Host.signIn(Host.newUser("发布甲", "男"));
        AddQingkeActivity add = open("请客");
        Treats.choose((GridView) add.findViewById(R.id.gv_theme), "看电影");
        Treats.choose((GridView) add.findViewById(R.id.gv_sex), "女");
        Treats.choose((GridView) add.findViewById(R.id.gv_age), "23-25");
        Treats.choose((GridView) add.findViewById(R.id.gv_height), "166-170");
        Treats.choose((GridView) add.findViewById(R.id.gv_car), "有车接送");
        Host.click(add, R.id.ly_diqu);
        Treats.pickCity(add, "北京市", "海淀区");
        // tv_time_week gives the 周末 time that the detail later shows as 时间:周末.
        Host.click(add, R.id.tv_time_week);
        ((EditText) add.findViewById(R.id.et_des)).setText("周末一起看电影");
        Host.click(add, R.id.tv_add);
        // The screen closes only after publishing answers, so the test waits instead of asserting
        // at once.
        Host.await(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // These list filters are static fields, so values left by another test could hide the new
        // treat. All six are emptied before the list is built.
        QingkeListActivity.theme = QingkeListActivity.sex = QingkeListActivity.age = "";
        QingkeListActivity.height = QingkeListActivity.region = QingkeListActivity.time = "";
        QingkeListActivity list = Robolectric.buildActivity(QingkeListActivity.class,
                new Intent().putExtra("title", "请客")).setup().get();
        ListView rows = Treats.list(list);
        // Rows arrive later, and the newest treat is expected at position 0.
        Host.await(() -> rows.getAdapter().getCount() > 0);
        assertEquals("发布甲", ((QingKeResult.Data) rows.getAdapter().getItem(0)).getNickname());
        assertTrue(Host.visibleTexts(rows.getChildAt(0)).contains("看电影"));
        Treats.tapRow(rows, 0);

        QingkeActivity detail = Robolectric.buildActivity(QingkeActivity.class,
                Treats.next(list, QingkeActivity.class)).setup().get();
        Host.await(() -> Host.visibleTexts(detail.getWindow().getDecorView()).contains("有车接送"));
        // The expected summary is built from the choices above: sex, age and height on the first
        // line, city and district joined on the second, and the week time on the third.
        assertEquals("对象:女 | 年龄:23-25 | 身高:166-170\n地点:北京市海淀区\n时间:周末",
                ((TextView) detail.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("说明:周末一起看电影", ((TextView) detail.findViewById(R.id.tv_tips)).getText().toString());
    }

    @Test
    public void publishingAsksForTheRegionAndThenForTheRemarks() {
        Host.signIn(Host.newUser("发布乙", "女"));
        AddQingkeActivity add = open("求请客");
        ((EditText) add.findViewById(R.id.et_des)).setText("求人请吃饭");
        Host.click(add, R.id.tv_add);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        Host.click(add, R.id.ly_diqu);
        Treats.pickCity(add, "上海市", "徐汇区");
        ((EditText) add.findViewById(R.id.et_des)).setText("");
        Host.click(add, R.id.tv_add);
        assertEquals("请输入说明", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }
}
