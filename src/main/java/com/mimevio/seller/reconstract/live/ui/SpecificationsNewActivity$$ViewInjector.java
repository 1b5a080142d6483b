/*
 * Binds the title bar container and the two tab buttons to the activity's fields by view id, and
 * sends clicks on both buttons through debouncing listeners to the same specClick handler. reset
 * sets the three fields back to null.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SpecificationsNewActivity$$ViewInjector<T extends SpecificationsNewActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description string is only used in the error raised when the id is missing from the
		// layout or has the wrong type.
		view = finder.findRequiredView(source, R.id.spec_titleBar, "field 'spec_titleBar'");
		target.spec_titleBar = (LinearLayout) finder.castView(view, R.id.spec_titleBar, "field 'spec_titleBar'");
		view = finder.findRequiredView(source, R.id.tab_garment,
				"field 'tab_garment' and method 'specClick'");

		target.tab_garment = (Button) finder.castView(view, R.id.tab_garment, "field 'tab_garment'");
		// Both tabs share one handler, which tells them apart by the clicked view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.specClick(p0);
			}
		});

		view = finder.findRequiredView(source, R.id.tab_shoes, "field 'tab_shoes' and method 'specClick'");

		target.tab_shoes = (Button) finder.castView(view, R.id.tab_shoes, "field 'tab_shoes'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.specClick(p0);
			}
		});

	}

	@Override
	public void reset(T target) {
		target.spec_titleBar = null;
		target.tab_garment = null;
		target.tab_shoes = null;
	}
}
