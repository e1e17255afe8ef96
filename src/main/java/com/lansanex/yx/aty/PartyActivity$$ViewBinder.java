/*
 * Connects PartyActivity's view fields and click handlers to its inflated layout, with the
 * activity passed as both target and source. bind looks up each id through the Finder, casts the
 * view to the field's declared type and stores it. For five ids it also installs a debouncing
 * listener that forwards the tap to the activity. unbind clears only the eighteen stored fields
 * and leaves the listeners on their views. bind must run after setContentView, because every
 * lookup here is required.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.lansanex.yx.R;
import com.lansanex.yx.widget.NoScrollListVew;

/**
 * T is bounded by PartyActivity so a subclass instance can be bound as well; fields are assigned
 * directly, which needs them to be non-private in the activity.
 */
public class PartyActivity$$ViewBinder<T extends com.lansanex.yx.aty.PartyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is absent
    // from source, so a layout missing any of these ids fails at bind rather than later through a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts to the field's declared type; a layout widget of a different type fails
    // here with the same description.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_didian, "field 'tvDidian'");
    target.tvDidian = finder.castView(view, R.id.tv_didian, "field 'tvDidian'");
    view = finder.findRequiredView(source, R.id.tv_feiyong, "field 'tvFeiyong'");
    target.tvFeiyong = finder.castView(view, R.id.tv_feiyong, "field 'tvFeiyong'");
    view = finder.findRequiredView(source, R.id.tv_renshu, "field 'tvRenshu'");
    target.tvRenshu = finder.castView(view, R.id.tv_renshu, "field 'tvRenshu'");
    view = finder.findRequiredView(source, R.id.tv_qingdan, "field 'tvQingdan'");
    target.tvQingdan = finder.castView(view, R.id.tv_qingdan, "field 'tvQingdan'");
    view = finder.findRequiredView(source, R.id.tv_liucheng, "field 'tvLiucheng'");
    target.tvLiucheng = finder.castView(view, R.id.tv_liucheng, "field 'tvLiucheng'");
    // tv_join is both stored and clickable, so one lookup serves both and the description names
    // both uses for the error message.
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start the join
    // handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @SuppressWarnings("unchecked catch")
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gv_users, "field 'gvUsers'");
    target.gvUsers = finder.castView(view, R.id.gv_users, "field 'gvUsers'");
    view = finder.findRequiredView(source, R.id.tv_baomingtips, "field 'tvBaomingtips'");
    target.tvBaomingtips = finder.castView(view, R.id.tv_baomingtips, "field 'tvBaomingtips'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // iv_video is routed to the no-argument onClick overload, while the other four clickable ids
    // share onClick(View), which switches on the view id.
    view = finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = finder.castView(view, R.id.iv_video, "field 'ivVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @SuppressWarnings("unchecked catch")
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_labela, "field 'tvLabela'");
    target.tvLabela = finder.castView(view, R.id.tv_labela, "field 'tvLabela'");
    view = finder.findRequiredView(source, R.id.tv_labelb, "field 'tvLabelb'");
    target.tvLabelb = finder.castView(view, R.id.tv_labelb, "field 'tvLabelb'");
    view = finder.findRequiredView(source, R.id.tv_labelc, "field 'tvLabelc'");
    target.tvLabelc = finder.castView(view, R.id.tv_labelc, "field 'tvLabelc'");
    view = finder.findRequiredView(source, R.id.tv_labeld, "field 'tvLabeld'");
    target.tvLabeld = finder.castView(view, R.id.tv_labeld, "field 'tvLabeld'");
    // back, tv_userall and ly_comment get a listener but no field, which is why unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @SuppressWarnings("unchecked catch")
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_userall, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @SuppressWarnings("unchecked catch")
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @SuppressWarnings("unchecked catch")
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the eighteen fields bind wrote; the click listeners stay attached, so a tap
   * arriving after unbind still calls into target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDidian = null;
    target.tvFeiyong = null;
    target.tvRenshu = null;
    target.tvQingdan = null;
    target.tvLiucheng = null;
    target.tvJoin = null;
    target.gvUsers = null;
    target.tvBaomingtips = null;
    target.lvComment = null;
    target.slider = null;
    target.indicator = null;
    target.ivVideo = null;
    target.tvLabela = null;
    target.tvLabelb = null;
    target.tvLabelc = null;
    target.tvLabeld = null;
  }
}
