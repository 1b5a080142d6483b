/*
 * Wires the widgets of the add-return-address screen into an AddSalesReturnAddressActivity and
 * releases them. inject resolves eleven ids against source, with each lookup failing with the
 * quoted description when the id is missing, casts each view to its field's type and stores it. It
 * also hooks the location row and the save button to the activity's chooseAddress and saveAddress.
 * reset nulls the same eleven fields.
 */
package com.mimevio.seller.reconstract.address_manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

public class AddSalesReturnAddressActivity$$ViewInjector<T extends AddSalesReturnAddressActivity> implements ButterKnife.Injector<T> {
    /**
     * target is final so the anonymous click listeners below can call back into it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.location_address, "field 'location_address' and method 'chooseAddress'");
        target.location_address = (TextView) finder.castView(view, R.id.location_address, "field 'location_address'");
        // ButterKnife's debouncing listener filters rapid repeat taps before forwarding; this one
        // passes the tapped view along, and the activity shows its address wheel from that view.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.chooseAddress(v);
                }
            });
        // The lookups from here to the save button only bind fields and attach no listeners; the
        // back button's listener is set by the activity itself.
        view = (View) finder.findRequiredView(source, R.id.reciver_name, "field 'recipientName'");
        target.recipientName = (EditText) finder.castView(view, R.id.reciver_name, "field 'recipientName'");
        view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
        view = (View) finder.findRequiredView(source, R.id.postal_code, "field 'postalCode'");
        target.postalCode = (EditText) finder.castView(view, R.id.postal_code, "field 'postalCode'");
        view = (View) finder.findRequiredView(source, R.id.address_detail, "field 'addressDetail'");
        target.addressDetail = (EditText) finder.castView(view, R.id.address_detail, "field 'addressDetail'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_back_button, "field 'titlebar_back_button'");
        target.titlebar_back_button = (ImageView) finder.castView(view, R.id.titlebar_back_button, "field 'titlebar_back_button'");
        view = (View) finder.findRequiredView(source, R.id.titlebar_title_text, "field 'titlebar_title_text'");
        target.titlebar_title_text = (TextView) finder.castView(view, R.id.titlebar_title_text, "field 'titlebar_title_text'");
        view = (View) finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_modify_sales_return_address_set_default, "field 'll_modify_sales_return_address_set_default'");
        // Kept as a plain View, so no cast is needed here.
        target.ll_modify_sales_return_address_set_default = view;
        view = (View) finder.findRequiredView(source, R.id.tb_modify_sales_return_address_set_default, "field 'tb_modify_sales_return_address_set_default'");
        target.tb_modify_sales_return_address_set_default = (ToggleButton) finder.castView(view, R.id.tb_modify_sales_return_address_set_default, "field 'tb_modify_sales_return_address_set_default'");
        view = (View) finder.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'saveAddress'");
        target.save_address = (Button) finder.castView(view, R.id.save_address, "field 'save_address'");
        // Save gets the same debouncing, so taps arriving back to back within the debounce window
        // reach saveAddress once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View v) {
                    target.saveAddress();
                }
            });
    }

    /**
     * Listeners set in inject stay on the views; only the activity's references are cleared, and
     * any later use of these fields finds null.
     */
    @Override public void reset(T target) {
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
