/*
 * Renders each operation type as a button cell in one row's grid, reusing cells through a tagged
 * ViewHolder. A bound cell hides its separator line when it is the first column and shows the
 * type's label text. The order-by type instead gets a label with a number taken from index, which
 * the grid view sets from the row position.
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
import com.mimevio.seller.reconstract.productsbylive.models.ProductOperationType;

public class ProductsByLiveItemTypeAdapter extends BasicAdapter<ProductOperationType> {
    private Context context = null;


    /**
     * Row position used only for the order-by label; with the default -1 that label ends in (0).
     */
    private int index = -1 ;


    public ProductsByLiveItemTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductOperationType data = getItem(position);

        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_product_mgr_button, null);
            viewHolder = new ViewHolder(convertView);
            // Runs only when a fresh view is inflated; every bind sets the line again.
            viewHolder.reset();
        }

        bandRecommendedBrandData(data, viewHolder, position);
        return convertView;
    }

    public class ViewHolder {
        @InjectView(R.id.tvButtonDispText)
        TextView tvButtonDispText;

        @InjectView(R.id.v_line)
        View v_line;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }

        public void reset() {
            v_line.setVisibility(View.VISIBLE);
        }
    }

    private void bandRecommendedBrandData(ProductOperationType data, final ViewHolder viewHolder, int position) {
        // The first cell has nothing to its left, so its separator line is hidden.
        if (position == 0) {
            viewHolder.v_line.setVisibility(View.GONE);
        } else {
            viewHolder.v_line.setVisibility(View.VISIBLE);
        }

        // Example: with index 2, the order-by cell reads its label text followed by (3); other
        // types show just their string resource.
        viewHolder.tvButtonDispText.setText(data == ProductOperationType.TO_ORDER_BY_PRODUCT ? data.getTypeString(index) : context.getText(data.getTypeString()));
    }


    public void setIndex(int index) {
        this.index = index;
    }
}
