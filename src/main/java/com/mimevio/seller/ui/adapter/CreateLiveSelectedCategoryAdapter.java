/*
 * List adapter for selected categories, with each row showing a category name and a delete icon.
 * getView picks a row builder by item view type: type 0 gets a category row, type 1 gets the base
 * class's loading cell, and any other type gets an empty TextView. Deletion is left to the caller,
 * which receives the clicked CategoryDataItem through the callback passed in.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectcategory.model.CategoryDataItem;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class CreateLiveSelectedCategoryAdapter extends YMTBaseAdapter{

	public final static int VIEW_TYPE_SELECTED_CATEGORY_VIEW = 0;
	public final static int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;
	public final static int VIEW_TYPE_SELECT_BAND_COUNT = 2;
	
	/**
	 * Called with the clicked CategoryDataItem when a row's delete icon is tapped; the adapter
	 * itself removes nothing.
	 */
	private YMTApiCallback mDeleteBandCallback;
	
	public CreateLiveSelectedCategoryAdapter(Context context, YMTApiCallback deleteBandCallback) {
		super(context);
		mDeleteBandCallback = deleteBandCallback;
		// Sets the inherited view type count, matching the two types that getView handles.
		VIEW_TYPE_COUNT = 2;
	}
	
	 @Override
	 public View getView(int position, View convertView, ViewGroup parent) {
		 
	     View view = null;
	     int itemViewType = getItemViewType(position);
	     
	     switch (itemViewType) {
	     case VIEW_TYPE_SELECTED_CATEGORY_VIEW:
	         view = getSelectedCategoryView(position, convertView);
	         break;
	     case VIEW_TYPE_DEFAULT_LOADING_CELL:
	    	 view = getDefaultLoadingCell(convertView);
	         break;
	     // Any other type gets a new, empty TextView, and convertView is not reused.
	     default:
	         view = new TextView(mContext);
	         break;
	     }
	     
	     return view;
	 }
	 
	 private View getSelectedCategoryView(int position, View convertView) {
		 
		 // Assumes every type-0 position holds a CategoryDataItem; any other data type fails this
		 // cast.
		 final CategoryDataItem categoryDataItem = (CategoryDataItem) mAdapterDataItemList.get(position).getData();
		 
		 SelectedCategoryViewHolder viewHoler;
		 
		 if (convertView != null) {
			 viewHoler = (SelectedCategoryViewHolder) convertView.getTag();
		 } else {
			 // Inflates the brand row layout, whose ids match the holder's injected fields, and
			 // the new holder stores itself in the row's tag for later reuse.
			 convertView = mInflater.inflate(R.layout.adapter_item_select_brand_selected_brands, null);
			 viewHoler = new SelectedCategoryViewHolder(convertView);
		 }
		 
		 // The listener is replaced on each bind, so a reused row reports the category it shows
		 // now.
		 viewHoler.ivSelectBandSeletedBandsDeleteItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDeleteBandCallback.onSuccess(categoryDataItem);
			}
		});  

		 bindSelectedCategoryData(categoryDataItem, viewHoler);
		 
		 return convertView;	
	 }
	 
	 private void bindSelectedCategoryData(final CategoryDataItem categoryDataItem, SelectedCategoryViewHolder viewHoler) {
		 // Only the category name is shown in the row.
		 viewHoler.tvSelectBandSelectedBandsContentTxt.setText(categoryDataItem.CategoryName);
	 }
	 
	public static class SelectedCategoryViewHolder {
		
	 	@InjectView(R.id.iv_select_brand_seleted_brands_delete_item)
	 	ImageView ivSelectBandSeletedBandsDeleteItem;
	 	@InjectView(R.id.tv_select_brand_selected_brands_content_txt)
	 	TextView tvSelectBandSelectedBandsContentTxt;
	 	@InjectView(R.id.rlItem)
	 	RelativeLayout rlItem;
		
	 	public SelectedCategoryViewHolder (View view) {
	 		ButterKnife.inject(this, view);
	 		view.setTag(this);		
	 	}
		
	}
	 
}
