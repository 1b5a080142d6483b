/*
 * Binds ProductSortActivity's drag-sort list, loading layout, search view and save button to views
 * found by id in the source. It also makes the save and back buttons call saveSortResult and
 * onBackPressed through debouncing listeners. reset nulls all four fields.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.dslv.DragSortListView;

public class ProductSortActivity$$ViewInjector<T extends ProductSortActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
    // The save button is both stored as a field, so the activity can enable or disable it, and
    // wired to saveSortResult, so a single lookup serves both.
    view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'saveSortResult'");
    target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.saveSortResult(
          );
        }
      });
    // On-screen back goes through onBackPressed, so the activity's unsaved-order check applies to
    // this button as well as the system back key.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onBackPressed(
          );
        }
      });
  }

  /**
   * Listeners attached in inject stay on their views after this.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.loadingLayout = null;
    target.searchView = null;
    target.saveButton = null;
  }
}
