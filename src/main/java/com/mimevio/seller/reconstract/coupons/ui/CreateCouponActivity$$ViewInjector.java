/*
 * Binds the create-coupon screen's layout views to the activity's fields and wires its click
 * handlers. inject finds each view by id in the source, casts it to the field's widget type, and
 * for clickable views attaches a DebouncingOnClickListener that forwards to a method on the
 * target. The start and end date views are each both a field and a click target, and both route to
 * createCouponsClick. The create, type-tip and back buttons get only listeners and no field. reset
 * nulls the eleven view fields but leaves the listeners on the views.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

public class CreateCouponActivity$$ViewInjector<T extends CreateCouponActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description is
    // only used to build that error message, so a layout missing any of these ids fails at inject
    // time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    // castView fails here too if the layout's widget is not a FilterEditText, so a mismatch
    // between layout and field type shows up immediately.
    target.titleView = (FilterEditText) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.title_count, "field 'titleCountView'");
    target.titleCountView = (TextView) finder.castView(view, R.id.title_count, "field 'titleCountView'");
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = (EditText) finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.limit_price_view, "field 'limitPriceView'");
    target.limitPriceView = (EditText) finder.castView(view, R.id.limit_price_view, "field 'limitPriceView'");
    view = finder.findRequiredView(source, R.id.limit_count_view, "field 'limitCountView'");
    target.limitCountView = (EditText) finder.castView(view, R.id.limit_count_view, "field 'limitCountView'");
    // A single lookup serves both the field and the click binding, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.start_date_view, "field 'startDateView' and method 'createCouponsClick'");
    target.startDateView = (TextView) finder.castView(view, R.id.start_date_view, "field 'startDateView'");
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not open two date pickers.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.createCouponsClick(view);
        }
      });
    // This binding routes to the same handler as the start date. createCouponsClick tells the two
    // apart by view id.
    view = finder.findRequiredView(source, R.id.end_date_view, "field 'endDateView' and method 'createCouponsClick'");
    target.endDateView = (TextView) finder.castView(view, R.id.end_date_view, "field 'endDateView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.createCouponsClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.coupon_count_view, "field 'couponCountView'");
    target.couponCountView = (EditText) finder.castView(view, R.id.coupon_count_view, "field 'couponCountView'");
    view = finder.findRequiredView(source, R.id.desc_count_view, "field 'descCountView'");
    target.descCountView = (TextView) finder.castView(view, R.id.desc_count_view, "field 'descCountView'");
    view = finder.findRequiredView(source, R.id.desc_view, "field 'descView'");
    target.descView = (FilterEditText) finder.castView(view, R.id.desc_view, "field 'descView'");
    view = finder.findRequiredView(source, R.id.no_limits, "field 'noLimmits'");
    target.noLimmits = (CheckBox) finder.castView(view, R.id.no_limits, "field 'noLimmits'");
    // The create button has no field. Only its click is bound, and it calls createCoupon with no
    // view argument.
    view = finder.findRequiredView(source, R.id.create_coupon_button, "method 'createCoupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.createCoupon();
        }
      });
    view = finder.findRequiredView(source, R.id.coupon_type_tip_view, "method 'couponTypeTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.couponTypeTip(view);
        }
      });
    // Routing the on-screen back button to onBackPressed gives it the same confirm-before-leaving
    // check as the hardware back key.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the fields are cleared. The click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.titleCountView = null;
    target.priceView = null;
    target.limitPriceView = null;
    target.limitCountView = null;
    target.startDateView = null;
    target.endDateView = null;
    target.couponCountView = null;
    target.descCountView = null;
    target.descView = null;
    target.noLimmits = null;
  }
}
