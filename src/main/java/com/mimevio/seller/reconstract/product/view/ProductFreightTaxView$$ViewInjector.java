/*
 * Binds ProductFreightTaxView's three annotated fields to the views with matching ids inside the
 * given source, and clears them again on reset.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;
import com.mimevio.seller.widgets.CalListView;

public class ProductFreightTaxView$$ViewInjector<T extends ProductFreightTaxView> implements ButterKnife.Injector<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout lacking any of the three ids fails at
     * injection rather than leaving a null field. castView then converts the view to the field's
     * declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.freight_tax_label_view, "field 'freightTaxLabelView'");
        target.freightTaxLabelView = finder.castView(view, R.id.freight_tax_label_view, "field 'freightTaxLabelView'");
        view = finder.findRequiredView(source, R.id.tax_text_view, "field 'taxTextView'");
        target.taxTextView = finder.castView(view, R.id.tax_text_view, "field 'taxTextView'");
        view = finder.findRequiredView(source, R.id.freight_list_view, "field 'freightListView'");
        target.freightListView = finder.castView(view, R.id.freight_list_view, "field 'freightListView'");
    }

    /**
     * Nulls the same three fields so the target no longer holds the views.
     */
    @Override public void reset(T target) {
        target.freightTaxLabelView = null;
        target.taxTextView = null;
        target.freightListView = null;
    }
}
