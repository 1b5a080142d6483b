/*
 * Binds the fragment's thirteen view fields to views found by id in the given source, and wires
 * the tip label's clicks to showTip with the clicked view. The fragment calls inject with its
 * inflated root in onViewCreated and reset from onDestroyView, so the fields are valid only
 * between those two points.
 */
package com.mimevio.seller.reconstract.workspace.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.mine.view.dsrview.LineGraph;
import com.mimevio.seller.reconstract.product.view.CommodityTabBar;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class SeverExponentFactory$$ViewInjector<T extends SeverExponentFactory> implements ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id fails here, and castView checks the view against the
    // field's type before assignment.
    view = (View) finder.findRequiredView(source, R.id.tab_bar, "field 'tabBar'");
    target.tabBar = (CommodityTabBar) finder.castView(view, R.id.tab_bar, "field 'tabBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_area_mean, "field 'tvAreaMean'");
    target.tvAreaMean = (TextView) finder.castView(view, R.id.tv_area_mean, "field 'tvAreaMean'");
    view = (View) finder.findRequiredView(source, R.id.tv_global_mean, "field 'tvGlobalMean'");
    target.tvGlobalMean = (TextView) finder.castView(view, R.id.tv_global_mean, "field 'tvGlobalMean'");
    view = (View) finder.findRequiredView(source, R.id.tv_mine_score, "field 'tvMineScore'");
    target.tvMineScore = (TextView) finder.castView(view, R.id.tv_mine_score, "field 'tvMineScore'");
    view = (View) finder.findRequiredView(source, R.id.lineGraphView, "field 'lineGraphView'");
    target.lineGraphView = (LineGraph) finder.castView(view, R.id.lineGraphView, "field 'lineGraphView'");
    view = (View) finder.findRequiredView(source, R.id.iv_server_level, "field 'ivServerLevel'");
    target.ivServerLevel = (ImageView) finder.castView(view, R.id.iv_server_level, "field 'ivServerLevel'");
    view = (View) finder.findRequiredView(source, R.id.tv_top_sort, "field 'tvTopSort'");
    target.tvTopSort = (TextView) finder.castView(view, R.id.tv_top_sort, "field 'tvTopSort'");
    // No cast here because the field is declared as a plain View.
    view = (View) finder.findRequiredView(source, R.id.tv_untop_sort, "field 'tvUnTopSort'");
    target.tvUnTopSort = view;
    view = (View) finder.findRequiredView(source, R.id.iv_compare_trend, "field 'ivCompareTrend'");
    target.ivCompareTrend = (ImageView) finder.castView(view, R.id.iv_compare_trend, "field 'ivCompareTrend'");
    view = (View) finder.findRequiredView(source, R.id.tv_compare_value, "field 'tvCompareValue'");
    target.tvCompareValue = (TextView) finder.castView(view, R.id.tv_compare_value, "field 'tvCompareValue'");
    view = (View) finder.findRequiredView(source, R.id.iv_change_trend, "field 'ivChangeTrend'");
    target.ivChangeTrend = (ImageView) finder.castView(view, R.id.iv_change_trend, "field 'ivChangeTrend'");
    view = (View) finder.findRequiredView(source, R.id.tv_change_value, "field 'tvChangeValue'");
    target.tvChangeValue = (TextView) finder.castView(view, R.id.tv_change_value, "field 'tvChangeValue'");
    view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = (LoadingLayout) finder.castView(view, R.id.loadingView, "field 'loadingView'");
    // The listener is debounced, so a repeated click arriving before it re-enables is dropped.
    view = (View) finder.findRequiredView(source, R.id.tv_change_tip, "method 'showTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          // Passes the clicked view on to showTip, which hands it to SimpleTextTip.show.
          target.showTip(view);
        }
      });
  }

  /**
   * Nulls all thirteen fields but leaves the click listener on the view; the fragment's callbacks
   * test loadingView for null to tell that this has run.
   */
  @Override public void reset(T target) {
    target.tabBar = null;
    target.tvAreaMean = null;
    target.tvGlobalMean = null;
    target.tvMineScore = null;
    target.lineGraphView = null;
    target.ivServerLevel = null;
    target.tvTopSort = null;
    target.tvUnTopSort = null;
    target.ivCompareTrend = null;
    target.tvCompareValue = null;
    target.ivChangeTrend = null;
    target.tvChangeValue = null;
    target.loadingView = null;
  }
}
