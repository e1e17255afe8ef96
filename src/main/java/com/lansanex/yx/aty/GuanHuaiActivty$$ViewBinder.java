/*
 * Connects GuanHuaiActivty's layout views to its fields and sends their clicks to its handlers.
 * bind looks up each required view by id in source and casts it into the matching target field. It
 * then attaches a DebouncingOnClickListener that forwards the click to target.onClick(view), or to
 * target.onHelp() for the help row. unbind nulls the six view fields so the activity no longer
 * holds them after teardown. The description string passed with each lookup names the field or
 * method that needs that view.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.widget.EaseSwitchButton;
import com.lansanex.yx.R;

public class GuanHuaiActivty$$ViewBinder<T extends GuanHuaiActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // switch_guanhuai is both a field and an onClick source, so this one lookup is cast into the
    // field and also given a listener.
    view = finder.findRequiredView(source, R.id.switch_guanhuai, "field 'switchGuanhuai' and method 'onClick'");
    target.switchGuanhuai = finder.castView(view, R.id.switch_guanhuai, "field 'switchGuanhuai'");
    // The clicked view is passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
    view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
    target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ly_info, "field 'lyInfo'");
    target.lyInfo = finder.castView(view, R.id.ly_info, "field 'lyInfo'");
    // The back row and the ly_ rows have no fields; they are looked up only to attach listeners,
    // and every one of them goes to the same onClick.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_user, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_begin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_end, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // The help row calls onHelp with no argument, which matches that method's empty parameter
    // list.
    view = finder.findRequiredView(source, R.id.ly_help, "method 'onHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onHelp();
      }
    });
  }

  /**
   * Only the field bindings are undone here; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.switchGuanhuai = null;
    target.tvUser = null;
    target.tvBegin = null;
    target.tvEnd = null;
    target.tvAddress = null;
    target.lyInfo = null;
  }
}
