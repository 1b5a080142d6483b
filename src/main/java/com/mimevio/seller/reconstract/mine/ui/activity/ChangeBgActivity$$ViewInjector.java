/*
 * Binds ChangeBgActivity's views. For each of the camera, photo and cancel ids it finds the
 * required view, casts it to TextView, stores it on the target and routes that view's clicks to
 * the matching handler. reset clears the three fields again. Every listener is a
 * DebouncingOnClickListener, so a burst of quick taps reaches the handler only once.
 */
package com.mimevio.seller.reconstract.mine.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChangeBgActivity$$ViewInjector<T extends ChangeBgActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when its id is absent, so all three ids must exist in the content
    // view set before inject runs.
    view = (View) finder.findRequiredView(source, R.id.id_camera, "field 'idCamera' and method 'cameraClick'");
    target.idCamera = (TextView) finder.castView(view, R.id.id_camera, "field 'idCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.cameraClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_photo, "field 'idPhoto' and method 'photoClick'");
    target.idPhoto = (TextView) finder.castView(view, R.id.id_photo, "field 'idPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.photoClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.id_cancel, "field 'idCancel' and method 'cancelClick'");
    target.idCancel = (TextView) finder.castView(view, R.id.id_cancel, "field 'idCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.cancelClick(p0);
      }
    });
  }
  /**
   * Only nulls the three fields; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.idCamera = null;
    target.idPhoto = null;
    target.idCancel = null;
  }
}
