/*
 * Wires the picture menu's delete, replace and cancel buttons to the matching dialog methods
 * through debouncing click listeners; inject fails if the layout lacks any of the three ids.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class PictureOPDialog$$ViewInjector<T extends PictureOPDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_picture_button, "method 'deletePicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicture();
      }
    });
    view = finder.findRequiredView(source, R.id.replace_picture_button, "method 'replacePicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.replacePicture();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Only click listeners are set up and no fields are bound, so there is nothing to clear.
   */
  @Override public void reset(T target) {
  }
}
