/*
 * Binds the two TextViews of an OrderStatisticItemView from its layout through ButterKnife's
 * Finder, and clears them again in reset.
 */
package com.mimevio.seller.reconstract.order.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class OrderStatisticItemView$$ViewInjector<T extends OrderStatisticItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so both
        // ids must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.label, "field 'labelTxt'");
        target.labelTxt = (TextView) finder.castView(view, R.id.label, "field 'labelTxt'");
        view = (View) finder.findRequiredView(source, R.id.count, "field 'countTxt'");
        target.countTxt = (TextView) finder.castView(view, R.id.count, "field 'countTxt'");
    }

    @Override
    public void reset(T target) {
        target.labelTxt = null;
        target.countTxt = null;
    }
}
