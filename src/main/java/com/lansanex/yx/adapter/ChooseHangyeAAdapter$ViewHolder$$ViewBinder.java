/*
 * Looks up the name TextView and image view of a ChooseHangyeAAdapter.ViewHolder by id and casts
 * them into its fields. unbind sets both back to null.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class ChooseHangyeAAdapter$ViewHolder$$ViewBinder<T extends ChooseHangyeAAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.ivImg = null;
  }
}
