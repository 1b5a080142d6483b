/*
 * Binds the four annotated view fields of a MatchSpuView to the children of its inflated layout,
 * and sets them back to null on reset.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Injector for com.mimevio.seller.reconstract.product.view.MatchSpuView
 */
public class MatchSpuView$$ViewInjector<T extends MatchSpuView> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so the quoted field name appears in the error raised when
     * an id is missing from the layout. castView then converts the found view to the field's
     * declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.product_attr_label_view, "field 'attrLabelView'");
        target.attrLabelView = finder.castView(view, R.id.product_attr_label_view, "field 'attrLabelView'");
        view = finder.findRequiredView(source, R.id.product_attr_name_view, "field 'attrNameView'");
        target.attrNameView = finder.castView(view, R.id.product_attr_name_view, "field 'attrNameView'");
        view = finder.findRequiredView(source, R.id.product_attr_status_view, "field 'attrStatusView'");
        target.attrStatusView = finder.castView(view, R.id.product_attr_status_view, "field 'attrStatusView'");
        // mustFillTip is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.spu_must_fill_tip, "field 'mustFillTip'");
        target.mustFillTip = view;
    }

    /**
     * Clears every bound field so the target no longer holds references to its views.
     */
    @Override public void reset(T target) {
        target.attrLabelView = null;
        target.attrNameView = null;
        target.attrStatusView = null;
        target.mustFillTip = null;
    }
}
