/*
 * Binds a SKU row holder. inject looks up the title, name and count text views by id inside the
 * row view passed as source and stores them in the holder; reset nulls all three. The ViewHolder
 * constructor runs this once for each newly inflated row.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductSkuView$ViewHolder$$ViewInjector<T extends ProductSkuView.ViewHolder> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sub_sku_tilte, "field 'skuTitle'");
		target.skuTitle = finder.castView(view, R.id.sub_sku_tilte, "field 'skuTitle'");
		view = finder.findRequiredView(source, R.id.sub_sku_name, "field 'skuName'");
		target.skuName = finder.castView(view, R.id.sub_sku_name, "field 'skuName'");
		view = finder.findRequiredView(source, R.id.sub_sku_count, "field 'skuCount'");
		target.skuCount = finder.castView(view, R.id.sub_sku_count, "field 'skuCount'");
	}

	@Override public void reset(T target) {
		target.skuTitle = null;
		target.skuName = null;
		target.skuCount = null;
	}
}
