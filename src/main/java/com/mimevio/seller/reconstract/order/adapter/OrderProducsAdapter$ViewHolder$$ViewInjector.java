/*
 * Binds the product row holder's single card field: inject finds the view by id and casts it,
 * throwing if the view is missing or of another type, and reset sets the field back to null.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderProducsAdapter$ViewHolder$$ViewInjector<T extends OrderProducsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_product_card_view, "field 'orderProductCardView'");
    target.orderProductCardView = finder.castView(view, R.id.order_product_card_view, "field 'orderProductCardView'");
  }

  @Override public void reset(T target) {
    target.orderProductCardView = null;
  }
}
