/*
 * Binds an UpdateProductSizeActivity's name field and image view into its fields. Clicks on the
 * image go to imagePicker, clicks on save go to saveTemplate, and clicks on back go to
 * onBackPressed. reset clears both fields.
 */
package com.mimevio.seller.reconstract.product.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class UpdateProductSizeActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.product.ui.UpdateProductSizeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = (EditText) finder.castView(view, R.id.name_view, "field 'nameView'");
    // One lookup serves as both the imageView field and the click target for imagePicker.
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'imagePicker'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_view, "field 'imageView'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.imagePicker();
        }
      });
    view = finder.findRequiredView(source, R.id.save_button, "method 'saveTemplate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveTemplate();
        }
      });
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
   * Only the fields are nulled; the listeners on the image, save and back views stay in place.
   */
  @Override public void reset(T target) {
    target.nameView = null;
    target.imageView = null;
  }
}
