/*
 * Binds the sale-detail screen's views and click handlers onto a SaleDetailActivity, and unbinds
 * them again. inject looks up each view by resource id in source through the finder, casts it and
 * stores it in the target's matching field. The start, end and back views also get click listeners
 * that call back into the target. reset nulls the stored view fields so the target no longer holds
 * them, but it leaves the listeners in place.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * The type parameter lets the same injector serve SaleDetailActivity and any subclass of it.
 */
public class SaleDetailActivity$$ViewInjector<T extends SaleDetailActivity>
    implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView fails with an error naming the quoted field or method when the id is
   * missing from source. Each castView reports the same text if the view has the wrong type, so a
   * layout edit that drops or retypes one of these views surfaces here at bind time.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_time_view,
        "field 'startTimeView' and method 'datePicker'");
    target.startTimeView = (TextView) finder.castView(view, R.id.start_time_view,
        "field 'startTimeView'");
    // The start and end time views share datePicker, and the handler tells them apart by the
    // clicked view's id. The debouncing listener drops rapid repeat taps, so one tap opens one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.datePicker(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.end_time_view, "field 'endTimeView' and method 'datePicker'");
    target.endTimeView = (TextView) finder.castView(view, R.id.end_time_view,
        "field 'endTimeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.datePicker(p0);
      }
    });

    // Only bound as a field here; the activity sets its click listener itself in initView.
    view = finder.findRequiredView(source, R.id.query_button,
        "field 'queryButton'");
    target.queryButton = (TextView) finder.castView(view, R.id.query_button,
        "field 'queryButton'");

    view = finder.findRequiredView(source, R.id.shortcut_radio_group,
        "field 'shortcutRadioGroup'");
    target.shortcutRadioGroup = (RadioGroup) finder.castView(view,
        R.id.shortcut_radio_group, "field 'shortcutRadioGroup'");

    view = finder.findRequiredView(source, R.id.paid_price_view,
        "field 'paidPriceView'");
    target.paidPriceView = (TextView) finder.castView(view,
        R.id.paid_price_view, "field 'paidPriceView'");

    view = finder.findRequiredView(source, R.id.wait_pay_price_view,
        "field 'waitPayPriceView'");
    target.waitPayPriceView = (TextView) finder.castView(view,
        R.id.wait_pay_price_view, "field 'waitPayPriceView'");

    view = finder.findRequiredView(source, R.id.cancel_unpay_order_price_view,
        "field 'cancelUnpayOrderPriceView'");
    target.cancelUnpayOrderPriceView = (TextView) finder.castView(view,
        R.id.cancel_unpay_order_price_view, "field 'cancelUnpayOrderPriceView'");

    view = finder.findRequiredView(source, R.id.cancel_paid_order_price_view,
        "field 'cancelPaidOrderPriceView'");
    target.cancelPaidOrderPriceView = (TextView) finder.castView(view,
        R.id.cancel_paid_order_price_view, "field 'cancelPaidOrderPriceView'");

    view = finder.findRequiredView(source, R.id.paid_order_quantity_view,
        "field 'paidOrderQuantityView'");
    target.paidOrderQuantityView = (TextView) finder.castView(view,
        R.id.paid_order_quantity_view, "field 'paidOrderQuantityView'");

    view = finder.findRequiredView(source, R.id.wait_pay_order_quantity_view,
        "field 'waitPayOrderQuantityView'");
    target.waitPayOrderQuantityView = (TextView) finder.castView(view,
        R.id.wait_pay_order_quantity_view, "field 'waitPayOrderQuantityView'");

    view = finder.findRequiredView(source,
        R.id.cancel_unpay_order_quantity_view,
        "field 'cancelUnpayOrderQuantityView'");
    target.cancelUnpayOrderQuantityView = (TextView) finder.castView(view,
        R.id.cancel_unpay_order_quantity_view,
        "field 'cancelUnpayOrderQuantityView'");

    view = finder.findRequiredView(source, R.id.cancel_paid_order_quantity_view,
        "field 'cancelPaidOrderQuantityView'");
    target.cancelPaidOrderQuantityView = (TextView) finder.castView(view,
        R.id.cancel_paid_order_quantity_view,
        "field 'cancelPaidOrderQuantityView'");
    // back_button has no field, only the click handler, which is why reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Must match inject field for field; a field added to inject but not here stays referenced after
   * reset.
   */
  @Override
  public void reset(T target) {
    target.startTimeView = null;
    target.endTimeView = null;
    target.queryButton = null;
    target.shortcutRadioGroup = null;
    target.paidPriceView = null;
    target.waitPayPriceView = null;
    target.cancelUnpayOrderPriceView = null;
    target.cancelPaidOrderPriceView = null;
    target.paidOrderQuantityView = null;
    target.waitPayOrderQuantityView = null;
    target.cancelUnpayOrderQuantityView = null;
    target.cancelPaidOrderQuantityView = null;
  }
}
