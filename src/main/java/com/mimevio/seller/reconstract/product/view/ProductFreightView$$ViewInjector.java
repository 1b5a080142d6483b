/*
 * Binds ProductFreightView's delivery text and its two freight containers, the standard one and
 * the beihai one, to views found by id under the source, and nulls all three fields on reset.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ProductFreightView$$ViewInjector<T extends ProductFreightView> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView makes every id mandatory. castView narrows the two containers to
     * LinearLayout, so the layout must provide LinearLayouts under those ids.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.delivery_text_view, "field 'deliveryTextView'");
        target.deliveryTextView = finder.castView(view, R.id.delivery_text_view, "field 'deliveryTextView'");
        view = finder.findRequiredView(source, R.id.freight_layout, "field 'freightLayout'");
        target.freightLayout = finder.castView(view, R.id.freight_layout, "field 'freightLayout'");
        view = finder.findRequiredView(source, R.id.beihai_freight_layout, "field 'beihaiFreightLayout'");
        target.beihaiFreightLayout = finder.castView(view, R.id.beihai_freight_layout, "field 'beihaiFreightLayout'");
    }

    /**
     * Clears the same three fields that inject fills.
     */
    @Override public void reset(T target) {
        target.deliveryTextView = null;
        target.freightLayout = null;
        target.beihaiFreightLayout = null;
    }
}
