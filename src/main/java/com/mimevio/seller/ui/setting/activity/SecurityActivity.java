/*
 * Shows whether the seller's email and phone are bound, and opens the screens that bind them or
 * change the password. The UserInfoEntity passed in the starting intent is drawn once in onCreate.
 * onRestart asks the server again only while something is still unbound or inactive, and a type-2
 * event on the default EventBus marks the phone bound locally. These three paths share the held
 * entity, and every redraw goes through bindData.
 */
package com.mimevio.seller.ui.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.reconstract.common.YMTEvent;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.login.manager.LoginHttpManager;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.ui.setting.manager.SettingController;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.UmengEventType;
import com.mimevio.seller.util.Utils;
import com.tortanix.framework.utils.UmentEventUtil;

import de.greenrobot.event.EventBus;

public class SecurityActivity extends BaseActivity {
    /**
     * Intent extra key under which open stores the entity and initParams reads it back as a
     * Serializable.
     */
    public static final String USER_INFO_ENTITY = "USER_INFO_ENTITY";

    @InjectView(R.id.modify_psw_layout)
    RelativeLayout modifyLayout;

    @InjectView(R.id.bind_email_status_view)
    TextView bindEmailStatusView;

    @InjectView(R.id.bind_phone_status_view)
    TextView bindPhoneStatusView;

    /**
     * Stays null if the intent carried no entity; then init, checkUpdate and the event handler all
     * skip their work, and the labels keep their layout text.
     */
    private UserInfoEntity userInfoEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.inject(this);
        initParams();
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs when the user comes back from a screen opened here, so a binding made there can
        // show up on return.
        checkUpdate();
    }

    public void checkUpdate() {
        if (userInfoEntity == null)
            return;
        // Fetches again if the phone is unbound, IsEmailBind is anything but 1, or the seller is
        // inactive. For example, phone bound with IsEmailBind 0 still requests; with all three
        // settled, returning costs no request.
        if (!userInfoEntity.CurrentAccountInfo.IsMobileBind
                || userInfoEntity.SellerInfo.IsEmailBind != 1 || !userInfoEntity.SellerInfo.IsActive) {
            requestData();
        }
    }

    private void requestData() {
        // On success the fresh entity is saved to AccountService, replaces the held one and is
        // redrawn; on error only a toast appears and the old labels stay.
        LoginHttpManager.getUserInfo(new ResultCallback<UserInfoEntity>() {

            @Override
            public void onSuccess(UserInfoEntity data) {
                AccountService.getInstance().saveUserinfo(data);
                userInfoEntity = data;
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                GlobalUtil.shortToast(msg);
            }
        });
    }

    private void initParams() {
        userInfoEntity = (UserInfoEntity) getIntent().getSerializableExtra(USER_INFO_ENTITY);
    }

    private void init() {
        if (userInfoEntity != null) {
            bindData(userInfoEntity);
        }
    }

    @OnClick(R.id.bind_email_layout)
    public void bindEmail(View view) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_EMAIL_F_SETTINGS_CLICK);
        // Decides by the account from getAccount, not by userInfoEntity: a bound email (value 1)
        // opens the bind screen with the current address, and anything else opens registration.
        if (getAccount().isBindEmail() == 1) {
            SettingController.openBindEmail(this, getAccount().getEmail());
        } else {
            SettingController.openRegEmail(this);
        }
    }

    @OnClick(R.id.modify_psw_layout)
    public void modifyPsw(View view) {
        ModifyPasswordActivity.open(this);
    }

    @OnClick(R.id.bind_phone_layout)
    public void bindMobile(View view) {
        UmentEventUtil.onEvent(this, UmengEventType.S_BTN_PHONE_F_SETTINGS_CLICK);
        // A bound phone opens the bind screen with the number; otherwise the verification screen
        // gets false and the stored user info.
        if (getAccount().isCurrentBindMobile()) {
            SettingController.openBindPhone(this, getAccount().getPhone());
        } else {
            SettingController.openVerPhone(this, false, getAccount().getUserinfo());
        }
    }

    private void bindData(UserInfoEntity data) {
        // The master account shows the seller-level email flag with colour and icon. Other
        // accounts show their own address, or the unbound text when it is empty, without touching
        // colour or icon.
        if (data.CurrentAccountInfo.IsMaster) {
            bindEmailStatusView.setText(data.SellerInfo.IsEmailBind == 1 ? "已绑定" : "未绑定");
            bindEmailStatusView.setTextColor(getResources().getColor(
                    data.SellerInfo.IsEmailBind == 1 ? R.color.color_green_default : R.color.c9));
            Utils.setDrawableLeft(bindEmailStatusView, data.SellerInfo.IsEmailBind == 1 ? R.drawable.input_right
                    : R.drawable.have_not_bind);
        } else {
            bindEmailStatusView.setText(TextUtils.isEmpty(data.CurrentAccountInfo.Email) ? "未绑定" : data.CurrentAccountInfo.Email);
        }

        bindPhoneStatusView.setText(data.CurrentAccountInfo.IsMobileBind ? "已绑定" : "未绑定");
        bindPhoneStatusView.setTextColor(getResources().getColor(
                !data.CurrentAccountInfo.IsMobileBind ? R.color.c9 : R.color.color_green_default));
        Utils.setDrawableLeft(bindPhoneStatusView, !data.CurrentAccountInfo.IsMobileBind ? R.drawable.have_not_bind
                : R.drawable.input_right);

        // The password row is hidden for the master account and shown for any other.
        modifyLayout.setVisibility(data.CurrentAccountInfo.IsMaster ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.back_button)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static void open(Context context, UserInfoEntity userInfo) {
        Intent intent = new Intent(context, SecurityActivity.class);
        intent.putExtra(USER_INFO_ENTITY, userInfo);
        context.startActivity(intent);
    }

    // 刷新
    public void onEventMainThread(YMTEvent<Void> event) {
        // Only type 2 acts: it sets the phone flag on the current account and, for the master, on
        // the seller too, then redraws without a server call.
        if (event.type == 2) {
            if (userInfoEntity == null)
                return;
            userInfoEntity.CurrentAccountInfo.IsMobileBind = true;
            if (userInfoEntity.CurrentAccountInfo.IsMaster)
                userInfoEntity.SellerInfo.IsMobileBind = true;
            bindData(userInfoEntity);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
