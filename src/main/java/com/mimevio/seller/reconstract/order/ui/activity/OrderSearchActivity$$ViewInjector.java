/*
 * Binds the four views that OrderSearchActivity uses from its layout onto the activity's fields
 * when ButterKnife.inject runs, and nulls them again in reset. Each lookup goes through
 * findRequiredView, which fails with the given field description if the id is not in the inflated
 * layout. castView then converts the view to the field's declared type.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderSearchActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.OrderSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.search_order, "field 'searchOrder'");
    target.searchOrder = finder.castView(view, R.id.search_order, "field 'searchOrder'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.orders_view, "field 'orderListView'");
    target.orderListView = finder.castView(view, R.id.orders_view, "field 'orderListView'");
  }

  /**
   * Only the fields are cleared here, since inject attaches no listeners that would need undoing.
   */
  @Override public void reset(T target) {
    target.actionBar = null;
    target.searchOrder = null;
    target.loadingLayout = null;
    target.orderListView = null;
  }
}
