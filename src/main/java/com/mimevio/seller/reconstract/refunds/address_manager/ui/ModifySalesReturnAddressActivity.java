/*
 * Screen for editing one return address. It reads two ids from the launching Intent, fetches that
 * address, and fills the form and the region wheel from it. On save it validates the form into an
 * AddressEntity and submits it. The addressEntity field is shared state: the fetch replaces it,
 * while the default toggle, the region wheel and checkData each write into it before it is sent.
 * After a successful save it posts AddressEvent(3, entity) when the edited address matches the
 * selected id, always posts AddressEvent(0), and then closes. open builds the Intent whose extras
 * initParams reads back.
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
import com.mimevio.seller.reconstract.refunds.address_manager.model.DefaultAddressModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.addressWheel.listener.OnAddressChangeListener;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UIUtil;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

/**
 * 编辑退货地址
 */
public class ModifySalesReturnAddressActivity extends BaseActivity implements
        OnAddressChangeListener {
    /**
     * Extra key for the id of the return address being edited. That id is fetched, and it becomes
     * the entity Id when the entity has none.
     */
    private final static String ARG_TYPE = "ARG_TYPE";

    /**
     * Extra key for the id of the currently selected address. After a save it is compared with the
     * saved entity's Id.
     */
    private final static String ARG_TYPE_SELECTED_ID = "ARG_TYPE_SELECTED_ID";
    
    @InjectView(R.id.location_address) TextView location_address;
    
    @InjectView(R.id.reciver_name) EditText recipientName;
    
    @InjectView(R.id.phone) EditText phone;
    
    @InjectView(R.id.postal_code) EditText postalCode;
    
    @InjectView(R.id.address_detail) EditText addressDetail;

    @InjectView(R.id.titlebar_back_button) ImageView titlebar_back_button;

    @InjectView(R.id.title_View) TextView titlebar_title_text;

    @InjectView(R.id.loading_layout) LoadingLayout loadingLayout;

    /**
     * Row that holds the default toggle. bindData hides it when the fetched address is already the
     * default.
     */
    @InjectView(R.id.ll_modify_sales_return_address_set_default) View ll_modify_sales_return_address_set_default;

    @InjectView(R.id.tb_modify_sales_return_address_set_default) ToggleButton tb_modify_sales_return_address_set_default;

    @InjectView(R.id.save_address) Button save_address;

    private ChooseAddressWheel chooseAddressWheel = null;

    private LoadingDialog loadingDialog = null;

    private String returnAddressId = null;

    private String addressId = null;

    private AddressRequest addressRequest = null;

    /**
     * Stays null until the fetch succeeds, a region is picked, or a save is attempted.
     */
    private AddressEntity addressEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sales_return_address_layout);
        // Must come after setContentView, since every view lookup needs the inflated layout.
        ButterKnife.inject(this);
        init();
        UmentEventUtil.onEvent(this, "s_pg_e_r_address");
    }

    /**
     * Order matters. initParams sets returnAddressId before requestData uses it, and initView
     * creates the wheel that bindData later fills.
     */
    public void init() {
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
            public void onClick(View view) {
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
        // 设为默认地址
        tb_modify_sales_return_address_set_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Toggles made before the address is loaded are dropped because the entity is
                // still null. When bindData's setChecked changes the state, it also fires this
                // listener, which writes the same IsDef back.
                if (addressEntity != null) {
                    addressEntity.IsDef = checked;
                    UmentEventUtil.onEvent(ModifySalesReturnAddressActivity.this, "s_btn_defalt_f_e_r_a_click");
                }
            }
        });
    }

    /**
     * A null model or a null Result leaves the form untouched and addressEntity unchanged.
     */
    private void bindData(DefaultAddressModel defaultAddressModel) {
        if (defaultAddressModel == null) {
            return;
        }
        if (defaultAddressModel.Result != null) {
            addressEntity = defaultAddressModel.Result;
            recipientName.setText(addressEntity.Receiver);
            phone.setText(addressEntity.Phone);
            postalCode.setText(addressEntity.ZipCode);
            addressDetail.setText(addressEntity.Address);
            location_address.setText(addressEntity.getUNemptyAddress());
            tb_modify_sales_return_address_set_default.setChecked(addressEntity.IsDef);
            // For example, IsDef true gives GONE, so an address that is already the default cannot
            // be switched off on this screen.
            ll_modify_sales_return_address_set_default.setVisibility(addressEntity.IsDef ? View.GONE : View.VISIBLE);
            // The wheel is only filled when the province list is present. defaultValue then
            // preselects the saved province, city and area.
            if (addressEntity.ProvinceItems != null && addressEntity.ProvinceItems.Province != null) {
                chooseAddressWheel.setProvince(addressEntity.ProvinceItems.Province);
                chooseAddressWheel.defaultValue(addressEntity.Province, addressEntity.City, addressEntity.Area);
            }
        }

    }

    private void requestData() {
        // loadingLayout is handed to the request so it can show loading state. The result arrives
        // through getReturnAddressByIdCallBack.
        AddressRequest.getReturnAddressById(returnAddressId, loadingLayout, getReturnAddressByIdCallBack);
    }

    private DataCallBack getReturnAddressByIdCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object obj) {
            // The cast assumes a successful fetch always delivers a DefaultAddressModel.
            bindData((DefaultAddressModel) obj);
        }

        @Override
        public void onFailed(String message) {
            GlobalUtil.shortToast(message);
        }
    };

    /**
     * Returns true when there is an error and false when the form is complete. Fields are checked
     * in the order receiver, phone, zip code, address, and checking stops at the first empty one
     * with a toast. Fields before it are already copied. For example, with a name entered and the
     * phone empty, Receiver is set, the phone toast shows, true is returned and nothing is sent.
     */
    private boolean checkData() {
        boolean haveError = true;
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        // Keeps the id of the address being edited when the fetch never filled the entity.
        if (TextUtils.isEmpty(addressEntity.Id)) {
            addressEntity.Id = returnAddressId;
        }
        String temp = recipientName.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast("收货人姓名不能为空");
            return haveError;
        } else {
            addressEntity.Receiver = temp;
        }
        temp = phone.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast("手机号不能为空");
            return haveError;
        } else {
            addressEntity.Phone = temp;
        }
        temp = postalCode.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast("邮政编码不能为空");
            return haveError;
        } else {
            addressEntity.ZipCode = temp;
        }
        temp = addressDetail.getText().toString();
        if (TextUtils.isEmpty(temp)) {
            GlobalUtil.shortToast("详细地址不能为空");
            return haveError;
        } else {
            addressEntity.Address = temp;
        }
        haveError = false;
        return haveError;
    }

    @OnClick(R.id.location_address) 
    public void chooseAddress(View view) {
        // Hides the keyboard first so it does not cover the wheel.
        UIUtil.hideKeyBoard(this);
        chooseAddressWheel.show(view);
    }

    @OnClick(R.id.save_address)
    public void saveAddress() {
        // Submits only when checkData reports no error. The entity it has just filled is what gets
        // sent.
        if (!checkData()) {
            loadingDialog.show();
            // The progress dialog reuses the screen title string as its text.
            loadingDialog.setText(getResources().getString(R.string.modify_sales_return_address_title));
            AddressRequest.modifyReturnAddress(addressEntity, modifySalesReturnAddressCallBack);
            UmentEventUtil.onEvent(this, "s_btn_save_f_e_r_a_click");
        }
    }

    private DataCallBack modifySalesReturnAddressCallBack = new DataCallBack() {
        @Override
        public void onSuccess(Object obj) {
            loadingDialog.dismiss();
            GlobalUtil.shortToast("保存成功");
            // the edited address is the currently selected one
            if (!TextUtils.isEmpty(addressId) && addressId.equals(addressEntity.Id)) {
                EventBus.getDefault().post(new AddressEvent(3, addressEntity));
            }
            // Posted after every successful save, whether or not event 3 was sent.
            EventBus.getDefault().post(new AddressEvent(0));
            finish();
        }

        @Override
        public void onFailed(String message) {
            loadingDialog.dismiss();
            GlobalUtil.shortToast(message);
        }
    };

    @Override
    public void onAddressChange(String province, String city, String district) {
        // The label joins the three parts with single spaces, e.g. "P C D".
        location_address.setText(province + " " + city + " " + district);
        // A region picked before the fetch completes creates a new entity here. That entity is
        // replaced if bindData runs later.
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
        }
        addressEntity.Province = province;
        addressEntity.City = city;
        addressEntity.Area = district;
    }

    /**
     * Either id may be null. initParams then reads null, so the fetch uses a null id and event 3
     * is never posted.
     */
    public static void open(Context context, String returnAddressId, String addressId) {
        Intent intent = new Intent(context, ModifySalesReturnAddressActivity.class);
        intent.putExtra(ARG_TYPE, returnAddressId);
        intent.putExtra(ARG_TYPE_SELECTED_ID, addressId);
        context.startActivity(intent);
    }
}
