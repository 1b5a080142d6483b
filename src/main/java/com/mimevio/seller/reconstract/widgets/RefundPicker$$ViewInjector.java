/*
 * Binds RefundPicker's title text and wheel fields to their views by id, and wires the confirm and
 * cancel buttons to the matching methods through debouncing click listeners; reset clears the two
 * view fields.
 */
package com.mimevio.seller.reconstract.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.addressWheel.view.MyWheelView;

public class RefundPicker$$ViewInjector<T extends RefundPicker> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the source, so the layout must
        // contain all four ids.
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.wheel, "field 'wheelView'");
        target.wheelView = finder.castView(view, R.id.wheel, "field 'wheelView'");
        view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
        // The debouncing listener drops a click arriving right after another, so a fast double tap
        // calls confirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.confirm();
            }
        });
        view = finder.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.cancel();
            }
        });
    }

    @Override public void reset(T target) {
        target.titleView = null;
        target.wheelView = null;
    }
}
