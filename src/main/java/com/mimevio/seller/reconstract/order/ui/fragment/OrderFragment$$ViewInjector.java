/*
 * Binds the pull-to-refresh scroll view, list view, loading layout, total label and date label of
 * OrderFragment to the views found in the source by their ids. It also makes the date label call
 * chooseDate through a debouncing click listener. reset sets the five fields back to null but
 * leaves the date label's listener in place.
 */
package com.mimevio.seller.reconstract.order.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OrderFragment$$ViewInjector<T extends OrderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_pulltorefresh, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.order_pulltorefresh, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.total_order, "field 'totalView'");
    target.totalView = finder.castView(view, R.id.total_order, "field 'totalView'");
    // The date view is both a field and a click target, so this one lookup serves the cast below
    // and the listener.
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate' and method 'chooseDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseDate();
        }
      });
  }

  /**
   * The fragment calls this from onDestroyView, so it holds no references to views that are gone.
   */
  @Override public void reset(T target) {
    target.pullToRefreshScrollView = null;
    target.listView = null;
    target.loadingLayout = null;
    target.totalView = null;
    target.orderDate = null;
  }
}
