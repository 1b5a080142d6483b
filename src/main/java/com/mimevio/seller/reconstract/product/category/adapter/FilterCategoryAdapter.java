package com.mimevio.seller.reconstract.product.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

/**
 * 类目搜索结果，每行显示类目的完整路径
 */
public class FilterCategoryAdapter extends BasicAdapter<CategoryBean> {

	public FilterCategoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflate(android.R.layout.simple_list_item_1);
		}
		CategoryBean data = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(data == null ? "" : data.toString());
		return convertView;
	}
}
