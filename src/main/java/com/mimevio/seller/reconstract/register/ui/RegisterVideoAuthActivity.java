/*
 * Shows a registering seller's video audit status and the matching next step. onCreate inflates
 * and injects the views, registers on the EventBus, reads the seller id, token and contact id from
 * the extras, and requests the user info. The audit status in that reply selects the title,
 * description, icon and which button is shown. A RegisterVideoEvent repeats the request. The
 * success button marks the audit as clicked, stores the login locally and opens the main pager.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.http.callback.SimpleCallBack;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.register.RegisterUtils;
import com.mimevio.seller.reconstract.register.view.YmtServiceView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.workspace.manager.RegisterVideoEvent;
import com.mimevio.seller.reconstract.workspace.ui.AuditVideoActivity;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

/**
 * 视频认证状态界面
 */
public class RegisterVideoAuthActivity extends BaseActivity{
	private String sellerId;
	private String accessToken;
	private String ymtService;
	@InjectView(R.id.reg_state)
	TextView regState;
	@InjectView(R.id.reg_state_desc)
	TextView regStateDesc;
	@InjectView(R.id.reg_statue_fail_btn)
	Button regStatueFailBtn;
	@InjectView(R.id.reg_statue_success_btn)
	Button regStatueSuccessBtn;
	@InjectView(R.id.ymtService)
	YmtServiceView ymtServiceView;
	/**
	 * Set only when getStatus gets a non-null reply; gotoMainClick and logined read it.
	 */
	private UserInfoEntity mUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_auth_state);
		ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so RegisterVideoEvent reaches this screen
        // for its whole lifetime.
        EventBus.getDefault().register(this);
    	init();
	}

	private void init() {
		// Must run before getStatus, because the request uses sellerId and accessToken.
		initParam();
		getStatus();
	}

	private void initParam() {
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			sellerId = bundle.getString("data://USER_ID");
			accessToken = bundle.getString("data://ACCESS_TOKEN");
			ymtService = bundle.getString("data://curr_contact_id");
			// The service view is bound only when extras are present.
			ymtServiceView.bind(sellerId,accessToken,ymtService);
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one right after onCreate.
		ymtServiceView.refresh();
		
	}

	@OnClick(R.id.reg_statue_fail_btn)
	public void failClick(View view) {
		AuditVideoActivity.open(this, true);
	}

	@OnClick(R.id.reg_statue_success_btn)
	public void gotoMainClick(View view) {
		// The operator-click request is sent with a SimpleCallBack and its result is not awaited.
		// The local Clicked flag is then set so the saved user info already shows the click.
		LoginHttpManager.setSellerOperatorClick(new SimpleCallBack());
		mUserInfo.SellerInfo.RegisteVideoAuditInfo.Clicked = true;
		// Saves the login and the user info before the main pager opens and this screen finishes.
		logined();
		UIFrameHelper.openUIFramePager(this);
		finish();
	}
	private void getStatus() {
		// Shown before the request and dismissed in both onSuccess and onError.
		mLoadingDialog.show();
		LoginHttpManager.getUserInfo(sellerId, accessToken, new ResultCallback<UserInfoEntity>() {
			@Override
			public void onSuccess(UserInfoEntity data) {
				mLoadingDialog.dismiss();
				if(data != null){
					// Puts the token from the extras on the entity, because logined later passes
					// mUserInfo.token to the account service.
					data.token = accessToken;
					mUserInfo = data;
					initView(data.SellerInfo.RegisteVideoAuditInfo);
				}
			}
			@Override
			public void onError(String msg) {
				mLoadingDialog.dismiss();
				GlobalUtil.shortToast(msg);
			}
		});
	}

	/**
	 * Each AuditStatus sets the title, the description and the top icon. For example, status 3
	 * shows the "退回" title with RejectRemark in the text, and the fail button reads "重新提交". The
	 * fail button is visible only for status 0 or 3 and the success button only for status 2. Any
	 * other value leaves both texts empty and hides both buttons.
	 */
	private void initView(UserInfoEntity.RegisteVideoAuditInfo registeVideoAuditInfo) {
		//0:审核成功 1:待审核 2:审核成功 3:退回
		String stateStr = "";
		String desc = "";
		switch (registeVideoAuditInfo.AuditStatus) {
		case 0:
			stateStr = "审核成功";
			desc = "哈尼，您已通过资质审核，请尽快进行视频认证。";
			regStatueFailBtn.setText("前往视频认证");
			RegisterUtils.setCompoundDrawableTop(this, R.drawable.audit_sucess, regState);
			break;
		case 1:
			stateStr = "视频待审核";
			desc = "哈尼，您的视频材料已于" + registeVideoAuditInfo.SubmitTime + "提交，我们将在5个工作日内完成审核，请耐心等待。";
			RegisterUtils.setCompoundDrawableTop(this, R.drawable.auditing, regState);
			break;
		case 2:
			stateStr = "视频审核通过";
			desc = "哈尼，您已成功入驻，祝您生意兴隆。";
			RegisterUtils.setCompoundDrawableTop(this, R.drawable.audit_sucess, regState);
			break;
		case 3:
			stateStr = "视频审核退回";
			desc = "哈尼，你上传的视频被退回了，退回原因:" + registeVideoAuditInfo.RejectRemark + "。请尽快重新提交。";
			regStatueFailBtn.setText("重新提交");
			RegisterUtils.setCompoundDrawableTop(this, R.drawable.audit_failed, regState);
			break;
		default:
			break;
		}
		//前往视频认证或重新提交
		regStatueFailBtn.setVisibility(registeVideoAuditInfo.AuditStatus == 0 || registeVideoAuditInfo.AuditStatus == 3 ? View.VISIBLE :View.GONE);
		//审核成功
		regStatueSuccessBtn.setVisibility(registeVideoAuditInfo.AuditStatus == 2 ? View.VISIBLE :View.GONE);
		
		// For an unmatched status, desc and stateStr are still "", so the previous text is
		// cleared.
		regStateDesc.setText(desc);
		regState.setText(stateStr);
	}
	@Override
	@OnClick(R.id.back_button)
	public void onBackPressed() {
        // Closes this screen and starts login, for both the back key and the on-screen back
        // button.
        super.onBackPressed();
        LoginActivity.open(RegisterVideoAuthActivity.this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super.onDestroy, matching the register call in onCreate.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
	public static void open(Context context ,Bundle bundle) {
		Intent intent =new Intent(context ,RegisterVideoAuthActivity.class);
        intent.putExtras(bundle);
		context.startActivity(intent);
	}
	private void logined() {// 曾登陆
		// Logs in with the user id and token from the fetched entity, then saves the whole entity.
		AccountService.getInstance().login(mUserInfo.getUserId(), mUserInfo.token);
		AccountService.getInstance().saveUserinfo(mUserInfo);
	}
	
	/**
	 * EventBus calls onEventMainThread methods on the main thread, so getStatus can show the
	 * dialog and update the views right away.
	 */
	public void onEventMainThread(RegisterVideoEvent event) {
		getStatus();
	}
}
