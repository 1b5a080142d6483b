/*
 * Binds a CreateCouponsActivity's view fields and click handlers to views found by id in a source,
 * using ButterKnife's Finder. inject looks up each view, casts it to the field's type and assigns
 * it, then sets debounced click listeners that call back into the target. reset later nulls the
 * view fields. Both date rows share one handler, which gets the clicked view so it can branch on
 * its id.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

/**
 * The target's view fields are package-private, which the direct assignments below require; the
 * type parameter lets this injector serve any CreateCouponsActivity subtype.
 */
public class CreateCouponsActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.ui.CreateCouponsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView throws if source has no view with the id, and castView throws if the
   * view's type does not fit the field; the quoted text names the field or method in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupons_name, "field 'coupons_name'");
    target.coupons_name = finder.castView(view, R.id.coupons_name, "field 'coupons_name'");
    view = finder.findRequiredView(source, R.id.coupon_value, "field 'couponValue'");
    target.couponValue = finder.castView(view, R.id.coupon_value, "field 'couponValue'");
    view = finder.findRequiredView(source, R.id.coupons_denomination_tip, "field 'couponsDenominationTip'");
    target.couponsDenominationTip = finder.castView(view, R.id.coupons_denomination_tip, "field 'couponsDenominationTip'");
    view = finder.findRequiredView(source, R.id.coupons_limit_price, "field 'couponsLimitPrice'");
    target.couponsLimitPrice = finder.castView(view, R.id.coupons_limit_price, "field 'couponsLimitPrice'");
    view = finder.findRequiredView(source, R.id.coupons_count, "field 'coupons_count'");
    target.coupons_count = finder.castView(view, R.id.coupons_count, "field 'coupons_count'");
    view = finder.findRequiredView(source, R.id.coupons_restriction, "field 'couponsRes'");
    target.couponsRes = finder.castView(view, R.id.coupons_restriction, "field 'couponsRes'");
    view = finder.findRequiredView(source, R.id.coupons_description, "field 'couponsDescription'");
    target.couponsDescription = finder.castView(view, R.id.coupons_description, "field 'couponsDescription'");
    view = finder.findRequiredView(source, R.id.coupons_effective_date, "field 'effective_date'");
    target.effective_date = finder.castView(view, R.id.coupons_effective_date, "field 'effective_date'");
    view = finder.findRequiredView(source, R.id.coupons_expiry_date, "field 'expiry_date'");
    target.expiry_date = finder.castView(view, R.id.coupons_expiry_date, "field 'expiry_date'");
    // The on-screen back button calls the same onBackPressed override that the system back key
    // reaches, so both paths log the return event.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    // DebouncingOnClickListener forwards a click to doClick, then ignores further clicks until its
    // posted re-enable runs, so a quick double tap triggers one call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.create_coupons, "method 'createCoupons'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createCoupons();
        }
      });
    // The effective-date and expiry-date rows both call createCouponsClick, passing the clicked
    // view p0 so the method can switch on its id.
    view = finder.findRequiredView(source, R.id.coupons_effective_date_view, "method 'createCouponsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createCouponsClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.coupons_expiry_date_view, "method 'createCouponsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.createCouponsClick(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners set in inject stay attached to their
   * views.
   */
  @Override public void reset(T target) {
    target.coupons_name = null;
    target.couponValue = null;
    target.couponsDenominationTip = null;
    target.couponsLimitPrice = null;
    target.coupons_count = null;
    target.couponsRes = null;
    target.couponsDescription = null;
    target.effective_date = null;
    target.expiry_date = null;
  }
}
