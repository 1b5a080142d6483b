/*
 * Binds the activity's four view fields to views looked up by id, and wires the back button to
 * closeActivity. reset nulls the same four fields so the activity stops holding its views. inject
 * needs the layout already set, because every lookup is required and fails with the quoted field
 * text when an id is missing.
 */
package com.mimevio.seller.reconstract.product.recommended_product.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class RecommendedProductManagerActivity$$ViewInjector<T extends RecommendedProductManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebarBackButton' and method 'closeActivity'");
    target.titlebarBackButton = finder.castView(view, R.id.titlebar_back_button, "field 'titlebarBackButton'");
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled, so closeActivity is not run twice from a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.closeActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.title_View, "field 'titlebarTitleText'");
    target.titlebarTitleText = finder.castView(view, R.id.title_View, "field 'titlebarTitleText'");
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    target.lvPullToRefresh = finder.castView(view, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  @Override public void reset(T target) {
    target.titlebarBackButton = null;
    target.titlebarTitleText = null;
    target.lvPullToRefresh = null;
    target.loadingLayout = null;
  }
}
