/*
 * Connects the details screen's layout to its activity. Six required views are looked up by id,
 * cast to their field types and stored: a circular logo image, three text labels, a non-scrolling
 * list and the scroll view. The back view is not stored; it only gets a debounced click listener
 * calling the no-argument onClick. unbind nulls the six fields and leaves the listener on the back
 * view.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.NoScrollListVew;

import de.hdodenhof.circleimageview.CircleImageView;

public class PalaceDetailsActivity$$ViewBinder<T extends PalaceDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_game, "field 'tvGame'");
    target.tvGame = finder.castView(view, R.id.tv_game, "field 'tvGame'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // The description names only the method, as no field holds this view.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is not passed because onClick declares no parameter.
          target.onClick();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.tvType = null;
    target.tvGame = null;
    target.listview = null;
    target.scrollView = null;
  }
}
