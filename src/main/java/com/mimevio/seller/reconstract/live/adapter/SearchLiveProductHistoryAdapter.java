/*
 * List adapter that shows each string item from BasicAdapter as the text of one search-history
 * row.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;

/**
 *          直播滴滴界面搜索历史Adapter
 */
public class SearchLiveProductHistoryAdapter extends BasicAdapter<String> {

    public SearchLiveProductHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row gets a ViewHolder, which injects its TextView and stores itself as the row's
        // tag; a recycled row reads that tag back, so the tag must not be replaced elsewhere.
        if (convertView == null) {
            convertView = inflate(R.layout.item_search_live_product_history_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String data = getItem(position);
        viewHolder.textView.setText(data);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.live_product_search_history_item)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
