/*
 * Connects a VideoActivity to its views. bind stores the video, back, and iv_play views in target
 * fields and gives back and iv_play click handlers that forward to target.onClick. unbind nulls
 * the three fields.
 */
package com.lansanex.yx.aty;

import android.view.View;

import com.lansanex.yx.R;

public class VideoActivity$$ViewBinder<T extends com.lansanex.yx.aty.VideoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video, "field 'video'");
        target.video = finder.castView(view, R.id.video, "field 'video'");
        // One lookup serves both the field and the click handler, so the description string names
        // both for the missing-view error.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the references are cleared; the listeners stay on the views.
        target.video = null;
        target.back = null;
        target.ivPlay = null;
    }
}
