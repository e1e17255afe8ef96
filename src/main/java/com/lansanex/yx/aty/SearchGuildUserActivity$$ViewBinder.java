/*
 * Connects SearchGuildUserActivity to its layout. bind looks up the list, the query box and the
 * clear button by id and casts each into the matching target field. It also routes taps on the
 * clear button to clearSearch and taps on the back view to onClick. unbind nulls the three fields
 * again.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;

public class SearchGuildUserActivity$$ViewBinder<T extends SearchGuildUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vv_listview'");
    target.vv_listview = finder.castView(view, R.id.vv_listview, "field 'vv_listview'");
    view = finder.findRequiredView(source, R.id.vv_et_query, "field 'vv_et_query'");
    target.vv_et_query = finder.castView(view, R.id.vv_et_query, "field 'vv_et_query'");
    // findRequiredView throws if the id is absent from source, and its error message names this
    // description string.
    view = finder.findRequiredView(source, R.id.vv_ib_search_clear, "field 'vv_ib_search_clear' and method 'clearSearch'");
    target.vv_ib_search_clear = finder.castView(view, R.id.vv_ib_search_clear, "field 'vv_ib_search_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearSearch();
      }
    });
    // The back view gets a click handler only. No field keeps it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.vv_listview = null;
    target.vv_et_query = null;
    target.vv_ib_search_clear = null;
  }
}
