/*
 * Connects ChooseVideoFragment's three buttons (start capture, local upload and cancel) to its
 * single chooseView handler. Each listener passes the clicked view, so the handler can branch on
 * its id. No fields are bound, so reset is empty.
 */
package com.mimevio.seller.reconstract.live.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ChooseVideoFragment$$ViewInjector<T extends com.mimevio.seller.reconstract.live.ui.ChooseVideoFragment>
        implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Here source is the fragment's inflated content view, so every id must be in that layout
        // or injection fails.
        view = (View) finder.findRequiredView(source, R.id.start_capture, "method 'chooseView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.local_upload, "method 'chooseView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseView(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cancel_button, "method 'chooseView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseView(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
