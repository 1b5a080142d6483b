/*
 * Binds MallHistoryAdapter.ViewHolder to its row layout. inject looks up the required view
 * mall_history_label_view, which fails if the view is absent, then casts it and stores it in
 * mallHistoryLabelView. reset sets that field back to null.
 */
package com.mimevio.seller.reconstract.live.shop_mall.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class MallHistoryAdapter$ViewHolder$$ViewInjector<T extends MallHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mall_history_label_view, "field 'mallHistoryLabelView'");
        target.mallHistoryLabelView = finder.castView(view, R.id.mall_history_label_view, "field 'mallHistoryLabelView'");
    }

    @Override
    public void reset(T target) {
        target.mallHistoryLabelView = null;
    }
}
