/*
 * Binds EuroCountryFragment's list view and loading layout to its fields and sends back-button
 * clicks to onBackPressed.
 */
package com.mimevio.seller.reconstract.live.shop_mall.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class EuroCountryFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.live.shop_mall.ui.EuroCountryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // inflated layout.
    view = (View) finder.findRequiredView(source, R.id.euro_country_list_view, "field 'euroCountryListView'");
    target.euroCountryListView = (ListView) finder.castView(view, R.id.euro_country_list_view, "field 'euroCountryListView'");
    view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    // Debouncing drops a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Only the two field references are cleared; the click listener set in inject stays on its view.
   */
  @Override public void reset(T target) {
    target.euroCountryListView = null;
    target.loadingLayout = null;
  }
}
