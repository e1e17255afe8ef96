/*
 * Checks the VIP purchase and the gate on VIP-only rows of the nearby filter. openVip goes from
 * settings into the VIP screen and taps its open button, returning whatever that tap starts;
 * vipOnlyRow taps the height row of the filter. In the first test a non-VIP user is refused with a
 * toast, pays a type "11" order from the balance, and is then checked as VIP both in local
 * preferences and on the server before the row opens ChoseListActivty. The second test checks that
 * a logged-out user is sent to login and that a VIP gets a toast only.
 */
package com.lansanex.yx.aty;

import android.content.Intent;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lansanex.yx.Host.map;
import static com.lansanex.yx.aty.PartyActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VIPActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** 设置 → 开通VIP → 立即开通: returns the screen that opens. */
    private static Intent openVip() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.ly_vip).performClick();
        Intent vip = shadowOf(settings).getNextStartedActivity();
        // tap is shared with PartyActivityTest. The assertions here read its null result as "no
        // screen was started".
        return tap(Robolectric.buildActivity(VIPActivity.class, vip).setup().get(), R.id.tv_open);
    }

    /** Taps a VIP-only row of the nearby filter; returns the picker it opens (null: none). */
    private static Intent vipOnlyRow() {
        return tap(Robolectric.buildActivity(NearListShaiXuanActivity.class).setup().get(), R.id.ly_height);
    }

    @Test
    public void aBalancePaymentMakesTheUserVipAndOpensTheVipOnlyRows() throws Exception {
        Host.signIn("13800000082"); // 小美, seeded non-VIP with a balance of 300
        // Before paying, the row starts nothing and the refusal is the latest toast.
        assertNull(vipOnlyRow());
        assertEquals("这是VIP会员专属特权", ShadowToast.getTextOfLatestToast());

        Intent payIntent = openVip();
        assertEquals(PayActivity.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("11", payIntent.getStringExtra("type"));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, payIntent).setup().get();
        tap(pay, R.id.tv_pay);
        // The payment reply comes back asynchronously, so the checks on preferences and the server
        // run only after the success toast has appeared.
        Host.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("1", PreferencesUtils.getString(pay, PreferencesUtils.VIPTYPE));
        assertEquals("1", Host.post("user/getUser", map("userid", "82")).getJSONObject("data").getString("vip_type"));
        assertEquals(ChoseListActivty.class.getName(), vipOnlyRow().getComponent().getClassName());
    }

    @Test
    public void openingVipSendsALoggedOutUserToLoginAndTellsAVipSo() {
        // No sign-in has happened yet in this test, so the open button meets a logged-out user.
        assertEquals(LoginActivty.class.getName(), openVip().getComponent().getClassName());

        Host.signIn("13800000001"); // 阿明, seeded VIP
        assertNull(openVip());
        assertEquals("你已是VIP用户", ShadowToast.getTextOfLatestToast());
    }
}
