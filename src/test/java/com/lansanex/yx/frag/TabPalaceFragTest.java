/*
 * openFindTab builds MainActivity, taps one of the SmartTabLayout's tabs and returns the chosen
 * page's view. Before returning, it checks that the page's list holds ten rows whose first row
 * shows an image, a name, a status, a number and a description. useFilters works the choice panel
 * shared by both filters. Each filter fills the same lv_choose list with its own options, a pick
 * closes the panel and shows the choice in tv_one or tv_two, and choseout closes a reopened panel
 * without changing either pick. The main field keeps the activity so the palace test can read the
 * intent its row click started.
 */
package com.lansanex.yx.frag;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.aty.MainActivity;
import com.lansanex.yx.aty.PalaceDetailsActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 殿堂 and 公会 tabs of 发现: their rows and their two filter drop-downs. */
@RunWith(RobolectricTestRunner.class)
public class TabPalaceFragTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /**
     * Set only by openFindTab, which must run before any started activity is read from it.
     */
    private MainActivity main;

    /** Opens the 发现 tab's page at the position by tapping its tab, and returns the page's view. */
    private View openFindTab(int position) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        ((SmartTabLayout) main.findViewById(R.id.viewpagertab)).getTabAt(position).performClick();
        Host.idle();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(position, pager.getCurrentItem());
        View page = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(position).getView();
        ListView rows = ((SuperListview) page.findViewById(R.id.listview)).getList();
        // Both tabs are expected to hold exactly ten rows once their page is shown.
        assertEquals(10, rows.getAdapter().getCount());
        // The child count is checked first, so getChildAt(0) is not null when the image's
        // visibility is read.
        assertTrue(rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_img).isShown());
        assertShowText(rows.getChildAt(0), R.id.tv_name, R.id.tv_status, R.id.tv_nuum, R.id.tv_des);
        return page;
    }

    /**
     * Each id must be a TextView with at least one character; an empty text fails the assertion.
     */
    private static void assertShowText(View view, int... ids) {
        for (int id : ids) {
            assertTrue(((TextView) view.findViewById(id)).getText().length() > 0);
        }
    }

    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        Host.idle();
    }

    /** Picks a row of each filter, then opens the first again and taps outside it. */
    private static void useFilters(View page, List<String> one, int pickOne, List<String> two, int pickTwo) {
        View panel = page.findViewById(R.id.rv_choose);
        ListView choices = (ListView) page.findViewById(R.id.lv_choose);
        TextView tvOne = (TextView) page.findViewById(R.id.tv_one);
        TextView tvTwo = (TextView) page.findViewById(R.id.tv_two);
        assertEquals(View.GONE, panel.getVisibility());

        tap(page, R.id.one);
        assertEquals(one, Host.visibleTexts(choices));
        // The pick's position is passed both as the position and as the row id, the same way the
        // row click further down does it.
        choices.performItemClick(choices.getChildAt(pickOne), pickOne, pickOne);
        Host.idle();
        // A pick closes the panel, so the next filter's tap has to open it again.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(one.get(pickOne), tvOne.getText().toString());

        tap(page, R.id.two);
        // Both filters share lv_choose, so the second filter's options replace the first filter's
        // in the same list.
        assertEquals(two, Host.visibleTexts(choices));
        choices.performItemClick(choices.getChildAt(pickTwo), pickTwo, pickTwo);
        Host.idle();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(two.get(pickTwo), tvTwo.getText().toString());

        tap(page, R.id.one);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Tapping choseout closes the panel, and the checks below confirm that neither shown pick
        // changed.
        tap(page, R.id.choseout);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(one.get(pickOne), tvOne.getText().toString());
        assertEquals(two.get(pickTwo), tvTwo.getText().toString());
    }

    @Test
    public void palaceTabFiltersAndARowOpensThePalaceDetails() {
        View page = openFindTab(1);
        // The palace tab is page 1 of the pager. The picks are index 2 of the first filter and
        // index 1 of the second.
        useFilters(page, Arrays.asList("全部", "找公会中", "不找公会"), 2,
                Arrays.asList("全部", "萌新", "RMB", "实力派"), 1);

        ListView rows = ((SuperListview) page.findViewById(R.id.listview)).getList();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PalaceDetailsActivity.class.getName(), next.getComponent().getClassName());
        PalaceDetailsActivity details = Robolectric.buildActivity(PalaceDetailsActivity.class, next).setup().get();
        assertShowText(details.findViewById(android.R.id.content), R.id.tv_name, R.id.tv_type, R.id.tv_game);
        // A drawable on iv_logo shows that a logo was set on the details screen.
        assertTrue(((ImageView) details.findViewById(R.id.iv_logo)).getDrawable() != null);
    }

    @Test
    public void guildTabFilters() {
        View page = openFindTab(2);
        useFilters(page, Arrays.asList("全部", "10人以内", "10-30", "30以上"), 3,
                Arrays.asList("活跃度", "最新建立"), 1);
    }
}
