/*
 * Shows a list of strings as checkbox rows and also serves as the list's item-click listener,
 * toggling each tapped string in or out of one shared checked list. In single-check mode a new
 * pick clears the list first, so it holds at most one entry after any tap. Each tap redraws the
 * rows from that list and then hands that same list to the registered listener.
 */
package com.mimevio.seller.reconstract.product.spu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SpuAttrAdapter extends BasicAdapter<String> implements
		AdapterView.OnItemClickListener {

	private ArrayList<String> mCheckedList = new ArrayList<String>();
	private boolean canSingleCheck;

	public SpuAttrAdapter(Context context, List<String> list,
			boolean canSingleCheck) {
		super(context, list);
		this.canSingleCheck = canSingleCheck;
	}

	/**
	 * Appends without removing duplicates; a null list is ignored.
	 */
	public void addChecked(List<String> list) {
		if (list != null) {
			mCheckedList.addAll(list);
		}
	}

	/**
	 * Returns the live list, so later taps change what a caller holds.
	 */
	public ArrayList<String> getCheckedList() {
		return mCheckedList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflate(R.layout.item_product_spu_attr_layout);

		CheckBox checkBox = (CheckBox) UIUtils.getView(view, R.id.check_box);
		checkBox.setButtonDrawable(canSingleCheck ? R.drawable.album_picture_selector : R.drawable.product_checkbox_selector);

		final String data = getItem(position);
		checkBox.setText("  " + data);
		checkBox.setChecked(mCheckedList.indexOf(data) != -1);

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		String data = getItem(position);
		// Matching uses String equality, so with single-check on and "S" checked, tapping "M"
		// leaves ["M"] and tapping "M" again leaves an empty list.
		boolean isRemove = mCheckedList.indexOf(data) != -1;
		if (isRemove) {
			mCheckedList.remove(data);
		} else {
			if (canSingleCheck) {
				mCheckedList.clear();
			}
			mCheckedList.add(data);
		}
		notifyDataSetChanged();

		if (call != null) {
			call.onInteraction(mCheckedList);
		}
	}
	
	private OnInteractionListener<ArrayList<String>> call;

	public void setCall(OnInteractionListener<ArrayList<String>> call) {
		this.call = call;
	}

}
