/*
 * Tests the treat detail screen: signing up and then chatting with the owner, and reporting. It
 * also covers the refusals for non-VIP users, the wrong sex and refused verification, and the
 * owner's view of sign-ups with deletion. Users and treats are made on the server through Host and
 * Treats before the screen is built. Who is signed in at that moment decides what the screen
 * shows.
 */
package com.lansanex.yx.aty;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QingkeActivityTest {

    /**
     * A seeded VIP user, who may sign up.
     */
    private static final String VIP = "13800000001";

    @After
    public void tearDown() {
        Host.idle();
    }

    private static QingkeActivity open(String treat) {
        QingkeActivity detail = Robolectric.buildActivity(QingkeActivity.class,
                new Intent().putExtra("id", treat)).setup().get();
        // Visitors get the sign-up button and the owner the sign-up list, so either one showing
        // means the detail has loaded.
        Host.await(() -> detail.findViewById(R.id.ly_baoming).isShown() || detail.findViewById(R.id.ly_users).isShown());
        return detail;
    }

    private static String text(QingkeActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void signingUpTurnsTheButtonIntoChatAndReportOpensTheReportScreen() {
        String owner = Treats.idOf(Host.newUser("请客甲", "女"));
        String treat = Treats.newTreat(owner, "吃饭", "不限");
        Host.signIn(VIP);
        QingkeActivity detail = open(treat);
        assertEquals("我报名,聊聊看", text(detail, R.id.tv_baoming));

        Host.click(detail, R.id.ly_baoming);
        // After signing up the button stays, and its text turns to online chat.
        Host.await(() -> detail.findViewById(R.id.ly_baoming).isShown() && text(detail, R.id.tv_baoming).equals("在线聊天"));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // The same button now opens the chat with the owner.
        Host.click(detail, R.id.ly_baoming);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, Treats.next(detail, ChatActivity.class))
                .setup().get();
        assertTrue(Host.visibleTexts(chat.getWindow().getDecorView()).contains("与 " + owner + " 聊天"));

        Host.click(detail, R.id.tv_jubao);
        // The report screen receives the owner's id.
        assertEquals(owner, Treats.next(detail, JuBaoActivty.class).getStringExtra("id"));
    }

    @Test
    public void signUpIsRefusedToNonVipsToRefusedVerificationAndToTheWrongSex() {
        String owner = Treats.idOf(Host.newUser("请客乙", "女"));
        String anyone = Treats.newTreat(owner, "k歌", "不限");
        // Same owner, but this treat is limited to women.
        String women = Treats.newTreat(owner, "k歌", "女");

        // A fresh non-VIP man; the VIP check refuses him first.
        Host.signIn(Host.newUser("普通丙", "男"));
        QingkeActivity detail = open(anyone);
        Host.click(detail, R.id.ly_baoming);
        assertEquals("开通vip后才可使用此服务", ShadowToast.getTextOfLatestToast());

        // A VIP man passes the VIP check but meets the women-only limit.
        Host.signIn(VIP);
        QingkeActivity womenOnly = open(women);
        Host.click(womenOnly, R.id.ly_baoming);
        assertEquals("不符合性别要求,不能报名", ShadowToast.getTextOfLatestToast());

        // 大刚, refused at verification, reads his status on 我的 and buys VIP (the billing answers paid).
        Host.signIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main, R.id.tab_mine);
        // Opening the mine tab stores this user's status in preferences, and the test waits for
        // "1" there before moving on.
        Host.await(() -> "1".equals(PreferencesUtils.getString(main, PreferencesUtils.STATUS)));
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        Host.click(vip, R.id.tv_open);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, Treats.next(vip, PayActivity.class)).setup().get();
        // Makes the billing report a paid answer; finally restores the default so other tests are
        // not affected.
        Pingpp.setAnswerPaidForTest(true);
        try {
            Host.click(pay, R.id.rv_zhifubao);
            Host.click(pay, R.id.tv_pay);
            // The purchase is done once the stored VIP type becomes "1".
            Host.await(() -> "1".equals(PreferencesUtils.getString(pay, PreferencesUtils.VIPTYPE)));
        } finally {
            Pingpp.setAnswerPaidForTest(false);
        }
        // Now a VIP, this user gets past the VIP check and is stopped by the verification dialog.
        QingkeActivity refused = open(anyone);
        Host.click(refused, R.id.ly_baoming);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("认证不通过", shadowOf(dialog).getTitle().toString());
        // The dialog's positive button leads to the verification screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
        Treats.next(refused, RenzhengActivty.class);
    }

    @Test
    public void ownerSeesTheSignUpsOpensThemAndDeletesTheTreat() {
        String phone = Host.newUser("请客丁", "女");
        String owner = Treats.idOf(phone);
        String treat = Treats.newTreat(owner, "泡吧", "不限");
        // Seeded user 1 signs up for the treat, so the owner's list holds one entry.
        Host.post("activity/addTlog", Host.map("userid", "1", "treatid", treat));
        Host.signIn(phone);
        QingkeActivity detail = open(treat);
        assertEquals("报名人员(共1人,仅自己可看)", text(detail, R.id.tv_usertips));
        assertTrue(Host.visibleTexts(detail.findViewById(R.id.gv_users)).contains("阿明"));

        Host.click(detail, R.id.tv_userall);
        BaoMingUserListActivity users = Robolectric.buildActivity(BaoMingUserListActivity.class,
                Treats.next(detail, BaoMingUserListActivity.class)).setup().get();
        Host.idle();
        ListView rows = Treats.list(users);
        assertTrue(Host.visibleTexts(rows).contains("阿明"));
        // Tapping that sign-up opens the details of user 1.
        Treats.tapRow(rows, 0);
        assertEquals("1", Treats.next(users, UserDetailsActivity.class).getStringExtra("id"));

        // For the owner, the report button reads 删除.
        assertEquals("删除", text(detail, R.id.tv_jubao));
        Host.click(detail, R.id.tv_jubao);
        Host.await(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The owner's treat list on the server is now empty.
        assertEquals(0, Host.post("activity/myTreatList", Host.map("userid", owner, "page", "0", "size", "20"))
                .optJSONArray("data").length());
    }

    @Test
    public void seeingAllSignUpsOfATreatNobodyJoinedSaysSo() {
        String phone = Host.newUser("请客戊", "男");
        String treat = Treats.newTreat(Treats.idOf(phone), "健身", "不限");
        Host.signIn(phone);
        QingkeActivity detail = open(treat);
        // Clears earlier starts so the null check below sees only what this tap started.
        shadowOf(detail).clearNextStartedActivities();
        Host.click(detail, R.id.tv_userall);
        assertEquals("还没有人报名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
