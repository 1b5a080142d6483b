/*
 * Binds the brand-picker screen's views to the fields of a ProductBrandActivity and connects three
 * buttons to its methods, following ButterKnife's Injector contract. inject looks up each view by
 * id through the Finder, casts it to the field's type and stores it on the target, attaching click
 * listeners along the way. reset later clears those same fields.
 */
package com.mimevio.seller.reconstract.product.brand.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.SearchBrandView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.tortanix.framework.widget.PlainFlowView;

public class ProductBrandActivity$$ViewInjector<T extends ProductBrandActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup passes a description naming the field or method, so if a required id is missing
     * from the layout, ButterKnife fails with an error that says which binding broke.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_brand_key_view, "field 'searchBrandKeyView'");
        target.searchBrandKeyView = (SearchBrandView) finder.castView(view, R.id.search_brand_key_view, "field 'searchBrandKeyView'");
        view = finder.findRequiredView(source, R.id.brand_history_flow_view, "field 'brandHistoryFlowView'");
        target.brandHistoryFlowView = (PlainFlowView) finder.castView(view, R.id.brand_history_flow_view, "field 'brandHistoryFlowView'");
        view = finder.findRequiredView(source, R.id.brandNameView, "field 'brandNameView'");
        target.brandNameView = (TextView) finder.castView(view, R.id.brandNameView, "field 'brandNameView'");
        view = finder.findRequiredView(source, R.id.matching_brand_list_view, "field 'matchingBrandListView'");
        target.matchingBrandListView = (ListView) finder.castView(view, R.id.matching_brand_list_view, "field 'matchingBrandListView'");
        view = finder.findRequiredView(source, R.id.filter_product_brand_layout, "field 'filterBrandLayout'");
        target.filterBrandLayout = (LinearLayout) finder.castView(view, R.id.filter_product_brand_layout, "field 'filterBrandLayout'");
        // The next button is both stored in a field and given a click handler, so the same
        // looked-up view is reused for the listener after the cast.
        view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'openCategory'");
        target.nextButton = (Button) finder.castView(view, R.id.next_button, "field 'nextButton'");
        // ButterKnife's debouncing listener drops a repeated click that arrives before the
        // previous one has been handled, so a fast double tap on next does not run openCategory
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.openCategory();
            }
        });
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.other_brand, "field 'otherBrandLayout'");
        target.otherBrandLayout = (LinearLayout) finder.castView(view, R.id.other_brand, "field 'otherBrandLayout'");
        view = finder.findRequiredView(source, R.id.other_brand_checkbox, "field 'otherBrandCheckBox'");
        target.otherBrandCheckBox = (CheckBox) finder.castView(view, R.id.other_brand_checkbox, "field 'otherBrandCheckBox'");
        // The confirm button is bound only to a method, with no field, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.confirm_other_brand, "method 'confirmOtherBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.confirmOtherBrand();
            }
        });
        // Pointing the on-screen back button at onBackPressed makes it run the same code path as
        // the system back key.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onBackPressed();
            }
        });
    }

    /**
     * Only the nine field bindings are cleared here, and the click listeners stay on their views.
     */
    @Override public void reset(T target) {
        target.searchBrandKeyView = null;
        target.brandHistoryFlowView = null;
        target.brandNameView = null;
        target.matchingBrandListView = null;
        target.filterBrandLayout = null;
        target.nextButton = null;
        target.loadingLayout = null;
        target.otherBrandLayout = null;
        target.otherBrandCheckBox = null;
    }
}
