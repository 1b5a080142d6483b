/*
 * Binds the list view with id order_promotion_listView into the listView field of an
 * OrderPromitonView target when injecting, and sets that field back to null on reset.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderPromitonView$$ViewInjector<T extends com.mimevio.seller.reconstract.order.view.OrderPromitonView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_promotion_listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.order_promotion_listView, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
