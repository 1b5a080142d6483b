/*
 * Drives the verification-code part of the registration form. The phone field's watcher shows or
 * hides the request button, that button unfolds a row offering a text or voice code, and either
 * choice validates the country and phone, calls RegisterHttpManager.getVerifyCode and, on success,
 * starts a 60-second lock. Shared state across calls is the country id, which setCountryId must
 * supply before any request goes out, the label the countdown writes into, and the single live
 * timer. The owner is expected to call cancelCountDownTimer when the view goes away.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 获取验证码(短信和语音)相关逻辑处理
 */
public class AcquireCheckCodeController {
    private Context mContext = null;
    @InjectView(R.id.phone_number_view)
    EditText phoneNumberView;
    @InjectView(R.id.acquire_verification_code_layout)
    View acquireVerificationCodeLayout;
    @InjectView(R.id.acquire_verification_code)
    TextView acquireVerificationCode;
    @InjectView(R.id.acquire_check_code_layout)
    LinearLayout acquireCheckCodeLayout;
    @InjectView(R.id.text_check_layout)
    View textCheckLayout;
    @InjectView(R.id.voice_check_layout)
    View voiceCheckLayout;
    @InjectView(R.id.text_check_view)
    TextView textCheckView;
    @InjectView(R.id.voice_check_view)
    TextView voiceCheckView;
    @InjectView(R.id.send_check_code_label)
    TextView sendCheckCodeLabel;

    private LoadingDialog loadingDialog = null;
    private String mCountryId =  null;
    private CountDownTimer mDownTimer = null;
    private TextView currentCheckView = null;

    /**
     * Injection must come first because initView reads the injected fields, and the context is
     * taken from the same view.
     */
    public AcquireCheckCodeController(View view) {
        // 初始化数据
        ButterKnife.inject(this, view);
        mContext = view.getContext();
        initView();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(mContext);
        // Every edit re-evaluates the button: any non-empty text shows and enables it, and empty
        // text hides and disables it.
        phoneNumberView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    acquireVerificationCodeLayout.setVisibility(View.VISIBLE);
                    acquireVerificationCode.setEnabled(true);
                } else {
                    acquireVerificationCodeLayout.setVisibility(View.GONE);
                    acquireVerificationCode.setEnabled(false);
                    // Runs after the button is disabled, so unfold reads isEnabled() as false and
                    // collapses the text/voice row as well; it also logs the same analytics event
                    // as a tap.
                    unfoldAcquireCodeLayout();
                }
            }
        });
    }

    /**
     * 展开短信和语音验证码获取布局
     */
    @OnClick(R.id.acquire_verification_code)
    public void unfoldAcquireCodeLayout() {
        // Visibility follows the button's enabled flag rather than toggling, so a tap while
        // enabled always shows the row and a call while disabled always hides it.
        acquireCheckCodeLayout.setVisibility(acquireVerificationCode.isEnabled() ? View.VISIBLE : View.GONE);
        UmentEventUtil.onEvent(mContext, "s_btn_receivecheckcode_f_register_click");
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.text_check_layout)
    public void acquireTextCode() {
        // The countdown writes its remaining seconds into whichever label is stored here, so it
        // has to be set before the request starts.
        currentCheckView = textCheckView;
        // Send type "1" asks for a text code, while the voice path passes "2".
        acquireCode("1");
        UmentEventUtil.onEvent(mContext, "s_btn_receivemassagecheckcode_f_register_click");
    }

    /**
     * 获取语音验证码
     */
    @OnClick(R.id.voice_check_layout)
    public void acquireVoiceCode() {
        currentCheckView = voiceCheckView;
        acquireCode("2");
        UmentEventUtil.onEvent(mContext, "s_btn_receiveaudiocheckcode_f_register_click");
    }

    private void acquireCode(String sendType) {
        // checkData returns true when input is missing, so the request only goes out when both the
        // country id and the phone number are non-empty.
        if (!checkData()) {
            // The dialog is dismissed in both callbacks, so each request shows and hides it once.
            loadingDialog.show();
            RegisterHttpManager.getVerifyCode(phoneNumberView.getText().toString(), mCountryId, sendType, new DataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    GlobalUtil.shortToast("发送成功");
                    loadingDialog.dismiss();
                    // The lock starts only after the server accepts the send; a failure leaves
                    // both rows tappable.
                    countDown60s();
                }

                @Override
                public void onFailed(String failMsg) {
                    loadingDialog.dismiss();
                    GlobalUtil.shortToast(failMsg);
                }
            });
        }
    }

    /**
     * 检测输入数据的有效性
     */
    private boolean checkData() {
        // Country is checked first, so with both fields empty only the country message appears.
        if (TextUtils.isEmpty(mCountryId)) {
            GlobalUtil.shortToast("国家不能为空！");
        } else if (TextUtils.isEmpty(phoneNumberView.getText().toString())) {
            GlobalUtil.shortToast("手机号不能为空！");
        } else {
            // false means valid, and every other branch shows a toast and falls through to true.
            return false;
        }
        return true;
    }

    /**
     * 倒计时60秒，期间无法再次获取
     */
    private void countDown60s() {
        // onFinish is called by hand before cancel because cancel alone does not run it; this
        // restores both labels and re-enables both rows before the new timer takes over.
        if (mDownTimer != null) {
            mDownTimer.onFinish();
            mDownTimer.cancel();
        }
        // 60,000 ms in total, with a tick every 1,000 ms.
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling is repeated on each tick, and the rows stay locked until onFinish
                // re-enables them.
                textCheckLayout.setEnabled(false);
                voiceCheckLayout.setEnabled(false);
                sendCheckCodeLabel.setVisibility(View.VISIBLE);
                // Shows whole seconds left, truncated: 42,700 ms remaining displays 42.
                currentCheckView.setText("已发送(" + millisUntilFinished / 1000 + "秒后重置)");
            }

            @Override
            public void onFinish() {
                sendCheckCodeLabel.setVisibility(View.GONE);
                textCheckLayout.setEnabled(true);
                voiceCheckLayout.setEnabled(true);
                // Both labels are reset, not only the one that showed the countdown.
                textCheckView.setText("获取短信校验码");
                voiceCheckView.setText("获取语音校验码");
            }
        };
        mDownTimer.start();
    }

    /**
     * app用户选择国家之后需要设置当前的国家id，用来获取验证码
     * @param countryId
     */
    public void setCountryId(String countryId) {
        // A null or empty id makes checkData reject every code request.
        mCountryId = countryId;
    }

    /**
     * 释放资源
     */
    public void cancelCountDownTimer() {
        // Stops further ticks without calling onFinish, so the labels and row states stay as they
        // were when it was cancelled.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
    }
}
