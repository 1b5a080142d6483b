/*
 * Binds PlayVideoActivity's videoView field to the view with id R.id.video_view. inject looks that
 * view up as required and casts it to the field's type, and reset sets the field back to null.
 */
package com.mimevio.seller.reconstract.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.mimevio.seller.R;

// Generated code from Butter Knife. Do not modify!
public class PlayVideoActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.ui.PlayVideoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
    }

    @Override
    public void reset(T target) {
        target.videoView = null;
    }
}
