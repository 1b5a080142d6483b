/*
 * Connects the four filter tabs of a FilteProductBar to its clickTab method. inject finds each tab
 * view by id in the source and fails if one is missing. It then gives each tab a debouncing click
 * listener that passes the clicked view to clickTab, so clickTab can tell the tabs apart by id.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class FilteProductBar$$ViewInjector<T extends com.mimevio.seller.reconstract.product.view.FilteProductBar> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sort_button, "method 'clickTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.brand_button, "method 'clickTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.category_button, "method 'clickTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sale_status_button, "method 'clickTab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickTab(p0);
        }
      });
  }

  /**
   * No fields are bound here, only click listeners, so there is nothing to clear.
   */
  @Override public void reset(T target) {
  }
}
