/*
 * ButterKnife injector for the manage screen. It finds the list and the loading layout by id,
 * stores them in the activity's fields, and wires the back button to onBackPressed through a
 * debouncing listener. reset clears the two view fields but leaves the back button's listener in
 * place.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ManageDynamicActivity$$ViewInjector<T extends ManageDynamicActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dynamic_list, "field 'refreshListView'");
    target.refreshListView = finder.castView(view, R.id.dynamic_list, "field 'refreshListView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    // DebouncingOnClickListener ignores taps that come in quick succession, so a double tap on
    // back does not call onBackPressed twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.refreshListView = null;
    target.loadingLayout = null;
  }
}
