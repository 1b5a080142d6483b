/*
 * Binds RefundListFragment's pull-to-refresh list to the list_view inside the given source view,
 * failing if it is missing; reset clears that field.
 */
package com.mimevio.seller.reconstract.refunds.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;

public class RefundListFragment$$ViewInjector<T extends RefundListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
