/*
 * Binds the three views of a select-type attribute row into a SelectViewHolder, where the value
 * view is a display-only TextView. Each id must be present; the name and value views are cast to
 * the field types, and the required-fill marker is stored as a plain View. reset nulls all three.
 */
package com.mimevio.seller.reconstract.product.spu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductAttrAdapter$SelectViewHolder$$ViewInjector<T extends ProductAttrAdapter.SelectViewHolder> implements ButterKnife.Injector<T> {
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
