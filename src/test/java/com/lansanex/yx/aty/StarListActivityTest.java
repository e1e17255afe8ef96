/*
 * Tests the star ranking and its search. Users and star logs are seeded over HTTP, and the list is
 * narrowed with the city picker and then the sex chooser. The order is checked through the row
 * text the People helpers return. A second test covers a later page that fails, on both the
 * ranking list and the search list.
 */
package com.lansanex.yx.aty;

import android.widget.EditText;
import android.widget.ListView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.People.list;
import static com.lansanex.yx.aty.People.open;
import static com.lansanex.yx.aty.People.row;
import static com.lansanex.yx.aty.People.rows;
import static com.lansanex.yx.aty.People.started;
import static com.lansanex.yx.aty.People.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StarListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    @Test
    public void ranksByStarsWithinSexAndRegionAndTheSearchFindsUsersByNickname() {
        String man = People.user("星榜阿刚", "男", "region", "浙江省杭州市滨江区");
        String[] women = new String[4];
        for (int i = 0; i < 4; i++) {
            women[i] = People.user("星榜丽" + i, "女", "region", "浙江省杭州市滨江区");
            // Woman i receives 3 - i stars from the man, so the four women get 3, 2, 1 and 0
            // stars.
            for (int star = i; star < 3; star++) {
                Host.post("user/addLuckyLog", Host.map("userid", man, "buserid", women[i]));
            }
        }
        // Woman 3 gives the man 5 stars, which puts him at the top of the list before it is
        // filtered by sex.
        for (int star = 0; star < 5; star++) {
            Host.post("user/addLuckyLog", Host.map("userid", women[3], "buserid", man));
        }

        StarListActivity stars = Robolectric.buildActivity(StarListActivity.class).setup().get();
        ListView list = list(stars, R.id.vv_listview);
        Host.await(() -> !rows(list).isEmpty());
        ChoseCityActivty city = open(stars, R.id.two, ChoseCityActivty.class);
        // The three taps pick a province, a city and a district. The chosen city is then passed
        // back to the list.
        tap(list(city, R.id.listview), 3, 0, 3);
        People.handBack(stars, city);
        Host.await(() -> row(list, 0).equals("星榜阿刚 5"));
        click(stars, R.id.one);
        // The sex chooser narrows the list to the women, who are ranked 3, 2, 1 and 0 as they were
        // seeded above.
        tap(list(stars, R.id.lv_choose), 2);
        Host.await(() -> row(list, 0).equals("星榜丽0 3"));
        assertEquals("[星榜丽0 3, 星榜丽1 2, 星榜丽2 1, 4 星榜丽3 0]", rows(list).toString());
        // Row 1 is the woman with two stars, and tapping it opens her details.
        tap(list, 1);
        assertEquals(women[1], started(stars, UserDetailsActivity.class).getStringExtra("id"));

        SearchStarActivity search = open(stars, R.id.iv_search, SearchStarActivity.class);
        ListView found = list(search, R.id.vv_listview);
        Host.await(() -> !rows(found).isEmpty());
        ((EditText) search.findViewById(R.id.vv_et_query)).setText("星榜阿");
        Host.await(() -> rows(found).size() == 1);
        // The search row starts with digits, followed by the man's nickname and his five stars.
        assertTrue(row(found, 0), row(found, 0).matches("\\d+ 星榜阿刚 5"));
        tap(found, 0);
        assertEquals(man, started(search, UserDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void aFailedLaterPageOfTheRankingOrTheSearchKeepsTheRowsAndComesNext() {
        // 21 matching users make a second page, so a later page can be loaded and made to fail.
        for (int i = 0; i < 21; i++) {
            Host.newUser("翻页星" + i, "男");
        }
        StarListActivity stars = Robolectric.buildActivity(StarListActivity.class).setup().get();
        Host.laterPageFailsAndComesNext((SuperListview) stars.findViewById(R.id.vv_listview), stars);

        SearchStarActivity search = open(stars, R.id.iv_search, SearchStarActivity.class);
        ((EditText) search.findViewById(R.id.vv_et_query)).setText("翻页星");
        ListView found = list(search, R.id.vv_listview);
        // The first page of results, 20 rows, has to be in place before the later-page check runs.
        Host.await(() -> rows(found).size() == 20 && row(found, 19).contains("翻页星"));
        Host.laterPageFailsAndComesNext((SuperListview) search.findViewById(R.id.vv_listview), search);
    }
}
