/*
 * Launch screen that picks one of two paths from the stored FIRST flag. If the flag is set, it
 * shows the splash layout, initializes the push SDK, and runs a two-second animation whose end
 * opens the main screen. Otherwise it sets the flag and shows a three-page guide pager; the button
 * on the last page opens the main screen. The flag is written before the guide is displayed, so
 * the guide appears only on the first launch even if the user leaves it early. Each path finishes
 * this activity after opening the main screen.
 */
package com.lansanex.yx.aty;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chatuidemo.runtimepermissions.PermissionsManager;
import com.hyphenate.chatuidemo.runtimepermissions.PermissionsResultAction;
import com.igexin.sdk.PushManager;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.util.UserUtils;
import com.lansanex.yx.widget.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class VVSplashActivity extends BaseActivity {

    private static final String TAG = "VVSplashActivity";
    /**
     * Assigned only on the guide path; vv_splash_id is assigned only on the splash path.
     */
    ViewPager viewPager;
    IconPageIndicator indicator;

    private RelativeLayout vv_splash_id;
    /**
     * One guide page is built per entry, and array order is page order.
     */
    private Integer[] img_bg_ids = {R.mipmap.spa, R.mipmap.spb,
            R.mipmap.spc};
    private boolean isOutLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before any setContentView call, or Android throws, so
        // this runs ahead of both branches.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The default of false sends a fresh install down the guide branch.
        boolean guideShown = PreferencesUtils.getBoolean(VVSplashActivity.this, PreferencesUtils.FIRST, false);
        if (guideShown) {
            setContentView(R.layout.activity_splashyx);
            vv_splash_id = (RelativeLayout) findViewById(R.id.vv_splash_id);
            PushManager.getInstance().initialize(this.getApplicationContext());

            mainHome();
        } else {
            PreferencesUtils.putBoolean(VVSplashActivity.this, PreferencesUtils.FIRST, true);
            setContentView(R.layout.activity_splash_first_use);
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            initViewPager();
        }
    }

    /**
     * 引导页
     */
    public void initViewPager() {
        // With three pages, a limit of 3 keeps every page inside the limit of the current one, so
        // swiping does not tear pages down.
        viewPager.setOffscreenPageLimit(3);
        List<View> list = new ArrayList<View>();
        for (int i = 0; i < img_bg_ids.length; i++) {
            // Inflated without a parent; the adapter attaches the view to the pager in
            // instantiateItem.
            View iv = getLayoutInflater().inflate(
                    R.layout.activity_splash_first_use_item, null);
            ImageView imageView = (ImageView) iv.findViewById(R.id.splash_bg);
            Picasso.with(this).load(img_bg_ids[i]).into(imageView);
            //判断是否是最后一页，若是则显示按钮
            if (i == img_bg_ids.length - 1) {
                // The stub holds the start button and is inflated only on the last page, so
                // splash_begin can be found only after this inflate.
                ViewStub viewStub = (ViewStub) iv.findViewById(R.id.beginViewStub);
                viewStub.inflate();

                TextView begin = (TextView) iv.findViewById(R.id.splash_begin);
                begin.setVisibility(View.VISIBLE);
                begin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishing removes the splash from the back stack, so back from the main
                        // screen does not return to the guide.
                        UIHelp.toMain(VVSplashActivity.this);
                            finish();
                    }
                });
            }
            // A view's index in the list is its pager position.
            list.add(iv);
        }
        SplashViewPagerAdapter adapter = new SplashViewPagerAdapter(list);
        viewPager.setAdapter(adapter);
    }

    private void init() {
        isOutLine = UserUtils.isClearUserInfo(this);
    }


    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }


    /**
     * Serves prebuilt page views. The view at each position is itself the page key returned by
     * instantiateItem, so isViewFromObject reduces to an identity check.
     */
    private class SplashViewPagerAdapter extends PagerAdapter {

        private List<View> mLists;

        public SplashViewPagerAdapter(List<View> mLists) {
            this.mLists = mLists;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instantiateItem added; the list keeps it, so it can be added
            // again when the page comes back.
            container.removeView(mLists.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(mLists.get(position));
            return mLists.get(position);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @TargetApi(23)
    private void requestPermissions() {
        // Asks for every permission declared in the manifest that is not yet granted; both
        // callbacks are empty, so the outcome is not acted on.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    private void mainHome() {
        // Alpha goes from 1 to 1, so nothing visibly changes; the 2000 ms animation serves only as
        // a delay before leaving.
        AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
        aa.setDuration(2000);
        aa.setFillAfter(true);
        aa.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the two seconds elapse: opens the main screen and closes the splash.
                UIHelp.toMain(VVSplashActivity.this);
                finish();
            }
        });

        // Relies on vv_splash_id, which is set in the splash branch just before mainHome is
        // called.
        vv_splash_id.startAnimation(aa);
    }
}
