/*
 * Binds the seven views of the interactive-product screen to the activity's package-visible fields
 * and wires three click handlers, looking each view up by id through ButterKnife's Finder and
 * casting it to the field's type. The inject method has to run after the layout is set so that
 * every id resolves, and reset clears the same seven fields. Each click listener is a
 * DebouncingOnClickListener that forwards to one activity method.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ManageInteractiveProductActivity$$ViewInjector<T extends ManageInteractiveProductActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method for that error message.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackPressed'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // The listener sits on the same view just stored in backButton, so a tap goes through the
    // activity's overridden onBackPressed rather than only the system back path.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.product_tab, "field 'productTab'");
    target.productTab = finder.castView(view, R.id.product_tab, "field 'productTab'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.order_manager_view, "field 'orderManagerView'");
    target.orderManagerView = finder.castView(view, R.id.order_manager_view, "field 'orderManagerView'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchProductView'");
    target.searchProductView = finder.castView(view, R.id.searchView, "field 'searchProductView'");
    view = finder.findRequiredView(source, R.id.add_product, "field 'addProduct' and method 'addProduct'");
    target.addProduct = finder.castView(view, R.id.add_product, "field 'addProduct'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addProduct();
        }
      });
    view = finder.findRequiredView(source, R.id.sort_button, "field 'sortButton' and method 'sortProduct'");
    target.sortButton = finder.castView(view, R.id.sort_button, "field 'sortButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through because sortProduct uses it as the anchor for its
          // tip.
          target.sortProduct(
            p0
          );
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.backButton = null;
    target.productTab = null;
    target.viewPager = null;
    target.orderManagerView = null;
    target.searchProductView = null;
    target.addProduct = null;
    target.sortButton = null;
  }
}
