/*
 * Opens the picture browser at the second picture, using the server's banner URLs. It checks that
 * the position label follows the pager and that the back button finishes the screen.
 */
package com.lansanex.yx.aty;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.util.UIHelp;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageBroseActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void browsingStartsAtTheGivenPicturePagesOnAndBackCloses() throws Exception {
        JSONArray banners = Host.post("qt/getBanner", new HashMap<>()).getJSONArray("data");
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < banners.length(); i++) {
            urls.add(banners.getJSONObject(i).getString("url"));
        }
        ImageBroseActivity browse = JoinPalaceActivityTest.open(ImageBroseActivity.class,
                from -> UIHelp.toImageBrowse(from, urls, 1));
        ViewPager pager = (ViewPager) browse.findViewById(R.id.vv_vp_img);
        TextView label = (TextView) browse.findViewById(R.id.tv_position_browse);
        // Expects the server to return three banners. The label is the index plus one over the
        // count, so index 1 reads (2/3).
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("(2/3)", label.getText().toString());

        pager.setCurrentItem(2, true);
        // Idling lets the animated page change settle and the label update before the label is
        // read.
        Host.idle();
        assertEquals("(3/3)", label.getText().toString());
        pager.setCurrentItem(0, true);
        Host.idle();
        assertEquals("(1/3)", label.getText().toString());

        browse.findViewById(R.id.iv_back).performClick();
        Host.idle();
        assertTrue(browse.isFinishing());
    }
}
