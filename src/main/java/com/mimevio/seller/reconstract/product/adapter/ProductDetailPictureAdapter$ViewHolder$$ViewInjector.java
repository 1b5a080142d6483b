/*
 * Binds the image and the position indicator of a product picture cell to
 * ProductDetailPictureAdapter.ViewHolder. inject raises an error naming the quoted field if an id
 * is absent, and reset nulls both fields.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductDetailPictureAdapter$ViewHolder$$ViewInjector<T extends ProductDetailPictureAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, R.id.indicator_view, "field 'indicatorView'");
  }

  @Override public void reset(T target) {
    target.imageview = null;
    target.indicatorView = null;
  }
}
