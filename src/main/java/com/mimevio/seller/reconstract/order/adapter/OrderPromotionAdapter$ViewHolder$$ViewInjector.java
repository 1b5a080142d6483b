/*
 * Binds the two TextView fields of OrderPromotionAdapter.ViewHolder to the views with ids
 * promotion_name and promotion_amount inside the source, and reset sets both fields back to null.
 */
package com.mimevio.seller.reconstract.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderPromotionAdapter$ViewHolder$$ViewInjector<T extends OrderPromotionAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is used in that
    // error.
    view = finder.findRequiredView(source, R.id.promotion_name, "field 'promotionName'");
    target.promotionName = finder.castView(view, R.id.promotion_name, "field 'promotionName'");
    view = finder.findRequiredView(source, R.id.promotion_amount, "field 'promotionAmount'");
    target.promotionAmount = finder.castView(view, R.id.promotion_amount, "field 'promotionAmount'");
  }

  @Override public void reset(T target) {
    target.promotionName = null;
    target.promotionAmount = null;
  }
}
