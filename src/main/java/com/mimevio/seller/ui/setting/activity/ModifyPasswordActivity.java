package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.setting.manager.SettingController;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.util.GlobalUtil;

/**
 * Change the login password from account security: old and new password; the new one must pass
 * SettingController.checkPassword before it is sent.
 */
public class ModifyPasswordActivity extends BaseActivity {

    @InjectView(R.id.old_password)
    EditText oldPassword;
    @InjectView(R.id.new_password)
    EditText newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.submit_button)
    public void submit() {
        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        if (!SettingController.checkPassword(newPwd)) {
            GlobalUtil.shortToast("新密码须包含字母、数字、符号中的至少两种");
            return;
        }
        mLoadingDialog.show();
        SettingManager.modifyPassword(oldPwd, newPwd, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast("密码修改成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                mLoadingDialog.dismiss();
                GlobalUtil.shortToast(msg);
            }
        });
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class));
    }
}
