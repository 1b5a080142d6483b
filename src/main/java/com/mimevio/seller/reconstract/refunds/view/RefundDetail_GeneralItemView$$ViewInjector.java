/*
 * ButterKnife binder for RefundDetail_GeneralItemView. inject looks up three required views by id
 * in the source and assigns them to the target's package-private fields, casting where the field
 * is typed more narrowly. reset clears all three to null.
 */
package com.mimevio.seller.reconstract.refunds.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RefundDetail_GeneralItemView$$ViewInjector<T extends com.mimevio.seller.reconstract.refunds.view.RefundDetail_GeneralItemView> implements ButterKnife.Injector<T> {

	@Override 
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// layout is a plain View field, so no castView check is needed.
		view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
		target.layout = view;

		view = (View) finder.findRequiredView(source, R.id.header, "field 'header'");
		target.header = (FrameLayout) finder.castView(view, R.id.header, "field 'header'");

		view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = (LinearLayout) finder.castView(view, R.id.container, "field 'container'");
	}

	@Override 
	public void reset(T target) {
		target.layout = null;
		target.header = null;
		target.container = null;
	}
}
