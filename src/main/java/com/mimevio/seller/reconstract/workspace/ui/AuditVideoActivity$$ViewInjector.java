/*
 * Binds the four view fields of an AuditVideoActivity and wires its four click handlers to views
 * found by id in the source. reset clears those fields again. inject looks up each view with
 * findRequiredView and casts it to the field's type. It then attaches a DebouncingOnClickListener
 * that forwards the click to the target's method. reset nulls only the fields and leaves the
 * listeners on the views.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class AuditVideoActivity$$ViewInjector<T extends AuditVideoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The address view is both a field and a click target, so one lookup feeds both the cast and
    // the listener that reruns startLocation.
    view = finder.findRequiredView(source, R.id.address_textview, "field 'addressTextView' and method 'startLocation'");
    target.addressTextView = finder.castView(view, R.id.address_textview, "field 'addressTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.simple_cover, "field 'simpleCover'");
    target.simpleCover = finder.castView(view, R.id.simple_cover, "field 'simpleCover'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.request, "field 'request'");
    target.request = finder.castView(view, R.id.request, "field 'request'");
    // play_video_layout has no field. Only its listener is set, and it passes the clicked view on
    // so playSimple can hand it to the player screen.
    view = finder.findRequiredView(source, R.id.play_video_layout, "method 'playSimple'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.playSimple(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.start_capture, "method 'setStartCapture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setStartCapture();
      }
    });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override public void reset(T target) {
    target.addressTextView = null;
    target.simpleCover = null;
    target.content = null;
    target.request = null;
  }
}
