/*
 * Binds the time TextView of a timestamp row to TimeViewHolder.chatTime by id, and reset clears
 * it.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$TimeViewHolder$$ViewInjector<T extends ChatAdapter.TimeViewHolder>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_time, "field 'chatTime'");
    target.chatTime = finder.castView(view, R.id.chat_time, "field 'chatTime'");
  }

  @Override public void reset(T target) {
    target.chatTime = null;
  }
}
