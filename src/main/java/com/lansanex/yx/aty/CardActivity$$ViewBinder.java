/*
 * Connects CardActivity's back button, image view and five text views to its layout when
 * ButterKnife.bind runs, and nulls all seven fields on unbind. Only the back view gets a click
 * listener, which forwards the clicked view to the activity's onClick.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class CardActivity$$ViewBinder<T extends com.lansanex.yx.aty.CardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views. Each must exist in the layout and match its field's type, or binding
    // fails.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_jiguan, "field 'tvJiguan'");
    target.tvJiguan = finder.castView(view, R.id.tv_jiguan, "field 'tvJiguan'");
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listener set on the back view in bind stays on that view.
    target.back = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvJiguan = null;
  }
}
