/*
 * Binds EuroCountryAdapter.ViewHolder to its row layout. inject looks up the required view
 * euro_country_label_view, which fails if the view is absent, then casts it and stores it in
 * labelTextView. reset sets that field back to null.
 */
package com.mimevio.seller.reconstract.live.shop_mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class EuroCountryAdapter$ViewHolder$$ViewInjector<T extends EuroCountryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.euro_country_label_view, "field 'labelTextView'");
        target.labelTextView = finder.castView(view, R.id.euro_country_label_view, "field 'labelTextView'");
    }

    @Override
    public void reset(T target) {
        target.labelTextView = null;
    }
}
