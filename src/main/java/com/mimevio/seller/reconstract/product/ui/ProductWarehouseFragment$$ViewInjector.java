/*
 * Binds the warehouse tab bar from an inflated layout into the fragment's field, and clears it
 * again; inject fails when no view with that id exists or when it is not a ProductWarehouseTabBar.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.ProductWarehouseTabBar;

public class ProductWarehouseFragment$$ViewInjector<T extends ProductWarehouseFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.warehouse_tab_bar, "field 'warehouseTabBar'");
    target.warehouseTabBar = (ProductWarehouseTabBar) finder.castView(view, R.id.warehouse_tab_bar, "field 'warehouseTabBar'");
  }

  @Override public void reset(T target) {
    // The fragment calls this from onDestroyView, so the old view is no longer held.
    target.warehouseTabBar = null;
  }
}
