/*
 * Collects an email and password, rejects blank values, and passes them with login type 2 to the
 * host activity when that activity implements LoginListener. `onAttach` captures the listener. A
 * button click logs an analytics event and then calls `doLogin`, which runs `checkLogin` to fill
 * `name` and `pass` before handing them on.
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.login.manager.LoginListener;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EmailLoginFragment extends Fragment {

    @InjectView(R.id.email_login_name)
    EditText email_login_name;

    @InjectView(R.id.email_login_pass)
    EditText email_login_pass;

    private String name;
    private String pass;

    /**
     * Passed as the third argument to `LoginListener.login`; MobileLoginFragment passes 1 instead.
     */
    private int loginType = 2;

    private LoginListener loginListener = null;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.login_email, container, false);
        ButterKnife.inject(this,view);

        email_login_name.requestFocus();
		return view;
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // When the host does not implement LoginListener, the listener stays null and `doLogin`
        // silently drops valid input.
        if (activity instanceof LoginListener) {
            loginListener = (LoginListener) activity;
        }
    }

    @OnClick(R.id.btn_email_login)
    public void loginClick(View view) {
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_EMAIL_F_LOGIN_CLICK);

        doLogin();
    }

    private void doLogin() {
        if(checkLogin()){
            if(loginListener!= null){
                loginListener.login(name,pass,loginType);
            }
        }
    }

    /**
     * Stores the trimmed inputs in the fields that `doLogin` reads. The email is checked first, so
     * when both fields are blank only the missing email is reported.
     */
    private boolean checkLogin() {
        name = email_login_name.getText().toString().trim();
        pass = email_login_pass.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            GlobalUtil.shortToast("请输入你的电子邮箱");
            return false;
        }

        if (TextUtils.isEmpty(pass)) {
            GlobalUtil.shortToast("密码不能为空");
            return false;
        }
        return true;
    }


}
