/*
 * Binds the tag text and tag image views of one order flow tag row to the holder's fields by
 * resource id, and nulls both fields on reset. The description strings are what ButterKnife puts
 * in the error it raises when a required view is missing from the inflated row.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderFlowTagView$OrderFlowTagAdapter$ViewHolder$$ViewInjector<T extends OrderFlowTagView.OrderFlowTagAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
    view = finder.findRequiredView(source, R.id.tag_image, "field 'tagImage'");
    target.tagImage = finder.castView(view, R.id.tag_image, "field 'tagImage'");
  }

  @Override public void reset(T target) {
    target.tagText = null;
    target.tagImage = null;
  }
}
