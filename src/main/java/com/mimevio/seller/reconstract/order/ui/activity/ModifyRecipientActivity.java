/*
 * Lets a seller edit one order's recipient. The screen is opened by open() with an order id, loads
 * the current recipient, fills the form, and takes province, city and area from an address wheel.
 * recipientEntity is the working copy that is validated, sent and then broadcast on EventBus.
 * initEntity is a snapshot of the loaded data, compared with the form on back to warn about
 * unsaved edits. onCreate must inject the views before init runs: init reads parameters, sets the
 * bar and the wheel, then requests data.
 */
package com.mimevio.seller.reconstract.order.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.order.manager.OrderRequest;
import com.mimevio.seller.reconstract.order.model.OrderRecipientInfoModel;
import com.mimevio.seller.reconstract.order.model.RecipientEntity;
import com.mimevio.seller.reconstract.order.view.ChooseAddressWheel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.LoadingLayout;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.widgets.addressWheel.listener.OnAddressChangeListener;
import com.tortanix.framework.ui.TopBar;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UIUtil;

import de.greenrobot.event.EventBus;

/**
 * Implements the wheel's listener so the chosen province, city and district arrive in
 * onAddressChange.
 */
public class ModifyRecipientActivity extends BaseActivity implements OnAddressChangeListener{

	@InjectView(R.id.location_address)
	TextView location_address;

	@InjectView(R.id.reciver_name)
	EditText recipientName;

	@InjectView(R.id.phone)
	EditText phone;

	@InjectView(R.id.postal_code)
	EditText postalCode;

	@InjectView(R.id.address_detail)
	EditText addressDetail;
	@InjectView(R.id.action_bar)
	TopBar actionBar;
	@InjectView(R.id.loading_layout)
	LoadingLayout loadingLayout;

	/**
	 * Created in initView. Its province list is only filled in bindData, once a load succeeds.
	 */
	private ChooseAddressWheel chooseAddressWheel = null;
	
	private LoadingDialog loadingDialog = null;

	/**
	 * 订单id
	 */
	private String mOrderId = null;
	/**
	 * 买家Id
	 */
	public String mBuyerId = null;
	/**商品Id
	 * 
	 */
	public String mProductId = null;
	
	/**
	 * recipientEntity holds the edited values sent by saveAddress. initEntity holds the values as
	 * loaded and is only read by checkModifyStatus.
	 */
	private RecipientEntity recipientEntity = null; 
	private RecipientEntity initEntity = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_address_layout);
		ButterKnife.inject(this);

		init();
	}

	/**
	 * The order matters. initParams must set mOrderId before requestData uses it, and initView
	 * must create the wheel before bindData calls setProvince on it.
	 */
	private void init() {
		initParams();
		initActionBar();
		initView();
		requestData();
	}

	private void initParams() {
		// This key must match the one open() writes.
		mOrderId = getIntent().getStringExtra("data://order_id");
	}

	private void initActionBar() {
		actionBar.setTitle("修改地址");
		actionBar.getBarback();
	}
	
	private void initView() {
		chooseAddressWheel = new ChooseAddressWheel(this);
		chooseAddressWheel.setOnAddressChangeListener(this);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setText("获取收货地址");
	}
	/**
	 * 请求数据
	 */
	private void requestData() {
		OrderRequest.getOrderRecipientInfo(loadingLayout,
				mOrderId, new DataCallBack() {
					@Override
					public void onSuccess(Object data) {
						// Only success is handled here. The callback casts the payload and binds
						// its Result, which may be null.
						OrderRecipientInfoModel model = (OrderRecipientInfoModel) data;
						bindData(model.Result);
					}
				});
	}
	
	/**
	 * 绑定数据
	 * 
	 * @param data
	 */
	private void bindData(RecipientEntity data) {
		// A null result leaves the form empty and initEntity null, so back then closes without a
		// prompt.
		if (data != null) {
			try {
				// The snapshot is taken before any edit. If clone throws, initEntity stays null
				// and the unsaved-changes prompt is skipped.
				initEntity = (RecipientEntity) data.clone();
			} catch (CloneNotSupportedException e) {
			}
			recipientEntity = data;
			// The ids are copied out because checkData writes them back, even into a freshly
			// created entity.
			mBuyerId = recipientEntity.BuyerId;
			mProductId = recipientEntity.ProductId;
			recipientName.setText(data.RecipientName);
			phone.setText(data.Mobile);
			postalCode.setText(data.ZipCode);
			addressDetail.setText(data.Address);
			// The label uses the format "Province City Area" with single spaces. checkModifyStatus
			// rebuilds the same string to detect a changed region.
			location_address.setText(data.Province + " " + data.City + " "
					+ data.Area);
			if (data.ProvinceItems != null && data.ProvinceItems.Province != null) {
				chooseAddressWheel.setProvince(data.ProvinceItems.Province);
				chooseAddressWheel.defaultValue(data.Province, data.City, data.Area);
			}
		}
	}
	
	@OnClick(R.id.location_address)
	public void chooseAddress(final View v) {
		// The soft keyboard is hidden before the wheel is shown at the tapped view.
		UIUtil.hideKeyBoard(ModifyRecipientActivity.this);
		chooseAddressWheel.show(v);
	} 
	
	@OnClick(R.id.save_address)
	public void saveAddress() {
		// checkData returns true after toasting about an empty field, so saving stops. When it
		// returns false, recipientEntity already holds every form value.
		if(checkData()) {
			return;
		}
		
		loadingDialog.show();
		loadingDialog.setText("修改收货地址");

		// The same recipientEntity object is posted on EventBus once the request succeeds.
		OrderRequest.modifyOrderRecipientInfo(recipientEntity,
				dataCallBack);
	}

	/**
	 * 保存数据回调
	 */
	private DataCallBack dataCallBack = new DataCallBack() {
		// On success the dialog closes, subscribers get the updated entity, a toast confirms and
		// the screen closes.
		@Override
		public void onSuccess(Object data) {
			loadingDialog.dismiss();
			EventBus.getDefault().post(recipientEntity);
			GlobalUtil.shortToast(R.string.change_success);
			finish();
		}

		@Override
		public void onFailed(String failMsg) {
			// On failure the server message is toasted and the screen stays open with the edits,
			// so the user can retry.
			loadingDialog.dismiss();
			GlobalUtil.shortToast(failMsg);
		}
	};

	@OnClick(R.id.nav_back)
	@Override
	public void onBackPressed() {
		// The activity is closed through checkModifyStatus, which calls finish, rather than
		// through the default back handling.
		checkModifyStatus();
	}

	@Override
	public void onAddressChange(String province, String city, String district) {
		// The district is stored in Area. An entity is created if no data was ever bound, so
		// choosing a region before the load returns still works.
		location_address.setText(province + " " + city + " " + district);
		if (recipientEntity == null) {
			recipientEntity = new RecipientEntity();
		}
		recipientEntity.Province = province;
		recipientEntity.City = city;
		recipientEntity.Area = district;
	}
	
	
	private boolean checkData()  {
		// Fields are checked in order name, phone, postal code, address, stopping at the first
		// empty one. Earlier fields are already written by then. For example, a filled name with
		// an empty phone sets RecipientName, toasts the phone message and returns true.
		if (recipientEntity == null) {
			recipientEntity = new RecipientEntity();
		}
		recipientEntity.BuyerId = mBuyerId;
		recipientEntity.ProductId = mProductId;
		String temp = recipientName.getText().toString();
		if (TextUtils.isEmpty(temp)) {
			GlobalUtil.shortToast("收货人姓名不能为空");
			return true;
		} else {
			recipientEntity.RecipientName = temp;
		}

		temp = phone.getText().toString();
		if (TextUtils.isEmpty(temp)) {
			GlobalUtil.shortToast("手机号不能为空");
			return true;
		} else {
			recipientEntity.Mobile = temp;
		}

		temp = postalCode.getText().toString();
		if (TextUtils.isEmpty(temp)) {
			GlobalUtil.shortToast("邮政编码不能为空");
			return true;
		} else {
			recipientEntity.ZipCode = temp;
		}

		temp = addressDetail.getText().toString();
		if (TextUtils.isEmpty(temp)) {
			GlobalUtil.shortToast("详细地址不能为空");
			return true;
		} else {
			recipientEntity.Address = temp;
		}
		return false;
	}
	
	public void checkModifyStatus() {
		// Each field of the snapshot is compared with the current text, the region as the joined
		// label. Any difference opens a confirm dialog. Without a snapshot, or with no
		// differences, the screen finishes at once.
		if(initEntity != null 
				&& (!initEntity.RecipientName.equals(recipientName.getText().toString())
				|| !initEntity.Mobile.equals(phone.getText().toString())
				|| !initEntity.ZipCode.equals(postalCode.getText().toString())
				|| !(initEntity.Province + " " + initEntity.City + " " + initEntity.Area).equals(location_address.getText().toString())
				|| !initEntity.Address.equals(addressDetail.getText().toString()))) {
			MimevioDialog.createBuilder(ModifyRecipientActivity.this, 0)
				.setMessage("您已经修改了信息还未保存，现在确认返回吗？")
				.setSubmitName("确定")
				.setCancelName("取消")
				.setListener(new MimevioDialog.Listener() {

					@Override
					public void onClick(View view, MimevioDialog.ClickType clickType) {
						// Only CONFIRM closes the screen. Cancel leaves the user editing.
						if (clickType == MimevioDialog.ClickType.CONFIRM) {
							finish();
						}
					}
				})
				.show();
		} else {
			finish();
		}
	}
	
	/**
	 * This is the entry point. It puts the order id under the key initParams reads.
	 */
	public static void open(Context context, String orderId) {
		Intent intent = new Intent(context, ModifyRecipientActivity.class);
		intent.putExtra("data://order_id", orderId);
		context.startActivity(intent);
	}
}
