/*
 * Binds the video layout's thumbnail container and image to fields by id, and routes clicks on the
 * set-video button and the tips entry to the target's methods.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ProductVideoLayout$$ViewInjector<T extends ProductVideoLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_thumb_layout, "field 'videoThumbLayout'");
    // No cast is needed here because the field is a plain View.
    target.videoThumbLayout = view;
    view = finder.findRequiredView(source, R.id.video_thumb_imageview, "field 'videoThumbImageview'");
    target.videoThumbImageview = (ImageView) finder.castView(view, R.id.video_thumb_imageview, "field 'videoThumbImageview'");
    // These two buttons get only debounced click handlers and no fields, which is why reset clears
    // just the thumbnail views.
    view = finder.findRequiredView(source, R.id.set_video, "method 'setVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.product_video_tips, "method 'showVideoTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showVideoTips();
      }
    });
  }

  @Override public void reset(T target) {
    target.videoThumbLayout = null;
    target.videoThumbImageview = null;
  }
}
