/*
 * Tests identity verification, which is reached from the mine page. The test picks a card image,
 * records a clip, and submits. It then reads the user record back over HTTP and reopens the screen
 * with the cached user cleared, to check that the screen reloads what was stored.
 */
package com.lansanex.yx.aty;

import android.widget.ImageView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.config.C;
import com.lansanex.yx.util.PreferencesUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.AccountSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RenzhengActivtyTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /**
     * Opens the mine page for a new user with the given nickname. The card row has to be visible
     * before it is clicked.
     */
    private RenzhengActivty open(String nickname) {
        MainActivity main = mine(nickname);
        assertTrue(main.findViewById(R.id.ly_card).isShown());
        click(main, R.id.ly_card);
        return next(main, RenzhengActivty.class);
    }

    @Test
    public void theCardAndARecordedClipAreUploadedAndStoredAndShownOnReopening() throws Exception {
        RenzhengActivty renzheng = open("认证甲");
        pickPicture(renzheng, R.id.rv_idcard);
        click(renzheng, R.id.iv_video);
        click(renzheng, R.id.tv_next);
        Host.await(renzheng::isFinishing);
        assertEquals("提交认证成功", ShadowToast.getTextOfLatestToast());

        String userid = PreferencesUtils.getString(renzheng, PreferencesUtils.USERID);
        JSONObject user = Host.post("user/getUser", Collections.singletonMap("userid", userid)).getJSONObject("data");
        // After submitting, the user record's status is "0".
        assertEquals("0", user.getString("status"));
        C.user = null; // as when the app starts again: the screen loads the user itself
        RenzhengActivty again = Robolectric.buildActivity(RenzhengActivty.class).setup().get();
        // The new screen fetches the user itself, and only then can it show the stored card.
        Host.await(() -> C.user != null);
        ImageView card = (ImageView) again.findViewById(R.id.iv_idcard);
        // The card view first holds the addpic drawable. The wait ends once a loaded image has
        // replaced it.
        Host.await(() -> card.getDrawable() != null && shadowOf(card.getDrawable()).getCreatedFromResId() != R.mipmap.addpic);
        click(again, R.id.tv_video);
        // The video link opens the player with the URL the server keeps for the clip.
        assertEquals(user.getJSONObject("blurbJo").getString("url"), started(again, VideoActivity.class).getStringExtra("url"));
    }

    @Test
    public void nextWithoutTheCardIsRefused() {
        RenzhengActivty renzheng = open("认证乙");
        click(renzheng, R.id.iv_video);
        click(renzheng, R.id.tv_next);
        // Without a card image the screen shows a toast and stays open.
        assertEquals("请选择身份证图片", ShadowToast.getTextOfLatestToast());
        assertFalse(renzheng.isFinishing());
    }
}
