/*
 * Fills the six widget fields of RefundProductCardsAdapter.ViewHolder from the views under source,
 * and reset clears them again. The holder's constructor reaches inject through ButterKnife.inject,
 * so the fields are set before initItemView reads them.
 */
package com.mimevio.seller.reconstract.refunds.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

// Generated code from Butter Knife. Do not modify!
public class RefundProductCardsAdapter$ViewHolder$$ViewInjector<T extends RefundProductCardsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair looks up a required view by id, failing with the quoted field name if it is absent,
   * then casts it to the field's declared type. A layout without product_img, for example, stops
   * binding at the first pair.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_img, "field 'productImg'");
    target.productImg = finder.castView(view, R.id.product_img, "field 'productImg'");
    view = finder.findRequiredView(source, R.id.product_description, "field 'productDescription'");
    target.productDescription = finder.castView(view, R.id.product_description, "field 'productDescription'");
    view = finder.findRequiredView(source, R.id.product_style, "field 'productStyle'");
    target.productStyle = finder.castView(view, R.id.product_style, "field 'productStyle'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'");
    target.originalPrice = finder.castView(view, R.id.original_price, "field 'originalPrice'");
    view = finder.findRequiredView(source, R.id.discount_price, "field 'discountPrice'");
    target.discountPrice = finder.castView(view, R.id.discount_price, "field 'discountPrice'");
    view = finder.findRequiredView(source, R.id.product_num, "field 'productNum'");
    target.productNum = finder.castView(view, R.id.product_num, "field 'productNum'");
  }

  /**
   * Sets all six fields back to null, dropping the holder's references to the row's views.
   */
  @Override public void reset(T target) {
    target.productImg = null;
    target.productDescription = null;
    target.productStyle = null;
    target.originalPrice = null;
    target.discountPrice = null;
    target.productNum = null;
  }
}
