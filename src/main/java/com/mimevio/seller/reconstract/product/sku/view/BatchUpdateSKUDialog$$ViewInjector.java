/*
 * Copies the nine views of the batch-update dialog's layout into the dialog's fields and clears
 * them again. inject looks up each id in the source with ButterKnife's required lookup, which
 * fails with the quoted field description if the id is absent, then casts the view to the field's
 * type. reset sets every field back to null so the dialog stops holding the views. The dialog
 * calls inject from its own setup before it touches any of these fields.
 */
package com.mimevio.seller.reconstract.product.sku.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class BatchUpdateSKUDialog$$ViewInjector<T extends BatchUpdateSKUDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The five inputs come first: price, stock, new-guest price, VIP price and weight; the four
    // tip labels follow.
    view = (View) finder.findRequiredView(source, R.id.sku_price_view, "field 'skuPriceView'");
    target.skuPriceView = finder.castView(view, R.id.sku_price_view, "field 'skuPriceView'");
    view = (View) finder.findRequiredView(source, R.id.stock_count_view, "field 'skuStockView'");
    target.skuStockView = finder.castView(view, R.id.stock_count_view, "field 'skuStockView'");
    view = (View) finder.findRequiredView(source, R.id.sku_privilege_view, "field 'skuPrivilegeView'");
    target.skuPrivilegeView = finder.castView(view, R.id.sku_privilege_view, "field 'skuPrivilegeView'");
    view = (View) finder.findRequiredView(source, R.id.sku_vip_view, "field 'skuVipView'");
    target.skuVipView = finder.castView(view, R.id.sku_vip_view, "field 'skuVipView'");
    view = (View) finder.findRequiredView(source, R.id.weight_view, "field 'weightView'");
    target.weightView = finder.castView(view, R.id.weight_view, "field 'weightView'");
    view = (View) finder.findRequiredView(source, R.id.batch_price_tip_view, "field 'batchPriceTipView'");
    target.batchPriceTipView = finder.castView(view, R.id.batch_price_tip_view, "field 'batchPriceTipView'");
    view = (View) finder.findRequiredView(source, R.id.batch_stock_tip_view, "field 'batchStockTipView'");
    target.batchStockTipView = finder.castView(view, R.id.batch_stock_tip_view, "field 'batchStockTipView'");
    view = (View) finder.findRequiredView(source, R.id.batch_nprice_tip_view, "field 'batchNpriceTipView'");
    target.batchNpriceTipView = finder.castView(view, R.id.batch_nprice_tip_view, "field 'batchNpriceTipView'");
    view = (View) finder.findRequiredView(source, R.id.batch_vprice_tip_view, "field 'batchVpriceTipView'");
    target.batchVpriceTipView = finder.castView(view, R.id.batch_vprice_tip_view, "field 'batchVpriceTipView'");
  }

  /**
   * Field-by-field mirror of inject; a field added there needs a matching null here.
   */
  @Override public void reset(T target) {
    target.skuPriceView = null;
    target.skuStockView = null;
    target.skuPrivilegeView = null;
    target.skuVipView = null;
    target.weightView = null;
    target.batchPriceTipView = null;
    target.batchStockTipView = null;
    target.batchNpriceTipView = null;
    target.batchVpriceTipView = null;
  }
}
