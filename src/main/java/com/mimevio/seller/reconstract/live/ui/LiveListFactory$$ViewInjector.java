/*
 * Binds LiveListFactory's pull-to-refresh list and loading layout to its fields by id through
 * ButterKnife's Finder, and reset nulls both fields. Either view missing from the layout makes
 * inject fail at once.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class LiveListFactory$$ViewInjector<T extends LiveListFactory> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.loadingLayout = null;
  }
}
