/*
 * Stores the required list view, found by its id, in ProductSkuView's field and clears it again in
 * reset; initViews needs this field set before it attaches the adapter.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductSkuView$$ViewInjector<T extends ProductSkuView> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.sku_list_view, "field 'sku_list_view'");
		target.sku_list_view = finder.castView(view, R.id.sku_list_view, "field 'sku_list_view'");
	}

	@Override public void reset(T target) {
		target.sku_list_view = null;
	}
}
