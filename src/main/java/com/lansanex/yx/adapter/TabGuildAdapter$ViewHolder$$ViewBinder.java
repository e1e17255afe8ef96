/*
 * Connects a TabGuildAdapter.ViewHolder to its row view. bind looks up tv_img, tv_nuum, tv_name,
 * tv_status and tv_des in source and casts each one to its field's type. A missing id makes
 * findRequiredView throw, with the quoted field name in its message. unbind sets all five fields
 * back to null so the holder stops referring to the row's views.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class TabGuildAdapter$ViewHolder$$ViewBinder<T extends TabGuildAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_img, "field 'tvImg'");
    target.tvImg = finder.castView(view, R.id.tv_img, "field 'tvImg'");
    view = finder.findRequiredView(source, R.id.tv_nuum, "field 'tvNuum'");
    target.tvNuum = finder.castView(view, R.id.tv_nuum, "field 'tvNuum'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  @Override public void unbind(T target) {
    target.tvImg = null;
    target.tvNuum = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDes = null;
  }
}
