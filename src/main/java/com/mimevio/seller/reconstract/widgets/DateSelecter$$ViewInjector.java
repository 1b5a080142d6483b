/*
 * Attaches the date picker view to a DateSelecter and routes clicks on the cancel and confirm
 * views to its cancel and confirm methods; only datePicker is kept as a field, so reset clears
 * just that.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;
import android.widget.DatePicker;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class DateSelecter$$ViewInjector<T extends DateSelecter> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.datePicker, "field 'datePicker'");
    target.datePicker = (DatePicker) finder.castView(view, R.id.datePicker, "field 'datePicker'");
    // The two button views are looked up only to set click listeners, and a missing id still makes
    // injection fail.
    view = (View) finder.findRequiredView(source, R.id.cancel_view, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.confirm_view, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override public void reset(T target) {
    target.datePicker = null;
  }
}
