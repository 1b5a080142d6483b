/*
 * Lists ProductAction entries as text buttons, using the context passed in to inflate each row.
 * Every bind first makes the divider visible and then hides it for position 0, so only the first
 * row lacks a leading line.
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
import com.mimevio.seller.reconstract.live.manager.ProductAction;

public class ProductActionTypeAdapter extends BasicAdapter<ProductAction> {

    private Context context = null;
    private int index = -1;

    public ProductActionTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductAction data = getItem(position);
        ViewHolder viewHolder = null;

        // Calling reset before binding is what restores the divider on a recycled row that last
        // showed position 0.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.reset();
        } else {
            convertView = View.inflate(context, R.layout.item_product_mgr_button, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.reset();
        }

        bandRecommendedBrandData(data, viewHolder, position);
        return convertView;
    }

    private void bandRecommendedBrandData(final ProductAction data, ViewHolder viewHolder, int position) {
        // Only the first row hides the divider. Other positions keep the VISIBLE state set by
        // reset.
        if (position == 0) {
            viewHolder.v_line.setVisibility(View.GONE);
        }
        // The label comes straight from the action's getActionLabel.
        viewHolder.tvButtonDispText.setText(data.getActionLabel());
    }


    public void setIndex(int index) {
        this.index = index;
    }

    public class ViewHolder {

        @InjectView(R.id.v_line)
        View v_line;
        @InjectView(R.id.tvButtonDispText)
        TextView tvButtonDispText; // 文本

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        /**
         * Restores the divider's default state before each bind.
         */
        public void reset() {
            v_line.setVisibility(View.VISIBLE);
        }
    }
}
