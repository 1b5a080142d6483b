/*
 * Binds the two views of a ReceivedCommentFragment. inject finds the pull-to-refresh list and the
 * loading layout by resource id, casts them and assigns them to the target's fields; reset nulls
 * both. Injection has to happen before init configures these views.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ReceivedCommentFragment$$ViewInjector<T extends ReceivedCommentFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'pullToRefreshView'");
		target.pullToRefreshView = finder.castView(view, R.id.lvPullToRefresh, "field 'pullToRefreshView'");
		
		view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
		target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
	}

	@Override
	public void reset(T target) {
	     target.pullToRefreshView = null;
	     target.loadingLayout = null;
	  }
}
