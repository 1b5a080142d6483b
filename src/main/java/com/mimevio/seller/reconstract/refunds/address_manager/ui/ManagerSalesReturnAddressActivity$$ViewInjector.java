/*
 * Binds the five views the address-list screen needs onto its fields, and routes taps on the
 * add-address button to the screen's `openAddSalesReturnAddress` method. `inject` looks each view
 * up by id in `source`, casts it and stores it on `target`. `reset` clears those fields again.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class ManagerSalesReturnAddressActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.refunds.address_manager.ui.ManagerSalesReturnAddressActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // `findRequiredView` fails with the quoted description when the id is absent, so a layout
        // missing any of these views stops injection at that view.
        view = finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebar_back_button'");
        target.titlebar_back_button = (ImageView) finder.castView(view, R.id.titlebar_back_button, "field 'titlebar_back_button'");
        view = finder.findRequiredView(source, R.id.title_View, "field 'titlebar_title_text'");
        target.titlebar_title_text = (TextView) finder.castView(view, R.id.title_View, "field 'titlebar_title_text'");
        view = finder.findRequiredView(source, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
        target.lvPullToRefresh = (PullToRefreshListView) finder.castView(view, R.id.lvPullToRefresh, "field 'lvPullToRefresh'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        // The description names both the field and the click method because this one view feeds
        // both.
        view = finder.findRequiredView(source, R.id.add_address, "field 'add_address' and method 'openAddSalesReturnAddress'");
        target.add_address = (Button) finder.castView(view, R.id.add_address, "field 'add_address'");
        // This listener is what makes the screen's `@OnClick` method run. ButterKnife's debouncing
        // base class passes clicks on to `doClick`.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.openAddSalesReturnAddress();
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listener set in `inject` stays on the button.
        target.titlebar_back_button = null;
        target.titlebar_title_text = null;
        target.lvPullToRefresh = null;
        target.loadingLayout = null;
        target.add_address = null;
    }
}
