/*
 * Wires the three views of RegisterBActivty's layout into its fields and routes clicks on the
 * avatar, back and next views to the activity's single onClick, which tells them apart by view id.
 * Each lookup is required, so a missing id fails at bind time rather than later as a null field.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class RegisterBActivty$$ViewBinder<T extends RegisterBActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar needs both a field and a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_nickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.et_nickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.et_tuijian, "field 'etTuijian'");
    target.etTuijian = finder.castView(view, R.id.et_tuijian, "field 'etTuijian'");
    // Back and next have no fields; they are looked up only to attach the shared click handler.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.etNickname = null;
    target.etTuijian = null;
  }
}
