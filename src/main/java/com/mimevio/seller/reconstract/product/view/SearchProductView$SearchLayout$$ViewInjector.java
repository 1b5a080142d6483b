/*
 * Binds the keyword row and history flow view of a SearchProductView.SearchLayout to its fields,
 * and wires clicks on the keyword row and the clear-history button to clickSearch and
 * clearHistory. Views are looked up in source, the inflated panel. reset nulls the two fields.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SearchProductView$SearchLayout$$ViewInjector<T extends SearchProductView.SearchLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_keyword_view, "field 'searchKeywordView' and method 'clickSearch'");
    target.searchKeywordView = finder.castView(view, R.id.search_keyword_view, "field 'searchKeywordView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.search_history_view, "field 'searchHistoryView'");
    target.searchHistoryView = finder.castView(view, R.id.search_history_view, "field 'searchHistoryView'");
    // The clear button is bound only to a method, so no field holds it.
    view = finder.findRequiredView(source, R.id.clear_history_button, "method 'clearHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clearHistory();
        }
      });
  }

  @Override public void reset(T target) {
    target.searchKeywordView = null;
    target.searchHistoryView = null;
  }
}
