/*
 * Shows the markets that match a search. Rows of view type 1 show a market name, and rows of type
 * 2 show the base adapter's loading cell. Tapping a market row passes its SelectMallDataItem to
 * the constructor's callback through onSuccess. The inflate, tag and recycle pattern is the same
 * as in the history list, but the type numbers here start at 1, not 0.
 */
package com.mimevio.seller.reconstract.selectlivemall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectMallDataItem;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class SelectMallSearchMatchingAdapter extends YMTBaseAdapter {

    /**
     * Here the market row is type 1 and the loading cell is type 2, so type 0 has no row of its
     * own.
     */
    public static final int VIEW_TYPE_SELECT_MALL_SEARCH_MATCHING_VIEW = 1;

    public static final int VIEW_TYPE_DEFAULT_LOADING_CELL = 2;

    public static final int VIEW_TYPE_SELECT_MALL_COUNT = 3;

    private YMTApiCallback mSelectMallSearchMatchingCallback;

    public SelectMallSearchMatchingAdapter(Context context, YMTApiCallback selectMallSearchMatchingCallback) {
        super(context);
        // Sets the inherited view type count to 3, which covers types 0, 1 and 2.
        VIEW_TYPE_COUNT = 3;
        mSelectMallSearchMatchingCallback = selectMallSearchMatchingCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
        case VIEW_TYPE_SELECT_MALL_SEARCH_MATCHING_VIEW:
            convertView = getSelectMallSearchMatchingView(position, convertView);
            break;
        case VIEW_TYPE_DEFAULT_LOADING_CELL:
            convertView = getDefaultLoadingCell(convertView);
            break;
        // Type 0 and any unknown type both land here and get a new blank TextView on every call.
        default:
            convertView = new TextView(mContext);
            break;
        }

        return convertView;
    }

    private View getSelectMallSearchMatchingView(int position, View convertView) {
        // This is final so the click listener can capture it. The cast requires that a type 1 item
        // wraps a SelectMallDataItem.
        final SelectMallDataItem selectMallDataItem = (SelectMallDataItem) (mAdapterDataItemList.get(position).getData());
        SearchMatchingViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (SearchMatchingViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_item_select_shopping_address_search_matching, null);
            viewHolder = new SearchMatchingViewHolder(convertView);
        }
        // The listener is set again each time the row is bound. Without this, a recycled row would
        // report the market it showed first.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the tapped market to the caller through the callback's success method.
                mSelectMallSearchMatchingCallback.onSuccess(selectMallDataItem);
            }
        });
        bindSearchMatchingData(selectMallDataItem, viewHolder);

        return convertView;
    }

    private void bindSearchMatchingData(SelectMallDataItem selectMallDataItem, SearchMatchingViewHolder viewHolder) {
        viewHolder.tvSelectMallSearchMatchingContentTxt.setText(selectMallDataItem.MarketName);
    }

    public static class SearchMatchingViewHolder {

        @InjectView(R.id.tv_select_mall_search_matching_content_txt)
        TextView tvSelectMallSearchMatchingContentTxt;

        @InjectView(R.id.rlItem)
        RelativeLayout rlItem;

        public SearchMatchingViewHolder(View view) {
            ButterKnife.inject(this, view);

            view.setTag(this);
        }
    }
}
