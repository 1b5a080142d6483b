/*
 * ButterKnife injector that binds the loading layout and pull-to-refresh list into
 * ProductListFactory and nulls both fields on reset.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductListFactory$$ViewInjector<T extends ProductListFactory> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
  }
}
