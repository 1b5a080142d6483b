/*
 * Binds the fans activity's list, loading layout and empty-state container to views found by id,
 * and wires the back view's clicks to the activity's back method with the clicked view. Each
 * lookup is required and cast to the field type, so a layout missing one of these ids fails during
 * inject.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class TodayAddFansActivity$$ViewInjector<T extends TodayAddFansActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.today_fans_list, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.today_fans_list, "field 'pullToRefreshListView'");
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.fans_no_data, "field 'fansNoData'");
    target.fansNoData = (LinearLayout) finder.castView(view, R.id.fans_no_data, "field 'fansNoData'");
    view = (View) finder.findRequiredView(source, R.id.today_fans_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.back(view);
        }
      });
  }

  /**
   * Clears the three fields only; the back listener stays on its view.
   */
  @Override public void reset(T target) {
    target.pullToRefreshListView = null;
    target.loadingLayout = null;
    target.fansNoData = null;
  }
}
