/*
 * Binds the single refund_desc TextView of a countdown row into CountDownViewHolder.refundDesc
 * when the holder's constructor calls ButterKnife.inject, and reset nulls it again.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RefundDetailAdapter$CountDownViewHolder$$ViewInjector<T extends RefundDetailAdapter.CountDownViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refund_desc, "field \'refundDesc\'");
    target.refundDesc = finder.castView(view, R.id.refund_desc, "field \'refundDesc\'");
  }

  @Override public void reset(T target) {
    target.refundDesc = null;
  }
}
