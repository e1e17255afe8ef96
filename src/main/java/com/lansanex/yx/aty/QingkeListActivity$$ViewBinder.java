/*
 * Connects QingkeListActivity's back button, title, filter text and list view to their layout ids,
 * and routes clicks on back and the filter text to onClick. unbind nulls the four fields.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class QingkeListActivity$$ViewBinder<T extends QingkeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field is named tvSxuan but is bound to id tv_addfriend; the activity's onClick switches
    // on that same id.
    view = finder.findRequiredView(source, R.id.tv_addfriend, "field 'tvSxuan' and method 'onClick'");
    target.tvSxuan = finder.castView(view, R.id.tv_addfriend, "field 'tvSxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
  }

  /**
   * Clears each field set in bind; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.tvTitle = null;
    target.tvSxuan = null;
    target.vvListview = null;
  }
}
