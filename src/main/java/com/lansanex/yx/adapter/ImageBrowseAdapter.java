/*
 * Makes one ImageView page per url in the list, sized to fill the pager, and lets Picasso load the
 * picture into it.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Full-screen image pager: one page per url, the picture fitted inside the page.
 */
public class ImageBrowseAdapter extends PagerAdapter {
    protected Context mContext;
    private List<String> imgs;

    public ImageBrowseAdapter(Context context, List<String> imgs) {
        mContext = context;
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page's key, so a page matches its
        // key only when they are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Picasso loads in the background, so the page stays blank until the picture arrives.
        Picasso.with(mContext).load(imgs.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page's own view, so removing it from the container frees the page.
        container.removeView((View) object);
    }
}
