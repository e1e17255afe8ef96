/*
 * Connects TabGuildFrag's package-private view fields to the views under source and sends three
 * clicks to its onClick methods. bind looks up each required id, casts the view to the field's
 * declared type and assigns it. The choseout view goes to the no-argument onClick. The views one
 * and two both go to onClick(View), which tells them apart by id. unbind clears the stored fields
 * but leaves the listeners on the views.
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

public class TabGuildFrag$$ViewBinder<T extends TabGuildFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id bound here must exist in the inflated layout.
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
    view = finder.findRequiredView(source, R.id.choseout, "field 'choseout' and method 'onClick'");
    target.choseout = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.one, "method 'onClick'");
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
