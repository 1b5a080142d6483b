/*
 * Binds the views of CouponDetailActivity under ButterKnife's Injector contract. inject looks up
 * each required view by id in the source and casts it into the matching field of the target. It
 * also attaches a debounced click handler to the back button, and reset nulls the same fields. The
 * activity triggers inject through ButterKnife.inject after setContentView, so every id must exist
 * in that layout by then.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

/**
 * T is bounded by CouponDetailActivity so the injector can assign its fields directly, which is
 * why those fields cannot be private.
 */
public class CouponDetailActivity$$ViewInjector<T extends CouponDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws with the quoted field name when an id is missing. A layout lacking any
   * of these ids therefore fails at injection rather than later with a null view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    // castView checks the found view against the field's type and fails with the same field
    // description on a mismatch.
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.limit_price_view, "field 'limitPriceView'");
    target.limitPriceView = finder.castView(view, R.id.limit_price_view, "field 'limitPriceView'");
    view = finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
    target.dateView = finder.castView(view, R.id.date_view, "field 'dateView'");
    view = finder.findRequiredView(source, R.id.limit_count_view, "field 'limitCountView'");
    target.limitCountView = finder.castView(view, R.id.limit_count_view, "field 'limitCountView'");
    view = finder.findRequiredView(source, R.id.coupon_count_view, "field 'couponCountView'");
    target.couponCountView = finder.castView(view, R.id.coupon_count_view, "field 'couponCountView'");
    view = finder.findRequiredView(source, R.id.coupon_id_view, "field 'couponIdView'");
    target.couponIdView = finder.castView(view, R.id.coupon_id_view, "field 'couponIdView'");
    view = finder.findRequiredView(source, R.id.coupon_type_view, "field 'couponTypeView'");
    target.couponTypeView = finder.castView(view, R.id.coupon_type_view, "field 'couponTypeView'");
    view = finder.findRequiredView(source, R.id.platform_scope_view, "field 'platformScopeView'");
    target.platformScopeView = finder.castView(view, R.id.platform_scope_view, "field 'platformScopeView'");
    view = finder.findRequiredView(source, R.id.used_count_view, "field 'usedCountView'");
    target.usedCountView = finder.castView(view, R.id.used_count_view, "field 'usedCountView'");
    view = finder.findRequiredView(source, R.id.total_count_view, "field 'totalCountView'");
    target.totalCountView = finder.castView(view, R.id.total_count_view, "field 'totalCountView'");
    // The id grant_count_view fills sendedCountView, so the id and field names differ. Search by
    // id when changing the layout.
    view = finder.findRequiredView(source, R.id.grant_count_view, "field 'sendedCountView'");
    target.sendedCountView = finder.castView(view, R.id.grant_count_view, "field 'sendedCountView'");
    view = finder.findRequiredView(source, R.id.can_send_count_view, "field 'canSendCountView'");
    target.canSendCountView = finder.castView(view, R.id.can_send_count_view, "field 'canSendCountView'");
    view = finder.findRequiredView(source, R.id.spike_rate_view, "field 'spikeRateView'");
    target.spikeRateView = finder.castView(view, R.id.spike_rate_view, "field 'spikeRateView'");
    // The two progress bars are cast to ProgressBar, and the activity sets their max to 1000 in
    // initView.
    view = finder.findRequiredView(source, R.id.spike_progressbar, "field 'spikeProgressbar'");
    target.spikeProgressbar = finder.castView(view, R.id.spike_progressbar, "field 'spikeProgressbar'");
    view = finder.findRequiredView(source, R.id.used_rate_view, "field 'usedRateView'");
    target.usedRateView = finder.castView(view, R.id.used_rate_view, "field 'usedRateView'");
    view = finder.findRequiredView(source, R.id.used_progressbar, "field 'usedProgressbar'");
    target.usedProgressbar = finder.castView(view, R.id.used_progressbar, "field 'usedProgressbar'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back button has no field. Its view is fetched only to attach the listener, and the
    // "method 'onBackPressed'" description appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Calls the activity's onBackPressed, which also logs the return event, so a tap on this
          // button and the system back key both log it.
          target.onBackPressed();
        }
      });
  }

  /**
   * Clears each injected view field so the target stops referencing the views. The back button's
   * listener is not removed here.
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
    target.usedCountView = null;
    target.totalCountView = null;
    target.sendedCountView = null;
    target.canSendCountView = null;
    target.spikeRateView = null;
    target.spikeProgressbar = null;
    target.usedRateView = null;
    target.usedProgressbar = null;
    target.loadingLayout = null;
  }
}
