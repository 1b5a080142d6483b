/*
 * Looks up the five views of a ToVideoViewHolder row (avatar, frame, cover picture, play button,
 * time label) by id and assigns them to the holder; reset clears them. It runs from
 * ButterKnife.inject in the holder's constructor.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$ToVideoViewHolder$$ViewInjector<T extends ChatAdapter.ToVideoViewHolder>
        implements ButterKnife.Injector<T> {
  /**
   * Each view is required, so item_chat_to_video must contain every id here.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.picture_layout, "field 'pictureView'");
    target.pictureView = view;
    view = finder.findRequiredView(source, R.id.content, "field 'picture'");
    target.picture = finder.castView(view, R.id.content, "field 'picture'");
    view = finder.findRequiredView(source, R.id.play_video_button, "field 'playVideoButton'");
    // The play button stays a plain View; initToVideo only sets its click listener.
    target.playVideoButton = view;
    view = finder.findRequiredView(source, R.id.time_view, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.time_view, "field 'timeTextView'");
  }

  @Override public void reset(T target) {
    target.header = null;
    target.pictureView = null;
    target.picture = null;
    target.playVideoButton = null;
    target.timeTextView = null;
  }
}
