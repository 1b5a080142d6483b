/*
 * Binds the label and description text views of a promotion row to
 * ProductActivitiesAdapter.ViewHolder, and clears them again. inject raises an error naming the
 * quoted field if either id is absent from the source view, and reset nulls both fields.
 */
package com.mimevio.seller.reconstract.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductActivitiesAdapter$ViewHolder$$ViewInjector<T extends ProductActivitiesAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promotion_label_view, "field 'promotionLabelView'");
    target.promotionLabelView = finder.castView(view, R.id.promotion_label_view, "field 'promotionLabelView'");
    view = finder.findRequiredView(source, R.id.promotion_desc_view, "field 'promotionDescView'");
    target.promotionDescView = finder.castView(view, R.id.promotion_desc_view, "field 'promotionDescView'");
  }

  @Override public void reset(T target) {
    target.promotionLabelView = null;
    target.promotionDescView = null;
  }
}
