/*
 * List adapter that shows search-match strings as tappable rows and returns the tapped string
 * through the callback given to the constructor. getView switches on getItemViewType: type 0
 * builds a match row, type 1 goes to the base class's getDefaultLoadingCell, and any other type
 * gets a new TextView with no text. Match rows reuse convertView through a
 * SearchMatchingViewHolder kept in the view's tag. Each bind sets a fresh click listener that
 * captures the string at the current position.
 */
package com.mimevio.seller.reconstract.selectbrand.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.base.YMTBaseAdapter;

public class SelectBrandSearchMatchingAdapter extends YMTBaseAdapter {
    private YMTApiCallback mSeletedBrandSearchMatchingCallback;

    public static final int VIEW_TYPE_SELECT_BRAND_SEARCH_MATCHING_VIEW = 0;
    public static final int VIEW_TYPE_DEFAULT_LOADING_CELL = 1;
    public static final int VIEW_TYPE_SELECT_BRAND_COUNT = 2;

    public SelectBrandSearchMatchingAdapter(Context context, YMTApiCallback seletedBrandSearchMatchingCallback) {
        super(context);
        // Sets the inherited VIEW_TYPE_COUNT to 2, which matches the two types that getView
        // handles, 0 and 1.
        VIEW_TYPE_COUNT = VIEW_TYPE_SELECT_BRAND_COUNT;
        mSeletedBrandSearchMatchingCallback = seletedBrandSearchMatchingCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_SELECT_BRAND_SEARCH_MATCHING_VIEW:
                view = getSelectBrandSearchMatchingView(position, convertView);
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

    private View getSelectBrandSearchMatchingView(int position, View convertView) {
        // The position's data is cast straight to String, so every type 0 item must hold a String
        // or a ClassCastException is thrown.
        final String brandString = (String) mAdapterDataItemList.get(position).getData();

        SearchMatchingViewHolder holder = null;
        if (convertView != null) {
            // A recycled row already holds its holder in the tag, because the holder constructor
            // stores itself there, so views are looked up only once per inflated row.
            holder = (SearchMatchingViewHolder) convertView.getTag();
        } else {
            // The row is inflated with a null parent, so the list does not supply layout params
            // from its own container.
            convertView = mInflater.inflate(R.layout.adapter_item_select_brand_search_matching, null);
            holder = new SearchMatchingViewHolder(convertView);
        }

        // The listener is replaced on every bind because a recycled row would otherwise report the
        // string from the position it last showed.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSeletedBrandSearchMatchingCallback.onSuccess(brandString);
            }
        });

        bandSearchMatchingData(brandString, holder);

        return convertView;
    }

    private void bandSearchMatchingData(final String brandString, SearchMatchingViewHolder holder) {
        holder.tvSelectBrandSearchMatchingContentTxt.setText(brandString);
    }

    public static class SearchMatchingViewHolder {
        @InjectView(R.id.tv_select_brand_search_matching_content_txt)
        TextView tvSelectBrandSearchMatchingContentTxt;

        @InjectView(R.id.rlItem)
        RelativeLayout rlItem;

        public SearchMatchingViewHolder(View view) {
            ButterKnife.inject(this, view);
            view.setTag(this);
        }
    }
}
