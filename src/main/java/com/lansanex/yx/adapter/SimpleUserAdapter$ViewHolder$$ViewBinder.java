/*
 * Connects a SimpleUserAdapter.ViewHolder to its row view. bind looks up iv_img and tv_name in
 * source by id and casts each view to its field's type, and unbind sets both fields back to null.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class SimpleUserAdapter$ViewHolder$$ViewBinder<T extends SimpleUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row; the quoted field name only
    // labels that error message.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
  }
}
