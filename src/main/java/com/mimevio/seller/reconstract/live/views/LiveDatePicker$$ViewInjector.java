/*
 * Wires the picker popup's layout to LiveDatePicker. inject stores the DatePicker and TimePicker
 * in its fields and attaches debounced click listeners to the cancel and submit buttons, which
 * call cancel and submint. reset clears only the two picker fields.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class LiveDatePicker$$ViewInjector<T extends LiveDatePicker> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.datePicker = finder.castView(view, R.id.datePicker, "field 'datePicker'");
    view = finder.findRequiredView(source, R.id.timePicker, "field 'timePicker'");
    target.timePicker = finder.castView(view, R.id.timePicker, "field 'timePicker'");
    // The buttons are looked up only to attach listeners and are never stored.
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.cancel();
      }
    });
    view = finder.findRequiredView(source, R.id.submint_button, "method 'submint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.submint();
      }
    });
  }

  @Override public void reset(T target) {
    target.datePicker = null;
    target.timePicker = null;
  }
}
