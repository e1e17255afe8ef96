/*
 * Looks up the checkbox, text, clickable container and divider of a ChooseRadioAdapter.ViewHolder
 * by id and stores them in its fields. unbind clears all four.
 */
package com.lansanex.yx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansanex.yx.R;

public class ChooseRadioAdapter$ViewHolder$$ViewBinder<T extends ChooseRadioAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // The divider field is a plain View, so no cast is needed.
    target.line = view;
  }

  @Override public void unbind(T target) {
    target.checkbox = null;
    target.tvText = null;
    target.rlAll = null;
    target.line = null;
  }
}
