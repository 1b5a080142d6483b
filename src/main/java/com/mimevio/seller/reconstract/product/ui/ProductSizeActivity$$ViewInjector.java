/*
 * Binds ProductSizeActivity's listView and loadingLayout fields to views looked up by id in the
 * given source. It also wires the create, confirm and back buttons to the activity's clickCreate,
 * confirm and onBackPressed methods through debouncing click listeners. reset clears the two
 * fields again.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ProductSizeActivity$$ViewInjector<T extends ProductSizeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so a layout missing
    // any of these ids stops injection at that lookup.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.create_button, "method 'clickCreate'");
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a fast double tap runs clickCreate once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickCreate(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.confirm(
          );
        }
      });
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
   * Only the fields are nulled; the click listeners attached in inject remain on their views.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.loadingLayout = null;
  }
}
