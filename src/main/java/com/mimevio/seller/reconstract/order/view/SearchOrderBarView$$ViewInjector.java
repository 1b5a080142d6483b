/*
 * Binds a SearchOrderBarView. inject stores the search input and the type checkbox in the target's
 * fields, then sends debounced clicks on the checkbox to chooseSearchType and on the search button
 * to searchOrder. reset clears only the two fields and leaves the click listeners attached.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SearchOrderBarView$$ViewInjector<T extends SearchOrderBarView> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.search_input, "field 'orderSearchInput'");
		target.orderSearchInput = finder.castView(view, R.id.search_input, "field 'orderSearchInput'");
		view = finder.findRequiredView(source, R.id.order_search_type, "field 'orderSearchType' and method 'chooseSearchType'");
		target.orderSearchType = finder.castView(view, R.id.order_search_type, "field 'orderSearchType'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.chooseSearchType();
				}
			});
		// The search button is looked up only to attach its click listener; the target has no
		// field for it.
		view = finder.findRequiredView(source, R.id.order_search, "method 'searchOrder'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.searchOrder();
				}
			});
	}

	@Override public void reset(T target) {
		target.orderSearchInput = null;
		target.orderSearchType = null;
	}
}
