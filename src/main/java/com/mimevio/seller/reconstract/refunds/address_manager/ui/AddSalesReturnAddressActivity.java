/*
 * Lets the seller enter a new return address and send it as a create request. onCreate binds the
 * views, then init creates the request helper, a blank AddressEntity and the province wheel, and
 * starts loading the province list into that wheel. The entity is filled from three places:
 * onAddressChange sets province, city and area from the wheel, the toggle sets IsDef, and
 * checkData copies the text fields on save. On success the screen posts AddressEvent(0) on
 * EventBus and closes.
 */
package com.mimevio.seller.reconstract.refunds.address_manager.ui;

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
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.view.ChooseAddressWheel;
import com.mimevio.seller.reconstract.refunds.address_manager.AddressEvent;
import com.mimevio.seller.reconstract.refunds.address_manager.AddressRequest;
import com.mimevio.seller.reconstract.refunds.address_manager.model.AddressEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedProvinceEntity;
import com.mimevio.seller.reconstract.refunds.address_manager.model.SelectedProvinceModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.addressWheel.listener.OnAddressChangeListener;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

public class AddSalesReturnAddressActivity extends BaseActivity
        implements OnAddressChangeListener {

    @InjectView(R.id.location_address) TextView    location_address;
    @InjectView(R.id.reciver_name) EditText        recipientName;
    @InjectView(R.id.phone) EditText               phone;
    @InjectView(R.id.postal_code) EditText         postalCode;
    @InjectView(R.id.address_detail) EditText      addressDetail;

    @InjectView(R.id.titlebar_back_button) ImageView titlebar_back_button;
    @InjectView(R.id.title_View) TextView          titlebar_title_text;
    @InjectView(R.id.loading_layout) LoadingLayout loadingLayout;
    @InjectView(R.id.ll_modify_sales_return_address_set_default) View ll_modify_sales_return_address_set_default;
    @InjectView(R.id.tb_modify_sales_return_address_set_default) ToggleButton tb_modify_sales_return_address_set_default;
    @InjectView(R.id.save_address)                                             Button save_address;

    /**
     * Province, city and district picker, opened by chooseAddress and reporting back through
     * onAddressChange.
     */
    private ChooseAddressWheel    chooseAddressWheel = null;
    /**
     * Last province response, set only by provincelCallback.
     */
    private SelectedProvinceModel selectedProvinceModel = null;
    private LoadingDialog         loadingDialog = null;
    private AddressRequest        addressRequest = null;
    /**
     * The address being built and sent; created in initParams, and recreated if null by checkData
     * or onAddressChange.
     */
    private AddressEntity         addressEntity = null;

    /**
     * Handles the create result. Both paths dismiss the loading dialog shown by saveAddress.
     * Success also posts AddressEvent(0) for other listeners and then finishes, while failure
     * shows the server message and keeps the form for another try.
     */
    private DataCallBack createAddressCallback = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            loadingDialog.dismiss();
            GlobalUtil.shortToast("添加成功");
            EventBus.getDefault().post(new AddressEvent(0));
            finish();
        }

        @Override
        public void onFailed(String failMsg) {
            loadingDialog.dismiss();
            GlobalUtil.shortToast(failMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sales_return_address_layout);
        // Must follow setContentView, since the injector looks the views up in the content just
        // set.
        ButterKnife.inject(this);
        init();
        UmentEventUtil.onEvent(this, "s_pg_n_r_address");
    }

    public void init() {
        // Order matters: initView sets IsDef on the entity made in initParams, and requestData's
        // callback fills the wheel made in initView.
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
            @Override public void onClick(View v) {
                UmentEventUtil.onEvent(AddSalesReturnAddressActivity.this, "s_btn_return_f_n_r_a_click");
                AddSalesReturnAddressActivity.this.finish();
            }
        });
        titlebar_title_text.setText(getResources().getString(R.string.add_sales_return_address_title));
        save_address.setVisibility(View.VISIBLE);
    }

    private void initView() {
        chooseAddressWheel = new ChooseAddressWheel(this);
        chooseAddressWheel.setOnAddressChangeListener(this);

        if (addressEntity != null) {
            // Starts the entity as non-default; after this only the toggle listener changes IsDef.
            addressEntity.IsDef = false;
        }
        loadingDialog = new LoadingDialog(this);
        tb_modify_sales_return_address_set_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (addressEntity != null) {
                    addressEntity.IsDef = isChecked;
                    UmentEventUtil.onEvent(AddSalesReturnAddressActivity.this, "s_btn_defalt_f_n_r_a_click");
                }
            }
        });
    }

    private void requestData() {
        AddressRequest.getProvinceList(loadingLayout, provincelCallback);
    }

    private DataCallBack provincelCallback = new DataCallBack() {
        @Override
        public void onSuccess(Object data) {
            selectedProvinceModel = ((SelectedProvinceModel) data);
            if (selectedProvinceModel != null) {
                SelectedProvinceEntity selectedProvinceEntity = selectedProvinceModel.Result;

                // Only a non-null, non-empty province list reaches the wheel; otherwise the wheel
                // is left as it was and no message is shown.
                if (selectedProvinceEntity != null
                        && selectedProvinceEntity.Province != null
                        && !selectedProvinceEntity.Province.isEmpty()) {
                    chooseAddressWheel.setProvince(selectedProvinceEntity.Province);
                }
            }
        }

        @Override
        public void onFailed(String failMsg) {
            // A failed province load only shows the message, and nothing retries the load.
            GlobalUtil.shortToast(failMsg);
        }
    };

    // 验证数据
    private boolean checkData() {
        // Returns true when the form is invalid. Fields are checked in the order name, phone,
        // postal code, detail address. The first empty one shows its toast and stops the checks,
        // while fields before it are already copied into addressEntity. For example, name "X" with
        // an empty phone sets Receiver, shows the phone toast and returns true. Province, city and
        // area are not checked here.
        boolean canNot = true;

        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        String temp = recipientName.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast("收货人姓名不能为空");
        } else {
            addressEntity.Receiver = temp;

            temp = phone.getText().toString();
            if (TextUtils.isEmpty(temp)) {
                GlobalUtil.shortToast("手机号不能为空");
            } else {
                addressEntity.Phone = temp;

                temp = postalCode.getText().toString();
                if (TextUtils.isEmpty(temp)) {
                    GlobalUtil.shortToast("邮政编码不能为空");
                } else {
                    addressEntity.ZipCode = temp;
                    temp = addressDetail.getText().toString();
                    if (TextUtils.isEmpty(temp)) {
                        GlobalUtil.shortToast("详细地址不能为空");
                    } else {
                        addressEntity.Address = temp;
                        canNot = false;
                    }
                }
            }
        }
        return canNot;
    }

    @OnClick(R.id.location_address) public void chooseAddress(View view) {
        // Hides the keyboard first so it does not sit over the wheel, then shows the wheel
        // anchored at the tapped view.
        UIUtil.hideKeyBoard(this);
        chooseAddressWheel.show(view);
    }

    @OnClick(R.id.save_address) public void saveAddress() {
        // Sends only when checkData returns false, meaning every checked field is filled; the
        // dialog stays until createAddressCallback dismisses it.
        if (!checkData()) {
            loadingDialog.setText(getResources().getString(R.string.add_sales_return_address_title));
            loadingDialog.show();
            AddressRequest.createReturnAddress(addressEntity, createAddressCallback);
            UmentEventUtil.onEvent(this, "s_btn_save_f_n_r_a_click");
        }
    }

    @Override
    public void onAddressChange(String province, String city, String district) {
        // For example, "P", "C", "D" shows "P C D", and the same three values go into the entity
        // for the create request.
        location_address.setText(province + " " + city + " " + district);
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        addressEntity.Province = province;
        addressEntity.City = city;
        addressEntity.Area = district;
    }

    /**
     * Starts this screen with no extras, so it begins from a blank address.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, AddSalesReturnAddressActivity.class);
        context.startActivity(intent);
    }
}
