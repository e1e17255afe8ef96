/*
 * Binds and clears the four view fields of NoticeAdapter.ViewHolder for an item_notice row.
 * ButterKnife.bind, called in the holder's constructor, finds this class by its name.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<T extends com.lansanex.yx.adapter.NoticeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must be present in source and castable to its field's type, or the lookup fails with
   * an exception naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  /**
   * Drops each view reference that bind set.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDes = null;
  }
}
