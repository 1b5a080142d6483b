/*
 * Binds EditLiveVideoActivity's player and delete button from the given source, routes
 * delete_button clicks to deleteVideo and back_button clicks to onBackPressed, and reset nulls the
 * two fields.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.mimevio.seller.R;

public class EditLiveVideoActivity$$ViewInjector<T extends EditLiveVideoActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent, and castView fails
    // when the view is not the declared type, so layout ids and field types must stay in step.
    view = finder.findRequiredView(source, R.id.videoPlayView, "field 'videoView'");
    target.videoView = (StandardGSYVideoPlayer) finder.castView(view, R.id.videoPlayView, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'deleteVideo'");
    target.deleteButton = (ImageView) finder.castView(view, R.id.delete_button, "field 'deleteButton'");
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.videoView = null;
    target.deleteButton = null;
  }
}
