/*
 * Binds the coupon manager activity's four view fields and two click handlers. inject finds each
 * required view by id and casts it into its field. It sets debouncing click listeners that call
 * createCoupons and onBackPressed on the target. reset clears only the four fields because the
 * back button is bound to a method and not stored in a field.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CouponsManagerActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.ui.CouponsManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manage_view, "field 'manage_view'");
    target.manage_view = finder.castView(view, R.id.manage_view, "field 'manage_view'");
    view = finder.findRequiredView(source, R.id.smart_bar, "field 'smartBar'");
    target.smartBar = finder.castView(view, R.id.smart_bar, "field 'smartBar'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.create_coupons, "field 'createCoupons' and method 'createCoupons'");
    target.createCoupons = finder.castView(view, R.id.create_coupons, "field 'createCoupons'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap runs
    // createCoupons once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createCoupons();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.manage_view = null;
    target.smartBar = null;
    target.viewPager = null;
    target.createCoupons = null;
  }
}
