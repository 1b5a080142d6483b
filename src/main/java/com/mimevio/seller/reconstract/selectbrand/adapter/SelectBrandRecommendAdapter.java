/*
 * Renders recommended brands as clickable rows, alongside a loading cell supplied by the base
 * adapter. getView dispatches on each item's view type. Recommend rows carry a BrandDataItem as
 * their data and show only its BrandName. Rows are inflated once and recycled through a holder
 * stored in the view's tag. A tap on the name passes the whole item to the callback given at
 * construction.
 */
package com.mimevio.seller.reconstract.selectbrand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class SelectBrandRecommendAdapter extends YMTBaseAdapter {

	/** 最新推荐品牌 **/
	public static final int VIEW_TYPE_RECOMMEND_BRAND_VIEW = 0;
	/** 默认加载cell **/
	public static final int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;
	/** 选择品牌数目 **/
	public static final int VIEW_TYPE_SELECT_BRAND_COUNT = 2;

	// 点击推荐品牌的回调
	private YMTApiCallback mListHistoryBrandsCallback;

	public SelectBrandRecommendAdapter(Context context,
			YMTApiCallback listHistoryBrandsCallback) {
		super(context);
		mListHistoryBrandsCallback = listHistoryBrandsCallback;
		// Declares two view types, 0 and 1: recommended rows and the loading cell.
		VIEW_TYPE_COUNT = 2 ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		switch (getItemViewType(position)) {
		case VIEW_TYPE_RECOMMEND_BRAND_VIEW:
			view = getRecommendBrandView(position, convertView);
			break;
		case VIEW_TYPE_DEFAULT_LOADING_CELL:
			view = getDefaultLoadingCell(convertView);
			break;
		// Any other type, such as VIEW_TYPE_SELECT_BRAND_COUNT, gets an empty TextView.
		default:
			view = new TextView(mContext);
		}
		return view;
	}

	/**
	 * 最新推荐品牌
	 * 
	 * @param position
	 * @param convertView
	 * @return
	 */
	private View getRecommendBrandView(int position,View convertView) {
		// Each recommend row's data must be a BrandDataItem; any other type throws
		// ClassCastException here.
		final BrandDataItem brandDataItem = (BrandDataItem) mAdapterDataItemList.get(position)
				.getData();
		RecommendBrandViewHolder viewHolder = null;
		if (convertView != null) {
			viewHolder = (RecommendBrandViewHolder) convertView.getTag();
		} else {
			// Uses the same row layout as the history adapter, so both lists share ids and
			// appearance.
			convertView = mInflater.inflate(
					R.layout.adapter_item_select_brand_history_brands, null);
			viewHolder = new RecommendBrandViewHolder(convertView);
		}
		
		// The listener is reset on every bind so a recycled row reports the item at its current
		// position, not an earlier one.
		viewHolder.tvSelectBrandHistoryBrandsContentTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListHistoryBrandsCallback.onSuccess(brandDataItem);
			}
		});
		
		bandRecommendBrandData(brandDataItem,viewHolder);
		
		return convertView;
	}
	
	
	/**
	 * 显示品牌名
	 * 
	 * @param brandDataItem
	 * @param viewHolder
	 */
	private void bandRecommendBrandData(BrandDataItem brandDataItem,
			RecommendBrandViewHolder viewHolder){
		
		// Only the name is displayed; the click handler still passes the full item.
		viewHolder.tvSelectBrandHistoryBrandsContentTxt.setText(brandDataItem.BrandName);
	
	}

	public static class RecommendBrandViewHolder {

		@InjectView(R.id.tv_select_brand_history_brands_content_txt)
		TextView tvSelectBrandHistoryBrandsContentTxt;
		@InjectView(R.id.rlItem)
		RelativeLayout rlItem;

		public RecommendBrandViewHolder(View view) {
			ButterKnife.inject(this, view);
			// The tag set here is what getRecommendBrandView reads back when a row is recycled.
			view.setTag(this);
		}
	}
}
