/*
 * Binds each view of the company seller form to its field on a CompanySellerActivity and wires
 * taps on certain views to the activity's handler methods. ButterKnife.inject(this) in the
 * activity's onCreate leads to inject. For each id, inject takes the view from source through the
 * Finder, casts it to the field's type and, for clickable views, attaches a
 * DebouncingOnClickListener that calls back into target. The local view is reused for every
 * lookup, so each listener goes on the view found just before it. reset later nulls the same
 * fields but leaves the listeners on the views in place.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;

/**
 * Sits in the activity's package because the bound fields and handlers are package-private. T is
 * bounded by CompanySellerActivity so every field and handler is reachable on target, including
 * for subclasses.
 */
public class CompanySellerActivity$$ViewInjector<T extends CompanySellerActivity> implements ButterKnife.Injector<T> {
    
    /**
     * Every lookup uses findRequiredView, so a layout lacking any of these ids makes ButterKnife
     * throw with the quoted description, and castView throws the same way when a view has another
     * type. None of these bindings is optional. source is the object the Finder searches, the
     * activity itself when called from onCreate.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
    
        // Single scratch reference reused for every id. Each setOnClickListener below must follow
        // the lookup of its own view before view is reassigned, or the listener would land on the
        // wrong view.
        View view;
        // The description string only feeds the exception message, naming the field so a missing
        // or mistyped view can be traced back to it.
        view = finder.findRequiredView(source, R.id.company_name_view, "field 'companyNameView'");
        target.companyNameView = (EditText) finder.castView(view, R.id.company_name_view, "field 'companyNameView'");
        view = finder.findRequiredView(source, R.id.country_name_view, "field 'countryNameView'");
        target.countryNameView = (TextView) finder.castView(view, R.id.country_name_view, "field 'countryNameView'");
        // The description names both a field and a method because this one view fills cityNameView
        // and also opens the city picker when tapped.
        view = finder.findRequiredView(source, R.id.city_name_view, "field 'cityNameView' and method 'chooseCity'");
        target.cityNameView = (TextView) finder.castView(view, R.id.city_name_view, "field 'cityNameView'");
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // run its re-enable step, so a quick double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. It is passed on so the activity can anchor the picker
                // window to it.
                target.chooseCity(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.company_address_view, "field 'companyAddressView'");
        target.companyAddressView = (EditText) finder.castView(view, R.id.company_address_view, "field 'companyAddressView'");
        view = finder.findRequiredView(source, R.id.city_postalcode_view, "field 'cityPostalcodeView'");
        target.cityPostalcodeView = (EditText) finder.castView(view, R.id.city_postalcode_view, "field 'cityPostalcodeView'");
        view = finder.findRequiredView(source, R.id.license_number_view, "field 'licenseNumberView'");
        target.licenseNumberView = (EditText) finder.castView(view, R.id.license_number_view, "field 'licenseNumberView'");
        view = finder.findRequiredView(source, R.id.company_regster_address_view, "field 'companyRegsterAddressView'");
        target.companyRegsterAddressView = (EditText) finder
                                                 .castView(view,
                                                         R.id.company_regster_address_view,
                                                         "field 'companyRegsterAddressView'");
        view = finder.findRequiredView(source, R.id.legal_representative_x_view, "field 'legalRepresentativeXView'");
        target.legalRepresentativeXView = (EditText) finder
                                                .castView(view, R.id.legal_representative_x_view,
                                                        "field 'legalRepresentativeXView'");
        view = finder.findRequiredView(source, R.id.legal_representative_m_view, "field 'legalRepresentativeMView'");
        target.legalRepresentativeMView = (EditText) finder
                                                .castView(view, R.id.legal_representative_m_view,
                                                        "field 'legalRepresentativeMView'");
        view = finder.findRequiredView(source, R.id.bank_account_name_view, "field 'bankAccountNameView'");
        target.bankAccountNameView = (EditText) finder.castView(view, R.id.bank_account_name_view, "field 'bankAccountNameView'");
        view = finder.findRequiredView(source, R.id.bank_account_number_view, "field 'bankAccountNumberView'");
        target.bankAccountNumberView = (EditText) finder
                                               .castView(view, R.id.bank_account_number_view,
                                                       "field 'bankAccountNumberView'");
        // The field is spelled bankNmaeView and must match the activity's field exactly, while the
        // layout id is bank_name_view.
        view = finder.findRequiredView(source, R.id.bank_name_view, "field 'bankNmaeView'");
        target.bankNmaeView = (EditText) finder.castView(view, R.id.bank_name_view, "field 'bankNmaeView'");
        view = finder.findRequiredView(source, R.id.bank_code_view, "field 'bankCodeView'");
        target.bankCodeView = (EditText) finder.castView(view, R.id.bank_code_view, "field 'bankCodeView'");
        view = finder.findRequiredView(source, R.id.bank_address_view, "field 'bankAddressView'");
        target.bankAddressView = (EditText) finder.castView(view, R.id.bank_address_view, "field 'bankAddressView'");
        view = finder.findRequiredView(source, R.id.bank_remittance_route_view, "field 'bankRemittanceRouteView'");
        target.bankRemittanceRouteView = (EditText) finder
                                               .castView(view, R.id.bank_remittance_route_view,
                                                       "field 'bankRemittanceRouteView'");
        view = finder
                       .findRequiredView(source,
                               R.id.authorized_the_company_legal_representative_view,
                               "field 'authorizedTheCompanyLegalRepresentativeView'");
        // Cast to ToggleButton because the activity reads its checked state and hides or shows
        // authorizedPersonsLayout from it.
        target.authorizedTheCompanyLegalRepresentativeView = (ToggleButton) finder
                                                                   .castView(view,
                                                                           R.id.authorized_the_company_legal_representative_view,
                                                                           "field 'authorizedTheCompanyLegalRepresentativeView'");
        view = finder.findRequiredView(source, R.id.authorized_persons_infor_layout, "field 'authorizedPersonsLayout'");
        // Assigned as a plain View with no cast, since the activity only changes its visibility.
        target.authorizedPersonsLayout = view;
        view = finder.findRequiredView(source, R.id.authorized_persons_x_view, "field 'authorizedPersonsXView'");
        target.authorizedPersonsXView = (EditText) finder
                                              .castView(view, R.id.authorized_persons_x_view,
                                                      "field 'authorizedPersonsXView'");
        view = finder.findRequiredView(source, R.id.authorized_persons_m_view, "field 'authorizedPersonsMView'");
        target.authorizedPersonsMView = (EditText) finder
                                              .castView(view, R.id.authorized_persons_m_view,
                                                      "field 'authorizedPersonsMView'");
        // One view serves as a field and a click target; after a template download, the activity
        // changes this view's text.
        view = finder.findRequiredView(source, R.id.download_template_view, "field 'downloadTemplateView' and method 'downloadTemplate'");
        target.downloadTemplateView = (TextView) finder
                                            .castView(view, R.id.download_template_view, "field 'downloadTemplateView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // downloadTemplate takes no argument, so the clicked view is dropped here.
                target.downloadTemplate();
            }
        });
        // Bound like the others even though the activity hides it in initView and never reads it.
        view = finder.findRequiredView(source, R.id.operation_registrant_view, "field 'operationRegistrantView'");
        target.operationRegistrantView = (ToggleButton) finder
                                               .castView(view, R.id.operation_registrant_view,
                                                       "field 'operationRegistrantView'");
        view = finder
                       .findRequiredView(source, R.id.operation_registrant_label_view,
                               "field 'operationRegistrantLabelView'");
        target.operationRegistrantLabelView = (TextView) finder
                                                    .castView(view,
                                                            R.id.operation_registrant_label_view,
                                                            "field 'operationRegistrantLabelView'");
        view = finder.findRequiredView(source, R.id.operation_country_view, "field 'operationCountryView'");
        target.operationCountryView = (TextView) finder
                                            .castView(view, R.id.operation_country_view, "field 'operationCountryView'");
        view = finder.findRequiredView(source, R.id.surname_view, "field 'surnameView'");
        target.surnameView = (EditText) finder.castView(view, R.id.surname_view, "field 'surnameView'");
        view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
        target.nameView = (EditText) finder.castView(view, R.id.name_view, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.phone_number_view, "field 'phoneNumberView'");
        target.phoneNumberView = (EditText) finder.castView(view, R.id.phone_number_view, "field 'phoneNumberView'");
        view = finder.findRequiredView(source, R.id.qq_number_view, "field 'qqNumberView'");
        target.qqNumberView = (EditText) finder.castView(view, R.id.qq_number_view, "field 'qqNumberView'");
        view = finder.findRequiredView(source, R.id.weixin_number_view, "field 'weixinNumberView'");
        target.weixinNumberView = (EditText) finder.castView(view, R.id.weixin_number_view, "field 'weixinNumberView'");
        // The activity enables submintButton only while this box is checked.
        view = finder.findRequiredView(source, R.id.agreement_contract_view, "field 'agreementContractView'");
        target.agreementContractView = (CheckBox) finder
                                             .castView(view, R.id.agreement_contract_view,
                                                     "field 'agreementContractView'");
        view = finder.findRequiredView(source, R.id.contract_view, "field 'contractView' and method 'openContract'");
        target.contractView = (TextView) finder.castView(view, R.id.contract_view, "field 'contractView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openContract();
            }
        });
        view = finder.findRequiredView(source, R.id.contract_charge_view, "field 'contractChargeView' and method 'openChargedContract'");
        target.contractChargeView = (TextView) finder
                                          .castView(view, R.id.contract_charge_view, "field 'contractChargeView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openChargedContract();
            }
        });
        view = finder.findRequiredView(source, R.id.bail_charge_view, "field 'bailChargeView' and method 'openBailCharge'");
        target.bailChargeView = (TextView) finder.castView(view, R.id.bail_charge_view, "field 'bailChargeView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBailCharge();
            }
        });
        // Tapping the button runs submint, which validates and then uploads. The debounce helps
        // keep a fast double tap from running submint twice.
        view = finder.findRequiredView(source, R.id.submint_button, "field 'submintButton' and method 'submint'");
        target.submintButton = (Button) finder.castView(view, R.id.submint_button, "field 'submintButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submint();
            }
        });
        // Passed by the activity to the authentication-type request.
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        // The activity calls bind on this view in initParams, so this assignment must already have
        // happened when init runs.
        view = finder.findRequiredView(source, R.id.ymtService, "field 'ymtServiceView'");
        target.ymtServiceView = (YmtServiceView) finder.castView(view, R.id.ymtService, "field 'ymtServiceView'");
        // Views bound only to a method get no field, so reset has nothing to clear for them. Both
        // tip icons share tips, which picks its text from the clicked view's id.
        view = finder.findRequiredView(source, R.id.company_address_tip, "method 'tips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view is forwarded because its id is how tips tells the two icons apart.
                target.tips(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.other_qualification_tip, "method 'tips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tips(p0);
            }
        });
        // Opens the country selection screen; the chosen country comes back through the activity's
        // onActivityResult.
        view = finder.findRequiredView(source, R.id.choose_country_view, "method 'chooseCountry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseCountry();
            }
        });
        // The back button calls the activity's overridden onBackPressed, so it shows the same
        // confirm dialog as the system back key.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }
    
    /**
     * Clears every field set in inject so target no longer holds the views. Click listeners
     * already set on those views are not removed here, and method-only views have no field to
     * clear.
     */
    @Override
    public void reset(T target) {
    
        target.companyNameView = null;
        target.countryNameView = null;
        target.cityNameView = null;
        target.companyAddressView = null;
        target.cityPostalcodeView = null;
        target.licenseNumberView = null;
        target.companyRegsterAddressView = null;
        target.legalRepresentativeXView = null;
        target.legalRepresentativeMView = null;
        target.bankAccountNameView = null;
        target.bankAccountNumberView = null;
        target.bankNmaeView = null;
        target.bankCodeView = null;
        target.bankAddressView = null;
        target.bankRemittanceRouteView = null;
        target.authorizedTheCompanyLegalRepresentativeView = null;
        target.authorizedPersonsLayout = null;
        target.authorizedPersonsXView = null;
        target.authorizedPersonsMView = null;
        target.downloadTemplateView = null;
        target.operationRegistrantView = null;
        target.operationRegistrantLabelView = null;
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
        target.loadingLayout = null;
        target.ymtServiceView = null;
    }
}
