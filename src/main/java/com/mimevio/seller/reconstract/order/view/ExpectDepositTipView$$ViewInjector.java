/*
 * Connects the click targets in an ExpectDepositTipView's layout to its methods: the close button
 * calls closeTip and the tip area calls goSetting. Both go through debouncing listeners, so a
 * burst of quick taps runs the method once.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ExpectDepositTipView$$ViewInjector<T extends ExpectDepositTipView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.close_button, "method 'closeTip'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.closeTip();
            }
        });
        view = finder.findRequiredView(source, R.id.expect_deposit_order_tips_rl, "method 'goSetting'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.goSetting();
            }
        });
    }

    /**
     * Nothing is cleared because no view is stored in a field; the listeners stay on the views.
     */
    @Override public void reset(T target) {
    }
}
