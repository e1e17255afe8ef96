/*
 * Connects the filter screen's layout to its activity: bind looks up ten views by id and stores
 * them in the activity's fields. It then attaches click listeners that send the back button and
 * the tv_go button to onClicka, and eight ly_ rows to onClick. Every lookup is required, so a
 * layout lacking any of these ids fails during bind rather than later. unbind clears only the ten
 * view fields, and the listeners stay set on the views. bind searches source for each id, so the
 * content view must already be set.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.NoScrollGridView;

public class NearListShaiXuanActivity$$ViewBinder<T extends NearListShaiXuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent. castView then
    // converts the found view to the declared field type: NoScrollGridView for the two grids and
    // TextView for the eight labels.
    view = finder.findRequiredView(source, R.id.gv_sex, "field 'gvSex'");
    target.gvSex = finder.castView(view, R.id.gv_sex, "field 'gvSex'");
    view = finder.findRequiredView(source, R.id.gv_age, "field 'gvAge'");
    target.gvAge = finder.castView(view, R.id.gv_age, "field 'gvAge'");
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
    target.tvDiqu = finder.castView(view, R.id.tv_diqu, "field 'tvDiqu'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_shencai, "field 'tvShencai'");
    target.tvShencai = finder.castView(view, R.id.tv_shencai, "field 'tvShencai'");
    view = finder.findRequiredView(source, R.id.tv_yanzhi, "field 'tvYanzhi'");
    target.tvYanzhi = finder.castView(view, R.id.tv_yanzhi, "field 'tvYanzhi'");
    view = finder.findRequiredView(source, R.id.tv_dengji, "field 'tvDengji'");
    target.tvDengji = finder.castView(view, R.id.tv_dengji, "field 'tvDengji'");
    view = finder.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli'");
    target.tvXueli = finder.castView(view, R.id.tv_xueli, "field 'tvXueli'");
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye'");
    target.tvHangye = finder.castView(view, R.id.tv_hangye, "field 'tvHangye'");
    view = finder.findRequiredView(source, R.id.tv_jiguan, "field 'tvJiguan'");
    target.tvJiguan = finder.castView(view, R.id.tv_jiguan, "field 'tvJiguan'");
    // Back and tv_go share onClicka, which tells them apart by view id. Each listener is a
    // DebouncingOnClickListener, which ignores further clicks until a re-enable it posts to the
    // main thread has run.
    view = finder.findRequiredView(source, R.id.back, "method 'onClicka'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // p0 is the clicked view, passed through so onClicka can switch on its id.
          target.onClicka(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go, "method 'onClicka'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClicka(p0);
        }
      });
    // The eight ly_ rows all go to onClick, which checks the VIP flag and then picks a chooser by
    // view id; the rows themselves are not stored in fields.
    view = finder.findRequiredView(source, R.id.ly_diqu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_height, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_shencai, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_yanzhi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_dengji, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_xueli, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_hangye, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ly_jiguan, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the ten view fields so the activity holds no views after unbinding; the click listeners
   * are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.gvSex = null;
    target.gvAge = null;
    target.tvDiqu = null;
    target.tvHeight = null;
    target.tvShencai = null;
    target.tvYanzhi = null;
    target.tvDengji = null;
    target.tvXueli = null;
    target.tvHangye = null;
    target.tvJiguan = null;
  }
}
