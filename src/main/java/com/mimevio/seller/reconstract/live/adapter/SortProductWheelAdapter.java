/*
 * Wheel adapter that shows count consecutive numbers starting at 1.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;

import com.mimevio.seller.widgets.addressWheel.view.AbstractWheelTextAdapter;

public class SortProductWheelAdapter extends AbstractWheelTextAdapter {
	private int count = 0;
	
    public SortProductWheelAdapter(Context context, int count) {
        super(context);
        this.count = count;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Labels are one-based, so index 0 shows "1" and index count-1 shows the value of count.
        return index + 1 + "";
    }

    @Override
    public int getItemsCount() {
        return this.count;
    }

}
