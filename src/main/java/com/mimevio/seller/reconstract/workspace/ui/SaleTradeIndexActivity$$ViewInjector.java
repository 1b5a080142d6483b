/*
 * Binds the trade index screen's views to its fields and connects its click handlers. inject looks
 * up each required view in the source by resource id, casts it to the field's type and stores it
 * on the target, so every field is set before the screen's own setup reads it. Four explanation
 * views all go to tradeGrowthTip with the clicked view, which lets that one method pick its tip by
 * id. The back button goes to onBackPressed. reset clears the view fields again.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SaleTradeIndexActivity$$ViewInjector<T extends SaleTradeIndexActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field in its description string when the
    // layout lacks the id, so a renamed or removed id breaks the screen at injection rather than
    // later with a null.
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.sale_detail_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.sale_detail_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.dsr_navigationbar, "field 'navigatinBar'");
    target.navigatinBar = finder.castView(view, R.id.dsr_navigationbar, "field 'navigatinBar'");
    view = finder.findRequiredView(source, R.id.trade_lineGraphView, "field 'lineGraphView'");
    target.lineGraphView = finder.castView(view, R.id.trade_lineGraphView, "field 'lineGraphView'");
    view = finder.findRequiredView(source, R.id.trade_amount, "field 'tradeAmount'");
    target.tradeAmount = finder.castView(view, R.id.trade_amount, "field 'tradeAmount'");
    view = finder.findRequiredView(source, R.id.trade_amount_growth, "field 'tradeAmountGrowth'");
    target.tradeAmountGrowth = finder.castView(view, R.id.trade_amount_growth, "field 'tradeAmountGrowth'");
    view = finder.findRequiredView(source, R.id.trade_number, "field 'tradeNumber'");
    target.tradeNumber = finder.castView(view, R.id.trade_number, "field 'tradeNumber'");
    view = finder.findRequiredView(source, R.id.trade_number_growth, "field 'tradeNumberGrowth'");
    target.tradeNumberGrowth = finder.castView(view, R.id.trade_number_growth, "field 'tradeNumberGrowth'");
    view = finder.findRequiredView(source, R.id.trade_amount_growth_icon, "field 'tradeAmountGrowthIcon'");
    target.tradeAmountGrowthIcon = finder.castView(view, R.id.trade_amount_growth_icon, "field 'tradeAmountGrowthIcon'");
    view = finder.findRequiredView(source, R.id.trade_number_growth_icon, "field 'tradeNumberGrowthIcon'");
    target.tradeNumberGrowthIcon = finder.castView(view, R.id.trade_number_growth_icon, "field 'tradeNumberGrowthIcon'");
    view = finder.findRequiredView(source, R.id.trade_amount_growth_explain, "method 'tradeGrowthTip'");
    // A debouncing listener drops a click that arrives right after another one, so a fast double
    // tap does not open the tip twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passing the clicked view is what lets tradeGrowthTip tell the four explanation ids
          // apart.
          target.tradeGrowthTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.trade_number_growth_explain, "method 'tradeGrowthTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tradeGrowthTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.trade_amount_explain, "method 'tradeGrowthTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tradeGrowthTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.trade_number_explain, "method 'tradeGrowthTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.tradeGrowthTip(p0);
        }
      });
    // Unlike the explanation handlers, this one passes no view, because onBackPressed takes none.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The on-screen back button takes the same path as the system back key, since it calls
          // the activity's overridden onBackPressed.
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.loadingLayout = null;
    target.listview = null;
    target.navigatinBar = null;
    target.lineGraphView = null;
    target.tradeAmount = null;
    target.tradeAmountGrowth = null;
    target.tradeNumber = null;
    target.tradeNumberGrowth = null;
    target.tradeAmountGrowthIcon = null;
    target.tradeNumberGrowthIcon = null;
  }
}
