/*
 * Lists simple product entities in reusable ProductView rows with the share control hidden and a
 * check control shown. Clicks on the check control go to the hosting context. checkedProducts
 * collects the entities whose isChecked flag is set.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.SimpleProductEntity;
import com.mimevio.seller.reconstract.product.view.ProductView;

import java.util.ArrayList;

/**
 * 商品简单信息列表
 */
public class SimpleProductAdapter extends BasicAdapter<SimpleProductEntity> {

	public SimpleProductAdapter(Context mContext) {
		super(mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflate(R.layout.item_product_list_layout, null);
			viewHolder = new ViewHolder(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}


		final SimpleProductEntity data = getItem(position);

		viewHolder.productView.bindData(data);
		viewHolder.productView.setShareVisibility(View.GONE);
		viewHolder.productView.checkProductView.setVisibility(View.VISIBLE);
		// The entity is stored as the check control's tag so the shared click listener can tell
		// which product was tapped.
		viewHolder.productView.checkProductView.setTag(data);
		// mContext must implement View.OnClickListener, or this cast throws ClassCastException on
		// the first row bound.
		viewHolder.productView.checkProductView.setOnClickListener((View.OnClickListener) mContext);

		return convertView;
	}

	public ArrayList<SimpleProductEntity> checkedProducts() {
		ArrayList<SimpleProductEntity> entitys = new ArrayList<SimpleProductEntity>();
		for (SimpleProductEntity entity : mList) {
			if (entity.isChecked) {
				// Inserting at index 0 reverses list order: checked A, unchecked B and checked C
				// give [C, A]. With no checked entity the result is an empty, non-null list.
				entitys.add(0, entity);
			}
		}

		return entitys;
	}

	static class ViewHolder {
		@InjectView(R.id.product_view)
		ProductView productView;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
			view.setTag(this);
		}
	}
}
