/*
 * Drives the user activities screen through both of its lists. The test creates a treat and, only
 * if party 103 is missing from the user's party list, pays for that party from the balance, so a
 * second run does not pay twice. It opens the screen for user id "1" and checks that the first
 * treat row is the new treat and opens QingkeActivity with its id. Then tv_party switches the same
 * ListView to the parties, and the row for party 103 must open PartyActivity with that id.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.widget.ListView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.PartyResult;
import com.lansanex.yx.bean.httpresult.QingKeResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserHuoDongActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void userActivitiesListTheTreatsAndThePartiesAndOpenTheirDetails() {
        // 阿明 (id 1, balance 500) publishes a treat and pays the 59 of party 103 from his balance.
        String treat = Treats.newTreat("1", "游乐场", "不限");
        // The reply is searched as raw text for the party's title. A result of -1 means the title
        // is absent, and only then is the payment made.
        if (Host.post("activity/myParty", Host.map("userid", "1", "page", "0", "size", "20")).toString()
                .indexOf("读书分享沙龙") < 0) {
            Host.post("pingxx/balancePayment", Host.map("userid", "1", "type", "3", "aid", "103", "price", "59",
                    "volumeids", ""));
        }
        UserHuoDongActivity huodong = Robolectric.buildActivity(UserHuoDongActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        ListView rows = Treats.list(huodong);
        Host.await(() -> rows.getAdapter().getCount() > 0);
        // The new treat is expected at row 0, so the treat list must put the newest treat first.
        assertEquals(treat, ((QingKeResult.Data) rows.getAdapter().getItem(0)).getId());
        assertTrue(Host.visibleTexts(rows.getChildAt(0)).contains("游乐场"));
        Treats.tapRow(rows, 0);
        assertEquals(treat, Treats.next(huodong, QingkeActivity.class).getStringExtra("id"));

        Host.click(huodong, R.id.tv_party);
        Host.await(() -> rows.getAdapter().getCount() > 0);
        assertTrue(Host.visibleTexts(rows).contains("读书分享沙龙"));
        // The loop has no bound of its own, so party 103 must be among the adapter's items or the
        // loop runs past the last row.
        int party = 0;
        while (!((PartyResult.Data) rows.getAdapter().getItem(party)).getId().equals("103")) {
            party++;
        }
        Treats.tapRow(rows, party);
        assertEquals("103", Treats.next(huodong, PartyActivity.class).getStringExtra("id"));
    }
}
