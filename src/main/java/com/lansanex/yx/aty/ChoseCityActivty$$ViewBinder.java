/*
 * Binds the city chooser's title, list, located-place text and located-place row to
 * ChoseCityActivty, and routes its clicks. A tap on the located-place row goes to the no-argument
 * onClick(), while back and clear go to onClick(View).
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class ChoseCityActivty$$ViewBinder<T extends ChoseCityActivty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_dingwei, "field 'tvDingwei'");
    target.tvDingwei = finder.castView(view, R.id.tv_dingwei, "field 'tvDingwei'");
    // rv_dingwei is both stored in a field and given a listener, so it is looked up once and the
    // same view serves both purposes.
    view = finder.findRequiredView(source, R.id.rv_dingwei, "field 'rvDingwei' and method 'onClick'");
    target.rvDingwei = finder.castView(view, R.id.rv_dingwei, "field 'rvDingwei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is not passed on, which matches the no-argument overload that returns
        // the located text.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the four view fields; the adapter, the parsed data and the level counter in the
   * activity are left as they are.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.listview = null;
    target.tvDingwei = null;
    target.rvDingwei = null;
  }
}
