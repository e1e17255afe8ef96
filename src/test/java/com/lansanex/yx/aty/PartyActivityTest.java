/*
 * Exercises the party detail screen: what it shows, its picture slider, the sign-up list, and its
 * refusals. It also checks the sign-up button, which leads to payment or, once paid, to the group
 * chat. State is set up by posting to the server and signing in before the screen is built, so
 * each test's steps must come in that order. openParty, tap and click are shared with
 * PayActivityTest.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.frag.TabHuatiFragTest;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartyActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** Opens the party's screen and waits for its detail. */
    static PartyActivity openParty(String id) {
        // The screen reads the party to show from the id extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartyActivity.class).putExtra("id", id);
        PartyActivity party = Robolectric.buildActivity(PartyActivity.class, intent).setup().get();
        // tv_join shows only after the detail has loaded, so its visibility is the signal that the
        // screen is ready.
        Host.await(() -> party.findViewById(R.id.tv_join).isShown());
        return party;
    }

    /** Taps a view bound by ButterKnife and returns the screen it opens (null: none). */
    static Intent tap(Activity screen, int id) {
        return click(screen, screen.findViewById(id));
    }

    /**
     * The started-activity queue is emptied first, so the Intent returned afterwards can only be
     * one this click started; null means the click started nothing.
     */
    static Intent click(Activity screen, View view) {
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // forgets the screens started before
        }
        view.performClick();
        // Lets the click's handler finish before the queue is read.
        Host.idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void detailShowsThePartyItsSignUpsAndCommentsAndSignUpLeadsToPayThenToTheGroupChat() {
        // 老周 (seeded, id 81) has paid for party 102 and commented on it.
        Host.post("pingxx/balancePayment", Host.map("userid", "81", "price", "299", "type", "3", "aid", "102",
                "volumeids", ""));
        // The comment must exist before the screen opens, because its text is awaited below.
        Host.post("activity/addComment", Host.map("userid", "81", "aid", "102", "objid", "102", "vtype", "0",
                "buserid", "", "desc", "上次的菜很好吃"));
        // A fresh woman signs in, so the pay screen later gets the women's fee of 199.
        Host.signIn(Host.newUser("派对乙", "女"));
        PartyActivity party = openParty("102");
        // Comments come after the detail, so the test waits for the seeded comment before
        // collecting every shown text.
        Host.await(() -> Host.visibleTexts(party.getWindow().getDecorView()).contains("上次的菜很好吃"));
        List<String> texts = Host.visibleTexts(party.getWindow().getDecorView());
        for (String shown : Arrays.asList("美食", "交友", "2030-07-20 19:00", "深圳市福田区中心四路",
                "男￥299,女￥199", "男15,女15", "19:00 入场\n19:30 主厨讲解\n20:00 自由品鉴", "十二道地方小吃，边吃边聊。",
                "老周", "我要报名")) {
            assertTrue(shown, texts.contains(shown));
        }

        SliderLayout slider = (SliderLayout) party.findViewById(R.id.slider);
        // Stops the auto cycle so slide positions stay put while they are read and set.
        slider.stopAutoCycle();
        Host.idle();
        String files = "http://api.example/files/";
        assertEquals(Arrays.asList(files + "pic-red.png", files + "pic-blue.png"), TabHuatiFragTest.slides(slider, 2));
        slider.setCurrentPosition(1, false);
        Host.idle();
        // Taps the slide now shown, position 1; the photo screen must open at that same position.
        TabHuatiFragTest.tapShownSlide(slider);
        Intent photo = shadowOf(party).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(1, photo.getIntExtra("param_position", -1));

        Intent all = tap(party, R.id.tv_userall);
        BaoMingUserListActivity users = Robolectric.buildActivity(BaoMingUserListActivity.class, all).setup().get();
        ListView rows = ((SuperListview) users.findViewById(R.id.vv_listview)).getList();
        // Only the seeded user who paid appears among the sign-ups.
        assertEquals(Collections.singletonList("老周"), PartyListActivityTest.column(rows, R.id.tv_name));

        Intent pay = tap(party, R.id.tv_join);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the fee for the signed-in user's sex (199 for a woman), max as
        // 100, and the party id as aid.
        assertEquals(199, pay.getIntExtra("money", 0));
        assertEquals(100, pay.getIntExtra("max", -1));
        assertEquals("102", pay.getStringExtra("aid"));

        // Signs in as the seeded payer of party 102. Being signed up already, that user sees the
        // same button offer the group chat instead.
        Host.signIn("13800000081");
        PartyActivity joined = openParty("102");
        assertEquals("报名成功,进入群聊", ((TextView) joined.findViewById(R.id.tv_join)).getText().toString());
        Intent chat = tap(joined, R.id.tv_join);
        ChatActivity group = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // The chat screen shows the party's group, named after its id 102.
        assertTrue(Host.visibleTexts(group.getWindow().getDecorView()).contains("群聊：group102"));
    }

    @Test
    public void aPartyWithoutVideoSaysSoAndARefusedVerificationStopsSignUp() {
        // Signs in a seeded user refused at verification. The mine tab is opened and awaited so
        // the user's details are loaded before the party screen checks them.
        Host.signIn("13800000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        Host.await(() -> Host.visibleTexts(main.getWindow().getDecorView()).contains("大刚"));

        PartyActivity party = openParty("103");
        // Party 103 has no video, so the tap shows a toast instead of starting a screen.
        party.findViewById(R.id.iv_video).performClick();
        Host.idle();
        assertEquals("该派对没有视频", ShadowToast.getTextOfLatestToast());

        // Sign-up starts nothing; a dialog reports the refused verification instead.
        assertEquals(null, tap(party, R.id.tv_join));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("认证不通过", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void theVideoAndAllUsersTapsOpenNothingWhenTheDetailFailedToLoad() {
        // Id 0 names no party, so the detail fails to load and the screen finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartyActivity.class).putExtra("id", "0");
        PartyActivity party = Robolectric.buildActivity(PartyActivity.class, intent).setup().get();
        Host.await(party::isFinishing);
        // Even on a finished screen whose detail never loaded, these taps must start no screen.
        assertNull(tap(party, R.id.iv_video));
        assertNull(tap(party, R.id.tv_userall));
    }
}
