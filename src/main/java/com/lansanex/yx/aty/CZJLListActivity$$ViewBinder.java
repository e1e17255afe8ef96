/*
 * Connects CZJLListActivity's back button and list view to its layout when ButterKnife.bind runs
 * on it, and nulls both fields on unbind.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;

public class CZJLListActivity$$ViewBinder<T extends com.lansanex.yx.aty.CZJLListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's handler can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.vvListview = null;
  }
}
