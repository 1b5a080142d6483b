package com.mimevio.seller.ui.view;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mimevio.seller.reconstract.common.OnInteractionListener;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;

/**
 * 修改注册手机号：输入新号码提交（api/user/ModifyRegMobile），成功后把新号码交给 listener 并关闭
 */
public class ChangePhoneDialog extends MimevioDialog {

    private final EditText mobileView;
    private String accessToken;
    private String userId;
    private OnInteractionListener<String> listener;

    public ChangePhoneDialog(Activity context) {
        super(context, 0);
        setTitle("修改手机号");
        mobileView = new EditText(context);
        mobileView.setHint("请输入新手机号");
        mobileView.setInputType(InputType.TYPE_CLASS_PHONE);
        setContentView(mobileView);
    }

    public void setParams(String accessToken, String userId, OnInteractionListener<String> listener) {
        this.accessToken = accessToken;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void submit(View v) {
        final String mobile = mobileView.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            GlobalUtil.shortToast("请输入新手机号");
            return;
        }
        RegisterHttpManager.getModifyMobile(userId, accessToken, mobile, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.onInteraction(mobile);
                }
                dismiss();
            }

            @Override
            public void onError(String errorMsg) {
                GlobalUtil.shortToast(errorMsg);
            }
        });
    }
}
