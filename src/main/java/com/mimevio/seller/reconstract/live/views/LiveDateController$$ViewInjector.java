/*
 * Binds LiveDateController's views from a layout. inject looks up each required view by id and
 * casts it into the controller's package-visible fields, then attaches debounced click listeners
 * that forward to liveDateTip and chooseLiveDate. reset clears those fields again. Both
 * date-choosing layouts call the same chooseLiveDate, which tells them apart by view id.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class LiveDateController$$ViewInjector<T extends LiveDateController> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_begin_date_textview, "field 'liveBeginDateView'");
    target.liveBeginDateView = finder.castView(view, R.id.live_begin_date_textview, "field 'liveBeginDateView'");
    view = finder.findRequiredView(source, R.id.live_end_date_textview, "field 'liveEndDateView'");
    target.liveEndDateView = finder.castView(view, R.id.live_end_date_textview, "field 'liveEndDateView'");
    view = finder.findRequiredView(source, R.id.beijingTime, "field 'beijingTime'");
    target.beijingTime = finder.castView(view, R.id.beijingTime, "field 'beijingTime'");
    // This view is both stored in a field and wired for clicks, so its description names the field
    // and the method; the description appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.live_date_tip_view, "field 'liveDateTipView' and method 'liveDateTip'");
    target.liveDateTipView = finder.castView(view, R.id.live_date_tip_view, "field 'liveDateTipView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.liveDateTip(view);
      }
    });
    view = finder.findRequiredView(source, R.id.liveTimeDuration, "field 'liveTimeDuration'");
    target.liveTimeDuration = finder.castView(view, R.id.liveTimeDuration, "field 'liveTimeDuration'");
    // The two choose-date layouts are not stored in fields; they only receive click listeners.
    view = finder.findRequiredView(source, R.id.choose_live_begin_date_layout, "method 'chooseLiveDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.chooseLiveDate(view);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_live_end_date_layout, "method 'chooseLiveDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.chooseLiveDate(view);
      }
    });
  }

  /**
   * Only the stored fields are nulled; listeners already set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.liveBeginDateView = null;
    target.liveEndDateView = null;
    target.beijingTime = null;
    target.liveDateTipView = null;
    target.liveTimeDuration = null;
  }
}
