/*
 * ButterKnife binder for RefundProductCards. inject finds the required listView by id in the
 * source and casts it to CalListView, and reset nulls the field.
 */
package com.mimevio.seller.reconstract.refunds.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.CalListView;

public class RefundProductCards$$ViewInjector<T extends com.mimevio.seller.reconstract.refunds.view.RefundProductCards> implements ButterKnife.Injector<T> {

	@Override public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.listView, "field 'listView'");
		target.listView = (CalListView) finder.castView(view, R.id.listView, "field 'listView'");
	}

	@Override public void reset(T target) {
		target.listView = null;
	}
}
