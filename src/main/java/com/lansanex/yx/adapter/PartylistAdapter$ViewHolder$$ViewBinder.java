/*
 * Connects the eleven view fields of PartylistAdapter.ViewHolder to the views of an item_party
 * row, and releases them again. The holder's constructor calls ButterKnife.bind, which looks this
 * class up by name and runs bind with the row as source. unbind does the reverse and touches the
 * same eleven fields.
 */
package com.lansanex.yx.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class PartylistAdapter$ViewHolder$$ViewBinder<T extends com.lansanex.yx.adapter.PartylistAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in declaration order. The first id absent from source stops binding with an
   * exception naming its field, and the later fields stay unset. Casts use each field's declared
   * type, so changing a field type in the holder needs a matching view in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_far, "field 'tvFar'");
    target.tvFar = finder.castView(view, R.id.tv_far, "field 'tvFar'");
    view = finder.findRequiredView(source, R.id.tv_labela, "field 'tvLabela'");
    target.tvLabela = finder.castView(view, R.id.tv_labela, "field 'tvLabela'");
    view = finder.findRequiredView(source, R.id.tv_labelb, "field 'tvLabelb'");
    target.tvLabelb = finder.castView(view, R.id.tv_labelb, "field 'tvLabelb'");
    view = finder.findRequiredView(source, R.id.tv_labelc, "field 'tvLabelc'");
    target.tvLabelc = finder.castView(view, R.id.tv_labelc, "field 'tvLabelc'");
    view = finder.findRequiredView(source, R.id.tv_labeld, "field 'tvLabeld'");
    target.tvLabeld = finder.castView(view, R.id.tv_labeld, "field 'tvLabeld'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_didian, "field 'tvDidian'");
    target.tvDidian = finder.castView(view, R.id.tv_didian, "field 'tvDidian'");
    view = finder.findRequiredView(source, R.id.tv_feiyong, "field 'tvFeiyong'");
    target.tvFeiyong = finder.castView(view, R.id.tv_feiyong, "field 'tvFeiyong'");
    view = finder.findRequiredView(source, R.id.tv_renshu, "field 'tvRenshu'");
    target.tvRenshu = finder.castView(view, R.id.tv_renshu, "field 'tvRenshu'");
  }

  /**
   * Nulls each field, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.tvFar = null;
    target.tvLabela = null;
    target.tvLabelb = null;
    target.tvLabelc = null;
    target.tvLabeld = null;
    target.tvTime = null;
    target.tvDidian = null;
    target.tvFeiyong = null;
    target.tvRenshu = null;
  }
}
