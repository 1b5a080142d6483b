/*
 * Binds the logistics dialog's list view and routes both its buttons to one handler. inject stores
 * the list view on the target, and reset clears that field.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChooseLogisticsFragment$$ViewInjector<T extends ChooseLogisticsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    // The cancel and confirm buttons share chooseView, which receives the clicked view and tells
    // them apart by id.
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'chooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.chooseView(view);
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'chooseView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.chooseView(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
