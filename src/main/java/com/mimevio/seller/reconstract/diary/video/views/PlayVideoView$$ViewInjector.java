/*
 * Binds the four view fields of a PlayVideoView to children found by resource id, once
 * PlayVideoView.initViews calls ButterKnife.inject after inflating its layout. Each lookup is
 * required, so a layout missing any of these ids fails during inject, with the field's name in the
 * message.
 */
package com.mimevio.seller.reconstract.diary.video.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class PlayVideoView$$ViewInjector<T extends PlayVideoView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.videoThumbView, "field 'videoThumbView'");
    target.videoThumbView = finder.castView(view, R.id.videoThumbView, "field 'videoThumbView'");
    view = finder.findRequiredView(source, R.id.seekBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seekBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.playOrPauseButton, "field 'playOrPauseButton'");
    target.playOrPauseButton = finder.castView(view, R.id.playOrPauseButton, "field 'playOrPauseButton'");
  }

  /**
   * Drops all four view references; a later inject call binds them again.
   */
  @Override public void reset(T target) {
    target.videoView = null;
    target.videoThumbView = null;
    target.mSeekBar = null;
    target.playOrPauseButton = null;
  }
}
