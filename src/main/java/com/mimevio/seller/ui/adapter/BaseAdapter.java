/*
 * Backs a list view with a list the caller supplies, where count and item lookups read the held
 * list, which setList swaps before notifying views. It also keeps an offset between a server clock
 * and the device clock.
 */
package com.mimevio.seller.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.Date;
import java.util.List;

public class BaseAdapter<T> extends ArrayAdapter<T> {

    private LayoutInflater mLayoutInflater;
    private List<T> mItems;
    private long mTimeOffset;

    public BaseAdapter(Context context, List<T> items) {
        super(context, 0, items);
        // With automatic notification off, changes made through ArrayAdapter's add or remove
        // methods refresh views only after an explicit notifyDataSetChanged.
        this.setNotifyOnChange(false);
        mItems = items;
    }

    public void setList(List<T> list) {
        // A null list is ignored, so the current list and views stay as they are.
        if (list != null) {
            mItems = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    public LayoutInflater getLayoutInflater() {
        // The lock stops concurrent first calls from each creating an inflater, so later calls
        // return the same one.
        synchronized (this) {
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(this.getContext());
            }
        }
        return this.mLayoutInflater;
    }

    public void setTimeOffset(Date serverTime) {
        if (serverTime != null) {
            // The offset is server time minus device time. A server time of 10,000 ms against a
            // device time of 9,000 ms gives 1,000, and adding that to device time estimates server
            // time.
            mTimeOffset = serverTime.getTime() - System.currentTimeMillis();
        } else {
            mTimeOffset = 0;
        }
    }

    public long getTimeOffset() {
        return this.mTimeOffset;
    }
}
