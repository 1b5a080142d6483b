/*
 * Binds ChooseLiveThemeActivity's views and clicks. inject looks up each required view in source
 * by id, casts it into the target's field, and attaches debounced click listeners that call the
 * target's openBanner and onBackPressed. reset later clears the three view fields.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.AspectRatioImageView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ChooseLiveThemeActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.live.ui.ChooseLiveThemeActivity>
        implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so every id here must exist in
        // the inflated layout before inject runs. The description string names the field or method
        // in that failure message.
        view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = (View) finder.findRequiredView(source, R.id.live_topic_gridView, "field 'liveTopicGridView'");
        target.liveTopicGridView = (GridView) finder.castView(view, R.id.live_topic_gridView, "field 'liveTopicGridView'");
        view = (View) finder.findRequiredView(source, R.id.tip_banner, "field 'bannerView' and method 'openBanner'");
        target.bannerView = (AspectRatioImageView) finder.castView(view, R.id.tip_banner, "field 'bannerView'");
        // The same tip_banner view is both stored as bannerView and wired to openBanner. The
        // debouncing listener collapses rapid repeat clicks into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBanner();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void reset(T target) {
        // reset nulls only the field bindings. The click listeners set in inject are left on the
        // views.
        target.loadingLayout = null;
        target.liveTopicGridView = null;
        target.bannerView = null;
    }
}
