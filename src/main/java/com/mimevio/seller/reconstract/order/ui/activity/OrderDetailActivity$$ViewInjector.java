/*
 * Binds each view of the order detail layout to the matching field of an OrderDetailActivity and
 * connects tap handlers to methods on it. inject() handles one id at a time: the ButterKnife
 * Finder looks the view up inside source, casts it to the field's declared type and stores it on
 * target. For seven of the views it also attaches a DebouncingOnClickListener that calls a method
 * on target. reset() later sets every field that inject() wrote back to null. The two methods
 * share only the target's fields, so reset() has an effect only after inject() has run.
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
import com.mimevio.seller.reconstract.order.view.ExpectDepositTipView;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.order.view.OrderPreSaleStatusView;
import com.mimevio.seller.reconstract.order.view.OrderProductCards;
import com.mimevio.seller.reconstract.order.view.OrderPromitonView;
import com.mimevio.seller.reconstract.order.view.OrderTypeView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreView;

/**
 * The type parameter T is bounded by OrderDetailActivity, so this injector can fill an instance of
 * that activity or of any subclass. Each assignment writes a field of target directly. That works
 * because those fields are package-private and this class is in the same package; if one of them
 * became private, this class would no longer compile.
 */
public class OrderDetailActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs when the activity calls ButterKnife.inject(this), so target and source are the same
   * activity and each id is looked up among that activity's views. The activity calls
   * setContentView before inject, which matters because the lookups would find nothing in an empty
   * window. The order of the lookups carries no meaning, but the first failing lookup throws and
   * the remaining fields stay unassigned.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One untyped local is reused for every id. Keeping the looked-up View apart from the cast
    // field lets the listener code below attach to the same object without a second lookup.
    View view;
    // findRequiredView never hands back null. When the id is absent from source it throws, and the
    // quoted text, here naming the field scrollview, goes into the error message. So once inject()
    // completes, every field it assigns holds a view.
    view = (View) finder.findRequiredView(source, R.id.order_detail_scrollview, "field 'scrollview'");
    // castView checks that the found view really is a PullToRefreshScrollView. If the layout puts
    // another widget class under this id, the failure happens here with the field named in the
    // message, not later inside the activity.
    target.scrollview = (PullToRefreshScrollView) finder.castView(view, R.id.order_detail_scrollview, "field 'scrollview'");
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.order_detail_view, "field 'orderDetailView'");
    target.orderDetailView = (LinearLayout) finder.castView(view, R.id.order_detail_view, "field 'orderDetailView'");
    view = (View) finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = (TextView) finder.castView(view, R.id.order_state, "field 'orderState'");
    view = (View) finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = (TextView) finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = (View) finder.findRequiredView(source, R.id.order_place_time, "field 'orderPlaceTime'");
    target.orderPlaceTime = (TextView) finder.castView(view, R.id.order_place_time, "field 'orderPlaceTime'");
    view = (View) finder.findRequiredView(source, R.id.order_deposit_time, "field 'orderDepositTime'");
    target.orderDepositTime = (TextView) finder.castView(view, R.id.order_deposit_time, "field 'orderDepositTime'");
    view = (View) finder.findRequiredView(source, R.id.order_payment_time, "field 'orderPaymentTime'");
    target.orderPaymentTime = (TextView) finder.castView(view, R.id.order_payment_time, "field 'orderPaymentTime'");
    view = (View) finder.findRequiredView(source, R.id.order_ship_time, "field 'orderShipTime'");
    target.orderShipTime = (TextView) finder.castView(view, R.id.order_ship_time, "field 'orderShipTime'");
    view = (View) finder.findRequiredView(source, R.id.order_finish_time, "field 'orderFinishTime'");
    target.orderFinishTime = (TextView) finder.castView(view, R.id.order_finish_time, "field 'orderFinishTime'");
    view = (View) finder.findRequiredView(source, R.id.order_main_num, "field 'orderMainNum'");
    target.orderMainNum = (TextView) finder.castView(view, R.id.order_main_num, "field 'orderMainNum'");
    // The quoted text names both a field and a method because this one view serves two bindings:
    // the field assignment on the next line and the click listener after it both use this single
    // lookup.
    view = (View) finder.findRequiredView(source, R.id.clip_main_orderId, "field 'clipMainOrderId' and method 'clipMainId'");
    target.clipMainOrderId = (TextView) finder.castView(view, R.id.clip_main_orderId, "field 'clipMainOrderId'");
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives right after a handled
    // one, so a quick double tap runs clipMainId once instead of copying twice.
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View view)
        {
          // target is a final parameter so the anonymous listener can capture it, and the listener
          // keeps a reference to the activity for as long as this view holds the listener.
          target.clipMainId();
        }
      });
    // main_num_view is the row around the main order number; the activity shows or hides it
    // together with clipMainOrderId depending on OrderGroupId.
    view = (View) finder.findRequiredView(source, R.id.main_num_view, "field 'mainNumView'");
    target.mainNumView = (LinearLayout) finder.castView(view, R.id.main_num_view, "field 'mainNumView'");
    view = (View) finder.findRequiredView(source, R.id.pay_time_view, "field 'payTimeView'");
    target.payTimeView = (RelativeLayout) finder.castView(view, R.id.pay_time_view, "field 'payTimeView'");
    view = (View) finder.findRequiredView(source, R.id.ship_time_view, "field 'shipTimeView'");
    target.shipTimeView = (LinearLayout) finder.castView(view, R.id.ship_time_view, "field 'shipTimeView'");
    view = (View) finder.findRequiredView(source, R.id.finish_time_view, "field 'finishTimeView'");
    target.finishTimeView = (LinearLayout) finder.castView(view, R.id.finish_time_view, "field 'finishTimeView'");
    // The activity only ever makes order_state_bottom_view visible, and only in one unpaid-order
    // case of its status setup; otherwise it keeps whatever visibility the layout gives it.
    view = (View) finder.findRequiredView(source, R.id.order_state_bottom_view, "field 'orderStateBottomView'");
    target.orderStateBottomView = (LinearLayout) finder.castView(view, R.id.order_state_bottom_view, "field 'orderStateBottomView'");
    view = (View) finder.findRequiredView(source, R.id.buyer_image, "field 'buyerImage'");
    target.buyerImage = (ImageView) finder.castView(view, R.id.buyer_image, "field 'buyerImage'");
    view = (View) finder.findRequiredView(source, R.id.cancel_order_content, "field 'cancelOrderContent'");
    target.cancelOrderContent = (TextView) finder.castView(view, R.id.cancel_order_content, "field 'cancelOrderContent'");
    view = (View) finder.findRequiredView(source, R.id.buyer_nickname, "field 'buyerNickname'");
    target.buyerNickname = (TextView) finder.castView(view, R.id.buyer_nickname, "field 'buyerNickname'");
    view = (View) finder.findRequiredView(source, R.id.seller_black, "field 'sellerBlack'");
    target.sellerBlack = (TextView) finder.castView(view, R.id.seller_black, "field 'sellerBlack'");
    view = (View) finder.findRequiredView(source, R.id.idcard_content, "field 'idcardContent'");
    target.idcardContent = (TextView) finder.castView(view, R.id.idcard_content, "field 'idcardContent'");
    view = (View) finder.findRequiredView(source, R.id.buyer_leave_msg, "field 'buyerLeaveMsg'");
    target.buyerLeaveMsg = (TextView) finder.castView(view, R.id.buyer_leave_msg, "field 'buyerLeaveMsg'");
    // mark_view is bound both as the markView field and as the trigger for target.mark(), which
    // fills the remark dialog from remarkContent and shows it.
    view = (View) finder.findRequiredView(source, R.id.mark_view, "field 'markView' and method 'mark'");
    target.markView = (RelativeLayout) finder.castView(view, R.id.mark_view, "field 'markView'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View view)
        {
          target.mark();
        }
      });
    // remarkContent is also read back by the activity's mark(): its text, with the "无" placeholder
    // turned into an empty string, prefills the remark dialog.
    view = (View) finder.findRequiredView(source, R.id.remark_content, "field 'remarkContent'");
    target.remarkContent = (TextView) finder.castView(view, R.id.remark_content, "field 'remarkContent'");
    view = (View) finder.findRequiredView(source, R.id.cancel_reason_view, "field 'cancelReasonView'");
    target.cancelReasonView = (LinearLayout) finder.castView(view, R.id.cancel_reason_view, "field 'cancelReasonView'");
    view = (View) finder.findRequiredView(source, R.id.buyer_name_mobile, "field 'buyerNameMobile'");
    target.buyerNameMobile = (TextView) finder.castView(view, R.id.buyer_name_mobile, "field 'buyerNameMobile'");
    view = (View) finder.findRequiredView(source, R.id.buyer_address, "field 'buyerAddress'");
    target.buyerAddress = (TextView) finder.castView(view, R.id.buyer_address, "field 'buyerAddress'");
    // The handler name modifyAddreee is used exactly as the activity spells it. The quoted text
    // only feeds error messages; the call itself is the direct target.modifyAddreee() below.
    view = (View) finder.findRequiredView(source, R.id.modify_address, "field 'modifyAddress' and method 'modifyAddreee'");
    target.modifyAddress = (ImageView) finder.castView(view, R.id.modify_address, "field 'modifyAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View view)
        {
          target.modifyAddreee();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.buyer_address_code, "field 'buyerAddressCode'");
    target.buyerAddressCode = (TextView) finder.castView(view, R.id.buyer_address_code, "field 'buyerAddressCode'");
    view = (View) finder.findRequiredView(source, R.id.product_count, "field 'productCount'");
    target.productCount = (TextView) finder.castView(view, R.id.product_count, "field 'productCount'");
    view = (View) finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = (TextView) finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = (View) finder.findRequiredView(source, R.id.logistical_fee, "field 'logisticalFee'");
    target.logisticalFee = (TextView) finder.castView(view, R.id.logistical_fee, "field 'logisticalFee'");
    view = (View) finder.findRequiredView(source, R.id.platform_coupon_name, "field 'platformCouponName'");
    target.platformCouponName = (TextView) finder.castView(view, R.id.platform_coupon_name, "field 'platformCouponName'");
    view = (View) finder.findRequiredView(source, R.id.platform_coupon, "field 'platformCoupon'");
    target.platformCoupon = (TextView) finder.castView(view, R.id.platform_coupon, "field 'platformCoupon'");
    view = (View) finder.findRequiredView(source, R.id.seller_coupon_name, "field 'sellerCouponName'");
    target.sellerCouponName = (TextView) finder.castView(view, R.id.seller_coupon_name, "field 'sellerCouponName'");
    view = (View) finder.findRequiredView(source, R.id.seller_coupon, "field 'sellerCoupon'");
    target.sellerCoupon = (TextView) finder.castView(view, R.id.seller_coupon, "field 'sellerCoupon'");
    view = (View) finder.findRequiredView(source, R.id.seller_discount, "field 'sellerDiscount'");
    target.sellerDiscount = (TextView) finder.castView(view, R.id.seller_discount, "field 'sellerDiscount'");
    view = (View) finder.findRequiredView(source, R.id.gift_num, "field 'giftNum'");
    target.giftNum = (TextView) finder.castView(view, R.id.gift_num, "field 'giftNum'");
    // The product list is cast to the app's OrderProductCards type. If the layout swapped in a
    // different list widget under order_product_list, the failure would come here, not in the
    // activity's initView where the item click listener and divider are set.
    view = (View) finder.findRequiredView(source, R.id.order_product_list, "field 'orderProductList'");
    target.orderProductList = (OrderProductCards) finder.castView(view, R.id.order_product_list, "field 'orderProductList'");
    view = (View) finder.findRequiredView(source, R.id.seller_discount_view, "field 'sellerDiscountView'");
    target.sellerDiscountView = (RelativeLayout) finder.castView(view, R.id.seller_discount_view, "field 'sellerDiscountView'");
    view = (View) finder.findRequiredView(source, R.id.seller_coupon_view, "field 'sellerCouponView'");
    target.sellerCouponView = (RelativeLayout) finder.castView(view, R.id.seller_coupon_view, "field 'sellerCouponView'");
    view = (View) finder.findRequiredView(source, R.id.platform_coupon_view, "field 'platformCouponView'");
    target.platformCouponView = (RelativeLayout) finder.castView(view, R.id.platform_coupon_view, "field 'platformCouponView'");
    view = (View) finder.findRequiredView(source, R.id.gift_view, "field 'giftView'");
    target.giftView = (RelativeLayout) finder.castView(view, R.id.gift_view, "field 'giftView'");
    // postpay_price_view is the row the activity shows only when the expected postpay amount is
    // above zero.
    view = (View) finder.findRequiredView(source, R.id.postpay_price_view, "field 'postpayPriceView'");
    target.postpayPriceView = (RelativeLayout) finder.castView(view, R.id.postpay_price_view, "field 'postpayPriceView'");
    view = (View) finder.findRequiredView(source, R.id.order_fact_price, "field 'orderFactPrice'");
    target.orderFactPrice = (TextView) finder.castView(view, R.id.order_fact_price, "field 'orderFactPrice'");
    view = (View) finder.findRequiredView(source, R.id.deposit_price, "field 'depositPrice'");
    target.depositPrice = (TextView) finder.castView(view, R.id.deposit_price, "field 'depositPrice'");
    view = (View) finder.findRequiredView(source, R.id.postpay_price, "field 'postpayPrice'");
    target.postpayPrice = (TextView) finder.castView(view, R.id.postpay_price, "field 'postpayPrice'");
    view = (View) finder.findRequiredView(source, R.id.original_postpay_price, "field 'originalPostpayPrice'");
    target.originalPostpayPrice = (TextView) finder.castView(view, R.id.original_postpay_price, "field 'originalPostpayPrice'");
    view = (View) finder.findRequiredView(source, R.id.order_pay_detail_view, "field 'orderPayDetailView'");
    target.orderPayDetailView = (LinearLayout) finder.castView(view, R.id.order_pay_detail_view, "field 'orderPayDetailView'");
    view = (View) finder.findRequiredView(source, R.id.deposit_price_status, "field 'depositPriceStatus'");
    target.depositPriceStatus = (TextView) finder.castView(view, R.id.deposit_price_status, "field 'depositPriceStatus'");
    view = (View) finder.findRequiredView(source, R.id.postpay_price_status, "field 'postpayPriceStatus'");
    target.postpayPriceStatus = (TextView) finder.castView(view, R.id.postpay_price_status, "field 'postpayPriceStatus'");
    view = (View) finder.findRequiredView(source, R.id.order_strip_arrow, "field 'orderStripArrow'");
    target.orderStripArrow = (ImageView) finder.castView(view, R.id.order_strip_arrow, "field 'orderStripArrow'");
    view = (View) finder.findRequiredView(source, R.id.deposit_title, "field 'depositTitle'");
    target.depositTitle = (TextView) finder.castView(view, R.id.deposit_title, "field 'depositTitle'");
    // The activity fills orderOperationBar twice, first from an empty OrderDataEntity during setup
    // and then from the loaded order. Both calls depend on this cast to OrderOperationBottomView.
    view = (View) finder.findRequiredView(source, R.id.order_operation_bar, "field 'orderOperationBar'");
    target.orderOperationBar = (OrderOperationBottomView) finder.castView(view, R.id.order_operation_bar, "field 'orderOperationBar'");
    view = (View) finder.findRequiredView(source, R.id.order_type, "field 'orderTypeView'");
    target.orderTypeView = (OrderTypeView) finder.castView(view, R.id.order_type, "field 'orderTypeView'");
    // The id ll_risk_order_tip_message and the field ll_risk_order_tip have different names. Only
    // the id drives the lookup; the quoted text follows the field name.
    view = (View) finder.findRequiredView(source, R.id.ll_risk_order_tip_message, "field 'll_risk_order_tip'");
    target.ll_risk_order_tip = (LinearLayout) finder.castView(view, R.id.ll_risk_order_tip_message, "field 'll_risk_order_tip'");
    view = (View) finder.findRequiredView(source, R.id.risk_order_tip_message, "field 'risk_order_tip_message'");
    target.risk_order_tip_message = (TextView) finder.castView(view, R.id.risk_order_tip_message, "field 'risk_order_tip_message'");
    view = (View) finder.findRequiredView(source, R.id.order_promotion_view, "field 'orderPromitonView'");
    target.orderPromitonView = (OrderPromitonView) finder.castView(view, R.id.order_promotion_view, "field 'orderPromitonView'");
    // The same pattern applies to platform_subsidies_rl, which is stored under the field spelling
    // platFromSubsidiesRl.
    view = (View) finder.findRequiredView(source, R.id.platform_subsidies_rl, "field 'platFromSubsidiesRl'");
    target.platFromSubsidiesRl = (RelativeLayout) finder.castView(view, R.id.platform_subsidies_rl, "field 'platFromSubsidiesRl'");
    view = (View) finder.findRequiredView(source, R.id.platform_subsidies_style_price, "field 'platformSubsidiesPrice'");
    target.platformSubsidiesPrice = (TextView) finder.castView(view, R.id.platform_subsidies_style_price, "field 'platformSubsidiesPrice'");
    // pre_sale_order_status is handed the whole loaded order by the activity's
    // setPreSaleOrderStatus, which has no other logic of its own.
    view = (View) finder.findRequiredView(source, R.id.pre_sale_order_status, "field 'preSaleOrderStatus'");
    target.preSaleOrderStatus = (OrderPreSaleStatusView) finder.castView(view, R.id.pre_sale_order_status, "field 'preSaleOrderStatus'");
    // order_detail_more goes into moreAciton, spelled as on the activity, which gives it its menu
    // items in initMoreAction().
    view = (View) finder.findRequiredView(source, R.id.order_detail_more, "field 'moreAciton'");
    target.moreAciton = (ActionBarMoreView) finder.castView(view, R.id.order_detail_more, "field 'moreAciton'");
    view = (View) finder.findRequiredView(source, R.id.refund_state_rl, "field 'refundRl'");
    target.refundRl = (RelativeLayout) finder.castView(view, R.id.refund_state_rl, "field 'refundRl'");
    view = (View) finder.findRequiredView(source, R.id.refund_total, "field 'refundTotal'");
    target.refundTotal = (TextView) finder.castView(view, R.id.refund_total, "field 'refundTotal'");
    view = (View) finder.findRequiredView(source, R.id.operation_tips, "field 'operationTips'");
    target.operationTips = (TextView) finder.castView(view, R.id.operation_tips, "field 'operationTips'");
    view = (View) finder.findRequiredView(source, R.id.addressLayout, "field 'addressLayout'");
    target.addressLayout = (LinearLayout) finder.castView(view, R.id.addressLayout, "field 'addressLayout'");
    // ExpectDepositTipView is the last view stored in a field; every lookup after this one exists
    // only to attach a click handler.
    view = (View) finder.findRequiredView(source, R.id.expect_deposit_order_tips, "field 'expectDepositOrderTips'");
    target.expectDepositOrderTips = (ExpectDepositTipView) finder.castView(view, R.id.expect_deposit_order_tips, "field 'expectDepositOrderTips'");
    // This view and the three after it are looked up only to get a listener, so no field holds
    // them and reset() has nothing to clear for them. If the id were missing, the quoted text
    // would name the handler method in the error.
    view = (View) finder.findRequiredView(source, R.id.order_contact_seller, "method 'contactBuyer'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View view)
        {
          // The activity's contactBuyer() does nothing until an order has loaded, so early taps
          // are passed through here and dropped there.
          target.contactBuyer();
        }
      });
    // clip_orderId triggers copying of the displayed order number. Unlike clip_main_orderId above,
    // the activity keeps no field for it and never changes its visibility.
    view = (View) finder.findRequiredView(source, R.id.clip_orderId, "method 'clipId'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View view)
        {
          target.clipId();
        }
      });
    // This handler takes a parameter, so the clicked view itself is passed on; the activity hands
    // it to SimpleTextTip.show together with the fixed tip text.
    view = (View) finder.findRequiredView(source, R.id.platform_subsidies_style_tip, "method 'showPlatformSubsidiesTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View view)
        {
          // view here is the listener's own parameter, the view that was tapped, not the local
          // reused for the lookups.
          target.showPlatformSubsidiesTip(view);
        }
      });
    // The back arrow goes through the same debounce as the other taps and then calls the
    // activity's onBackPressed(), the same method the system back key calls.
    view = (View) finder.findRequiredView(source, R.id.back, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener()
      {
        @Override
        public void doClick(View view)
        {
          target.onBackPressed();
        }
      });
  }

  /**
   * Undoes only the field half of inject(): each field written there is set to null so the
   * activity stops holding those views. Listeners already attached stay on their views. Any
   * activity code that reads these fields after reset() gets null.
   */
  @Override
  public void reset(T target) {
    target.scrollview = null;
    target.loadingLayout = null;
    target.orderDetailView = null;
    target.orderState = null;
    target.orderNum = null;
    target.orderPlaceTime = null;
    target.orderDepositTime = null;
    target.orderPaymentTime = null;
    target.orderShipTime = null;
    target.orderFinishTime = null;
    target.orderMainNum = null;
    target.clipMainOrderId = null;
    target.mainNumView = null;
    target.payTimeView = null;
    target.shipTimeView = null;
    target.finishTimeView = null;
    target.orderStateBottomView = null;
    target.buyerImage = null;
    target.cancelOrderContent = null;
    target.buyerNickname = null;
    target.sellerBlack = null;
    target.idcardContent = null;
    target.buyerLeaveMsg = null;
    target.markView = null;
    target.remarkContent = null;
    target.cancelReasonView = null;
    target.buyerNameMobile = null;
    target.buyerAddress = null;
    target.modifyAddress = null;
    target.buyerAddressCode = null;
    target.productCount = null;
    target.totalPrice = null;
    target.logisticalFee = null;
    target.platformCouponName = null;
    target.platformCoupon = null;
    target.sellerCouponName = null;
    target.sellerCoupon = null;
    target.sellerDiscount = null;
    target.giftNum = null;
    target.orderProductList = null;
    target.sellerDiscountView = null;
    target.sellerCouponView = null;
    target.platformCouponView = null;
    target.giftView = null;
    target.postpayPriceView = null;
    target.orderFactPrice = null;
    target.depositPrice = null;
    target.postpayPrice = null;
    target.originalPostpayPrice = null;
    target.orderPayDetailView = null;
    target.depositPriceStatus = null;
    target.postpayPriceStatus = null;
    target.orderStripArrow = null;
    target.depositTitle = null;
    target.orderOperationBar = null;
    target.orderTypeView = null;
    // The field name ll_risk_order_tip is used here, not the id name, because reset() works only
    // on fields.
    target.ll_risk_order_tip = null;
    target.risk_order_tip_message = null;
    target.orderPromitonView = null;
    target.platFromSubsidiesRl = null;
    target.platformSubsidiesPrice = null;
    target.preSaleOrderStatus = null;
    target.moreAciton = null;
    target.refundRl = null;
    target.refundTotal = null;
    target.operationTips = null;
    target.addressLayout = null;
    // This list mirrors the assignments in inject(). A binding added there needs a matching line
    // here, or that view stays referenced after reset().
    target.expectDepositOrderTips = null;
  }
}
