/*
 * Binds the views of the reserve-product section to a ReserveProduct target through ButterKnife's
 * injector contract. inject looks up each required view by resource id on the given source, casts
 * it to the field's type where needed, and stores it on the target; reset clears the same fields.
 * The two reserve radio buttons also get touch listeners that forward every touch to the target's
 * switchReserve(View, MotionEvent), and its return value decides whether the touch is consumed.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * ReserveProduct注入
 *
 */
public class ReserveProduct$$ViewInjector<T extends com.mimevio.seller.reconstract.product.manager.ReserveProduct> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so every
   * id listed here must exist in the hierarchy being injected. The description string is used only
   * to name the field or method in that failure.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // reserveLayout and fillSKU are declared as plain View, so they are assigned directly without
    // a castView step.
    view = (View) finder.findRequiredView(source, R.id.reserve_layout, "field 'reserveLayout'");
    target.reserveLayout = view;
    view = (View) finder.findRequiredView(source, R.id.reserve_label_view, "field 'reserveLabelView'");
    target.reserveLabelView = finder.castView(view, R.id.reserve_label_view, "field 'reserveLabelView'");
    view = (View) finder.findRequiredView(source, R.id.reserve_tip_view, "field 'reserveTipView'");
    target.reserveTipView = finder.castView(view, R.id.reserve_tip_view, "field 'reserveTipView'");
    // The description names both the field and switchReserve because this one view backs the field
    // and also receives the touch listener below.
    view = (View) finder.findRequiredView(source, R.id.reserve_check_view, "field 'reserveCheckView' and method 'switchReserve'");
    target.reserveCheckView = finder.castView(view, R.id.reserve_check_view, "field 'reserveCheckView'");
    // target is final so the anonymous listener can capture it; the listener returns
    // switchReserve's result, which tells the view whether the touch was consumed.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(android.view.View p0, android.view.MotionEvent p1) {
          return target.switchReserve(p0, p1);
        }
      });
    // This is the same touch wiring as for the check button, so both radio buttons route touches
    // into one handler.
    view = (View) finder.findRequiredView(source, R.id.reserve_uncheck_view, "field 'reserveUncheckView' and method 'switchReserve'");
    target.reserveUncheckView = finder.castView(view, R.id.reserve_uncheck_view, "field 'reserveUncheckView'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(android.view.View p0, android.view.MotionEvent p1) {
          return target.switchReserve(p0, p1);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.stock_count_view, "field 'stockCountView'");
    target.stockCountView = finder.castView(view, R.id.stock_count_view, "field 'stockCountView'");
    view = (View) finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_text_view, "field 'priceTextView'");
    view = (View) finder.findRequiredView(source, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    target.spotCommodityCheckView = finder.castView(view, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    view = (View) finder.findRequiredView(source, R.id.delay_seven_day_label_view, "field 'delaySevenDayLabelView'");
    target.delaySevenDayLabelView = finder.castView(view, R.id.delay_seven_day_label_view, "field 'delaySevenDayLabelView'");
    view = (View) finder.findRequiredView(source, R.id.delay_seven_day_tip_view, "field 'delaySevenDayTipView'");
    target.delaySevenDayTipView = finder.castView(view, R.id.delay_seven_day_tip_view, "field 'delaySevenDayTipView'");
    view = (View) finder.findRequiredView(source, R.id.delay_seven_day_check_box, "field 'delaySevenDayCheckBox'");
    target.delaySevenDayCheckBox = finder.castView(view, R.id.delay_seven_day_check_box, "field 'delaySevenDayCheckBox'");
    view = (View) finder.findRequiredView(source, R.id.sku_state_view, "field 'skuStateView'");
    target.skuStateView = finder.castView(view, R.id.sku_state_view, "field 'skuStateView'");
    // The add-SKU button is kept only as a View, which is enough for the target to call
    // performClick on it.
    view = (View) finder.findRequiredView(source, R.id.add_product_sku_button, "field 'fillSKU'");
    target.fillSKU = view;
  }

  /**
   * Only the fields are nulled; the touch listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.reserveLayout = null;
    target.reserveLabelView = null;
    target.reserveTipView = null;
    target.reserveCheckView = null;
    target.reserveUncheckView = null;
    target.stockCountView = null;
    target.priceTextView = null;
    target.spotCommodityCheckView = null;
    target.delaySevenDayLabelView = null;
    target.delaySevenDayTipView = null;
    target.delaySevenDayCheckBox = null;
    target.skuStateView = null;
    target.fillSKU = null;
  }
}
