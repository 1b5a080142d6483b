/*
 * Card that shows an order's products in a list. Construction inflates the layout, binds the list
 * and attaches one adapter, with this view as the click listener. setData then fills that same
 * adapter, and item clicks are passed on to whatever listener the owner has set.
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
import com.mimevio.seller.reconstract.order.adapter.OrderProducsAdapter;
import com.mimevio.seller.reconstract.order.model.OrderProductEntity;
import com.mimevio.seller.widgets.CalListView;

import java.util.List;

/**
 * Description: 订单卡牌
 */
public class OrderProductCards extends FrameLayout implements
		AdapterView.OnItemClickListener {

	// 控件实例
	@InjectView(R.id.listView)
	CalListView listView;

	// 列表适配器
	private OrderProducsAdapter mAdapter = null;

	// 条目点击监听器
	private AdapterView.OnItemClickListener mOnItemClickListener = null;

	public OrderProductCards(Context context) {
		this(context, null);
	}

	public OrderProductCards(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OrderProductCards(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Inflating must come before ButterKnife.inject, because injection looks up the list view
	 * among the inflated children and would fail without them.
	 */
	private void init() {
		inflate(getContext(), R.layout.order_product_cards_layout, this);
		ButterKnife.inject(this);

		// 初始化列表
		mAdapter = new OrderProducsAdapter(getContext());
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * The cast is unchecked, so a wrong type argument only fails where the caller uses the result,
	 * as a ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getItemData(int position) {
		return (T) mAdapter.getItem(position);
	}

	public void setData(List<OrderProductEntity> products) {
		mAdapter.setList(products);
		listView.setAdapter(mAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With no listener set, clicks are ignored.
		if (mOnItemClickListener != null)
			mOnItemClickListener.onItemClick(parent, view, position, id);
	}

	/**
	 * Takes a color resource id, not a color value, and resolves it through the resources before
	 * building the divider.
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
	public void setRootIn(int rootIn){
		mAdapter.setRootIn(rootIn);
	}
}
