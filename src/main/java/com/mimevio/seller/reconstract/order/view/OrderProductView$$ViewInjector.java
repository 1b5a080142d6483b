/*
 * Binds fourteen child views of an OrderProductView target by resource id. inject looks up each
 * field's view and casts it to the field's type, except for the plain View refundBar. reset nulls
 * every one of those fields. The string passed with each id names the field in the error raised
 * when a required view is missing.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderProductView$$ViewInjector<T extends com.mimevio.seller.reconstract.order.view.OrderProductView> implements ButterKnife.Injector<T> {
  /**
   * The source is the view being searched. One local is reused for every lookup before its value
   * is stored into the matching field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_product_cover, "field 'productCoverView'");
    target.productCoverView = finder.castView(view, R.id.img_product_cover, "field 'productCoverView'");
    view = finder.findRequiredView(source, R.id.img_refundTip, "field 'refundTipView'");
    target.refundTipView = finder.castView(view, R.id.img_refundTip, "field 'refundTipView'");
    view = finder.findRequiredView(source, R.id.product_description_view, "field 'productDescriptionView'");
    target.productDescriptionView = finder.castView(view, R.id.product_description_view, "field 'productDescriptionView'");
    view = finder.findRequiredView(source, R.id.product_sku_view, "field 'productSkuView'");
    target.productSkuView = finder.castView(view, R.id.product_sku_view, "field 'productSkuView'");
    view = finder.findRequiredView(source, R.id.concessional_price_view, "field 'concessionalPriceView'");
    target.concessionalPriceView = finder.castView(view, R.id.concessional_price_view, "field 'concessionalPriceView'");
    view = finder.findRequiredView(source, R.id.original_price_view, "field 'originalPriceView'");
    target.originalPriceView = finder.castView(view, R.id.original_price_view, "field 'originalPriceView'");
    // The image with id img_enjionTip is bound to concessionalPriceTip, the badge that
    // OrderProductView shows next to the special price.
    view = finder.findRequiredView(source, R.id.img_enjionTip, "field 'concessionalPriceTip'");
    target.concessionalPriceTip = finder.castView(view, R.id.img_enjionTip, "field 'concessionalPriceTip'");
    view = finder.findRequiredView(source, R.id.product_num_view, "field 'productNumView'");
    target.productNumView = finder.castView(view, R.id.product_num_view, "field 'productNumView'");
    view = finder.findRequiredView(source, R.id.refund_bar, "field 'refundBar'");
    // refundBar is declared as a plain View, so the found view is assigned directly with no cast.
    target.refundBar = view;
    view = finder.findRequiredView(source, R.id.refund_infor_view, "field 'refundInforView'");
    target.refundInforView = finder.castView(view, R.id.refund_infor_view, "field 'refundInforView'");
    view = finder.findRequiredView(source, R.id.img_discountMessage, "field 'discountMessage'");
    target.discountMessage = finder.castView(view, R.id.img_discountMessage, "field 'discountMessage'");
    view = finder.findRequiredView(source, R.id.img_tax_ship_tag, "field 'taxShiTag'");
    target.taxShiTag = finder.castView(view, R.id.img_tax_ship_tag, "field 'taxShiTag'");
    view = finder.findRequiredView(source, R.id.order_flow_tag, "field 'orderFlowTagView'");
    target.orderFlowTagView = finder.castView(view, R.id.order_flow_tag, "field 'orderFlowTagView'");
    // The id sub_sku_View differs in case from the other ids, but it must match the layout exactly
    // because resource names are case-sensitive.
    view = finder.findRequiredView(source, R.id.sub_sku_View, "field 'skuView'");
    target.skuView = finder.castView(view, R.id.sub_sku_View, "field 'skuView'");
  }

  /**
   * reset clears the same fourteen fields that inject filled. The two lists must stay in step
   * whenever a binding is added or removed.
   */
  @Override public void reset(T target) {
    target.productCoverView = null;
    target.refundTipView = null;
    target.productDescriptionView = null;
    target.productSkuView = null;
    target.concessionalPriceView = null;
    target.originalPriceView = null;
    target.concessionalPriceTip = null;
    target.productNumView = null;
    target.refundBar = null;
    target.refundInforView = null;
    target.discountMessage = null;
    target.taxShiTag = null;
    target.orderFlowTagView = null;
    target.skuView = null;
  }
}
