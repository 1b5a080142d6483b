/*
 * Binds the single pic field of ServiceTemplatePicListAdapter.ViewHolder to the view with id pic
 * under a source view, failing if that view is absent or not castable, and nulls it in reset.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ServiceTemplatePicListAdapter$ViewHolder$$ViewInjector<T extends ServiceTemplatePicListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
  }

  @Override public void reset(T target) {
    target.pic = null;
  }
}
