/*
 * Runs the company seller registration form. It reads the user's id, token and country from the
 * launch Intent and loads authentication types and any saved company details from the server. The
 * rest is collected through text fields, a city picker, a country selection screen and a
 * certificate controller. All form state funnels into one CompanySellerEntity: getFormParams
 * copies the views into it, checkParams validates it, and only then does the controller upload
 * certificate material, whose success callback sends the entity to the server. A successful save
 * opens the status screen and closes this one, while back presses go through a confirm dialog.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.web.manager.WebPageLoader;
import com.mimevio.seller.reconstract.register.RegisterUtils;
import com.mimevio.seller.reconstract.register.manager.CompanyMaterialController;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.AddressModel;
import com.mimevio.seller.reconstract.register.model.AuthenticationTypeModel;
import com.mimevio.seller.reconstract.register.model.CompanySellerEntity;
import com.mimevio.seller.reconstract.register.model.CompanySellerModel;
import com.mimevio.seller.reconstract.register.view.CityPickerWindow;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * The injected views are package-private so the injector in the same package can assign them. They
 * can be used only after ButterKnife.inject runs in onCreate.
 */
public class CompanySellerActivity extends BaseActivity {

    /**
     * Request code 0x21, that is 33, marks the country selection result. onActivityResult sends
     * every other request code to the material controller.
     */
    public static final int SELECT_COUNTRY_CODE = 0x21;

    @InjectView(R.id.company_name_view)
    EditText companyNameView;
    @InjectView(R.id.country_name_view)
    TextView countryNameView;
    @InjectView(R.id.city_name_view)
    TextView cityNameView;

    @InjectView(R.id.company_address_view)
    EditText companyAddressView;
    @InjectView(R.id.city_postalcode_view)
    EditText cityPostalcodeView;
    @InjectView(R.id.license_number_view)
    EditText licenseNumberView;

    @InjectView(R.id.company_regster_address_view)
    EditText companyRegsterAddressView;

    @InjectView(R.id.legal_representative_x_view)
    EditText legalRepresentativeXView;
    @InjectView(R.id.legal_representative_m_view)
    EditText legalRepresentativeMView;


    @InjectView(R.id.bank_account_name_view)
    EditText bankAccountNameView;
    @InjectView(R.id.bank_account_number_view)
    EditText bankAccountNumberView;
    @InjectView(R.id.bank_name_view)
    EditText bankNmaeView;

    @InjectView(R.id.bank_code_view)
    EditText bankCodeView;
    @InjectView(R.id.bank_address_view)
    EditText bankAddressView;

    @InjectView(R.id.bank_remittance_route_view)
    EditText bankRemittanceRouteView;

    @InjectView(R.id.authorized_the_company_legal_representative_view)
    ToggleButton authorizedTheCompanyLegalRepresentativeView;
    @InjectView(R.id.authorized_persons_infor_layout)
    View authorizedPersonsLayout;
    @InjectView(R.id.authorized_persons_x_view)
    EditText authorizedPersonsXView;
    @InjectView(R.id.authorized_persons_m_view)
    EditText authorizedPersonsMView;

    @InjectView(R.id.download_template_view)
    TextView downloadTemplateView;

    @InjectView(R.id.operation_registrant_view)
    ToggleButton operationRegistrantView;

    @InjectView(R.id.operation_registrant_label_view)
    TextView operationRegistrantLabelView;
    @InjectView(R.id.operation_country_view)
    TextView operationCountryView;
    @InjectView(R.id.surname_view)
    EditText surnameView;
    @InjectView(R.id.name_view)
    EditText nameView;
    @InjectView(R.id.phone_number_view)
    EditText phoneNumberView;
    @InjectView(R.id.qq_number_view)
    EditText qqNumberView;
    @InjectView(R.id.weixin_number_view)
    EditText weixinNumberView;

    @InjectView(R.id.agreement_contract_view)
    CheckBox agreementContractView;
    @InjectView(R.id.contract_view)
    TextView contractView;
    @InjectView(R.id.contract_charge_view)
    TextView contractChargeView;
    @InjectView(R.id.bail_charge_view)
    TextView bailChargeView;

    @InjectView(R.id.submint_button)
    Button submintButton;
    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @InjectView(R.id.ymtService)
    YmtServiceView ymtServiceView;

    /**
     * Set once from the launch Intent in initParams and reused by the requests, the city picker
     * and the material controller.
     */
    private String mUserId = null;
    private String mAccessToken = null;
    private String mCountryName = null;
    private String mCountryId = null;
    /**
     * Local path of the downloaded template. While it is null a click downloads the file; once it
     * is set, a click opens that file.
     */
    private String templatePath = null;
    /**
     * bindData may replace this object with the server copy. getFormParams then writes the form values
     * onto whichever instance is current. Fields no view edits, such as StateId, CityId, Country
     * and ActionType, therefore keep the loaded values.
     */
    private CompanySellerEntity sellerEntity = null;
    /**
     * Created in initView with the token and the launch country id, so the picker offers places
     * for that country.
     */
    private CityPickerWindow cityPickerWindow = null;
    /**
     * Owns the certificate material: its params fill CertificatesList, and it validates, uploads
     * and handles every activity result other than the country one.
     */
    private CompanyMaterialController materialController = null;
    /**
     * Built once in initConfirmCloseDialog and shown on every back press.
     */
    private MimevioDialog confirmCloseDialog = null;

    private boolean agreementShowType;

    private String ymtService;

    /**
     * Shared callback for the material upload. Success moves on to saving the entity; failure
     * closes the loading dialog opened by submint and toasts the message, leaving the form filled.
     */
    private DataCallBack uploadDataCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object object) {
            createOrUpdateAuthInfo();
        }

        @Override
        public void onFailed(String message) {
            mLoadingDialog.dismiss();
            GlobalUtil.shortToast(message);
        }
    };


    /**
     * setContentView must come before ButterKnife.inject so the ids exist, and inject must come
     * before init because initParams already uses ymtServiceView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_seller_layout);
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, "s_pg_companysellerinfo");
        init();
    }

    /**
     * Order matters: initView needs mAccessToken and mCountryId from initParams, and requestData's
     * callbacks use the materialController built in initView.
     */
    private void init() {
        initParams();
        initView();
        requestData();
    }

    private void initParams() {
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("data://USER_ID");
        mAccessToken = intent.getStringExtra("data://ACCESS_TOKEN");
        mCountryName = intent.getStringExtra("data://COUNTRY_NAME");
        mCountryId = intent.getStringExtra("country_id");
        // A blank entity exists from the start so the city picker and getFormParams have an object
        // to write into even when no saved record is loaded.
        sellerEntity = new CompanySellerEntity();
        agreementShowType = intent.getBooleanExtra("AGREEMNT_SHOW_TYPE", false);
        ymtService = intent.getStringExtra("data://curr_contact_id");
        ymtServiceView.bind(mUserId, mAccessToken, ymtService);

    }

    private void initView() {
        // Concatenating with an empty string hands setText a String even when mCountryName is
        // null, in which case the view shows the text null.
        countryNameView.setText(mCountryName + "");
        operationRegistrantLabelView.setText("运营联系人信息");
        // The registrant toggle stays bound but hidden; only its label is shown.
        operationRegistrantView.setVisibility(View.GONE);
        contractView.setText(MimevioEnvironment.getEnterpriseSellerServiceAgreementName());
        contractChargeView.setText(MimevioEnvironment.getEnterpriseCommissionAgreementName());
        bailChargeView.setText(MimevioEnvironment.getEnterpriseBailAgreementName());


        // The submit button follows each change of the agreement box, so submission is possible
        // only while it is checked.
        agreementContractView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submintButton.setEnabled(isChecked);
            }
        });



        // Checked hides the authorized-person fields. checkParams likewise requires those names
        // only when IsRegAuth is false.
        authorizedTheCompanyLegalRepresentativeView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                authorizedPersonsLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });

        cityPickerWindow = new CityPickerWindow(this, mAccessToken, mCountryId);
        cityPickerWindow.setmOnAddressChangeListener(new CityPickerWindow.OnAddressChangeListener<AddressModel.AddressEntity>() {
            @Override
            public void onAddressChange(AddressModel.AddressEntity provinceEntity, AddressModel.AddressEntity cityEntity) {
                // The listener reads the sellerEntity field on each call, so after bindData swaps
                // in the server copy, picks land there. A null province or city stores the id -1
                // and an empty name.
                if (provinceEntity == null) {
                    sellerEntity.StateId = "-1";
                    sellerEntity.StateName = "";
                } else {
                    sellerEntity.StateId = provinceEntity.Id;
                    sellerEntity.StateName = provinceEntity.NameEN;
                    // The display is the province name with the city appended after a dash. For
                    // example, Ontario and Toronto show as Ontario-Toronto.
                    cityNameView.setText(provinceEntity.NameEN);
                }
                if (cityEntity == null) {
                    sellerEntity.CityId = "-1";
                    sellerEntity.CityName = "";
                } else {
                    sellerEntity.CityId = cityEntity.Id;
                    sellerEntity.CityName = cityEntity.NameEN;
                    cityNameView.append("-" + cityEntity.NameEN);
                }
            }
        });
        materialController = new CompanyMaterialController(this, mUserId);
        initConfirmCloseDialog();
    }

    /**
     * The two requests run without waiting for each other, so their callbacks can arrive in either
     * order.
     */
    private void requestData() {
        //获取认证种类
        RegisterHttpManager.getAuthenticationTypes(loadingLayout, "2", mAccessToken, mCountryId, new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                AuthenticationTypeModel model = (AuthenticationTypeModel) object;
                // A null model or Result leaves the controller's auth types unset.
                if (model != null && model.Result != null) {
                    materialController.setAuthTypes(model.Result.CardTypeList);
                }
            }
        });
        //获取卖家信息
        RegisterHttpManager.getCompanyAuthInfo(mUserId, mAccessToken, new DataCallBack() {
            @Override
            public void onSuccess(Object m) {
                bindData((CompanySellerModel) m);
            }
        });

    }

    private void bindData(CompanySellerModel m) {
        // No model, no Result, or a UserId of 0 is treated as no saved record. The blank entity
        // from initParams then stays and the form stays empty.
        if (m == null || m.Result == null || "0".equals(m.Result.UserId)) return;

        // The server object becomes the working entity. Later getFormParams calls modify it in place.
        sellerEntity = m.Result;
        companyNameView.setText(sellerEntity.CompanyName);
        countryNameView.setText(sellerEntity.CountryName);
        // State and city names are joined by RegisterUtils.getAddress for display; their ids stay
        // on the entity and are not shown.
        cityNameView.setText(RegisterUtils.getAddress(sellerEntity.StateName, sellerEntity.CityName));
        companyAddressView.setText(sellerEntity.Address);
        cityPostalcodeView.setText(sellerEntity.ZipCode);
        licenseNumberView.setText(sellerEntity.LicenseCode);
        companyRegsterAddressView.setText(sellerEntity.RegAddress);

        legalRepresentativeXView.setText(sellerEntity.LastName);
        legalRepresentativeMView.setText(sellerEntity.FirstName);

        bankAccountNameView.setText(sellerEntity.AccountName);
        bankAccountNumberView.setText(sellerEntity.AccountNo);
        bankNmaeView.setText(sellerEntity.BankName);
        bankCodeView.setText(sellerEntity.BankNo);
        bankAddressView.setText(sellerEntity.BankAddress);
        bankRemittanceRouteView.setText(sellerEntity.BankRemittanceNo);
        // setChecked fires the toggle listener from initView when the state changes, so
        // authorizedPersonsLayout is hidden or shown to match the loaded value.
        authorizedTheCompanyLegalRepresentativeView.setChecked(sellerEntity.IsRegAuth);
        authorizedPersonsXView.setText(sellerEntity.AuthLastName);
        authorizedPersonsMView.setText(sellerEntity.AuthFirstName);
        operationCountryView.setText(sellerEntity.OpeCountryName);
        surnameView.setText(sellerEntity.OpeLastName);
        nameView.setText(sellerEntity.OpeFirstName);
        phoneNumberView.setText(sellerEntity.Mobile);
        qqNumberView.setText(sellerEntity.QQNum);
        weixinNumberView.setText(sellerEntity.WeiXin);

        // Only a loaded record gets ActionType 1; a blank entity keeps whatever value it was
        // constructed with.
        sellerEntity.ActionType = 1;

        // Hands the saved certificates to the controller so they appear alongside the text fields.
        materialController.bindData(sellerEntity.CertificatesList);
    }


    @OnClick(R.id.submint_button)
    public void submint() {
        // getFormParams returns true when validation failed, so the upload runs only on false.
        if (!getFormParams()) {
            mLoadingDialog.show();
            // Certificates are taken from the controller only after validation passed, just before
            // the upload.
            sellerEntity.CertificatesList = materialController.getParams();
            // The callback must be set before upload so the upload's outcome reaches
            // uploadDataCallBack.
            materialController.setCallBack(uploadDataCallBack);
            materialController.upload();
            UmentEventUtil.onEvent(this, "s_btn_submmit_f_companysellerinfo_click");
        }
    }

    /**
     * Sends the whole entity, holding form values, picker choices and any loaded fields, with the
     * user id and token. On success the loading dialog closes, the status screen opens and this
     * activity finishes. On failure the dialog closes and the message is toasted, leaving the form
     * as it was so the user can submit again.
     */
    private void createOrUpdateAuthInfo() {
        RegisterHttpManager.createOrUpdateCompanyAuthInfo(mUserId, mAccessToken, sellerEntity, new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                mLoadingDialog.dismiss();
                openCheckStatusPager();
                finish();
            }

            @Override
            public void onFailed(String message) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }

    @OnClick(R.id.contract_view)
    public void openContract() {
        WebPageLoader.openWebPage(this, MimevioEnvironment.getMerchantServiceAgreementUrl());
    }

    @OnClick(R.id.contract_charge_view)
    public void openChargedContract() {
        WebPageLoader.openWebPage(this, MimevioEnvironment.getCompanyChargedServiceAgreementUrl(), "");
    }

    @OnClick(R.id.bail_charge_view)
    public void openBailCharge() {
        WebPageLoader.openWebPage(this, MimevioEnvironment.getEnterpriseBailAgreementUrl(), "");
    }

    /**
     * Chooses the text by the clicked view's id. An id matching neither tip leaves tips empty, and
     * nothing is shown.
     */
    @OnClick({R.id.company_address_tip, R.id.other_qualification_tip})
    public void tips(View view) {
        String tips = "";
        if (view.getId() == R.id.company_address_tip) {
            tips = "该地址用于接收激活函，请务必正确输入";
        } else if (view.getId() == R.id.other_qualification_tip) {
            tips = "提示：例如公司零售资质、品牌注册证、品牌授权证";
        }
        if (!TextUtils.isEmpty(tips)) {
            SimpleTextTip.show(view, tips);
        }
    }

    /**
     * The first click downloads the template; once a path is stored, later clicks open that file
     * and skip the network. The path lives only in this instance, so a new activity downloads
     * again.
     */
    @OnClick(R.id.download_template_view)
    public void downloadTemplate() {
        if (!TextUtils.isEmpty(templatePath)) {
            RegisterUtils.openPdfFile(this, templatePath);
            return;
        }
        mLoadingDialog.show();
        RegisterHttpManager.downloadTemplate(RegisterUtils.getRootPath("Download"), new DataCallBack() {
            @Override
            public void onSuccess(Object object) {
                mLoadingDialog.dismiss();
                // The callback's object is taken as the saved file path, and the label changes so
                // the next click opens it.
                templatePath = (String) object;
                downloadTemplateView.setText("打开模版");
                GlobalUtil.shortToast("模版下载完成");
            }

            @Override
            public void onFailed(String message) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(message);
            }
        });
    }

    /**
     * Opens SelectedCityActivity for a result, with its options wrapped in a bundle under
     * trans_buddle_data. The chosen country returns to onActivityResult under SELECT_COUNTRY_CODE.
     */
    @OnClick(R.id.choose_country_view)
    public void chooseCountry() {
        Intent intent = new Intent(this, SelectedCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("city_type", 1);
        bundle.putInt("source", 1);
        intent.putExtra("trans_buddle_data", bundle);
        startActivityForResult(intent, SELECT_COUNTRY_CODE);
    }

    @OnClick(R.id.city_name_view)
    public void chooseCity(View view) {
        cityPickerWindow.show(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent is ignored for every request code, and results other than RESULT_OK are
        // dropped too.
        if (data == null) return;
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_COUNTRY_CODE) {
                // Country holds the selected country id, which checkParams requires. The name
                // shown in operationCountryView becomes OpeCountryName later in getFormParams.
                sellerEntity.Country = data.getStringExtra("countryid");
                String name = data.getStringExtra("city_name");
                operationCountryView.setText(name);
            } else {
                materialController.onActivityResult(requestCode, data);
            }
        }
    }

    /**
     * Copies the views into sellerEntity before validating, so the entity holds the latest input
     * even when validation fails, and returns checkParams' result, where true means stop. StateId,
     * StateName, CityId, CityName and Country are not read from views here; they come from the
     * picker, the country screen or the loaded record.
     */
    private boolean getFormParams() {
        sellerEntity.UserId = mUserId;
        sellerEntity.CompanyName = companyNameView.getText().toString().trim();
        // CountryId always comes from the launch Intent, never from a view, even when a record was
        // loaded.
        sellerEntity.CountryId = mCountryId;
        sellerEntity.Address = companyAddressView.getText().toString().trim();
        sellerEntity.ZipCode = cityPostalcodeView.getText().toString().trim();
        sellerEntity.LicenseCode = licenseNumberView.getText().toString().trim();
        sellerEntity.RegAddress = companyRegsterAddressView.getText().toString().trim();

        sellerEntity.LastName = legalRepresentativeXView.getText().toString().trim();
        sellerEntity.FirstName = legalRepresentativeMView.getText().toString().trim();


        sellerEntity.AccountName = bankAccountNameView.getText().toString().trim();
        sellerEntity.AccountNo = bankAccountNumberView.getText().toString().trim();
        sellerEntity.BankName = bankNmaeView.getText().toString().trim();
        sellerEntity.BankNo = bankCodeView.getText().toString().trim();
        sellerEntity.BankAddress = bankAddressView.getText().toString().trim();
        sellerEntity.BankRemittanceNo = bankRemittanceRouteView.getText().toString().trim();
        // IsRegAuth decides in checkParams whether the authorized-person names are required.
        sellerEntity.IsRegAuth = authorizedTheCompanyLegalRepresentativeView.isChecked();
        sellerEntity.AuthLastName = authorizedPersonsXView.getText().toString().trim();
        sellerEntity.AuthFirstName = authorizedPersonsMView.getText().toString().trim();

        sellerEntity.OpeLastName = surnameView.getText().toString().trim();
        sellerEntity.OpeCountryName = operationCountryView.getText().toString().trim();
        sellerEntity.OpeFirstName = nameView.getText().toString().trim();
        sellerEntity.Mobile = phoneNumberView.getText().toString().trim();
        sellerEntity.QQNum = qqNumberView.getText().toString().trim();
        sellerEntity.WeiXin = weixinNumberView.getText().toString().trim();

        // checkParams does not test IsAgree; the checkbox already gates the submit button.
        sellerEntity.IsAgree = agreementContractView.isChecked();

        return checkParams();
    }

    /**
     * Returns true when a required field is missing; otherwise the result of the material check.
     */
    private boolean checkParams() {
        // Checks run in form order and stop at the first gap, showing one toast for it. Any branch
        // that only toasts falls through to the final return true.
        if (TextUtils.isEmpty(sellerEntity.CompanyName)) {
            GlobalUtil.shortToast("请填写海外公司名称！");
        } else if (TextUtils.isEmpty(sellerEntity.StateName) && TextUtils.isEmpty(sellerEntity.CityName)) {
            GlobalUtil.shortToast("请填写选择城市！");
        } else if (TextUtils.isEmpty(sellerEntity.Address)) {
            GlobalUtil.shortToast("请填写海外公司经营地址！");
        } else if (TextUtils.isEmpty(sellerEntity.ZipCode)) {
            GlobalUtil.shortToast("请填写邮政编码！");
        } else if (TextUtils.isEmpty(sellerEntity.LicenseCode)) {
            GlobalUtil.shortToast("请填写营业执照编号！");
        } else if (TextUtils.isEmpty(sellerEntity.RegAddress)) {
            GlobalUtil.shortToast("请填写海外公司注册地址！");
        } else if (TextUtils.isEmpty(sellerEntity.LastName)) {
            GlobalUtil.shortToast("请填写法定代表人姓！");
        } else if (TextUtils.isEmpty(sellerEntity.FirstName)) {
            GlobalUtil.shortToast("请填写法定代表人名！");
        } else if (TextUtils.isEmpty(sellerEntity.AccountName)) {
            GlobalUtil.shortToast("请填写账户名称！");
        } else if (TextUtils.isEmpty(sellerEntity.AccountNo)) {
            GlobalUtil.shortToast("请填写账户号码！");
        } else if (TextUtils.isEmpty(sellerEntity.BankName)) {
            GlobalUtil.shortToast("请填写银行名称！");
        } else if (TextUtils.isEmpty(sellerEntity.BankNo)) {
            GlobalUtil.shortToast("请填写银行代码！");
        } else if (TextUtils.isEmpty(sellerEntity.BankAddress)) {
            GlobalUtil.shortToast("请填写银行地址！");
        } else if (TextUtils.isEmpty(sellerEntity.BankRemittanceNo)) {
            GlobalUtil.shortToast("请填写银行汇款路线！");
        } else {
            // With the toggle off, both authorized-person names are required, and each missing
            // name returns true right away.
            if (!sellerEntity.IsRegAuth) {
                if (TextUtils.isEmpty(sellerEntity.AuthLastName)) {
                    GlobalUtil.shortToast("请填写被授权人姓！");
                    return true;
                }
                if (TextUtils.isEmpty(sellerEntity.AuthFirstName)) {
                    GlobalUtil.shortToast("请填写被授权人名！");
                    return true;
                }
            }
            // Country is set only by the country screen or the loaded record, so a user who never
            // picks one stops here.
            if (TextUtils.isEmpty(sellerEntity.Country)) {
                GlobalUtil.shortToast("请填写运营联系人所在国家！");
            } else if (TextUtils.isEmpty(sellerEntity.OpeLastName)) {
                GlobalUtil.shortToast("请填写运营联系人姓！");
            } else if (TextUtils.isEmpty(sellerEntity.OpeFirstName)) {
                GlobalUtil.shortToast("请填写运营联系人名！");
            } else if (TextUtils.isEmpty(sellerEntity.Mobile)) {
                GlobalUtil.shortToast("请填写运营联系人电话！");
            } else {
                // With every field present, the material controller decides the outcome.
                return materialController.checkParams();
            }
        }
        return true;
    }

    /**
     * Shows the confirm dialog instead of closing. Both the system back key and back_button arrive
     * here.
     */
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        confirmCloseDialog.show();
    }

    private void openCheckStatusPager() {
        Bundle bundle = getIntent().getExtras();
        bundle.putInt("data://CATEGORY", 2);
        RegisterAuthActivity.open(this, bundle);
    }

    private void initConfirmCloseDialog() {
        confirmCloseDialog = new MimevioDialog(this);
        confirmCloseDialog.setTitle("哈尼，确定要返回吗");
        confirmCloseDialog.setSubmitName("确定返回");
        confirmCloseDialog.setCancelName("继续填写");
        // Only CONFIRM acts: it reopens the seller type screen with the same extras and finishes.
        // The other choice leaves the form as filled.
        confirmCloseDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View v, MimevioDialog.ClickType clickType) {
                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                    RegisterSellerTypeActivity.open(CompanySellerActivity.this, getIntent().getExtras());
                    finish();
                }
            }
        });
    }

    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CompanySellerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
