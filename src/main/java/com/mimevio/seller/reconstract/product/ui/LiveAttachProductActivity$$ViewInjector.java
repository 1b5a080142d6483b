/*
 * Binds LiveAttachProductActivity's view fields and click handlers to views found by id, as a
 * ButterKnife.Injector for that activity type. inject looks up each view in source, casts it into
 * the matching field of target, and gives clickable views a debouncing listener that calls the
 * activity's handler method. reset nulls the same nine fields again. inject must run after the
 * layout holding these ids is set, because every lookup is required.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class LiveAttachProductActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.ui.LiveAttachProductActivity> implements ButterKnife.Injector<T> {
  /**
   * Two ids share one handler: empty_back_button and back_button both call onBackPressed.
   * back_button and join_tip_view are wired only for clicks and set no field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field or method in that error. A layout that lacks any of these ids therefore fails here
    // rather than later.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.batch_add_product, "field 'batchAddProduct' and method 'joinLive'");
    target.batchAddProduct = finder.castView(view, R.id.batch_add_product, "field 'batchAddProduct'");
    // target is declared final so this anonymous listener can capture it; clicks on the add button
    // are routed to joinLive, the activity's submit step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.joinLive();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_all_product, "field 'chooseAllProduct' and method 'batchCheck'");
    target.chooseAllProduct = finder.castView(view, R.id.choose_all_product, "field 'chooseAllProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.batchCheck();
      }
    });
    view = finder.findRequiredView(source, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
    target.chooseAllProductTip = finder.castView(view, R.id.choose_all_product_tip, "field 'chooseAllProductTip'");
    view = finder.findRequiredView(source, R.id.empty_back_button, "field 'emptyBackButton' and method 'onBackPressed'");
    target.emptyBackButton = finder.castView(view, R.id.empty_back_button, "field 'emptyBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.create_product_button, "field 'createProductButton' and method 'createProduct'");
    target.createProductButton = finder.castView(view, R.id.create_product_button, "field 'createProductButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.createProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchProductView'");
    target.searchProductView = finder.castView(view, R.id.searchView, "field 'searchProductView'");
    view = finder.findRequiredView(source, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
    target.liveThemeLabelView = finder.castView(view, R.id.liveThemeLabelView, "field 'liveThemeLabelView'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.join_tip_view, "method 'joinTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.joinTip();
      }
    });
  }

  /**
   * Clears only the fields that inject assigned and leaves the click listeners on the views. The
   * activity's bindData checks loadingLayout for null, so a network reply that arrives after reset
   * does nothing.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.batchAddProduct = null;
    target.chooseAllProduct = null;
    target.chooseAllProductTip = null;
    target.emptyBackButton = null;
    target.createProductButton = null;
    target.searchProductView = null;
    target.liveThemeLabelView = null;
  }
}
