/*
 * Lists the brands that match a search. Each row shows a styled label from
 * BrandEntity.getBrandNamesSpan, which may add a sales-restriction warning or the prompt for the
 * other-brand entry. Row views are recycled, with their holder kept in the view tag.
 */
package com.mimevio.seller.reconstract.product.brand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.brand.model.BrandEntity;

public class MatchingBrandAdapter extends BasicAdapter<BrandEntity> {

    public MatchingBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflate(R.layout.item_brand_matching_layout);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BrandEntity data = getItem(position);
        // The text is a Spanned rather than a plain string, so the entity's colour and image spans
        // survive; the span alone defines the row, so nothing else needs resetting on reuse.
        holder.textView.setText(data.getBrandNamesSpan(mContext));
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.brand_label_view)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
