/*
 * Looks up each of the six views of a ChoseDijialistAdapter row by its R.id and stores it, cast,
 * in the matching ViewHolder field, and unbind clears those same fields. bind must run before the
 * holder's fields are read, and findRequiredView fails if an id is missing from the row layout.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.CircleCheckBox;

public class ChoseDijialistAdapter$ViewHolder$$ViewBinder<T extends ChoseDijialistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the target field, so a failed lookup or cast
   * points at it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_moneyhao, "field 'tvMoneyhao'");
    target.tvMoneyhao = finder.castView(view, R.id.tv_moneyhao, "field 'tvMoneyhao'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvMoneyhao = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
    target.checkbox = null;
  }
}
