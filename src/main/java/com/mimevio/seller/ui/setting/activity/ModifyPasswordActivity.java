package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.setting.manager.SettingController;
import com.mimevio.seller.ui.setting.manager.SettingManager;
import com.mimevio.seller.util.GlobalUtil;

/**
 * Change the login password from account security: old password, new password typed twice; the
 * new one must pass SettingController.checkPassword before it is sent.
 */
public class ModifyPasswordActivity extends BaseActivity {

    public EditText oldPassword;
    public EditText newPassword;
    public EditText confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        oldPassword = passwordField(root, "请输入原密码");
        newPassword = passwordField(root, "请输入新密码");
        confirmPassword = passwordField(root, "请再次输入新密码");
        Button submit = new Button(this);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(submit);
        setContentView(root);
    }

    private EditText passwordField(LinearLayout root, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(field);
        return field;
    }

    public void submit() {
        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        if (oldPwd.isEmpty() || newPwd.isEmpty()) {
            GlobalUtil.shortToast("请输入密码");
            return;
        }
        if (!newPwd.equals(confirmPassword.getText().toString())) {
            GlobalUtil.shortToast("两次输入的新密码不一致");
            return;
        }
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
