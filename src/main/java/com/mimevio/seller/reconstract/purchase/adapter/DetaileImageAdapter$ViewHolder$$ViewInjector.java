/*
 * Binds DetaileImageAdapter.ViewHolder to its row: inject finds the image view by id, casts it to
 * ImageView and stores it in detailHeadImage, and reset sets that field back to null.
 */
package com.mimevio.seller.reconstract.purchase.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class DetaileImageAdapter$ViewHolder$$ViewInjector<T extends DetaileImageAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_head_image, "field 'detailHeadImage'");
    target.detailHeadImage = finder.castView(view, R.id.detail_head_image, "field 'detailHeadImage'");
  }

  @Override public void reset(T target) {
    target.detailHeadImage = null;
  }
}
