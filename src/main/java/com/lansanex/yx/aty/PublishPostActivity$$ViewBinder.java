/*
 * Wires PublishPostActivity to its layout. bind stores the publish button, post text field and
 * image grid on the target, routes the publish button to publishPost() and the back view to
 * onClick(). unbind nulls the three fields.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class PublishPostActivity$$ViewBinder<T extends com.lansanex.yx.aty.PublishPostActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The publish view is both a field and a click target; its debouncing listener drops clicks
    // that come in quick succession, so a fast double tap does not call publishPost twice.
    view = finder.findRequiredView(source, R.id.vv_tv_publish, "field 'vv_tv_publish' and method 'publishPost'");
    target.vv_tv_publish = finder.castView(view, R.id.vv_tv_publish, "field 'vv_tv_publish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.publishPost();
      }
    });
    view = finder.findRequiredView(source, R.id.vv_et_write_post, "field 'vv_et_write_post'");
    target.vv_et_write_post = finder.castView(view, R.id.vv_et_write_post, "field 'vv_et_write_post'");
    view = finder.findRequiredView(source, R.id.vv_show_select_imgs, "field 'vv_show_select_imgs'");
    target.vv_show_select_imgs = finder.castView(view, R.id.vv_show_select_imgs, "field 'vv_show_select_imgs'");
    // The back view has no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vv_tv_publish = null;
    target.vv_et_write_post = null;
    target.vv_show_select_imgs = null;
  }
}
