/*
 * Logs in with a phone number and password, with the country code chosen in SelectedCityActivity.
 * `countryClick` starts the picker for a result, and `onActivityResult` writes "+" plus the
 * returned code into the label. On login, `checkLogin` strips the first character of that label
 * and `doLogin` joins the rest to the number. The result goes with type 1 to the host activity
 * when it implements LoginListener, captured in `onAttach`.
 */
package com.mimevio.seller.reconstract.login.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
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
import com.mimevio.seller.reconstract.login.manager.LoginListener;
import com.mimevio.seller.reconstract.register.ui.SelectedCityActivity;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.tortanix.framework.utils.UmentEventUtil;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MobileLoginFragment extends Fragment {

    /**
     * Request code for the picker. `onActivityResult` does not compare against it, so any OK
     * result that carries data updates the label.
     */
    private static final int LOGIN_CHOOSE_COUNTRY = 8;

    @InjectView(R.id.login_country_code)
    TextView login_country_code;

    @InjectView(R.id.login_phone_name)
    EditText login_phone_name;

    @InjectView(R.id.login_phone_pass)
    EditText login_phone_pass;

    private String countryCode ;

    private String name;
    private String pass;
    private Intent intent;

    private LoginListener loginListener = null;

    private int loginType = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.login_mobile, container, false);
        ButterKnife.inject(this,view);

        login_phone_name.requestFocus();
		return view;
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LoginListener) {
            loginListener = (LoginListener) activity;
        }
    }

    @OnClick(R.id.btn_mobile_login)
    public void loginClick(View view) {
        UmentEventUtil.onEvent(getActivity(), UmengEventType.S_BTN_PHONE_F_LOGIN_CLICK);

        doLogin();
    }

    @OnClick(R.id.login_country_code)
    public void countryClick(View view) {
        intent = new Intent(getActivity(), SelectedCityActivity.class);

        Bundle bundle = new Bundle();
        // `loginType` also serves as the picker's "city_type" value.
        bundle.putInt("city_type", loginType);
        bundle.putInt("source", 0);

        intent.putExtra("trans_buddle_data", bundle);

        startActivityForResult(intent, LOGIN_CHOOSE_COUNTRY);
    }

    private void doLogin() {
        if(checkLogin()){
            if(loginListener!= null){
                // The country digits are prefixed directly to the number: label "+44" and number
                // "7700" give "447700".
                loginListener.login(code+name,pass,loginType);
            }
        }
    }

    private String code;
    private boolean checkLogin() {
        code = login_country_code.getText().toString().trim();
        // drop the leading "+" of the displayed country code
        if(!TextUtils.isEmpty(code) && code.length() > 1){
            // The length check requires at least one character after the first. A label holding
            // only "+" stays "+", so it passes the empty-code check and is sent as-is.
            code = code.substring(1);
        }

        name = login_phone_name.getText().toString().trim();
        pass = login_phone_pass.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            GlobalUtil.shortToast("请选择国家");
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            GlobalUtil.shortToast("请输入你的登录手机号");
            return false;
        }

        if (TextUtils.isEmpty(pass)) {
            GlobalUtil.shortToast("请输入你的登录密码");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or one without data, leaves the label unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        String countryId = data.getStringExtra("country_code");
        // If the extra is missing, string concatenation makes the label "+null".
        login_country_code.setText("+" + countryId);
    }

}
