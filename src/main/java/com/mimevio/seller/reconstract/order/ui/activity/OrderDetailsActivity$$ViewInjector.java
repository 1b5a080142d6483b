/*
 * Binds the views of the order details screen to the activity's fields and wires three of them to
 * click handlers, in the shape ButterKnife generates. inject finds each id with findRequiredView,
 * which throws if the view is absent, then casts it to the field's type with castView. For three
 * views it also attaches a DebouncingOnClickListener that forwards to contactBuyer, modifyAddress
 * or modifyRemarks. reset nulls every field that inject assigned, so the two methods must list the
 * same fields, and a newly bound view needs a line in each.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.order.view.OrderProductItemView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.tortanix.framework.ui.TopBar;

/**
 * T is bounded by OrderDetailsActivity so the fields can be written directly; this only compiles
 * because those fields are package-visible and both classes share a package.
 */
public class OrderDetailsActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.OrderDetailsActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object searched for views, and target receives them; the local view variable is
   * reused for every lookup, so each cast must follow its own find before view is overwritten.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the exception message raised when the id is missing or the
    // view has the wrong type; it does not affect the binding.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.order_id, "field 'orderIdText'");
    target.orderIdText = finder.castView(view, R.id.order_id, "field 'orderIdText'");
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = finder.castView(view, R.id.order_date, "field 'orderDate'");
    view = finder.findRequiredView(source, R.id.img_blackUserTip, "field 'imgBlackUserTip'");
    target.imgBlackUserTip = finder.castView(view, R.id.img_blackUserTip, "field 'imgBlackUserTip'");
    view = finder.findRequiredView(source, R.id.buyer_name, "field 'buyerName'");
    target.buyerName = finder.castView(view, R.id.buyer_name, "field 'buyerName'");
    view = finder.findRequiredView(source, R.id.buyer_leave_msg, "field 'buyerLeaveMsg'");
    target.buyerLeaveMsg = finder.castView(view, R.id.buyer_leave_msg, "field 'buyerLeaveMsg'");
    view = finder.findRequiredView(source, R.id.seller_remark, "field 'sellerRemark'");
    target.sellerRemark = finder.castView(view, R.id.seller_remark, "field 'sellerRemark'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.order_recipient, "field 'orderRecipient'");
    target.orderRecipient = finder.castView(view, R.id.order_recipient, "field 'orderRecipient'");
    view = finder.findRequiredView(source, R.id.recipient_phone, "field 'recipientPhone'");
    target.recipientPhone = finder.castView(view, R.id.recipient_phone, "field 'recipientPhone'");
    view = finder.findRequiredView(source, R.id.postal_code, "field 'postalCode'");
    target.postalCode = finder.castView(view, R.id.postal_code, "field 'postalCode'");
    view = finder.findRequiredView(source, R.id.order_address, "field 'orderAddress'");
    target.orderAddress = finder.castView(view, R.id.order_address, "field 'orderAddress'");
    view = finder.findRequiredView(source, R.id.order_operation_bar, "field 'orderOperationBar'");
    target.orderOperationBar = finder.castView(view, R.id.order_operation_bar, "field 'orderOperationBar'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // This description names both the field and the method because the same view also gets a click
    // listener; castView below gets the field-only text.
    view = finder.findRequiredView(source, R.id.order_product_view, "field 'orderProductView' and method 'contactBuyer'");
    target.orderProductView = finder.castView(view, R.id.order_product_view, "field 'orderProductView'");
    // The listener goes on the uncast view, which is the same object as the field; the debouncing
    // base class drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // contactBuyer takes no argument, so the clicked view p0 is not passed on.
          target.contactBuyer();
        }
      });
    // Second view that is both bound and clickable; a click opens the recipient editor through
    // modifyAddress.
    view = finder.findRequiredView(source, R.id.modify_address_layout, "field 'modifyAddressLayout' and method 'modifyAddress'");
    target.modifyAddressLayout = finder.castView(view, R.id.modify_address_layout, "field 'modifyAddressLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.modifyAddress();
        }
      });
    // The id is spelled tatal_price in the resources and must stay that way here, while the field
    // it fills is totalPrice.
    view = finder.findRequiredView(source, R.id.tatal_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.tatal_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.earnest_price, "field 'earnestPrice'");
    target.earnestPrice = finder.castView(view, R.id.earnest_price, "field 'earnestPrice'");
    view = finder.findRequiredView(source, R.id.tail_amount_price, "field 'tailAmountPrice'");
    target.tailAmountPrice = finder.castView(view, R.id.tail_amount_price, "field 'tailAmountPrice'");
    view = finder.findRequiredView(source, R.id.modify_before_price, "field 'modifyBeforePrice'");
    target.modifyBeforePrice = finder.castView(view, R.id.modify_before_price, "field 'modifyBeforePrice'");
    view = finder.findRequiredView(source, R.id.paid_amount_price, "field 'paidAmountPrice'");
    target.paidAmountPrice = finder.castView(view, R.id.paid_amount_price, "field 'paidAmountPrice'");
    view = finder.findRequiredView(source, R.id.order_cancel_reason, "field 'orderCancelReason'");
    target.orderCancelReason = finder.castView(view, R.id.order_cancel_reason, "field 'orderCancelReason'");
    view = finder.findRequiredView(source, R.id.order_cancel_reason_layout, "field 'orderCancelReasonLayout'");
    target.orderCancelReasonLayout = finder.castView(view, R.id.order_cancel_reason_layout, "field 'orderCancelReasonLayout'");
    view = finder.findRequiredView(source, R.id.earnest_price_layout, "field 'earnestPriceLayout'");
    target.earnestPriceLayout = finder.castView(view, R.id.earnest_price_layout, "field 'earnestPriceLayout'");
    view = finder.findRequiredView(source, R.id.tail_amount_price_layout, "field 'tailAmountPriceLayout'");
    target.tailAmountPriceLayout = finder.castView(view, R.id.tail_amount_price_layout, "field 'tailAmountPriceLayout'");
    // The field name couponsAmontPrice is used as it stands in the activity; renaming it there
    // needs the same change here and in reset.
    view = finder.findRequiredView(source, R.id.coupons_amount_price, "field 'couponsAmontPrice'");
    target.couponsAmontPrice = finder.castView(view, R.id.coupons_amount_price, "field 'couponsAmontPrice'");
    view = finder.findRequiredView(source, R.id.rl_coupons_amount, "field 'rlCouponsAmount'");
    target.rlCouponsAmount = finder.castView(view, R.id.rl_coupons_amount, "field 'rlCouponsAmount'");
    // Third clickable view; unlike the other two handlers, modifyRemarks takes the view as an
    // argument.
    view = finder.findRequiredView(source, R.id.seller_remark_layout, "field 'sellerRemarkLayout' and method 'modifyRemarks'");
    target.sellerRemarkLayout = finder.castView(view, R.id.seller_remark_layout, "field 'sellerRemarkLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through because modifyRemarks uses it as the anchor for its
          // input window.
          target.modifyRemarks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_returnInfo, "field 'linearReturnInfo'");
    target.linearReturnInfo = finder.castView(view, R.id.linear_returnInfo, "field 'linearReturnInfo'");
    view = finder.findRequiredView(source, R.id.order_return_num, "field 'orderReturnNum'");
    target.orderReturnNum = finder.castView(view, R.id.order_return_num, "field 'orderReturnNum'");
    view = finder.findRequiredView(source, R.id.order_return_time, "field 'orderReturnTime'");
    target.orderReturnTime = finder.castView(view, R.id.order_return_time, "field 'orderReturnTime'");
    view = finder.findRequiredView(source, R.id.order_return_type, "field 'orderReturnType'");
    target.orderReturnType = finder.castView(view, R.id.order_return_type, "field 'orderReturnType'");
    view = finder.findRequiredView(source, R.id.order_return_money, "field 'orderReturnMoney'");
    target.orderReturnMoney = finder.castView(view, R.id.order_return_money, "field 'orderReturnMoney'");
    view = finder.findRequiredView(source, R.id.order_return_status, "field 'orderReturnStatus'");
    target.orderReturnStatus = finder.castView(view, R.id.order_return_status, "field 'orderReturnStatus'");
    // This row is only bound here; its click listener is set by the activity each time return data
    // is bound, not by this injector.
    view = finder.findRequiredView(source, R.id.linear_toJump_returnDetails, "field 'linearToJumpReturnDetails'");
    target.linearToJumpReturnDetails = finder.castView(view, R.id.linear_toJump_returnDetails, "field 'linearToJumpReturnDetails'");
  }

  /**
   * Clears each injected reference so the activity no longer holds its views; click listeners
   * already attached to those views are not removed.
   */
  @Override public void reset(T target) {
    // Same order as inject, which makes it easy to check that no field was skipped.
    target.actionBar = null;
    target.loadingLayout = null;
    target.orderIdText = null;
    target.orderDate = null;
    target.imgBlackUserTip = null;
    target.buyerName = null;
    target.buyerLeaveMsg = null;
    target.sellerRemark = null;
    target.orderState = null;
    target.price = null;
    target.orderRecipient = null;
    target.recipientPhone = null;
    target.postalCode = null;
    target.orderAddress = null;
    target.orderOperationBar = null;
    target.scrollview = null;
    target.orderProductView = null;
    target.modifyAddressLayout = null;
    target.totalPrice = null;
    target.earnestPrice = null;
    target.tailAmountPrice = null;
    target.modifyBeforePrice = null;
    target.paidAmountPrice = null;
    target.orderCancelReason = null;
    target.orderCancelReasonLayout = null;
    target.earnestPriceLayout = null;
    target.tailAmountPriceLayout = null;
    target.couponsAmontPrice = null;
    target.rlCouponsAmount = null;
    target.sellerRemarkLayout = null;
    target.linearReturnInfo = null;
    target.orderReturnNum = null;
    target.orderReturnTime = null;
    target.orderReturnType = null;
    target.orderReturnMoney = null;
    target.orderReturnStatus = null;
    target.linearToJumpReturnDetails = null;
  }
}
