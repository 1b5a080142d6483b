/*
 * Handles the extra security step after login. It is opened through open with
 * startActivityForResult, so LoginActivity can match VERIFY_SECURITY_CODE in its result handler.
 * onCreate reads the phone number from the launching intent and loads one of two fragments into
 * the container: a tip screen when no number was passed, the verification screen otherwise. The
 * layout's back button behaves like the system back key.
 */
package com.mimevio.seller.reconstract.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.ui.BaseActivity;

public class VerifySecurityActivity extends BaseActivity{

    private String mPhoneNumber = null;

    public static final String PHONE_NUNBER = "PHONE_NUNBER";

    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";

    public static final String VERTIFY_TIP = "VERTIFY_TIP";

    /**
     * Request code passed to startActivityForResult in open and compared in
     * LoginActivity.onActivityResult.
     */
    public static final int VERIFY_SECURITY_CODE = 50;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_security_layout);

        ButterKnife.inject(this);

        initParams();
        initView();
    }

    /***
     * 初始化参数
     */
    private void initParams() {
        Intent intent = getIntent();
        // Only the phone number extra is read in this class; open also stores the token and tip
        // extras in the intent.
        mPhoneNumber = intent.getStringExtra(PHONE_NUNBER);
    }

    /***
     * 初始化界面
     */
    private void initView() {
        Fragment currentFragment = null;
        // A null number and an empty number both select the tip fragment.
        if (TextUtils.isEmpty(mPhoneNumber)) {
            currentFragment = new SecurityTipFragment();
        } else {
            currentFragment = new VerifySecurityFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, currentFragment);
        // commitAllowingStateLoss lets the transaction proceed even after state has been saved,
        // but the change is lost if the activity is later restored from that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The context must be an Activity, since the call goes through startActivityForResult so the
     * result is delivered back to that activity.
     */
    public static void open(Context context, String phoneNumber , String loginToken , String tip) {
        Intent intent = new Intent(context, VerifySecurityActivity.class);
        intent.putExtra(VerifySecurityActivity.PHONE_NUNBER, phoneNumber);
        intent.putExtra(VerifySecurityActivity.LOGIN_TOKEN, loginToken);
        intent.putExtra(VerifySecurityActivity.VERTIFY_TIP,tip);
        ((Activity) context).startActivityForResult(intent, VERIFY_SECURITY_CODE);
    }
}
