/*
 * Looks up each view of a FromImageViewHolder row by its resource id and stores it in the matching
 * holder field; reset sets those fields back to null. ChatAdapter's FromImageViewHolder
 * constructor reaches this through ButterKnife.inject, so every field is filled before the adapter
 * binds data to the row.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$FromImageViewHolder$$ViewInjector<T extends ChatAdapter.FromImageViewHolder>
        implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: if the row layout lacks one of these ids, ButterKnife fails with an
   * error quoting the field text given here, so a field is never left null by inject.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seller_name_view, "field 'sellerNameView'");
    target.sellerNameView = finder.castView(view, R.id.seller_name_view, "field 'sellerNameView'");
    view = finder.findRequiredView(source, R.id.chat_fail_tip, "field 'chatFailTip'");
    target.chatFailTip = finder.castView(view, R.id.chat_fail_tip, "field 'chatFailTip'");
    view = finder.findRequiredView(source, R.id.chat_progress, "field 'chatProgressBar'");
    target.chatProgressBar = finder.castView(view, R.id.chat_progress, "field 'chatProgressBar'");
    view = finder.findRequiredView(source, R.id.picture_layout, "field 'pictureView'");
    // picture_layout is stored without a cast because the field is a plain View; the adapter only
    // resizes it through its layout params.
    target.pictureView = view;
    view = finder.findRequiredView(source, R.id.content, "field 'picture'");
    target.picture = finder.castView(view, R.id.content, "field 'picture'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
  }

  @Override public void reset(T target) {
    target.sellerNameView = null;
    target.chatFailTip = null;
    target.chatProgressBar = null;
    target.pictureView = null;
    target.picture = null;
    target.header = null;
  }
}
