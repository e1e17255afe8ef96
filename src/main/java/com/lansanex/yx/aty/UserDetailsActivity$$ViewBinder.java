/*
 * Wires every view field and click handler of UserDetailsActivity to the views of whatever source
 * the finder searches, and clears the fields again. bind looks up each id in a fixed sequence,
 * casts the view to the field's declared type, stores it on the target, and for clickable ids
 * installs a listener that calls back into the target. Most clicks go to target.onClick(View),
 * which tells the ids apart by View.getId, while rv_mark goes to target.remark(). bind needs the
 * layout already inflated, since every lookup is required, and unbind undoes only the field
 * assignments.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.SquareImageView;

public class UserDetailsActivity$$ViewBinder<T extends UserDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous listeners below capture it; the last string argument of
   * each finder call is only the description used in the error message, naming the field and/or
   * method that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source instead of returning null, so
    // a layout missing any of these ids fails here at bind time rather than later through a null
    // field; castView likewise fails when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = finder.<SquareImageView>castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.<TextView>castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
    target.tvDiqu = finder.<TextView>castView(view, R.id.tv_diqu, "field 'tvDiqu'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.<TextView>castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.<TextView>castView(view, R.id.tv_height, "field 'tvHeight'");
    // The description names both a field and a method because this one view is stored in ivHuodong
    // and also gets a click listener; the same pattern repeats for ivVideo, ivXiangce, tvJubao,
    // lyAdd and rvMark.
    view = finder.findRequiredView(source, R.id.iv_huodong, "field 'ivHuodong' and method 'onClick'");
    target.ivHuodong = finder.<SquareImageView>castView(view, R.id.iv_huodong, "field 'ivHuodong'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the reset posted after the previous accepted click, so quick repeated taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onClick'");
    target.ivVideo = finder.<SquareImageView>castView(view, R.id.iv_video, "field 'ivVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xiangce, "field 'ivXiangce' and method 'onClick'");
    target.ivXiangce = finder.<SquareImageView>castView(view, R.id.iv_xiangce, "field 'ivXiangce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.<TextView>castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_shencai, "field 'tvShencai'");
    target.tvShencai = finder.<TextView>castView(view, R.id.tv_shencai, "field 'tvShencai'");
    view = finder.findRequiredView(source, R.id.tv_aihao, "field 'tvAihao'");
    target.tvAihao = finder.<TextView>castView(view, R.id.tv_aihao, "field 'tvAihao'");
    view = finder.findRequiredView(source, R.id.tv_diqu2, "field 'tvDiqu2'");
    target.tvDiqu2 = finder.<TextView>castView(view, R.id.tv_diqu2, "field 'tvDiqu2'");
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye'");
    target.tvHangye = finder.<TextView>castView(view, R.id.tv_hangye, "field 'tvHangye'");
    view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli'");
    target.tvXueli = finder.<TextView>castView(view, R.id.tv_xueli, "field 'tvXueli'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.<TextView>castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_jubao, "field 'tvJubao' and method 'onClick'");
    target.tvJubao = finder.<TextView>castView(view, R.id.tv_jubao, "field 'tvJubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_add, "field 'lyAdd' and method 'onClick'");
    target.lyAdd = finder.<LinearLayout>castView(view, R.id.ly_add, "field 'lyAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.<TextView>castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.rv_mark, "field 'rvMark' and method 'remark'");
    target.rvMark = finder.<RelativeLayout>castView(view, R.id.rv_mark, "field 'rvMark'");
    // Unlike the other listeners, this one ignores the clicked view and calls remark() with no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.remark();
      }
    });
    // From here on the ids are bound for clicks only: the views are not stored on the target, so
    // unbind has nothing to null for back, tv_huodong, tv_photo, rv_card or ly_star.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huodong, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_star, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the view references held by the target by nulling each stored field; the click
   * listeners set in bind stay attached to their views and still point at the target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvDiqu = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.ivHuodong = null;
    target.ivVideo = null;
    target.ivXiangce = null;
    target.tvRank = null;
    target.tvShencai = null;
    target.tvAihao = null;
    target.tvDiqu2 = null;
    target.tvHangye = null;
    target.tvXueli = null;
    target.tvAdd = null;
    target.tvJubao = null;
    target.lyAdd = null;
    target.tvRemark = null;
    target.rvMark = null;
  }
}
