/*
 * Binds the activity's list and loading views and its back and create-live buttons. inject looks
 * up each required view in source, casts it into the matching field of target, and gives each
 * button a debounced click listener that calls a target method. reset clears only the two view
 * fields.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class InteractiveLiveActivity$$ViewInjector<T extends InteractiveLiveActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks the ID, so every view listed here must exist
        // in the inflated layout.
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a
        // double tap calls onBackPressed once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        view = finder.findRequiredView(source, R.id.create_live, "method 'createLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.createLive();
            }
        });
    }

    /**
     * The click listeners stay on their views; only the field references are dropped.
     */
    @Override public void reset(T target) {
        target.loadingLayout = null;
        target.listView = null;
    }
}
