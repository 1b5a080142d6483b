/*
 * Binds the single productView field of SimpleProductAdapter.ViewHolder to the view with id
 * product_view under a source view, failing if that view is absent or of another class, and nulls
 * it in reset.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SimpleProductAdapter$ViewHolder$$ViewInjector<T extends SimpleProductAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.product_view, "field 'productView'");
    target.productView = finder.castView(view, R.id.product_view, "field 'productView'");
  }

  @Override public void reset(T target) {
    target.productView = null;
  }
}
