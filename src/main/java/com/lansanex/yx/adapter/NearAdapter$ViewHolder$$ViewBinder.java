/*
 * Fills the nine view fields of NearAdapter.ViewHolder from an inflated row, and clears them
 * again. ButterKnife.bind, called from the holder's constructor, finds this binder by its class
 * name and passes the row view as source. Each id here must therefore exist in item_qingke with a
 * view type matching its field.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class NearAdapter$ViewHolder$$ViewBinder<T extends com.lansanex.yx.adapter.NearAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair first looks the id up in source, which fails with an exception quoting the field
   * name if the view is absent. It then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_far, "field 'tvFar'");
    target.tvFar = finder.castView(view, R.id.tv_far, "field 'tvFar'");
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
    target.tvDiqu = finder.castView(view, R.id.tv_diqu, "field 'tvDiqu'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
  }

  /**
   * Nulls every field bound above, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvStar = null;
    target.tvFar = null;
    target.tvDiqu = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvQianming = null;
    target.tvType = null;
  }
}
