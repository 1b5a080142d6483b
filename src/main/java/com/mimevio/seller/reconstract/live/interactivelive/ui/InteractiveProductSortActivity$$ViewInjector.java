/*
 * Binds the sort screen's list, loading layout, search view and save button, and wires the save
 * and back clicks. inject casts each required view into the target field of the same name.
 * save_button both fills saveButton and gets a debounced click that calls saveSortResult, while
 * back_button only gets a click listener. reset clears the four fields.
 */
package com.mimevio.seller.reconstract.live.interactivelive.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.product.view.SearchProductView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.dslv.DragSortListView;

public class InteractiveProductSortActivity$$ViewInjector<T extends InteractiveProductSortActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
        target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
        // One lookup serves both the saveButton field and the saveSortResult click, so the
        // description names both.
        view = finder.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'saveSortResult'");
        target.saveButton = finder.castView(view, R.id.save_button, "field 'saveButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.saveSortResult();
            }
        });
        // back_button has no field; it is used only for its click, which goes through the
        // overridden onBackPressed and its unsaved-changes check.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    /**
     * Listeners set in inject remain on the views after these fields are cleared.
     */
    @Override public void reset(T target) {
        target.listView = null;
        target.loadingLayout = null;
        target.searchView = null;
        target.saveButton = null;
    }
}
