/*
 * Binds ShareCouponActivity's views. inject stores the coupon list view in couponListView and
 * wires the confirm and back buttons to the activity's confirm and onBackPressed methods through
 * debouncing click listeners. reset clears only couponListView and leaves the click listeners
 * attached.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ShareCouponActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.ui.ShareCouponActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the given description, if the id is absent, so the layout
    // must contain coupon_listView, confirm and back_button.
    view = finder.findRequiredView(source, R.id.coupon_listView, "field 'couponListView'");
    target.couponListView = finder.castView(view, R.id.coupon_listView, "field 'couponListView'");
    view = finder.findRequiredView(source, R.id.confirm, "method 'confirm'");
    // DebouncingOnClickListener suppresses rapid repeated taps, so a double tap does not call
    // confirm twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.couponListView = null;
  }
}
