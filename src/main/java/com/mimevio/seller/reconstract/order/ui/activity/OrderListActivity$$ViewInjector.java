/*
 * Binds OrderListActivity's views for ButterKnife. inject looks up the back button, title,
 * pull-to-refresh list and bubble message view in the source by id, and stores each in the
 * matching target field. It also routes back-button clicks to target.click, and reset clears those
 * fields again.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class OrderListActivity$$ViewInjector<T extends OrderListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.order_manager_back, "field 'orderManagerBack' and method 'click'");
    target.orderManagerBack = finder.castView(view, R.id.order_manager_back, "field 'orderManagerBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_list_title, "field 'orderListTitle'");
    target.orderListTitle = finder.castView(view, R.id.order_list_title, "field 'orderListTitle'");
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    target.lvPullToRefresh = finder.castView(view, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
    view = finder.findRequiredView(source, R.id.bubbleMessageView, "field 'bubbleMessageView'");
    target.bubbleMessageView = finder.castView(view, R.id.bubbleMessageView, "field 'bubbleMessageView'");
  }

  @Override public void reset(T target) {
    target.orderManagerBack = null;
    target.orderListTitle = null;
    target.lvPullToRefresh = null;
    target.bubbleMessageView = null;
  }
}
