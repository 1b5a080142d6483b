/*
 * Binds the views of PersonalSellerActivity's layout to the activity's package-visible fields and
 * attaches click handlers that call its methods. Butter Knife calls inject with a Finder and a
 * source that holds the views. Each id is looked up, cast to the field's declared type and stored
 * on the target, and some views also get a listener that forwards clicks to a target method. reset
 * nulls every field that inject set, while the click listeners stay attached to the views.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;

// Generated code from Butter Knife. Do not modify!
public class PersonalSellerActivity$$ViewInjector<T extends com.mimevio.seller.reconstract.register.ui.PersonalSellerActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs once per target after its layout is set, since the activity calls
   * ButterKnife.inject(this) right after setContentView. Every id below must exist in that layout,
   * or findRequiredView throws with the quoted description in its message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view is reused for every id, and each lookup overwrites it, so a view's listener
    // is attached before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.person_surname_view, "field 'personSurnameView'");
    // castView checks the found view against the field's declared type, EditText here, so a layout
    // view of another class fails at this point rather than at first use.
    target.personSurnameView = finder.castView(view, R.id.person_surname_view, "field 'personSurnameView'");
    view = finder.findRequiredView(source, R.id.person_name_view, "field 'personNameView'");
    target.personNameView = finder.castView(view, R.id.person_name_view, "field 'personNameView'");
    view = finder.findRequiredView(source, R.id.country_view, "field 'countryNameView'");
    target.countryNameView = finder.castView(view, R.id.country_view, "field 'countryNameView'");
    // city_view is both a field and a click target, so this one lookup serves the field assignment
    // and the listener below.
    view = finder.findRequiredView(source, R.id.city_view, "field 'cityNameView' and method 'chooseCity'");
    target.cityNameView = finder.castView(view, R.id.city_view, "field 'cityNameView'");
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs its re-enable step, so a fast double tap reaches chooseCity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on because chooseCity uses it as the popup anchor.
          target.chooseCity(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.postalcode_view, "field 'postalcodeView'");
    target.postalcodeView = finder.castView(view, R.id.postalcode_view, "field 'postalcodeView'");
    view = finder.findRequiredView(source, R.id.operation_registrant_view, "field 'operationRegistrantView'");
    target.operationRegistrantView = finder.castView(view, R.id.operation_registrant_view, "field 'operationRegistrantView'");
    view = finder.findRequiredView(source, R.id.operation_contact_layout, "field 'operationContactLayout'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.operationContactLayout = view;
    view = finder.findRequiredView(source, R.id.operation_country_view, "field 'operationCountryView'");
    target.operationCountryView = finder.castView(view, R.id.operation_country_view, "field 'operationCountryView'");
    view = finder.findRequiredView(source, R.id.surname_view, "field 'surnameView'");
    target.surnameView = finder.castView(view, R.id.surname_view, "field 'surnameView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.phone_number_view, "field 'phoneNumberView'");
    target.phoneNumberView = finder.castView(view, R.id.phone_number_view, "field 'phoneNumberView'");
    view = finder.findRequiredView(source, R.id.qq_number_view, "field 'qqNumberView'");
    target.qqNumberView = finder.castView(view, R.id.qq_number_view, "field 'qqNumberView'");
    view = finder.findRequiredView(source, R.id.weixin_number_view, "field 'weixinNumberView'");
    target.weixinNumberView = finder.castView(view, R.id.weixin_number_view, "field 'weixinNumberView'");
    view = finder.findRequiredView(source, R.id.agreement_contract_view, "field 'agreementContractView'");
    target.agreementContractView = finder.castView(view, R.id.agreement_contract_view, "field 'agreementContractView'");
    view = finder.findRequiredView(source, R.id.contract_view, "field 'contractView' and method 'openContract'");
    target.contractView = finder.castView(view, R.id.contract_view, "field 'contractView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // openContract takes no argument, so the clicked view is dropped; the other no-argument
          // handlers below do the same.
          target.openContract();
        }
      });
    view = finder.findRequiredView(source, R.id.contract_charge_view, "field 'contractChargeView' and method 'openChargedContract'");
    target.contractChargeView = finder.castView(view, R.id.contract_charge_view, "field 'contractChargeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openChargedContract();
        }
      });
    view = finder.findRequiredView(source, R.id.bail_charge_view, "field 'bailChargeView' and method 'openBailCharge'");
    target.bailChargeView = finder.castView(view, R.id.bail_charge_view, "field 'bailChargeView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.openBailCharge();
        }
      });
    view = finder.findRequiredView(source, R.id.submint_button, "field 'submintButton' and method 'submint'");
    target.submintButton = finder.castView(view, R.id.submint_button, "field 'submintButton'");
    // With debouncing, rapid taps on the submit button reach submint once per main-thread cycle,
    // not once per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submint();
        }
      });
    view = finder.findRequiredView(source, R.id.ymtService, "field 'ymtServiceView'");
    target.ymtServiceView = finder.castView(view, R.id.ymtService, "field 'ymtServiceView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    // choose_country_view, address_tip and back_button have no fields; they are looked up only to
    // attach listeners, and reset does not touch them.
    view = finder.findRequiredView(source, R.id.choose_country_view, "method 'chooseCountry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.chooseCountry();
        }
      });
    view = finder.findRequiredView(source, R.id.address_tip, "method 'addressTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addressTip(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Routing back_button to onBackPressed gives it the same confirmation dialog as the
          // system back key.
          target.onBackPressed();
        }
      });
  }

  /**
   * Clears only the field references; the listeners set in inject still hold target.
   */
  @Override public void reset(T target) {
    target.personSurnameView = null;
    target.personNameView = null;
    target.countryNameView = null;
    target.cityNameView = null;
    target.addressView = null;
    target.postalcodeView = null;
    target.operationRegistrantView = null;
    target.operationContactLayout = null;
    target.operationCountryView = null;
    target.surnameView = null;
    target.nameView = null;
    target.phoneNumberView = null;
    target.qqNumberView = null;
    target.weixinNumberView = null;
    target.agreementContractView = null;
    target.contractView = null;
    target.contractChargeView = null;
    target.bailChargeView = null;
    target.submintButton = null;
    target.ymtServiceView = null;
    target.loadingLayout = null;
  }
}
