package com.mimevio.seller.reconstract.product.sku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.sku.controller.SpecEntity;

/**
 * 规格搜索结果，每行显示一个规格名
 */
public class FilterSpecAdapter extends BasicAdapter<SpecEntity> {

	public FilterSpecAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(android.R.layout.simple_list_item_1);
		}
		SpecEntity data = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(data == null ? "" : data.SpecName);
		return convertView;
	}
}
