/*
 * Connects QingkeActivity's view fields to the views in its layout and makes clicks on some of
 * those views call the activity's onClick or alluser. bind looks up each view by id, stores it in
 * the matching field and attaches debounced click listeners where a method is bound. unbind clears
 * the same fields again. bind must run after the activity's layout is set, because every lookup
 * searches that layout.
 */
package com.lansanex.yx.aty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;

public class QingkeActivity$$ViewBinder<T extends QingkeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, and the description string names the field or method that needed the
   * missing id. The single local view is reused, so each listener must be attached right after its
   * own lookup, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on the image calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_star, "field 'tvStar'");
    target.tvStar = finder.castView(view, R.id.tv_star, "field 'tvStar'");
    view = finder.findRequiredView(source, R.id.tv_far, "field 'tvFar'");
    target.tvFar = finder.castView(view, R.id.tv_far, "field 'tvFar'");
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
    target.tvDiqu = finder.castView(view, R.id.tv_diqu, "field 'tvDiqu'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    // The sign-up row is both stored and clickable, and it shares onClick with the image, report
    // text and back button; onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ly_baoming, "field 'lyBaoming' and method 'onClick'");
    target.lyBaoming = finder.castView(view, R.id.ly_baoming, "field 'lyBaoming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onClick'");
    target.tvJubao = finder.castView(view, R.id.tv_jubao, "field 'tvJubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_type, "field 'lyType'");
    target.lyType = finder.castView(view, R.id.ly_type, "field 'lyType'");
    view = finder.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming'");
    target.tvBaoming = finder.castView(view, R.id.tv_baoming, "field 'tvBaoming'");
    view = finder.findRequiredView(source, R.id.tv_usertips, "field 'tvUsertips'");
    target.tvUsertips = finder.castView(view, R.id.tv_usertips, "field 'tvUsertips'");
    view = finder.findRequiredView(source, R.id.gv_users, "field 'gvUsers'");
    target.gvUsers = finder.castView(view, R.id.gv_users, "field 'gvUsers'");
    view = finder.findRequiredView(source, R.id.ly_users, "field 'lyUsers'");
    target.lyUsers = finder.castView(view, R.id.ly_users, "field 'lyUsers'");
    // back has only a method binding and no field, so nothing is stored for it and unbind has
    // nothing to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_userall is the one view routed to alluser instead of onClick; alluser takes no argument,
    // so the clicked view is dropped.
    view = finder.findRequiredView(source, R.id.tv_userall, "method 'alluser'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.alluser();
      }
    });
  }

  /**
   * Nulls every field that bind filled, in the same order, so the activity stops holding its
   * views. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvStar = null;
    target.tvFar = null;
    target.tvDiqu = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvQianming = null;
    target.tvDes = null;
    target.tvCar = null;
    target.tvTips = null;
    target.lyBaoming = null;
    target.tvJubao = null;
    target.lyType = null;
    target.tvBaoming = null;
    target.tvUsertips = null;
    target.gvUsers = null;
    target.lyUsers = null;
  }
}
