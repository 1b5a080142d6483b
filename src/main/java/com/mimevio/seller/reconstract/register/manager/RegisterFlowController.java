/*
 * Sends a logged-in seller to the next registration step, based on the user info that comes back.
 * flowLogic reads the email, mobile, seller-type and audit fields once. It then starts exactly one
 * screen, checking in a fixed order: email binding, mobile binding, seller-type choice, identity
 * audit, video audit and finally the main page. Every screen gets its extras from getBundle, which
 * reads the stored user info, so flowLogic has to set mUserInfo before any helper runs. Only the
 * main-page branch records the login in AccountService.
 */
package com.mimevio.seller.reconstract.register.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mimevio.seller.models.UserInfoEntity;
import com.mimevio.seller.models.MimevioService;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.register.ui.RegisterAuthActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterEmailActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterSellerTypeActivity;
import com.mimevio.seller.reconstract.register.ui.RegisterVideoAuthActivity;
import com.mimevio.seller.ui.setting.manager.SettingController;

/**
 * 注册流程控制
 */
public class RegisterFlowController {

    /**
     * Context that starts every next screen. authSeller and bindMobile cast it to Activity, so on
     * those paths it has to be an Activity.
     */
    private Context mContext = null;

    /**
     * User info kept from the last flowLogic call. getBundle and logined read it without checks,
     * so they depend on flowLogic having run first.
     */
    private UserInfoEntity mUserInfo = null;

    private RegisterFlowController(Context context) {
        mContext = context;
    }

    /**
     * Static factory; each call returns a new controller that holds no user info yet.
     */
    public static RegisterFlowController creater(Context context) {
        return new RegisterFlowController(context);
    }

    /**
     * 根据用户信息进行处理
     */
    public void flowLogic(UserInfoEntity userInfo) {
        //初始化个推
        PushHelper.initGetui();
        mUserInfo = userInfo;
        int isEmailBind = mUserInfo.SellerInfo.IsEmailBind;
        int authType = mUserInfo.SellerInfo.AuthType;
        int auditStatus = mUserInfo.SellerInfo.AuditStatus;

        // These default to 0 and false and are filled only when authType is 1, because
        // RegisteVideoAuditInfo is read only then. An authType 2 seller never reaches the video
        // check that uses them.
        int videoStatus = 0;
        boolean isShowUpload = false;
        if (authType == 1) {
            videoStatus = mUserInfo.SellerInfo.RegisteVideoAuditInfo.AuditStatus;
            isShowUpload = mUserInfo.SellerInfo.RegisteVideoAuditInfo.Clicked;
        }

        // SellerInfo and CurrentAccountInfo are dereferenced directly, so the user info must carry
        // both.
        boolean isMobileBind = mUserInfo.CurrentAccountInfo.IsMobileBind;
        // Checks run in priority order, so an unbound email wins even when the mobile is also
        // unbound. Any isEmailBind value other than 0 or 2 counts as bound.
        if (isEmailBind == 0 || isEmailBind == 2) {
            //去绑定邮箱
            bindEmail(isEmailBind);
        } else if (!isMobileBind) {
            //未绑定手机跳转到设置手机页面,设置手机号
            bindMobile();
        } else if (authType == 0) {
            //完成手机绑定，未选择卖家类型跳转到选择卖家类型页面
            chooseSellerType();
        } else if (authType == 1 || authType == 2) {
            // auditStatus 0 or 1 sends the seller to the auth page, and 2 moves on. Any other
            // status, or any authType other than 0, 1 or 2, matches no branch and starts no
            // screen.
            switch (auditStatus) {
                case 0:
                case 1:
                    authSeller(authType);//去验证页
                    break;
                case 2:
                    if (authType == 2) {
                        goMainPage();
                    } else {
                        // Example: authType 1, auditStatus 2, videoStatus 2 but Clicked false
                        // gives authVideo. Only videoStatus 2 together with Clicked true reaches
                        // the main page.
                        if (videoStatus == 2 && isShowUpload) {
                            goMainPage();
                        } else {
                            authVideo();
                        }
                    }
                    break;

            }
        }
    }


    /**
     * Saves the login first, so the token and user info are already stored when the main frame
     * opens.
     */
    private void goMainPage() {
        logined();
        UIFrameHelper.openUIFramePager(mContext);
    }


    //去上传视频
    private void authVideo() {
        Bundle bundle = getBundle();
        RegisterVideoAuthActivity.open(mContext, bundle);
    }

    //用户登录成功
    private void logined() {
        //登录成功
        AccountService.getInstance().login(mUserInfo.getUserId(), mUserInfo.token);
        AccountService.getInstance().saveUserinfo(mUserInfo);
    }

    /**
     * 绑定邮箱
     */
    private void bindEmail(int isEmailBind) {
        // Unlike the other branches, this one starts the page with a plain Intent carrying the
        // shared extras instead of an open helper.
        Intent intent = new Intent(mContext, RegisterEmailActivity.class);
        intent.putExtras(getBundle());
        mContext.startActivity(intent);
    }

    /**
     * 跳转用户类型绑定页面
     */
    private void chooseSellerType() {
        RegisterSellerTypeActivity.open(mContext, getBundle());
    }

    /**
     * 跳转到认证页面
     */
    private void authSeller(int authType) {
        Bundle bundle = getBundle();
        // The seller type travels under the CATEGORY key next to the shared extras.
        bundle.putInt("data://CATEGORY", authType);
        // Opens the auth page and then finishes the calling Activity. No other branch here closes
        // the caller.
        RegisterAuthActivity.open(mContext, bundle);

        ((Activity) mContext).finish();
    }

    /**
     * 构建页面跳转参数
     */
    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("data://EMAIL", mUserInfo.getEmail());
        bundle.putString("data://MOBILE", mUserInfo.getMobile());
        bundle.putString("data://USER_ID", mUserInfo.getUserId());
        bundle.putString("data://ACCESS_TOKEN", mUserInfo.token);
        // The numeric country id becomes text through string concatenation; for example, 12
        // becomes "12".
        bundle.putString("country_id", mUserInfo.SellerInfo.CountryId + "");
        bundle.putString("data://COUNTRY_NAME", mUserInfo.SellerInfo.Country);

        // Contract and CustomService may be null. In that case their keys are left out of the
        // bundle, not set to a default, so the receiving screen must handle a missing key.
        UserInfoEntity.SellerContract contract = mUserInfo.SellerInfo.Contract;
        if (contract != null) {
            bundle.putBoolean("AGREEMNT_SHOW_TYPE", contract.ShowContract);
        }

        MimevioService mimevioService = mUserInfo.SellerInfo.CustomService;
        if (mimevioService != null) {
            bundle.putString("data://curr_contact_id", mimevioService.getYmtCS());
        }
        return bundle;
    }

    /**
     * 跳转绑定手机页面
     */
    private void bindMobile() {
        SettingController.openVerPhone((Activity) mContext, true, mUserInfo);
    }
}
