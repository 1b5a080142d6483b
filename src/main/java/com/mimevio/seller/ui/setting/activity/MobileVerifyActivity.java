/*
 * Confirms the phone number on an account with a voice verification code. initParam reads the flow
 * flags, user id and token from the launching Intent, and initView fills the labels and hooks the
 * code field. The voice button starts a countdown of 60 and requests a code, and submit checks the
 * code with the server. On success bindSuccess marks the mobile as bound, saves it, continues the
 * login or register flow if one applies, posts an event and closes. The change-number dialog
 * reports a new number back through changeMobile.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.register.RegisterUtils;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.view.DrawableCenterButton;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.view.ChangePhoneDialog;
import com.mimevio.seller.util.CountDownButton;
import com.mimevio.seller.util.GlobalUtil;

import de.greenrobot.event.EventBus;

public class MobileVerifyActivity extends BaseActivity{
    
    @InjectView(R.id.phone_number)
    TextView verfy_mobile;
    @InjectView(R.id.verfy_mobile_voice_btn)
    DrawableCenterButton verfy_mobile_voice_btn;
    @InjectView(R.id.verify_code)
    EditText verfy_mobile_code;
    @InjectView(R.id.verfy_mobile_submit_code)
    Button verfy_mobile_submit_code;
    @InjectView(R.id.info)
    TextView infoView;
    
    /**
     * Holds the activity itself, which is passed to CountDownButton.init.
     */
    private Context mContext;
    /**
     * Null until the first voice click, and each click replaces it with a new countdown.
     */
    private CountDownButton cdButton;
    /**
     * Comes from the register_bind extra; in this flow the id, token and phone are read from the
     * Intent's own extras.
     */
    private boolean isFromRegister;
    /**
     * Comes from register_login_bind; it changes the info text for sub-accounts and makes
     * bindSuccess log in.
     */
    private boolean isFromLogin;
    /**
     * userId and token go with every request here; they stay null when neither the register extras
     * nor user_info are present.
     */
    private String userId;
    private String token;
    private UserInfoEntity userInfoEntity;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_verfy_activity);
        ButterKnife.inject(this);
        mContext = this;
        init();
    }
    
    private void init() {        
        // initParam must run first, because initView reads the flags and userInfoEntity it sets.
        initParam();
        initView();
    }

    private void initParam() {
        Intent intent = getIntent();
        isFromRegister = intent.getBooleanExtra("register_bind", false);
        isFromLogin = intent.getBooleanExtra("register_login_bind", false);
        userInfoEntity = (UserInfoEntity) intent.getSerializableExtra("user_info");
        if(isFromRegister) {
            // The register flow shows the Intent's mobile, but initView overwrites it when a
            // user_info extra is also present.
            verfy_mobile.setText(intent.getStringExtra("data://MOBILE"));
            userId = intent.getStringExtra("data://USER_ID");
            token = intent.getStringExtra("data://ACCESS_TOKEN");
        }
        else {
            if(userInfoEntity != null) {
                userId = userInfoEntity.CurrentAccountInfo.UserId;
                token = userInfoEntity.token;
            }
        }
    }
    
    private void initView() {
        if(userInfoEntity != null) {
            verfy_mobile.setText(userInfoEntity.CurrentAccountInfo.Phone);
            // Only a login-flow sub-account, where IsMaster is false, gets the bind-your-phone
            // prompt.
            if(isFromLogin && !userInfoEntity.CurrentAccountInfo.IsMaster) {
                infoView.setText("哈尼，您使用的子账号还未绑定手机号，为了您的账号安全，请先验证当前手机号。");
            }
        }
        verfy_mobile_code.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Highlights submit once any text is typed, spaces included; check trims the text,
                // so blank input still fails there.
                if(!TextUtils.isEmpty(verfy_mobile_code.getText())) {
                    verfy_mobile_submit_code.setBackgroundResource(R.drawable.general_round_button_bg);
                }else{
                    verfy_mobile_submit_code.setBackgroundResource(R.drawable.solid_four_stroke_four_corners_four_bg);
                }
            }
        });
        
        // 注册 先隐藏
        if(isFromRegister) {
            // The register flow hides the info text entirely.
            infoView.setVisibility(View.GONE);
        }
    }
    
    @OnClick(R.id.clear_verify_code)
    public void clearCode() {
        verfy_mobile_code.setText("");
    }
    
    @OnClick(R.id.verfy_mobile_voice_btn)
    public void voiceClick(View view) {
        // Starts the countdown on the voice button, then asks the server to send the code.
        cdButton = new CountDownButton(60,true);
        cdButton.init(mContext,verfy_mobile_voice_btn);
        cdButton.start();
        doSendCode();
    }
    
    @OnClick(R.id.back_button)
    public void onBackPressd() {
        // Resets the countdown before leaving; setCountDownDefault does nothing if no code was
        // ever requested.
        setCountDownDefault();
        super.onBackPressed();
    }
    
    @OnClick(R.id.update_mobile)
    public void updateMobile() {
        ChangePhoneDialog changePhoneDialog = new ChangePhoneDialog(this);
        // The dialog gets the same token and userId plus changeMobile, which only updates the
        // number shown here.
        changePhoneDialog.setParams(token, userId, changeMobile);
        changePhoneDialog.show();
    }
    
    @OnClick(R.id.verfy_mobile_submit_code)
    public void submitClick(View view) {
        if (check()) {
            submitCode();
        }
    }

    private boolean check() {
        // Trims first, so input of only spaces counts as empty: "  " shows the toast and returns
        // false.
        String code = verfy_mobile_code.getText().toString().trim();
        if(TextUtils.isEmpty(code)) {
            GlobalUtil.shortToast("验证码不能为空!");
        }
        else {
            return true;
        }
        return false;
    }
    
    private void submitCode() {
        String checkCode = verfy_mobile_code.getText().toString().trim();
        // A failure only shows the server's message, and the user can correct the code and submit
        // again.
        RegisterHttpManager.checkMobileVerifyCode(token, userId, checkCode, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                GlobalUtil.shortToast("手机号绑定成功");
                bindSuccess();
            }
            
            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }
    
    private void bindSuccess() {
        // 需要保存更新信息
        UserInfoEntity userinfo = null ;
        // In the login flow no account is logged in yet, so the entity from the Intent is used;
        // other flows take the saved account's info.
        if(isFromLogin)
            userinfo = userInfoEntity;
        else
            userinfo = getAccount().getUserinfo();
        
        if(userinfo != null) {
            // A master account also flags its seller record as bound; a sub-account only flags its
            // own account info.
            if(userinfo.CurrentAccountInfo.IsMaster) { //主账号 需更新商家
                userinfo.SellerInfo.IsMobileBind = true;
            }
            userinfo.CurrentAccountInfo.IsMobileBind = true;
            getAccount().saveUserinfo(userinfo);
        }
        if(isFromLogin) {
            // Login happens only after binding succeeds, and then the main frame opens.
            getAccount().login(userinfo.getUserId(), userinfo.token);
            UIFrameHelper.openUIFramePager(this);
        }
        if(isFromRegister) {
            Intent intent = getIntent();
            // Stores the number on this screen's own Intent before the email check page is opened.
            intent.putExtra("data://MOBILE", verfy_mobile.getText().toString());
            RegisterUtils.openCheckEmailPager(this);
        }
        // Posts a YMTEvent carrying 2 to the default bus on every successful bind, then closes
        // this screen.
        EventBus.getDefault().post(new YMTEvent<>(2));
        this.finish();      
    }
    
    private void doSendCode() {
        // Requests a code for the current userId with its token; success and error each only show
        // a toast.
        RegisterHttpManager.getVerifyCode(token , userId, new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                GlobalUtil.shortToast("验证码发送成功");
            }
            @Override
            public void onError(String result) {
                GlobalUtil.shortToast(result);
            }
        });
    }
    
    /**
     * Receives a new number from ChangePhoneDialog and only updates the label; userId and token
     * stay the same.
     */
    OnInteractionListener<String> changeMobile = new OnInteractionListener<String>() {
        @Override
        public void onInteraction(String mobile) {
            verfy_mobile.setText(mobile);
        }
    };
    
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    /**
     * The null check covers back being pressed before any voice click.
     */
    private void setCountDownDefault() {
        if(cdButton != null) {
            cdButton.cancel();
            cdButton.setDefault();
        }
    }
}
