/*
 * Shows products in a list where each row is a product view with a visible check box. Ticking a
 * box sets that product's isChecked flag and sends a selected-product action carrying the new flag
 * to the listener. Selecting all products and reading back the ticked product ids both work on
 * those same isChecked flags in the adapter's list.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.Product;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.product.view.ProductView;
import com.mimevio.seller.reconstract.productsbylive.models.ProductAction;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdaper extends BasicAdapter<Product>{

	private OnInteractionListener<ProductAction> mOnInteractionListener = null;
	
	public ProductListAdaper(Context context) {
		super(context);
	}
	
	public void setOnInteractionListener(OnInteractionListener onInteractionListener){
        this.mOnInteractionListener = onInteractionListener;
    }
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A new row is inflated and gets a holder that tags itself on the view; a recycled row
		// reuses the holder stored in its tag.
		if(convertView==null){
			convertView = inflate(R.layout.item_product_list_layout, null);
			viewHolder = new ViewHolder(convertView);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bindData(getItem(position),viewHolder,position);
		return convertView;
	}
	
	private void bindData(final Product product,ViewHolder viewHolder,int position){
		viewHolder.productView.bindData(product);
		viewHolder.productView.checkProductView.setVisibility(View.VISIBLE);
		// The listener is set on every bind because rows are recycled; it captures this call's
		// product, so a tick always updates the product the row shows now.
		viewHolder.productView.checkProductView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckBox check = (CheckBox)v;
				product.isChecked = check.isChecked();
				final ProductAction action = ProductAction.instance(ProductAction.TO_SELECTED_PRODUCT);
				action.data = product.isChecked;
				if(mOnInteractionListener!=null)
					mOnInteractionListener.onInteraction(action);
			}
		});
	}
	
	/**
	 * Unlike the two-argument form, this one redraws the list after changing the flags.
	 */
	public void chooseAllProduct(boolean isChecked){
		chooseAllProduct(isChecked,mList);
		notifyDataSetChanged();
	}
	
	public void chooseAllProduct(boolean isChecked,List<Product> products){
		if(products!=null){
			for (Product product : products) {
				product.isChecked = isChecked;
			}
		}
	}
	
	public List<String> getChooseProducts(){
		List<String> productIds = new ArrayList<String>();
		for (Product product : mList) {
			if(product.isChecked){
				// Inserting at index 0 reverses list order: with A, B, C in the list and A and C
				// ticked, the result is [C, A].
				productIds.add(0, product.ProductId);
			}
		}
		return productIds;
	}
	
	static class ViewHolder{
		@InjectView(R.id.product_view)
		ProductView productView;
		ViewHolder(View view){
			ButterKnife.inject(this, view);
			view.setTag(this);
		}
	}

}
