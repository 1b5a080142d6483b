/*
 * Binds the freight template activity's views and click handlers. inject looks up each required
 * view by id in source, stores three of them on the target's fields, and gives three buttons click
 * listeners that call target methods. reset nulls only those three fields.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChooseFreightTemplateActivity$$ViewInjector<T extends ChooseFreightTemplateActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted text names the
    // field or method in that error. castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.freight_pulltorefresh, "field 'pullToRefreshScrollView'");
    target.pullToRefreshScrollView = finder.castView(view, R.id.freight_pulltorefresh, "field 'pullToRefreshScrollView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap runs
    // confirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.create_template, "method 'creatTemplate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.creatTemplate();
      }
    });
  }

  /**
   * Listeners set in inject are not removed here. Only the view references are cleared.
   */
  @Override public void reset(T target) {
    target.pullToRefreshScrollView = null;
    target.loadingLayout = null;
    target.listView = null;
  }
}
