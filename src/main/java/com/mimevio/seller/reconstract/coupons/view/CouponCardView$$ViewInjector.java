/*
 * Connects the seven views of the coupon card layout to CouponCardView's fields. inject looks up
 * each id under source and casts it to the type of its field. reset nulls the same seven fields,
 * so any use of them after reset fails until the next inject.
 */
package com.mimevio.seller.reconstract.coupons.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CouponCardView$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.view.CouponCardView> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, quoting the field description, when an id is missing, so the
    // inflated layout must hold all seven ids.
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    // castView throws when the found view does not match the field's type. For example,
    // coupon_view must be a LinearLayout and the other six must be TextViews.
    target.priceView = finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.condition_view, "field 'conditionView'");
    target.conditionView = finder.castView(view, R.id.condition_view, "field 'conditionView'");
    view = finder.findRequiredView(source, R.id.total_count_view, "field 'totalCountView'");
    target.totalCountView = finder.castView(view, R.id.total_count_view, "field 'totalCountView'");
    view = finder.findRequiredView(source, R.id.send_count_view, "field 'sendCountView'");
    target.sendCountView = finder.castView(view, R.id.send_count_view, "field 'sendCountView'");
    view = finder.findRequiredView(source, R.id.used_count_view, "field 'usedCountView'");
    target.usedCountView = finder.castView(view, R.id.used_count_view, "field 'usedCountView'");
    view = finder.findRequiredView(source, R.id.indate_view, "field 'indateView'");
    target.indateView = finder.castView(view, R.id.indate_view, "field 'indateView'");
    view = finder.findRequiredView(source, R.id.coupon_view, "field 'couponView'");
    target.couponView = finder.castView(view, R.id.coupon_view, "field 'couponView'");
  }

  @Override
  public void reset(T target) {
    target.priceView = null;
    target.conditionView = null;
    target.totalCountView = null;
    target.sendCountView = null;
    target.usedCountView = null;
    target.indateView = null;
    target.couponView = null;
  }
}
