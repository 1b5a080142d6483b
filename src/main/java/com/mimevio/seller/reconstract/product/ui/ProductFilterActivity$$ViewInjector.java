/*
 * ButterKnife injector for ProductFilterActivity. inject looks up five views by id, stores them in
 * the activity's fields and attaches debounced click listeners: both tab radio buttons call
 * onClickTab, and the back button calls onBackPressed. reset clears only the field references, so
 * the listeners stay on the views. The call order matters because each findRequiredView result is
 * reused by the castView and setOnClickListener lines that follow it.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductFilterActivity$$ViewInjector<T extends ProductFilterActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from the layout. The quoted text names the field
   * or method in that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_filter_view, "field 'productFilterView'");
    target.productFilterView = finder.castView(view, R.id.product_filter_view, "field 'productFilterView'");
    view = finder.findRequiredView(source, R.id.filter_check_view, "field 'filterCheckView'");
    target.filterCheckView = finder.castView(view, R.id.filter_check_view, "field 'filterCheckView'");
    view = finder.findRequiredView(source, R.id.filter_key_view, "field 'filterKeyView'");
    target.filterKeyView = finder.castView(view, R.id.filter_key_view, "field 'filterKeyView'");
    view = finder.findRequiredView(source, R.id.selling_check_view, "field 'sellingCheckView' and method 'onClickTab'");
    target.sellingCheckView = finder.castView(view, R.id.selling_check_view, "field 'sellingCheckView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickTab(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.warehouse_check_view, "field 'warehouseCheckView' and method 'onClickTab'");
    target.warehouseCheckView = finder.castView(view, R.id.warehouse_check_view, "field 'warehouseCheckView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickTab(p0);
        }
      });
    // The back button is looked up only to attach a listener. No field keeps it, so reset has
    // nothing to clear for it.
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
    target.productFilterView = null;
    target.filterCheckView = null;
    target.filterKeyView = null;
    target.sellingCheckView = null;
    target.warehouseCheckView = null;
  }
}
