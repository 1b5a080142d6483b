/*
 * Wires the two views of a live-detail product row into LiveDetailListAdapter.ViewHolder through
 * ButterKnife's Injector contract. inject looks up each id in the row, casts it to the field's
 * type and stores it. reset sets both fields back to null.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.live.views.ProductActionBar;
import com.mimevio.seller.reconstract.product.view.ProductView;

public class LiveDetailListAdapter$ViewHolder$$ViewInjector<T extends LiveDetailListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted field name is used
    // in that failure message, so the layout must contain both ids.
    view = (View) finder.findRequiredView(source, R.id.productBaseView, "field 'productView'");
    target.productView = (ProductView) finder.castView(view, R.id.productBaseView, "field 'productView'");
    view = (View) finder.findRequiredView(source, R.id.pblgv_Products_By_Live, "field 'pblgvProductsByLive'");
    target.pblgvProductsByLive = (ProductActionBar) finder.castView(view, R.id.pblgv_Products_By_Live, "field 'pblgvProductsByLive'");
  }

  @Override public void reset(T target) {
    target.productView = null;
    target.pblgvProductsByLive = null;
  }
}
