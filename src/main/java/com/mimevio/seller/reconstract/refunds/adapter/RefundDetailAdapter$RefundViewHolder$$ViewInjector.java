/*
 * Binds the main refund-detail row into RefundViewHolder. That row holds the order and refund ids,
 * the product cards, type, reason, cause, proof pictures, count and price labels, the state texts
 * and the countdown label. Each of the thirteen ids is required and is cast to the holder field's
 * declared type. reset clears every field, so a holder dropped after reset keeps no view
 * references. The holder's constructor reaches this class through ButterKnife.inject.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RefundDetailAdapter$RefundViewHolder$$ViewInjector<T extends RefundDetailAdapter.RefundViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refund_order_id, "field \'refundOrderId\'");
    target.refundOrderId = finder.castView(view, R.id.refund_order_id, "field \'refundOrderId\'");
    view = (View) finder.findRequiredView(source, R.id.order_detail, "field \'orderDetail\'");
    target.orderDetail = finder.castView(view, R.id.order_detail, "field \'orderDetail\'");
    // castView turns the view into the holder's RefundProductCards type, so the layout element
    // must be that view class or the cast fails with the field name in the message.
    view = (View) finder.findRequiredView(source, R.id.refund_product_cards, "field \'refundProductCards\'");
    target.refundProductCards = finder.castView(view, R.id.refund_product_cards, "field \'refundProductCards\'");
    view = (View) finder.findRequiredView(source, R.id.refund_type, "field \'refundType\'");
    target.refundType = finder.castView(view, R.id.refund_type, "field \'refundType\'");
    view = (View) finder.findRequiredView(source, R.id.refund_apply_reason, "field \'refundApplyReason\'");
    target.refundApplyReason = finder.castView(view, R.id.refund_apply_reason, "field \'refundApplyReason\'");
    view = (View) finder.findRequiredView(source, R.id.refund_cause, "field \'refundCause\'");
    target.refundCause = finder.castView(view, R.id.refund_cause, "field \'refundCause\'");
    view = (View) finder.findRequiredView(source, R.id.refund_product_imgs, "field \'refundProductImgs\'");
    target.refundProductImgs = finder.castView(view, R.id.refund_product_imgs, "field \'refundProductImgs\'");
    view = (View) finder.findRequiredView(source, R.id.product_count_label, "field \'productCountLabel\'");
    target.productCountLabel = finder.castView(view, R.id.product_count_label, "field \'productCountLabel\'");
    view = (View) finder.findRequiredView(source, R.id.price, "field \'price\'");
    target.price = finder.castView(view, R.id.price, "field \'price\'");
    view = (View) finder.findRequiredView(source, R.id.refund_id, "field \'refundId\'");
    target.refundId = finder.castView(view, R.id.refund_id, "field \'refundId\'");
    // The refund_state_user id feeds the field named refundUser. The adapter may put a contact
    // icon and a click handler on it.
    view = (View) finder.findRequiredView(source, R.id.refund_state_user, "field \'refundUser\'");
    target.refundUser = finder.castView(view, R.id.refund_state_user, "field \'refundUser\'");
    view = (View) finder.findRequiredView(source, R.id.refund_state, "field \'refundState\'");
    target.refundState = finder.castView(view, R.id.refund_state, "field \'refundState\'");
    // The countdown label bound here is the TextView the adapter later keeps so it can push timer
    // text into it.
    view = (View) finder.findRequiredView(source, R.id.refund_count_down, "field \'refundCountDown\'");
    target.refundCountDown = finder.castView(view, R.id.refund_count_down, "field \'refundCountDown\'");
  }

  @Override public void reset(T target) {
    target.refundOrderId = null;
    target.orderDetail = null;
    target.refundProductCards = null;
    target.refundType = null;
    target.refundApplyReason = null;
    target.refundCause = null;
    target.refundProductImgs = null;
    target.productCountLabel = null;
    target.price = null;
    target.refundId = null;
    target.refundUser = null;
    target.refundState = null;
    target.refundCountDown = null;
  }
}
