/*
 * Binds the name text and selection mark of a second-level row into
 * CategoryExpandableAdapter.ChildViewHolder. inject finds tv_Name and iv_item_image_selected in
 * the source view and casts them into the holder's fields. reset sets both back to null.
 */
package com.mimevio.seller.reconstract.product.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CategoryExpandableAdapter$ChildViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.product.category.adapter.CategoryExpandableAdapter.ChildViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * Both ids are required, so item_category_level2_layout, which getChildView passes to
   * ChildViewHolder, must contain them.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
