/*
 * Fills the single image field of PhotolistAdapter's thumbnail-cell holder. bind finds the
 * required iv_img view in the source and casts it into ivImg, and unbind clears that reference.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.SquareImageView;

public class PhotolistAdapter$PhotoAdapter$ViewHolder$$ViewBinder<T extends PhotolistAdapter.PhotoAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
  }
}
