/*
 * Binds the label and description text views of one attribute row to an AttrAdapter ViewHolder.
 * The finder searches the row view passed as source. reset clears both fields.
 */
package com.mimevio.seller.reconstract.product.spu.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SpuView$AttrAdapter$ViewHolder$$ViewInjector<T extends com.mimevio.seller.reconstract.product.spu.ui.SpuView.AttrAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required, so the row layout must contain both views.
    view = finder.findRequiredView(source, R.id.attr_label_view, "field 'attrLabelView'");
    target.attrLabelView = finder.castView(view, R.id.attr_label_view, "field 'attrLabelView'");
    view = finder.findRequiredView(source, R.id.attr_desc_view, "field 'attrDescView'");
    target.attrDescView = finder.castView(view, R.id.attr_desc_view, "field 'attrDescView'");
  }

  @Override public void reset(T target) {
    target.attrLabelView = null;
    target.attrDescView = null;
  }
}
