/*
 * Fills ManagerFreightTemplateActivity's four view fields from views found by id and routes clicks
 * through debouncing listeners: create_button to creatTemplate and back_button to onBackPressed.
 * back_button sets no field and only gets a listener. Every lookup is required, so the layout must
 * contain all these ids.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ManagerFreightTemplateActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.ui.ManagerFreightTemplateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.count_statistics, "field 'countView'");
    target.countView = finder.castView(view, R.id.count_statistics, "field 'countView'");
    view = finder.findRequiredView(source, R.id.create_button, "field 'createButton' and method 'creatTemplate'");
    target.createButton = finder.castView(view, R.id.create_button, "field 'createButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.creatTemplate();
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  /**
   * Clears only the fields that inject assigned; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listView = null;
    target.countView = null;
    target.createButton = null;
  }
}
