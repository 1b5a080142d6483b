/*
 * List adapter for the brands already chosen, where each row has a delete icon that returns that
 * row's BrandDataItem through the callback given to the constructor. getView switches on
 * getItemViewType: type 0 builds a selected-brand row, type 1 goes to the base class's
 * getDefaultLoadingCell, and any other type gets a new TextView with no text. Rows reuse
 * convertView through a HistoryMarketsViewHolder kept in the view's tag. Each bind sets the delete
 * listener again so that it captures the item at the current position.
 */
package com.mimevio.seller.reconstract.selectbrand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectbrand.model.BrandDataItem;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class SelectBrandSelectedBrandsAdapter extends YMTBaseAdapter {
    private YMTApiCallback mSeletedBrandsDeleteCallback;

    public static final int VIEW_TYPE_SELECTED_BRANDS_VIEW = 0;
    public static final int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;
    public static final int VIEW_TYPE_SELECT_BRAND_COUNT = 2;

    public SelectBrandSelectedBrandsAdapter(Context context, YMTApiCallback seletedBrandsDeleteCallback) {
        super(context);
        // Sets the inherited VIEW_TYPE_COUNT to 2, which matches the two types that getView
        // handles, 0 and 1.
        VIEW_TYPE_COUNT = VIEW_TYPE_SELECT_BRAND_COUNT;
        mSeletedBrandsDeleteCallback = seletedBrandsDeleteCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SELECTED_BRANDS_VIEW:
                view = getSelectedBrandsView(position, convertView);
                break;
            case VIEW_TYPE_DEFAULT_LOADING_CELL:
                view = getDefaultLoadingCell(convertView);
                break;
            default:
                view = new TextView(mContext);
                break;
        }
        return view;
    }

    private View getSelectedBrandsView(int position, View convertView) {
        // The position's data is cast to BrandDataItem, so every type 0 item must hold one or a
        // ClassCastException is thrown.
        final BrandDataItem brandDataItem = (BrandDataItem) mAdapterDataItemList.get(position).getData();

        HistoryMarketsViewHolder holder = null;
        if (convertView != null) {
            // A recycled row keeps its holder in the tag, which the holder constructor sets, so
            // the cast finds the holder built when the row was inflated.
            holder = (HistoryMarketsViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_item_select_brand_selected_brands, null);
            holder = new HistoryMarketsViewHolder(convertView);
        }

        // Only the delete icon gets a listener; a tap anywhere else in the row does nothing here.
        // The listener is replaced on every bind so a recycled row never reports a stale item.
        holder.ivSelectBrandSeletedBrandsDeleteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole BrandDataItem is passed, not just its name, so the callback has the
                // full item to delete.
                mSeletedBrandsDeleteCallback.onSuccess(brandDataItem);
            }
        });

        bandHistoryBrandData(brandDataItem, holder);

        return convertView;
    }

    private void bandHistoryBrandData(final BrandDataItem brandDataItem, HistoryMarketsViewHolder holder) {
        // Only BrandName is shown; a null name leaves the TextView empty.
        holder.tvSelectBrandSelectedBrandsContentTxt.setText(brandDataItem.BrandName);
    }

    public static class HistoryMarketsViewHolder {
        @InjectView(R.id.iv_select_brand_seleted_brands_delete_item)
        ImageView ivSelectBrandSeletedBrandsDeleteItem;

        @InjectView(R.id.tv_select_brand_selected_brands_content_txt)
        TextView tvSelectBrandSelectedBrandsContentTxt;
        
        @InjectView(R.id.rlItem)
        RelativeLayout rlItem;

        /**
         * ButterKnife fills the annotated fields from this view, and setTag lets later recycled
         * binds get the holder back without a second lookup.
         */
        public HistoryMarketsViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
