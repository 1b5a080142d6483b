/*
 * Binds list_view and loading_layout into TeamOnLineStatusActivity's fields and attaches debounced
 * click listeners so btn_fresh calls fresh and back_button calls onBackPressed. reset nulls the
 * two fields but leaves both click listeners attached.
 */
package com.mimevio.seller.reconstract.msg.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class TeamOnLineStatusActivity$$ViewInjector<T extends TeamOnLineStatusActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The layout's list id is list_view; the field is a PullToRefreshListView, so castView
        // fails if the layout holds another type.
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        // The view variable is reused for each click binding; each find and setOnClickListener
        // pair targets the same id.
        view = finder.findRequiredView(source, R.id.btn_fresh, "method 'fresh'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fresh();
            }
        });
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.listView = null;
        target.loadingLayout = null;
    }
}
