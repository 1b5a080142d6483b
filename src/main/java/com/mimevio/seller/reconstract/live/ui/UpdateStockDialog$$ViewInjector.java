/*
 * Binds the dialog's minus button, stock count field and plus button to its fields, and wires the
 * two buttons to minus and plus through debouncing listeners. reset sets the three fields back to
 * null.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class UpdateStockDialog$$ViewInjector<T extends UpdateStockDialog>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.minus_button,
				"field 'minusButton' and method 'minus'");

		target.minusButton = (Button) finder.castView(view, R.id.minus_button,
				"field 'minusButton'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.minus();
			}
		});

		// The count field is bound without a listener; typed text is only read when a button is
		// pressed or on submit.
		view = finder.findRequiredView(source, R.id.stock_count,
				"field 'stockCount'");

		target.stockCount = (EditText) finder.castView(view, R.id.stock_count,
				"field 'stockCount'");
		view = finder.findRequiredView(source, R.id.plus_button,
				"field 'plusButton' and method 'plus'");

		target.plusButton = (Button) finder.castView(view, R.id.plus_button,
				"field 'plusButton'");
		// Debouncing drops a second click that arrives while the first is still being handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.plus();
			}
		});

	}

	@Override
	public void reset(T target) {
		target.minusButton = null;
		target.stockCount = null;
		target.plusButton = null;
	}
}
