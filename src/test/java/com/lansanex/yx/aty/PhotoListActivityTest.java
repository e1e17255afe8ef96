/*
 * Covers the photo album flow. It goes from the edit-profile screen to the album list, publishes a
 * post with text and two device pictures, then opens and deletes the new album; it also checks
 * both refusals to publish. Each screen is built from the Intent the previous one started, and
 * picker results are delivered by hand, so the steps must run in order.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.lansanex.yx.DevicePictures;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.raltaren.superlistview.SuperListview;
import com.wq.photo.MediaChoseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoListActivityTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /**
     * Polls for the next started screen and keeps it, since the start may follow an asynchronous
     * answer; the array lets the lambda store what it found.
     */
    private static Intent next(Activity from) {
        Intent[] started = new Intent[1];
        Host.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static ListView rows(PhotoListActivity albums, int count) {
        ListView list = ((SuperListview) albums.findViewById(R.id.vv_listview)).getList();
        // Waits until the adapter count and the drawn rows both match, so getChildAt can be used
        // afterwards.
        Host.await(() -> list.getAdapter().getCount() == count && list.getChildCount() == count);
        return list;
    }

    @Test
    public void publishingAddsAnAlbumWhosePictureOpensAndWhichCanBeDeleted() throws Exception {
        String userid = Host.signIn(Host.newUser("相册甲", "女"));
        // Two pictures are put on the device for the media picker to offer.
        DevicePictures.png("hill-1.png");
        DevicePictures.png("hill-2.png");
        EditMyInfoActivty edit = Robolectric.buildActivity(EditMyInfoActivty.class).setup().get();
        edit.findViewById(R.id.ly_xiangce).performClick();
        Host.idle();
        PhotoListActivity albums = Robolectric.buildActivity(PhotoListActivity.class, next(edit)).setup().get();
        // A fresh user starts with no albums, and the add button shows.
        rows(albums, 0);
        assertEquals(View.VISIBLE, albums.findViewById(R.id.tv_add).getVisibility());
        albums.findViewById(R.id.tv_add).performClick();
        Host.idle();

        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class, next(albums)).setup().get();
        ((EditText) publish.findViewById(R.id.vv_et_write_post)).setText("周末爬山");
        ((GridView) publish.findViewById(R.id.vv_show_select_imgs)).performItemClick(null, 0, 0);
        // Tapping the first grid cell opens the media picker.
        Intent toPicker = next(publish);
        MediaChoseActivity picker = Robolectric.buildActivity(MediaChoseActivity.class, toPicker).setup().get();
        // Picks the first two pictures.
        DevicePictures.pick(picker, 0, 1);
        // Delivers the picked pictures to the publish screen, keyed by the Intent that started the
        // picker.
        shadowOf(publish).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        publish.findViewById(R.id.vv_tv_publish).performClick();
        Host.idle();
        // Publishing finishes the screen once the server answers.
        Host.await(publish::isFinishing);

        // Calls the pull-to-refresh handler directly to reload the albums.
        albums.onRefresh(); // the list pulled down
        View album = rows(albums, 1).getChildAt(0);
        Host.failedRefreshKeepsRows((SuperListview) albums.findViewById(R.id.vv_listview), albums);
        assertTrue(Host.visibleTexts(album).contains("周末爬山"));
        GridView albumPictures = (GridView) album.findViewById(R.id.gridView);
        // Both picked pictures are in the album.
        assertEquals(2, albumPictures.getAdapter().getCount());
        albumPictures.performItemClick(null, 1, 0);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, next(albums)).setup().get();
        // The viewer opens on the tapped picture, position 1.
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.vp_photo)).getCurrentItem());

        album.findViewById(R.id.tv_del).performClick();
        // Deleting reloads the list down to no rows.
        rows(albums, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The server also reports no albums left for this user.
        assertEquals(0, Host.post("user/albumList", Collections.singletonMap("userid", userid))
                .getJSONArray("data").length());
    }

    @Test
    public void publishingIsRefusedWithoutTextOrWithoutAPicture() {
        // Built without an Intent, straight onto the publish screen.
        PublishPostActivity publish = Robolectric.buildActivity(PublishPostActivity.class).setup().get();
        publish.findViewById(R.id.vv_tv_publish).performClick();
        Host.idle();
        // Empty text is refused first.
        assertEquals(publish.getString(R.string.the_content_of_post_is_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.vv_et_write_post)).setText("没有图片");
        publish.findViewById(R.id.vv_tv_publish).performClick();
        Host.idle();
        // With text but no picture, the second check refuses, and the screen stays open.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }
}
