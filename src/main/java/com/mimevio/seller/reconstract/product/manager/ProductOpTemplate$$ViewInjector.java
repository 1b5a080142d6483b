/*
 * Connects a ProductOpTemplate to its layout: inject looks up each view in source by resource id,
 * stores it in the matching field of the target, and attaches click or touch listeners that
 * forward to the target's handler methods. reset clears those fields again. Every lookup goes
 * through findRequiredView, so inject stops at the first id that is absent from the layout, and
 * the fields after it stay unset. Every listener captures the same target, so each handler runs
 * against whatever state the template holds at the moment of the tap.
 */
package com.mimevio.seller.reconstract.product.manager;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * The type parameter T lets subclasses of ProductOpTemplate reuse this binder. Fields are written
 * directly from this class, so in the template they must stay non-private and keep exactly these
 * names.
 */
public class ProductOpTemplate$$ViewInjector<T extends com.mimevio.seller.reconstract.product.manager.ProductOpTemplate> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the Finder searches: an Activity, a View or a Dialog, depending on the
   * Finder passed in. Each description string names the field or method, so the exception thrown
   * for a missing or wrongly typed view points at the binding that needs it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener receives the tapped view as its own
    // parameter, so reassigning this variable later does not affect listeners already attached.
    View view;
    // findRequiredView throws when the id is not in the layout. A layout that drops this view
    // therefore fails here, not later with a null field.
    view = finder.findRequiredView(source, R.id.product_name_view, "field 'productNameView'");
    // castView casts to the field's declared type, here FilterEditText. A layout view of another
    // class fails at this point with a message naming the field.
    target.productNameView = finder.castView(view, R.id.product_name_view, "field 'productNameView'");
    view = finder.findRequiredView(source, R.id.product_name_count_view, "field 'productNameCountView'");
    target.productNameCountView = finder.castView(view, R.id.product_name_count_view, "field 'productNameCountView'");
    view = finder.findRequiredView(source, R.id.category_name_view, "field 'categoryNameView'");
    target.categoryNameView = finder.castView(view, R.id.category_name_view, "field 'categoryNameView'");
    view = finder.findRequiredView(source, R.id.brand_name_view, "field 'brandNameView'");
    target.brandNameView = finder.castView(view, R.id.brand_name_view, "field 'brandNameView'");
    view = finder.findRequiredView(source, R.id.sku_state_view, "field 'skuStateView'");
    target.skuStateView = finder.castView(view, R.id.sku_state_view, "field 'skuStateView'");
    // The view with id sku_layout is stored under the name virtualSkuLayout. Only the id links
    // this field to the layout, so renaming either side must keep the pair in step.
    view = finder.findRequiredView(source, R.id.sku_layout, "field 'virtualSkuLayout'");
    target.virtualSkuLayout = finder.castView(view, R.id.sku_layout, "field 'virtualSkuLayout'");
    view = finder.findRequiredView(source, R.id.fill_desc_state_view, "field 'fillDescStateView'");
    target.fillDescStateView = finder.castView(view, R.id.fill_desc_state_view, "field 'fillDescStateView'");
    view = finder.findRequiredView(source, R.id.stock_count_view, "field 'stockCountView'");
    target.stockCountView = finder.castView(view, R.id.stock_count_view, "field 'stockCountView'");
    view = finder.findRequiredView(source, R.id.price_text_view, "field 'priceTextView'");
    target.priceTextView = finder.castView(view, R.id.price_text_view, "field 'priceTextView'");
    view = finder.findRequiredView(source, R.id.vip_price_text_view, "field 'vipPriceTextView'");
    target.vipPriceTextView = finder.castView(view, R.id.vip_price_text_view, "field 'vipPriceTextView'");
    view = finder.findRequiredView(source, R.id.custom_price_text_view, "field 'customPriceTextView'");
    target.customPriceTextView = finder.castView(view, R.id.custom_price_text_view, "field 'customPriceTextView'");
    view = finder.findRequiredView(source, R.id.product_number_view, "field 'productNumberView'");
    target.productNumberView = finder.castView(view, R.id.product_number_view, "field 'productNumberView'");
    // This view is both a field and a click target, so the description names the field and the
    // method. A missing id then reports both uses.
    view = finder.findRequiredView(source, R.id.delivery_text_view, "field 'deliveryTextView' and method 'fillDelivery'");
    target.deliveryTextView = finder.castView(view, R.id.delivery_text_view, "field 'deliveryTextView'");
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still pending. That flag is shared by all debounced listeners, so two quick taps on
    // different rows produce only one handler call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is forwarded. The handler decides whether to reload logistics data
          // before it shows the delivery choice.
          target.fillDelivery(p0);
        }
      });
    // The picture count and list views. The template later sets an adapter on the list and writes
    // a count out of 12 into the count view.
    view = finder.findRequiredView(source, R.id.spot_picture_count_view, "field 'spotPictureCountView'");
    target.spotPictureCountView = finder.castView(view, R.id.spot_picture_count_view, "field 'spotPictureCountView'");
    view = finder.findRequiredView(source, R.id.spot_picture_list_view, "field 'spotPictureListView'");
    target.spotPictureListView = finder.castView(view, R.id.spot_picture_list_view, "field 'spotPictureListView'");
    view = finder.findRequiredView(source, R.id.size_spec_layout, "field 'sizeSpecLayout'");
    // Views used only for layout, like this one, are stored as plain View with no cast, so any
    // view class is accepted under this id.
    target.sizeSpecLayout = view;
    view = finder.findRequiredView(source, R.id.size_spec_state_view, "field 'sizeSpecStateView'");
    target.sizeSpecStateView = finder.castView(view, R.id.size_spec_state_view, "field 'sizeSpecStateView'");
    view = finder.findRequiredView(source, R.id.buyer_notice_state_view, "field 'buyerNoticeStateView'");
    target.buyerNoticeStateView = finder.castView(view, R.id.buyer_notice_state_view, "field 'buyerNoticeStateView'");
    view = finder.findRequiredView(source, R.id.seller_service_state_view, "field 'sellerServiceStateView'");
    target.sellerServiceStateView = finder.castView(view, R.id.seller_service_state_view, "field 'sellerServiceStateView'");
    view = finder.findRequiredView(source, R.id.declaration_state_view, "field 'declarationStateView'");
    target.declarationStateView = finder.castView(view, R.id.declaration_state_view, "field 'declarationStateView'");
    // The whole declaration row is clickable. Its handler takes no argument, so the listener drops
    // p0.
    view = finder.findRequiredView(source, R.id.product_declaration_layout, "field 'productDeclarationLayout' and method 'fillDeclarationInfor'");
    target.productDeclarationLayout = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillDeclarationInfor();
        }
      });
    view = finder.findRequiredView(source, R.id.long_sale_switch_layout, "field 'longSaleSwitchLayout'");
    target.longSaleSwitchLayout = view;
    view = finder.findRequiredView(source, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    target.spotCommodityCheckView = finder.castView(view, R.id.spot_commodity_check_view, "field 'spotCommodityCheckView'");
    view = finder.findRequiredView(source, R.id.spot_commodity_attr_layout, "field 'spotCommodityLayout'");
    target.spotCommodityLayout = view;
    // The timed-shelf date text is both a field and a click target. Its handler opens a date
    // picker anchored at the tapped view.
    view = finder.findRequiredView(source, R.id.timing_putaway_date_view, "field 'timingPutawayDateView' and method 'timingPutawayDate'");
    target.timingPutawayDateView = finder.castView(view, R.id.timing_putaway_date_view, "field 'timingPutawayDateView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.timingPutawayDate(p0);
        }
      });
    // The four shelf options (timing, immediate, keep, temporal-not) are bound as separate
    // RadioButtons. The template's shared click listener keeps at most one of them checked.
    view = finder.findRequiredView(source, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
    target.timingPutawayCheckView = finder.castView(view, R.id.timing_putaway_check_view, "field 'timingPutawayCheckView'");
    view = finder.findRequiredView(source, R.id.immediate_putaway_check_view, "field 'immediatePutawayCheckView'");
    target.immediatePutawayCheckView = finder.castView(view, R.id.immediate_putaway_check_view, "field 'immediatePutawayCheckView'");
    view = finder.findRequiredView(source, R.id.keep_sale_status_layout, "field 'keepSaleStatusLayout'");
    target.keepSaleStatusLayout = view;
    view = finder.findRequiredView(source, R.id.keep_check_view, "field 'keepCheckView'");
    target.keepCheckView = finder.castView(view, R.id.keep_check_view, "field 'keepCheckView'");
    view = finder.findRequiredView(source, R.id.temporal_not_check_layout, "field 'temporalNotCheckLayout'");
    target.temporalNotCheckLayout = view;
    view = finder.findRequiredView(source, R.id.temporal_not_check_view, "field 'temporalNotCheckView'");
    target.temporalNotCheckView = finder.castView(view, R.id.temporal_not_check_view, "field 'temporalNotCheckView'");
    // Tapping the attribute-matching view starts matching from the current title text.
    view = finder.findRequiredView(source, R.id.match_spu_view, "field 'matchSpuView' and method 'fillProductAttr'");
    target.matchSpuView = finder.castView(view, R.id.match_spu_view, "field 'matchSpuView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillProductAttr(p0);
        }
      });
    // When this checkbox is checked, checkLogistic in the template returns early.
    view = finder.findRequiredView(source, R.id.multi_logistics_check_view, "field 'multiLogisticsCheckView'");
    target.multiLogisticsCheckView = finder.castView(view, R.id.multi_logistics_check_view, "field 'multiLogisticsCheckView'");
    // The two SKU mode boxes use touch listeners rather than click listeners. Whatever onSkuSwitch
    // returns is handed back to Android, and a true result consumes the event, so the CheckBox's
    // own toggle on release never runs.
    view = finder.findRequiredView(source, R.id.single_sku_setting, "field 'singleSkuSetting' and method 'onSkuSwitch'");
    target.singleSkuSetting = finder.castView(view, R.id.single_sku_setting, "field 'singleSkuSetting'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          // The result is returned unchanged: the handler, not the CheckBox, decides whether the
          // touch counts.
          return target.onSkuSwitch(p0, p1);
        }
      });
    // This box uses the same handler as the single-SKU box; onSkuSwitch tells the two apart by
    // view id.
    view = finder.findRequiredView(source, R.id.multi_sku_setting, "field 'multiSkuSetting' and method 'onSkuSwitch'");
    target.multiSkuSetting = finder.castView(view, R.id.multi_sku_setting, "field 'multiSkuSetting'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.onSkuSwitch(p0, p1);
        }
      });
    // The add-SKU button is kept as a plain View. Its handler opens the SKU page after the
    // multi-logistics guard.
    view = finder.findRequiredView(source, R.id.add_product_sku_button, "field 'addProductSkuButon' and method 'fillSKU'");
    target.addProductSkuButon = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillSKU();
        }
      });
    view = finder.findRequiredView(source, R.id.delivery_error_label_view, "field 'deliveryErrorlabelView'");
    target.deliveryErrorlabelView = finder.castView(view, R.id.delivery_error_label_view, "field 'deliveryErrorlabelView'");
    view = finder.findRequiredView(source, R.id.ProductFreightView, "field 'freightView'");
    target.freightView = finder.castView(view, R.id.ProductFreightView, "field 'freightView'");
    view = finder.findRequiredView(source, R.id.weight_unit_layout, "field 'weightUnitLayout'");
    target.weightUnitLayout = view;
    view = finder.findRequiredView(source, R.id.weight_unit_group, "field 'weightUnitGroup'");
    target.weightUnitGroup = finder.castView(view, R.id.weight_unit_group, "field 'weightUnitGroup'");
    // suitLayout is cast to RelativeLayout. Tapping it opens the sub-item page, but only when the
    // template holds sub-items.
    view = finder.findRequiredView(source, R.id.suit_rl, "field 'suitLayout' and method 'openSuit'");
    target.suitLayout = finder.castView(view, R.id.suit_rl, "field 'suitLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openSuit();
        }
      });
    view = finder.findRequiredView(source, R.id.product_video_Layout, "field 'productVideoLayout'");
    target.productVideoLayout = finder.castView(view, R.id.product_video_Layout, "field 'productVideoLayout'");
    view = finder.findRequiredView(source, R.id.brand_tips, "field 'brandTips'");
    target.brandTips = finder.castView(view, R.id.brand_tips, "field 'brandTips'");
    view = finder.findRequiredView(source, R.id.delay_seven_day_check_box, "field 'delaySevenDayCheckBox'");
    target.delaySevenDayCheckBox = finder.castView(view, R.id.delay_seven_day_check_box, "field 'delaySevenDayCheckBox'");
    // countSeat is cast to ProductCountTipsView. The interaction callback set in the template
    // enables or disables the shelf options from its count.
    view = finder.findRequiredView(source, R.id.count_seat, "field 'countSeat'");
    target.countSeat = finder.castView(view, R.id.count_seat, "field 'countSeat'");
    view = finder.findRequiredView(source, R.id.seven_delay_tips, "field 'sevenDelayTips'");
    target.sevenDelayTips = finder.castView(view, R.id.seven_delay_tips, "field 'sevenDelayTips'");
    // From here on, views are bound only for their click handlers and are not kept in any field,
    // so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.brand_button, "method 'fillBrand'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillBrand();
        }
      });
    view = finder.findRequiredView(source, R.id.category_button, "method 'fillCategory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillCategory();
        }
      });
    view = finder.findRequiredView(source, R.id.product_desc_view, "method 'fillProductDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillProductDesc();
        }
      });
    view = finder.findRequiredView(source, R.id.size_spec_view, "method 'fillSizeSpec'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillSizeSpec();
        }
      });
    view = finder.findRequiredView(source, R.id.buyer_notice_view, "method 'fillBuyerNotice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillBuyerNotice();
        }
      });
    view = finder.findRequiredView(source, R.id.seller_service_view, "method 'fillSellerService'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.fillSellerService();
        }
      });
    view = finder.findRequiredView(source, R.id.scan_product_number_icon, "method 'scanProductNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.scanProductNumber();
        }
      });
    // Three tip icons share showPriceTip. The handler switches on the id of the view it receives,
    // so each listener must pass p0 rather than a fixed view.
    view = finder.findRequiredView(source, R.id.product_price_tip, "method 'showPriceTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showPriceTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.vip_price_tip_view, "method 'showPriceTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showPriceTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.custom_price_tip_view, "method 'showPriceTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showPriceTip(p0);
        }
      });
    // The description tip and the name tip both go to showDescTip, which branches on the id in the
    // same way.
    view = finder.findRequiredView(source, R.id.desc_tip_view, "method 'showDescTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showDescTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.product_name_tip, "method 'showDescTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showDescTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.spot_product_tip, "method 'showPictureTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showPictureTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reserve_h5_tip_view, "method 'reserveProductTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.reserveProductTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gratuitous_refund_tip_view, "method 'gratuitousRefundTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gratuitousRefundTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bargain_tip_view, "method 'bargainTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.bargainTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.delivery_tip_view, "method 'showDeliveryTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showDeliveryTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.size_spec_tip_view, "method 'showProductSizeTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showProductSizeTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.buyer_notice_tip_view, "method 'showBuyerTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showBuyerTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.seller_service_tip_view, "method 'showSellerServiceTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showSellerServiceTip(p0);
        }
      });
    // This is the last binding; once it runs, every field above has been assigned.
    view = finder.findRequiredView(source, R.id.declaration_tip_view, "method 'showDeclarationTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showDeclarationTip(p0);
        }
      });
  }

  /**
   * Clears only the fields bound in inject, in the same order. The listeners attached in inject
   * remain on the views and keep their reference to target.
   */
  @Override public void reset(T target) {
    target.productNameView = null;
    target.productNameCountView = null;
    target.categoryNameView = null;
    target.brandNameView = null;
    target.skuStateView = null;
    target.virtualSkuLayout = null;
    target.fillDescStateView = null;
    target.stockCountView = null;
    target.priceTextView = null;
    target.vipPriceTextView = null;
    target.customPriceTextView = null;
    target.productNumberView = null;
    target.deliveryTextView = null;
    target.spotPictureCountView = null;
    target.spotPictureListView = null;
    target.sizeSpecLayout = null;
    target.sizeSpecStateView = null;
    target.buyerNoticeStateView = null;
    target.sellerServiceStateView = null;
    target.declarationStateView = null;
    target.productDeclarationLayout = null;
    target.longSaleSwitchLayout = null;
    target.spotCommodityCheckView = null;
    target.spotCommodityLayout = null;
    target.timingPutawayDateView = null;
    target.timingPutawayCheckView = null;
    target.immediatePutawayCheckView = null;
    target.keepSaleStatusLayout = null;
    target.keepCheckView = null;
    target.temporalNotCheckLayout = null;
    target.temporalNotCheckView = null;
    target.matchSpuView = null;
    target.multiLogisticsCheckView = null;
    target.singleSkuSetting = null;
    target.multiSkuSetting = null;
    target.addProductSkuButon = null;
    target.deliveryErrorlabelView = null;
    target.freightView = null;
    target.weightUnitLayout = null;
    target.weightUnitGroup = null;
    target.suitLayout = null;
    target.productVideoLayout = null;
    target.brandTips = null;
    target.delaySevenDayCheckBox = null;
    target.countSeat = null;
    target.sevenDelayTips = null;
  }
}
