/*
 * Shows a username-and-password login form, fills a notice with the date this login stops working,
 * and on a tap checks the fields and hands them to the host activity. onAttach keeps the activity
 * as LoginListener when it implements that interface. onCreateView injects the views and fills the
 * notice. loginClick logs an analytics event, then checkLogin stores the trimmed name and password
 * in fields that doLogin passes to the listener.
 */
package com.mimevio.seller.reconstract.login.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.login.manager.LoginListener;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class OldUserLoginFragment extends Fragment {
    @InjectView(R.id.olduser_cancel_login_date)
    TextView olduser_cancel_login_date;
    @InjectView(R.id.olduser_login_name)
    EditText olduser_login_name;
    @InjectView(R.id.olduser_login_pass)
    EditText olduser_login_pass;

    /**
     * Nothing in this class changes it, so every login call passes type 0.
     */
    private int loginType = 0;
    private String name;
    private String pass;
    private LoginListener loginListener = null;
    private String cancelDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.login_olduser, container, false);
        ButterKnife.inject(this, v);
        initView();
        return v;
    }

    private void initView() {
        olduser_login_name.requestFocus();
        //停用日期
        cancelDate = MimevioEnvironment.cancelNicknameLoginDate();
        // The notice is tip1 + date + tip2, so both strings hold the text around the date.
        olduser_cancel_login_date.setText(getResources().getString(R.string.login_olduser_tip1) + cancelDate + getResources().getString(R.string.login_olduser_tip2));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that is not a LoginListener leaves the listener null; taps then still validate
        // and toast but send nothing.
        if (activity instanceof LoginListener) {
            loginListener = (LoginListener) activity;
        }
    }

    @OnClick(R.id.btn_olduser_login)
    public void loginClick(View v) {
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_USERNAME_F_LOGIN_CLICK);
        doLogin();
    }

    private void doLogin() {
        if (checkLogin() && loginListener != null) {
            loginListener.login(name, pass, loginType);
        }
    }

    private boolean checkLogin() {
        boolean isPass = true;
        // Trimming makes input of only spaces count as empty. The name is checked first, so at
        // most one toast shows per tap.
        name = olduser_login_name.getText().toString().trim();
        pass = olduser_login_pass.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            GlobalUtil.shortToast("用户名不能为空");
            isPass = false;
        } else if (TextUtils.isEmpty(pass)) {
            GlobalUtil.shortToast("密码不能为空");
            isPass = false;
        }
        return isPass;
    }
}
