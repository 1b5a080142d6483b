/*
 * Lets a seller enter a new personal return address and submit it. onCreate binds the views and
 * runs init, which creates the request helper and an empty AddressEntity, sets up the title bar,
 * address wheel, loading dialog and default toggle, and then asks for the province list. The
 * wheel's selections and the toggle write straight into addressEntity. On save, checkData copies
 * the four text fields into the same entity before it is sent, and a successful create posts an
 * AddressEvent and closes the screen.
 */
package com.mimevio.seller.reconstract.address_manager.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.address_manager.AddressEvent;
import com.mimevio.seller.reconstract.address_manager.AddressRequest;
import com.mimevio.seller.reconstract.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.address_manager.model.SelectedProvinceEntity;
import com.mimevio.seller.reconstract.address_manager.model.SelectedProvinceModel;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.view.ChooseAddressWheel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.addressWheel.listener.OnAddressChangeListener;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

/**
 * 添加个人退货地址
 */
public class AddSalesReturnAddressActivity extends BaseActivity implements OnAddressChangeListener {

    @InjectView(R.id.titlebar_back_button)
    ImageView           titlebar_back_button;

    @InjectView(R.id.titlebar_title_text)
    TextView            titlebar_title_text;

    @InjectView(R.id.loading_layout)
    LoadingLayout       loadingLayout;

    // // /////////////////////////////////页面元素声明//////////////////////////////////////////

    // 地址
    @InjectView(R.id.location_address)
    TextView            location_address;

    // 收件人
    @InjectView(R.id.reciver_name)
    EditText            recipientName;

    // 手机号
    @InjectView(R.id.phone)
    EditText            phone;

    // 邮编
    @InjectView(R.id.postal_code)
    EditText            postalCode;

    // 详细地址
    @InjectView(R.id.address_detail)
    EditText            addressDetail;

    @InjectView(R.id.ll_modify_sales_return_address_set_default)
    View                ll_modify_sales_return_address_set_default;

    @InjectView(R.id.tb_modify_sales_return_address_set_default)
    ToggleButton        tb_modify_sales_return_address_set_default;

    @InjectView(R.id.save_address)
    Button              save_address;


    /**
     * Province, city and area picker; it has no provinces until provincelCallback receives a
     * non-empty list.
     */
    private ChooseAddressWheel chooseAddressWheel               = null;

    private SelectedProvinceModel selectedProvinceModel         = null;
    private LoadingDialog mLoadingDialog                        = null;
    private AddressRequest        addressRequest                = null;
    /**
     * The single entity built up from the wheel, the toggle and the form fields, then submitted;
     * the methods below recreate it if it is ever null.
     */
    private AddressEntity         addressEntity                 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before injection, and injection must come before init, because
        // init dereferences the injected views.
        setContentView(R.layout.activity_modify_sales_return_address_layout);
        ButterKnife.inject(this);
        init();
        UmentEventUtil.onEvent(AddSalesReturnAddressActivity.this, "s_pg_n_r_address");
    }

    /**
     * initParams runs first because initView writes IsDef on the entity it creates; requestData
     * runs last, once the wheel exists to receive provinces.
     */
    public void init() {
        initParams();
        initActionBar();
        initView();
        requestData();
    }

    private void initParams() {
        addressRequest = new AddressRequest();
        addressEntity = new AddressEntity();
    }

    private void initActionBar() {
        titlebar_back_button.setVisibility(View.VISIBLE);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmentEventUtil.onEvent(AddSalesReturnAddressActivity.this, "s_btn_return_f_n_r_a_click");
                finish();
            }
        });
        titlebar_title_text.setText(getResources().getString(R.string.add_sales_return_address_title));
        save_address.setVisibility(View.VISIBLE);
    }

    private void initView() {
        chooseAddressWheel = new ChooseAddressWheel(AddSalesReturnAddressActivity.this);
        chooseAddressWheel.setOnAddressChangeListener(this);
        // New addresses start as non-default; after this only the toggle below changes IsDef.
        if(addressEntity != null) {
            addressEntity.IsDef = false;
        }

        mLoadingDialog = new LoadingDialog(AddSalesReturnAddressActivity.this);
        // Each toggle change overwrites IsDef, so the saved value is the toggle's last state.
        tb_modify_sales_return_address_set_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (addressEntity != null) {
                    addressEntity.IsDef = b;
                    UmentEventUtil.onEvent(AddSalesReturnAddressActivity.this, "s_btn_defalt_f_n_r_a_click");
                }

            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // The loading layout is handed to the request together with provincelCallback, which
        // receives the result.
        AddressRequest.getProvinceList(loadingLayout, provincelCallback);
    }

    /**
     * 检测数据的完整性
     * @return 数据不完整时返回 true
     */
    private boolean checkData(){
        if (addressEntity== null){
            addressEntity = new AddressEntity();
        }
        // Fields are checked in the order name, phone, zip code, detail; the first empty one shows
        // its toast and the later ones are skipped, so each attempt shows at most one message.
        // Example: name filled and phone empty give the phone toast, with Receiver set and Phone,
        // ZipCode and Address left as they were.
        boolean isComplete = true;
        String name = recipientName.getText().toString();
        if (TextUtils.isEmpty(name)){
            GlobalUtil.shortToast(this,"收货人姓名不能为空");
            isComplete = false;
        }else {
            addressEntity.Receiver = name;
        }

        if (isComplete){
            String phoneNumber = phone.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)){
                GlobalUtil.shortToast(this,"手机号不能为空");
                isComplete = false;
            }else {
                addressEntity.Phone=phoneNumber;
            }
        }

        if (isComplete){
            String code = postalCode.getText().toString();
            if (TextUtils.isEmpty(code)){
                GlobalUtil.shortToast(this,"邮政编码不能为空");
                isComplete = false;
            }else {
                addressEntity.ZipCode = code;
            }
        }

        if (isComplete){
            String detailAddress = addressDetail.getText().toString();
            if (TextUtils.isEmpty(detailAddress)){
                GlobalUtil.shortToast(this,"详细地址不能为空");
                isComplete = false;
            }else {
                addressEntity.Address = detailAddress;
            }
        }

        return !isComplete;
    }

    @OnClick(R.id.location_address)
    public void chooseAddress(View view){
        // The keyboard is hidden before the wheel is shown from the tapped view.
        UIUtil.hideKeyBoard(this);
        chooseAddressWheel.show(view);
    }

    @OnClick(R.id.save_address)
    public void saveAddress(){
        // checkData returns true on missing input, so the request is sent only when every field
        // passed; addressEntity then holds the form values plus any region and default flag chosen
        // earlier.
        if (!checkData()){
            mLoadingDialog.setText(getResources().getString(R.string.add_sales_return_address_title));
            mLoadingDialog.show();
            AddressRequest.createReturnAddress(addressEntity, createAddressCallback);
            UmentEventUtil.onEvent(AddSalesReturnAddressActivity.this, "s_btn_save_f_n_r_a_click");
        }
    }

    @Override
    public void onAddressChange(String province, String city, String area) {
        // Example: picking "P", "C" and "A" shows "P C A" and stores the three parts in separate
        // fields.
        location_address.setText(province + " " + city + " " + area);
        if (addressEntity == null){
            addressEntity = new AddressEntity();
        }
        addressEntity.Province = province;
        addressEntity.City = city;
        addressEntity.Area = area;
    }

    /**
     * Starts the screen with no extras; everything it needs is entered by the user or fetched in
     * requestData.
     */
    public static void open(Context context){
        Intent intent = new Intent(context, AddSalesReturnAddressActivity.class);
        context.startActivity(intent);
    }

    //////////////////////////////////回调///////////////////////////////////

    private DataCallBack createAddressCallback = new DataCallBack() {
        @Override
        public void onSuccess(Object obj) {
            // The dialog is dismissed on both outcomes, so it never stays up after the request
            // returns.
            mLoadingDialog.dismiss();
            GlobalUtil.shortToast(AddSalesReturnAddressActivity.this, "添加成功");
            // Posting AddressEvent(0) on the default EventBus notifies any subscribed screen
            // before this one finishes.
            EventBus.getDefault().post(new AddressEvent(0));
            finish();
        }

        @Override
        public void onFailed(String message) {
            mLoadingDialog.dismiss();
            GlobalUtil.shortToast(AddSalesReturnAddressActivity.this, message);
        }
    };

    private DataCallBack provincelCallback = new DataCallBack() {
        @Override
        public void onSuccess(Object o) {
            // The result is cast to SelectedProvinceModel; a null model, a null Result or an empty
            // province list leaves the wheel unchanged.
            selectedProvinceModel = (SelectedProvinceModel) o;
            if (selectedProvinceModel != null) {
                SelectedProvinceEntity selectedProvinceEntity = selectedProvinceModel.Result;
                if (selectedProvinceEntity != null && selectedProvinceEntity.Province != null && !selectedProvinceEntity.Province.isEmpty()) {
                    chooseAddressWheel.setProvince(selectedProvinceEntity.Province);
                }
            }
        }

        @Override
        public void onFailed(String message) {
            // A failed province load only shows the message; the screen stays open and the wheel
            // receives no provinces.
            GlobalUtil.shortToast(AddSalesReturnAddressActivity.this, message);
        }
    };

}
