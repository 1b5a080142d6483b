/*
 * Fills a NewOrderViewHolder from the new-order row layout by looking up each of its five views by
 * id, and reset clears them. It is reached through ButterKnife.inject in the holder's constructor.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$NewOrderViewHolder$$ViewInjector<T extends ChatAdapter.NewOrderViewHolder>
        implements ButterKnife.Injector<T> {
  /**
   * Each view is required and cast to its field type; the text fields take the order number,
   * status, count label and price.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.product_count_label, "field 'productCountLabel'");
    target.productCountLabel = finder.castView(view, R.id.product_count_label, "field 'productCountLabel'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.order_product_view, "field 'orderProductView'");
    // order_product_view must be an OrderProductView, since initNewOrderView calls bindViewData on
    // it.
    target.orderProductView = finder.castView(view, R.id.order_product_view, "field 'orderProductView'");
  }

  @Override public void reset(T target) {
    target.orderName = null;
    target.orderState = null;
    target.productCountLabel = null;
    target.price = null;
    target.orderProductView = null;
  }
}
