/*
 * Binds each view field of ModifySalesReturnAddressActivity to its layout view by id and attaches
 * click handlers to the location and save views. inject runs the lookups in a fixed sequence: find
 * the view in the source, cast it to the field's type, store it on the target. reset reverses this
 * by nulling every field that inject set. inject needs the activity's layout to be in place
 * already, because each lookup is required.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ModifySalesReturnAddressActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.refunds.address_manager.ui.ModifySalesReturnAddressActivity> implements ButterKnife.Injector<T> {
  /**
   * Each string argument names the field, and the method where there is one. The library uses it
   * in the error it raises when a view is absent or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_address, "field 'location_address' and method 'chooseAddress'");
    target.location_address = finder.castView(view, R.id.location_address, "field 'location_address'");
    // The debouncing listener ignores a second click while an earlier one is still being handled,
    // so a quick double tap opens the wheel only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through so the activity can anchor the address wheel to it.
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
    view = finder.findRequiredView(source, R.id.title_View, "field 'titlebar_title_text'");
    target.titlebar_title_text = finder.castView(view, R.id.title_View, "field 'titlebar_title_text'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.ll_modify_sales_return_address_set_default, "field 'll_modify_sales_return_address_set_default'");
    // This field is declared as a plain View, so it is stored without a cast.
    target.ll_modify_sales_return_address_set_default = view;
    view = finder.findRequiredView(source, R.id.tb_modify_sales_return_address_set_default, "field 'tb_modify_sales_return_address_set_default'");
    target.tb_modify_sales_return_address_set_default = finder.castView(view, R.id.tb_modify_sales_return_address_set_default, "field 'tb_modify_sales_return_address_set_default'");
    view = finder.findRequiredView(source, R.id.save_address, "field 'save_address' and method 'saveAddress'");
    target.save_address = finder.castView(view, R.id.save_address, "field 'save_address'");
    // The same debouncing applies here, so a double tap on save does not send two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // saveAddress takes no argument, so the clicked view is dropped here.
          target.saveAddress();
        }
      });
  }

  /**
   * Nulls the same eleven fields that inject assigns, so the activity no longer refers to those
   * views. Listeners already set on the views are left in place.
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
