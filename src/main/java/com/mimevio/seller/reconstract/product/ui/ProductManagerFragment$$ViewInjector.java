/*
 * ButterKnife injector for ProductManagerFragment. It binds the tab bar field and attaches
 * debounced clicks: the search button calls searchProduct, and the create button calls
 * createProduct with the clicked view so the view can be animated. reset clears only the tab bar
 * field.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductManagerFragment$$ViewInjector<T extends ProductManagerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commodity_tab_bar, "field 'commodityTabBar'");
    target.commodityTabBar = finder.castView(view, R.id.commodity_tab_bar, "field 'commodityTabBar'");
    view = finder.findRequiredView(source, R.id.search_product_button, "method 'searchProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.searchProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.create_product_button, "method 'createProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createProduct(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.commodityTabBar = null;
  }
}
