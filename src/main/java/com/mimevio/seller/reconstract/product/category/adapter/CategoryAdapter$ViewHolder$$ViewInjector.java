/*
 * Binds the two views of a third-level category row into CategoryAdapter.ViewHolder. inject looks
 * up tv_Name and iv_item_image_selected in the source view and casts them into the holder's
 * fields. reset sets both fields back to null.
 */
package com.mimevio.seller.reconstract.product.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CategoryAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.product.category.adapter.CategoryAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are looked up as required, so item_category_level3_layout must contain both ids
    // for a ViewHolder to be built.
    view = (View) finder.findRequiredView(source, R.id.tv_Name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_Name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_image_selected, "field 'ivSelected'");
    target.ivSelected = (ImageView) finder.castView(view, R.id.iv_item_image_selected, "field 'ivSelected'");
  }

  @Override public void reset(T target) {
    target.tvName = null;
    target.ivSelected = null;
  }
}
