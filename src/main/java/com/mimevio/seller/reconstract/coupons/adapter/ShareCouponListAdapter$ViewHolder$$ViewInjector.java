/*
 * Connects the five views of a share-coupon row to ShareCouponListAdapter.ViewHolder: a selection
 * checkbox and four text views. inject finds and casts each view by id. reset clears every field
 * back to null.
 */
package com.mimevio.seller.reconstract.coupons.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ShareCouponListAdapter$ViewHolder$$ViewInjector<T extends ShareCouponListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so the row layout must contain all five ids. castView gives the
   * CheckBox and TextView types that the fields declare.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_coupon, "field 'selectCoupon'");
    target.selectCoupon = finder.castView(view, R.id.select_coupon, "field 'selectCoupon'");
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.condition_view, "field 'conditionView'");
    target.conditionView = finder.castView(view, R.id.condition_view, "field 'conditionView'");
    view = finder.findRequiredView(source, R.id.get_limits_view, "field 'getLimitsView'");
    target.getLimitsView = finder.castView(view, R.id.get_limits_view, "field 'getLimitsView'");
    view = finder.findRequiredView(source, R.id.validity_view, "field 'validityView'");
    target.validityView = finder.castView(view, R.id.validity_view, "field 'validityView'");
  }

  /**
   * Releases the holder's references to the row views.
   */
  @Override public void reset(T target) {
    target.selectCoupon = null;
    target.priceView = null;
    target.conditionView = null;
    target.getLimitsView = null;
    target.validityView = null;
  }
}
