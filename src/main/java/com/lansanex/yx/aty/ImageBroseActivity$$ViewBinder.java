/*
 * Connects ImageBroseActivity's pager and position label to its fields, and sends iv_back clicks
 * to its no-argument onClick. The back view is looked up only to attach that listener, since no
 * field holds it. unbind clears just the two view fields.
 */
package com.lansanex.yx.aty;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class ImageBroseActivity$$ViewBinder<T extends ImageBroseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vv_vp_img, "field 'vv_vp_img'");
    target.vv_vp_img = finder.castView(view, R.id.vv_vp_img, "field 'vv_vp_img'");
    view = finder.findRequiredView(source, R.id.tv_position_browse, "field 'tv_position_browse'");
    target.tv_position_browse = finder.castView(view, R.id.tv_position_browse, "field 'tv_position_browse'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vv_vp_img = null;
    target.tv_position_browse = null;
  }
}
