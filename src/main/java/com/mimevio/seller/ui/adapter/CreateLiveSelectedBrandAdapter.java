/*
 * List adapter for selected brands, with each row showing a brand name and a delete icon. getView
 * picks a row builder by item view type: type 0 gets a brand row, type 1 gets the base class's
 * loading cell, and any other type gets an empty TextView. Deletion is left to the caller, which
 * receives the clicked BrandDataItem through the callback passed in.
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
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class CreateLiveSelectedBrandAdapter extends YMTBaseAdapter{

	public final static int VIEW_TYPE_SELECTED_BRAND_VIEW = 0;
	public final static int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;
	public final static int VIEW_TYPE_SELECT_BAND_COUNT = 2;
	
	/**
	 * Called with the clicked BrandDataItem when a row's delete icon is tapped; the adapter itself
	 * removes nothing.
	 */
	private YMTApiCallback mDeleteBandCallback;
	
	public CreateLiveSelectedBrandAdapter(Context context, YMTApiCallback deleteBandCallback) {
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
	     case VIEW_TYPE_SELECTED_BRAND_VIEW:
	         view = getSelectedBandView(position, convertView);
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
	 
	 private View getSelectedBandView(int position, View convertView) {
		 
		 // Assumes every type-0 position holds a BrandDataItem; any other data type fails this
		 // cast.
		 final BrandDataItem brandDataItem = (BrandDataItem) mAdapterDataItemList.get(position).getData();
		 
		 SelectedBandViewHolder viewHoler;
		 
		 // A recycled row brings its holder in its tag, while a new row is inflated and gets a
		 // holder that tags itself.
		 if (convertView != null) {
			 viewHoler = (SelectedBandViewHolder) convertView.getTag();
		 } else {
			 convertView = mInflater.inflate(R.layout.adapter_item_select_brand_selected_brands, null);
			 viewHoler = new SelectedBandViewHolder(convertView);
		 }
		 
		 // The listener is replaced on each bind, so a reused row reports the brand it shows now,
		 // not the one it was built for.
		 viewHoler.ivSelectBandSeletedBandsDeleteItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mDeleteBandCallback.onSuccess(brandDataItem);
			}
		});  

		 bindSelectedBandData(brandDataItem, viewHoler);
		 
		 return convertView;	
	 }
	 
	 private void bindSelectedBandData(final BrandDataItem brandDataItem, SelectedBandViewHolder viewHoler) {
		 viewHoler.tvSelectBandSelectedBandsContentTxt.setText(brandDataItem.BrandName);
	 }
	 
	public static class SelectedBandViewHolder {
		
	 	@InjectView(R.id.iv_select_brand_seleted_brands_delete_item)
	 	ImageView ivSelectBandSeletedBandsDeleteItem;
	 	@InjectView(R.id.tv_select_brand_selected_brands_content_txt)
	 	TextView tvSelectBandSelectedBandsContentTxt;
	 	@InjectView(R.id.rlItem)
	 	RelativeLayout rlItem;
		
	 	public SelectedBandViewHolder (View view) {
	 		ButterKnife.inject(this, view);
	 		view.setTag(this);		
	 	}
		
	}
	 
}
