/*
 * Connects the picture-management screen's views to its activity. inject looks up the image grid,
 * the trash icon, the title-bar right text and the back button by id. It stores the first three in
 * the activity's fields and attaches debounced click listeners that call the activity's trash,
 * mode-toggle and finish methods. reset sets the stored fields back to null.
 */
package com.mimevio.seller.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ImageManageActivity$$ViewInjector<T extends ImageManageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error when the id is not found, so the layout must contain every
    // id used here; the quoted text only names the field or method for that error message.
    view = finder.findRequiredView(source, R.id.gv_images, "field 'mImagesGV'");
    target.mImagesGV = finder.castView(view, R.id.gv_images, "field 'mImagesGV'");
    view = finder.findRequiredView(source, R.id.iv_move_to_trash, "field 'mTrashIV' and method 'movePicToTrash'");
    target.mTrashIV = finder.castView(view, R.id.iv_move_to_trash, "field 'mTrashIV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.movePicToTrash();
        }
      });
    // This one view both fills mStatusTV and triggers changeAdapterStatus, so the visible label
    // and the click target are the same widget.
    view = finder.findRequiredView(source, R.id.titlebar_title_right, "field 'mStatusTV' and method 'changeAdapterStatus'");
    target.mStatusTV = finder.castView(view, R.id.titlebar_title_right, "field 'mStatusTV'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changeAdapterStatus();
        }
      });
    // The back button gets only a click listener and no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.titlebar_back_button, "method 'finishActivity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishActivity();
        }
      });
  }

  @Override public void reset(T target) {
    target.mImagesGV = null;
    target.mTrashIV = null;
    target.mStatusTV = null;
  }
}
