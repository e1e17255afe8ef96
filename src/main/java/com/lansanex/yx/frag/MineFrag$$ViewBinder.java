/*
 * Binds MineFrag's views and click handlers to an inflated view tree for ButterKnife. bind looks
 * up each required view by id, stores five of them in the fragment's package-visible fields, and
 * attaches debouncing click listeners. The ly_card listener calls the no-argument onClick, while
 * the eleven other ids all go to onClick(View), which tells them apart by view id. unbind clears
 * only the five stored fields, and the listeners stay on their views. Ids, field names and both
 * onClick signatures must match MineFrag, so a change there needs the same change here.
 */
package com.lansanex.yx.frag;

import android.view.View;

import com.lansanex.yx.R;

public class MineFrag$$ViewBinder<T extends com.lansanex.yx.frag.MineFrag> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind. findRequiredView fails with the given
   * description in its message if the id is absent from that tree, and castView converts the view
   * to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each block must assign it before
    // attaching its listener.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_qianming, "field 'tvQianming'");
    target.tvQianming = finder.castView(view, R.id.tv_qianming, "field 'tvQianming'");
    view = finder.findRequiredView(source, R.id.tv_tuijie, "field 'tvTuijie'");
    target.tvTuijie = finder.castView(view, R.id.tv_tuijie, "field 'tvTuijie'");
    // ly_card is both stored in lyCard and clickable, so its description names the field and the
    // method together.
    view = finder.findRequiredView(source, R.id.ly_card, "field 'lyCard' and method 'onClick'");
    target.lyCard = finder.castView(view, R.id.ly_card, "field 'lyCard'");
    // DebouncingOnClickListener drops clicks that arrive before its reset, posted to the main
    // thread, has run, so a quick double tap fires the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    // From here on each id is click-only. Nothing is stored, and the listener passes the clicked
    // view p0 to onClick(View) so MineFrag can switch on its id.
    view = finder.findRequiredView(source, R.id.rl_my, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_myhuodong, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_mystar, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_mynoney, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_mydijia, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_myfriend, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_guanhuai, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_mysetting, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_feed, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_share, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.ly_tuijie, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(
          p0
        );
      }
    });
  }

  /**
   * Reached through ButterKnife.unbind in MineFrag.onDestroyView. Nulling tvName here is what lets
   * the pending getUser callback see that the view is gone.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvQianming = null;
    target.tvTuijie = null;
    target.lyCard = null;
  }
}
