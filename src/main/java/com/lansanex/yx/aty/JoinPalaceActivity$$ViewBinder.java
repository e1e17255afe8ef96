/*
 * Binds JoinPalaceActivity's views and click handlers onto the target, and clears those view
 * fields again in unbind. bind looks up each id in source through the Finder, casts it into the
 * target's field and wraps clicks in a DebouncingOnClickListener, so the handlers run from
 * doClick. It must run after the layout is set, because findRequiredView fails when an id is
 * absent.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class JoinPalaceActivity$$ViewBinder<T extends JoinPalaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // back is both a field and a click target, so the listener goes on the same view that was just
    // stored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rv_title, "field 'rvTitle'");
    target.rvTitle = finder.castView(view, R.id.rv_title, "field 'rvTitle'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    // tv_add has no field on the target and only receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_add, "method 'toAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
  }

  /**
   * Only the view fields are nulled; the listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.rvTitle = null;
    target.etTitle = null;
    target.recyclerView = null;
  }
}
