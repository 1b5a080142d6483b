/*
 * Binds the avatar and message text of a ToTextViewHolder row by id, and reset nulls both. The ids
 * are the same ones the From text row uses, so both layouts can share view ids.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$ToTextViewHolder$$ViewInjector<T extends ChatAdapter.ToTextViewHolder>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override public void reset(T target) {
    target.header = null;
    target.content = null;
  }
}
