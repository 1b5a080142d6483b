/*
 * Binds ProductListActivity's loading layout, list, count view and search bar from the inflated
 * layout. It also wires send_button and back_button to the activity's send and onBackPressed
 * through debouncing click listeners. reset later clears the four fields.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ProductListActivity$$ViewInjector<T extends ProductListActivity> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView fails with the quoted binding name if its id is missing. castView then
   * checks that the view matches the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.product_count_view, "field 'productCountView'");
    target.productCountView = finder.castView(view, R.id.product_count_view, "field 'productCountView'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.searchView, "field 'searchBar'");
    // send_button and back_button are looked up only to attach listeners, so no field keeps them.
    // A debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.send_button, "method 'send'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.send();
        }
      });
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
   * Only the fields are nulled. The listeners set in inject remain on their views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.productCountView = null;
    target.searchBar = null;
  }
}
