/*
 * Wires two rows of ProductListLiveInfoView to its click methods: the kinds row to
 * showProductKindsPopWindow and the summary row to goToLiveSummary. Views are looked up in source,
 * the content view that the header's initViews inflates.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductListLiveInfoView$$ViewInjector<T extends ProductListLiveInfoView> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_productlist_productkinds, "method 'showProductKindsPopWindow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showProductKindsPopWindow();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_productlist_liveinfo_summary, "method 'goToLiveSummary'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToLiveSummary();
        }
      });
  }

  /**
   * Left empty because inject assigns no fields, only listeners.
   */
  @Override public void reset(T target) {
  }
}
