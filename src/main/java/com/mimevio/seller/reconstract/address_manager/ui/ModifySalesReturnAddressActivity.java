/*
 * Edits one stored return address. open starts the screen with the return-address id and the
 * caller's selected address id. The screen loads that address, fills the form, and sends the
 * edited entity back on save. onCreate sets the layout and binds views, then init runs initParams,
 * initActionBar, initView and requestData in that order. addressEntity is the shared state:
 * bindData fills it, the region wheel and the default toggle update it, and checkData copies the
 * text fields into it before saveAddress sends it. A successful save posts AddressEvents on the
 * default EventBus and closes the screen.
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
import com.mimevio.seller.reconstract.address_manager.model.DefaultAddressModel;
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

public class ModifySalesReturnAddressActivity extends BaseActivity implements OnAddressChangeListener {

    @InjectView (value = R.id.location_address) TextView location_address;
    @InjectView (value = R.id.reciver_name) EditText recipientName;
    @InjectView (value = R.id.phone) EditText phone;
    @InjectView (value = R.id.postal_code) EditText postalCode;
    @InjectView (value = R.id.address_detail) EditText addressDetail;
    @InjectView (value = R.id.titlebar_back_button) ImageView titlebar_back_button;
    @InjectView (value = R.id.titlebar_title_text) TextView titlebar_title_text;
    @InjectView (value = R.id.loading_layout) LoadingLayout loadingLayout;
    @InjectView (value = R.id.ll_modify_sales_return_address_set_default) View ll_modify_sales_return_address_set_default;
    @InjectView (value = R.id.tb_modify_sales_return_address_set_default) ToggleButton tb_modify_sales_return_address_set_default;
    @InjectView (value = R.id.save_address) Button save_address;

    /**
     * Created in initView; bindData presets it and chooseAddress shows it, so both depend on
     * initView having run first.
     */
    private ChooseAddressWheel chooseAddressWheel = null;
    private LoadingDialog loadingDialog = null;


    /**
     * Intent extra keys shared by open and initParams: ARG_TYPE carries the return-address id,
     * ARG_TYPE_SELECTED_ID the caller's selected address id.
     */
    private final static String ARG_TYPE = "ARG_TYPE";
    private final static String ARG_TYPE_SELECTED_ID = "ARG_TYPE_SELECTED_ID";

    private String returnAddressId = null;
    /**
     * Only compared with the saved entity's Id after a successful save.
     */
    private String addressId = null;
    private AddressRequest addressRequest = null;
    /**
     * Stays null until the load succeeds, a region is picked, or checkData creates one.
     */
    private AddressEntity addressEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sales_return_address_layout);
        // Views must be bound before init, because every init step touches the injected fields.
        ButterKnife.inject(this);
        init();

        UmentEventUtil.onEvent(this, "s_pg_e_r_address");
    }

    public void init() {
        // initParams must precede requestData, which sends returnAddressId; initView must precede
        // the load result, because bindData uses chooseAddressWheel.
        initParams();
        initActionBar();
        initView();
        requestData();
    }

    private void initParams() {
        Intent intent = getIntent();
        returnAddressId = intent.getStringExtra(ARG_TYPE);
        addressId = intent.getStringExtra(ARG_TYPE_SELECTED_ID);
    }

    private void initActionBar() {
        titlebar_back_button.setVisibility(View.VISIBLE);
        titlebar_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmentEventUtil.onEvent(ModifySalesReturnAddressActivity.this, "s_btn_return_f_e_r_a_click");
                finish();
            }
        });

        titlebar_title_text.setText(getResources().getString(R.string.modify_sales_return_address_title));
        save_address.setVisibility(View.VISIBLE);
    }

    private void initView() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);
        loadingDialog = new LoadingDialog(this);
        addressRequest = new AddressRequest();

        tb_modify_sales_return_address_set_default.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
             // A toggle made while no entity exists is not stored anywhere; checkData later
             // creates a fresh entity without it.
             if(addressEntity!=null){
                 addressEntity.IsDef = isChecked;
                 UmentEventUtil.onEvent(ModifySalesReturnAddressActivity.this, "s_btn_defalt_f_e_r_a_click");
             }
            }
        });
    }

    private void bindData(DefaultAddressModel defaultAddressModel) {
        // A null model or a null Result leaves the form empty and addressEntity unchanged.
        if (defaultAddressModel != null && defaultAddressModel.Result != null) {
            addressEntity = defaultAddressModel.Result;
            recipientName.setText(addressEntity.Receiver);
            phone.setText(addressEntity.Phone);
            postalCode.setText(addressEntity.ZipCode);
            addressDetail.setText(addressEntity.Address);
            location_address.setText(addressEntity.getUNemptyAddress());
            // addressEntity is already assigned here, so if setChecked changes the state, the
            // listener writes the same IsDef back and records its event.
            tb_modify_sales_return_address_set_default.setChecked(addressEntity.IsDef);
            // The default row is hidden when the address is already default, so this screen cannot
            // switch an existing default off.
            ll_modify_sales_return_address_set_default.setVisibility(addressEntity.IsDef ? View.GONE : View.VISIBLE);

            // The wheel is preset to the stored province, city and area only when the entity
            // carries a province list.
            if (addressEntity.ProvinceItems != null && addressEntity.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(addressEntity.ProvinceItems.Province);
                chooseAddressWheel.defaultValue(addressEntity.Province, addressEntity.City, addressEntity.Area);
            }
        }
    }

    private void requestData() {
        // The lookup is keyed by returnAddressId; its result arrives in
        // getReturnAddressByIdCallBack.
        AddressRequest.getReturnAddressById(returnAddressId, loadingLayout, getReturnAddressByIdCallBack);
    }

    private DataCallBack getReturnAddressByIdCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            // The cast assumes the request delivers a DefaultAddressModel.
            bindData((DefaultAddressModel) data);
        }

        @Override
        public void onFailed(String failMsg) {
            GlobalUtil.shortToast(ModifySalesReturnAddressActivity.this, failMsg);
        }
    };

    /**
     * Returns true when validation fails. It checks name, phone, postal code and detail in that
     * order and stops at the first empty one, after earlier values are already copied. Example:
     * name "A" with an empty phone sets Receiver to "A", shows a toast and returns true, leaving
     * ZipCode and Address untouched. Province, City and Area are not checked.
     */
    private boolean checkData() {
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        // Falls back to the id from the intent, so a save after a failed load still targets the
        // requested record.
        if (TextUtils.isEmpty(addressEntity.Id)) {
            addressEntity.Id = returnAddressId;
        }
        String temp = recipientName.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast(ModifySalesReturnAddressActivity.this, "收货人姓名不能为空");
            return true;
        } else {
            addressEntity.Receiver = temp;
        }


        temp = phone.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast(ModifySalesReturnAddressActivity.this, "手机号不能为空");
            return true;
        } else {
            addressEntity.Phone = temp;
        }

        temp = postalCode.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast(ModifySalesReturnAddressActivity.this, "邮政编码不能为空");
            return true;
        } else {
            addressEntity.ZipCode = temp;
        }

        temp = addressDetail.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast(ModifySalesReturnAddressActivity.this, "详细地址不能为空");
            return true;
        } else {
            addressEntity.Address = temp;
        }

        return false;
    }


    @OnClick(value = R.id.location_address)
    public void chooseAddress(View view) {
        UIUtil.hideKeyBoard(this);
        chooseAddressWheel.show(view);
    }

    @OnClick(value = R.id.save_address)
    public void saveAddress() {
        // Proceeds only when checkData reports no empty field.
        if (!checkData()) {
            loadingDialog.show();
            loadingDialog.setText(getResources().getString(R.string.modify_sales_return_address_title));
            // The dialog stays up until one of the callback branches dismisses it.
            AddressRequest.modifyReturnAddress(addressEntity, modifySalesReturnAddressCallBack);

            UmentEventUtil.onEvent(this, "s_btn_save_f_e_r_a_click");
        }
    }

    private DataCallBack modifySalesReturnAddressCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            loadingDialog.dismiss();
            GlobalUtil.shortToast(ModifySalesReturnAddressActivity.this, "保存成功");

            // The entity is broadcast only when the edited address is the one the caller had
            // selected. For example, addressId "12" with entity Id "12" posts event 3. An empty or
            // null addressId skips it.
            if(!TextUtils.isEmpty(addressId) && addressId.equals(addressEntity.Id)) {
                EventBus.getDefault().post(new AddressEvent(3, addressEntity));
            }

            //后退前更新地址
            EventBus.getDefault().post(new AddressEvent(0));

            // On success the screen closes right after the events are posted.
            finish();
        }

        @Override
        public void onFailed(String failMsg) {
            // On failure the screen stays open with the entered data, so saving can be retried.
            loadingDialog.dismiss();
            GlobalUtil.shortToast(ModifySalesReturnAddressActivity.this, failMsg);
        }
    };

    @Override
    public void onAddressChange(String province, String city, String district) {
        // The label joins the three names with single spaces, e.g. "P C D".
        location_address.setText(province + " " + city + " " + district);
        // An entity is created if the load has not supplied one, so a region picked early is kept;
        // checkData later fills its Id.
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        addressEntity.Province = province;
        addressEntity.City = city;
        addressEntity.Area = district;
    }

    /**
     * Entry point for this screen: pass the return-address id to load and edit, plus the caller's
     * selected address id used after a save.
     */
    public static void open(Context context, String returnAddressId, String addressId) {
        Intent intent = new Intent(context, ModifySalesReturnAddressActivity.class);
        intent.putExtra(ARG_TYPE, returnAddressId);
        intent.putExtra(ARG_TYPE_SELECTED_ID, addressId);
        context.startActivity(intent);
    }
}
