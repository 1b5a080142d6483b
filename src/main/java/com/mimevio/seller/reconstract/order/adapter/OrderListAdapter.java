/*
 * Supplies the rows of an order list, where each OrderDataEntity is shown either as a placeholder
 * (empty or load failed) or as an order card filled from the entity. getView chooses by the item's
 * ViewType, getOrderCellView reuses or inflates the card and its holder, and bindOrderListItemData
 * resets each shown part of the card from the current item, because recycled rows still carry the
 * previous item's state. The owner sets adapter-wide flags (checkbox mode, risk check, tab type)
 * and the checked listener, and they are read at bind time. Only setShowCheckBox refreshes the
 * list itself.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.manager.OrderUtils;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderProductEntity;
import com.mimevio.seller.reconstract.order.model.OrderTabType;
import com.mimevio.seller.reconstract.order.ui.activity.OrderDetailActivity;
import com.mimevio.seller.reconstract.order.view.OrderOperationBottomView;
import com.mimevio.seller.reconstract.order.view.OrderProductCards;
import com.mimevio.seller.reconstract.order.view.OrderTypeView;
import com.mimevio.seller.reconstract.utils.ConvertUtil;
import com.mimevio.seller.util.StringUtil;

import java.util.List;

public class OrderListAdapter extends BasicAdapter<OrderDataEntity> {

	/**
	 * Called after a row's checkbox toggles, once the item's isSelected already holds the new
	 * state.
	 */
	public interface OnOrderItemCheckedListener {
		void onCheckedChange(OrderDataEntity orderItem);
	}

	/**
	 * Only setShowCheckBox changes this, and only to true.
	 */
	private boolean isShowCheckBox = false;
	/**
	 * When true, risk orders get a disabled checkbox and other orders an enabled one. When false,
	 * setEnabled is not called at all.
	 */
	private boolean isRiskOrderCheck = false;
	private OnOrderItemCheckedListener onOrderItemCheckedListener;
	/**
	 * Forwarded to each row's operation view on bind, and null until setOrderTabType is called.
	 */
	private OrderTabType orderTabType = null;

	public OrderListAdapter(Context context) {
		super(context);
	}

	/**
	 * Takes effect on the next bind only, because no refresh is triggered here.
	 */
	public void setRiskOrderCheck(boolean check) {
		isRiskOrderCheck = check;
	}

	/**
	 * Redraws the list so rows already on screen rebind and show the checkbox.
	 */
	public void setShowCheckBox() {
		isShowCheckBox = true;
		notifyDataSetChanged();
	}

	public void setOnOrderItemCheckedListener(OnOrderItemCheckedListener listener) {
		onOrderItemCheckedListener = listener;
	}

	public void setOrderTabType(OrderTabType orderTabType) {
		this.orderTabType = orderTabType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDataEntity orderItem = getItem(position);
		// 占位行：1 没有订单，2 加载失败（点击重试）
		if (orderItem.ViewType != 0) {
			// A recycled convertView is returned unchanged. Because getItemViewType returns
			// ViewType, the list only passes back a view of the same type, so a reused placeholder
			// already has the right layout. Any nonzero ViewType other than 2 gets the empty
			// layout.
			return convertView != null ? convertView
					: inflate(orderItem.ViewType == 2 ? R.layout.default_failed_layout : R.layout.default_empty_layout);
		}
		return getOrderCellView(orderItem, convertView);
	}

	@Override
	public int getViewTypeCount() {
		// Three types cover ViewType values 0 (order card), 1 and 2, and getItemViewType must stay
		// within 0 to 2 for the list's view recycling.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).ViewType;
	}

	/**
	 * Only type-0 items reach here, so a recycled convertView is an order card whose tag is the
	 * holder set in the OrderItemViewHolder constructor.
	 */
	public View getOrderCellView(OrderDataEntity orderItem, View convertView) {
		OrderItemViewHolder viewHolder = null;
		if (convertView != null) {
			viewHolder = (OrderItemViewHolder) convertView.getTag();
		} else {
			convertView = inflate(R.layout.adapter_item_order_layout);
			viewHolder = new OrderItemViewHolder(convertView);
		}

		bindOrderListItemData(orderItem, viewHolder);

		return convertView;
	}

	public void bindOrderListItemData(final OrderDataEntity orderItem, OrderItemViewHolder orderItemViewHolder) {
		// Listeners are recreated on every bind so they capture this item; a listener kept from a
		// recycled row would open the previous order.
		orderItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OrderDetailActivity.open(mContext, orderItem.OrderId);
			}
		});
		orderItemViewHolder.orderOperationView.initOrderCellOperationViews(orderItem);
		orderItemViewHolder.orderOperationView.setOrderTabType(orderTabType);
		List<OrderProductEntity> products = orderItem.getProducts();
		orderItemViewHolder.orderProductCards.setData(products);
		orderItemViewHolder.orderProductCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				OrderDetailActivity.open(mContext, orderItem.OrderId);
			}
		});
		orderItemViewHolder.tvOrderId.setText(orderItem.OrderId);
		orderItemViewHolder.tvOrderAddTime.setText(orderItem.getOrderDate(orderItem.OrderTime));
		orderItemViewHolder.tvOrderBuyerName.setText(orderItem.BuyerName);
		// Builds HTML from two coloured spans: grey text with the product count and the freight
		// label, then the formatted freight amount in orange. Html.fromHtml turns this into styled
		// text.
		orderItemViewHolder.productCountAndFreightPriceView.setText(Html.fromHtml(StringUtil.addColorHTML("共"
				+ orderItem.TotalProductCount + "件商品,运费￥", "#646464") + StringUtil.addColorHTML(MsgUtils.formatMoney(orderItem.FreightPrice), "#F28F1B")));

		orderItemViewHolder.tvOrderState.setText(orderItem.TradingStatusText);
		// The ID-card tip is visible only when BuyerIDCardNeeded is true and BuyerIDCardUploaded
		// is false. Every other combination hides it.
		orderItemViewHolder.identityCardView.setVisibility((!orderItem.BuyerIDCardUploaded && orderItem.BuyerIDCardNeeded) ? View.VISIBLE : View.GONE);
		orderItemViewHolder.imgBlackUserTip.setVisibility(orderItem.IsBlack ? View.VISIBLE : View.GONE);
		// getOrderStatusColorId gives a colour resource id, which is resolved here to the actual
		// colour value.
		orderItemViewHolder.tvOrderState.setTextColor(mContext.getResources().getColor(OrderUtils.getOrderStatusColorId(orderItem.TradingStatus)));
		orderItemViewHolder.tvTotalPrice.setText("￥" + MsgUtils.formatMoney(orderItem.TotalReceivableAmount));

		orderItemViewHolder.cbSelect.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
		if (isRiskOrderCheck)
			orderItemViewHolder.cbSelect.setEnabled(!orderItem.IsRiskOrder);
		if (isShowCheckBox) {
			// Detaching the listener before setChecked stops the recycled row's old listener from
			// firing and writing this state into the previous item's isSelected.
			orderItemViewHolder.cbSelect.setOnCheckedChangeListener(null);
			orderItemViewHolder.cbSelect.setChecked(orderItem.isSelected);
			orderItemViewHolder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
					orderItem.isSelected = b;
					if (onOrderItemCheckedListener != null) {
						onOrderItemCheckedListener.onCheckedChange(orderItem);
					}
				}
			});
		}

		// The message block hides only when both LeaveWord and Remarks are null or empty.
		// Otherwise each sub-block shows on its own; for example, only Remarks set shows the
		// seller line and hides the buyer line.
		if (TextUtils.isEmpty(orderItem.LeaveWord) && TextUtils.isEmpty(orderItem.Remarks)) {
			orderItemViewHolder.llMessageContent.setVisibility(View.GONE);
		} else {
			orderItemViewHolder.llMessageContent.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(orderItem.LeaveWord)) {
				orderItemViewHolder.buyerMessage.setText(orderItem.LeaveWord);
				orderItemViewHolder.llBuyerMessageContent.setVisibility(View.VISIBLE);
			} else {
				orderItemViewHolder.llBuyerMessageContent.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(orderItem.Remarks)) {
				orderItemViewHolder.sellerMessage.setText(orderItem.Remarks);
				orderItemViewHolder.llSellerMessageContent.setVisibility(View.VISIBLE);
			} else {
				orderItemViewHolder.llSellerMessageContent.setVisibility(View.GONE);
			}
		}

		// -1 marks a missing customer type. Otherwise the string is converted to an int, which
		// goes with the description text to the type view.
		int ordertype = -1;
		if (TextUtils.isEmpty(orderItem.OrderCustomerType)) {
			ordertype = -1;
		} else {
			ordertype = ConvertUtil.convertStrinToInt(orderItem.OrderCustomerType);
		}
		orderItemViewHolder.orderTypeView.setAppreanceType(ordertype, orderItem.OrderCustomerTypeDesc);

		// The risk tip appears only for TradingStatus 2 with IsRiskOrder set. An empty
		// RiskOrderText falls back to the layout's original text, which the holder captured before
		// any bind could overwrite it.
		if (orderItem.TradingStatus == 2 && orderItem.IsRiskOrder) {
			orderItemViewHolder.ll_risk_tip.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(orderItem.RiskOrderText)) {
				orderItemViewHolder.risk_tip.setText(orderItem.RiskOrderText);
			} else {
				orderItemViewHolder.risk_tip.setText(orderItemViewHolder.defaultRiskTipText);
			}
		} else {
			orderItemViewHolder.ll_risk_tip.setVisibility(View.GONE);
		}
		// The presale badge needs status 17 or 2, a non-null PreSellInfo and IsPreSellOrder.
		// IsOutDateOfStock true picks the overtime image, and false picks the countdown image.
		if ((orderItem.TradingStatus == 17 || orderItem.TradingStatus == 2) && orderItem.PreSellInfo != null && orderItem.PreSellInfo.IsPreSellOrder) {
			orderItemViewHolder.preSaleOrderStatus.setVisibility(View.VISIBLE);
			orderItemViewHolder.preSaleOrderStatus.setImageResource(orderItem.PreSellInfo.IsOutDateOfStock ? R.drawable.order_overtime
					: R.drawable.order_countdown);
		} else {
			orderItemViewHolder.preSaleOrderStatus.setVisibility(View.GONE);
		}

		// 是否是退货订单
		orderItemViewHolder.refundStateLL.setVisibility((isRefundOrder(orderItem) ? View.VISIBLE : View.GONE));
		// The refund amount row shows only for a positive TotalRefund, while the refund state row
		// depends on any product being flagged. The amount text is set on every bind either way.
		orderItemViewHolder.refundValueLL.setVisibility(orderItem.TotalRefund > 0 ? View.VISIBLE : View.GONE);
		orderItemViewHolder.refundTotal.setText(" ￥" + MsgUtils.formatMoney(orderItem.TotalRefund));
	}

	/**
	 * Returns true as soon as one product has ProductRefund set. A null order, a null product list
	 * or an empty list gives false.
	 */
	private boolean isRefundOrder(OrderDataEntity order) {
		if (order != null && order.getProducts() != null) {
			for (OrderProductEntity product : order.getProducts()) {
				if (product.ProductRefund) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Holds one order row's views, filled by ButterKnife through the generated injector, and is
	 * kept as the row's tag so that getOrderCellView can reuse it.
	 */
	static class OrderItemViewHolder {
		@InjectView(R.id.item_view)
		LinearLayout itemView;
		@InjectView(R.id.cbSelect)
		CheckBox cbSelect;
		@InjectView(R.id.tvOrderIdValue)
		TextView tvOrderId;
		@InjectView(R.id.tvOrderState_orderlistItem)
		TextView tvOrderState;
		@InjectView(R.id.tvOrderAddTimeValue)
		TextView tvOrderAddTime;
		@InjectView(R.id.identityCardView)
		TextView identityCardView;
		@InjectView(R.id.tvOrderBuyerName)
		TextView tvOrderBuyerName;
		@InjectView(R.id.img_blackUserTip)
		ImageView imgBlackUserTip;
		@InjectView(R.id.OrderProductItemView_orderList)
		OrderProductCards orderProductCards;
		@InjectView(R.id.productCountAndFreightPriceView)
		TextView productCountAndFreightPriceView;
		@InjectView(R.id.tv_price_orderListItem)
		TextView tvTotalPrice;
		@InjectView(R.id.orderOperationView_orderListItem)
		OrderOperationBottomView orderOperationView;
		@InjectView(R.id.ll_message_content)
		LinearLayout llMessageContent;
		@InjectView(R.id.ll_buyer_message_content)
		LinearLayout llBuyerMessageContent;
		@InjectView(R.id.ll_seller_message_content)
		LinearLayout llSellerMessageContent;
		@InjectView(R.id.buyer_message)
		TextView buyerMessage;
		@InjectView(R.id.seller_message)
		TextView sellerMessage;
		@InjectView(R.id.tvOrdertypeView)
		OrderTypeView orderTypeView;
		@InjectView(R.id.ll_risk_order_tip_message)
		LinearLayout ll_risk_tip;
		@InjectView(R.id.risk_order_tip_message)
		TextView risk_tip;
		/**
		 * Not injected: it is set once in the constructor from risk_tip's layout text and serves
		 * as the fallback risk message.
		 */
		CharSequence defaultRiskTipText;

		@InjectView(R.id.tvOrderState_order_over_time_status)
		ImageView preSaleOrderStatus;

		@InjectView(R.id.refund_state_ll)
		LinearLayout refundStateLL;
		@InjectView(R.id.refund_value_ll)
		LinearLayout refundValueLL;
		@InjectView(R.id.refund_total)
		TextView refundTotal;

		/**
		 * inject must run before risk_tip is read, or the read fails on a null field. setTag lets
		 * later binds find this holder from the recycled view.
		 */
		OrderItemViewHolder(View view) {
			ButterKnife.inject(this, view);
			defaultRiskTipText = risk_tip.getText();
			view.setTag(this);
		}
	}

}
