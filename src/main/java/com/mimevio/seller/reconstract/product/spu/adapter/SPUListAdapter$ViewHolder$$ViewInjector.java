/*
 * Binds a product SPU row: the title CheckBox, the SpuView that shows the SPU details, and a
 * separator line kept as a plain View. Each id is required; reset nulls the three fields.
 */
package com.mimevio.seller.reconstract.product.spu.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class SPUListAdapter$ViewHolder$$ViewInjector<T extends SPUListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.spu_view, "field 'spuView'");
    target.spuView = finder.castView(view, R.id.spu_view, "field 'spuView'");
    view = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.lineView = view;
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.spuView = null;
    target.lineView = null;
  }
}
