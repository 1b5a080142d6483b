/*
 * Binds the date picker's views from an inflated layout to its fields and routes the two buttons'
 * clicks to its cancel and submint methods; reset clears the two picker fields.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class YmtDatePicker$$ViewInjector<T extends YmtDatePicker> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, so the layout must contain both pickers
		// and both buttons.
		view = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
		target.datePicker = finder.castView(view, R.id.datePicker, "field 'datePicker'");
		view = finder.findRequiredView(source, R.id.timePicker, "field 'timePicker'");
		target.timePicker = finder.castView(view, R.id.timePicker, "field 'timePicker'");
		view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
		// The debouncing listener drops rapid repeated clicks before calling the target method.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.cancel();
			}
		});
		view = finder.findRequiredView(source, R.id.submint_button, "method 'submint'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submint();
			}
		});
	}

	@Override
	public void reset(T target) {
		target.datePicker = null;
		target.timePicker = null;
	}
}
