/*
 * Binds the row's product view to the holder's productView field by id, and sets that field back
 * to null on reset.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.ProductView;

public class ProductAttachLiveAdapter$ViewHolder$$ViewInjector<T extends ProductAttachLiveAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error carrying the quoted field description when the layout has
    // no view with this id.
    view = (View) finder.findRequiredView(source, R.id.product_view, "field 'productView'");
    target.productView = (ProductView) finder.castView(view, R.id.product_view, "field 'productView'");
  }

  @Override public void reset(T target) {
    target.productView = null;
  }
}
