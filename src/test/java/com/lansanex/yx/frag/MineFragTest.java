/*
 * Checks the 我的 page of MainActivity for logged-out and logged-in users. mineTab taps the tab and
 * returns the view of the fragment tagged "mine". opened clicks a row and returns the class name
 * of the activity that click started. icon reads the resource id of a text view's right-hand
 * drawable. The remaining tests check the share row's chooser intent, and that destroying the
 * activity while the profile request is still pending does not crash.
 */
package com.lansanex.yx.frag;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.aty.LoginActivty;
import com.lansanex.yx.aty.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragTest {

    /**
     * ROWS and SCREENS are parallel: the row at index i must open the screen named at index i.
     * Adding a row means adding its screen at the same position.
     */
    private static final int[] ROWS = {R.id.rl_my, R.id.ly_myhuodong, R.id.ly_mystar, R.id.ly_mynoney, R.id.ly_mydijia,
            R.id.ly_myfriend, R.id.ly_guanhuai, R.id.ly_mysetting, R.id.ly_feed};
    private static final String[] SCREENS = {"EditMyInfoActivty", "UserHuoDongActivity", "MyStarListActivity",
            "MyYueActivity", "UserDijiaActivity", "FriendActivity", "GuanHuaiActivty", "SettingsActivity", "FeedBackActivty"};

    @After
    public void tearDown() {
        Host.idle();
    }

    /** The 我的 page of the main screen, after tapping its tab. */
    private static View mineTab(MainActivity main) {
        main.findViewById(R.id.tab_mine).performClick();
        Host.idle();
        return main.getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    /**
     * getNextStartedActivity takes the earliest pending intent off the shadow's queue, so each
     * call sees the screen started by this click.
     */
    private static String opened(View mine, int row) {
        mine.findViewById(row).performClick();
        Host.idle();
        return shadowOf((MainActivity) mine.getContext()).getNextStartedActivity().getComponent().getClassName();
    }

    private static int icon(TextView name) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, which the logged-in test
        // expects to be the icon_boy resource.
        return shadowOf(name.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void loggedOutShowsTheLoginPromptAndEveryRowOpensLogin() {
        View mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        List<String> texts = Host.visibleTexts(mine);
        assertTrue(texts.toString(), texts.contains("尚未登录") && texts.contains("点击进入登录与注册"));
        for (int row : ROWS) {
            assertEquals(LoginActivty.class.getName(), opened(mine, row));
        }
        // ly_share is checked outside ROWS because, for a signed-in user, it opens a chooser
        // instead of one of the app's screens.
        assertEquals(LoginActivty.class.getName(), opened(mine, R.id.ly_share));
    }

    @Test
    public void loggedInShowsTheProfileAndTheVerificationCardAndEachRowOpensItsScreen() {
        Host.signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = mineTab(controller.get());
        TextView name = (TextView) mine.findViewById(R.id.tv_name);
        ImageView avatar = (ImageView) mine.findViewById(R.id.iv_avatar);
        // The avatar counts as loaded once its drawable is set and no longer comes from the meinva
        // resource.
        Host.await(() -> name.getText().toString().equals("阿明") && avatar.getDrawable() != null
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.meinva);
        assertEquals("周末一起去爬山吧", ((TextView) mine.findViewById(R.id.tv_qianming)).getText().toString());
        assertEquals(R.mipmap.icon_boy, icon(name));
        // ly_card is hidden for this user but visible for the user signed in below, so the card's
        // visibility follows the profile data.
        assertEquals(View.GONE, mine.findViewById(R.id.ly_card).getVisibility());
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals("com.lansanex.yx.aty." + SCREENS[i], opened(mine, ROWS[i]));
        }

        Host.signIn("13800000003");
        // The activity is paused and resumed, not rebuilt, so the same views must refresh to show
        // the newly signed-in user.
        controller.pause().resume();
        Host.await(() -> name.getText().toString().equals("大刚"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ly_card).getVisibility());
    }

    @Test
    public void shareRowOpensTheShareChooserFromTheMainScreen() {
        Host.signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        mineTab(main).findViewById(R.id.ly_share).performClick();
        Host.idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("约行", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void leavingTheScreenBeforeTheProfileArrivesDoesNotCrash() {
        Host.signIn("13800000001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_mine).performClick();
        // executePendingTransactions attaches the fragment immediately, so its profile request is
        // already in flight when the activity is destroyed.
        controller.get().getSupportFragmentManager().executePendingTransactions(); // 我的 shows and asks for the profile
        controller.pause().stop().destroy();
        Host.awaitReplies(); // the late replies run here
    }
}
