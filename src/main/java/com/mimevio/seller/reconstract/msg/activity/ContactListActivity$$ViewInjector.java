/*
 * Binds ContactListActivity's views after its layout is set. inject looks up the pull-to-refresh
 * list and the loading layout by id, casts them into the target's fields, and sends back-button
 * clicks to onBackPressed through a debouncing listener. reset nulls both fields.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ContactListActivity$$ViewInjector<T extends ContactListActivity>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'listView'");
    target.listView = finder.castView(view, R.id.lvPullToRefresh, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The back button is looked up only to attach the click handler, so it gets no field and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick( View p0) {
          target.onBackPressed();
        }
      });
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.loadingLayout = null;
  }
}
