/*
 * Binds the four view fields of RecommendedProductManagerActivity from the given source and makes
 * the back button call closeActivity. reset nulls those same fields, so inject must run after the
 * layout holding these ids is set.
 */
package com.mimevio.seller.reconstract.recommended_product_manager.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class RecommendedProductManagerActivity$$ViewInjector<T extends RecommendedProductManagerActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with this description when the id is absent, so a layout missing
		// any of the four ids stops injection instead of leaving a field null.
		view = finder.findRequiredView(source, R.id.titlebar_back_button,
				"field 'titlebarBackButton' and method 'closeActivity'");
		target.titlebarBackButton = finder.castView(view,
				R.id.titlebar_back_button, "field 'titlebarBackButton'");
		// The listener goes on the found view rather than the cast field, and the debouncing base
		// class filters rapid repeat clicks before doClick runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.closeActivity();
			}
		});
		view = finder.findRequiredView(source, R.id.titlebar_title_text,
				"field 'titlebarTitleText'");
		target.titlebarTitleText = finder.castView(view,
				R.id.titlebar_title_text, "field 'titlebarTitleText'");
		view = finder.findRequiredView(source, R.id.lvPullToRefresh,
				"field 'lvPullToRefresh'");
		target.lvPullToRefresh = finder.castView(view, R.id.lvPullToRefresh,
				"field 'lvPullToRefresh'");
		view = finder.findRequiredView(source, R.id.loading_layout,
				"field 'loadingLayout'");
		target.loadingLayout = finder.castView(view, R.id.loading_layout,
				"field 'loadingLayout'");
	}

	@Override
	public void reset(T target) {
		// Only the field references are cleared here; the click listener set in inject is left on
		// the back button view.
		target.titlebarBackButton = null;
		target.titlebarTitleText = null;
		target.lvPullToRefresh = null;
		target.loadingLayout = null;
	}
}
