/*
 * Binds each annotated field of the order-row view holder to its view in an inflated row. inject
 * looks up every id in source through the finder and casts the result to the field's type, and
 * reset sets the same fields back to null. ButterKnife.inject in the holder's constructor reaches
 * this class by its name, so every id listed here must exist in the row layout or building a row
 * fails. The quoted field strings only feed the finder's error messages.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderListAdapter$OrderItemViewHolder$$ViewInjector<T extends OrderListAdapter.OrderItemViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair first finds the view by id and then casts it. findRequiredView throws when the id is
   * absent from source, and castView throws when the view is not the field's declared type. A
   * layout edit that removes or retypes one of these views therefore breaks every order row.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The holder is a plain static class, so itemView is its own LinearLayout field, which the
    // adapter uses as the whole-row click target.
    view = finder.findRequiredView(source, R.id.item_view, "field 'itemView'");
    target.itemView = finder.castView(view, R.id.item_view, "field 'itemView'");
    view = finder.findRequiredView(source, R.id.cbSelect, "field 'cbSelect'");
    target.cbSelect = finder.castView(view, R.id.cbSelect, "field 'cbSelect'");
    view = finder.findRequiredView(source, R.id.tvOrderIdValue, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tvOrderIdValue, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tvOrderState_orderlistItem, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tvOrderState_orderlistItem, "field 'tvOrderState'");
    view = finder.findRequiredView(source, R.id.tvOrderAddTimeValue, "field 'tvOrderAddTime'");
    target.tvOrderAddTime = finder.castView(view, R.id.tvOrderAddTimeValue, "field 'tvOrderAddTime'");
    view = finder.findRequiredView(source, R.id.identityCardView, "field 'identityCardView'");
    target.identityCardView = finder.castView(view, R.id.identityCardView, "field 'identityCardView'");
    view = finder.findRequiredView(source, R.id.tvOrderBuyerName, "field 'tvOrderBuyerName'");
    target.tvOrderBuyerName = finder.castView(view, R.id.tvOrderBuyerName, "field 'tvOrderBuyerName'");
    view = finder.findRequiredView(source, R.id.img_blackUserTip, "field 'imgBlackUserTip'");
    target.imgBlackUserTip = finder.castView(view, R.id.img_blackUserTip, "field 'imgBlackUserTip'");
    // The view is cast to the custom OrderProductCards type, which the adapter later feeds the
    // product list and an item click listener.
    view = finder.findRequiredView(source, R.id.OrderProductItemView_orderList, "field 'orderProductCards'");
    target.orderProductCards = finder.castView(view, R.id.OrderProductItemView_orderList, "field 'orderProductCards'");
    view = finder.findRequiredView(source, R.id.productCountAndFreightPriceView, "field 'productCountAndFreightPriceView'");
    target.productCountAndFreightPriceView = finder.castView(view, R.id.productCountAndFreightPriceView, "field 'productCountAndFreightPriceView'");
    view = finder.findRequiredView(source, R.id.tv_price_orderListItem, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_price_orderListItem, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.orderOperationView_orderListItem, "field 'orderOperationView'");
    target.orderOperationView = finder.castView(view, R.id.orderOperationView_orderListItem, "field 'orderOperationView'");
    view = finder.findRequiredView(source, R.id.ll_message_content, "field 'llMessageContent'");
    target.llMessageContent = finder.castView(view, R.id.ll_message_content, "field 'llMessageContent'");
    view = finder.findRequiredView(source, R.id.ll_buyer_message_content, "field 'llBuyerMessageContent'");
    target.llBuyerMessageContent = finder.castView(view, R.id.ll_buyer_message_content, "field 'llBuyerMessageContent'");
    view = finder.findRequiredView(source, R.id.ll_seller_message_content, "field 'llSellerMessageContent'");
    target.llSellerMessageContent = finder.castView(view, R.id.ll_seller_message_content, "field 'llSellerMessageContent'");
    view = finder.findRequiredView(source, R.id.buyer_message, "field 'buyerMessage'");
    target.buyerMessage = finder.castView(view, R.id.buyer_message, "field 'buyerMessage'");
    view = finder.findRequiredView(source, R.id.seller_message, "field 'sellerMessage'");
    target.sellerMessage = finder.castView(view, R.id.seller_message, "field 'sellerMessage'");
    view = finder.findRequiredView(source, R.id.tvOrdertypeView, "field 'orderTypeView'");
    target.orderTypeView = finder.castView(view, R.id.tvOrdertypeView, "field 'orderTypeView'");
    view = finder.findRequiredView(source, R.id.ll_risk_order_tip_message, "field 'll_risk_tip'");
    target.ll_risk_tip = finder.castView(view, R.id.ll_risk_order_tip_message, "field 'll_risk_tip'");
    // The holder reads this view's layout text right after injection as its default risk message,
    // so this assignment must happen before the holder constructor continues.
    view = finder.findRequiredView(source, R.id.risk_order_tip_message, "field 'risk_tip'");
    target.risk_tip = finder.castView(view, R.id.risk_order_tip_message, "field 'risk_tip'");
    view = finder.findRequiredView(source, R.id.tvOrderState_order_over_time_status, "field 'preSaleOrderStatus'");
    target.preSaleOrderStatus = finder.castView(view, R.id.tvOrderState_order_over_time_status, "field 'preSaleOrderStatus'");
    view = finder.findRequiredView(source, R.id.refund_state_ll, "field 'refundStateLL'");
    target.refundStateLL = finder.castView(view, R.id.refund_state_ll, "field 'refundStateLL'");
    view = finder.findRequiredView(source, R.id.refund_value_ll, "field 'refundValueLL'");
    target.refundValueLL = finder.castView(view, R.id.refund_value_ll, "field 'refundValueLL'");
    view = finder.findRequiredView(source, R.id.refund_total, "field 'refundTotal'");
    target.refundTotal = finder.castView(view, R.id.refund_total, "field 'refundTotal'");
  }

  /**
   * Nulls every field that inject assigns, so the holder no longer refers to the row's views. A
   * field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.itemView = null;
    target.cbSelect = null;
    target.tvOrderId = null;
    target.tvOrderState = null;
    target.tvOrderAddTime = null;
    target.identityCardView = null;
    target.tvOrderBuyerName = null;
    target.imgBlackUserTip = null;
    target.orderProductCards = null;
    target.productCountAndFreightPriceView = null;
    target.tvTotalPrice = null;
    target.orderOperationView = null;
    target.llMessageContent = null;
    target.llBuyerMessageContent = null;
    target.llSellerMessageContent = null;
    target.buyerMessage = null;
    target.sellerMessage = null;
    target.orderTypeView = null;
    target.ll_risk_tip = null;
    target.risk_tip = null;
    target.preSaleOrderStatus = null;
    target.refundStateLL = null;
    target.refundValueLL = null;
    target.refundTotal = null;
  }
}
