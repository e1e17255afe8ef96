/*
 * Shows a swipeable image browser. It reads a start position and a list of image strings from the
 * launching Intent and gives them to an ImageBrowseAdapter inside a ViewPager. A "(n/total)" label
 * is kept in step with the current page. onCreate must call initData before initAdapter, because
 * the adapter, the starting page and the label all use imgs, position and total.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ImageBrowseAdapter;
import com.lansanex.yx.util.LogUtils;

import java.util.List;

public class ImageBroseActivity extends Activity {

    private static final String TAG = "ImageBroseActivity";

    @Bind(R.id.vv_vp_img)
    public ViewPager vv_vp_img;
    @Bind(R.id.tv_position_browse)
    public TextView tv_position_browse;
    private int position;
    private int total;
    private List<String> imgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browse);
        ButterKnife.bind(this);
        initData();
        initView();
        initAdapter();
        // The listener is attached only after initAdapter, so the first label is written by
        // initAdapter itself.
        vv_vp_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so the label adds 1; page 0 of 5 shows "(1/5)".
                String position_txt = "(" + (position + 1) + "/" + total + ")";
                tv_position_browse.setText(position_txt);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置控件
     */
    private void initView() {
        // Keeps two pages on each side of the current page alive.
        vv_vp_img.setOffscreenPageLimit(2);
    }



    /**
     * 设置适配器
     */
    private void initAdapter() {
        PagerAdapter adapter = new ImageBrowseAdapter(this,imgs);
        vv_vp_img.setAdapter(adapter);
        // position is not checked against the size of imgs.
        vv_vp_img.setCurrentItem(position);
        String position_txt = "(" + (position + 1) + "/" + total + ")";
        tv_position_browse.setText(position_txt);
    }

    /**
     * 获取视图数据
     */
    private void initData() {
        // Without a position extra, browsing starts on the first image.
        position = getIntent().getIntExtra("position",0);
        imgs = getIntent().getStringArrayListExtra("imgs");
        // The launching Intent must carry imgs; total is its size.
        total = imgs.size();
        LogUtils.i(TAG,"图片资源:  " +imgs.toString());
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
