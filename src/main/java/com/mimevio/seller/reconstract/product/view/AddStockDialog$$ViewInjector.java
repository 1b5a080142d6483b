/*
 * Binds an AddStockDialog's views from its layout. It looks up the minus button, the stock count
 * field and the plus button by id and stores each in the dialog's matching field. Clicks on the
 * two buttons go to the dialog's minus() and plus() through debouncing listeners, and reset clears
 * the same three fields.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class AddStockDialog$$ViewInjector<T extends AddStockDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted description if the id is absent, so the layout
        // must contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.minus_button, "field 'minusButton' and method 'minus'");
        target.minusButton = (Button) finder.castView(view, R.id.minus_button, "field 'minusButton'");
        // The listener goes on the same view just stored in minusButton, and
        // DebouncingOnClickListener suppresses rapid repeated taps before calling minus().
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.minus();
                    }
                });
        view = (View) finder.findRequiredView(source, R.id.stock_count, "field 'stockCount'");
        target.stockCount = (EditText) finder.castView(view, R.id.stock_count, "field 'stockCount'");
        view = (View) finder.findRequiredView(source, R.id.plus_button, "field 'plusButton' and method 'plus'");
        target.plusButton = (Button) finder.castView(view, R.id.plus_button, "field 'plusButton'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.plus();
                    }
                });
    }

    /**
     * Only the field references are dropped; the click listeners stay set on the views themselves.
     */
    @Override public void reset(T target) {
        target.minusButton = null;
        target.stockCount = null;
        target.plusButton = null;
    }
}
