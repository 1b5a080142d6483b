/*
 * Binds the content text and pictures list of a general row into GeneralViewHolder. Both ids are
 * required. reset nulls both fields so the holder no longer references the views.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RefundDetailAdapter$GeneralViewHolder$$ViewInjector<T extends RefundDetailAdapter.GeneralViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.content, "field \'content\'");
    target.content = finder.castView(view, R.id.content, "field \'content\'");
    view = (View) finder.findRequiredView(source, R.id.pictures, "field \'pictures\'");
    target.pictures = finder.castView(view, R.id.pictures, "field \'pictures\'");
  }

  @Override public void reset(T target) {
    target.content = null;
    target.pictures = null;
  }
}
