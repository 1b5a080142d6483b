/*
 * Binds the three views of an input-type attribute row into an InputViewHolder and releases them.
 * inject casts the name and value views to their field types, while the required-fill marker is
 * kept as a plain View without a cast; reset nulls all three fields.
 */
package com.mimevio.seller.reconstract.product.spu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductAttrAdapter$InputViewHolder$$ViewInjector<T extends ProductAttrAdapter.InputViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.attr_name_view, "field 'attrNameView'");
    target.attrNameView = finder.castView(view, R.id.attr_name_view, "field 'attrNameView'");
    view = (View) finder.findRequiredView(source, R.id.attr_value_view, "field 'attrValueView'");
    target.attrValueView = finder.castView(view, R.id.attr_value_view, "field 'attrValueView'");
    view = (View) finder.findRequiredView(source, R.id.attr_must_fill_tip, "field 'mustFillTip'");
    target.mustFillTip = view;
  }

  @Override public void reset(T target) {
    target.attrNameView = null;
    target.attrValueView = null;
    target.mustFillTip = null;
  }
}
