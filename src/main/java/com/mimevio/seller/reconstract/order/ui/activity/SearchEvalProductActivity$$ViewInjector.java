/*
 * Binds the search bar, list and loading layout fields of SearchEvalProductActivity to the views
 * found in the source by their ids. It also makes the back button call onBackPressed through a
 * debouncing click listener. inject must run before those fields are used; reset sets the three
 * fields back to null but leaves the back button's listener in place.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SearchEvalProductActivity$$ViewInjector<T extends SearchEvalProductActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back button has no field, so this lookup only serves to attach the listener, and
    // findRequiredView fails if the view is absent.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.searchBar = null;
    target.recyclerView = null;
    target.loadingLayout = null;
  }
}
