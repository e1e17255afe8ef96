/*
 * Fills the four view fields of a PhotolistAdapter row holder. bind resolves each id in the source
 * as a required view and casts it into the matching field. unbind nulls the same four fields, so
 * the holder drops its view references.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.NoScrollGridView;

public class PhotolistAdapter$ViewHolder$$ViewBinder<T extends PhotolistAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a row layout that lacks any of these ids fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'tvDel'");
    target.tvDel = finder.castView(view, R.id.tv_del, "field 'tvDel'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.tvDes = null;
    target.tvTime = null;
    target.tvDel = null;
  }
}
