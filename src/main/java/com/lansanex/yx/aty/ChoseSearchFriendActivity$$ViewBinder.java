/*
 * Wires ChoseSearchFriendActivity to its layout. bind finds the list, the query box and the clear
 * button by id and stores each one in the activity's field. It also attaches debouncing click
 * listeners that call clearSearch for the clear button and onClick for the back view. The single
 * local view variable is reused, so each listener is attached before the next lookup replaces it.
 * unbind nulls the three fields but leaves the click listeners on the views.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;

public class ChoseSearchFriendActivity$$ViewBinder<T extends ChoseSearchFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
    view = finder.findRequiredView(source, R.id.vv_et_query, "field 'vv_et_query'");
    target.vv_et_query = finder.castView(view, R.id.vv_et_query, "field 'vv_et_query'");
    view = finder.findRequiredView(source, R.id.vv_ib_search_clear, "field 'vv_ib_search_clear' and method 'clearSearch'");
    target.vv_ib_search_clear = finder.castView(view, R.id.vv_ib_search_clear, "field 'vv_ib_search_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearSearch();
      }
    });
    // The back view only needs its click, so it is looked up but never cast or stored in a field.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vvListview = null;
    target.vv_et_query = null;
    target.vv_ib_search_clear = null;
  }
}
