/*
 * Binds five TextViews of a DijialistAdapter row holder, tvMoneyhao, tvMoney, tvTitle, tvDes and
 * tvTime, to the views with matching ids in a row, and unbind sets all five back to null so the
 * holder no longer references the row.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class DijialistAdapter$ViewHolder$$ViewBinder<T extends DijialistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup must succeed: a row lacking one of these ids makes bind fail rather than leave
    // the field null.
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
  }

  @Override public void unbind(T target) {
    target.tvMoneyhao = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
  }
}
