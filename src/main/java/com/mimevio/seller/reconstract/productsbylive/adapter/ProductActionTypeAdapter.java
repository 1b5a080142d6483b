/*
 * Adapter that turns ProductAction items into button rows, each showing a label and a separator
 * line. getView reuses a recycled row's holder or inflates a new one, resets the separator to
 * visible, then binds the label; the shared index field feeds the ordering button's numbered
 * label.
 */
package com.mimevio.seller.reconstract.productsbylive.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.productsbylive.models.ProductAction;

public class ProductActionTypeAdapter extends BasicAdapter<ProductAction> {

    private Context context = null;
    /**
     * Position passed to getOrderByTypeString; at the default -1 the ordering label ends in (0),
     * and after setIndex(2) it ends in (3).
     */
    private int     index   = -1;

    public ProductActionTypeAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductAction data = getItem(position);
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
            // Reset is needed because row 0 hides the separator; a recycled row would otherwise
            // keep it hidden at any other position.
            viewHolder.reset();
        } else {
            convertView = View.inflate(context, R.layout.item_product_mgr_button, null);
            viewHolder = new ViewHolder(convertView);
            viewHolder.reset();
        }
        bandRecommendedBrandData(data, viewHolder, position);
        return convertView;
    }

    private void bandRecommendedBrandData(ProductAction data, ViewHolder viewHolder, int position) {
        if (position == 0) {
            viewHolder.v_line.setVisibility(View.GONE);
        }
        viewHolder.tvButtonDispText
                .setText(data.type == ProductAction.TO_ORDER_BY ? data.getOrderByTypeString(index)
                        : data.getActionLabel());
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their label until redrawn.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public class ViewHolder {
        @InjectView(R.id.v_line)
        View     v_line;
        @InjectView(R.id.tvButtonDispText)
        TextView tvButtonDispText;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        public void reset() {
            v_line.setVisibility(View.VISIBLE);
        }
    }
}
