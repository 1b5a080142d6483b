/*
 * Binds the coupon list fragment's two views from a layout source: inject looks up each required
 * view by id and casts it into the target's field, and reset sets the same two fields back to
 * null.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CouponListFactory$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.ui.CouponListFactory> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.loadingLayout = null;
  }
}
