/*
 * Binds UploadLiveVideoActivity's player view and connects its record, upload and back buttons to
 * recordVideo, uploadVideo and onBackPressed. The connections use debounced listeners, which
 * ignore rapid repeat taps.
 */
package com.mimevio.seller.reconstract.diary.video.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class UploadLiveVideoActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.video.ui.UploadLiveVideoActivity> implements ButterKnife.Injector<T> {
  /**
   * target is final so the three anonymous listeners can capture it. Each one ignores the clicked
   * view and forwards the call to the activity.
   */
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoPlayView, "field 'videoPlayView'");
    target.videoPlayView = finder.castView(view, R.id.videoPlayView, "field 'videoPlayView'");
    view = finder.findRequiredView(source, R.id.record_button, "method 'recordVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.recordVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.upload_button, "method 'uploadVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.uploadVideo();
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

  /**
   * Only the view field is cleared; the listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.videoPlayView = null;
  }
}
