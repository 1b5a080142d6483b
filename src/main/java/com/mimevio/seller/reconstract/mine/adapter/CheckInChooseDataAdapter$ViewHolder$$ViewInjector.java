/*
 * Binds the text view of a check-in choice row to CheckInChooseDataAdapter.ViewHolder and nulls it
 * on reset; injection fails if the row lacks that id.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CheckInChooseDataAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.adapter.CheckInChooseDataAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkin_choose_item, "field 'checkinChooseItem'");
    target.checkinChooseItem = finder.castView(view, R.id.checkin_choose_item, "field 'checkinChooseItem'");
  }

  @Override public void reset(T target) {
    target.checkinChooseItem = null;
  }
}
