/*
 * Binds the nine TextViews of the coupon summary screen to the activity's fields and forwards
 * clicks on the back button to the activity's onBackPressed. Each view is found by id with
 * findRequiredView and cast with castView, so a missing id or a wrong widget type fails during
 * inject rather than leaving a null field. The back button gets only a click binding through a
 * DebouncingOnClickListener, which ignores rapid repeat taps. reset nulls the nine fields and
 * leaves the back button's listener attached to its view.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CreateCouponSuccessActivity$$ViewInjector<T extends CreateCouponSuccessActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = (TextView) finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = (TextView) finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.limit_price_view, "field 'limitPriceView'");
    target.limitPriceView = (TextView) finder.castView(view, R.id.limit_price_view, "field 'limitPriceView'");
    view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
    target.dateView = (TextView) finder.castView(view, R.id.date_view, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.limit_count_view, "field 'limitCountView'");
    target.limitCountView = (TextView) finder.castView(view, R.id.limit_count_view, "field 'limitCountView'");
    view = finder.findRequiredView(source, R.id.coupon_count_view, "field 'couponCountView'");
    target.couponCountView = (TextView) finder.castView(view, R.id.coupon_count_view, "field 'couponCountView'");
    view = finder.findRequiredView(source, R.id.coupon_id_view, "field 'couponIdView'");
    target.couponIdView = (TextView) finder.castView(view, R.id.coupon_id_view, "field 'couponIdView'");
    view = finder.findRequiredView(source, R.id.coupon_type_view, "field 'couponTypeView'");
    target.couponTypeView = (TextView) finder.castView(view, R.id.coupon_type_view, "field 'couponTypeView'");
    view = finder.findRequiredView(source, R.id.platform_scope_view, "field 'platformScopeView'");
    target.platformScopeView = (TextView) finder.castView(view, R.id.platform_scope_view, "field 'platformScopeView'");
    // The back button has no field. The lookup exists only to attach the click handler.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the field references are cleared. The listener set in inject stays on its view.
   */
  @Override public void reset(T target) {
    target.nameView = null;
    target.priceView = null;
    target.limitPriceView = null;
    target.dateView = null;
    target.limitCountView = null;
    target.couponCountView = null;
    target.couponIdView = null;
    target.couponTypeView = null;
    target.platformScopeView = null;
  }
}
