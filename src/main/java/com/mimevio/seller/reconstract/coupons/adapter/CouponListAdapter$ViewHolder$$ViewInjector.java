/*
 * Connects the seven views of a coupon list row to the matching fields of
 * CouponListAdapter.ViewHolder, and detaches them again. inject looks up each view by id in source
 * and assigns it to its field. reset sets every one of those fields back to null.
 */
package com.mimevio.seller.reconstract.coupons.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.coupons.view.CouponCardView;

public class CouponListAdapter$ViewHolder$$ViewInjector<T extends CouponListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is missing from source, so the row layout must contain all
   * seven ids. castView then converts the found view to the declared type of its field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupons_title_view, "field 'couponsTitleView'");
    target.couponsTitleView = finder.castView(view, R.id.coupons_title_view, "field 'couponsTitleView'");
    view = finder.findRequiredView(source, R.id.coupon_status_view, "field 'couponStatusView'");
    target.couponStatusView = finder.castView(view, R.id.coupon_status_view, "field 'couponStatusView'");
    view = finder.findRequiredView(source, R.id.coupon_card_view, "field 'couponCardView'");
    target.couponCardView = finder.castView(view, R.id.coupon_card_view, "field 'couponCardView'");
    view = finder.findRequiredView(source, R.id.stop_button, "field 'stopButton'");
    target.stopButton = finder.castView(view, R.id.stop_button, "field 'stopButton'");
    view = finder.findRequiredView(source, R.id.op_coupon_bar, "field 'operationBar'");
    // operationBar is declared as a plain View, so the view is assigned without a cast.
    target.operationBar = view;
    view = finder.findRequiredView(source, R.id.tips_view, "field 'tipsView'");
    target.tipsView = finder.castView(view, R.id.tips_view, "field 'tipsView'");
    view = finder.findRequiredView(source, R.id.no_limits_button, "field 'noLimitsView'");
    target.noLimitsView = finder.castView(view, R.id.no_limits_button, "field 'noLimitsView'");
  }

  /**
   * Drops every view reference held by the holder, leaving it in its state before inject.
   */
  @Override public void reset(T target) {
    target.couponsTitleView = null;
    target.couponStatusView = null;
    target.couponCardView = null;
    target.stopButton = null;
    target.operationBar = null;
    target.tipsView = null;
    target.noLimitsView = null;
  }
}
