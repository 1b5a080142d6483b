/*
 * Shows a list of OrderProductEntity rows, each an inflated product layout whose OrderProductView
 * receives the shared rootIn value and then the item. A row's holder is stored as its tag on first
 * inflation and read back when the list recycles the view.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.order.model.OrderProductEntity;
import com.mimevio.seller.reconstract.order.view.OrderProductView;

public class OrderProducsAdapter extends BasicAdapter<OrderProductEntity> {

	private Context context = null;
	/**
	 * -1 until setRootIn is called. It is passed to every card at bind time, so a change shows on
	 * rows bound afterwards.
	 */
	private int rootIn = -1;

	/**
	 * Keeps its own context, because the superclass is built through its no-argument constructor
	 * here.
	 */
	public OrderProducsAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			// Inflated with no parent, so layout params on the XML root are not applied.
			convertView = View.inflate(context, R.layout.item_order_product_layout, null);
			viewHolder = new ViewHolder(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// rootIn is set before bindViewData, so a recycled card binds with the current value
		// rather than the one from its last use.
		viewHolder.orderProductCardView.setRootIn(rootIn);
		viewHolder.orderProductCardView.bindViewData(getItem(position));
		return convertView;
	}
	
	public void setRootIn(int rootIn) {
		this.rootIn = rootIn;
	}

	static class ViewHolder {
		@InjectView(R.id.order_product_card_view)
		OrderProductView orderProductCardView;
		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
			view.setTag(this);
		}
	}
}
