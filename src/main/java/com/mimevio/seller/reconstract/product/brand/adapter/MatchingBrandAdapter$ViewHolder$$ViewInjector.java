/*
 * Binds the matching-brand row holder's text field: inject looks up the required view
 * brand_label_view in the source and casts it into textView, and reset clears that reference
 * again.
 */
package com.mimevio.seller.reconstract.product.brand.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

// Generated code from Butter Knife. Do not modify!
public class MatchingBrandAdapter$ViewHolder$$ViewInjector<T extends MatchingBrandAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the field name string is
    // used in that error message.
    view = finder.findRequiredView(source, R.id.brand_label_view, "field 'textView'");
    target.textView = finder.castView(view, R.id.brand_label_view, "field 'textView'");
  }

  @Override public void reset(T target) {
    target.textView = null;
  }
}
