/*
 * Looks up the views of a FromTextViewHolder row (name line, fail tip, progress bar, message text,
 * avatar) by id and assigns them to the holder; reset nulls the same five fields. It runs inside
 * ButterKnife.inject from the holder's constructor.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$FromTextViewHolder$$ViewInjector<T extends ChatAdapter.FromTextViewHolder>
        implements ButterKnife.Injector<T> {
  /**
   * Each view is required and cast to the field's declared type, so content must be an
   * EmojiconTextView in the layout or the cast fails here.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seller_name_view, "field 'sellerNameView'");
    target.sellerNameView = finder.castView(view, R.id.seller_name_view, "field 'sellerNameView'");
    view = finder.findRequiredView(source, R.id.chat_fail_tip, "field 'chatFailTip'");
    target.chatFailTip = finder.castView(view, R.id.chat_fail_tip, "field 'chatFailTip'");
    view = finder.findRequiredView(source, R.id.chat_progress, "field 'chatProgressBar'");
    target.chatProgressBar = finder.castView(view, R.id.chat_progress, "field 'chatProgressBar'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
  }

  @Override public void reset(T target) {
    target.sellerNameView = null;
    target.chatFailTip = null;
    target.chatProgressBar = null;
    target.content = null;
    target.header = null;
  }
}
