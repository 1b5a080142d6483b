/*
 * Confirms the phone number on the user's account with an SMS code. The intent extras supply the
 * user info and whether the screen was opened from login, and the phone number shown comes from
 * that info. getVerifyCode locks the request button for 60 seconds and asks the server for a code.
 * submitCode sends the typed code, and on success bindSuccess marks the account as bound, saves it
 * and closes the screen; when opened from login it also logs in and opens the main frame. Both
 * requests read userInfoEntity, so they need the "user_info" extra to be present.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.RegisterCommonModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.FilterEditText;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import de.greenrobot.event.EventBus;

/**
 * 说明：短信验证绑定手机页面
 */
public class SmsMobileVerifyActivity extends BaseActivity {
    @InjectView(R.id.phone_number)
    TextView phoneNumber;
    @InjectView(R.id.verify_code)
    FilterEditText verifyCode;
    @InjectView(R.id.submit_button)
    TextView submitButton;
    @InjectView(R.id.get_code)
    TextView getCodeButton;
    @InjectView(R.id.info)
    TextView infoView;

    /**
     * Account read from the "user_info" extra. Its user id, token and phone feed both requests.
     */
    private UserInfoEntity userInfoEntity;
    // 是否是注册登陆绑定手机号
    private boolean isFromLogin;

    private CountDownTimer mDownTimer;
    /**
     * Created only when user info is present; the requests in this class call RegisterHttpManager
     * through static methods.
     */
    RegisterHttpManager registHttpManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_mobile_verify);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        initParam();
        initView();
    }

    private void initParam() {
        Intent intent = getIntent();
        userInfoEntity = (UserInfoEntity) intent.getSerializableExtra("user_info");
        // Defaults to false when the extra is missing, which sends bindSuccess down the
        // stored-account path.
        isFromLogin = intent.getBooleanExtra("register_login_bind", false);
    }

    private void initView() {
        if (userInfoEntity != null) {
            registHttpManager = new RegisterHttpManager();
            phoneNumber.setText(userInfoEntity.CurrentAccountInfo.Phone);
            // Every edit of the code field re-runs check, so the submit button follows what is
            // typed.
            verifyCode.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    check();
                }
            });

            // Only sub-accounts arriving from login see the notice that the sub-account has no
            // bound phone yet.
            if (isFromLogin && !userInfoEntity.CurrentAccountInfo.IsMaster) {
                infoView.setText("哈尼，您使用的子账号还未绑定手机号，为了您的账号安全，请先验证当前手机号。");
            }
        }
    }

    @OnClick(R.id.get_code)
    public void smsClick(View v) {
        getVerifyCode();
    }

    @OnClick(R.id.submit_button)
    public void submitClick(View v) {
        submitCode();
    }

    @OnClick(R.id.back_button)
    public void onBackPress() {
        super.onBackPressed();
    }

    @OnClick(R.id.clear_verify_code)
    public void clearCode() {
        verifyCode.setText("");
    }

    public void check() {
        // Submit is enabled only when both the phone text and the code text are non-empty. The
        // phone is not trimmed here, unlike in getVerifyCode.
        if (TextUtils.isEmpty(phoneNumber.getText()) || TextUtils.isEmpty(verifyCode.getText())) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }

    }

    private void submitCode() {
        RegisterHttpManager.submitCode(userInfoEntity.CurrentAccountInfo.UserId, userInfoEntity.token, phoneNumber.getText().toString(), 1, 1, verifyCode.getText()
                .toString(), new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                RegisterCommonModel codeModel = (RegisterCommonModel) data;
                if (codeModel != null) {
                    // Status 200 counts as bound and 500 shows the server's message. Any other
                    // status, or a null model, gives no toast and does not bind.
                    if (codeModel.Status == 200) {
                        GlobalUtil.shortToast("手机绑定成功");
                        bindSuccess();
                    } else if (codeModel.Status == 500) {
                        GlobalUtil.shortToast(codeModel.Msg);
                    }
                }
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                super.onFailed(status);
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    /**
     * 跳转
     */
    private void bindSuccess() {
        UserInfoEntity userInfo = null;
        // From login, the entity that was passed in gets updated; otherwise the stored account's
        // entity does. The saved record therefore matches the session that is used next.
        if (isFromLogin) {
            userInfo = userInfoEntity;
        } else {
            userInfo = getAccount().getUserinfo();
        }

        // A master account also marks the seller as bound; the current account's flag is set in
        // every case.
        if (userInfo.CurrentAccountInfo.IsMaster) {
            userInfo.SellerInfo.IsMobileBind = true;
        }
        userInfo.CurrentAccountInfo.IsMobileBind = true;

        getAccount().saveUserinfo(userInfo);
        if (isFromLogin) {
            // In the login flow, the saved user is logged in and the main frame is opened before
            // this screen finishes.
            getAccount().login(userInfo.getUserId(), userInfo.token);
            UIFrameHelper.openUIFramePager(this);
        }
        // Posts an event carrying the value 2 to EventBus subscribers before the screen closes.
        EventBus.getDefault().post(new YMTEvent<>(2));

        finish();
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // A blank or whitespace-only phone stops here with a toast, and the countdown does not
        // start.
        if (TextUtils.isEmpty(phoneNumber.getText().toString().trim())) {
            GlobalUtil.shortToast("手机号不能为空");
        } else {
            // The countdown starts before the request returns, so the button stays locked for the
            // full minute even if sending fails.
            countDown60s();
            RegisterHttpManager.getVerfyCode(userInfoEntity.CurrentAccountInfo.UserId, userInfoEntity.token, phoneNumber.getText().toString().trim(), 1, 1, new YMTApiCallback() {
                @Override
                public void onSuccess(Object data) {
                    super.onSuccess(data);
                    RegisterCommonModel codeModel = (RegisterCommonModel) data;
                    if (codeModel != null) {
                        if (codeModel.Status == 200) {
                            GlobalUtil.shortToast("验证码发送成功");
                        } else if (codeModel.Status == 500) {
                            GlobalUtil.shortToast(codeModel.Msg);
                        }
                    }
                }

                @Override
                public void onFailed(YMTAPIStatus status) {
                    super.onFailed(status);
                    GlobalUtil.shortToast(status.Msg);
                }
            });

        }
    }

    /**
     * 倒计时
     */
    private void countDown60s() {
        // Cancelling the previous timer stops a second tap from leaving two timers writing to the
        // same button.
        if (mDownTimer != null)
            mDownTimer.cancel();
        // 60000 ms in total, ticking every 1000 ms. The label shows whole seconds left, so 59400
        // ms shows 59. onFinish re-enables the button and restores its label.
        mDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                getCodeButton.setEnabled(false);
                getCodeButton.setText("已发送(" + millisUntilFinished / 1000 + "秒后重置)");
            }

            public void onFinish() {
                getCodeButton.setEnabled(true);
                getCodeButton.setText("获取短信校验码");
            }
        };
        mDownTimer.start();
    }

    public void onDestroy() {
        // Stops the timer so its callbacks do not update views after the activity is destroyed.
        if (mDownTimer != null)
            mDownTimer.cancel();
        super.onDestroy();
    }
}
