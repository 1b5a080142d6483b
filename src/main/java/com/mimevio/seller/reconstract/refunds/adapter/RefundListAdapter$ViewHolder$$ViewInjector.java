/*
 * Generated Butter Knife injector for RefundListAdapter.ViewHolder. It finds eleven views of a
 * refund list row by id, casts each one to its field's declared type and assigns it to the
 * matching holder field. reset sets the same eleven fields back to null.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.refunds.view.RefundProductCards;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class RefundListAdapter$ViewHolder$$ViewInjector<T extends RefundListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a description string naming the field. Butter Knife uses that string in its
   * error when the required id is absent from the row, so a layout change that drops an id fails
   * here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_id, "field 'refundId'");
    target.refundId = finder.castView(view, R.id.refund_id, "field 'refundId'");
    view = finder.findRequiredView(source, R.id.refund_state, "field 'refundState'");
    target.refundState = finder.castView(view, R.id.refund_state, "field 'refundState'");
    view = finder.findRequiredView(source, R.id.refund_order_id, "field 'refundOrderId'");
    target.refundOrderId = finder.castView(view, R.id.refund_order_id, "field 'refundOrderId'");
    view = finder.findRequiredView(source, R.id.order_detail, "field 'orderDetail'");
    target.orderDetail = finder.castView(view, R.id.order_detail, "field 'orderDetail'");
    view = finder.findRequiredView(source, R.id.refund_buyyer_name, "field 'refundBuyyerName'");
    target.refundBuyyerName = finder.castView(view, R.id.refund_buyyer_name, "field 'refundBuyyerName'");
    view = finder.findRequiredView(source, R.id.refund_applay_type, "field 'refundApplayType'");
    target.refundApplayType = finder.castView(view, R.id.refund_applay_type, "field 'refundApplayType'");
    view = finder.findRequiredView(source, R.id.refund_apply_reason, "field 'refundApplyReason'");
    target.refundApplyReason = finder.castView(view, R.id.refund_apply_reason, "field 'refundApplyReason'");
    view = finder.findRequiredView(source, R.id.refund_cause, "field 'refundCause'");
    target.refundCause = finder.castView(view, R.id.refund_cause, "field 'refundCause'");
    // This field is cast to the custom RefundProductCards view, not a TextView, so the layout must
    // declare that view type under this id.
    view = finder.findRequiredView(source, R.id.refund_product_cards, "field 'refundProductCards'");
    target.refundProductCards = finder.castView(view, R.id.refund_product_cards, "field 'refundProductCards'");
    // The product count label and the price are the last two lookups. Both are TextViews that the
    // adapter fills with formatted text.
    view = finder.findRequiredView(source, R.id.product_count_label, "field 'productCountLabel'");
    target.productCountLabel = finder.castView(view, R.id.product_count_label, "field 'productCountLabel'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
  }

  /**
   * Clears every injected field, so the holder no longer points at any view from the row it was
   * injected from.
   */
  @Override public void reset(T target) {
    target.refundId = null;
    target.refundState = null;
    target.refundOrderId = null;
    target.orderDetail = null;
    target.refundBuyyerName = null;
    target.refundApplayType = null;
    target.refundApplyReason = null;
    target.refundCause = null;
    target.refundProductCards = null;
    target.productCountLabel = null;
    target.price = null;
  }
}
