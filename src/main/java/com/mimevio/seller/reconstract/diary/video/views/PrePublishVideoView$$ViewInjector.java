/*
 * Binds the three view fields of a PrePublishVideoView by resource id when its initViews calls
 * ButterKnife.inject: the embedded PlayVideoView, the thumbnail image and the dot loading
 * animation. A layout missing any of these ids fails during inject.
 */
package com.mimevio.seller.reconstract.diary.video.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.tortanix.framework.ui.widgets.DotLoadingAnimView;

public class PrePublishVideoView$$ViewInjector<T extends PrePublishVideoView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpv_pre_publish_video, "field 'video'");
    target.video = finder.castView(view, R.id.vpv_pre_publish_video, "field 'video'");
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'videoThumbView'");
    target.videoThumbView = finder.castView(view, R.id.iv_thumb, "field 'videoThumbView'");
    view = finder.findRequiredView(source, R.id.dot_loading, "field 'dotLoading'");
    target.dotLoading = finder.castView(view, R.id.dot_loading, "field 'dotLoading'");
  }

  /**
   * Clears only the three fields bound above and leaves the rest of the target's state as it is.
   */
  @Override public void reset(T target) {
    target.video = null;
    target.videoThumbView = null;
    target.dotLoading = null;
  }
}
