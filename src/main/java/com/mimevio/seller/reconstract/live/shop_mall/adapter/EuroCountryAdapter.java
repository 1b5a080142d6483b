/*
 * List adapter that shows each EuropeCountryEntity's CountryName in a single text row. Rows are
 * recycled: a new row is inflated only when no convertView is offered. The row's ViewHolder is
 * kept as the view tag, so later calls fetch the holder from the tag instead of looking up the
 * views again.
 */
package com.mimevio.seller.reconstract.live.shop_mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.live.shop_mall.model.EuropeCountryEntity;

/***
 * EuroCountryAdapter
 */

public class EuroCountryAdapter extends BasicAdapter<EuropeCountryEntity> {

    public EuroCountryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflate(R.layout.item_shopping_address_europe_layout);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each item is cast from getItem, so every entry in the adapter must be a
        // EuropeCountryEntity.
        EuropeCountryEntity entity = (EuropeCountryEntity) getItem(position);
        viewHolder.labelTextView.setText(entity.CountryName);
        return convertView;
    }

    public static class ViewHolder {

        @InjectView(R.id.euro_country_label_view)
        TextView labelTextView;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            // Storing the holder as the tag is what lets getView reuse it later through
            // convertView.getTag().
            view.setTag(this);
        }
    }
}
