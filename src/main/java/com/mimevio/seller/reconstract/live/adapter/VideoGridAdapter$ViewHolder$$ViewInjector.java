/*
 * Finds the video image, check box and duration views by id in a grid cell and assigns them to the
 * matching holder fields; reset sets all three back to null.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class VideoGridAdapter$ViewHolder$$ViewInjector<T extends VideoGridAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup raises an error naming the quoted field if the id is missing, so the cell layout
    // must contain all three views.
    view = (View) finder.findRequiredView(source, R.id.video_image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.video_image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.video_check, "field 'check'");
    target.check = (CheckBox) finder.castView(view, R.id.video_check, "field 'check'");
    view = (View) finder.findRequiredView(source, R.id.video_duration, "field 'duration'");
    target.duration = (TextView) finder.castView(view, R.id.video_duration, "field 'duration'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.check = null;
    target.duration = null;
  }
}
