/*
 * Renders previously chosen brand names as clickable rows, alongside a loading cell supplied by
 * the base adapter. getView dispatches on each item's view type. History rows carry a String as
 * their data. Each row is inflated once and then recycled through a holder kept in the view's tag.
 * A tap on the name hands that string to the callback given at construction.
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
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class SelectBrandHistoryAdapter extends YMTBaseAdapter {

	/** 历史品牌 **/
	public static final int VIEW_TYPE_HISTORY_BRAND_VIEW = 0;
	/** 默认加载cell **/
	public static final int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;
	/** 选择品牌数目 **/
	public static final int VIEW_TYPE_SELECT_BRAND_COUNT = 2;

	// 点击历史品牌的回调
	private YMTApiCallback mListHistoryBrandsCallback;

	public SelectBrandHistoryAdapter(Context context,
			YMTApiCallback listHistoryBrandsCallback) {
		super(context);
		this.mListHistoryBrandsCallback = listHistoryBrandsCallback;
		// Declares two view types, 0 and 1: history rows and the loading cell.
		VIEW_TYPE_COUNT = 2 ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		switch (getItemViewType(position)) {
		case VIEW_TYPE_HISTORY_BRAND_VIEW:
			view = getHistoryBrandView(position, convertView);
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
	 * 历史品牌
	 * 
	 * @param position
	 * @param convertView
	 * @return
	 */
	private View getHistoryBrandView(int position,View convertView) {
		final String brandString = (String) mAdapterDataItemList.get(position)
				.getData();
		HistoryViewHolder viewHolder = null;
		// A recycled view carries its HistoryViewHolder in its tag, set by the holder's
		// constructor, so the views are not looked up again.
		if (convertView != null) {
			viewHolder = (HistoryViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(
					R.layout.adapter_item_select_brand_history_brands, null);
			viewHolder = new HistoryViewHolder(convertView);
		}
		
		// The listener is replaced on every bind because a recycled row may now show a different
		// position's brand. Keeping the old listener would report the earlier string.
		viewHolder.tvSelectBrandHistoryBrandsContentTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListHistoryBrandsCallback.onSuccess(brandString);
			}
		});
		
		bandHistoryBrandData(brandString,viewHolder);
		
		return convertView;
	}
	
	
	/**
	 * 显示品牌名
	 * 
	 * @param brandString
	 * @param viewHolder
	 */
	private void bandHistoryBrandData(String brandString,HistoryViewHolder viewHolder){
		
		viewHolder.tvSelectBrandHistoryBrandsContentTxt.setText(brandString);
	
	}

	public static class HistoryViewHolder {

		@InjectView(R.id.tv_select_brand_history_brands_content_txt)
		TextView tvSelectBrandHistoryBrandsContentTxt;
		@InjectView(R.id.rlItem)
		RelativeLayout rlItem;

		public HistoryViewHolder(View view) {
			ButterKnife.inject(this, view);
			// Storing the holder in the tag is what lets getHistoryBrandView recover it from a
			// recycled view.
			view.setTag(this);
		}
	}
}
