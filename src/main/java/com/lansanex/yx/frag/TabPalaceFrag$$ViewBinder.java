/*
 * Wires TabPalaceFrag's view fields to the views under source and its click handlers to three
 * views. Each field lookup is followed by a cast to the field's declared type. choseout is both
 * stored and given a listener for the no-argument onClick. one and two share onClick(View) and are
 * not stored. unbind nulls the six stored fields only.
 */
package com.lansanex.yx.frag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.widget.NoScrollListVew;

public class TabPalaceFrag$$ViewBinder<T extends TabPalaceFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.lv_choose, "field 'lvChose'");
    target.lvChose = finder.castView(view, R.id.lv_choose, "field 'lvChose'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view = finder.findRequiredView(source, R.id.rv_choose, "field 'rvChoose'");
    target.rvChoose = finder.castView(view, R.id.rv_choose, "field 'rvChoose'");
    // The field and the method share one view, so the error text names both when R.id.choseout is
    // missing.
    view = finder.findRequiredView(source, R.id.choseout, "field 'choseout' and method 'onClick'");
    target.choseout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.one, "method 'onClick'");
    // DebouncingOnClickListener ignores a tap that arrives too soon after another, so a fast
    // double tap on one does not open and then at once close the filter panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.lvChose = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.rvChoose = null;
    target.choseout = null;
  }
}
