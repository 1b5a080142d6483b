/*
 * Binds the activity's title-bar back button, title text, pull-to-refresh list, loading layout and
 * add-address button by resource id. It also wires the add-address button so that a click calls
 * openAddSalesReturnAddress through a debouncing listener. inject fills the five fields from
 * source, and reset clears the same five fields to null.
 */
package com.mimevio.seller.reconstract.address_manager.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ManagerSalesReturnAddressActivity$$ViewInjector<T extends ManagerSalesReturnAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebar_back_button'");
    target.titlebar_back_button = finder.castView(view, R.id.titlebar_back_button, "field 'titlebar_back_button'");
    view = finder.findRequiredView(source, R.id.titlebar_title_text, "field 'titlebar_title_text'");
    target.titlebar_title_text = finder.castView(view, R.id.titlebar_title_text, "field 'titlebar_title_text'");
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    target.lvPullToRefresh = finder.castView(view, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The message names both the field and the click method, so a missing view reports both. The
    // listener is attached to the found view, not through the cast field.
    view = finder.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'openAddSalesReturnAddress'");
    target.add_address = finder.castView(view, R.id.add_address, "field 'add_address'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openAddSalesReturnAddress();
        }
      });
  }

  /**
   * Clears exactly the fields that inject sets; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.titlebar_back_button = null;
    target.titlebar_title_text = null;
    target.lvPullToRefresh = null;
    target.loadingLayout = null;
    target.add_address = null;
  }
}
