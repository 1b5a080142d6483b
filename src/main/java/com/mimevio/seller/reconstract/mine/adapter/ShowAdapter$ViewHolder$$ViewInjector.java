/*
 * Binds a show cell's image and count text to the fields of ShowAdapter.ViewHolder by resource ID,
 * and reset sets both fields back to null.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ShowAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.adapter.ShowAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Both lookups are required: a cell layout missing either ID fails here with a message naming
   * the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_item_image, "field 'showItemImage'");
    target.showItemImage = finder.castView(view, R.id.show_item_image, "field 'showItemImage'");
    view = finder.findRequiredView(source, R.id.show_item_num, "field 'showItemNum'");
    target.showItemNum = finder.castView(view, R.id.show_item_num, "field 'showItemNum'");
  }

  @Override public void reset(T target) {
    target.showItemImage = null;
    target.showItemNum = null;
  }
}
