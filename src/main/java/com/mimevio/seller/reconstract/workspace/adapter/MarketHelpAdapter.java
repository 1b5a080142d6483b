/*
 * Adapter for a list of market help entries, each shown as an icon, a title and a description.
 * Rows are recycled through a holder kept in the view tag.
 */
package com.mimevio.seller.reconstract.workspace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.workspace.model.MarketHelpEntity;

/**
 * 描述:营销帮助列表adapter
 *
 */
public class MarketHelpAdapter extends BasicAdapter<MarketHelpEntity> {
    public MarketHelpAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A missing convertView leads to inflation and a new holder that tags itself; a recycled
        // row yields its holder from the tag.
        if (convertView == null) {
            convertView = inflate(R.layout.item_market_help_layout);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MarketHelpEntity data = getItem(position);
        // iconId is applied as a background resource, not as an image source.
        holder.iconView.setBackgroundResource(data.iconId);
        holder.titleView.setText(data.title);
        holder.descView.setText(data.desc);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iconView)
        ImageView iconView;
        @InjectView(R.id.titleView)
        TextView titleView;
        @InjectView(R.id.descView)
        TextView descView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
