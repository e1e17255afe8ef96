/*
 * Drives the notice flow end to end under Robolectric. The message tab of the main screen leads to
 * the notice list, whose rows come from the server. Tapping a row opens a details screen whose web
 * view loads that notice's page. Each screen is built from the Intent the previous one started, so
 * the taps must happen in this order.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.config.C;
import com.raltaren.superlistview.SuperListview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {

    @After
    public void tearDown() {
        // Runs after every test so that work the test queued settles before the next test begins.
        Host.idle();
    }

    @Test
    public void systemMessagesListTheNoticesAndARowOpensItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_message).performClick();
        // The tab switch must settle before ly_notice, which lives in the message tab, can be
        // clicked.
        Host.idle();
        main.findViewById(R.id.ly_notice).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), toList.getComponent().getClassName());

        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, toList).setup().get();
        ListView rows = ((SuperListview) list.findViewById(R.id.vv_listview)).getList();
        // Rows arrive after an asynchronous answer, so the test waits until all three notices are
        // drawn before reading them.
        Host.await(() -> rows.getChildCount() == 3);
        List<String> shown = Host.visibleTexts(rows);
        // Each row contributes three texts in order (title, time, summary), so three rows give
        // nine strings, newest notice first.
        assertEquals(Arrays.asList("安全提示", "2024-03-20 08:30", "约会请注意安全",
                "派对报名须知", "2024-02-15 12:00", "报名前请阅读",
                "欢迎加入", "2024-01-01 10:00", "完善资料，认识更多朋友"), shown);
        assertEquals(3, rows.getAdapter().getCount());

        // Taps the second row. The details page must then load the detail URL followed by that
        // row's id, 202, so a row opens its own notice.
        rows.performItemClick(rows.getChildAt(1), 1, rows.getItemIdAtPosition(1));
        Intent toNotice = shadowOf(list).getNextStartedActivity();
        NoticeDetailsActivty details = Robolectric.buildActivity(NoticeDetailsActivty.class, toNotice).setup().get();
        WebView page = (WebView) details.findViewById(R.id.webview);
        assertEquals(C.NetReq.POST.sysMsgDetail + "202", shadowOf(page).getLastLoadedUrl());
    }
}
