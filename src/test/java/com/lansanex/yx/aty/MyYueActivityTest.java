/*
 * Checks that the balance screen shows the balance the server reports, then tests its two child
 * screens. One is a top-up whose payment is answered as unfinished. The other is the recharge
 * records list, which must also keep its rows when a refresh fails.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyYueActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /**
     * Clicks the view, idles so the click's work runs, and returns the intent it started, or null
     * if none was started.
     */
    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Host.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsTheBalanceATopUpIsAnsweredUnpaidAndTheRecordsListTheRecharges() throws Exception {
        String userid = Host.signIn("13800000001");
        String balance = Host.post("user/getUser", Collections.singletonMap("userid", userid))
                .getJSONObject("data").getString("balance");
        MyYueActivity yue = Robolectric.buildActivity(MyYueActivity.class).setup().get();
        TextView shown = (TextView) yue.findViewById(R.id.tv_balance);
        Host.await(() -> shown.getText().toString().equals(balance));

        PayCZActivity pay = Robolectric.buildActivity(PayCZActivity.class, tap(yue, R.id.tv_chongzhi)).setup().get();
        ((EditText) pay.findViewById(R.id.et_money)).setText("50");
        pay.findViewById(R.id.rv_wx).performClick();
        Host.idle();
        pay.findViewById(R.id.tv_pay).performClick();
        Host.idle();
        Host.await(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The unfinished payment leaves the top-up screen open.
        assertFalse(pay.isFinishing());

        CZJLListActivity records = Robolectric.buildActivity(CZJLListActivity.class, tap(yue, R.id.tv_czjl)).setup().get();
        ListView list = ((SuperListview) records.findViewById(R.id.vv_listview)).getList();
        // The unpaid top-up adds no record, so only the two recharges already on this account are
        // listed, each row giving its time and then its amount.
        Host.await(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("2024-05-12 18:30", "+300", "2024-03-01 10:00", "+200"), Host.visibleTexts(list));
        // The same records screen then goes through the shared refresh-failure check.
        Host.failedRefreshKeepsRows((SuperListview) records.findViewById(R.id.vv_listview), records);
    }
}
