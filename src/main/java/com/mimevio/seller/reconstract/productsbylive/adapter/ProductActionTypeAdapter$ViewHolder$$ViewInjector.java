/*
 * Binds ProductActionTypeAdapter.ViewHolder fields to its row: inject finds the separator and
 * label views by id and stores them, and reset sets both fields back to null.
 */
package com.mimevio.seller.reconstract.productsbylive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductActionTypeAdapter$ViewHolder$$ViewInjector<T extends ProductActionTypeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.v_line = view;
    // castView casts the found view to the field's TextView type.
    view = finder.findRequiredView(source, R.id.tvButtonDispText, "field 'tvButtonDispText'");
    target.tvButtonDispText = finder.castView(view, R.id.tvButtonDispText, "field 'tvButtonDispText'");
  }

  @Override public void reset(T target) {
    target.v_line = null;
    target.tvButtonDispText = null;
  }
}
