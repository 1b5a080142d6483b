/*
 * Binds the order-date screen's radio group, the "all" label, the two time labels and four click
 * targets into OrderDateChooseActivity. Clicks are debounced.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OrderDateChooseActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.OrderDateChooseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_radio_group, "field 'dateRadioGroup'");
    target.dateRadioGroup = finder.castView(view, R.id.date_radio_group, "field 'dateRadioGroup'");
    // dateAll is both stored and clickable, and a click runs dateAllClick.
    view = finder.findRequiredView(source, R.id.date_all, "field 'dateAll' and method 'dateAllClick'");
    target.dateAll = finder.castView(view, R.id.date_all, "field 'dateAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.dateAllClick();
        }
      });
    view = finder.findRequiredView(source, R.id.start_time, "field 'startTimeView'");
    target.startTimeView = finder.castView(view, R.id.start_time, "field 'startTimeView'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'endTimeView'");
    target.endTimeView = finder.castView(view, R.id.end_time, "field 'endTimeView'");
    // The start and end rows share setTime and pass the clicked row. The activity tells them apart
    // by view id, and that row later comes back from the picker into changeDate.
    view = finder.findRequiredView(source, R.id.start_time_rl, "method 'setTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setTime(p0);
        }
      });
    // This row goes to the same handler as the start row, with its own id.
    view = finder.findRequiredView(source, R.id.end_time_rl, "method 'setTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setTime(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    // Confirm only triggers setDateResult, so no field is kept for it.
    view = finder.findRequiredView(source, R.id.date_confirm, "method 'setDateResult'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setDateResult();
        }
      });
  }

  /**
   * Only the four stored fields are cleared. Click listeners remain attached.
   */
  @Override public void reset(T target) {
    target.dateRadioGroup = null;
    target.dateAll = null;
    target.startTimeView = null;
    target.endTimeView = null;
  }
}
