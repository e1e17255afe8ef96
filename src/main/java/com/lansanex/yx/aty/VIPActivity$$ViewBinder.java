/*
 * Connects a VIPActivity to its views. bind looks up four text views by id, casts each into the
 * matching target field, and attaches click handlers to the back and tv_open views that forward to
 * target.onClick. unbind clears only the four stored fields. Each description string names the
 * field or method in the error raised when a required view is missing from the layout.
 */
package com.lansanex.yx.aty;

import android.view.View;

import com.lansanex.yx.R;

public class VIPActivity$$ViewBinder<T extends com.lansanex.yx.aty.VIPActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_zuhe, "field 'tvZuhe'");
        target.tvZuhe = finder.castView(view, R.id.tv_zuhe, "field 'tvZuhe'");
        view = finder.findRequiredView(source, R.id.tv_zuhedes, "field 'tvZuhedes'");
        target.tvZuhedes = finder.castView(view, R.id.tv_zuhedes, "field 'tvZuhedes'");
        view = finder.findRequiredView(source, R.id.tv_fabuqingke, "field 'tvFabuqingke'");
        target.tvFabuqingke = finder.castView(view, R.id.tv_fabuqingke, "field 'tvFabuqingke'");
        // back and tv_open are looked up only to attach listeners and are not stored on the
        // target, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // The debouncing listener ignores a click that arrives right after an accepted one, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_open, "method 'onClick'");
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
        // Only the field references are dropped; the click listeners stay attached to the views.
        target.tvTitle = null;
        target.tvZuhe = null;
        target.tvZuhedes = null;
        target.tvFabuqingke = null;
    }
}
