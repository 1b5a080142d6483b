/*
 * Binds the six LiveCouponAdapter.ViewHolder view fields to their views by resource id, and can
 * unbind them again. ButterKnife.inject in ViewHolder locates this class by its name.
 */
package com.mimevio.seller.reconstract.txlive;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class LiveCouponAdapter$ViewHolder$$ViewInjector<T extends LiveCouponAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the given field description when the id is absent from the
   * row. castView then casts the view to the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.coupon_price_view, "field 'priceView'");
    target.priceView = finder.castView(view, R.id.coupon_price_view, "field 'priceView'");
    view = finder.findRequiredView(source, R.id.coupon_condition_view, "field 'conditionView'");
    target.conditionView = finder.castView(view, R.id.coupon_condition_view, "field 'conditionView'");
    view = finder.findRequiredView(source, R.id.coupon_name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.coupon_name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.coupon_count_view, "field 'countView'");
    target.countView = finder.castView(view, R.id.coupon_count_view, "field 'countView'");
    view = finder.findRequiredView(source, R.id.effective_date_view, "field 'effectiveDateView'");
    target.effectiveDateView = finder.castView(view, R.id.effective_date_view, "field 'effectiveDateView'");
  }

  /**
   * Nulls every field that inject set, so the holder no longer keeps the row's views.
   */
  @Override public void reset(T target) {
    target.checkBox = null;
    target.priceView = null;
    target.conditionView = null;
    target.nameView = null;
    target.countView = null;
    target.effectiveDateView = null;
  }
}
