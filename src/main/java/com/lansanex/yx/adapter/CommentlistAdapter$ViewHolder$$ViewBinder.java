/*
 * Connects each field of the top-level comment row holder to the view with the matching id in an
 * inflated row. bind fills all seven fields in turn and unbind sets the same seven back to null,
 * so a holder must be bound before any field is read.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.NoScrollListVew;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentlistAdapter$ViewHolder$$ViewBinder<T extends CommentlistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the row lacks the id, so every id
    // below must exist in the layout; castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.lv_recomment, "field 'lvRecomment'");
    target.lvRecomment = finder.castView(view, R.id.lv_recomment, "field 'lvRecomment'");
    view = finder.findRequiredView(source, R.id.tv_re, "field 'tvRe'");
    target.tvRe = finder.castView(view, R.id.tv_re, "field 'tvRe'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
  }

  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDes = null;
    target.lvRecomment = null;
    target.tvRe = null;
    target.tvDel = null;
  }
}
