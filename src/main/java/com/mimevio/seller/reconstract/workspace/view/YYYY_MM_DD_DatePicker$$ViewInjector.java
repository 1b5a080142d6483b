/*
 * Wires a YYYY_MM_DD_DatePicker to its inflated layout: inject finds the required datePicker view
 * and stores it in the target's field, then attaches debounced click listeners that route
 * cancel_button to target.cancel() and submint_button to target.submint(). reset clears only the
 * datePicker field.
 */
package com.mimevio.seller.reconstract.workspace.view;

import android.view.View;
import android.widget.DatePicker;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class YYYY_MM_DD_DatePicker$$ViewInjector<T extends YYYY_MM_DD_DatePicker> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.datePicker = finder.castView(view, R.id.datePicker, "field 'datePicker'");
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
    view = finder.findRequiredView(source, R.id.submint_button, "method 'submint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submint();
        }
      });
  }

  @Override public void reset(T target) {
    // Only the field is cleared; the listeners set in inject stay on their views and still hold
    // target.
    target.datePicker = null;
  }
}
