/*
 * Binds the views of CreateProductActivity's layout into its fields, wires two click handlers, and
 * clears those fields again in reset. inject finds each id in the source through the Finder, casts
 * the view to the field's declared type and assigns it. The publish button and the back button get
 * debounced listeners that forward to publishProduct and onBackPressed. reset nulls the view
 * fields when ButterKnife.reset is called for the target, so the object no longer holds references
 * to the views.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * The generic bound lets one injector serve CreateProductActivity and any subclass. The fields it
 * writes are package-private members of CreateProductActivity, so this class must stay in the same
 * package.
 */
public class CreateProductActivity$$ViewInjector<T extends CreateProductActivity> implements ButterKnife.Injector<T> {
  /**
   * For an activity injecting itself, source and target are the same instance. Any id missing from
   * the inflated layout makes findRequiredView fail with an error built from the description
   * string. Every id below must therefore exist in the layout, or the screen fails on creation.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name_view, "field 'productNameView'");
    // castView casts the found view to the field's type, here EditText. If the layout holds
    // another widget type under this id, the failure names the field through the description
    // rather than surfacing as a bare ClassCastException.
    target.productNameView = finder.castView(view, R.id.product_name_view, "field 'productNameView'");
    view = finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_text_view, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.vip_price_text_view, "field 'vipPriceTextView'");
    target.vipPriceTextView = finder.castView(view, R.id.vip_price_text_view, "field 'vipPriceTextView'");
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
    // A single lookup serves both the field and the click listener, which is why the description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.publish_product_button, "field 'publishProductButton' and method 'publishProduct'");
    target.publishProductButton = finder.castView(view, R.id.publish_product_button, "field 'publishProductButton'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches publishProduct once. The anonymous listener captures target, so
    // the view keeps a reference to the activity while it is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.publishProduct(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    target.spotCommodityCheckView = finder.castView(view, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    view = finder.findRequiredView(source, R.id.temporal_not_check_view, "field 'temporalNotCheckView'");
    target.temporalNotCheckView = finder.castView(view, R.id.temporal_not_check_view, "field 'temporalNotCheckView'");
    view = finder.findRequiredView(source, R.id.immediate_putaway_check_view, "field 'immediatePutawayCheckView'");
    target.immediatePutawayCheckView = finder.castView(view, R.id.immediate_putaway_check_view, "field 'immediatePutawayCheckView'");
    view = finder.findRequiredView(source, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
    target.timingPutawayDateView = finder.castView(view, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
    view = finder.findRequiredView(source, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
    target.timingPutawayCheckView = finder.castView(view, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
    view = finder.findRequiredView(source, R.id.keep_sale_status_layout, "field 'keepSaleStatusLayout'");
    // No cast is needed because the field is declared as a plain View, so the found view is
    // assigned as is.
    target.keepSaleStatusLayout = view;
    view = finder.findRequiredView(source, R.id.match_spu_view, "field 'matchSpuView'");
    target.matchSpuView = finder.castView(view, R.id.match_spu_view, "field 'matchSpuView'");
    view = finder.findRequiredView(source, R.id.reserve_check_view, "field 'reserveCheckView'");
    target.reserveCheckView = finder.castView(view, R.id.reserve_check_view, "field 'reserveCheckView'");
    view = finder.findRequiredView(source, R.id.single_sku_setting, "field 'singleSkuSetting'");
    target.singleSkuSetting = finder.castView(view, R.id.single_sku_setting, "field 'singleSkuSetting'");
    view = finder.findRequiredView(source, R.id.multi_sku_setting, "field 'multiSkuSetting'");
    target.multiSkuSetting = finder.castView(view, R.id.multi_sku_setting, "field 'multiSkuSetting'");
    view = finder.findRequiredView(source, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
    target.liveThemeLabelView = finder.castView(view, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
    view = finder.findRequiredView(source, R.id.ProductFreightView, "field 'freightView'");
    target.freightView = finder.castView(view, R.id.ProductFreightView, "field 'freightView'");
    view = finder.findRequiredView(source, R.id.weight_unit_group, "field 'weightUnitGroup'");
    target.weightUnitGroup = finder.castView(view, R.id.weight_unit_group, "field 'weightUnitGroup'");
    view = finder.findRequiredView(source, R.id.weight_text_view, "field 'weightEditView'");
    target.weightEditView = finder.castView(view, R.id.weight_text_view, "field 'weightEditView'");
    // This binding has a click handler only and no field, so the activity keeps no reference to
    // the back button and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Nulls exactly the fields that inject assigned. Click listeners already set on the views are
   * left in place, since only the target's references are dropped.
   */
  @Override public void reset(T target) {
    target.productNameView = null;
    target.priceTextView = null;
    target.vipPriceTextView = null;
    target.customPriceTextView = null;
    target.stockCountView = null;
    target.productNumberView = null;
    target.bargainCheckBox = null;
    target.deliveryTextView = null;
    target.gratuitousRefundView = null;
    target.delaySevenDayCheckBox = null;
    target.publishProductButton = null;
    target.spotCommodityCheckView = null;
    target.temporalNotCheckView = null;
    target.immediatePutawayCheckView = null;
    target.timingPutawayDateView = null;
    target.timingPutawayCheckView = null;
    target.keepSaleStatusLayout = null;
    target.matchSpuView = null;
    target.reserveCheckView = null;
    target.singleSkuSetting = null;
    target.multiSkuSetting = null;
    target.liveThemeLabelView = null;
    target.freightView = null;
    target.weightUnitGroup = null;
    target.weightEditView = null;
  }
}
