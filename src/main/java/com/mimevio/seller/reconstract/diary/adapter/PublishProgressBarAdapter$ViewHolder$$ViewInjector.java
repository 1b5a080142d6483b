/*
 * Connects each view field of a PublishProgressBarAdapter.ViewHolder to its view id in an upload
 * row and clears those fields again. inject finds each required view and casts it, except retry,
 * which is assigned as it is. reset nulls all five fields.
 */
package com.mimevio.seller.reconstract.diary.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class PublishProgressBarAdapter$ViewHolder$$ViewInjector<T extends PublishProgressBarAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = (View) finder.findRequiredView(source, R.id.label, "field 'label'");
    target.label = finder.castView(view, R.id.label, "field 'label'");
    view = (View) finder.findRequiredView(source, R.id.retry, "field 'retry'");
    // retry is declared as a plain View, so it needs no cast.
    target.retry = view;
    view = (View) finder.findRequiredView(source, R.id.cancel_upload, "field 'cancelUpload'");
    target.cancelUpload = finder.castView(view, R.id.cancel_upload, "field 'cancelUpload'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Sets all five view references back to null.
   */
  @Override public void reset(T target) {
    target.picture = null;
    target.label = null;
    target.retry = null;
    target.cancelUpload = null;
    target.progressBar = null;
  }
}
