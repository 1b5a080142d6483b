/*
 * Binds the diary list screen's loading layout and pull-to-refresh list into DiaryActivity fields.
 * It also wires the publish button to publishDiary and the back button to onBackPressed. Binding
 * happens inside ButterKnife.inject in DiaryActivity.onCreate, before initView uses these fields.
 */
package com.mimevio.seller.reconstract.diary.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class DiaryActivity$$ViewInjector<T extends DiaryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    // castView fails with an error naming the field if the view is not of the declared type.
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.publish_diary, "method 'publishDiary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.publishDiary();
        }
      });
    // Back is routed to onBackPressed, which also unregisters the activity from EventBus.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Clears only the two field references; the click listeners stay set on their views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
  }
}
