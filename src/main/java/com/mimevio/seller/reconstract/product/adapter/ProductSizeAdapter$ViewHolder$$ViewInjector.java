/*
 * Connects the four widget fields of the size-template row holder to the views of an inflated row,
 * and clears them again. inject finds each required view by resource id in the source and casts it
 * to the field's type, so titleView comes back as a CheckBox and editButton as a FrameLayout.
 * reset nulls all four fields.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.mimevio.seller.R;

public class ProductSizeAdapter$ViewHolder$$ViewInjector<T extends ProductSizeAdapter.ViewHolder> implements Injector<T> {

  @Override
  public void  inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view,R.id.title_view,"field 'titleView'");

    view = finder.findRequiredView(source, R.id.edit_button, "field 'editButton'");
    target.editButton = finder.castView(view,R.id.edit_button,"field 'editButton'");

    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view,R.id.image_view,"field 'imageView'");

    view = finder.findRequiredView(source, R.id.edit_icon_view, "field 'editIconView'");
    target.editIconView = finder.castView(view,R.id.edit_icon_view,"field 'editIconView'");
  }

  @Override
  public void reset(T target) {
    target.titleView = null;
    target.editButton = null;
    target.imageView = null;
    target.editIconView = null;
  }
}
