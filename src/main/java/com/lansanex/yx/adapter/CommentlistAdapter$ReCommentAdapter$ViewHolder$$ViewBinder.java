/*
 * Wires the reply row holder to its layout: bind looks up the spannableView view in the row and
 * stores it on the holder, and unbind clears that reference again.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.SpannableView;

public class CommentlistAdapter$ReCommentAdapter$ViewHolder$$ViewBinder<T extends CommentlistAdapter.ReCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spannableView, "field 'spannableView'");
    target.spannableView = finder.castView(view, R.id.spannableView, "field 'spannableView'");
  }

  @Override public void unbind(T target) {
    target.spannableView = null;
  }
}
