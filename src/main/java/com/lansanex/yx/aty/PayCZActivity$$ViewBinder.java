/*
 * Wires PayCZActivity to its inflated layout. bind looks up each required view in source, stores
 * the two CircleCheckBox fields and the amount EditText on the target, and attaches debouncing
 * click listeners that forward to target.back() or target.onClick(View). bind must run before the
 * activity touches those fields. unbind only nulls the three fields and leaves the click listeners
 * in place.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class PayCZActivity$$ViewBinder<T extends com.lansanex.yx.aty.PayCZActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here must exist in the layout, because findRequiredView fails rather than returning
    // null; the quoted text names the member in that failure message.
    view = finder.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhifubao'");
    target.cbZhifubao = finder.castView(view, R.id.cb_zhifubao, "field 'cbZhifubao'");
    view = finder.findRequiredView(source, R.id.cb_wx, "field 'cbWx'");
    target.cbWx = finder.castView(view, R.id.cb_wx, "field 'cbWx'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.back();
      }
    });
    // The Alipay row, the WeChat row and the pay button share one handler, which tells them apart
    // by the view passed in as p0.
    view = finder.findRequiredView(source, R.id.rv_zhifubao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cbZhifubao = null;
    target.cbWx = null;
    target.etMoney = null;
  }
}
