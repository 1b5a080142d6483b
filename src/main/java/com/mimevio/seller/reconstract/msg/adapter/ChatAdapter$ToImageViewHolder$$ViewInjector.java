/*
 * Looks up the avatar, picture frame and picture of a ToImageViewHolder row by id and stores them
 * in the holder; reset nulls the three fields. It runs from ButterKnife.inject in the holder's
 * constructor.
 */
package com.mimevio.seller.reconstract.msg.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ChatAdapter$ToImageViewHolder$$ViewInjector<T extends ChatAdapter.ToImageViewHolder>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.picture_layout, "field 'pictureView'");
    // The frame is kept as a plain View; initToImageView resizes it through its RelativeLayout
    // params.
    target.pictureView = view;
    view = finder.findRequiredView(source, R.id.content, "field 'picture'");
    target.picture = finder.castView(view, R.id.content, "field 'picture'");
  }

  @Override public void reset(T target) {
    target.header = null;
    target.pictureView = null;
    target.picture = null;
  }
}
