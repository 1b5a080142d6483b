/*
 * Binds the views of an inflated LiveVideoLayout to its fields and wires their click and touch
 * handlers, following ButterKnife's Injector contract. inject looks up each id in source, casts it
 * to the field's type where needed, and attaches listeners that call back into the target. reset
 * nulls the view fields but leaves the listeners set by inject on the views.
 */
package com.mimevio.seller.reconstract.live.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class LiveVideoLayout$$ViewInjector<T extends com.mimevio.seller.reconstract.live.views.LiveVideoLayout> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from source, findRequiredView fails with a message built from this
    // description, so every id looked up here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.video_tip_view, "field 'videoTipView' and method 'setVideo'");
    target.videoTipView = finder.castView(view, R.id.video_tip_view, "field 'videoTipView'");
    // The debouncing listener drops rapid repeat clicks, so one double tap does not run setVideo
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setVideo();
        }
      });
    view = finder.findRequiredView(source, R.id.video_thumb_layout, "field 'videoThumbLayout'");
    // The field is a plain View, so no cast is needed.
    target.videoThumbLayout = view;
    view = finder.findRequiredView(source, R.id.video_thumb_imageview, "field 'videoThumbImageview'");
    target.videoThumbImageview = finder.castView(view, R.id.video_thumb_imageview, "field 'videoThumbImageview'");
    view = finder.findRequiredView(source, R.id.set_video_type, "field 'videdoTypeLayout'");
    target.videdoTypeLayout = finder.castView(view, R.id.set_video_type, "field 'videdoTypeLayout'");
    view = finder.findRequiredView(source, R.id.video_type_shop, "field 'shopCheckBox' and method 'onSetVideoType'");
    target.shopCheckBox = finder.castView(view, R.id.video_type_shop, "field 'shopCheckBox'");
    // The listener returns the target's result, and onSetVideoType always returns true, so the
    // event is consumed and the CheckBox never toggles itself.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View p0,
          android.view.MotionEvent p1
        ) {
          return target.onSetVideoType(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.video_type_try_on, "field 'tryOnCheckBox' and method 'onSetVideoType'");
    target.tryOnCheckBox = finder.castView(view, R.id.video_type_try_on, "field 'tryOnCheckBox'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View p0,
          android.view.MotionEvent p1
        ) {
          return target.onSetVideoType(p0, p1);
        }
      });
    view = finder.findRequiredView(source, R.id.error_tip_view, "field 'errorTipView'");
    target.errorTipView = finder.castView(view, R.id.error_tip_view, "field 'errorTipView'");
    // This id is bound only to a method, so no field is assigned.
    view = finder.findRequiredView(source, R.id.live_video_tip, "method 'showVideoTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showVideoTip();
        }
      });
    // This button and video_tip_view both call setVideo, so both open the same flow.
    view = finder.findRequiredView(source, R.id.set_live_video, "method 'setVideo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setVideo();
        }
      });
  }

  /**
   * Only the fields are cleared. Listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.videoTipView = null;
    target.videoThumbLayout = null;
    target.videoThumbImageview = null;
    target.videdoTypeLayout = null;
    target.shopCheckBox = null;
    target.tryOnCheckBox = null;
    target.errorTipView = null;
  }
}
