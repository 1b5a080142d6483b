/*
 * Shows the seller's registration audit state, fetched once when the screen opens, and routes
 * onward from it. onCreate injects the views, then init builds the top bar, reads the seller id,
 * category and access token from the launch extras, creates the loading dialog and requests the
 * user info. That order matters because the request needs both the extras and the dialog. The
 * returned audit status picks one of three layouts: pending, failed with a resubmit button, or
 * approved with a button into the main screen. Going back, from the top bar or the system key,
 * reopens the login screen.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.register.RegisterUtils;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.Utils;
import com.tortanix.framework.holder.TextHolder;
import com.tortanix.framework.ui.TopBar;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

public class RegStatusActivity extends BaseActivity {

	@InjectView(R.id.reg_state)
	TextView regState;
	@InjectView(R.id.reg_state_error_desc)
	TextView regStateErrorDesc;
	@InjectView(R.id.reg_state_desc)
	TextView regStateDesc;

	@InjectView(R.id.reg_state_error_desc_other)
	TextView regStateErrorDescOther;
	@InjectView(R.id.reg_statue_fail_btn)
	Button regStatueFailBtn;
	@InjectView(R.id.reg_statue_success_btn)
	Button regStatueSuccessBtn;

	@InjectView(R.id.reg_state_view)
	LinearLayout regStateView;
	@InjectView(R.id.topbar_view)
	LinearLayout topbarView;

	@InjectView(R.id.reg_state_desc_pc)
	TextView regStateDescPc;

	private TopBar topBar;
	private String sellerId;
	/**
	 * Seller category: 1 means personal and any other value means company. It stays 1 only when no
	 * extras arrive. If extras arrive without the key, Bundle.getInt returns 0, so the company
	 * branches run.
	 */
	private int type = 1;
	private String accessToken;

	private int currentStatus;

	private Context mContext;

	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg_state);
		// This must run before init, because initActionBar adds to topbarView, which is null until
		// injected.
		ButterKnife.inject(this);

		mContext = this;
		init();
	}

	private void init() {
		initActionBar();
		initParam();
		initDefault();
		getSatetus();

	}

	private void initDefault() {
		loadingDialog = new LoadingDialog(this);
	}

	private void initParam() {
		Bundle b = getIntent().getExtras();
		if (b != null) {
			sellerId = b.getString("data://USER_ID");
			type = b.getInt("data://CATEGORY");
			accessToken = b.getString("data://ACCESS_TOKEN");
		}
	}

	private void initActionBar() {
		topBar = new TopBar(this);
		topbarView.addView(topBar);
		topBar.setTitle("等待审核激活");
		topBar.getBarback().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 直接返回到登录页面
				exit();
				finish();
			}
		});
	}

	// 获取状态
	private void getSatetus() {
		// loadingDialog must already exist here; initDefault guarantees this by running earlier in
		// init.
		loadingDialog.show();
		// Both callbacks dismiss the dialog, so it closes whether the request succeeds or fails.
		LoginHttpManager.getUserInfo(sellerId, accessToken, new ResultCallback<UserInfoEntity>() {

			@Override
			public void onSuccess(UserInfoEntity data) {
				loadingDialog.dismiss();
				UserInfoEntity.SellerInfo uim = data != null ? data.SellerInfo : null;
				// A null result leaves the layout untouched. A failure only shows the message as
				// a toast.
				if (uim != null) {
					int status = uim.AuditStatus;
					currentStatus = status;

					String lastTime = uim.LastUpdateActionTime;
					String des = uim.AuditDesc;
					initView(status, lastTime, des);
				}
			}

			@Override
			public void onError(String msg) {
				loadingDialog.dismiss();
				GlobalUtil.shortToast(mContext, msg);
			}
		});
	}

	@OnClick(R.id.reg_statue_fail_btn)
	public void failClick(View view) {
		// 埋点 点击重新提交
		UmentEventUtil.onEvent(mContext, "s_btn_resubmmit_f_auditfailed_click");
		// Reopens the matching registration form with the same extras this screen received, so the
		// form gets the same seller id, category and token. This screen then finishes.
		if (type == 1) {

			PersonalSellerActivity.open(mContext, getIntent().getExtras());
		} else {
			CompanySellerActivity.open(mContext, getIntent().getExtras());
		}
		finish();
	}

	/**
	 * Clears the local audit flag in the per-seller preferences file named from sellerId, logs a
	 * category-specific event, opens the main frame and finishes this screen.
	 */
	@OnClick(R.id.reg_statue_success_btn)
	public void gotoMainClick(View view) {
		// 进入主界面;
		SharedUtil.newInstance(this, Utils.getSharedUserName(sellerId))
				.set("data://LOCAL_AUDIT_STATUS", false);
		// 埋点 进入响应界面
		if (type == 1) {
			UmentEventUtil.onEvent(mContext, "s_btn_go_f_personalsellerauditsuccess_click");
		} else {
			UmentEventUtil.onEvent(mContext, "s_btn_go_f_companysellerauditsuccess_click");
		}
		UIFrameHelper.openUIFramePager(mContext);
		finish();
	}

	// 不同的审核阶段，动态展现
	private void initView(int status, String lastTime, String des) {

		// Status codes are 0 for pending, 1 for failed and 2 for approved. Any other value leaves
		// the inflated layout unchanged and logs no event.
		switch (status) {
		case 0:// 审核中
				// 埋点 审核中界面
			UmentEventUtil.onEvent(mContext, "s_pg_auditing");
			pending(lastTime);
			break;
		case 1:// 审核失败
				// 埋点 审核失败界面
			UmentEventUtil.onEvent(mContext, "s_pg_auditfailed");
			pendFail(des);
			break;
		case 2:// 审核成功
			// 埋点 审核成功界面
			if (type == 1) {
				UmentEventUtil.onEvent(mContext, "s_pg_personalsellerauditsuccess_click");
			} else {
				UmentEventUtil.onEvent(mContext, "s_pg_companysellerauditsuccess_click");
			}
			pendSuccess(lastTime);
			break;

		default:
			break;
		}
	}

	private void pendSuccess(String lastTime) {

		// 激活成功
		RegisterUtils.setCompoundDrawableLeft(mContext,
				R.drawable.adult_success_icon, regState);
		regState.setText("审核成功");

		// The string resource is formatted with lastTime and parsed as HTML, so markup inside the
		// resource renders as styled text.
		regStateDesc.setText(Html
				.fromHtml(String.valueOf(TextHolder.get(
						R.string.register_adult_success1, lastTime))));
		
		regStatueFailBtn.setVisibility(View.GONE);
		regStatueSuccessBtn.setVisibility(View.VISIBLE);
		
		regStateDescPc.setVisibility(View.GONE);

	}

	private void pendFail(String des) {

		// 审核失败
		RegisterUtils.setCompoundDrawableLeft(mContext,
				R.drawable.adult_failed_icon, regState);
		regState.setText("审核失败");
		regStateDesc.setText(Html.fromHtml(String.valueOf(TextHolder.get(
				R.string.register_adult_tv2, des))));
		// The two error description views are made visible only here; the approved and pending
		// layouts leave them as inflated.
		regStateErrorDesc.setVisibility(View.VISIBLE);
		regStateErrorDescOther.setVisibility(View.VISIBLE);
		regStateDescPc.setVisibility(View.GONE);
		
		regStatueFailBtn.setVisibility(View.VISIBLE);
		regStatueSuccessBtn.setVisibility(View.GONE);

	}

	private void pending(String lastTime) {

		// 审核中
		RegisterUtils.setCompoundDrawableLeft(mContext,
				R.drawable.aduiting_icon, regState);
		regState.setText("审核中");

		regStateDesc.setText(Html.fromHtml(String.valueOf(TextHolder.get(
				R.string.register_adult_tv1, lastTime))));
		
		// Only the pending state shows regStateDescPc; the failed and approved states hide it.
		regStateDescPc.setVisibility(View.VISIBLE);
		
		regStatueFailBtn.setVisibility(View.GONE);
	}

	// 打开该页面
	public static void open(Context context, Bundle bundle) {
		// Copies the given extras into the intent; initParam and failClick read them back later.
		Intent intent = new Intent(context, RegStatusActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 返回到登录页面
	 */
	private void exit() {
		LoginActivity.open(mContext);
	}

	@Override
	public void onBackPressed() {
		// super performs the default back action, and exit then opens the login screen, matching
		// the top bar's back button.
		super.onBackPressed();
		exit();
	}

}
