/*
 * Connects the views of the password-reset screen to a ForgetPasswordActivty instance. bind looks
 * up each view by id in source and casts it into the matching target field. Clicks on the send,
 * back and next views all go to the single target.onClick, which switches on the view id. unbind
 * clears only the view fields, so the target must not read them afterwards.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class ForgetPasswordActivty$$ViewBinder<T extends ForgetPasswordActivty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // inflated layout, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputPhone = finder.castView(view, R.id.et_input_phone, "field 'etInputPhone'");
    view = finder.findRequiredView(source, R.id.et_input_yzm, "field 'etInputYzm'");
    target.etInputYzm = finder.castView(view, R.id.et_input_yzm, "field 'etInputYzm'");
    // tv_send is both stored in a field and given a click listener, and the same view reference
    // serves both.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_repassword, "field 'etRepassword'");
    target.etRepassword = finder.castView(view, R.id.et_repassword, "field 'etRepassword'");
    // back and tv_next get only a listener and no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.etInputPhone = null;
    target.etInputYzm = null;
    target.tvSend = null;
    target.etPassword = null;
    target.etRepassword = null;
  }
}
