/*
 * Fills the imageview and delete fields of a CameraPictureAdapter.ViewHolder from the given row
 * view, and reset sets both back to null.
 */
package com.mimevio.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CameraPictureAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.ui.adapter.CameraPictureAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field if the id is missing from the row layout.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  @Override public void reset(T target) {
    target.imageview = null;
    target.delete = null;
  }
}
