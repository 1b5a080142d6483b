/*
 * Binds ProductAttrActivity's list and template-name views into its fields and wires three buttons
 * to its openSPUList, onBackPressed and confirm methods; reset clears the two view fields again.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductAttrActivity$$ViewInjector<T extends ProductAttrActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws when the layout lacks that id, so all five ids must exist
    // in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.spu_name_view, "field 'spuNameView'");
    target.spuNameView = finder.castView(view, R.id.spu_name_view, "field 'spuNameView'");
    view = finder.findRequiredView(source, R.id.open_spu_view, "method 'openSPUList'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // the target method twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openSPUList();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBackPressed();
        }
      });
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

  /**
   * Only the fields are cleared; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.listView = null;
    target.spuNameView = null;
  }
}
