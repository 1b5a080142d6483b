/*
 * Binds SPUAttrActivity's list, title and confirm views into its fields and makes the confirm and
 * back buttons call confirm and onBackPressed; reset clears all three fields.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SPUAttrActivity$$ViewInjector<T extends SPUAttrActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // The confirm button is both stored in a field, which the activity uses to hide it in
    // single-check mode, and given a click listener.
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'confirm'");
    target.confirmButton = finder.castView(view, R.id.confirm_button, "field 'confirmButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.confirm();
        }
      });
    // The back button runs the same onBackPressed as the hardware back key, so both follow one
    // path.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.titleView = null;
    target.confirmButton = null;
  }
}
