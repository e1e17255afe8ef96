/*
 * Tests another user's details page. The test signs in as a fresh user, seeds the other user's
 * album, treats, stars and friendship over HTTP, and opens the page by id. It then follows the
 * page's links to the album, activities, report, card, chat and remark screens, and checks how the
 * buttons change with friendship, mutual stars and whether the page is one's own.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.People.list;
import static com.lansanex.yx.Host.map;
import static com.lansanex.yx.aty.People.open;
import static com.lansanex.yx.aty.People.row;
import static com.lansanex.yx.aty.People.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /**
     * Opens the details page for an id and waits until the name has loaded, which is the sign that
     * the profile has arrived.
     */
    private static UserDetailsActivity visit(String id) {
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        Host.await(() -> text(details, R.id.tv_name).length() > 0);
        return details;
    }

    /**
     * Returns the visibility of a view on the details page, either VISIBLE, INVISIBLE or GONE.
     */
    private static int shown(UserDetailsActivity details, int id) {
        return details.findViewById(id).getVisibility();
    }

    @Test
    public void profileShowsTheLatestPictureAndActivityAndOpensTheUsersAlbumActivitiesAndReport() {
        People.signIn(Host.newUser("看客甲", "男"));
        String li = People.user("主页丽丽", "女", "autograph", "爱看书");
        Host.post("user/addAlbum", map("userid", li, "imgs", People.upload(), "description", "西湖边"));
        Host.post("activity/addTreat", map("userid", li, "theme", "吃饭", "sex", "不限", "age", "不限",
                "height", "不限", "region", "北京市", "time", "2030-01-01", "type", "0"));

        UserDetailsActivity details = visit(li);
        // The album and activity icons appear only after the album entry and the treat seeded
        // above have loaded.
        Host.await(() -> shown(details, R.id.iv_xiangce) == View.VISIBLE && shown(details, R.id.iv_huodong) == View.VISIBLE);
        assertEquals("主页丽丽 30岁 170CM 北京市东城区 加好友", text(details, R.id.tv_name) + " " + text(details, R.id.tv_age)
                + " " + text(details, R.id.tv_height) + " " + text(details, R.id.tv_diqu) + " " + text(details, R.id.tv_add));
        // The description line puts the star count above the user's signature.
        assertEquals("幸运星:0\n爱看书", text(details, R.id.tv_des));

        ListView photos = list(open(details, R.id.tv_photo, PhotoListActivity.class), R.id.vv_listview);
        Host.await(() -> row(photos, 0).startsWith("西湖边"));
        ListView treats = list(open(details, R.id.tv_huodong, UserHuoDongActivity.class), R.id.vv_listview);
        Host.await(() -> row(treats, 0).startsWith("主页丽丽"));
        JuBaoActivty report = open(details, R.id.tv_jubao, JuBaoActivty.class);
        ((EditText) report.findViewById(R.id.et_content)).setText("骚扰");
        click(report, R.id.tv_submit);
        Host.await(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lightingAStarRaisesTheRankingAndTheCardOpensOnceBothLitEachOther() {
        String me = People.signIn(Host.newUser("看客乙", "男"));
        String wei = People.user("主页阿伟", "男", "place_origin", "四川省成都市");
        UserDetailsActivity details = visit(wei);

        click(details, R.id.ly_star);
        Host.await(() -> "点亮成功".equals(ShadowToast.getTextOfLatestToast()));
        // One tap lights one star, so the ranking query for that nickname reports lucky_star "1".
        assertEquals("1", Host.post("user/lucky", map("nickname", "主页阿伟")).optJSONArray("data")
                .optJSONObject(0).optString("lucky_star"));
        click(details, R.id.rv_card);
        // The card stays closed while only one side has lit a star.
        Host.await(() -> "你还没有跟TA交换名片".equals(ShadowToast.getTextOfLatestToast()));

        // Once the other user lights a star back, both sides have lit each other and the card
        // opens.
        Host.post("user/addLuckyLog", map("userid", wei, "buserid", me));
        CardActivity card = open(details, R.id.rv_card, CardActivity.class);
        Host.await(() -> text(card, R.id.tv_jiguan).equals("四川省成都市"));
        assertEquals("男 30", text(card, R.id.tv_sex) + " " + text(card, R.id.tv_age));
    }

    @Test
    public void addingAFriendTurnsTheButtonIntoMessagesAndTheRemarkShowsOnTheNextVisit() {
        People.signIn(Host.newUser("看客丙", "女"));
        String hua = People.user("主页阿华", "男");

        // Sending the friend request closes the add screen straight away.
        AddFriendActivty add = open(visit(hua), R.id.ly_add, AddFriendActivty.class);
        click(add, R.id.tv_add);
        assertTrue(add.isFinishing());

        UserDetailsActivity second = visit(hua);
        // On the next visit the add button reads "发信息" and opens a chat whose title holds the
        // friend's id.
        assertEquals("发信息", text(second, R.id.tv_add));
        ChatActivity chat = open(second, R.id.ly_add, ChatActivity.class);
        assertTrue(Host.visibleTexts(chat.getWindow().getDecorView()).contains("与 " + hua + " 聊天"));
        EditQianmingActivty edit = open(second, R.id.rv_mark, EditQianmingActivty.class);
        ((EditText) edit.findViewById(R.id.et_text)).setText("老同学阿华");
        click(edit, R.id.tv_save);
        // The remark editor's result is passed back to the details page, which saves the remark
        // and shows "设置成功".
        People.handBack(second, edit);
        Host.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        UserDetailsActivity third = visit(hua);
        Host.await(() -> text(third, R.id.tv_remark).equals("老同学阿华"));
    }

    @Test
    public void aUserWithoutVideoHasNoneToPlayAndOnesOwnPageHidesAddAndReport() {
        String me = People.signIn(Host.newUser("看客丁", "女"));
        // When a user has no video, tapping the video icon shows a toast instead of starting a
        // player.
        click(visit(People.user("主页无视频", "男")), R.id.iv_video);
        assertEquals("用户没用视频~", ShadowToast.getTextOfLatestToast());

        UserDetailsActivity mine = visit(me);
        // On one's own page the add button keeps its place but is INVISIBLE, while the report link
        // is GONE.
        assertEquals(View.INVISIBLE, shown(mine, R.id.ly_add));
        assertEquals(View.GONE, shown(mine, R.id.tv_jubao));
    }
}
