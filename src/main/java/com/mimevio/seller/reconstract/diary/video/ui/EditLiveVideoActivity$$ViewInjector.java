/*
 * Binds EditLiveVideoActivity's player view and wires its delete and back buttons to deleteVideo
 * and onBackPressed through debounced click listeners. reset clears only the view field.
 */
package com.mimevio.seller.reconstract.diary.video.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class EditLiveVideoActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.video.ui.EditLiveVideoActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners can capture it. Each listener ignores the clicked
   * view and forwards the call to the activity.
   */
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when an id is missing, so the layout must
    // contain videoPlayView, delete_button and back_button.
    view = finder.findRequiredView(source, R.id.videoPlayView, "field 'videoPlayView'");
    target.videoPlayView = finder.castView(view, R.id.videoPlayView, "field 'videoPlayView'");
    view = finder.findRequiredView(source, R.id.delete_button, "method 'deleteVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.deleteVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.videoPlayView = null;
  }
}
