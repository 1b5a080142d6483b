/*
 * Copies the two image views, found by id in the source layout, onto a ViewHolder's fields and
 * clears them on reset; a view missing from the layout makes injection fail.
 */
package com.mimevio.seller.reconstract.register.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OtherCertificateAdater$ViewHolder$$ViewInjector<T extends OtherCertificateAdater.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.imageview, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  /**
   * Drops both view references so the holder no longer holds the layout's views.
   */
  @Override public void reset(T target) {
    target.imageview = null;
    target.delete = null;
  }
}
