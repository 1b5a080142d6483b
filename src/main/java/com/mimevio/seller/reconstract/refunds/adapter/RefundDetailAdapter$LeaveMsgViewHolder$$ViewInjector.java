/*
 * Binds a leave-message row into LeaveMsgViewHolder: content text, the pictures list and the
 * picture_layout container. reset nulls all three fields.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class RefundDetailAdapter$LeaveMsgViewHolder$$ViewInjector<T extends RefundDetailAdapter.LeaveMsgViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.content, "field \'content\'");
    target.content = finder.castView(view, R.id.content, "field \'content\'");
    view = (View) finder.findRequiredView(source, R.id.pictures, "field \'pictures\'");
    target.pictures = finder.castView(view, R.id.pictures, "field \'pictures\'");
    // The picture_layout id goes into the picLayout field, and the adapter replaces that
    // container's layout params to right-align it.
    view = (View) finder.findRequiredView(source, R.id.picture_layout, "field \'picLayout\'");
    target.picLayout = finder.castView(view, R.id.picture_layout, "field \'picLayout\'");
  }

  @Override public void reset(T target) {
    target.content = null;
    target.pictures = null;
    target.picLayout = null;
  }
}
