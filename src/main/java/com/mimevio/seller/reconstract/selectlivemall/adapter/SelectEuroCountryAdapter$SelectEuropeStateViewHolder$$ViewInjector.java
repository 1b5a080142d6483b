/*
 * Binds the three child views of a European state list row to the matching fields of a
 * SelectEuropeStateViewHolder through ButterKnife's Finder, and clears them again in reset. The
 * holder's constructor runs inject, so each row view is searched once when it is inflated.
 */
package com.mimevio.seller.reconstract.selectlivemall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SelectEuroCountryAdapter$SelectEuropeStateViewHolder$$ViewInjector<T extends SelectEuroCountryAdapter.SelectEuropeStateViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the layout lacks the id.
        // castView then converts the view to the field's declared type, such as TextView or
        // ImageView.
        view = finder.findRequiredView(source, R.id.tv_select_euro_country_state_txt, "field 'tvSelectEuroCountryStateTxt'");
        target.tvSelectEuroCountryStateTxt = finder.castView(view, R.id.tv_select_euro_country_state_txt, "field 'tvSelectEuroCountryStateTxt'");
        view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
    }

    /**
     * Sets every bound field back to null so the holder no longer refers to the row's views.
     */
    @Override public void reset(T target) {
        target.tvSelectEuroCountryStateTxt = null;
        target.pbLoading = null;
        target.rlItem = null;
    }
}
