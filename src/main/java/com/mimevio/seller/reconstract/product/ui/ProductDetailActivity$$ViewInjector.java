/*
 * Binds the product detail screen's layout views to ProductDetailActivity's fields and routes taps
 * on some of them to its handler methods. inject runs once per screen, from onCreate after the
 * layout is set. For each id it asks the Finder for the view in source and, when the field has a
 * narrower type, casts it before storing it on target. Ten views get a DebouncingOnClickListener
 * that forwards to a target method. Four of those ten have no field at all. reset nulls every
 * field that inject assigned but leaves the click listeners on the views.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * Implements ButterKnife's Injector contract, so ButterKnife.inject(activity) looks this class up
 * and calls inject with the activity as both target and source; the bound type T must be
 * ProductDetailActivity or a subclass because the code writes its package-private fields and calls
 * its public handlers directly.
 */
public class ProductDetailActivity$$ViewInjector<T extends ProductDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Lookups are all required: findRequiredView fails with an exception naming the quoted field or
   * method when the id is absent from source, and castView fails the same way when the view is not
   * of the field's type. A layout missing any of these ids therefore stops the screen from
   * starting instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch slot; each lookup overwrites it, so a listener attached below always goes to
    // the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.product_title_view, "field 'productTitleView'");
    target.productTitleView = finder.castView(view, R.id.product_title_view, "field 'productTitleView'");
    view = finder.findRequiredView(source, R.id.pictures_view, "field 'picturesView'");
    target.picturesView = finder.castView(view, R.id.pictures_view, "field 'picturesView'");
    view = finder.findRequiredView(source, R.id.brand_view, "field 'brandView'");
    target.brandView = finder.castView(view, R.id.brand_view, "field 'brandView'");
    view = finder.findRequiredView(source, R.id.category_view, "field 'categoryView'");
    target.categoryView = finder.castView(view, R.id.category_view, "field 'categoryView'");
    view = finder.findRequiredView(source, R.id.sale_time_layout, "field 'saleTimeLayout'");
    // The field is declared as plain View, so the found view is stored without a castView call;
    // the same holds for every assignment written as "target.x = view".
    target.saleTimeLayout = view;
    view = finder.findRequiredView(source, R.id.sale_time_view, "field 'saleTimeView'");
    target.saleTimeView = finder.castView(view, R.id.sale_time_view, "field 'saleTimeView'");
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.custom_price_view, "field 'customPriceView'");
    target.customPriceView = finder.castView(view, R.id.custom_price_view, "field 'customPriceView'");
    view = finder.findRequiredView(source, R.id.vip_price_view, "field 'vipPriceView'");
    target.vipPriceView = finder.castView(view, R.id.vip_price_view, "field 'vipPriceView'");
    view = finder.findRequiredView(source, R.id.stock_layout, "field 'stockLayout'");
    target.stockLayout = finder.castView(view, R.id.stock_layout, "field 'stockLayout'");
    view = finder.findRequiredView(source, R.id.sku_count_view, "field 'skuCountView'");
    target.skuCountView = finder.castView(view, R.id.sku_count_view, "field 'skuCountView'");
    // The view is looked up under right_arrow_tag but stored in skuExpandArrowView; the
    // description string carries the field name so a failure message points at the Java field, not
    // the id.
    view = finder.findRequiredView(source, R.id.right_arrow_tag, "field 'skuExpandArrowView'");
    target.skuExpandArrowView = finder.castView(view, R.id.right_arrow_tag, "field 'skuExpandArrowView'");
    view = finder.findRequiredView(source, R.id.sku_detail_content_layout, "field 'skuDetailContentLayout'");
    target.skuDetailContentLayout = view;
    view = finder.findRequiredView(source, R.id.sku_list_view, "field 'skuListView'");
    target.skuListView = finder.castView(view, R.id.sku_list_view, "field 'skuListView'");
    view = finder.findRequiredView(source, R.id.active_infor_layout, "field 'activeInforLayout'");
    target.activeInforLayout = view;
    view = finder.findRequiredView(source, R.id.promotion_label_view, "field 'promotionLabelView'");
    target.promotionLabelView = finder.castView(view, R.id.promotion_label_view, "field 'promotionLabelView'");
    view = finder.findRequiredView(source, R.id.promotion_desc_view, "field 'promotionDescView'");
    target.promotionDescView = finder.castView(view, R.id.promotion_desc_view, "field 'promotionDescView'");
    view = finder.findRequiredView(source, R.id.ProductFreightTaxView, "field 'freightTaxView'");
    target.freightTaxView = finder.castView(view, R.id.ProductFreightTaxView, "field 'freightTaxView'");
    view = finder.findRequiredView(source, R.id.seven_day_no_reason_return_view, "field 'sevenDayNoReasonReturnView'");
    target.sevenDayNoReasonReturnView = finder.castView(view, R.id.seven_day_no_reason_return_view, "field 'sevenDayNoReasonReturnView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // One view here feeds both a field and a click binding, which the description string reflects
    // so a lookup failure names both.
    view = finder.findRequiredView(source, R.id.share_product_button, "field 'shareProductButton' and method 'shareProduct'");
    target.shareProductButton = finder.castView(view, R.id.share_product_button, "field 'shareProductButton'");
    // DebouncingOnClickListener drops a second click that arrives before its pending reset runs on
    // the main thread, so a fast double tap calls shareProduct once; the anonymous class captures
    // the final target parameter to reach the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.shareProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.sale_property_view, "field 'salePropertyView'");
    target.salePropertyView = finder.castView(view, R.id.sale_property_view, "field 'salePropertyView'");
    view = finder.findRequiredView(source, R.id.pre_sale_tag_view, "field 'preSaleView'");
    target.preSaleView = finder.castView(view, R.id.pre_sale_tag_view, "field 'preSaleView'");
    view = finder.findRequiredView(source, R.id.psp_tag_view, "field 'pspTagView'");
    target.pspTagView = finder.castView(view, R.id.psp_tag_view, "field 'pspTagView'");
    view = finder.findRequiredView(source, R.id.snapshot_remind_view, "field 'snapshotRemindView'");
    target.snapshotRemindView = view;
    view = finder.findRequiredView(source, R.id.product_sale_attr_layout, "field 'saleAttrLayout'");
    target.saleAttrLayout = view;
    view = finder.findRequiredView(source, R.id.product_attr_view, "field 'productAttrView'");
    target.productAttrView = finder.castView(view, R.id.product_attr_view, "field 'productAttrView'");
    view = finder.findRequiredView(source, R.id.size_spec_view, "field 'sizeSpecView' and method 'sizeSpecDetail'");
    // Stored as plain View because only visibility is toggled on it; its click opens the size
    // chart via sizeSpecDetail.
    target.sizeSpecView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sizeSpecDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.buyer_notice_view, "field 'buyerNoticeView' and method 'buyerNoticeDetail'");
    target.buyerNoticeView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.buyerNoticeDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.seller_service_view, "field 'sellerServiceView' and method 'sellerServiceDetail'");
    target.sellerServiceView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.sellerServiceDetail();
        }
      });
    // The layout id product_declaration_layout backs the field named declarationView; the click
    // forwards to declarationDetail.
    view = finder.findRequiredView(source, R.id.product_declaration_layout, "field 'declarationView' and method 'declarationDetail'");
    target.declarationView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.declarationDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.single_sku_multilogistics, "field 'multilogisticsLayout'");
    target.multilogisticsLayout = finder.castView(view, R.id.single_sku_multilogistics, "field 'multilogisticsLayout'");
    view = finder.findRequiredView(source, R.id.ssm_price_view, "field 'ssmPriceView'");
    target.ssmPriceView = finder.castView(view, R.id.ssm_price_view, "field 'ssmPriceView'");
    view = finder.findRequiredView(source, R.id.ssm_custom_price_view, "field 'ssmCustomPriceView'");
    target.ssmCustomPriceView = finder.castView(view, R.id.ssm_custom_price_view, "field 'ssmCustomPriceView'");
    view = finder.findRequiredView(source, R.id.ssm_vip_price_view, "field 'ssmVipPriceView'");
    target.ssmVipPriceView = finder.castView(view, R.id.ssm_vip_price_view, "field 'ssmVipPriceView'");
    view = finder.findRequiredView(source, R.id.sku_price_title_view, "field 'skuPriceTileView'");
    target.skuPriceTileView = finder.castView(view, R.id.sku_price_title_view, "field 'skuPriceTileView'");
    // Lookup under sku_View stored in singeSkuView, cast to the activity's ProductSkuView type.
    view = finder.findRequiredView(source, R.id.sku_View, "field 'singeSkuView'");
    target.singeSkuView = finder.castView(view, R.id.sku_View, "field 'singeSkuView'");
    view = finder.findRequiredView(source, R.id.sku_suit_view, "field 'skuSuitView'");
    target.skuSuitView = finder.castView(view, R.id.sku_suit_view, "field 'skuSuitView'");
    view = finder.findRequiredView(source, R.id.product_video_Layout, "field 'productVideoLayout'");
    target.productVideoLayout = finder.castView(view, R.id.product_video_Layout, "field 'productVideoLayout'");
    // The video cover is both stored and clickable; its click reaches preViewVideo, which reads
    // mProduct.ProductVideo.
    view = finder.findRequiredView(source, R.id.product_video_cover, "field 'productVideoCover' and method 'preViewVideo'");
    target.productVideoCover = finder.castView(view, R.id.product_video_cover, "field 'productVideoCover'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.preViewVideo();
        }
      });
    // Method-only binding: the view is found and given a listener but no field keeps it, so reset
    // has nothing to clear for it. The same applies to expand_sku_button,
    // picture_text_detail_button and back_button below.
    view = finder.findRequiredView(source, R.id.new_detail_button, "method 'newProductDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.newProductDetail();
        }
      });
    view = finder.findRequiredView(source, R.id.expand_sku_button, "method 'expendSKUDeail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.expendSKUDeail();
        }
      });
    view = finder.findRequiredView(source, R.id.picture_text_detail_button, "method 'pictureTextDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.pictureTextDetail();
        }
      });
    // Routes the on-screen back button to the activity's onBackPressed, which is the same path the
    // system back key takes.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Clears each field assigned in inject so the activity no longer holds its views; listeners set
   * in inject stay on the views and still reference target.
   */
  @Override public void reset(T target) {
    target.titleView = null;
    target.productTitleView = null;
    target.picturesView = null;
    target.brandView = null;
    target.categoryView = null;
    target.saleTimeLayout = null;
    target.saleTimeView = null;
    target.priceView = null;
    target.customPriceView = null;
    target.vipPriceView = null;
    target.stockLayout = null;
    target.skuCountView = null;
    target.skuExpandArrowView = null;
    target.skuDetailContentLayout = null;
    target.skuListView = null;
    target.activeInforLayout = null;
    target.promotionLabelView = null;
    target.promotionDescView = null;
    target.freightTaxView = null;
    target.sevenDayNoReasonReturnView = null;
    target.loadingLayout = null;
    target.shareProductButton = null;
    target.salePropertyView = null;
    target.preSaleView = null;
    target.pspTagView = null;
    target.snapshotRemindView = null;
    target.saleAttrLayout = null;
    target.productAttrView = null;
    target.sizeSpecView = null;
    target.buyerNoticeView = null;
    target.sellerServiceView = null;
    target.declarationView = null;
    target.multilogisticsLayout = null;
    target.ssmPriceView = null;
    target.ssmCustomPriceView = null;
    target.ssmVipPriceView = null;
    target.skuPriceTileView = null;
    target.singeSkuView = null;
    target.skuSuitView = null;
    target.productVideoLayout = null;
    target.productVideoCover = null;
  }
}
