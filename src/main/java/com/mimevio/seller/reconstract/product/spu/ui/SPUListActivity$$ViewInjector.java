/*
 * Binds the views of a SPUListActivity layout to its fields and connects two click handlers: the
 * back button calls onBackPressed and the confirm button calls confirm. inject looks up each id
 * through the finder, then casts the view and assigns it. reset sets the three fields back to
 * null.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SPUListActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.spu.ui.SPUListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onBackPressed'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // The same view that was just stored in backButton also receives the listener, so one lookup
    // serves both bindings.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // confirm_button is bound only for its click and no field is assigned, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
  }

  @Override public void reset(T target) {
    target.backButton = null;
    target.listView = null;
    target.loadingLayout = null;
  }
}
