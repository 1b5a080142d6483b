/*
 * Binds the coupon list row's views into a CouponsListAdapter.ViewHolder. ButterKnife.inject finds
 * this injector for the holder class and calls inject with the row view as source. Each of the
 * eight fields is looked up by its resource id and cast to the field's declared type, so the row
 * layout must contain every id with a compatible view class. reset undoes the binding by clearing
 * all eight references.
 */
package com.mimevio.seller.reconstract.coupons.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.coupons.view.CouponsInforCard;

/**
 * Do not modify!
 */
public class CouponsListAdapter$ViewHolder$$ViewInjector<T extends CouponsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these views stops binding at that point.
        view = finder.findRequiredView(source, R.id.coupons_title, "field 'couponsTitle'");
        target.couponsTitle = finder.castView(view, R.id.coupons_title, "field 'couponsTitle'");
        view = finder.findRequiredView(source, R.id.coupons_state, "field 'couponsState'");
        target.couponsState = finder.castView(view, R.id.coupons_state, "field 'couponsState'");
        view = finder.findRequiredView(source, R.id.coupons_card, "field 'couponsCard'");
        target.couponsCard = finder.castView(view, R.id.coupons_card, "field 'couponsCard'");
        view = finder.findRequiredView(source, R.id.coupons_date_validity, "field 'couponsDateValidity'");
        target.couponsDateValidity = finder.castView(view, R.id.coupons_date_validity, "field 'couponsDateValidity'");
        view = finder.findRequiredView(source, R.id.coupons_invalidity, "field 'couponsInValidity'");
        target.couponsInValidity = finder.castView(view, R.id.coupons_invalidity, "field 'couponsInValidity'");
        view = finder.findRequiredView(source, R.id.coupons_stop_release, "field 'couponsStopRelease'");
        target.couponsStopRelease = finder.castView(view, R.id.coupons_stop_release, "field 'couponsStopRelease'");
        view = finder.findRequiredView(source, R.id.coupons_batch_release, "field 'couponsBatchRelease'");
        target.couponsBatchRelease = finder.castView(view, R.id.coupons_batch_release, "field 'couponsBatchRelease'");
        // operationBar is declared as a plain View, so no cast step is needed.
        view = finder.findRequiredView(source, R.id.coupons_operation_bar, "field 'operationBar'");
        target.operationBar = view;
    }

    /**
     * The views themselves are left untouched; only the holder's references are dropped.
     */
    @Override public void reset(T target) {
        target.couponsTitle = null;
        target.couponsState = null;
        target.couponsCard = null;
        target.couponsDateValidity = null;
        target.couponsInValidity = null;
        target.couponsStopRelease = null;
        target.couponsBatchRelease = null;
        target.operationBar = null;
    }
}
