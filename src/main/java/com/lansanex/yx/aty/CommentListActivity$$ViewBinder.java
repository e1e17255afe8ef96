/*
 * Wires CommentListActivity to its layout. back and tv_add are stored in fields and also get
 * debouncing click listeners, and the list is stored in vvListview. Each listener is set before
 * the shared view variable moves on to the next lookup. unbind nulls all three fields.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // back goes to the onClick overload that takes the view and switches on its id; tv_add
        // goes to the overload with no arguments.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.vvListview = null;
    target.tvAdd = null;
  }
}
