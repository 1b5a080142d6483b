/*
 * Binds BuyerOrderListActivity's views for ButterKnife: inject looks up the loading layout,
 * pull-to-refresh list and title by id in the source. It casts each one into the target's field
 * and gives the back button a debounced click that calls onBackPressed. reset sets the three
 * stored fields back to null.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class BuyerOrderListActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.BuyerOrderListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the inflated
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.orders_view, "field 'listView'");
    target.listView = (PullToRefreshListView) finder.castView(view, R.id.orders_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TextView) finder.castView(view, R.id.title_view, "field 'titleView'");
    // The back button only gets a listener and is never stored, so reset has nothing to clear for
    // it.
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
   * Clears only the fields that inject assigned, so the target drops its view references.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.titleView = null;
  }
}
