/*
 * Tests the banner slider on the 话题 tab and its lifecycle. slides steps the slider through each
 * position to collect the slide urls. tapShownSlide clicks the pager child whose left edge equals
 * the pager's scroll offset, which is the page actually on screen. The first test checks the three
 * urls in order, and that tapping the middle banner opens PhotoActivity on index 1 of three pages.
 * The second test moves the main pager away, back and away again, so the banner reply arrives
 * after the slider's view has gone.
 */
package com.lansanex.yx.frag;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.daimajia.slider.library.SliderLayout;
import com.lansanex.yx.Host;
import com.lansanex.yx.R;
import com.lansanex.yx.aty.MainActivity;
import com.lansanex.yx.aty.PhotoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabHuatiFragTest {

    @After
    public void tearDown() {
        Host.idle();
    }

    /** The urls of the slider's slides, in order. */
    public static List<String> slides(SliderLayout slider, int count) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Passing false turns off the smooth scroll, so the new position is current at once
            // when its slide is read.
            slider.setCurrentPosition(i, false);
            urls.add(slider.getCurrentSlider().getUrl());
        }
        return urls;
    }

    /** Taps the slide on screen (the page at the pager's scroll position) and returns its picture's url. */
    public static String tapShownSlide(SliderLayout slider) {
        ViewGroup pager = (ViewGroup) slider.findViewById(R.id.daimajia_slider_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also holds neighbouring pages as children. Only the one whose left edge
            // equals scrollX is on screen: with a page width of 480 and a scrollX of 480, that is
            // the second child.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                String url = slider.getCurrentSlider().getUrl();
                pager.getChildAt(i).performClick();
                return url;
            }
        }
        // Reached when no child lines up with the scroll offset, for example while a scroll is
        // still in progress.
        throw new AssertionError("no slide on screen");
    }

    @Test
    public void sliderShowsTheBannersAndATapOpensThatPicture() {
        Host.idle(); // loading Host starts the backend stand-in before the screen asks it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SliderLayout slider = (SliderLayout) main.findViewById(R.id.slider);
        // The slider is used only once the banner reply has put at least one page into its pager.
        Host.await(() -> ((ViewGroup) slider.findViewById(R.id.daimajia_slider_viewpager)).getChildCount() > 0);

        slider.stopAutoCycle(); // holds the slides still while the test looks at them
        Host.idle();
        String files = "http://api.example/files/";
        List<String> urls = slides(slider, 3);
        assertEquals(Arrays.asList(files + "pic-red.png", files + "pic-green.png", files + "pic-blue.png"), urls);

        // Moves to the second banner without animation, then idles so the pager's scroll settles
        // before the on-screen page is looked for.
        slider.setCurrentPosition(1, false);
        Host.idle();
        assertEquals(files + "pic-green.png", tapShownSlide(slider));
        Intent photo = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, photo).setup().get();
        ViewPager pages = (ViewPager) viewer.findViewById(R.id.vp_photo);
        assertEquals(3, pages.getAdapter().getCount());
        // The viewer opens at index 1, the position of the tapped banner among the three.
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void leavingTheTabBeforeTheBannersArriveDoesNotCrash() {
        Host.idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false); // 公会: the 话题 page's view goes
        pager.setCurrentItem(0, false); // back: it comes again and asks for the banners
        pager.setCurrentItem(2, false); // and goes before they arrive
        // A null slider shows that the 话题 page's view has been destroyed, so the late reply finds
        // no view.
        assertNull(main.findViewById(R.id.slider));
        Host.awaitReplies(); // the late reply runs here
    }
}
