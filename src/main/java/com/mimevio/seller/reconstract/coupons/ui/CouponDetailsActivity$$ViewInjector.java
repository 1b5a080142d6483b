/*
 * Binds the views of the coupon details layout to the fields of a CouponDetailsActivity and wires
 * its two click handlers. inject looks up each view by resource id in source through ButterKnife's
 * Finder, casts it, and stores it in the matching target field. It then attaches click listeners
 * to the back button and the message view that forward to target.onBackPressed and
 * target.msgPressed. reset nulls the twenty view fields, but the listeners stay on the views.
 * inject must run before the target reads any of these fields.
 */
package com.mimevio.seller.reconstract.coupons.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

/**
 * T is bounded to CouponDetailsActivity so the target's package-private view fields can be
 * assigned directly, with no reflection.
 */
public class CouponDetailsActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.ui.CouponDetailsActivity> implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails with an error naming the description string if the id is missing from
     * source, and castView fails if the view is not the field's declared type, so a layout change
     * that drops or retypes one of these ids breaks at inject time.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each field takes its own reference, so overwriting
        // view loses nothing.
        View view;
        view =   finder.findRequiredView(source, R.id.coupon_name, "field 'coupon_name'");
        target.coupon_name = finder.castView(view, R.id.coupon_name, "field 'coupon_name'");
        view =   finder.findRequiredView(source, R.id.coupon_des, "field 'coupon_des'");
        target.coupon_des = finder.castView(view, R.id.coupon_des, "field 'coupon_des'");
        view =   finder.findRequiredView(source, R.id.coupon_value, "field 'coupon_value'");
        target.coupon_value = finder.castView(view, R.id.coupon_value, "field 'coupon_value'");
        view =   finder.findRequiredView(source, R.id.coupon_amount, "field 'coupon_amount'");
        target.coupon_amount = finder.castView(view, R.id.coupon_amount, "field 'coupon_amount'");
        view =   finder.findRequiredView(source, R.id.coupons_validity, "field 'coupons_validity'");
        target.coupons_validity = finder.castView(view, R.id.coupons_validity, "field 'coupons_validity'");
        view =   finder.findRequiredView(source, R.id.coupon_restriction, "field 'coupon_restriction'");
        target.coupon_restriction = finder.castView(view, R.id.coupon_restriction, "field 'coupon_restriction'");
        view =   finder.findRequiredView(source, R.id.coupon_maxsend, "field 'coupon_maxsend'");
        target.coupon_maxsend = finder.castView(view, R.id.coupon_maxsend, "field 'coupon_maxsend'");
        view =   finder.findRequiredView(source, R.id.coupon_id, "field 'coupon_id'");
        target.coupon_id = finder.castView(view, R.id.coupon_id, "field 'coupon_id'");
        view =   finder.findRequiredView(source, R.id.coupon_code, "field 'coupon_code'");
        target.coupon_code = finder.castView(view, R.id.coupon_code, "field 'coupon_code'");
        view =   finder.findRequiredView(source, R.id.coupon_typedes, "field 'coupon_typedes'");
        target.coupon_typedes = finder.castView(view, R.id.coupon_typedes, "field 'coupon_typedes'");
        view =   finder.findRequiredView(source, R.id.coupon_platformtype, "field 'coupon_platformtype'");
        target.coupon_platformtype = finder.castView(view, R.id.coupon_platformtype, "field 'coupon_platformtype'");
        view =   finder.findRequiredView(source, R.id.coupon_used, "field 'coupon_used'");
        target.coupon_used = finder.castView(view, R.id.coupon_used, "field 'coupon_used'");
        view =   finder.findRequiredView(source, R.id.coupon_used_price, "field 'coupon_used_price'");
        target.coupon_used_price = finder.castView(view, R.id.coupon_used_price, "field 'coupon_used_price'");
        view =   finder.findRequiredView(source, R.id.coupon_max_send, "field 'coupon_max_send'");
        target.coupon_max_send = finder.castView(view, R.id.coupon_max_send, "field 'coupon_max_send'");
        view =   finder.findRequiredView(source, R.id.coupon_max_price, "field 'coupon_max_price'");
        target.coupon_max_price = finder.castView(view, R.id.coupon_max_price, "field 'coupon_max_price'");
        view =   finder.findRequiredView(source, R.id.coupon_sent, "field 'coupon_sent'");
        target.coupon_sent = finder.castView(view, R.id.coupon_sent, "field 'coupon_sent'");
        view =   finder.findRequiredView(source, R.id.send_rate, "field 'send_rate'");
        target.send_rate = finder.castView(view, R.id.send_rate, "field 'send_rate'");
        view =   finder.findRequiredView(source, R.id.use_rate, "field 'use_rate'");
        target.use_rate = finder.castView(view, R.id.use_rate, "field 'use_rate'");
        // The id and the field name differ here; the description string names the field, so any
        // error message points at grant_bar.
        view =   finder.findRequiredView(source, R.id.coupon_grant_progressbar, "field 'grant_bar'");
        target.grant_bar = finder.castView(view, R.id.coupon_grant_progressbar, "field 'grant_bar'");
        // Same pattern as grant_bar: id coupon_use_progressbar feeds the field use_bar.
        view =   finder.findRequiredView(source, R.id.coupon_use_progressbar, "field 'use_bar'");
        target.use_bar = finder.castView(view, R.id.coupon_use_progressbar, "field 'use_bar'");
        // This view is not kept in a field; it is looked up only to attach the listener, so reset
        // has nothing to clear for it.
        view =   finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps calls
        // onBackPressed once rather than several times.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // target is final so the anonymous listener can capture it; the listener
                        // keeps a reference to the activity for as long as the view holds it.
                        target.onBackPressed();
                    }
                });
        // Like the back button, the message view is bound only for its click and is not stored.
        view =   finder.findRequiredView(source, R.id.coup_detail_msg, "method 'msgPressed'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.msgPressed();
                    }
                });
    }

    /**
     * Clears only the field references; the two click listeners set in inject are not removed.
     */
    @Override
    public void reset(T target) {
        target.coupon_name = null;
        target.coupon_des = null;
        target.coupon_value = null;
        target.coupon_amount = null;
        target.coupons_validity = null;
        target.coupon_restriction = null;
        target.coupon_maxsend = null;
        target.coupon_id = null;
        target.coupon_code = null;
        target.coupon_typedes = null;
        target.coupon_platformtype = null;
        target.coupon_used = null;
        target.coupon_used_price = null;
        target.coupon_max_send = null;
        target.coupon_max_price = null;
        target.coupon_sent = null;
        target.send_rate = null;
        target.use_rate = null;
        target.grant_bar = null;
        target.use_bar = null;
    }
}
