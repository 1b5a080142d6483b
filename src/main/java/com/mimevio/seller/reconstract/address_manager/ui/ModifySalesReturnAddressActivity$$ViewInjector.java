/*
 * Binds the views of ModifySalesReturnAddressActivity's layout to its fields, wires two click
 * handlers, and clears those fields again. inject looks up each id with findRequiredView, casts
 * the result to the field's type and assigns it. reset nulls every field that inject set. inject
 * must run after the activity's layout is set: a missing id fails at findRequiredView, and the
 * description string passed with it names the field in that failure.
 */
package com.mimevio.seller.reconstract.address_manager.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.mimevio.seller.R;

public class ModifySalesReturnAddressActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.address_manager.ui.ModifySalesReturnAddressActivity>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each listener must be attached before the next
        // findRequiredView call replaces the view.
        View view;
        view = finder.findRequiredView(source, R.id.location_address, "field 'location_address' and method 'chooseAddress'");
        target.location_address = finder.castView(view, R.id.location_address, "field 'location_address'");
        // The debouncing listener forwards the tapped view to chooseAddress, which anchors the
        // address wheel to it.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.chooseAddress(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.reciver_name, "field 'recipientName'");
        target.recipientName = finder.castView(view, R.id.reciver_name, "field 'recipientName'");

        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");

        view = finder.findRequiredView(source, R.id.postal_code, "field 'postalCode'");
        target.postalCode = finder.castView(view, R.id.postal_code, "field 'postalCode'");

        view = finder.findRequiredView(source, R.id.address_detail, "field 'addressDetail'");
        target.addressDetail = finder.castView(view, R.id.address_detail, "field 'addressDetail'");

        view = finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebar_back_button'");
        target.titlebar_back_button = finder.castView(view, R.id.titlebar_back_button, "field 'titlebar_back_button'");

        view = finder.findRequiredView(source, R.id.titlebar_title_text, "field 'titlebar_title_text'");
        target.titlebar_title_text = finder.castView(view, R.id.titlebar_title_text, "field 'titlebar_title_text'");

        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");

        view = finder.findRequiredView(source, R.id.ll_modify_sales_return_address_set_default,
                "field 'll_modify_sales_return_address_set_default'");
        // This field is declared as a plain View, so the found view is assigned without a cast.
        target.ll_modify_sales_return_address_set_default = view;

        view = finder.findRequiredView(source, R.id.tb_modify_sales_return_address_set_default,
                "field 'tb_modify_sales_return_address_set_default'");
        target.tb_modify_sales_return_address_set_default = finder.castView(view,
                R.id.tb_modify_sales_return_address_set_default,
                "field 'tb_modify_sales_return_address_set_default'");

        view = finder.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'saveAddress'");
        target.save_address = finder.castView(view, R.id.save_address, "field 'save_address'");
        // saveAddress takes no argument, so the clicked view is not forwarded here.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.saveAddress();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.location_address = null;
        target.recipientName = null;
        target.phone = null;
        target.postalCode = null;
        target.addressDetail = null;
        target.titlebar_back_button = null;
        target.titlebar_title_text = null;
        target.loadingLayout = null;
        target.ll_modify_sales_return_address_set_default = null;
        target.tb_modify_sales_return_address_set_default = null;
        target.save_address = null;
    }

}
