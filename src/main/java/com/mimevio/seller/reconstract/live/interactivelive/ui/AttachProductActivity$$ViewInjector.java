/*
 * Binds the views of AttachProductActivity's layout to its package-visible fields and routes click
 * events to its methods. inject looks up each ID through the ButterKnife Finder and casts the view
 * into a field where one exists. Where a method is bound, it attaches a debouncing click listener
 * that calls that method on the target. reset clears the fields that inject filled.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class AttachProductActivity$$ViewInjector<T extends AttachProductActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given description when an ID is missing from the source, so
   * every ID listed here must exist in the inflated layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is found by ID first, then castView assigns it to the declared type of the field.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    // This view is stored in a field and also given a click handler, so its description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.batch_add_product, "field 'batchAddProduct' and method 'joinLive'");
    target.batchAddProduct = finder.castView(view, R.id.batch_add_product, "field 'batchAddProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.joinLive();
        }
      });
    view = finder.findRequiredView(source, R.id.choose_all_product, "field 'chooseAllProduct' and method 'batchCheck'");
    target.chooseAllProduct = finder.castView(view, R.id.choose_all_product, "field 'chooseAllProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.batchCheck();
        }
      });
    view = finder.findRequiredView(source, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
    target.chooseAllProductTip = finder.castView(view, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchProductView'");
    target.searchProductView = finder.castView(view, R.id.searchView, "field 'searchProductView'");
    // back_button and empty_back_button have no field and only get listeners, and both call the
    // same onBackPressed.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.empty_back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.create_product_button, "method 'createProduct'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createProduct();
        }
      });
    // join_tip_view shows the explanatory dialog through joinTip.
    view = finder.findRequiredView(source, R.id.join_tip_view, "method 'joinTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.joinTip();
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners set in inject stay attached to the views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.batchAddProduct = null;
    target.chooseAllProduct = null;
    target.chooseAllProductTip = null;
    target.searchProductView = null;
  }
}
