package com.mimevio.seller.reconstract.order.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BroadcastManager;
import com.mimevio.seller.reconstract.msg.MsgType;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.order.model.OrderTabType;

/**
 * Description: 标签项View
 */
public class OrderTabItemView extends LinearLayout {

	@InjectView(R.id.view_red_point)
	View viewRedPoint;

	@InjectView(R.id.tv_item_order_tab)
	TextView tvItemOrderTab;

	Context mContext;
	OrderTabType orderTabItem;

	public OrderTabItemView(Context context) {
		super(context);
		initViews(context);
	}

	public OrderTabItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public void initViews(Context c) {
		this.mContext = c;
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View contentView = inflater.inflate(R.layout.include_item_order_tab_view, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		ButterKnife.inject(this, contentView);
		addView(contentView, layoutParams);
		this.setPadding(4, 4, 4, 4);
		register();
	}

	/**
	 * 设置数据
	 * 
	 */
	public void initViewData(OrderTabType orderTabItem) {
		this.orderTabItem = orderTabItem;
		this.setTabItemName(orderTabItem.orderName);
		refreshRedPointStatus();
	}

	private void showRedPoint() {
		viewRedPoint.setVisibility(View.VISIBLE);
	}

	private void disPlayRedPoint() {
		viewRedPoint.setVisibility(View.GONE);
	}

	/**
	 * 设置标签项名称
	 * 
	 */
	private void setTabItemName(String tabItemName) {
		tvItemOrderTab.setText(tabItemName);
	}

	BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			refreshRedPointStatus();
		}
	};

	/**
	 * 注册广播接收器
	 * 
	 */
	private void register() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ActionMSG_CHANGE");
		intentFilter.addAction(MsgType.ORDER_CANCEL.name());
		intentFilter.addAction(MsgType.ORDER_WAIT.name());
		intentFilter.addAction(MsgType.ORDER_ACCEPT.name());
		BroadcastManager.registerLocalReceiver(broadCastReceiver, intentFilter);
	}

	// 根据订单状态取对应的未读消息数
	private void refreshRedPointStatus() {
		int messageCount = 0;
		switch (orderTabItem.orderStatus) {
		case 2:
				messageCount = PushHelper.getInstance().getMessageCount().OrderAcceptQty;
				
			break;
		case 17:
				messageCount = PushHelper.getInstance().getMessageCount().OrderWaitDeliverQty;
			break;
			
		case 18:
				messageCount = PushHelper.getInstance().getMessageCount().OrderCancelQty;
			break;
		}

		if (messageCount > 0) {
			showRedPoint();
		} else {
			disPlayRedPoint();
		}
	}

	public void setTextColor(int colorid) {
		tvItemOrderTab.setTextColor(mContext.getResources().getColor(colorid));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		BroadcastManager.unregisterLocalReceiver(broadCastReceiver);
	}

}
