/*
 * Wires ChoseUserDijiaActivity to its layout. bind stores the list view in vvListview and sends
 * clicks on the back and tv_go views to onClick and ok. It uses debouncing listeners, which drop
 * repeat clicks that arrive in quick succession. unbind clears only the list field.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;

public class ChoseUserDijiaActivity$$ViewBinder<T extends ChoseUserDijiaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go, "method 'ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vvListview = null;
  }
}
