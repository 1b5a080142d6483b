/*
 * Wires ChooseLiveTypeActivity's three clickable views to its methods. Back goes to onBackPressed,
 * the general layout to createGeneralLive, and the high-quality layout to createHighQualityLive.
 * No views are stored in fields, so reset has nothing to clear.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChooseLiveTypeActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.live.ui.ChooseLiveTypeActivity>
        implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails if its id is missing from the source hierarchy. The debounced
        // listeners collapse rapid double taps into a single call, so one tap starts one screen.
        view = (View) finder.findRequiredView(source, R.id.back, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.general_live_layout, "method 'createGeneralLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createGeneralLive();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.high_quality_live_layout, "method 'createHighQualityLive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createHighQualityLive();
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
