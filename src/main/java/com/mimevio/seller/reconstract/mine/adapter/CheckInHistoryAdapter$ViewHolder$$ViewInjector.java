/*
 * Binds a history row's date and address views to CheckInHistoryAdapter.ViewHolder and nulls both
 * on reset; the row layout must contain both ids or injection fails.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CheckInHistoryAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.adapter.CheckInHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_in_history_data, "field 'historyDate'");
    target.historyDate = finder.castView(view, R.id.check_in_history_data, "field 'historyDate'");
    view = finder.findRequiredView(source, R.id.check_in_history_address, "field 'historyDateAddress'");
    target.historyDateAddress = finder.castView(view, R.id.check_in_history_address, "field 'historyDateAddress'");
  }

  @Override public void reset(T target) {
    target.historyDate = null;
    target.historyDateAddress = null;
  }
}
