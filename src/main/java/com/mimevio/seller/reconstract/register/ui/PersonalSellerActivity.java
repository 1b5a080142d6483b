/*
 * Collects a personal seller's registration form (name, country, state and city, address, postal
 * code, an operation contact and certificate materials) and submits it. onCreate injects the
 * views, reads ids and a token from the launching intent, builds the city picker and material
 * controller, then fetches certificate types and any saved record, which replaces sellerEntity and
 * fills the form. On submit, the form is copied into sellerEntity and validated, the controller
 * uploads materials, and only after upload success is the entity sent. sellerEntity is shared by
 * the picker listener, the country result, bindData and submission.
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
import com.mimevio.seller.reconstract.register.manager.PersonalMaterialController;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.AddressModel;
import com.mimevio.seller.reconstract.register.model.AuthenticationTypeModel;
import com.mimevio.seller.reconstract.register.model.PersonalSellerEntity;
import com.mimevio.seller.reconstract.register.model.PersonalSellerModel;
import com.mimevio.seller.reconstract.register.view.CityPickerWindow;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * The views are package-visible because PersonalSellerActivity$$ViewInjector assigns them
 * directly; making one private would break injection.
 */
public class PersonalSellerActivity extends BaseActivity {


    /**
     * Request code for the country screen; onActivityResult sends every other code to the material
     * controller, so the controller's own codes must differ from 8.
     */
    public static final int SELECT_COUNTRY_CODE = 8;

    @InjectView(R.id.person_surname_view)
    EditText personSurnameView;

    @InjectView(R.id.person_name_view)
    EditText personNameView;

    @InjectView(R.id.country_view)
    TextView countryNameView;

    @InjectView(R.id.city_view)
    TextView cityNameView;

    @InjectView(R.id.address_view)
    EditText addressView;

    @InjectView(R.id.postalcode_view)
    EditText postalcodeView;

    /*运营资料*/

    @InjectView(R.id.operation_registrant_view)
    ToggleButton operationRegistrantView;

    @InjectView(R.id.operation_contact_layout)
    View operationContactLayout;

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

    @InjectView(R.id.ymtService)
    YmtServiceView ymtServiceView;

    @InjectView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    /**
     * Read from the launching intent in initParams; any of them is null when its extra is absent,
     * and they are handed on unchecked to the picker, the controller and the HTTP calls.
     */
    private String mUserId = null;
    private String mAccessToken = null;
    private String mCountryName = null;
    private String mCountryId = null;

    /**
     * 认证页状态
     */
    private boolean agreementShowType;
    /**
     * 卖家实体
     */
    private PersonalSellerEntity sellerEntity = null;

    /**
     * 页面跳转过来的，运营联系人ID.默认值为空
     */
    private String ymtService;

    /**
     * Created in initView with the token and country id; its listener is the only place in this
     * screen that writes state and city into sellerEntity, apart from a loaded record.
     */
    private CityPickerWindow cityPickerWindow = null;


    private PersonalMaterialController materialController = null;

    /**
     * Built once in initConfirmCloseDialog and shown from onBackPressed.
     */
    private MimevioDialog confirmCloseDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_seller_layout);

        // Injection must come before init, because initParams already calls ymtServiceView.bind on
        // an injected view.
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, "s_pg_personalsellerinfo");

        init();
    }


    /**
     * Order matters: initView needs the ids and token read by initParams, and requestData's
     * callbacks use materialController, which initView creates.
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
        // A blank entity gives the picker and the country result somewhere to write before a saved
        // record arrives, or when none exists; bindData may replace it.
        sellerEntity = new PersonalSellerEntity();

        /*认证页状态*/
        agreementShowType = intent.getBooleanExtra("AGREEMNT_SHOW_TYPE", false);
        //运营联系人ID
        ymtService = intent.getStringExtra("data://curr_contact_id");
        ymtServiceView.bind(mUserId, mAccessToken, ymtService);
    }


    private void initView() {
        countryNameView.setText(mCountryName + "");

        contractView.setText(MimevioEnvironment.getPersonalSellerServiceAgreementName());
        contractChargeView.setText(MimevioEnvironment.getPersonalCommissionAgreementName());
        bailChargeView.setText(MimevioEnvironment.getPersonalBailAgreementName());

        // The submit button follows the agreement checkbox; before the first change, its enabled
        // state is whatever the layout sets.
        agreementContractView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submintButton.setEnabled(isChecked);
            }
        });
        operationRegistrantView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means the registrant is also the operation contact, so the contact
                // fields are hidden and checkParams skips their checks.
                operationContactLayout.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });

        cityPickerWindow = new CityPickerWindow(this, mAccessToken, mCountryId);
        // The label is reset to the province and the city is then appended, e.g. province Ontario
        // and city Toronto show Ontario-Toronto. With a null province, the city is appended to
        // whatever text the label already holds.
        cityPickerWindow.setmOnAddressChangeListener(new CityPickerWindow.OnAddressChangeListener<AddressModel.AddressEntity>() {
            @Override
            public void onAddressChange(AddressModel.AddressEntity province, AddressModel.AddressEntity city) {
                if (province != null) {
                    sellerEntity.StateId = province.Id;
                    sellerEntity.StateName = province.NameEN;
                    cityNameView.setText(province.NameEN);
                }
                if (city != null) {
                    sellerEntity.CityId = city.Id;
                    sellerEntity.CityName = city.NameEN;
                    cityNameView.append("-" + city.NameEN);
                }
            }
        });

        materialController = new PersonalMaterialController(this, mUserId);

        initConfirmCloseDialog();
    }

    /**
     * Both requests start at once and nothing orders their callbacks, so certificate types and the
     * saved record may arrive in either order.
     */
    private void requestData() {
        requestMaterialTypes();
        requestPersonalAuthInfo();
    }

    private void requestMaterialTypes() {
        RegisterHttpManager.getAuthenticationTypes(loadingLayout, "1", mAccessToken, mCountryId, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                AuthenticationTypeModel model = (AuthenticationTypeModel) data;
                // Only a non-null model with a Result reaches the controller; otherwise the types
                // are left as they were.
                if (model != null && model.Result != null) {
                    materialController.setAuthTypes(model.Result.CardTypeList);
                }
            }
        });
    }


    private void requestPersonalAuthInfo() {
        RegisterHttpManager.getPersonalAuthInfo(mUserId, mAccessToken, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                bindData((PersonalSellerModel) data);
            }
        });
    }

    private void bindData(PersonalSellerModel model) {
        // A UserId of "0" is treated like no saved record, so the blank entity and the current
        // form stay as they are.
        if (model != null && model.Result != null && !("0".equals(model.Result.UserId))) {
            // Taking the server's entity keeps its saved state and city names, so checkParams
            // passes the city check without the picker being opened.
            sellerEntity = model.Result;

            personSurnameView.setText(sellerEntity.LastName);
            personNameView.setText(sellerEntity.FirstName);

            countryNameView.setText(sellerEntity.CountryName);
            cityNameView.setText(RegisterUtils.getAddress(sellerEntity.StateName, sellerEntity.CityName));
            addressView.setText(sellerEntity.Address);
            postalcodeView.setText(sellerEntity.ZipCode);

            // Setting the toggle fires its listener, so the contact layout's visibility follows
            // the saved flag.
            operationRegistrantView.setChecked(sellerEntity.IsRegSeller);
            operationCountryView.setText(sellerEntity.OpeCountryName);
            surnameView.setText(sellerEntity.OpeLastName);
            nameView.setText(sellerEntity.OpeFirstName);
            phoneNumberView.setText(sellerEntity.Mobile);
            qqNumberView.setText(sellerEntity.QQNum);
            weixinNumberView.setText(sellerEntity.WeiXin);

            // ActionType is set to 1 only on this path; a fresh entity keeps whatever value
            // PersonalSellerEntity starts with.
            sellerEntity.ActionType = 1;

            materialController.bindData(sellerEntity.CertificatesList);
        }
    }


    @OnClick(R.id.contract_view)
    public void openContract() {
        WebPageLoader.openWebPage(this, MimevioEnvironment.getSellerServiceAgreementUrl());
    }

    @OnClick(R.id.contract_charge_view)
    public void openChargedContract() {
        WebPageLoader.openWebPage(this, MimevioEnvironment.getPersonalChargedServiceAgreementUrl());
    }

    @OnClick(R.id.bail_charge_view)
    public void openBailCharge() {
        WebPageLoader.openWebPage(this, MimevioEnvironment.getPersonalBailAgreementUrl(), "");
    }

    @OnClick(R.id.choose_country_view)
    public void chooseCountry() {
        // The picked country feeds the operation contact fields, not the seller's own country
        // label; the answer comes back through onActivityResult under SELECT_COUNTRY_CODE.
        Intent intent = new Intent(this, SelectedCityActivity.class);
        Bundle builder = new Bundle();
        builder.putInt("city_type", 1);
        builder.putInt("source", 1);
        intent.putExtra("trans_buddle_data", builder);
        startActivityForResult(intent, SELECT_COUNTRY_CODE);
    }

    @OnClick(R.id.city_view)
    public void chooseCity(View anchor) {
        // The tapped view anchors the popup.
        cityPickerWindow.show(anchor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or missing data is dropped for every request code, the controller's
        // included.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == SELECT_COUNTRY_CODE) {
            // Only the id goes into sellerEntity here; the name is shown on the label, and
            // getParams_2 later copies that label into OpeCountryName.
            sellerEntity.Country = data.getStringExtra("countryid");
            String countryName = data.getStringExtra("city_name");
            operationCountryView.setText(countryName);
        } else {
            materialController.onActivityResult(requestCode, data);
        }
    }


    @OnClick(R.id.address_tip)
    public void addressTip(View anchor){
        SimpleTextTip.show(anchor, "该地址用于接收激活函，请务必正确输入");
    }


    @OnClick(R.id.submint_button)
    public void submint() {
        // getParams_2() returns true when a field fails validation
        if (getParams_2()) return;
        // The loading dialog covers both network steps, and each success and failure callback
        // below dismisses it.
        mLoadingDialog.show();
        // Certificates are read from the controller, and its callback is set before upload starts
        // so that the upload result reaches uploadDataCallBack.
        sellerEntity.CertificatesList = materialController.getParams();
        materialController.setCallBack(uploadDataCallBack);
        materialController.upload();
        UmentEventUtil.onEvent(this, "s_btn_submmit_f_personalsellerinfo_click");
    }

    /**
     * Upload success chains into createOrUpdateAuthInfo; failure shows the message and leaves the
     * form filled for another try.
     */
    private DataCallBack uploadDataCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            mLoadingDialog.dismiss();
            createOrUpdateAuthInfo();
        }

        @Override
        public void onFailed(String failMsg) {
            mLoadingDialog.dismiss();
            GlobalUtil.shortToast(failMsg);
        }
    };

    private void createOrUpdateAuthInfo() {
        // Sends the whole entity, including the certificate list that submint stored in it.
        RegisterHttpManager.createOrUpdatePersonalAuthInfo(mUserId, mAccessToken, sellerEntity, new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                // The status page is opened before finish, so the user lands there rather than
                // back on the screen before this one.
                openCheckStatusPager();
                finish();
            }

            @Override
            public void onFailed(String failMsg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(failMsg);
            }
        });
    }



    /**
     * Copies the form into sellerEntity, then validates. State and city are not read here because
     * the picker or a loaded record already placed them in the entity; CountryId always comes from
     * the intent, while CountryName comes from the label.
     */
    private boolean getParams_2() {
        sellerEntity.UserId = mUserId;
        sellerEntity.LastName = personSurnameView.getText().toString().trim();
        sellerEntity.FirstName = personNameView.getText().toString().trim();


        sellerEntity.CountryId = mCountryId;
        sellerEntity.CountryName = countryNameView.getText().toString().trim();

        sellerEntity.Address = addressView.getText().toString().trim();
        sellerEntity.ZipCode = postalcodeView.getText().toString().trim();

        sellerEntity.IsRegSeller = operationRegistrantView.isChecked();
        sellerEntity.OpeCountryName = operationCountryView.getText().toString().trim();
        sellerEntity.OpeLastName = surnameView.getText().toString().trim();
        sellerEntity.OpeFirstName = nameView.getText().toString().trim();
        sellerEntity.Mobile = phoneNumberView.getText().toString().trim();
        sellerEntity.QQNum = qqNumberView.getText().toString().trim();
        sellerEntity.WeiXin = weixinNumberView.getText().toString().trim();
        return checkParams();
    }

    private boolean checkParams() {
        // Each failed check shows a toast and returns true at once, so only the first missing
        // field is reported; when all of these pass, the controller's own check decides the
        // result.
        boolean result = true;
        if (TextUtils.isEmpty(sellerEntity.LastName)) {
            GlobalUtil.shortToast("请填写姓氏！");
            return result;
        }
        if (TextUtils.isEmpty(sellerEntity.FirstName)) {
            GlobalUtil.shortToast("请填写名！");
            return result;
        }

        // Passes when either name is present, so a picked province without a city is enough.
        if (TextUtils.isEmpty(sellerEntity.StateName) && TextUtils.isEmpty(sellerEntity.CityName)) {
            GlobalUtil.shortToast("请填写选择城市！");
            return result;
        }

        if (TextUtils.isEmpty(sellerEntity.Address)) {
            GlobalUtil.shortToast("请填写详细地址！");
            return result;
        }
        if (TextUtils.isEmpty(sellerEntity.ZipCode)) {
            GlobalUtil.shortToast("请填写邮政编码！");
            return result;
        }
        if (!sellerEntity.IsRegSeller) {
            // Country is set only by the country screen's result or by a loaded record, never by a
            // text field.
            if (TextUtils.isEmpty(sellerEntity.Country)) {
                GlobalUtil.shortToast("请填写运营联系人所在国家！");
                return result;
            }
            if (TextUtils.isEmpty(sellerEntity.OpeLastName)) {
                GlobalUtil.shortToast("请填写运营联系人姓！");
                return result;
            }
            if (TextUtils.isEmpty(sellerEntity.OpeFirstName)) {
                GlobalUtil.shortToast("请填写运营联系人名！");
                return result;
            }
            if (TextUtils.isEmpty(sellerEntity.Mobile)) {
                GlobalUtil.shortToast("请填写运营联系人电话！");
                return result;
            }

        }

        result = materialController.checkParams();

        return result;
    }

    private void openCheckStatusPager() {
        // Passes on the extras this screen was opened with, plus a category of 1.
        Bundle bundle = getIntent().getExtras();
        bundle.putInt("data://CATEGORY", 1);
        RegisterAuthActivity.open(this, bundle);
    }


    private void initConfirmCloseDialog() {
        confirmCloseDialog = new MimevioDialog(this);
        confirmCloseDialog.setTitle("哈尼，确定要返回吗");
        confirmCloseDialog.setSubmitName("确定返回");
        confirmCloseDialog.setCancelName("继续填写");
        confirmCloseDialog.setListener(new MimevioDialog.Listener() {
            @Override
            public void onClick(View view, MimevioDialog.ClickType type) {
                // Only CONFIRM acts: it reopens the seller type screen with the same extras and
                // closes this one.
                if(type == MimevioDialog.ClickType.CONFIRM){
                    RegisterSellerTypeActivity.open(PersonalSellerActivity.this,getIntent().getExtras());
                    finish();
                }
            }
        });


    }

    /**
     * Both the system back key and back_button land here; super is not called, so back shows the
     * dialog instead of closing the screen.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        confirmCloseDialog.show();
    }


    /**
     * The caller's bundle becomes the intent extras; initParams reads the user id, token, country
     * and contact id from it, and later screens receive it again.
     */
    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PersonalSellerActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
