/*
 * Wires a button row's divider and label into ProductActionTypeAdapter.ViewHolder through
 * ButterKnife, and reset nulls both fields.
 */
package com.mimevio.seller.reconstract.live.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductActionTypeAdapter$ViewHolder$$ViewInjector<T extends ProductActionTypeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // No cast is needed because the field's type is plain View.
    target.v_line = view;
    view = (View) finder.findRequiredView(source, R.id.tvButtonDispText, "field 'tvButtonDispText'");
    target.tvButtonDispText = (TextView) finder.castView(view, R.id.tvButtonDispText, "field 'tvButtonDispText'");
  }

  @Override public void reset(T target) {
    target.v_line = null;
    target.tvButtonDispText = null;
  }
}
