/*
 * Checks that a profile's intro video plays in VideoActivity and can be restarted. A new user is
 * signed in, a few bytes are written to a cache file and uploaded with Api.uploadSingleVideo, and
 * the returned mediaid is saved as the user's blurb_id. The user's profile reply then gives the
 * url that the player must use. Tapping the profile's video button starts VideoActivity, whose
 * VideoView is inspected through its Robolectric shadow: it plays at once with the play button
 * hidden, and after completion the button shows and a tap starts playback again.
 */
package com.lansanex.yx.aty;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.HttpUpdateView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void aUsersVideoPlaysFromTheProfileAndPlayStartsItAgainAfterItEnds() throws Exception {
        String id = Host.signIn(Host.newUser("视频甲", "女"));
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(app.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        // A one-element array lets the anonymous callback hand the reply back to the test, with
        // null meaning no reply yet. onFail records nothing, so a failed upload never fills it.
        String[] reply = new String[1];
        Api.uploadSingleVideo(clip.getPath(), app, new HttpUpdateView() {
            public void onSuccess(String msg) {
                reply[0] = msg;
            }

            public void onFail(String msg, int errInt) {
            }

            public void onProcess(long total, long current) {
            }
        });
        Host.await(() -> reply[0] != null);
        Map<String, String> blurb = new HashMap<>();
        blurb.put("userid", id);
        blurb.put("blurb_id", new JSONObject(reply[0]).getJSONObject("data").getString("mediaid"));
        Host.post("user/updateUser", blurb);
        // The same map, now without blurb_id, is reused as the getUser query, so only userid is
        // sent.
        blurb.remove("blurb_id");
        String url = Host.post("user/getUser", blurb).getJSONObject("data").getJSONObject("blurbJo").getString("url");

        UserDetailsActivity user = Robolectric.buildActivity(UserDetailsActivity.class,
                new Intent(app, UserDetailsActivity.class).putExtra("id", id)).setup().get();
        // The name appearing shows that the profile has loaded before the video button is tapped.
        Host.await(() -> "视频甲".equals(((TextView) user.findViewById(R.id.tv_name)).getText().toString()));
        user.findViewById(R.id.iv_video).performClick();
        Host.idle();
        Intent next = shadowOf(user).getNextStartedActivity();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, next).setup().get();

        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.video));
        assertEquals(url, player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        View play = video.findViewById(R.id.iv_play);
        assertEquals(View.GONE, play.getVisibility());

        // Completion is fired by hand through the listener the activity registered. Its player
        // argument is null, so the listener has to work without it.
        player.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Host.idle();
        // Both the previous and the current state are START, which shows that the tap called start
        // again after completion.
        assertEquals(ShadowVideoView.START, player.getPrevVideoState());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(View.GONE, play.getVisibility());
    }
}
