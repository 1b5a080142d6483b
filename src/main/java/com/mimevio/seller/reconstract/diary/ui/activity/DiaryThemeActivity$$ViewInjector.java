/*
 * Binds the theme screen's loading layout, grid and confirm button by id, sends confirm clicks to
 * onViewClicked, and sends clicks on the back view to onBackPressed. Both click handlers use
 * ButterKnife's debouncing listener, which drops a repeat click arriving before the previous one
 * is handled.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class DiaryThemeActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.ui.activity.DiaryThemeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.live_topic_gridView, "field 'liveTopicGridView'");
    target.liveTopicGridView = finder.castView(view, R.id.live_topic_gridView, "field 'liveTopicGridView'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    // The back view is bound only for its click, with no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.liveTopicGridView = null;
    target.btn = null;
  }
}
