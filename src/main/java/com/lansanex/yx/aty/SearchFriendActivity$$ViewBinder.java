/*
 * Binds SearchFriendActivity's list, query field and clear button to the layout, and routes
 * clicks: the clear button calls clearSearch and the back view calls the no-argument onClick. Each
 * lookup uses findRequiredView, so a missing id fails at bind time instead of leaving a null
 * field.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class SearchFriendActivity$$ViewBinder<T extends SearchFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
    view = finder.findRequiredView(source, R.id.vv_et_query, "field 'vv_et_query'");
    target.vv_et_query = finder.castView(view, R.id.vv_et_query, "field 'vv_et_query'");
    view = finder.findRequiredView(source, R.id.vv_ib_search_clear, "field 'vv_ib_search_clear' and method 'clearSearch'");
    target.vv_ib_search_clear = finder.castView(view, R.id.vv_ib_search_clear, "field 'vv_ib_search_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls the three bound views; the back view has no field, so nothing is cleared for it.
    target.vvListview = null;
    target.vv_et_query = null;
    target.vv_ib_search_clear = null;
  }
}
