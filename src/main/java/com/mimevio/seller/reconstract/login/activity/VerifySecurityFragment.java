/*
 * Runs a second login step that checks a code sent to the user's phone, then returns the user's
 * info to the host activity. The phone number, login token and tip are read from the activity's
 * start intent. The user asks for the code by SMS (type 1) or voice (type 2), and `countDown60s`
 * then locks both request buttons for 60 seconds. Submitting follows a fixed chain:
 * `verifyLoginMobileCode`, then `getUserInfo`, then `setResult`. All of these share
 * `mLoadingDialog`, which `initView` creates, so no click handler can run safely before
 * `onViewCreated`.
 */
package com.mimevio.seller.reconstract.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.diary.listener.SimpleTextWatcher;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.login.model.LoginResultModel;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.ui.progress.LoadingDialog;

public class VerifySecurityFragment extends Fragment {

    /**
     * Extra key under which `setResult` stores the loaded UserInfoEntity in the result intent.
     */
    public static final String USER_ENTITY = "data://USER_ENTITY" ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.verify_security_content_layout, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `initView` below dereferences `tipView`, `phoneNumberView`, `codeView` and
        // `submintButton`, so the binding must come before it.
        ButterKnife.inject(this, view);

        initParams();
        initView();
    }

    @InjectView(R.id.phone_number_view)
    TextView phoneNumberView;

    @InjectView(R.id.verfy_code_view)
    EditText codeView ;

    @InjectView(R.id.tip_view)
    TextView tipView ;

    @InjectView(R.id.submint_button)
    TextView submintButton ;

    @InjectView(R.id.text_code_view)
    TextView textCodeView ;

    @InjectView(R.id.obtain_text_code_layout)
    LinearLayout textCodeLayout ;

    @InjectView(R.id.voice_code_view)
    TextView voiceCodeView ;

    @InjectView(R.id.obtain_voice_code_layout)
    LinearLayout voiceCodeLayout ;

    private String mPhoneNumber = null ;
    private String mLoginToken = null ;
    private String mTip = null ;
    private CountDownTimer mDownTimer = null ;

    /**
     * A missing extra leaves its field null. A null number then shows as empty text, and a null
     * token is passed as-is to every LoginHttpManager call.
     */
    private void initParams(){
        Intent startIntent = getActivity().getIntent() ;
        mPhoneNumber = startIntent.getStringExtra("PHONE_NUNBER");
        mLoginToken = startIntent.getStringExtra("LOGIN_TOKEN");
        mTip = startIntent.getStringExtra("VERTIFY_TIP") ;
    }

    private void initView(){
        mLoadingDialog = new LoadingDialog(getActivity());
        // When no tip is given, `tipView` keeps whatever text the layout set.
        if (!TextUtils.isEmpty(mTip)) {
            tipView.setText(mTip);
        }
        phoneNumberView.setText(mPhoneNumber);
        // Submit is enabled only while the code field holds at least one character. A lone space
        // counts here, even though `submint` sends the trimmed text.
        codeView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    submintButton.setEnabled(true);
                }else {
                    submintButton.setEnabled(false);
                }
            }
        });
    }

    /**
     * Label the countdown writes to. It is set to `textCodeView` or `voiceCodeView` by whichever
     * request button was clicked last.
     */
    private TextView currentCodeView = null ;

    @OnClick(R.id.obtain_text_code_layout)
    public void obtainTextCode(View view){
        currentCodeView = textCodeView ;
        obtainCode(1);
    }

    @OnClick(R.id.obtain_voice_code_layout)
    public void obtainVoiceCode(){
        currentCodeView = voiceCodeView ;
        obtainCode(2);
    }

    private LoadingDialog mLoadingDialog = null ;
    /**
     * `type` is 1 from the SMS handler and 2 from the voice handler. The request buttons stay
     * enabled until a success starts the countdown, so a second click before the reply sends
     * another request.
     */
    public void obtainCode(int type){
        mLoadingDialog.show();
        mLoadingDialog.setText("获取验证码");
        LoginHttpManager.getLoginPhoneCode(mLoginToken, type, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                GlobalUtil.shortToast("发送成功");
                mLoadingDialog.dismiss();
                countDown60s();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private void countDown60s(){
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // The timer runs 60000 ms with a tick every 1000 ms. For example, a tick with l = 45000
        // shows 45 seconds left. Every tick disables both layouts, not only the one clicked. The
        // finish callback restores both labels, even though only `currentCodeView` was changed.
        mDownTimer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long l) {
                textCodeLayout.setEnabled(false);
                voiceCodeLayout.setEnabled(false);
                currentCodeView.setText("已发送("+(l/1000) +"秒后重置)");
            }
            @Override
            public void onFinish() {
                textCodeLayout.setEnabled(true);
                voiceCodeLayout.setEnabled(true);
                textCodeView.setText("获取短信校验码");
                voiceCodeView.setText("获取语音校验码");
            }
        };
        mDownTimer.start();
    }

    @OnClick(R.id.submint_button)
    public void submint(){
        mLoadingDialog.show();
        mLoadingDialog.setText("安全验证");
        final String code = codeView.getText().toString().trim();
        LoginHttpManager.verifyLoginMobileCode(mLoginToken,
                code, new ResultCallback<LoginResultModel>() {
            @Override
            public void onSuccess(LoginResultModel data) {
                getUserInfo(data.UserId, data.AccessToken);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The dialog is shown with new text only when it is not already up, which is the retry case
     * after an error dismissed it. Called straight from `submint`, it keeps the "安全验证" text. Each
     * failure offers a retry that calls this method again with the same id and token.
     */
    private void getUserInfo(final String userId , final String accessToken) {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
            mLoadingDialog.setText("获取用户信息");
        }
        LoginHttpManager.getUserInfo(userId, accessToken, new ResultCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                mLoadingDialog.dismiss();

                // The access token is copied onto the entity so the activity receives it together
                // with the user info.
                data.token = accessToken ;

                setResult(data);
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                // The callback can arrive after the fragment has been detached; then no retry
                // dialog is shown and nothing is returned.
                if (getActivity() == null) {
                    return;
                }

                MimevioDialog.createBuilder(getActivity(), 0)
                        .setTitle("获取用户信息").setMessage(msg).setSubmitName("重试")
                        .setListener(new MimevioDialog.Listener() {
                            @Override
                            public void onClick(View v, MimevioDialog.ClickType clickType) {
                                // Only CONFIRM retries; any other click type does nothing here.
                                if (clickType == MimevioDialog.ClickType.CONFIRM) {
                                    getUserInfo(userId, accessToken);
                                }
                            }
                        }).show();
            }
        });
    }


    /**
     * When the activity is gone, the prepared intent is dropped and no result is set. Otherwise
     * the activity finishes with RESULT_OK, and its caller reads the entity under `USER_ENTITY`.
     */
    private void setResult(UserInfoEntity userInfoEntity){
        Intent intent = new Intent() ;

        intent.putExtra(USER_ENTITY, userInfoEntity);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.setResult(Activity.RESULT_OK, intent);

        activity.finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the timer callbacks from writing to views that have been torn down.
        if(mDownTimer != null){
            mDownTimer.cancel();
        }
    }
}
