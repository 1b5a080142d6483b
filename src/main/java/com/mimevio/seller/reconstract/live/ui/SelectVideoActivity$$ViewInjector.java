/*
 * Binds SelectVideoActivity's cancel and confirm buttons, video grid and loading layout to its
 * fields. It wires clicks on cancel, confirm and the back button to the activity's methods through
 * DebouncingOnClickListener. It implements the injector interface directly with no parent, so
 * inject and reset cover only these views.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class SelectVideoActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.live.ui.SelectVideoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
	View view;
	// The description names the field and the method, and the finder uses it when it reports a
	// missing view.
	view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancelView' and method 'cancel'");
	target.cancelView = finder.castView(view, R.id.cancel, "field 'cancelView'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View p0) {
		  target.cancel();
		}
	  });
	view = (View) finder.findRequiredView(source, R.id.confirm, "field 'confirmView' and method 'confirm'");
	target.confirmView = finder.castView(view, R.id.confirm, "field 'confirmView'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View p0) {
		  target.confirm();
		}
	  });
	view = (View) finder.findRequiredView(source, R.id.grid, "field 'videoGridView'");
	target.videoGridView = finder.castView(view, R.id.grid, "field 'videoGridView'");
	view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
	target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
	// The back button is bound for its click only, with no field, so reset has nothing to clear
	// for it.
	view = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
	view.setOnClickListener(new DebouncingOnClickListener() {
		@Override public void doClick(View p0) {
		  target.onBackPressed();
		}
	  });
  }

  @Override public void reset(T target) {
	// Clearing the fields releases the views from the activity; the click listeners set in inject
	// stay on the views.
	target.cancelView = null;
	target.confirmView = null;
	target.videoGridView = null;
	target.loadingLayout = null;
  }
}
