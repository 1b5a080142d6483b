/*
 * Binds three views from the activity's layout into its fields, attaches debounced click handlers
 * so the confirm button calls confirm() and the back button calls onBackPressed(), and clears
 * those fields again in reset.
 */
package com.mimevio.seller.reconstract.product.sku.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductSKUActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.sku.ui.ProductSKUActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so the target must
    // have set its content view before inject runs.
    view = finder.findRequiredView(source, R.id.sku_list_view, "field 'skuListView'");
    target.skuListView = finder.castView(view, R.id.sku_list_view, "field 'skuListView'");
    view = finder.findRequiredView(source, R.id.sku_empty_view, "field 'skuEmptyView'");
    target.skuEmptyView = finder.castView(view, R.id.sku_empty_view, "field 'skuEmptyView'");
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirm'");
    target.confirmButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.confirm();
        }
      });
    // The back button gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.skuListView = null;
    target.skuEmptyView = null;
    target.confirmButton = null;
  }
}
