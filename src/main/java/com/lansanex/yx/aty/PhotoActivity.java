/*
 * Pages through a list of images at full screen. initData turns the serialized CommonResult.Image
 * list from the intent into a list of URL strings and gives that list to ImageBrowseAdapter. Only
 * then does it select the start page, because setCurrentItem needs the adapter's pages to move to.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ImageBrowseAdapter;
import com.lansanex.yx.bean.httpresult.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the images of the "param_images" extra, opened at "param_position".
 */
public class PhotoActivity extends BaseActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        initView();
        initData();
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_photo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // The extra must hold a serialized List of CommonResult.Image. The cast is unchecked, so a
        // wrong element type only shows up when the loop reads an element.
        List<CommonResult.Image> images = (List<CommonResult.Image>) getIntent().getSerializableExtra("param_images");
        List<String> urls = new ArrayList<>();
        for (CommonResult.Image image : images) {
            urls.add(image.getUrl());
        }
        viewPager.setAdapter(new ImageBrowseAdapter(this, urls));
        // With no position extra the pager opens on the first image. A position of 2 opens it on
        // the third.
        viewPager.setCurrentItem(getIntent().getIntExtra("param_position", 0));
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
}
