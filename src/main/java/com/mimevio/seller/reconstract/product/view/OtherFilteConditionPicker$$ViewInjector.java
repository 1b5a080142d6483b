/*
 * Connects an OtherFilteConditionPicker to its inflated layout. It fills the flow view, the four
 * property check boxes and the patrol layout, and it routes clicks on the clear and confirm
 * buttons to the picker's clear and confirm methods.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

/**
 * Injector for com.mimevio.seller.reconstract.product.view.OtherFilteConditionPicker
 */
public class OtherFilteConditionPicker$$ViewInjector<T extends OtherFilteConditionPicker> implements ButterKnife.Injector<T> {
    /**
     * Every view is fetched with findRequiredView, so an id absent from the layout fails here,
     * with the quoted field or method name in the message.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.flow_view, "field 'flowView'");
        target.flowView = finder.castView(view, R.id.flow_view, "field 'flowView'");
        view = finder.findRequiredView(source, R.id.presale_product_property, "field 'preSaleProperty'");
        target.preSaleProperty = finder.castView(view, R.id.presale_product_property, "field 'preSaleProperty'");
        view = finder.findRequiredView(source, R.id.psp_product_property, "field 'pspProperty'");
        target.pspProperty = finder.castView(view, R.id.psp_product_property, "field 'pspProperty'");
        view = finder.findRequiredView(source, R.id.new_product_property, "field 'newProductProperty'");
        target.newProductProperty = finder.castView(view, R.id.new_product_property, "field 'newProductProperty'");
        view = finder.findRequiredView(source, R.id.polling_product_property, "field 'pollingProductProperty'");
        target.pollingProductProperty = finder.castView(view, R.id.polling_product_property, "field 'pollingProductProperty'");
        view = finder.findRequiredView(source, R.id.patrol_layout, "field 'patrolLayout'");
        // patrolLayout is typed as a plain View, so no cast is needed.
        target.patrolLayout = view;
        view = finder.findRequiredView(source, R.id.clear_button, "method 'clear'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so
        // quick repeated taps on clear run it once instead of several times.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.clear();
                    }
                });
        view = finder.findRequiredView(source, R.id.confirm_button, "method 'confirm'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.confirm();
                    }
                });
    }

    /**
     * Only the fields are cleared; the click listeners set on the clear and confirm buttons stay
     * attached to those views.
     */
    @Override public void reset(T target) {
        target.flowView = null;
        target.preSaleProperty = null;
        target.pspProperty = null;
        target.newProductProperty = null;
        target.pollingProductProperty = null;
        target.patrolLayout = null;
    }
}
