/*
 * Binds FullScreenVideoActivity's container layout and player view by id, and both must exist in
 * the layout. reset clears the two fields again. No click listeners are set here, because the
 * activity adds the container's tap handling itself.
 */
package com.mimevio.seller.reconstract.diary.video.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class FullScreenVideoActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.diary.video.ui.FullScreenVideoActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_full_screen_container, "field 'container'");
    target.container = finder.castView(view, R.id.rl_full_screen_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.vpv_full_screen_video, "field 'videoPlayView'");
    target.videoPlayView = finder.castView(view, R.id.vpv_full_screen_video, "field 'videoPlayView'");
  }

  @Override public void reset(T target) {
    target.container = null;
    target.videoPlayView = null;
  }
}
