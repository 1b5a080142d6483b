/*
 * Edits the seller's profile text and saves it through a server request. The current profile
 * arrives in the launching intent, and the editor shows a live length counter. The title bar has a
 * back control that asks before leaving and a save action. Accepted text is written to the stored
 * user info, posted on the event bus and returned to the caller; rejected text has its forbidden
 * words passed to SensitiveVerifyView and listed in a toast.
 */
package com.mimevio.seller.ui.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.LengthFilter;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.mine.manager.MineHttpRequest;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.product.view.SensitiveVerifyView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.ui.setting.model.SaveIndividualModel.SensitiveWords;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.ui.TopBar;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

public class IndividualActivity extends BaseActivity {


	@InjectView(R.id.individual_titlebar_layout)
	LinearLayout individual_titlebar_layout;
	@InjectView(R.id.individual_content)
	SensitiveVerifyView individual_content;
	@InjectView(R.id.individual_input_length)
	TextView individual_input_length;

	private TopBar topBar;
	
	private MineHttpRequest mineHttpRequest;
	
	private String profileStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initParam reads only the intent, so it can run before the layout exists;
		// ButterKnife.inject must follow setContentView or the annotated views could not be found.
		initParam();
		setContentView(R.layout.activity_individual_layout);
		ButterKnife.inject(this);
		initTopbar();
		initView();
	}

	private void initParam() {
		UmentEventUtil.onEvent(this, UmengEventType.S_PG_INTRODUCE);
		profileStr = getIntent().getStringExtra("data://profile");
	}

	private void initView() {
		individual_content.addTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the length from LengthFilter over a fixed limit of 60.
				individual_input_length.setText(LengthFilter.getLength(s)+"/60");
			}
		});
		// The text is set after the watcher is attached, so the counter reflects the initial
		// profile too.
		individual_content.setText(profileStr);
		individual_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// Once the editor gains focus, the keyboard is requested to stay visible for
					// this window.
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				}
			}
		});
		// Created here, before any save click can reach the save listener that uses it.
		mineHttpRequest = new MineHttpRequest();
	}

	private void initTopbar() {
		topBar = new TopBar(this);
		individual_titlebar_layout.addView(topBar);
		// The back control does not finish directly; it goes through the confirmation dialog.
		topBar.getBarback().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
		topBar.setTitle("个人简介");
		topBar.getBarText().setText("保存");
		topBar.getBarText().setTextColor(Color.parseColor("#cc3333"));
		topBar.getBarText().setOnClickListener(new saveDes());
		
	}

	/**
	 * 放弃编辑
	 */
	private void confirm() {
		MimevioDialog.createBuilder(this, 0).setMessage("确定退出编辑吗？")
				.setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if(type == MimevioDialog.ClickType.CONFIRM){
                            IndividualActivity.this.finish();
                        }
                    }
                }).show();
	}

	/**
	 * Updates the cached user info and saves it, and posts the new text on the event bus. It then
	 * returns the text to the caller in the same intent, under the same key that open uses, so the
	 * caller can read it back for request code SELLER_DESC_CODE.
	 */
	private void setResult(String desc) {
		UserInfoEntity userInfo = getAccount().getUserinfo();
		userInfo.SellerInfo.Profile = desc;
		getAccount().saveUserinfo(userInfo);
		EventBus.getDefault().post(new YMTEvent<String>(5,desc));
		Intent intent = getIntent();
		intent.putExtra("data://profile",desc);
		setResult(Activity.RESULT_OK,intent);
		finish();
	}
	
	private class saveDes implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			UmentEventUtil.onEvent(IndividualActivity.this, UmengEventType.S_BTN_SAVE_F_INTRODUCE_CLICK);
			// The trimmed text is kept in profileStr, so a whitespace-only entry counts as empty
			// and the success callback returns this exact value.
			profileStr = individual_content.getText().toString().trim();
			if(TextUtils.isEmpty(profileStr)){
				GlobalUtil.shortToast("个人简介不能为空!");
				return;
			}
			mineHttpRequest.modifyProfile(profileStr, new ResultCallback<SensitiveWords>() {

				@Override
				public void onSuccess(SensitiveWords data) {
					if(data.IsValid){
						setResult(profileStr);
						GlobalUtil.shortToast("提交成功");
					}else{
						if(!data.IsValid){
							SensitiveVerifyView.bindSensitiveWords(data.ForbiddenWords);
							GlobalUtil.shortToast("您输入的内容中包含不宜发布的内容("+ MsgUtils.formatSensitive(data.ForbiddenWords)+"),请修改后再提交。");
						}
					}
				}

				@Override
				public void onError(String msg) {
					GlobalUtil.shortToast(msg);
				}
			});
		}
		
	}
	
	/**
	 * Starts this activity for a result with SELLER_DESC_CODE as the request code, passing the
	 * current profile under the key initParam reads.
	 */
	public static void open(Activity context,String Profile){
		Intent intent = new Intent(context, IndividualActivity.class);
		intent.putExtra("data://profile", Profile);
		context.startActivityForResult(intent,SELLER_DESC_CODE);
	}
	
	public static final int SELLER_DESC_CODE = 0x21;

}
