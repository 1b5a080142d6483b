/*
 * Binds the ViewHolder's textView to the view with id live_product_search_history_item in the
 * source, failing when that view is absent, and clears the field on reset.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SearchLiveProductHistoryAdapter$ViewHolder$$ViewInjector<T extends SearchLiveProductHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_product_search_history_item, "field 'textView'");
    target.textView = finder.castView(view, R.id.live_product_search_history_item, "field 'textView'");
  }

  @Override public void reset(T target) {
    target.textView = null;
  }
}
