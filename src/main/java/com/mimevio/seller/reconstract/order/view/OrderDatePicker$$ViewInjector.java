/*
 * Binds the "all dates" view to the dateAll field and its click to the dateAll method through a
 * debouncing listener, and binds the date radio group field. OrderDatePicker attaches the radio
 * group's own listener itself.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderDatePicker$$ViewInjector<T extends OrderDatePicker> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.date_all, "field 'dateAll' and method 'dateAll'");
        target.dateAll = finder.castView(view, R.id.date_all, "field 'dateAll'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.dateAll();
            }
        });
        view = finder.findRequiredView(source, R.id.date_radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.date_radio_group, "field 'radioGroup'");
    }

    /**
     * Both fields are cleared, but the click listener stays on the view.
     */
    @Override public void reset(T target) {
        target.dateAll = null;
        target.radioGroup = null;
    }
}
