/*
 * Connects the nearby-people list screen to its layout and click handlers. bind looks up each
 * required view in source by id, stores it in the matching field of target, and attaches
 * debouncing click listeners that forward to target's onClick or chose. unbind clears the seven
 * stored fields but leaves the listeners on the views.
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

public class NearListActivity$$ViewBinder<T extends com.lansanex.yx.aty.NearListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.lv_choose, "field 'lvChose'");
    target.lvChose = finder.castView(view, R.id.lv_choose, "field 'lvChose'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.rv_choose, "field 'rvChoose'");
    target.rvChoose = finder.castView(view, R.id.rv_choose, "field 'rvChoose'");
    view = finder.findRequiredView(source, R.id.choseout, "field 'choseout' and method 'onClick'");
    // choseout is declared as a plain View, so it is stored without a cast.
    target.choseout = view;
    // The debouncing listener drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick overload, which only hides the choice panel.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vv_listview, "field 'vvListview'");
    target.vvListview = finder.castView(view, R.id.vv_listview, "field 'vvListview'");
    // tv_go gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both one and two forward to chose, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.one, "method 'chose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two, "method 'chose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chose(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind stay on their views.
    target.lvChose = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rvChoose = null;
    target.choseout = null;
    target.back = null;
    target.vvListview = null;
  }
}
