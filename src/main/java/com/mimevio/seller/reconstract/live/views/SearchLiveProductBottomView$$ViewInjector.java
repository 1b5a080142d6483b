/*
 * Binds the fields of SearchLiveProductBottomView to the views with matching ids and wires two
 * click handlers: the product-name row calls startSearch and the clear button calls
 * showClearHistoryDialog. Every lookup is required, so inject fails if the layout lacks any of
 * these ids. reset nulls the four view fields but does not remove the listeners already set on the
 * views.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SearchLiveProductBottomView$$ViewInjector<T extends com.mimevio.seller.reconstract.live.views.SearchLiveProductBottomView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_product_search_history, "field 'searchHistoryView'");
    target.searchHistoryView = finder.castView(view, R.id.live_product_search_history, "field 'searchHistoryView'");
    view = finder.findRequiredView(source, R.id.search_product_name, "field 'searchProdutNameView' and method 'startSearch'");
    target.searchProdutNameView = finder.castView(view, R.id.search_product_name, "field 'searchProdutNameView'");
    // The debouncing listener drops repeat taps that arrive too close together, so a quick double
    // tap starts one search rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.startSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.search_history_layout, "field 'historyLayout'");
    target.historyLayout = finder.castView(view, R.id.search_history_layout, "field 'historyLayout'");
    view = finder.findRequiredView(source, R.id.search_product_hint_layout, "field 'hintLayout'");
    target.hintLayout = finder.castView(view, R.id.search_product_hint_layout, "field 'hintLayout'");
    // This id has no field and is looked up only to attach the clear-history listener.
    view = finder.findRequiredView(source, R.id.clear_search_live_product_history, "method 'showClearHistoryDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.showClearHistoryDialog();
        }
      });
  }

  @Override public void reset(T target) {
    target.searchHistoryView = null;
    target.searchProdutNameView = null;
    target.historyLayout = null;
    target.hintLayout = null;
  }
}
