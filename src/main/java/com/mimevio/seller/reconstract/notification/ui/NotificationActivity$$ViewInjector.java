/*
 * Binds NotificationActivity's tab strip and pager to their layout views and wires the back button
 * to onBackPressed. reset clears the two view fields so the activity no longer holds those views.
 */
package com.mimevio.seller.reconstract.notification.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.smarttab.SmartTabLayout;

public class NotificationActivity$$ViewInjector<T extends NotificationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent from the layout,
        // so renaming a view id means updating these lookups.
        view = (View) finder.findRequiredView(source, R.id.smart_bar, "field 'smartBar'");
        target.smartBar = (SmartTabLayout) finder.castView(view, R.id.smart_bar, "field 'smartBar'");
        view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        // The debouncing listener drops rapid repeat clicks, so a double tap leads to a single
        // back navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onBackPressed();
            }
        });
    }

    @Override public void reset(T target) {
        target.smartBar = null;
        target.viewPager = null;
    }
}
