/*
 * Connects StarListActivity to its layout. It stores the filter panel's list, the two filter
 * labels, the panel itself, the dismiss area, the back button and the user list in target fields,
 * then wires the click handlers. The dismiss area calls the no-argument onClick, back and the
 * search icon call onClick(View), and the two filter tabs call chose(View). unbind nulls the seven
 * fields but leaves the listeners on the views.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;

public class StarListActivity$$ViewBinder<T extends StarListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_choose, "field 'lvChose'");
    target.lvChose = finder.castView(view, R.id.lv_choose, "field 'lvChose'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.rv_choose, "field 'rvChoose'");
    target.rvChoose = finder.castView(view, R.id.rv_choose, "field 'rvChoose'");
    view = finder.findRequiredView(source, R.id.choseout, "field 'choseout' and method 'onClick'");
    // choseout is kept as a plain View, so no cast is needed.
    target.choseout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // back is both a field and a click target. Its handler passes the tapped view so that
    // onClick(View) can switch on its id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
    // The search icon and the tabs one and two are only click targets, with no field to clear on
    // unbind.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.one, "method 'chose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two, "method 'chose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chose(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.lvChose = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rvChoose = null;
    target.choseout = null;
    target.back = null;
    target.vvListview = null;
  }
}
