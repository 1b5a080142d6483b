/*
 * Binds ChooseCommentDateActivity's views and click handlers for ButterKnife. inject finds each id
 * in the source and stores the all-date checkbox, radio group, two date labels and confirm button
 * in the target. It gives five views debounced click listeners that call allDateRange, setResult,
 * customDateRange and onBackPressed. reset nulls the five stored fields.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChooseCommentDateActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.ChooseCommentDateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The checkbox is both a field and a click target, so one lookup serves both, and its click
    // passes the clicked view to allDateRange.
    view = finder.findRequiredView(source, R.id.all_date_button, "field 'allDateButton' and method 'allDateRange'");
    target.allDateButton = (CheckBox) finder.castView(view, R.id.all_date_button, "field 'allDateButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.allDateRange(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.start_date_view, "field 'startDateView'");
    target.startDateView = (TextView) finder.castView(view, R.id.start_date_view, "field 'startDateView'");
    view = finder.findRequiredView(source, R.id.end_date_view, "field 'endDateView'");
    target.endDateView = (TextView) finder.castView(view, R.id.end_date_view, "field 'endDateView'");
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'setResult'");
    // Stored as a plain View, so no cast is needed.
    target.confirmButton = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setResult();
        }
      });
    // The start and end layouts share customDateRange, which tells them apart by the clicked
    // view's id, so p0 must be passed through.
    view = finder.findRequiredView(source, R.id.start_date_layout, "method 'customDateRange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.customDateRange(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.end_date_layout, "method 'customDateRange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.customDateRange(p0);
        }
      });
    // Back is only given a listener and never stored, so reset leaves it alone.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Clears only the five fields inject assigned; the listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.allDateButton = null;
    target.radioGroup = null;
    target.startDateView = null;
    target.endDateView = null;
    target.confirmButton = null;
  }
}
