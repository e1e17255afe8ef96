/*
 * Checks the current user's rank within their region on the star list. Four new users are placed
 * in one region and star each other through the server. A location fix in that region is fed
 * before the screen opens.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.Places;
import com.lansanex.yx.R;
import com.lansanex.yx.util.MD5Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.lansanex.yx.Host.map;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class MyStarListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** A new user living in 福建省厦门市 (a region no other test uses); returns {phone, userid}. */
    private static String[] inXiamen(String nickname) throws Exception {
        String phone = Host.newUser(nickname, "女");
        String userid = Host.post("user/login", map("phone", phone, "password", MD5Utils.getMD5String("123456")))
                .getString("userid");
        Host.post("user/updateUser", map("userid", userid, "region", "福建省厦门市思明区"));
        return new String[]{phone, userid};
    }

    private static void star(String[] from, String[] to) {
        // from[1] and to[1] are the user ids that inXiamen returned.
        Host.post("user/addLuckyLog", map("userid", from[1], "buserid", to[1]));
    }

    @Test
    public void afterALocationFixShowsMyRankInTheRegionAndMyStars() throws Exception {
        // Each of the four receives exactly one star, so the counts tie. The expected rank 4
        // therefore depends on how the server orders the tie, not on the counts.
        String[] first = inXiamen("星一"), second = inXiamen("星二"), third = inXiamen("星三"), me = inXiamen("星四");
        star(second, first);
        star(third, second);
        star(first, third);
        star(first, me);
        Host.signIn(me[0]);
        Places.feed(118.09, 24.48, "福建省", "厦门市", "思明区");

        MyStarListActivity stars = Robolectric.buildActivity(MyStarListActivity.class).setup().get();
        TextView rank = (TextView) stars.findViewById(R.id.tv_rank);
        Host.await(() -> rank.getVisibility() == View.VISIBLE);
        assertEquals("4", rank.getText().toString());
        // tv_num holds the one star this user received from the first user, and tv_name holds the
        // signed-in user's nickname.
        assertEquals("1", ((TextView) stars.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("星四", ((TextView) stars.findViewById(R.id.tv_name)).getText().toString());
    }
}
