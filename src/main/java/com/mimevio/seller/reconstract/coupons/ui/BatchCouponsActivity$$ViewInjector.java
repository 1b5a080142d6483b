/*
 * Binds the batch coupon screen's views to the activity's fields and attaches its click handlers.
 * inject looks up each view by id in source, casts it to the field's type and assigns it to
 * target. For the grant button, the two date fields and the back button, it attaches a listener
 * that calls the matching target method. reset clears the same fields afterwards, so inject must
 * run before any code touches them.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class BatchCouponsActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.ui.BatchCouponsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source rather than returning null, and
    // the quoted text names the field in that error, so every field here is non-null after inject.
    view = finder.findRequiredView(source, R.id.batch_radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.batch_radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.batch_attention, "field 'attention'");
    target.attention = finder.castView(view, R.id.batch_attention, "field 'attention'");
    view = finder.findRequiredView(source, R.id.batch_bought, "field 'bought'");
    target.bought = finder.castView(view, R.id.batch_bought, "field 'bought'");
    view = finder.findRequiredView(source, R.id.batch_show, "field 'batchShow'");
    target.batchShow = finder.castView(view, R.id.batch_show, "field 'batchShow'");
    view = finder.findRequiredView(source, R.id.coupons_card, "field 'couponsCard'");
    target.couponsCard = finder.castView(view, R.id.coupons_card, "field 'couponsCard'");
    view = finder.findRequiredView(source, R.id.batch_status_des, "field 'batchDes'");
    target.batchDes = finder.castView(view, R.id.batch_status_des, "field 'batchDes'");
    view = finder.findRequiredView(source, R.id.grant_coupons, "field 'grantButton' and method 'grantClick'");
    target.grantButton = finder.castView(view, R.id.grant_coupons, "field 'grantButton'");
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap reaches grantClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.grantClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.batch_time_start, "field 'batchTimeStart' and method 'startTime'");
    target.batchTimeStart = finder.castView(view, R.id.batch_time_start, "field 'batchTimeStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startTime();
        }
      });
    view = finder.findRequiredView(source, R.id.batch_time_end, "field 'batchTimeEnd' and method 'endTime'");
    target.batchTimeEnd = finder.castView(view, R.id.batch_time_end, "field 'batchTimeEnd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.endTime();
        }
      });
    // The back button gets only a listener and no field, so reset has nothing to clear for it.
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
   * Only the fields are cleared; the listeners stay on the views, and each still refers to target.
   */
  @Override public void reset(T target) {
    target.radiogroup = null;
    target.attention = null;
    target.bought = null;
    target.batchShow = null;
    target.couponsCard = null;
    target.batchDes = null;
    target.grantButton = null;
    target.batchTimeStart = null;
    target.batchTimeEnd = null;
  }
}
