/*
 * Binds the grid view of a show row to MyShowViewHolder.showGridview by its resource ID, failing
 * with a message naming the field if source lacks that ID, and reset sets the field back to null.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class MineAdapter$MyShowViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.adapter.MineAdapter.MyShowViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_gridview, "field 'showGridview'");
    target.showGridview = finder.castView(view, R.id.show_gridview, "field 'showGridview'");
  }

  @Override public void reset(T target) {
    target.showGridview = null;
  }
}
