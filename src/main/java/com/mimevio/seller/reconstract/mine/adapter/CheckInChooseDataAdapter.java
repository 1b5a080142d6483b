/*
 * Shows a list of strings, one per row, each in the row layout's single text view. Rows are reused
 * through the ViewHolder kept in each view's tag.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;

public class CheckInChooseDataAdapter extends BasicAdapter<String> {


    public CheckInChooseDataAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (null == view) {
            view = inflate(R.layout.item_checkin_choose_data_layout);
            viewHolder = new ViewHolder(view);
        } else {
            // A recycled view reuses the holder its constructor stored in the tag, so the id
            // lookup runs only on inflate.
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.checkinChooseItem.setText(getItem(position));
        return view;
    }

    static class ViewHolder {
        @InjectView(R.id.checkin_choose_item)
        TextView checkinChooseItem;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
