/*
 * Acts as ButterKnife's Injector for CreateAccountActivity, binding its layout views to fields and
 * wiring click handlers. inject looks up each id with findRequiredView, which fails when the id is
 * absent from the layout. It casts typed fields through castView and attaches
 * DebouncingOnClickListener instances, which drop rapid repeat clicks and forward to the
 * activity's methods. reset sets the view fields back to null. This class must match the
 * @InjectView and @OnClick annotations in CreateAccountActivity, so renaming a field, method or id
 * there needs the same change here.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

public class CreateAccountActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.register.ui.CreateAccountActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // phoneVerificationLayout is declared as a plain View, so it is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.phone_verification_layout, "field 'phoneVerificationLayout'");
    target.phoneVerificationLayout = view;
    view = finder.findRequiredView(source, R.id.city_view, "field 'cityView'");
    target.cityView = (TextView) finder.castView(view, R.id.city_view, "field 'cityView'");
    view = finder.findRequiredView(source, R.id.phone_number_view, "field 'phoneNumberView'");
    target.phoneNumberView = (EditText) finder.castView(view, R.id.phone_number_view, "field 'phoneNumberView'");
    view = finder.findRequiredView(source, R.id.email_address_view, "field 'emailAddressView'");
    target.emailAddressView = (EditText) finder.castView(view, R.id.email_address_view, "field 'emailAddressView'");
    view = finder.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.passwordView = (EditText) finder.castView(view, R.id.password_view, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.verify_password_view, "field 'verifyPasswordView'");
    target.verifyPasswordView = (EditText) finder.castView(view, R.id.verify_password_view, "field 'verifyPasswordView'");
    view = finder.findRequiredView(source, R.id.seller_id_view, "field 'sellerIdView'");
    target.sellerIdView = (EditText) finder.castView(view, R.id.seller_id_view, "field 'sellerIdView'");
    // The quoted description names the target method and is used only in the error raised when the
    // view is missing.
    view = finder.findRequiredView(source, R.id.email_tip_view, "method 'emailTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.emailTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ymt_id_tip_view, "method 'ymtIdTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ymtIdTip(p0);
        }
      });
    // chooseCity takes no argument, so the clicked view p0 is dropped here, unlike emailTip and
    // ymtIdTip, which need it to anchor their tips.
    view = finder.findRequiredView(source, R.id.choose_city_view, "method 'chooseCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseCity();
        }
      });
    // createAccount takes no argument; the debouncing keeps a quick double tap from starting two
    // account requests.
    view = finder.findRequiredView(source, R.id.register_button, "method 'createAccount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.createAccount();
        }
      });
    // The back button reuses onBackPressed, so tapping it shows the same confirmation dialog as
    // the system back key.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackPressed();
        }
      });
  }

  /**
   * Only the view fields are cleared; the click listeners set in inject stay attached to the
   * views.
   */
  @Override public void reset(T target) {
    target.phoneVerificationLayout = null;
    target.cityView = null;
    target.phoneNumberView = null;
    target.emailAddressView = null;
    target.passwordView = null;
    target.verifyPasswordView = null;
    target.sellerIdView = null;
  }
}
