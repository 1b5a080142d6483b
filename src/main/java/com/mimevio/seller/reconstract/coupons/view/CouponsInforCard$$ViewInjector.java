/*
 * Binds the eight views of a coupons information card to the card's package-visible fields,
 * looking each one up by its resource id in the given source, and clears them again on reset.
 * inject must run after the card's layout has been inflated so that the ids exist; reset undoes it
 * field by field.
 */
package com.mimevio.seller.reconstract.coupons.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class CouponsInforCard$$ViewInjector<T extends com.mimevio.seller.reconstract.coupons.view.CouponsInforCard> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops injection with an error naming the
   * field from the quoted description. castView then converts the view to the field's declared
   * type, TextView or LinearLayout, and reports the same description if the type does not match.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupons_price, "field 'couponsPrice'");
    target.couponsPrice = finder.castView(view, R.id.coupons_price, "field 'couponsPrice'");
    view = finder.findRequiredView(source, R.id.coupons_count, "field 'couponsCount'");
    target.couponsCount = finder.castView(view, R.id.coupons_count, "field 'couponsCount'");
    view = finder.findRequiredView(source, R.id.actual_price, "field 'actualPrice'");
    target.actualPrice = finder.castView(view, R.id.actual_price, "field 'actualPrice'");
    view = finder.findRequiredView(source, R.id.actual_total_price, "field 'actualTotalPrice'");
    target.actualTotalPrice = finder.castView(view, R.id.actual_total_price, "field 'actualTotalPrice'");
    view = finder.findRequiredView(source, R.id.total_issue, "field 'totalIssue'");
    target.totalIssue = finder.castView(view, R.id.total_issue, "field 'totalIssue'");
    view = finder.findRequiredView(source, R.id.total_issue_price, "field 'totalIssuePrice'");
    target.totalIssuePrice = finder.castView(view, R.id.total_issue_price, "field 'totalIssuePrice'");
    view = finder.findRequiredView(source, R.id.coupons_amount, "field 'couponsAmount'");
    target.couponsAmount = finder.castView(view, R.id.coupons_amount, "field 'couponsAmount'");
    view = finder.findRequiredView(source, R.id.coupons_view, "field 'coupons_view'");
    target.coupons_view = finder.castView(view, R.id.coupons_view, "field 'coupons_view'");
  }

  /**
   * Nulls the same eight fields that inject sets, so the card no longer holds references to the
   * views.
   */
  @Override public void reset(T target) {
    target.couponsPrice = null;
    target.couponsCount = null;
    target.actualPrice = null;
    target.actualTotalPrice = null;
    target.totalIssue = null;
    target.totalIssuePrice = null;
    target.couponsAmount = null;
    target.coupons_view = null;
  }
}
