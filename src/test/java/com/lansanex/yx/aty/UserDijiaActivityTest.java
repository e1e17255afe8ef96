/*
 * Checks that the voucher screen shows exactly what the backend reports as unused for the
 * signed-in user. The test fetches the expected list itself through user/getVolume and compares
 * each voucher's amount, description and date line with the texts on screen. It then checks that
 * the title of a used voucher is absent.
 */
package com.lansanex.yx.aty;

import android.widget.ListView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.raltaren.superlistview.SuperListview;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserDijiaActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** Seeded 阿明 has vouchers 301 and 302 unused and 303 (新人抵价券) used; other tests may use 301 and 302. */
    @Test
    public void listsTheUnusedVouchersOfTheUser() throws Exception {
        String userid = Host.signIn("13800000001");
        UserDijiaActivity vouchers = Robolectric.buildActivity(UserDijiaActivity.class).setup().get();
        Map<String, String> query = new HashMap<>();
        query.put("userid", userid);
        // Status "0" selects the unused vouchers, and the test builds its expectation from this
        // reply rather than from fixed counts.
        query.put("status", "0");
        JSONArray unused = Host.post("user/getVolume", query).getJSONArray("data");
        ListView list = ((SuperListview) vouchers.findViewById(R.id.vv_listview)).getList();
        // The condition needs both the adapter count and the child count to match the reply. This
        // way the rows exist as views before their texts are gathered, not just as adapter items.
        Host.await(() -> list.getAdapter().getCount() == unused.length() && list.getChildCount() == unused.length());

        List<String> texts = Host.visibleTexts(list);
        for (int i = 0; i < unused.length(); i++) {
            JSONObject v = unused.getJSONObject(i);
            // The date line is expected as create_time and end_time joined by a single space: for
            // create_time A and end_time B the screen must show "A B".
            assertTrue(texts.toString(), texts.contains(v.getString("amount")) && texts.contains(v.getString("desc"))
                    && texts.contains(v.getString("create_time") + " " + v.getString("end_time")));
        }
        assertFalse(texts.contains("新人抵价券"));
    }
}
