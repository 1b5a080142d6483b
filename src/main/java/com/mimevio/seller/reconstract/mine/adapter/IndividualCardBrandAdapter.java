package com.mimevio.seller.reconstract.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevio.seller.reconstract.base.BasicAdapter;

/**
 * One tag a brand or category of the name card.
 */
public class IndividualCardBrandAdapter extends BasicAdapter<String> {

    public IndividualCardBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tag.setPadding(16, 8, 16, 8);
        tag.setText(getItem(position));
        return tag;
    }
}
