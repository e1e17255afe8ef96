/*
 * Wires PhotoListActivity to its layout. bind stores back, vvListview and tvAdd on the target and
 * attaches debouncing click listeners; unbind nulls those three fields.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class PhotoListActivity$$ViewBinder<T extends com.lansanex.yx.aty.PhotoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // back is both a field and a click target, and its listener forwards to onClick(View), which
    // finishes the screen for this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        // tv_add goes to the no-argument onClick overload rather than onClick(View), so the add
        // action is not told which view was clicked.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.vvListview = null;
    target.tvAdd = null;
  }
}
