/*
 * Binds ProductFilterView's fields to the views inflated from its filter layout and wires its two
 * buttons. inject finds each required view by id, casts it to the field's type and assigns it. It
 * then attaches debouncing click listeners to the reset and search buttons, which call restView
 * and searchBtn. The buttons are not kept in fields, so reset only nulls the nine field references
 * and the listeners stay attached.
 */
package com.mimevio.seller.reconstract.product.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.tortanix.framework.widget.PlainFlowView;

public class ProductFilterView$$ViewInjector<T extends ProductFilterView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // castView reports the description text if the view found is not of the field's type.
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.delivery_flow_view, "field 'deliveryFlowView'");
        target.deliveryFlowView = (PlainFlowView) finder.castView(view, R.id.delivery_flow_view, "field 'deliveryFlowView'");
        view = finder.findRequiredView(source, R.id.min_price, "field 'minPrice'");
        target.minPrice = (EditText) finder.castView(view, R.id.min_price, "field 'minPrice'");
        view = finder.findRequiredView(source, R.id.max_price, "field 'maxPrice'");
        target.maxPrice = (EditText) finder.castView(view, R.id.max_price, "field 'maxPrice'");
        view = finder.findRequiredView(source, R.id.min_stock, "field 'minStock'");
        target.minStock = (EditText) finder.castView(view, R.id.min_stock, "field 'minStock'");
        view = finder.findRequiredView(source, R.id.max_stock, "field 'maxStock'");
        target.maxStock = (EditText) finder.castView(view, R.id.max_stock, "field 'maxStock'");
        view = finder.findRequiredView(source, R.id.product_sell_info, "field 'productSellInfo'");
        target.productSellInfo = (RadioGroup) finder.castView(view, R.id.product_sell_info, "field 'productSellInfo'");
        view = finder.findRequiredView(source, R.id.added_live_radio, "field 'addedLiveRadio'");
        target.addedLiveRadio = (RadioButton) finder.castView(view, R.id.added_live_radio, "field 'addedLiveRadio'");
        view = finder.findRequiredView(source, R.id.fbx_radio, "field 'fbxRadio'");
        target.fbxRadio = (RadioButton) finder.castView(view, R.id.fbx_radio, "field 'fbxRadio'");
        // This view is looked up only to receive a listener. restView takes no argument, so the
        // clicked view p0 is ignored.
        view = finder.findRequiredView(source, R.id.reset_button, "method 'restView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.restView();
            }
        });
        // The search button is wired the same way; one tap runs searchBtn once even if clicks
        // arrive in quick succession.
        view = finder.findRequiredView(source, R.id.search_btn, "method 'searchBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.searchBtn();
            }
        });
    }

    /**
     * Drops the view references set by inject so the target no longer holds them.
     */
    @Override public void reset(T target) {
        target.loadingLayout = null;
        target.deliveryFlowView = null;
        target.minPrice = null;
        target.maxPrice = null;
        target.minStock = null;
        target.maxStock = null;
        target.productSellInfo = null;
        target.addedLiveRadio = null;
        target.fbxRadio = null;
    }
}
