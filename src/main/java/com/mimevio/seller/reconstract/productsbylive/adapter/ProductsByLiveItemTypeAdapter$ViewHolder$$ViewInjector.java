/*
 * Binds the ViewHolder's two fields to views found by id in a source view, and clears them again
 * in reset; ButterKnife.inject on the holder reaches this class.
 */
package com.mimevio.seller.reconstract.productsbylive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductsByLiveItemTypeAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.productsbylive.adapter.ProductsByLiveItemTypeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final  T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the row layout must contain both v_line
    // and tvButtonDispText.
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
    view = finder.findRequiredView(source, R.id.tvButtonDispText, "field 'tvButtonDispText'");
    target.tvButtonDispText = finder.castView(view, R.id.tvButtonDispText, "field 'tvButtonDispText'");
  }

  @Override public void reset(T target) {
    target.v_line = null;
    target.tvButtonDispText = null;
  }
}
