/*
 * Grid of order tabs to choose from. The constructor stores the context and the listener, then
 * inflates and binds the grid and attaches an OrderTabPickAdapter. A tap marks the tapped tab as
 * selected in the adapter and then reports it to the listener.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.coupons.view.CalGridView;
import com.mimevio.seller.reconstract.order.adapter.OrderTabPickAdapter;
import com.mimevio.seller.reconstract.order.model.OrderTabType;

/**
 * Description: 订单标签选择器
 */
public class OrderTabPicker extends FrameLayout {

	@InjectView(R.id.gv_order_tab)
	CalGridView gvOrderTab;

	OrderTabPickAdapter adapter;
	private Context mContext;
	private OnInteractionListener onInteractionListener;

	public OrderTabPicker(Context context, OnInteractionListener<OrderTabType> onInteractionListener) {
		super(context);
		mContext = context;
		this.onInteractionListener = onInteractionListener;
		initView();
	}
	
	public void initView(){
		inflate(getContext(),R.layout.order_tab_picker, this);
		ButterKnife.inject(this,this);
		adapter = new OrderTabPickAdapter(mContext);
		gvOrderTab.setAdapter(adapter);
		gvOrderTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					OrderTabType entity = adapter.getItem(position);
					// The selection is updated before the listener runs, so the listener sees the
					// adapter already on the new tab.
					adapter.setOrderTabType(entity);
					// The listener is called without a null check, so the picker must be built
					// with a non-null listener.
					onInteractionListener.onInteraction(entity);
			}
		});
		
	}
	
	/**
	 * 设置订单标签
	 * 
	 */
	public void setOrderTab(OrderTabType orderTabType){
		if(adapter!=null){
			adapter.setOrderTabType(orderTabType);  
		}
	}
}
