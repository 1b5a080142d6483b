/*
 * Shows each brand as a row of its combined names and highlights the one brand chosen as current.
 * Rows are recycled through a ViewHolder kept in the view's tag. Setting the current brand redraws
 * the whole list, so the previous highlight is cleared at the same time.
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

public class BrandAdapter extends BasicAdapter<BrandEntity> {

    /**
     * Selected brand, compared by BrandId through BrandEntity.equals; null means no row is
     * highlighted. Assigning this field directly skips the refresh that setCurrentBrand triggers.
     */
    public BrandEntity currentBrand;

    public BrandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when there is no recycled view; the ViewHolder constructor stores
        // itself in the tag, and the else branch reads it back from there.
        if (convertView == null) {
            convertView = inflate(R.layout.item_brand_history_brands_layout);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BrandEntity data = getItem(position);
        holder.textView.setText(data.getBrandNames());
        // Both branches set the text colour and the background, because a recycled view may still
        // carry the selected styling from another position.
        if (currentBrand != null && currentBrand.equals(data)) {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color
                    .color_white));
            convertView.setBackgroundResource(R.drawable.product_brand_selected_bg);
        } else {
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.theme_main_color));
            convertView.setBackgroundResource(R.drawable.red_white_rectangle_shape);
        }

        return convertView;
    }

    /**
     * notifyDataSetChanged makes every visible row run getView again and pick up the new
     * highlight.
     */
    public void setCurrentBrand(BrandEntity brandEntity) {
        currentBrand = brandEntity;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @InjectView(R.id.brand_history_brand_view)
        TextView textView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
