/*
 * Registration screen that collects a country, phone number, email, a password entered twice and a
 * seller ID, validates them, and creates the account. Country selection goes through
 * SelectedCityActivity and comes back in onActivityResult, which fills mCountryId and
 * mCountryName; validation rejects the form until that has happened. On success the calls run
 * createAccount, then RegisterHttpManager.createAccount, bindData, getUserInfo and finally
 * RegisterUtils.openCheckPhone. mLoadingDialog is shown before the first request and dismissed on
 * each success, failure or empty-result branch. Leaving the screen always passes through a
 * confirmation dialog.
 */
package com.mimevio.seller.reconstract.register.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.DataCallBack;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.register.RegisterUtils;
import com.mimevio.seller.reconstract.register.manager.RegisterHttpManager;
import com.mimevio.seller.reconstract.register.model.CreateAccountModel;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.widgets.SimpleTextTip;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 用户注册
 */
public class CreateAccountActivity extends BaseActivity {
    /**
     * ButterKnife.inject in onCreate fills these fields through
     * CreateAccountActivity$$ViewInjector, which assigns them directly. They are null before that
     * call and cannot be private.
     */
    @InjectView(R.id.phone_verification_layout)
    View phoneVerificationLayout;
    @InjectView(R.id.city_view)
    TextView cityView;
    @InjectView(R.id.phone_number_view)
    EditText phoneNumberView;
    @InjectView(R.id.email_address_view)
    EditText emailAddressView;
    @InjectView(R.id.password_view)
    EditText passwordView;
    @InjectView(R.id.verify_password_view)
    EditText verifyPasswordView;
    @InjectView(R.id.seller_id_view)
    EditText sellerIdView;
    /**
     * Request code for the country picker; onActivityResult ignores results carrying any other
     * code.
     */
    public static final int SELECT_COUNTRY_CODE = 8;
    /** 国家id */
    private String mCountryId = null;
    /**
     * Both stay null until a country is picked, and checkData rejects a null country id.
     */
    private String mCountryName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account_layout);
        // Must come after setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        UmentEventUtil.onEvent(this, "s_pg_register");
    }

    @OnClick(R.id.email_tip_view)
    public void emailTip(View view) {
        SimpleTextTip.show(view, "注:用于账号和安全控制，请谨慎填写，建议使用中国邮箱");
    }

    @OnClick(R.id.ymt_id_tip_view)
    public void ymtIdTip(View view) {
        SimpleTextTip.show(view, "注:4-20个字符，展示给买家的唯一名称，审核通过后不可修改");
    }

    @OnClick(R.id.choose_city_view)
    public void chooseCity() {
        // The picker's options travel inside a nested Bundle under "trans_buddle_data", so
        // SelectedCityActivity has to read them from that bundle rather than from top-level
        // extras.
        Intent intent = new Intent(this, SelectedCityActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("city_type", 1);
        bundle.putInt("source", 1);
        intent.putExtra("trans_buddle_data", bundle);
        startActivityForResult(intent, SELECT_COUNTRY_CODE);
    }

    @OnClick(R.id.register_button)
    public void createAccount() {
        // All inputs are read before validation; the same strings go both to checkData and to the
        // request.
        final String phone = phoneNumberView.getText().toString();
        final String emailAddress = emailAddressView.getText().toString();
        final String password = passwordView.getText().toString();
        final String verifyPassword = verifyPasswordView.getText().toString();
        final String sellerId = sellerIdView.getText().toString();

        // checkData returns true for invalid input, hence the negation. On invalid input it has
        // already shown a toast, and no request is sent.
        if (!checkData(mCountryId, phone, emailAddress, password, verifyPassword, sellerId)) {
            mLoadingDialog.show();
            // The success data is cast to CreateAccountModel, so the manager must deliver that
            // type or the cast throws.
            RegisterHttpManager.createAccount(mCountryId, phone, emailAddress, password, verifyPassword, sellerId, new DataCallBack() {
                @Override
                public void onSuccess(Object data) {
                    bindData((CreateAccountModel) data);
                }

                @Override
                public void onFailed(String failMsg) {
                    mLoadingDialog.dismiss();
                    GlobalUtil.shortToast(failMsg);
                }
            });

            // Recorded only when validation passed, right after the request is started and before
            // any reply arrives.
            UmentEventUtil.onEvent(this, "s_btn_submmitregister_f_register_click");
        }
    }

    /**
     * A null model or null Result ends the flow: the dialog closes, no message is shown and the
     * user stays on the form.
     */
    private void bindData(final CreateAccountModel model) {
        if (model == null || model.Result == null) {
            mLoadingDialog.dismiss();
            return;
        }

        getUserInfo(model.Result);
    }

    /**
     * Second request of the chain. The loading dialog stays open until it answers, and the same
     * account object is later handed to openCheckPhone.
     */
    private void getUserInfo(final CreateAccountModel.Data account) {
        LoginHttpManager.getUserInfo(account.UserId, account.AccessToken, new ResultCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity data) {
                mLoadingDialog.dismiss();
                // Email and phone are read from the views again here, not taken from the values
                // validated in createAccount.
                RegisterUtils.openCheckPhone(CreateAccountActivity.this, account, emailAddressView.getText().toString(), phoneNumberView.getText().toString(),
                        mCountryId, mCountryName, data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
                mLoadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty pick leaves the previously chosen country, and the text in
        // cityView, unchanged.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == SELECT_COUNTRY_CODE) {
            mCountryName = data.getStringExtra("city_name");
            String countryCode = data.getStringExtra("country_code");
            mCountryId = data.getStringExtra("countryid");
            // Shows the name, a space, "+" and the code. For example, name "A" and code "86"
            // display as "A +86".
            cityView.setText(mCountryName + " +" + countryCode);

        }
    }

    /**
     * Returns true when the input is invalid. Checks run in order: country, phone, email,
     * password, confirmation, match, then seller ID. Only the first failure is toasted; for
     * example, an empty phone and an empty email show only the phone message. The mCountryId
     * parameter shadows the field, and the caller passes that field.
     */
    private boolean checkData(String mCountryId, String phoneNumber, String emailAddress, String password, String verifyPassword, String sellerId) {
        boolean isIllegal = false;

        if (TextUtils.isEmpty(mCountryId)) {
            isIllegal = true;
            GlobalUtil.shortToast("国家不能为空！");

        } else if (TextUtils.isEmpty(phoneNumber)) {
            isIllegal = true;
            GlobalUtil.shortToast("手机号不能为空！");

        } else if (TextUtils.isEmpty(emailAddress)) {
            isIllegal = true;
            GlobalUtil.shortToast("邮箱地址不能为空！");

        } else if (TextUtils.isEmpty(password)) {
            isIllegal = true;
            GlobalUtil.shortToast("密码不能为空！");

        } else if (TextUtils.isEmpty(verifyPassword)) {
            isIllegal = true;
            GlobalUtil.shortToast("确认密码不能为空！");

        } else if (!password.equals(verifyPassword)) {
            isIllegal = true;
            GlobalUtil.shortToast("密码前后不一致！");

        } else if (TextUtils.isEmpty(sellerId)) {
            isIllegal = true;
            GlobalUtil.shortToast("洋码头ID不能为空！");
        }

        return isIllegal;
    }

    /**
     * Starts the screen with no extras. It expects an Activity context, since no
     * FLAG_ACTIVITY_NEW_TASK is added.
     */
    public static void open(final Context context) {
        context.startActivity(new Intent(context, CreateAccountActivity.class));
    }

    /**
     * Replaces the default back behaviour with a dialog. Only the cancel choice ("give up
     * registering") finishes the activity; the submit choice ("continue") leaves it open.
     */
    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        MimevioDialog.createBuilder(this)
                .setTitle("哈尼,真的不注册了吗")
                .setSubmitName("继续注册")
                .setCancelName("放弃注册")
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View view, MimevioDialog.ClickType clickType) {
                        // Any click type other than CANCEL, including the submit button, keeps the
                        // user on the form.
                        if (clickType == MimevioDialog.ClickType.CANCEL) {
                            finish();
                        }
                    }
                })
                .show();
    }
}
