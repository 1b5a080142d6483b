/*
 * Wires an InteractiveLiveVideoLayout: it assigns the thumbnail container and the thumbnail image,
 * and routes clicks from two separate views to the same setVideo method. Both click listeners are
 * debouncing listeners, which drop a second click that arrives before the first is handled. reset
 * clears only the two fields, and the click listeners stay attached.
 */
package com.mimevio.seller.reconstract.live.interactivelive.Views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class InteractiveLiveVideoLayout$$ViewInjector<T extends InteractiveLiveVideoLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_thumb_layout, "field 'videoThumbLayout'");
    // The field is a plain View, so no cast is needed.
    target.videoThumbLayout = view;
    view = finder.findRequiredView(source, R.id.video_thumb_imageview, "field 'videoThumbImageview'");
    target.videoThumbImageview = finder.castView(view, R.id.video_thumb_imageview, "field 'videoThumbImageview'");
    view = finder.findRequiredView(source, R.id.set_live_video, "method 'setVideo'");
    // set_live_video and video_tip_view both call target.setVideo(). The choice between the
    // chooser and the editor is therefore made in one place.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.video_tip_view, "method 'setVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.setVideo();
        }
      });
  }

  @Override public void reset(T target) {
    target.videoThumbLayout = null;
    target.videoThumbImageview = null;
  }
}
