/*
 * Wires the login screen: the phone and password inputs are stored on the target, and four click
 * targets all call the single onClick(View). Each listener forwards the clicked view p0, so the id
 * switch in onClick can tell them apart.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class LoginActivty$$ViewBinder<T extends LoginActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputPhone = finder.castView(view, R.id.et_input_phone, "field 'etInputPhone'");
    view = finder.findRequiredView(source, R.id.et_input_password, "field 'etInputPassword'");
    target.etInputPassword = finder.castView(view, R.id.et_input_password, "field 'etInputPassword'");
    // The debouncing listener drops further clicks until the main thread loop runs again, so a
    // double tap on login does not send two posts.
    view = finder.findRequiredView(source, R.id.vv_tv_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two input fields are nulled; the four click targets have no fields on this target.
   */
  @Override
  public void unbind(T target) {
    target.etInputPhone = null;
    target.etInputPassword = null;
  }
}
