/*
 * Binds an AmountView by storing its count field in countView and hooking the plus and minus
 * buttons to the view's plus() and minus() through debouncing click listeners. The buttons are not
 * kept in fields, so reset clears only countView.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class AmountView$$ViewInjector<T extends AmountView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.count_view, "field 'countView'");
        target.countView = (EditText) finder.castView(view, R.id.count_view, "field 'countView'");
        // The reused local view only receives a click listener here, so the button must exist in
        // the inflated layout but is not referenced afterwards.
        view = (View) finder.findRequiredView(source, R.id.plus_button, "method 'plus'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.plus();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.minus_button, "method 'minus'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.minus();
                    }
                });
    }

    /**
     * Clears the one stored field; the button listeners remain on the views.
     */
    @Override public void reset(T target) {
        target.countView = null;
    }
}
