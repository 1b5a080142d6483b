/*
 * Generated Butter Knife injector for CredentialsPictureAdapter.ViewHolder. It finds the picture
 * and delete views by id, casts them and assigns them to the holder. findRequiredView fails when
 * an id is missing from the row.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class CredentialsPictureAdapter$ViewHolder$$ViewInjector<T extends CredentialsPictureAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  /**
   * Sets both view fields back to null so the holder stops referencing them.
   */
  @Override public void reset(T target) {
    target.picture = null;
    target.delete = null;
  }
}
