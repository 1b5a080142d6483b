/*
 * Lets a registering user choose between a personal and a company seller account, logging an
 * analytics event for the page and for each choice. Either choice passes this screen's own intent
 * extras on to the next registration screen and then finishes this one. Back, from the system key
 * or the on-screen back button, closes the screen and opens login.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 选择注册卖家类型
 */
public class RegisterSellerTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resgister_seller_type_layout);
        // Must follow setContentView, because the injector looks up the button ids in the inflated
        // layout.
        ButterKnife.inject(this);
        UmentEventUtil.onEvent(this, "s_pg_chosesellertype");

    }

    @OnClick(R.id.personal_seller)
    public void personalSeller(){
        // The extras this screen received are passed on unchanged, so the next screen gets the
        // same account data.
        PersonalSellerActivity.open(this, getIntent().getExtras());
        finish();
        UmentEventUtil.onEvent(this, "s_btn_personal_f_chosesellertype_click");

    }

    @OnClick(R.id.company_seller)
    public void companySeller(){
        CompanySellerActivity.open(this, getIntent().getExtras());
        finish();
        UmentEventUtil.onEvent(this, "s_btn_company_f_chosesellertype_click");

    }

    /**
     * The caller's bundle becomes this screen's extras, which personalSeller and companySeller
     * later pass on.
     */
    public static void open(Context context ,Bundle bundle){
        Intent intent =new Intent(context ,RegisterSellerTypeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    @OnClick(R.id.back_button)
    public void onBackPressed() {
        super.onBackPressed();
        LoginActivity.open(RegisterSellerTypeActivity.this);
    }
}
