/*
 * Connects the seven widget fields of the SKU row holder to the views of an inflated row, and
 * clears them again. For each resource id, inject asks the Finder for a required view in the
 * source, casts it to the field's declared type and stores it on the target. The quoted field name
 * is passed along so a failed lookup or cast can report which field it was. reset sets every field
 * back to null so the holder stops referencing the row's views.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.mimevio.seller.R;

public class ProductSKUAdapter$ViewHolder$$ViewInjector<T extends ProductSKUAdapter.ViewHolder> implements Injector<T> {

  @Override
  public void  inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so after inject every field is set.
    view = finder.findRequiredView(source, R.id.sku_label_view, "field 'skuLabelView'");
    target.skuLabelView = finder.castView(view,R.id.sku_label_view,"field 'skuLabelView'");

    view = finder.findRequiredView(source, R.id.stock_count_view, "field 'stockCountView'");
    target.stockCountView = finder.castView(view,R.id.stock_count_view,"field 'stockCountView'");

    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = finder.castView(view,R.id.price_view,"field 'priceView'");

    view = finder.findRequiredView(source, R.id.custom_price_view, "field 'customPriceView'");
    target.customPriceView = finder.castView(view,R.id.custom_price_view,"field 'customPriceView'");

    view = finder.findRequiredView(source, R.id.vip_price_view, "field 'vipPriceView'");
    target.vipPriceView = finder.castView(view,R.id.vip_price_view,"field 'vipPriceView'");

    view = finder.findRequiredView(source, R.id.sku_pre_sale, "field 'skuPresale'");
    target.skuPresale = finder.castView(view,R.id.sku_pre_sale,"field 'skuPresale'");

    view = finder.findRequiredView(source, R.id.sub_sku_View, "field 'subSkuView'");
    target.subSkuView = finder.castView(view,R.id.sub_sku_View,"field 'subSkuView'");
  }

  @Override
  public void reset(T target) {
    target.skuLabelView = null;
    target.stockCountView = null;
    target.priceView = null;
    target.customPriceView = null;
    target.vipPriceView = null;
    target.skuPresale = null;
    target.subSkuView = null;
  }
}
