/*
 * List adapter for the third level of the category picker: each row shows a category name, and the
 * row whose id matches the current selection is marked. A CategoryIndex arrives through the
 * ICategoryType callbacks and is kept in one field. getView compares each row's CategoryId with
 * the index's third category id. A match gets text color c9 and a visible check mark; any other
 * row gets c6 and a hidden mark. Only onThirdCategory redraws the list. The first and second
 * callbacks just store the index, so their change shows at the next redraw.
 */
package com.mimevio.seller.reconstract.product.category.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.category.manager.CategoryIndex;
import com.mimevio.seller.reconstract.product.category.manager.ICategoryType;
import com.mimevio.seller.reconstract.product.category.model.CategoryBean;

/**
 * 第三层适配器
 * 
 */
public class CategoryAdapter extends BasicAdapter<CategoryBean> implements
		ICategoryType {

	/**
	 * Holds the latest index from any of the three callbacks. It is null until one arrives, and
	 * while it or its category is null every row is drawn unselected.
	 */
	private CategoryIndex mCategoryIndex;

	public CategoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflate(R.layout.item_category_level3_layout, null);
			viewHolder = new ViewHolder(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A recycled row may still show the previous row's check mark, so the mark is hidden
			// before the row is bound.
			viewHolder.reset();
		}

		CategoryBean categoryEntity = getItem(position);
		if (categoryEntity != null) {

			viewHolder.tvName.setText(categoryEntity.CategoryName);

			if (mCategoryIndex != null
					&& mCategoryIndex.getCategory() != null) {
				if (categoryEntity.CategoryId == mCategoryIndex
						.getThirdCategoryId()) {
					viewHolder.tvName.setTextColor(mContext.getResources()
							.getColor(R.color.c9));

					viewHolder.ivSelected.setVisibility(View.VISIBLE);
				} else {
					viewHolder.tvName.setTextColor(mContext.getResources()
							.getColor(R.color.c6));
					viewHolder.ivSelected.setVisibility(View.GONE);
				}
			} else {
				viewHolder.tvName.setTextColor(mContext.getResources()
						.getColor(R.color.c6));
				viewHolder.ivSelected.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	public void onFirstCategory(CategoryIndex categoryIndex) {
		mCategoryIndex = categoryIndex;
	}

	@Override
	public void onSecondCategory(CategoryIndex categoryIndex) {
		mCategoryIndex = categoryIndex;
	}

	@Override
	public void onThirdCategory(CategoryIndex categoryIndex) {
		mCategoryIndex = categoryIndex;

		this.notifyDataSetChanged();
	}

	class ViewHolder {

		@InjectView(R.id.tv_Name)
		TextView tvName;

		@InjectView(R.id.iv_item_image_selected)
		ImageView ivSelected;

		ViewHolder(View v) {
			ButterKnife.inject(this, v);
			v.setTag(this);
		}

		public void reset() {

			ivSelected.setVisibility(View.GONE);
		}
	}
}
