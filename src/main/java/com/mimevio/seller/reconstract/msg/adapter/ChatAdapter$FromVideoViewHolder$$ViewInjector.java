/*
 * Looks up every view of a FromVideoViewHolder row by id and assigns it to the holder, and reset
 * clears the same eight fields. It runs from ButterKnife.inject in the holder's constructor,
 * before initFromVideo touches any field.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$FromVideoViewHolder$$ViewInjector<T extends ChatAdapter.FromVideoViewHolder>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seller_name_view, "field 'sellerNameView'");
    target.sellerNameView = finder.castView(view, R.id.seller_name_view, "field 'sellerNameView'");
    view = finder.findRequiredView(source, R.id.chat_fail_tip, "field 'chatFailTip'");
    target.chatFailTip = finder.castView(view, R.id.chat_fail_tip, "field 'chatFailTip'");
    view = finder.findRequiredView(source, R.id.chat_progress, "field 'chatProgressBar'");
    target.chatProgressBar = finder.castView(view, R.id.chat_progress, "field 'chatProgressBar'");
    // picture_layout and play_video_button are kept as plain Views: the adapter only resizes the
    // first and attaches a click listener to the second.
    view = finder.findRequiredView(source, R.id.picture_layout, "field 'pictureView'");
    target.pictureView = view;
    view = finder.findRequiredView(source, R.id.content, "field 'picture'");
    target.picture = finder.castView(view, R.id.content, "field 'picture'");
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.play_video_button, "field 'playVideoButton'");
    target.playVideoButton = view;
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeTextView'");
    // time_view must be a TextView, because initFromVideo writes the formatted time into it.
    target.timeTextView = finder.castView(view, R.id.time_view, "field 'timeTextView'");
  }

  /**
   * Nulls every field that inject set, in the same order, so no view reference is kept after
   * reset.
   */
  @Override public void reset(T target) {
    target.sellerNameView = null;
    target.chatFailTip = null;
    target.chatProgressBar = null;
    target.pictureView = null;
    target.picture = null;
    target.header = null;
    target.playVideoButton = null;
    target.timeTextView = null;
  }
}
