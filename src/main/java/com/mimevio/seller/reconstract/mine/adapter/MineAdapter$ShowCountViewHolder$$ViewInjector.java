/*
 * Binds the count text of a count row to ShowCountViewHolder.showCountNum by its resource ID,
 * failing with a message naming the field if source lacks that ID, and reset sets the field back
 * to null.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class MineAdapter$ShowCountViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.adapter.MineAdapter.ShowCountViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.show_count_num, "field 'showCountNum'");
    target.showCountNum = finder.castView(view, R.id.show_count_num, "field 'showCountNum'");
  }

  @Override public void reset(T target) {
    target.showCountNum = null;
  }
}
