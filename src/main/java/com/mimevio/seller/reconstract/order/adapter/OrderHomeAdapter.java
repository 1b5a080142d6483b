/*
 * Shows the order home page as a list of sections, each rendered as a three-column grid by its own
 * OrderHomeItemAdapter. initData builds the sections from OrderHandleEnum at construction.
 * setPoint records which handles should show a red dot, and the whole map is handed to each
 * section's grid adapter whenever its row is rebuilt.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.coupons.view.CalGridView;
import com.mimevio.seller.reconstract.order.manager.OrderHandleEnum;
import com.mimevio.seller.reconstract.order.model.OrderMainPageEntity;
import com.mimevio.seller.reconstract.order.model.OrderStatisticModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单库首页Adapter
 * 
 */
public class OrderHomeAdapter extends BasicAdapter<OrderStatisticModel.Data.OrderData> {
	private Context context;
	HashMap<OrderHandleEnum, Boolean> hashMap = new HashMap<OrderHandleEnum, Boolean>();

	public OrderHomeAdapter(Context context) {
		this.context = context;
		initData();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder orderHolder = null;
		if(convertView == null){
			convertView = View.inflate(context, R.layout.order_main_page_item, null);
			orderHolder = new ViewHolder(convertView);
		}else{
			orderHolder = (ViewHolder) convertView.getTag();
		}
		
		// A new grid adapter is made on each call. Its part is position + 1, matching the Part
		// numbers that initData assigns starting from 1.
		OrderHomeItemAdapter mainPageAdapter = new OrderHomeItemAdapter(context, 3);
		mainPageAdapter.setPart(position + 1);
		mainPageAdapter.setList(getItem(position).StatisticDatas);
		mainPageAdapter.setPoint(hashMap);
		orderHolder.gridView.setAdapter(mainPageAdapter);
		return convertView;
	}

	static class ViewHolder{
		@InjectView(R.id.gv_order_part)
		CalGridView gridView;
		
		ViewHolder(View view){
			ButterKnife.inject(this, view);
			view.setTag(this);
		}
	}
	
	
	/**
	 * Walks the enum in declaration order and groups constants by part, starting a new group
	 * whenever a constant's part differs from the counter, which then rises by one; for example,
	 * parts 1, 1, 2, 2, 2 followed by OTHER give two sections of 2 and 3 items. It stops at OTHER,
	 * which is left out along with any later constants, and the last group is added only when
	 * OTHER is reached.
	 */
	public void initData(){
		ArrayList<OrderStatisticModel.Data.OrderData> list = new ArrayList<OrderStatisticModel.Data.OrderData>();
		int part = 1;
		OrderStatisticModel.Data.OrderData orderData = new OrderStatisticModel.Data.OrderData();
		for (OrderHandleEnum order : OrderHandleEnum.values()) {
			if (order == OrderHandleEnum.OTHER) {
				list.add(orderData);
				break;
			}
			if (order.part == part) {
				orderData.Part = part;
				orderData.StatisticDatas.add(new OrderMainPageEntity(order.handleId, order.name));
			} else {
				list.add(orderData);
				orderData = new OrderStatisticModel.Data.OrderData();
				part += 1;
				orderData.Part = part;
				orderData.StatisticDatas.add(new OrderMainPageEntity(order.handleId, order.name));
			}
		}
		setList(list);
	}

	/**
	 * 更新小圆点
	 * 
	 * @param handleEnum
	 * @param isShow
	 */
	public void setPoint(OrderHandleEnum handleEnum, boolean isShow) {
		// The map keeps only the latest flag for each handle; notifyDataSetChanged rebuilds every
		// section so the dots are applied again.
		hashMap.put(handleEnum, isShow);
		notifyDataSetChanged();
	}
}
