/*
 * Fills the five view fields of a StarlistAdapter.ViewHolder from a row view. bind finds each id
 * in source, requires it to be present and casts it to the field's declared type, in this order:
 * rank icon, rank text, picture, name and count. unbind sets the same five fields back to null,
 * which drops the holder's references to that row's views.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class StarlistAdapter$ViewHolder$$ViewBinder<T extends StarlistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void unbind(T target) {
    target.ivRank = null;
    target.tvRank = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
