/*
 * Binds the two child views an OrderTabItemView target needs. The tab label is cast to its field's
 * type, and the red-point view is stored as a plain View without a cast. reset nulls both fields
 * again.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderTabItemView$$ViewInjector<T extends com.mimevio.seller.reconstract.order.view.OrderTabItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_order_tab, "field 'tvItemOrderTab'");
    target.tvItemOrderTab = finder.castView(view, R.id.tv_item_order_tab, "field 'tvItemOrderTab'");
    view = finder.findRequiredView(source, R.id.view_red_point, "field 'viewRedPoint'");
    target.viewRedPoint = view;
  }

  @Override public void reset(T target) {
    target.tvItemOrderTab = null;
    target.viewRedPoint = null;
  }
}
