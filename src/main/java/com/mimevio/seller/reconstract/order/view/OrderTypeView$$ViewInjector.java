/*
 * Binds an OrderTypeView to its inflated layout. inject finds the two required image views by id
 * and stores them in the target's fields, then routes clicks on the tips view to showtips through
 * a debouncing listener; reset clears both fields.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OrderTypeView$$ViewInjector<T extends OrderTypeView> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvOrderType, "field 'tvOrderType'");
		target.tvOrderType = finder.castView(view, R.id.tvOrderType, "field 'tvOrderType'");
		// The description names both the field and the method, so the lookup error for a missing
		// view mentions both.
		view = finder.findRequiredView(source, R.id.tvOrderTips, "field 'tvOrderTips' and method 'showtips'");
		target.tvOrderTips = finder.castView(view, R.id.tvOrderTips, "field 'tvOrderTips'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.showtips(p0);
				}
			});
	}

	@Override public void reset(T target) {
		target.tvOrderType = null;
		target.tvOrderTips = null;
	}
}
