/*
 * Tests the sign-up payment screen reached from a party's sign-up button. It covers paying from
 * the account balance, refusal when the balance is short, other channels left unpaid, and vouchers
 * chosen in a separate picker whose result is handed back by hand. The balance is read from the
 * server before and after, so the exact amount charged can be checked. payFor opens the party and
 * taps sign-up; pickVouchers taps, ticks rows, confirms, then delivers the picker's result.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.raltaren.superlistview.SuperListview;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.lansanex.yx.Host.map;
import static com.lansanex.yx.aty.PartyActivityTest.openParty;
import static com.lansanex.yx.aty.PartyActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /** 老周, seeded with a balance of 1000 and vouchers of 20 and 50 yuan, pays in these tests. */
    private static final String PAYER = "13800000081", PAYER_ID = "81";

    @After
    public void tearDown() {
        Host.idle();
    }

    /** The sign-up screen that 我要报名 of the party opens. */
    private static PayActivity payFor(String party) {
        // tap returns the Intent the sign-up button started, which becomes the pay screen's launch
        // Intent.
        return Robolectric.buildActivity(PayActivity.class, tap(openParty(party), R.id.tv_join)).setup().get();
    }

    private static int balance(String userid) throws Exception {
        // Reads the balance fresh from the server on each call, so before and after values can be
        // compared.
        return Host.post("user/getUser", map("userid", userid)).getJSONObject("data").getInt("balance");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void payAndAwait(PayActivity pay, String toast) {
        // Payment answers come back later, so this waits until the latest toast is the expected
        // one.
        tap(pay, R.id.tv_pay);
        Host.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The voucher picker, once its list has come. */
    private static ChoseUserDijiaActivity picker(Intent intent) {
        ChoseUserDijiaActivity screen = Robolectric.buildActivity(ChoseUserDijiaActivity.class, intent).setup().get();
        // The picker counts as ready once any row has come.
        Host.await(() -> rows(screen).getAdapter().getCount() > 0);
        return screen;
    }

    private static ListView rows(ChoseUserDijiaActivity picker) {
        return ((SuperListview) picker.findViewById(R.id.vv_listview)).getList();
    }

    /** Opens the voucher picker from the pay screen, ticks the vouchers of the amounts and hands them back. */
    private static void pickVouchers(PayActivity pay, String... amounts) {
        Intent intent = tap(pay, R.id.rv_dijia);
        ChoseUserDijiaActivity picker = picker(intent);
        ListView rows = rows(picker);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            // Rows are matched by their amount text, so passing 20 and 50 ticks both seeded
            // vouchers.
            if (Arrays.asList(amounts).contains(((TextView) row.findViewById(R.id.tv_money)).getText().toString())) {
                row.findViewById(R.id.checkbox).performClick();
            }
        }
        // tv_go confirms the ticks and sets the picker's result.
        tap(picker, R.id.tv_go);
        // The two screens are separate Robolectric activities, so the picker's result is passed to
        // the pay screen explicitly, keyed by the Intent that started the picker.
        shadowOf(pay).receiveResult(intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    @Test
    public void theBalancePaysThePartyWhichThenListsThePayerAndAPartyWithoutVouchersRefusesThem() throws Exception {
        Host.signIn(PAYER);
        int before = balance(PAYER_ID);
        PayActivity pay = payFor("103");
        // Party 103 costs this payer 59.
        assertEquals("59", text(pay, R.id.tv_money));

        // Party 103 accepts no vouchers: the tap opens nothing and a toast says so.
        assertNull(tap(pay, R.id.rv_dijia));
        assertEquals("该活动不能使用抵价券", ShadowToast.getTextOfLatestToast());

        payAndAwait(pay, "支付成功");
        assertTrue(pay.isFinishing());
        // Exactly the price, 59, is taken from the balance.
        assertEquals(before - 59, balance(PAYER_ID));
        JSONObject party = Host.post("activity/partyDetail", map("aid", "103")).getJSONObject("data");
        // The payer's id now appears in the party's sign-up log.
        assertTrue(party.getJSONArray("logJa").toString().contains("\"id\":\"81\""));
    }

    @Test
    public void withoutEnoughBalanceTheServerRefusesAndAlipayOrWechatAreLeftUnpaid() {
        // A fresh user's balance cannot cover party 101, so the server refuses.
        Host.signIn(Host.newUser("付款甲", "男"));
        PayActivity pay = payFor("101");
        payAndAwait(pay, "余额不足");
        for (int channel : new int[]{R.id.rv_zhifubao, R.id.rv_wx}) {
            tap(pay, channel);
            // Clears the toast so the wait below cannot match the 支付未完成 left by the previous
            // channel.
            ShadowToast.reset();
            payAndAwait(pay, "支付未完成");
        }
        // No payment went through, so the screen stays open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void vouchersWithinThePartysLimitLowerThePriceAndASpentOneLeavesTheList() throws Exception {
        Host.signIn(PAYER);
        int before = balance(PAYER_ID);
        PayActivity pay = payFor("101");
        assertEquals("199", text(pay, R.id.tv_money));

        pickVouchers(pay, "20", "50");
        // 20 + 50 = 70 is over party 101's limit of 50, so the choice is refused and the price
        // stays 199.
        assertEquals("该活动抵价券不能超过50元", ShadowToast.getTextOfLatestToast());
        assertEquals("199", text(pay, R.id.tv_money));

        pickVouchers(pay, "20");
        assertEquals("抵价券(已选择20元)", text(pay, R.id.tv_dijia));
        // 199 − 20 = 179.
        assertEquals("179", text(pay, R.id.tv_money));
        payAndAwait(pay, "支付成功");
        assertEquals(before - 179, balance(PAYER_ID));

        // A new picker lists the vouchers left: the 20 was spent, so only the 50 remains.
        ListView left = rows(picker(new Intent(pay, ChoseUserDijiaActivity.class)));
        assertEquals(Collections.singletonList("50"), PartyListActivityTest.column(left, R.id.tv_money));
    }
}
