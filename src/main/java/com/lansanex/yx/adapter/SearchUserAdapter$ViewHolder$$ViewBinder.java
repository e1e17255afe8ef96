/*
 * Fills SearchUserAdapter's row holder from a row view. bind resolves the nine ids of the shared
 * item layout, from image through type, and casts each into its field, while unbind clears the
 * same nine fields. The lookups match the holder's annotated fields one to one, so a field added
 * or removed there needs the same change in both methods.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.SquareImageView;

public class SearchUserAdapter$ViewHolder$$ViewBinder<T extends SearchUserAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view handed to the holder's constructor; finder performs the lookup and the
   * cast against it.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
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
   * Runs when the holder is unbound, and afterwards every view field is null.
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
