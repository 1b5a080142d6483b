/*
 * Looks up the two required ImageViews by id in the given source and assigns them to an
 * ImageViewHolder's fields. reset nulls both fields so the holder drops its view references.
 * ButterKnife.inject in the holder's constructor runs this binding.
 */
package com.mimevio.seller.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ImageManageAdapter$ImageViewHolder$$ViewInjector<T extends ImageManageAdapter.ImageViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.iv_item_image_manage, "field 'product_IV'");
    target.product_IV = (ImageView) finder.castView(view, R.id.iv_item_image_manage, "field 'product_IV'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_image_selected, "field 'selected_IV'");
    target.selected_IV = (ImageView) finder.castView(view, R.id.iv_item_image_selected, "field 'selected_IV'");
  }

  @Override public void reset(T target) {
    target.product_IV = null;
    target.selected_IV = null;
  }
}
