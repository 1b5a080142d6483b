/*
 * Binds the views of one accept-application row into an AcceptApplayViewHolder.
 * ButterKnife.inject(this, view) in the holder's constructor reaches this class by its name.
 * inject looks up each id in the source view, casts it to the field's type and stores it, while
 * reset sets those same five fields back to null. A missing id makes findRequiredView fail, and
 * the quoted field name ends up in its error message.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RefundDetailAdapter$AcceptApplayViewHolder$$ViewInjector<T extends RefundDetailAdapter.AcceptApplayViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Every lookup is required, so the row layout must contain all five ids. The pictures id is
   * shared with the general and leave-message layouts.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refund_chat_content, "field \'refundChatContent\'");
    target.refundChatContent = finder.castView(view, R.id.refund_chat_content, "field \'refundChatContent\'");
    view = (View) finder.findRequiredView(source, R.id.refund_person_neme, "field \'refundPersonNeme\'");
    target.refundPersonNeme = finder.castView(view, R.id.refund_person_neme, "field \'refundPersonNeme\'");
    view = (View) finder.findRequiredView(source, R.id.refund_phone, "field \'refundPhone\'");
    target.refundPhone = finder.castView(view, R.id.refund_phone, "field \'refundPhone\'");
    view = (View) finder.findRequiredView(source, R.id.refund_address, "field \'refundAddress\'");
    target.refundAddress = finder.castView(view, R.id.refund_address, "field \'refundAddress\'");
    view = (View) finder.findRequiredView(source, R.id.pictures, "field \'pictures\'");
    target.pictures = finder.castView(view, R.id.pictures, "field \'pictures\'");
  }

  @Override public void reset(T target) {
    target.refundChatContent = null;
    target.refundPersonNeme = null;
    target.refundPhone = null;
    target.refundAddress = null;
    target.pictures = null;
  }
}
