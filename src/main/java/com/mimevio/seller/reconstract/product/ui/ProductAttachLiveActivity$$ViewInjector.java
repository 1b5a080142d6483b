/*
 * Binds ProductAttachLiveActivity's views and click handlers from a ButterKnife Finder. Each
 * required view is looked up by id, cast, and stored in the target's field. Clickable views get a
 * DebouncingOnClickListener that forwards to a target method. The batch-add, choose-all,
 * empty-back and create-product views both fill a field and route clicks, while back_button only
 * routes clicks, so it has no field. inject must run before the activity touches these fields, and
 * reset later drops every field reference inject assigned.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductAttachLiveActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.ui.ProductAttachLiveActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.batch_add_product, "field 'batchAddProduct' and method 'joinLive'");
    target.batchAddProduct = finder.castView(view, R.id.batch_add_product, "field 'batchAddProduct'");
    // Debouncing ignores clicks that arrive in quick succession, so a double tap does not send
    // joinLive twice.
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
    view = finder.findRequiredView(source, R.id.empty_back_button, "field 'emptyBackButton' and method 'onBackPressed'");
    target.emptyBackButton = finder.castView(view, R.id.empty_back_button, "field 'emptyBackButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.create_product_button, "field 'createProductButton' and method 'createProduct'");
    target.createProductButton = finder.castView(view, R.id.create_product_button, "field 'createProductButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createProduct();
        }
      });
    // back_button and empty_back_button both call onBackPressed, so either one cancels the screen
    // the same way.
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

  /**
   * Only the seven field references are cleared; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.batchAddProduct = null;
    target.chooseAllProduct = null;
    target.chooseAllProductTip = null;
    target.emptyBackButton = null;
    target.createProductButton = null;
  }
}
