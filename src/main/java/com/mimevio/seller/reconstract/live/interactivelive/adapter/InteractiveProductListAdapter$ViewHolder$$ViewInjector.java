/*
 * Fills the two row fields of InteractiveProductListAdapter.ViewHolder from a row layout. inject
 * looks up each required view by its resource id and casts it to the field's type. reset sets both
 * fields back to null.
 */
package com.mimevio.seller.reconstract.live.interactivelive.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class InteractiveProductListAdapter$ViewHolder$$ViewInjector<T extends InteractiveProductListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a failed lookup can report which view is missing
    // from the layout.
    view = (View) finder.findRequiredView(source, R.id.interactive_product_view, "field 'productView'");
    target.productView = finder.castView(view, R.id.interactive_product_view, "field 'productView'");
    view = (View) finder.findRequiredView(source, R.id.action_view, "field 'actionView'");
    target.actionView = finder.castView(view, R.id.action_view, "field 'actionView'");
  }

  @Override public void reset(T target) {
    target.productView = null;
    target.actionView = null;
  }
}
