/*
 * Lists an order's promotions. Construction inflates the layout, binds the list and attaches one
 * OrderPromotionAdapter, with this view as the click listener. setData hands new entries to that
 * same adapter, and item clicks are passed on to the listener set from outside.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.order.adapter.OrderPromotionAdapter;
import com.mimevio.seller.reconstract.order.model.OrderPromotionsEntity;
import com.mimevio.seller.widgets.CalListView;

import java.util.List;

/**
 * Description: 订单活动
 */
public class OrderPromitonView extends FrameLayout implements
		AdapterView.OnItemClickListener {

	// 控件实例
	@InjectView(R.id.order_promotion_listView)
	CalListView listView;

	// 列表适配器
	private OrderPromotionAdapter mAdapter = null;

	// 条目点击监听器
	private AdapterView.OnItemClickListener mOnItemClickListener = null;

	public OrderPromitonView(Context context) {
		this(context, null);
	}

	public OrderPromitonView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderPromitonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Inflation has to come before ButterKnife.inject, which finds the list among the inflated
	 * children.
	 */
	private void init() {
		inflate(getContext(), R.layout.order_promotion_layout, this);
		ButterKnife.inject(this);

		// 初始化列表
		mAdapter = new OrderPromotionAdapter(getContext());
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * The cast is unchecked: the caller's chosen type is not verified here, so a mismatch fails
	 * where the result is used.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getItemData(int position) {
		return (T) mAdapter.getItem(position);
	}

	/**
	 * Only the adapter receives the list; it is not attached to the view again, as
	 * OrderProductCards.setData does.
	 */
	public void setData(List<OrderPromotionsEntity> products) {
		mAdapter.setList(products);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mOnItemClickListener != null)
			mOnItemClickListener.onItemClick(parent, view, position, id);
	}

	/**
	 * colorId is a color resource id, resolved to a color before the divider drawable is built.
	 */
	public void setDivider(int colorId) {
		listView.setDivider(new ColorDrawable(getResources().getColor(colorId)));
	}

	public void setDividerHeight(int height) {
		listView.setDividerHeight(height);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
}
