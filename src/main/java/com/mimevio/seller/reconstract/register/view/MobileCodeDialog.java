package com.mimevio.seller.reconstract.register.view;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.ChangeEmailMobileModel;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.http.volley.YMTAPIStatus;
import com.tortanix.framework.http.volley.YMTApiCallback;

import de.greenrobot.event.EventBus;

/**
 * Changes the registration email after a check by SMS code: the code goes to the seller's mobile,
 * VerifyMobileCode turns it into a confirmation code, ModifyUserEmail saves the new address, and
 * the address is posted on the default EventBus as a String (RegisterEmailActivity shows it).
 */
public class MobileCodeDialog extends Dialog {

    /** Code sent by SMS. */
    private static final int CODE_SEND_TYPE = 1;

    /** Purpose of the code: changing the email (1 is binding the mobile). */
    private static final int FUNCTION_TYPE = 2;

    private final String sellerId;
    private final String mobile;
    private final String accessToken;

    private EditText codeView = null;
    private EditText emailView = null;

    public MobileCodeDialog(Context context, String sellerId, String mobile, String accessToken) {
        super(context);
        this.sellerId = sellerId;
        this.mobile = mobile;
        this.accessToken = accessToken;
        initView(context);
    }

    private void initView(Context context) {
        setTitle("修改邮箱");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView mobileView = new TextView(context);
        mobileView.setText("验证码将发送至 " + mobile);
        root.addView(mobileView);

        Button sendButton = new Button(context);
        sendButton.setText("获取验证码");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        root.addView(sendButton);

        codeView = new EditText(context);
        codeView.setHint("请输入验证码");
        codeView.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(codeView);

        emailView = new EditText(context);
        emailView.setHint("请输入新邮箱");
        emailView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        root.addView(emailView);

        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(confirmButton);

        setContentView(root);
    }

    private void sendCode() {
        RegisterHttpManager.getVerfyCode(sellerId, accessToken, mobile, CODE_SEND_TYPE, FUNCTION_TYPE, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                GlobalUtil.shortToast("验证码已发送");
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    private void submit() {
        String code = codeView.getText().toString().trim();
        final String email = emailView.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            GlobalUtil.shortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            GlobalUtil.shortToast("请输入新邮箱");
            return;
        }
        RegisterHttpManager.verifyMobileCode(sellerId, mobile, CODE_SEND_TYPE, FUNCTION_TYPE, code, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                ChangeEmailMobileModel model = (ChangeEmailMobileModel) data;
                if (model == null || model.Result == null) {
                    return;
                }
                modifyEmail(email, model.Result.VerifyConfirmCode);
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }

    private void modifyEmail(final String email, String confirmCode) {
        RegisterHttpManager.modifyUserEmail(sellerId, email, confirmCode, new YMTApiCallback() {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(email);
                dismiss();
            }

            @Override
            public void onFailed(YMTAPIStatus status) {
                GlobalUtil.shortToast(status.Msg);
            }
        });
    }
}
