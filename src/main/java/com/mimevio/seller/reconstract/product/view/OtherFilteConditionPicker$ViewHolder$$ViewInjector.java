/*
 * Binds the label and the two icon views of an OtherFilteConditionPicker.ViewHolder to children of
 * the view it is given, and nulls them on reset.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Injector for com.mimevio.seller.reconstract.product.view.OtherFilteConditionPicker$ViewHolder
 */
public class OtherFilteConditionPicker$ViewHolder$$ViewInjector<T extends OtherFilteConditionPicker.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * castView converts each found view to its field type: labelView becomes a TextView, and
     * sortIconView and checkedView become ImageViews.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.label_view, "field 'labelView'");
        target.labelView = finder.castView(view, R.id.label_view, "field 'labelView'");
        view = finder.findRequiredView(source, R.id.sort_status_icon_view, "field 'sortIconView'");
        target.sortIconView = finder.castView(view, R.id.sort_status_icon_view, "field 'sortIconView'");
        view = finder.findRequiredView(source, R.id.checked_view, "field 'checkedView'");
        target.checkedView = finder.castView(view, R.id.checked_view, "field 'checkedView'");
    }

    @Override public void reset(T target) {
        target.labelView = null;
        target.sortIconView = null;
        target.checkedView = null;
    }
}
