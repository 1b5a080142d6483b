/*
 * Binds the refund-complete row into RefundCompleteViewHolder: two container views, the red
 * packet, cash and total amount texts, and the remark. reset nulls all six fields.
 * ButterKnife.inject in the holder's constructor resolves to this class by name.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RefundDetailAdapter$RefundCompleteViewHolder$$ViewInjector<T extends RefundDetailAdapter.RefundCompleteViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both layout fields are declared as plain View, so the found view is stored without castView.
    // The text fields below go through castView to reach TextView.
    view = (View) finder.findRequiredView(source, R.id.red_packet_layout, "field \'redPacketLayout\'");
    target.redPacketLayout = view;
    view = (View) finder.findRequiredView(source, R.id.cash_layout, "field \'cashLayout\'");
    target.cashLayout = view;
    view = (View) finder.findRequiredView(source, R.id.red_packet, "field \'redPacket\'");
    target.redPacket = finder.castView(view, R.id.red_packet, "field \'redPacket\'");
    view = (View) finder.findRequiredView(source, R.id.cash, "field \'cash\'");
    target.cash = finder.castView(view, R.id.cash, "field \'cash\'");
    view = (View) finder.findRequiredView(source, R.id.total_price, "field \'totalPrice\'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field \'totalPrice\'");
    view = (View) finder.findRequiredView(source, R.id.remark, "field \'remark\'");
    target.remark = finder.castView(view, R.id.remark, "field \'remark\'");
  }

  @Override public void reset(T target) {
    target.redPacketLayout = null;
    target.cashLayout = null;
    target.redPacket = null;
    target.cash = null;
    target.totalPrice = null;
    target.remark = null;
  }
}
