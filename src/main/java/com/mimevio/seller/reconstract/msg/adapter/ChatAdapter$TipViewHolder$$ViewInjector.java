/*
 * Binds the tip EmojiconTextView of a tip row to TipViewHolder.chatTip by id, and reset clears it.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$TipViewHolder$$ViewInjector<T extends ChatAdapter.TipViewHolder>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_tip, "field 'chatTip'");
    target.chatTip = finder.castView(view, R.id.chat_tip, "field 'chatTip'");
  }

  @Override public void reset(T target) {
    target.chatTip = null;
  }
}
