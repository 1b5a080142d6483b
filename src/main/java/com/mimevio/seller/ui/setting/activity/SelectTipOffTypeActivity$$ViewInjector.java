/*
 * Binds the tip-off type screen's list and loading layout into SelectTipOffTypeActivity's fields,
 * and sends back-button clicks to its onBackPressed. reset nulls the two fields again.
 */
package com.mimevio.seller.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class SelectTipOffTypeActivity$$ViewInjector<T extends com.mimevio.seller.ui.setting.activity.SelectTipOffTypeActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout lacking any of these ids makes findRequiredView fail with the quoted field name
        // in its message.
        view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        // Debounced, so repeat taps before the main loop runs again go no further.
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
