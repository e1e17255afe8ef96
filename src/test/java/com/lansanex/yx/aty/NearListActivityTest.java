/*
 * Checks the nearby list. Users placed at known longitudes east of a fed location are listed by
 * distance. The list is narrowed by the sex and age drop-downs, then by the filter screen's
 * region, height, figure and industry pickers, and a row opens the user. Other tests cover the
 * VIP-only height filter, a failing later page, and a recycled row whose new user has no picture.
 * NearListActivity keeps its filters in static fields, so tests reset them first.
 */
package com.lansanex.yx.aty;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lansanex.yx.Host;
import com.lansanex.yx.Places;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.NearAdapter;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.config.C;
import com.raltaren.superlistview.SuperListview;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.lansanex.yx.Host.click;
import static com.lansanex.yx.aty.People.handBack;
import static com.lansanex.yx.aty.People.list;
import static com.lansanex.yx.aty.People.open;
import static com.lansanex.yx.aty.People.row;
import static com.lansanex.yx.aty.People.rows;
import static com.lansanex.yx.aty.People.tap;
import static com.lansanex.yx.aty.People.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class NearListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    private static String nearby(String nickname, String sex, double lng, int age, String figure) {
        // Places the user on latitude 30.259, the same as the fed fix, so the distance depends
        // only on the given longitude. The region, height, figure and industry set here are
        // matched by the filter screen.
        return People.user(nickname, sex, "gpsaddr", lng + ",30.259", "birthday", People.born(age),
                "region", "浙江省杭州市西湖区", "height", "178", "figure", figure, "industry", "软件开发");
    }

    @Test
    public void listsOthersByDistanceAndTheDropDownsAndTheFilterScreenNarrowItThenARowOpensTheUser() {
        nearby("近邻阿强", "男", 120.131, 30, "健壮");
        nearby("近邻阿伟", "男", 120.132, 24, "苗条");
        nearby("近邻小芳", "女", 120.133, 30, "健壮");
        String jun = nearby("近邻小军", "男", 120.134, 24, "健壮");
        // These filters are static and outlive a single test, so earlier choices would otherwise
        // narrow this list.
        NearListActivity.sex = NearListActivity.age = NearListActivity.height = NearListActivity.region = "";
        NearListActivity.figure = NearListActivity.face_score = NearListActivity.vip_type = "";
        NearListActivity.education = NearListActivity.industry = NearListActivity.place_origin = "";
        // Emptied so that the wait after the main screen starts passes only once the fed fix has
        // been stored in this field.
        C.gpsaddr = "";
        Places.feed(120.130, 30.259, "浙江省", "杭州市", "西湖区");
        People.signIn("13800000001");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fed longitude 120.130 is expected in its shortest form, 120.13.
        Host.await(() -> "120.13,30.259".equals(C.gpsaddr));
        NearListActivity near = open(main, R.id.ly_near, NearListActivity.class);
        ListView list = list(near, R.id.vv_listview);
        Host.await(() -> !rows(list).isEmpty());
        List<String> first = rows(list);
        // At latitude 30.259, a thousandth of a degree of longitude is about 96 m. Users 0.001 to
        // 0.004 degrees east therefore show about 0.1 to 0.4 km, in that order.
        assertTrue(first.toString(), first.get(0).startsWith("近邻阿强") && first.get(0).contains("距0.1KM")
                && first.get(1).startsWith("近邻阿伟") && first.get(2).startsWith("近邻小芳")
                && first.get(3).startsWith("近邻小军") && first.get(3).contains("距0.4KM"));
        click(near, R.id.one);
        // Index 1 of the first drop-down keeps only the men, as the row check below shows.
        tap(list(near, R.id.lv_choose), 1);
        Host.await(() -> row(list, 2).startsWith("近邻小军"));
        List<String> men = rows(list);
        assertTrue(men.toString(), men.get(0).startsWith("近邻阿强") && men.get(0).contains("距0.1KM")
                && men.get(1).startsWith("近邻阿伟") && men.get(1).contains("距0.2KM") && !men.toString().contains("近邻小芳"));
        click(near, R.id.two);
        // Index 5 of the second drop-down leaves out both 24-year-olds and keeps the 30-year-old.
        tap(list(near, R.id.lv_choose), 5);
        Host.await(() -> !rows(list).toString().contains("近邻小军"));
        assertTrue(row(list, 0).startsWith("近邻阿强") && !rows(list).toString().contains("近邻阿伟"));

        NearListShaiXuanActivity filter = open(near, R.id.tv_go, NearListShaiXuanActivity.class);
        GridView ages = (GridView) filter.findViewById(R.id.gv_age);
        // Age option 3 is the range later shown as 23-25, which admits the 24-year-old man again.
        ages.getAdapter().getView(3, null, ages).findViewById(R.id.rl_all).performClick();
        ChoseCityActivty city = open(filter, R.id.ly_diqu, ChoseCityActivty.class);
        // Three taps through the nested city lists; the assertion below reads the chosen district
        // back as the full region.
        tap(list(city, R.id.listview), 3, 0, 2);
        handBack(filter, city);
        ChoseListActivty height = open(filter, R.id.ly_height, ChoseListActivty.class);
        tap(list(height, R.id.listview), 5);
        handBack(filter, height);
        ChoseCheckBoxListActivty figure = open(filter, R.id.ly_shencai, ChoseCheckBoxListActivty.class);
        tap(list(figure, R.id.listview), 2);
        click(figure, R.id.tv_ok);
        handBack(filter, figure);
        ChoseHangyeActivty trade = open(filter, R.id.ly_hangye, ChoseHangyeActivty.class);
        // The industry screen's adapter is set once its data loads, so its lists cannot be tapped
        // before that.
        Host.await(() -> trade.chooseHangyeBAdapter != null);
        tap(list(trade, R.id.listview1), 0);
        tap(list(trade, R.id.listview2), 0);
        handBack(filter, trade);
        assertEquals("浙江省杭州市西湖区 176-180 健壮 软件开发", text(filter, R.id.tv_diqu) + " " + text(filter, R.id.tv_height)
                + " " + text(filter, R.id.tv_shencai) + " " + text(filter, R.id.tv_hangye));
        click(filter, R.id.tv_go);
        handBack(near, filter);

        // Only the 24-year-old man with the chosen figure passes every filter. The other
        // 24-year-old man has a different figure, and the 30-year-old is outside the age range.
        Host.await(() -> row(list, 0).startsWith("近邻小军"));
        assertTrue(!rows(list).toString().contains("近邻阿强") && !rows(list).toString().contains("近邻阿伟"));
        assertEquals("男 23-25", text(near, R.id.tv_one) + " " + text(near, R.id.tv_two));
        tap(list, 0);
        assertEquals(jun, People.started(near, UserDetailsActivity.class).getStringExtra("id"));
    }

    @Test
    public void aNonVipTappingHeightIsToldItIsForVipsOnly() {
        People.signIn(Host.newUser("近邻普通", "男"));
        NearListShaiXuanActivity filter = Robolectric.buildActivity(NearListShaiXuanActivity.class).setup().get();

        // A new user is not a VIP, so the height row only shows a toast and starts nothing.
        click(filter, R.id.ly_height);

        assertEquals("这是VIP会员专属特权", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void aFailedLaterPageKeepsTheNearbyRowsAndComesNext() {
        // 21 new users give the list a later page to load.
        for (int i = 0; i < 21; i++) {
            Host.newUser("翻页近邻" + i, "女");
        }
        NearListActivity.sex = NearListActivity.age = NearListActivity.height = NearListActivity.region = "";
        NearListActivity.figure = NearListActivity.face_score = NearListActivity.vip_type = "";
        NearListActivity.education = NearListActivity.industry = NearListActivity.place_origin = "";
        NearListActivity near = Robolectric.buildActivity(NearListActivity.class).setup().get();
        Host.laterPageFailsAndComesNext((SuperListview) near.findViewById(R.id.vv_listview), near);
    }

    @Test
    public void aRowReboundToAUserWithoutAPictureKeepsThePlaceholder() {
        String picture = "http://api.example/files/pic-red.png?near" + System.nanoTime(); // not in Picasso's cache yet
        // The first user has a cover thumbnail and the second has none.
        List<QingKeResult.Data> users = new Gson().fromJson("{data:[{sex:'男',distance:'1',cover:{thumbnail:'" + picture
                + "'}},{sex:'女',distance:'2'}]}", QingKeResult.class).data;
        Context context = RuntimeEnvironment.getApplication();
        ListView parent = new ListView(context);
        NearAdapter adapter = new NearAdapter(context, users);

        View row = adapter.getView(1, adapter.getView(0, null, parent), parent); // recycled at once for the second
        // The probe loads the same URL. Once it has a drawable, any load still aimed at the
        // recycled row would have finished too, so the check below cannot run too early.
        ImageView probe = new ImageView(context);
        Picasso.with(context).load(picture).into(probe);
        Host.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // past Picasso's 200 ms batching
            return probe.getDrawable() != null;
        });

        // The row's image must still come from the placeholder resource, not from the first user's
        // picture.
        assertEquals(R.mipmap.meinva, shadowOf(((ImageView) row.findViewById(R.id.iv_img)).getDrawable()).getCreatedFromResId());
    }
}
