/*
 * Binds a fan row's avatar and name views to BaseFansAdapter.ViewHolder and nulls them on reset.
 * The row layout must contain both ids, or injection fails with the quoted field description.
 */
package com.mimevio.seller.reconstract.mine.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class BaseFansAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.mine.adapter.BaseFansAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fans_avert_icon, "field 'fans_avert_icon'");
    target.fans_avert_icon = finder.castView(view, R.id.fans_avert_icon, "field 'fans_avert_icon'");
    view = finder.findRequiredView(source, R.id.fans_buyer_name, "field 'fans_buyer_name'");
    target.fans_buyer_name = finder.castView(view, R.id.fans_buyer_name, "field 'fans_buyer_name'");
  }

  @Override public void reset(T target) {
    target.fans_avert_icon = null;
    target.fans_buyer_name = null;
  }
}
