/*
 * Renders each buyer order as a list row. getView fetches the order, getOrderCellView reuses or
 * inflates the row with its ViewHolder, and bindData fills every field. Tapping a product card
 * opens that product's detail page. The send button carries the order as its tag and reports
 * clicks to the hosting context, which must implement View.OnClickListener. The refund tip depends
 * on isRefundOrder, which scans the order's products.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.order.model.OrderDataEntity;
import com.mimevio.seller.reconstract.order.model.OrderProductEntity;
import com.mimevio.seller.reconstract.order.view.OrderProductCards;
import com.mimevio.seller.reconstract.product.manager.ProductUtils;
import com.mimevio.seller.util.StringUtil;

import java.util.List;

/**
 * 买家订单列表Adapter
 * 
 */
public class BuyerOrderListAdapter extends BasicAdapter<OrderDataEntity> {

	public BuyerOrderListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDataEntity orderItem = getItem(position);
		return getOrderCellView(orderItem, convertView);
	}

	/**
	 * 获得订单列表视图cell
	 * 
	 * @return
	 */
	public View getOrderCellView(OrderDataEntity orderItem, View convertView) {
		// A recycled view is expected to carry the ViewHolder stored as its tag by the ViewHolder
		// constructor; every field is rebound on each call, so nothing from the previously shown
		// order remains.
		ViewHolder viewHolder = null;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			convertView = inflate(R.layout.item_buyer_order_layout);
			viewHolder = new ViewHolder(convertView);
		}

		bindData(orderItem, viewHolder);

		return convertView;
	}

	/**
	 * 静态类
	 */
	static class ViewHolder {
		/** 发货按钮 */
		@InjectView(R.id.send_button)
		View sendButton;

		/** 订单号 */
		@InjectView(R.id.order_id_view)
		TextView orderIdView;
		/** 订单状态 */
		@InjectView(R.id.order_status_view)
		TextView orderStatusView;
		/** 退款提示 */
		@InjectView(R.id.refund_tip_view)
		LinearLayout refundTipView;
		/** 下单时间 */
		@InjectView(R.id.order_date_view)
		TextView orderDateView;
		/** 身份证 */
		@InjectView(R.id.identity_card_view)
		TextView identityCardView;
		/** 买家是否被拉入黑名单 */
		@InjectView(R.id.black_user_tip)
		ImageView blackUserTip;
		/** 买家昵称 */
		@InjectView(R.id.buyer_name_view)
		TextView buyerNameView;
		/** 商品卡片列表 */
		@InjectView(R.id.product_cards_view)
		OrderProductCards productCardsView;
		/** 商品数量 */
		@InjectView(R.id.product_count_view)
		TextView productCountView;
		/** 订单价格 */
		@InjectView(R.id.order_price_view)
		TextView orderPriceView;
		/** 退款金额 */
		@InjectView(R.id.refund_price_view)
		TextView refundPriceView;
		/** 退款Layout */
		@InjectView(R.id.refund_layout)
		LinearLayout refundLayout;

		/**
		 * Storing the holder as the view's tag is what lets getOrderCellView reuse it for recycled
		 * rows without looking up the child views again.
		 */
		ViewHolder(View view) {
			// 加入butter knife自动注入
			ButterKnife.inject(this, view);
			// 设置tag;
			view.setTag(this);
		}
	}

	/**
	 * 绑定数据
	 */
	private void bindData(OrderDataEntity orderItem, ViewHolder viewHolder) {

		// The ID card hint shows only when a card is needed and not yet uploaded. The refund tip
		// shows when any product is flagged for refund, while the refund amount row shows only
		// when TotalRefund is above zero, so the two can appear independently.
		viewHolder.orderIdView.setText(orderItem.OrderId);
		// 订单状态
		viewHolder.orderStatusView.setText(orderItem.TradingStatusText);
		// 下单时间
		viewHolder.orderDateView.setText(orderItem.getOrderDate(orderItem.OrderTime));
		// 身份证
		viewHolder.identityCardView
				.setVisibility((!orderItem.BuyerIDCardUploaded && orderItem.BuyerIDCardNeeded) ? View.VISIBLE : View.GONE);
		// 黑名单
		viewHolder.blackUserTip.setVisibility(orderItem.IsBlack ? View.VISIBLE : View.GONE);
		// 买家昵称
		viewHolder.buyerNameView.setText(orderItem.BuyerName);
		// 商品卡片视图
		final List<OrderProductEntity> products = orderItem.getProducts();
		// products is captured as final so the click listener indexes the same list that was bound
		// to the cards.
		viewHolder.productCardsView.setData(products);
		// 商品卡片视图click
		viewHolder.productCardsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is the card index from OrderProductCards and is taken to follow the
				// order of the list given to setData; a click at position n opens products.get(n).
				OrderProductEntity product = products.get(position);
				ProductUtils.openProductDetail(mContext, product.ProductId, product.ProductVersion);
			}
		});
		// 商品数量
		viewHolder.productCountView
				.setText(Html.fromHtml(StringUtil.addColorHTML("共" + orderItem.TotalProductCount + "件商品,运费￥", "#646464")
						+ StringUtil.addColorHTML(MsgUtils.formatMoney(orderItem.FreightPrice), "#F28F1B")));
		// 订单价格
		viewHolder.orderPriceView.setText("￥" + MsgUtils.formatMoney(orderItem.TotalReceivableAmount));
		// 如果有退货退款商品显示标志
		viewHolder.refundTipView.setVisibility(isRefundOrder(orderItem) ? View.VISIBLE : View.GONE);
		// 如果退款金额为0则设置为不显示
		viewHolder.refundLayout.setVisibility(orderItem.TotalRefund>0 ? View.VISIBLE : View.GONE);
		// 退款金额
		viewHolder.refundPriceView.setText("￥" + MsgUtils.formatMoney(orderItem.TotalRefund));
		// 发货按钮
		viewHolder.sendButton.setTag(orderItem);
		// The context is cast to a click listener, so the host must implement it; the handler can
		// read the order back from the button's tag.
		viewHolder.sendButton.setOnClickListener((View.OnClickListener) mContext);
	}

	/**
	 * 判断是否为退款退货订单
	 * 
	 * @param orderItem
	 * @return
	 */
	private boolean isRefundOrder(OrderDataEntity orderItem) {
		// Returns true as soon as any product has ProductRefund set; a null order, a null product
		// list or an empty list gives false.
		boolean isRefund = false;
		if (orderItem != null && orderItem.getProducts() != null) {
			for (OrderProductEntity product : orderItem.getProducts()) {
				if (product.ProductRefund) {
					isRefund = true;
					break;
				}
			}
		}

		return isRefund;
	}
}
