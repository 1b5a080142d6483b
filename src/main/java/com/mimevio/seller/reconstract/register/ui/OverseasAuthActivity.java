/*
 * Lets a seller activate an overseas account with a code. onCreate inflates the layout and injects
 * the views, then init records the entry time, reads the seller id and last update time from the
 * launching intent, adds a top bar whose back button closes the screen and logs the time spent,
 * and fills in the description. Submitting sends the trimmed code with the seller id through
 * RegisterHttpManager. A non-null result marks the cached user as active, opens the account-active
 * screen and finishes this one.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.RegisterCommonModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.StringUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;
import com.tortanix.framework.ui.TopBar;
import com.tortanix.framework.utils.UmentEventUtil;

/***
 * 海外认证
 * 
 */
public class OverseasAuthActivity extends BaseActivity {
	@InjectView(R.id.overseas_top_layout)
	LinearLayout overseas_top_layout;
	private TopBar topBar;
	@InjectView(R.id.overseas_active_code)
	EditText overseas_active_code;
	@InjectView(R.id.overseas_active_code_btn)
	Button btn_submit_active_code;
	@InjectView(R.id.register_overseas_desc)
	TextView register_overseas_desc;

	private Context mContext;
	private RegisterHttpManager registHttpManager;

	private String sellId;
	private String lastUpdateTime;

	private long mstartTime;
	private long mexitTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_overseas_auth);
		// The layout must be set before injection, which looks the views up in it.
		ButterKnife.inject(this);
		mContext = this;
		init();
	}

	private void init() {
		// Marks the start of the stay that the top bar's back button measures.
		mstartTime = System.currentTimeMillis();
		initParam();
		initTopbar();
		initView();
	}

	private void initParam() {
		// Without the bundle, sellId and lastUpdateTime stay null and are passed unchanged to the
		// description and to the activation request.
		Bundle bundle = this.getIntent().getBundleExtra("trans_buddle_data");
		if (bundle != null) {
			sellId = bundle.getString("sellerid");
			lastUpdateTime = bundle.getString("success_time");
		}
	}

	private void initTopbar() {
		topBar = new TopBar(mContext);
		overseas_top_layout.addView(topBar);
		topBar.getBarback().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				mexitTime = System.currentTimeMillis();
				// The cast applies before the division, so elapsed milliseconds become an int and
				// then whole seconds: 12,345 ms gives 12.
				int time=(int) (mexitTime - mstartTime) / 1000;
				UmentEventUtil.onEventDefaultMapValue(mContext, UmengEventType.S_PG_ACTIVATE, time);
			}
		});
		topBar.setTitle("海外身份认证");
	}

	private void initView() {
		registHttpManager = new RegisterHttpManager();
		overseas_active_code.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the background changes with the trimmed text and the button stays
				// clickable, so the empty check in submitOverSeas is what blocks a blank code.
				if (!TextUtils.isEmpty(overseas_active_code.getText().toString().trim())) {
					btn_submit_active_code.setBackgroundResource(R.drawable.general_round_button_bg);
				} else {
					btn_submit_active_code.setBackgroundResource(R.drawable.solid_four_stroke_four_corners_four_bg);
				}
			}
		});
		// lastUpdateTime is formatted into an HTML string resource, so any markup in that resource
		// is rendered.
		register_overseas_desc.setText(Html.fromHtml(StringUtil.getString(R.string.register_overseas_status, lastUpdateTime)));
	}

	@OnClick({ R.id.overseas_active_code_btn })
	public void overseasClick(View v) {
		// Only the submit button is bound here, so the single case covers every call; any other id
		// does nothing.
		switch (v.getId()) {
		case R.id.overseas_active_code_btn:
			UmentEventUtil.onEvent(mContext, UmengEventType.S_BTN_ACTIVE_F_ACT_CLICK);
			submitOverSeas();
			break;
		}
	}

	private void submitOverSeas() {
		// Trimmed so that a code made only of spaces counts as empty.
		final String activeCode = overseas_active_code.getText().toString().trim();
		if (TextUtils.isEmpty(activeCode)) {
			GlobalUtil.shortToast("激活码不能为空!");
		} else {
			registHttpManager.activateOverseasAccount(sellId, activeCode, new YMTApiCallback() {
				@Override
				public void onSuccess(Object data) {
					super.onSuccess(data);
					// The result is cast to RegisterCommonModel, and a null result leaves the
					// screen open with no message.
					RegisterCommonModel fileEntity = (RegisterCommonModel) data;

					if (fileEntity != null) {
						// The cached user is updated before the next screen opens and this one
						// finishes.
						updateIdentityAuth();
						UIFrameHelper.openUIFrameAccountActive(mContext);
						finish();
					}
				}

				@Override
				public void onFailed(YMTAPIStatus status) {
					super.onFailed(status);
					// Shows the server's message taken from the failure status.
					GlobalUtil.shortToast(status.Msg);
				}
			});
		}
	}

	private void updateIdentityAuth() {
		AccountService accountService = AccountService.getInstance();
		UserInfoEntity userInfoEntity = accountService.getUserinfo();
		// Assumes a cached user with seller info exists; the flag is changed in memory and then
		// persisted by saveUserinfo.
		userInfoEntity.SellerInfo.IsActive = true;
		accountService.saveUserinfo(userInfoEntity);
	}
}
