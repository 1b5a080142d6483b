/*
 * Binds SelectVideoDialog.video_cover through ButterKnife. inject finds the view by id in source,
 * casts it to ImageView and stores it on the target, and reset clears the field again.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SelectVideoDialog$$ViewInjector<T extends SelectVideoDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, so the layout must contain
    // video_cover.
    view = (View) finder.findRequiredView(source, R.id.video_cover, "field 'video_cover'");
    target.video_cover = (ImageView) finder.castView(view, R.id.video_cover, "field 'video_cover'");
  }

  @Override public void reset(T target) {
    target.video_cover = null;
  }
}
