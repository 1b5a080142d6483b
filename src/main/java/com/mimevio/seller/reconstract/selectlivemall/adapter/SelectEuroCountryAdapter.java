/*
 * Fills a list of European states: the row for view type 0 shows a state's name, and the row for
 * type 1 is the base adapter's loading cell. Items come from the inherited mAdapterDataItemList.
 * Rows are inflated once and then recycled: the holder binds its views, stores itself as the row's
 * tag, and is read back from that tag on reuse. Every other view type gets a new blank TextView.
 */
package com.mimevio.seller.reconstract.selectlivemall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.selectlivemall.model.SelectEuropeStateDataItem;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class SelectEuroCountryAdapter extends YMTBaseAdapter {
    public static final int VIEW_TYPE_SELECT_EUROCOUNTRY_INFO = 0;

    public static final int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;

    public static final int VIEW_TYPE_SELECT_EUROCOUNTRY_COUNT = 2;

    public SelectEuroCountryAdapter(Context context) {
        super(context);
        // Sets the inherited view type count to 2, which covers types 0 and 1 above.
        VIEW_TYPE_COUNT = 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
        case VIEW_TYPE_SELECT_EUROCOUNTRY_INFO:
            convertView = getStateView(position, convertView);
            break;
        case VIEW_TYPE_DEFAULT_LOADING_CELL:
            convertView = getDefaultLoadingCell(convertView);
            break;
        // A type not handled above gets a fresh TextView on every call, and any recycled
        // convertView is dropped.
        default:
            convertView = new TextView(mContext);
            break;
        }

        return convertView;
    }

    private View getStateView(int position, View convertView) {
        // The cast requires that the item at a type 0 position wraps a SelectEuropeStateDataItem;
        // any other payload throws ClassCastException.
        SelectEuropeStateDataItem selectEuropeStateDataItem = (SelectEuropeStateDataItem) (mAdapterDataItemList.get(position).getData());
        SelectEuropeStateViewHolder viewHolder;
        if (convertView != null) {
            // This relies on the recycled view having been inflated by this method, because only
            // then does it carry a holder tag.
            viewHolder = (SelectEuropeStateViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_item_select_shopping_address_europe_state, null);
            viewHolder = new SelectEuropeStateViewHolder(convertView);
        }

        // The text is rebound on every call, both for new rows and recycled ones, so a reused row
        // never shows the previous state's name.
        bindStateData(selectEuropeStateDataItem, viewHolder);

        return convertView;
    }

    private void bindStateData(SelectEuropeStateDataItem selectEuropeStateDataItem, SelectEuropeStateViewHolder viewHolder) {
        viewHolder.tvSelectEuroCountryStateTxt.setText(selectEuropeStateDataItem.CountryName);
    }

    public static class SelectEuropeStateViewHolder {

        @InjectView(R.id.tv_select_euro_country_state_txt)
        TextView tvSelectEuroCountryStateTxt;

        @InjectView(R.id.pbLoading)
        ImageView pbLoading;

        @InjectView(R.id.rlItem)
        RelativeLayout rlItem;

        public SelectEuropeStateViewHolder(View view) {
            ButterKnife.inject(this, view);

            // Storing the holder as the tag lets getStateView skip the view lookups when the row
            // is reused.
            view.setTag(this);
        }
    }
}
