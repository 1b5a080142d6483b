/*
 * Binds the grid with id gv_order_tab into the gvOrderTab field of an OrderTabPicker target,
 * failing if the required view is missing, and nulls the field on reset.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderTabPicker$$ViewInjector<T extends com.mimevio.seller.reconstract.order.view.OrderTabPicker> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_order_tab, "field 'gvOrderTab'");
    target.gvOrderTab = finder.castView(view, R.id.gv_order_tab, "field 'gvOrderTab'");
  }

  @Override public void reset(T target) {
    target.gvOrderTab = null;
  }
}
