/*
 * Binds the product-edit layout's views to the activity's package-visible fields and wires three
 * click handlers. reset then clears the field bindings. inject looks up each id through the
 * ButterKnife finder, casts the view to the field's declared type and stores it. A required view
 * that is absent makes the finder raise an error that quotes the description string passed with
 * the id. Both save buttons call saveProduct and the back button calls onBackPressed, each through
 * a debouncing listener. reset nulls exactly the fields inject assigned, so the activity stops
 * holding view references. The click listeners stay attached to the views themselves.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Generic over subclasses of EditProductActivity, so one injector also fills the inherited fields
 * of any subclass passed as target.
 */
public class EditProductActivity$$ViewInjector<T extends EditProductActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in the order of the field declarations, and the first missing id stops injection
   * with an error. Fields assigned before that point stay set, and the click listeners further
   * down are never attached.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable reused for every lookup, since each view is needed only until it is
    // cast and stored.
    View view;
    // 商品名
    view = finder.findRequiredView(source, R.id.product_name_view, "field 'productNameView'");
    // The quoted text is used only to name the field in a failure message; the id alone picks the
    // view.
    target.productNameView = finder.castView(view, R.id.product_name_view, "field 'productNameView'");
    // 会员价格
    view = finder.findRequiredView(source, R.id.vip_price_text_view, "field 'vipPriceTextView'");
    target.vipPriceTextView = finder.castView(view, R.id.vip_price_text_view, "field 'vipPriceTextView'");
    view = finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_text_view, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.custom_price_text_view, "field 'customPriceTextView'");
    target.customPriceTextView = finder.castView(view, R.id.custom_price_text_view, "field 'customPriceTextView'");
    view = finder.findRequiredView(source, R.id.stock_count_view, "field 'stockCountView'");
    target.stockCountView = finder.castView(view, R.id.stock_count_view, "field 'stockCountView'");
    view = finder.findRequiredView(source, R.id.product_number_view, "field 'productNumberView'");
    target.productNumberView = finder.castView(view, R.id.product_number_view, "field 'productNumberView'");
    view = finder.findRequiredView(source, R.id.bargain_check_box, "field 'bargainCheckBox'");
    target.bargainCheckBox = finder.castView(view, R.id.bargain_check_box, "field 'bargainCheckBox'");
    view = finder.findRequiredView(source, R.id.delivery_text_view, "field 'deliveryTextView'");
    target.deliveryTextView = finder.castView(view, R.id.delivery_text_view, "field 'deliveryTextView'");
    view = finder.findRequiredView(source, R.id.gratuitous_refund_view, "field 'gratuitousRefundView'");
    target.gratuitousRefundView = finder.castView(view, R.id.gratuitous_refund_view, "field 'gratuitousRefundView'");
    view = finder.findRequiredView(source, R.id.delay_seven_day_check_box, "field 'delaySevenDayCheckBox'");
    target.delaySevenDayCheckBox = finder.castView(view, R.id.delay_seven_day_check_box, "field 'delaySevenDayCheckBox'");
    view = finder.findRequiredView(source, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    target.spotCommodityCheckView = finder.castView(view, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    view = finder.findRequiredView(source, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
    target.timingPutawayDateView = finder.castView(view, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
    view = finder.findRequiredView(source, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
    target.timingPutawayCheckView = finder.castView(view, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
    view = finder.findRequiredView(source, R.id.immediate_putaway_check_view, "field 'immediatePutawayCheckView'");
    target.immediatePutawayCheckView = finder.castView(view, R.id.immediate_putaway_check_view, "field 'immediatePutawayCheckView'");
    view = finder.findRequiredView(source, R.id.keep_check_view, "field 'keepCheckView'");
    target.keepCheckView = finder.castView(view, R.id.keep_check_view, "field 'keepCheckView'");
    view = finder.findRequiredView(source, R.id.sale_status_tip_view, "field 'saleStatusTipView'");
    target.saleStatusTipView = finder.castView(view, R.id.sale_status_tip_view, "field 'saleStatusTipView'");
    view = finder.findRequiredView(source, R.id.temporal_not_check_view, "field 'temporalNotCheckView'");
    target.temporalNotCheckView = finder.castView(view, R.id.temporal_not_check_view, "field 'temporalNotCheckView'");
    view = finder.findRequiredView(source, R.id.temporal_not_tip_view, "field 'temporalNotTipView'");
    target.temporalNotTipView = finder.castView(view, R.id.temporal_not_tip_view, "field 'temporalNotTipView'");
    view = finder.findRequiredView(source, R.id.spot_commodity_tip_view, "field 'spotCommodityTipView'");
    target.spotCommodityTipView = finder.castView(view, R.id.spot_commodity_tip_view, "field 'spotCommodityTipView'");
    // This field is typed as plain View, so the found view is stored without a cast and any view
    // type is accepted for this id.
    view = finder.findRequiredView(source, R.id.spot_commodity_attr_layout, "field 'spotCommodityLayout'");
    target.spotCommodityLayout = view;
    view = finder.findRequiredView(source, R.id.reserve_check_view, "field 'reserveCheckView'");
    target.reserveCheckView = finder.castView(view, R.id.reserve_check_view, "field 'reserveCheckView'");
    view = finder.findRequiredView(source, R.id.match_spu_view, "field 'matchSpuView'");
    target.matchSpuView = finder.castView(view, R.id.match_spu_view, "field 'matchSpuView'");
    view = finder.findRequiredView(source, R.id.patrolInforView, "field 'patrolInforView'");
    target.patrolInforView = finder.castView(view, R.id.patrolInforView, "field 'patrolInforView'");
    view = finder.findRequiredView(source, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
    target.liveThemeLabelView = finder.castView(view, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
    view = finder.findRequiredView(source, R.id.single_sku_setting, "field 'singleSkuSetting'");
    target.singleSkuSetting = finder.castView(view, R.id.single_sku_setting, "field 'singleSkuSetting'");
    view = finder.findRequiredView(source, R.id.multi_sku_setting, "field 'multiSkuSetting'");
    target.multiSkuSetting = finder.castView(view, R.id.multi_sku_setting, "field 'multiSkuSetting'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.ProductFreightView, "field 'freightView'");
    target.freightView = finder.castView(view, R.id.ProductFreightView, "field 'freightView'");
    view = finder.findRequiredView(source, R.id.weight_unit_group, "field 'weightUnitGroup'");
    target.weightUnitGroup = finder.castView(view, R.id.weight_unit_group, "field 'weightUnitGroup'");
    view = finder.findRequiredView(source, R.id.weight_text_view, "field 'weightEditView'");
    target.weightEditView = finder.castView(view, R.id.weight_text_view, "field 'weightEditView'");
    view = finder.findRequiredView(source, R.id.count_seat, "field 'countSeat'");
    target.countSeat = finder.castView(view, R.id.count_seat, "field 'countSeat'");
    // The description says "method" rather than "field" because this view is used only to attach a
    // listener, not stored on the target.
    view = finder.findRequiredView(source, R.id.save_product_button, "method 'saveProduct'");
    // The debouncing listener ignores taps that arrive before its posted re-enable runs, so a
    // quick double tap starts one save, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.saveProduct();
      }
    });
    // A second button bound to the same saveProduct call, so either control on screen triggers the
    // same save flow.
    view = finder.findRequiredView(source, R.id.save_action_button, "method 'saveProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.saveProduct();
      }
    });
    // Routes the on-screen back button through the activity's onBackPressed override, so it runs
    // the same teardown as the system back key.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Nulls only the view fields; the listeners set in inject remain on the views and still hold the
   * target until those views are released.
   */
  @Override public void reset(T target) {
    target.productNameView = null;
    target.vipPriceTextView = null;
    target.priceTextView = null;
    target.customPriceTextView = null;
    target.stockCountView = null;
    target.productNumberView = null;
    target.bargainCheckBox = null;
    target.deliveryTextView = null;
    target.gratuitousRefundView = null;
    target.delaySevenDayCheckBox = null;
    target.spotCommodityCheckView = null;
    target.timingPutawayDateView = null;
    target.timingPutawayCheckView = null;
    target.immediatePutawayCheckView = null;
    target.keepCheckView = null;
    target.saleStatusTipView = null;
    target.temporalNotCheckView = null;
    target.temporalNotTipView = null;
    target.spotCommodityTipView = null;
    // Cleared like the cast fields even though it was stored as a plain View.
    target.spotCommodityLayout = null;
    target.reserveCheckView = null;
    target.matchSpuView = null;
    target.patrolInforView = null;
    target.liveThemeLabelView = null;
    target.singleSkuSetting = null;
    target.multiSkuSetting = null;
    target.loadingLayout = null;
    target.freightView = null;
    target.weightUnitGroup = null;
    target.weightEditView = null;
    target.countSeat = null;
  }
}
