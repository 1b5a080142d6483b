/*
 * Binds the fragment's pull-to-refresh list to list_view in the inflated layout, and nulls it on
 * reset so response callbacks that check listView can tell the view is gone.
 */
package com.mimevio.seller.reconstract.notification.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;

public class NotificationListFragment$$ViewInjector<T extends NotificationListFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'listView'");
    }

    @Override public void reset(T target) {
        target.listView = null;
    }
}
