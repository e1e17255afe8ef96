/*
 * Binds the time and amount TextViews of a CZJLAdapter.ViewHolder from the row view by id. unbind
 * nulls both fields again.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class CZJLAdapter$ViewHolder$$ViewBinder<T extends CZJLAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvNum = null;
  }
}
