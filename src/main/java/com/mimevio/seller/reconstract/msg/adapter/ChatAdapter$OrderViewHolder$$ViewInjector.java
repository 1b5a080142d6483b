/*
 * Looks up all fourteen views of an old-style order card by id and stores each in the matching
 * OrderViewHolder field; reset nulls the same fields. ChatAdapter's OrderViewHolder constructor
 * triggers it through ButterKnife.inject, and only after that can initOrderView bind an
 * OldOrderData. The ids for the order number, status, product count label and price are the same
 * ones the new-order row uses.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$OrderViewHolder$$ViewInjector<T extends ChatAdapter.OrderViewHolder>
        implements ButterKnife.Injector<T> {
  /**
   * All lookups are required, so item_chat_order must contain every id here; a missing id or a
   * view of the wrong class fails with an error quoting the field text.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_name, "field 'orderName'");
    target.orderName = finder.castView(view, R.id.order_name, "field 'orderName'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.product_desc, "field 'productDesc'");
    target.productDesc = finder.castView(view, R.id.product_desc, "field 'productDesc'");
    view = finder.findRequiredView(source, R.id.product_style, "field 'productStyle'");
    target.productStyle = finder.castView(view, R.id.product_style, "field 'productStyle'");
    view = finder.findRequiredView(source, R.id.logistics_type, "field 'logisticsType'");
    // logistics_type must be a DeliverTypeView, because the adapter calls initDeliverType on it
    // with the order's DistributionType.
    target.logisticsType = finder.castView(view, R.id.logistics_type, "field 'logisticsType'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'");
    target.originalPrice = finder.castView(view, R.id.original_price, "field 'originalPrice'");
    view = finder.findRequiredView(source, R.id.discount_price, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.discount_price, "field 'discountPrice'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'productCount'");
    target.productCount = finder.castView(view, R.id.product_count, "field 'productCount'");
    view = finder.findRequiredView(source, R.id.price_state, "field 'priceState'");
    target.priceState = finder.castView(view, R.id.price_state, "field 'priceState'");
    view = finder.findRequiredView(source, R.id.leave_msg, "field 'leaveMsg'");
    target.leaveMsg = finder.castView(view, R.id.leave_msg, "field 'leaveMsg'");
    view = finder.findRequiredView(source, R.id.leave_layout, "field 'leaveLayout'");
    // leave_layout is cast to LinearLayout so the adapter can hide the whole leave-message row
    // when LeaveWord is empty.
    target.leaveLayout = finder.castView(view, R.id.leave_layout, "field 'leaveLayout'");
    view = finder.findRequiredView(source, R.id.product_count_label, "field 'productCountLabel'");
    target.productCountLabel = finder.castView(view, R.id.product_count_label, "field 'productCountLabel'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  /**
   * Drops every view reference inject stored, covering all fourteen fields.
   */
  @Override public void reset(T target) {
    target.orderName = null;
    target.orderState = null;
    target.productImg = null;
    target.productDesc = null;
    target.productStyle = null;
    target.logisticsType = null;
    target.originalPrice = null;
    target.discountPrice = null;
    target.productCount = null;
    target.priceState = null;
    target.leaveMsg = null;
    target.leaveLayout = null;
    target.productCountLabel = null;
    target.price = null;
  }
}
