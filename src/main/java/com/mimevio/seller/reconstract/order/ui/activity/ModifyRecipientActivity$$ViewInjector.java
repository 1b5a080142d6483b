/*
 * Binds the recipient-edit screen's views and click handlers into ModifyRecipientActivity fields
 * and methods, and clears those fields again in reset. Each click listener swallows a rapid
 * repeated click.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class ModifyRecipientActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.order.ui.activity.ModifyRecipientActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored as a field and made clickable. findRequiredView raises an error
    // naming this description string if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.location_address, "field 'location_address' and method 'chooseAddress'");
    target.location_address = finder.castView(view, R.id.location_address, "field 'location_address'");
    // The tapped view is passed on so chooseAddress can anchor the address wheel to it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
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
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // The save and back buttons are only wired for clicks and are never stored, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.save_address, "method 'saveAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.nav_back, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Clicking the back button goes through the same onBackPressed as the hardware key, so
          // both paths run the unsaved-changes check.
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the seven injected fields are nulled. Listeners already set on the views stay in place.
   */
  @Override public void reset(T target) {
    target.location_address = null;
    target.recipientName = null;
    target.phone = null;
    target.postalCode = null;
    target.addressDetail = null;
    target.actionBar = null;
    target.loadingLayout = null;
  }
}
