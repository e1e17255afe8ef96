/*
 * Connects AddQingkeActivity to its layout. bind looks up each view by id in source, stores it in
 * the matching field of target, and attaches click handlers that call the activity's methods.
 * unbind clears those fields again. bind must run after the activity's content view is set,
 * because every lookup is required.
 */
package com.lansanex.yx.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansanex.yx.R;
import com.lansanex.yx.widget.NoScrollGridView;

public class AddQingkeActivity$$ViewBinder<T extends AddQingkeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source. Renaming a field, handler or id means keeping these strings and ids in step.
    view = finder.findRequiredView(source, R.id.gv_theme, "field 'gvTheme'");
    target.gvTheme = finder.castView(view, R.id.gv_theme, "field 'gvTheme'");
    view = finder.findRequiredView(source, R.id.gv_sex, "field 'gvSex'");
    target.gvSex = finder.castView(view, R.id.gv_sex, "field 'gvSex'");
    view = finder.findRequiredView(source, R.id.gv_age, "field 'gvAge'");
    target.gvAge = finder.castView(view, R.id.gv_age, "field 'gvAge'");
    view = finder.findRequiredView(source, R.id.gv_height, "field 'gvHeight'");
    target.gvHeight = finder.castView(view, R.id.gv_height, "field 'gvHeight'");
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
    target.tvDiqu = finder.castView(view, R.id.tv_diqu, "field 'tvDiqu'");
    // tv_time_no is both stored in a field and made clickable, so its description names both uses.
    view = finder.findRequiredView(source, R.id.tv_time_no, "field 'tvTimeNo' and method 'chosetimeno'");
    target.tvTimeNo = finder.castView(view, R.id.tv_time_no, "field 'tvTimeNo'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted after the current
    // click has run. A quick double tap therefore calls chosetimeno once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chosetimeno();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_week, "field 'tvTimeWeek' and method 'chosetimeweek'");
    target.tvTimeWeek = finder.castView(view, R.id.tv_time_week, "field 'tvTimeWeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chosetimeweek();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_custom, "field 'tvTimeCustom' and method 'chosetime'");
    target.tvTimeCustom = finder.castView(view, R.id.tv_time_custom, "field 'tvTimeCustom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.chosetime();
      }
    });
    view = finder.findRequiredView(source, R.id.gv_car, "field 'gvCar'");
    target.gvCar = finder.castView(view, R.id.gv_car, "field 'gvCar'");
    view = finder.findRequiredView(source, R.id.et_des, "field 'etDes'");
    target.etDes = finder.castView(view, R.id.et_des, "field 'etDes'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // tv_add, back and ly_diqu only receive click handlers. No field holds them, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.add();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_diqu, "method 'choseDiqu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.choseDiqu();
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.gvTheme = null;
    target.gvSex = null;
    target.gvAge = null;
    target.gvHeight = null;
    target.tvDiqu = null;
    target.tvTimeNo = null;
    target.tvTimeWeek = null;
    target.tvTimeCustom = null;
    target.gvCar = null;
    target.etDes = null;
    target.tvTitle = null;
  }
}
