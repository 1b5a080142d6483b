/*
 * Binds the cover image, description text and attribute grid inside a SpuView to its three fields.
 * Each lookup goes through the finder and is cast to the field's type. reset clears the same three
 * fields.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SpuView$$ViewInjector<T extends com.mimevio.seller.reconstract.product.spu.ui.SpuView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted text naming the field.
    view = finder.findRequiredView(source, R.id.product_cover_view, "field 'productCoverView'");
    target.productCoverView = finder.castView(view, R.id.product_cover_view, "field 'productCoverView'");
    view = finder.findRequiredView(source, R.id.product_desc_view, "field 'productDescView'");
    target.productDescView = finder.castView(view, R.id.product_desc_view, "field 'productDescView'");
    view = finder.findRequiredView(source, R.id.product_attr_view, "field 'productAttrView'");
    target.productAttrView = finder.castView(view, R.id.product_attr_view, "field 'productAttrView'");
  }

  /**
   * After reset the target no longer holds references to these views.
   */
  @Override public void reset(T target) {
    target.productCoverView = null;
    target.productDescView = null;
    target.productAttrView = null;
  }
}
