/*
 * Wires up the news-creation screen. Four fields receive the content editor, the character
 * counter, the picture container and the picture preview, and four buttons get click listeners
 * that call the activity's send, camera, gallery and back handlers. inject expects the activity's
 * content view to be set already, since every lookup is required.
 */
package com.mimevio.seller.reconstract.create_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.FilterEditText;

public class CreateNewsActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.create_new.CreateNewsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = (FilterEditText) finder.castView(view, R.id.content_view, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.content_count_view, "field 'contentCountView'");
    target.contentCountView = (TextView) finder.castView(view, R.id.content_count_view, "field 'contentCountView'");
    view = finder.findRequiredView(source, R.id.picture_layout, "field 'pictureLayout'");
    // The picture container field is declared as a plain View, so the found view is stored without
    // a cast.
    target.pictureLayout = view;
    view = finder.findRequiredView(source, R.id.picture_view, "field 'pictureView'");
    target.pictureView = (ImageView) finder.castView(view, R.id.picture_view, "field 'pictureView'");
    view = finder.findRequiredView(source, R.id.send_button, "method 'submintData'");
    // DebouncingOnClickListener drops a further click that arrives before clicks have been
    // re-enabled on the main thread after the previous one, so a quick double tap on send starts
    // only one upload.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.submintData();
        }
      });
    view = finder.findRequiredView(source, R.id.camera_view, "method 'openCamera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCamera();
        }
      });
    view = finder.findRequiredView(source, R.id.gallery_view, "method 'openGallery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openGallery();
        }
      });
    // The back button routes to the activity's onBackPressed override, which defers to the
    // platform behaviour.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the four fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void reset(T target) {
    target.contentView = null;
    target.contentCountView = null;
    target.pictureLayout = null;
    target.pictureView = null;
  }
}
