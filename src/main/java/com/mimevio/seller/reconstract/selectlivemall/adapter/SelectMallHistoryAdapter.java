/*
 * Shows a list of previously chosen markets. Rows of view type 0 show a market name, and rows of
 * type 1 show the base adapter's loading cell. Tapping a market row passes its SelectMallDataItem
 * to the callback supplied to the constructor through onSuccess. Row views are recycled, and each
 * one's holder is kept in its tag.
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

public class SelectMallHistoryAdapter extends YMTBaseAdapter {

    public static final int VIEW_TYPE_HISTORY_MARKETS_VIEW = 0;

    public static final int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;

    public static final int VIEW_TYPE_SELECT_MALL_COUNT = 2;

    /**
     * Receives the tapped item. Its onSuccess is called with the SelectMallDataItem of the tapped
     * row.
     */
    private YMTApiCallback mSelectMallHistoryCallback;

    public SelectMallHistoryAdapter(Context context, YMTApiCallback selectMallHistoryCallback) {
        super(context);
        // Sets the inherited view type count to 2, which covers types 0 and 1 above.
        VIEW_TYPE_COUNT = 2;
        mSelectMallHistoryCallback = selectMallHistoryCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
        case VIEW_TYPE_HISTORY_MARKETS_VIEW:
            convertView = getHistoryMarketsView(position, convertView);
            break;
        case VIEW_TYPE_DEFAULT_LOADING_CELL:
            convertView = getDefaultLoadingCell(convertView);
            break;
        // Any other view type gets a new blank TextView, and convertView is not reused.
        default:
            convertView = new TextView(mContext);
            break;
        }

        return convertView;
    }

    private View getHistoryMarketsView(int position, View convertView) {
        // This is final so the click listener below can capture it. The cast requires that a type
        // 0 item wraps a SelectMallDataItem.
        final SelectMallDataItem selectMallDataItem = (SelectMallDataItem) (mAdapterDataItemList.get(position).getData());
        HistoryMarketsViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (HistoryMarketsViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_item_select_shopping_address_history_address, null);
            viewHolder = new HistoryMarketsViewHolder(convertView);
        }
        // The listener is replaced on every bind. A recycled row therefore reports the item at its
        // current position and not the item it was first created for.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tap does not come from a network reply. The callback's onSuccess is used to
                // hand the chosen market to the caller.
                mSelectMallHistoryCallback.onSuccess(selectMallDataItem);
            }
        });
        bindHistoryMarketsData(selectMallDataItem, viewHolder);

        return convertView;
    }

    private void bindHistoryMarketsData(SelectMallDataItem selectMallDataItem, HistoryMarketsViewHolder viewHolder) {
        viewHolder.tvSelectMallHistoryAddressContentTxt.setText(selectMallDataItem.MarketName);
    }

    public static class HistoryMarketsViewHolder {

        @InjectView(R.id.tv_select_mall_history_address_content_txt)
        TextView tvSelectMallHistoryAddressContentTxt;

        @InjectView(R.id.rlItem)
        RelativeLayout rlItem;

        public HistoryMarketsViewHolder(View view) {
            ButterKnife.inject(this, view);

            // getHistoryMarketsView reads this tag back when it is given a recycled row.
            view.setTag(this);
        }
    }
}
