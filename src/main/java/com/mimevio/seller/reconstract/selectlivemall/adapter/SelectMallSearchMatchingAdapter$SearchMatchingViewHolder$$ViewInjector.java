/*
 * Binds the market name text view and the row container of a search result row to the fields of a
 * SearchMatchingViewHolder through ButterKnife's Finder. reset sets those fields back to null.
 */
package com.mimevio.seller.reconstract.selectlivemall.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SelectMallSearchMatchingAdapter$SearchMatchingViewHolder$$ViewInjector<T extends SelectMallSearchMatchingAdapter.SearchMatchingViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error raised when the id is missing from the row
        // layout.
        view = finder.findRequiredView(source, R.id.tv_select_mall_search_matching_content_txt, "field 'tvSelectMallSearchMatchingContentTxt'");
        target.tvSelectMallSearchMatchingContentTxt = finder.castView(view, R.id.tv_select_mall_search_matching_content_txt, "field 'tvSelectMallSearchMatchingContentTxt'");
        view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
    }

    /**
     * Sets both fields to null so the holder drops its references to the row's views.
     */
    @Override public void reset(T target) {
        target.tvSelectMallSearchMatchingContentTxt = null;
        target.rlItem = null;
    }
}
