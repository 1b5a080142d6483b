/*
 * Binds PurchaseActivity's top bar, pull-to-refresh list and loading layout to their layout ids
 * when ButterKnife.inject runs, and clears them on reset.
 */
package com.mimevio.seller.reconstract.purchase.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.tortanix.framework.ui.TopBar;

/**
 * ButterKnife codegen
 */
public class PurchaseActivity$$ViewInjector<T extends PurchaseActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with the quoted field name if an id is absent from the inflated
      // layout, so the layout must contain all three views.
      view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
      target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
      view = finder.findRequiredView(source, R.id.purchase_list, "field 'listView'");
      target.listView = finder.castView(view, R.id.purchase_list, "field 'listView'");
      view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
      target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    }

    @Override public void reset(T target) {
      // Nulls the references so the target no longer holds these views.
      target.actionBar = null;
      target.listView = null;
      target.loadingLayout = null;
    }
}
