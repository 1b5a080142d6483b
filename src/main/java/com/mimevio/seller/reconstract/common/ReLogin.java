/*
 * Reacts to a 401 code by showing one non-cancelable dialog on the current activity; confirming it
 * calls CommonRequest.cancelAuthorize. A static flag keeps a second dialog from opening while one
 * is shown; it is cleared on dismiss or when building the dialog throws.
 */
package com.mimevio.seller.reconstract.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.ui.SplashActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

/**
 * @description: 授权重新登录处理类
 **/

public class ReLogin {

    /**
     * Static, so it is shared by every caller; it is set only after show() returns and cleared in
     * onDismiss.
     */
    private static boolean hasOriginallyTip = false;

    /**
     * Codes other than 401 are ignored; an empty message falls back to the default text.
     */
    public static void checkLogin(int code, String message){
        if(code == 401){
            // 授权过期, 重新登录

            if(!hasOriginallyTip)
                tipReLogin(TextUtils.isEmpty(message) ? "账户登录信息已失效，请重新登录" : message);
        }
    }

    /**
     * Skips both the 401 check and the flag check, so calling it directly can show a dialog even
     * while one is already open.
     */
    public static void tipReLogin(String tip){
        try{
            initDialog(tip);
        }catch (Exception e){
            hasOriginallyTip = false;
        }
    }


    private static void initDialog(String tip) throws Exception{

        Activity context = ActivityManager.currentActivity();

        // No dialog on the login or splash screens; the flag stays false, so a later 401 tries
        // again.
        if(context instanceof LoginActivity || context instanceof SplashActivity)
            return;

        MimevioDialog.createBuilder(context, 1)
                .setMessage(tip)
                .setTitle("安全中心")
                .setCancelable(false)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onDismiss() {
                        hasOriginallyTip = false;   // 关闭后可以再次弹出
                    }

                    @Override
                    public void onClick(View view, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM){
                            reLogin();
                        }

                    }
                })
                .show();
        hasOriginallyTip = true;
    }

    /**
     * Looks up the current activity again at click time rather than reusing the one the dialog was
     * built on.
     */
    private static void reLogin(){
        Activity context = ActivityManager.currentActivity();

        CommonRequest.cancelAuthorize(context);
    }
}
