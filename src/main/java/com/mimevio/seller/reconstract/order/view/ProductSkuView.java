/*
 * Displays a list of SKU rows, each with a title, name and count, in a CalListView, styled either
 * for an order screen or in a default style. initViews inflates the layout, binds the list, reads
 * the styling flag from XML and attaches one adapter; bindData then replaces that adapter's rows.
 * The adapter is an inner class that reads the outer view's flag on every row it draws, so all
 * rows of one view share one style.
 */
package com.mimevio.seller.reconstract.order.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.BasicAdapter;
import com.mimevio.seller.reconstract.product.model.SubCatalog;
import com.mimevio.seller.widgets.CalListView;

import java.util.List;

public class ProductSkuView extends LinearLayout {

    @InjectView(R.id.sku_list_view)
    CalListView sku_list_view;
    private SkuAdapter mAdapter;
    /**
     * Read once from the first attribute of the SubSKuList styleable; it is false when the XML
     * does not set it.
     */
    boolean isOrderView;

    public ProductSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public void initViews(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.item_product_sku, this);
        ButterKnife.inject(this);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SubSKuList);
        isOrderView = mTypedArray.getBoolean(0, false);
        // A TypedArray must be recycled after use, so the flag is copied out before this call.
        mTypedArray.recycle();
        mAdapter = new SkuAdapter(context);
        sku_list_view.setAdapter(mAdapter);
    }

    /**
     * Shows exactly the given rows; null or empty data clears the rows already shown.
     */
    public void bindData(List<SubCatalog> data) {
        mAdapter.setList(data);
    }

    static class ViewHolder {
        @InjectView(R.id.sub_sku_tilte)
        TextView skuTitle;
        @InjectView(R.id.sub_sku_name)
        TextView skuName;
        @InjectView(R.id.sub_sku_count)
        TextView skuCount;

        /**
         * Storing the holder as the row's tag lets getView reuse the text views already looked up
         * when the row is recycled.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }

    public class SkuAdapter extends BasicAdapter<SubCatalog> {

        public SkuAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubCatalog item = getItem(position);
            ViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = inflate(R.layout.item_sku_info_layout);
                viewHolder = new ViewHolder(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Order view: 12sp title, with colors c5, c7 and c5 for title, name and count;
            // otherwise 15sp, with c6 for all three.
            viewHolder.skuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    isOrderView ? 12 : 15);
            viewHolder.skuTitle
                    .setTextColor(isOrderView ? mContext.getResources()
                            .getColor(R.color.c5) : mContext.getResources()
                            .getColor(R.color.c6));
            viewHolder.skuName
                    .setTextColor(isOrderView ? mContext.getResources()
                            .getColor(R.color.c7) : mContext.getResources()
                            .getColor(R.color.c6));
            viewHolder.skuCount
                    .setTextColor(isOrderView ? mContext.getResources()
                            .getColor(R.color.c5) : mContext.getResources()
                            .getColor(R.color.c6));
            viewHolder.skuTitle.setText(item.Title);
            viewHolder.skuName.setText(item.Name);
            // For example, a Count of 3 is shown as "x 3件".
            viewHolder.skuCount.setText("x " + String.valueOf(item.Count) + "件");
            return convertView;
        }
    }
}
