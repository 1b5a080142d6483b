/*
 * Binds the pull-to-refresh list with id lvPullToRefresh into the fragment's listView field on
 * inject, and clears that field on reset.
 */
package com.mimevio.seller.reconstract.msg.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;

public class BaseContactFragment$$ViewInjector<T extends BaseContactFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description when the source has no view with that id,
    // instead of leaving listView null.
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'listView'");
    target.listView = finder.castView(view, R.id.lvPullToRefresh, "field 'listView'");
  }

  @Override public void reset(T target) {
    // Dropping the reference lets the old view hierarchy be released after the view is destroyed.
    target.listView = null;
  }
}
