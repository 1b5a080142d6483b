/*
 * Binds the two views of a ContactListFactory. inject looks up the loading layout and the
 * pull-to-refresh list by resource id, casts them and assigns them to the target's fields; reset
 * sets both fields back to null. inject must run before either field is used.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ContactListFactory$$ViewInjector<T extends ContactListFactory> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
		target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
		
		view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'listView'");
		target.listView = finder.castView(view, R.id.lvPullToRefresh, "field 'listView'");
	}

	@Override
	public void reset(T target) {
	     target.loadingLayout = null;
	     target.listView    = null;
	  }
}
