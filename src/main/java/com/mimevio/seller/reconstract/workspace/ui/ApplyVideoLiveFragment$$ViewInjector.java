/*
 * Binds ApplyVideoLiveFragment's form views by id and wires the submit button to applyLive and the
 * choose-video button to chooseVideo. reset nulls the view fields when the fragment's view is torn
 * down.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ApplyVideoLiveFragment$$ViewInjector<T extends ApplyVideoLiveFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The submit view is both stored as a field, so the fragment can toggle its enabled state, and
    // given the applyLive click handler.
    view = finder.findRequiredView(source, R.id.submint_button, "field 'submintButton' and method 'applyLive'");
    target.submintButton = view;
    // Debouncing lets one tap through and ignores repeats that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.applyLive();
        }
      });
    view = finder.findRequiredView(source, R.id.video_cover_view, "field 'videoCoverView'");
    target.videoCoverView = finder.castView(view, R.id.video_cover_view, "field 'videoCoverView'");
    view = finder.findRequiredView(source, R.id.video_upload_status_label_view, "field 'uploadStatusLabelView'");
    target.uploadStatusLabelView = finder.castView(view, R.id.video_upload_status_label_view, "field 'uploadStatusLabelView'");
    view = finder.findRequiredView(source, R.id.video_upload_status_icon_view, "field 'uploadStatusIconView'");
    target.uploadStatusIconView = finder.castView(view, R.id.video_upload_status_icon_view, "field 'uploadStatusIconView'");
    view = finder.findRequiredView(source, R.id.desc_view, "field 'editTextView'");
    target.editTextView = finder.castView(view, R.id.desc_view, "field 'editTextView'");
    // No field is kept for this button; it only needs its click handler.
    view = finder.findRequiredView(source, R.id.choose_video_button, "method 'chooseVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseVideo();
        }
      });
  }

  /**
   * ApplyVideoLiveFragment's upload callbacks check these fields for null to detect that the view
   * is gone.
   */
  @Override public void reset(T target) {
    target.submintButton = null;
    target.videoCoverView = null;
    target.uploadStatusLabelView = null;
    target.uploadStatusIconView = null;
    target.editTextView = null;
  }
}
