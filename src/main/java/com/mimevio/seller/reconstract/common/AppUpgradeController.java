/*
 * Asks the server whether this app version is current and reacts with dialogs. creater binds an
 * instance to a Context, setCall optionally installs a hook, and checkUpgrade sends
 * CommonRequest.checkVersion, whose success result goes to logic. Unless the hook consumes the
 * result, logic shows an optional or forced upgrade dialog based on VersionStatus. Separately, it
 * shows a non-cancelable re-login dialog when the access token is invalid. Confirming the upgrade
 * starts AppUpgradeService with the stored download address.
 */
package com.mimevio.seller.reconstract.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.models.CheckVersion;
import com.mimevio.seller.reconstract.utils.UIUtils;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;

public class AppUpgradeController{

    private Context mContext = null;
    private String mAppAddress = null;

    /**
     * Optional hook: when it returns true, the version info counts as handled and logic does
     * nothing more.
     */
    private Call<CheckVersion.VersionInfor, Boolean> call;

    private AppUpgradeController(Context context) {
        mContext = context;
    }

    public AppUpgradeController setCall(Call<CheckVersion.VersionInfor, Boolean> call) {
        this.call = call;
        return this;
    }

    public static AppUpgradeController creater(Context context) {
        return new AppUpgradeController(context);
    }

    public void checkUpgrade() {
        CommonRequest.checkVersion(new DataCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast relies on checkVersion requesting CheckVersion.class as the parsed
                // type.
                logic((CheckVersion) data);
            }
        });
    }

    private void logic(CheckVersion data) {
        if (data == null || data.Result == null) return;

        CheckVersion.VersionInfor version = data.Result;
        // 是否处理
        if (call != null && call.call(version)) {
            // A consumed result skips both the upgrade dialog and the token check.
            return;
        }

        // Kept in a field because the dialog's click listener reads it later, when confirm is
        // pressed.
        mAppAddress = version.AppAddress;
        // Status 2 gives a dialog whose cancel button does nothing further; status 3 labels cancel
        // 退出, which exits the app. Any other status shows no dialog.
        switch (version.VersionStatus) {
            case 2: // 需更新
                showAlertWindow(false, version.DisplayText);
                break;
            case 3: // 须更新
                showAlertWindow(true, version.DisplayText);
                break;
            default:
                break;
        }

        // 登录失效
        if (!version.AccessTokenIsValid) {
            // This runs independently of the switch, so an upgrade dialog and the re-login dialog
            // can both appear.
            reLogin();
        }
    }

    private void reLogin() {
        MimevioDialog.createBuilder(mContext, 1)
                .setTitle("安全中心")
                .setMessage("登录失效,请重新登录")
                .setCancelable(false)
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        // mContext is cast to Activity here, so creater must receive an Activity
                        // whenever a token can be invalid.
                        CommonRequest.cancelAuthorize((Activity) mContext);
                    }
                }).show();
    }

    private void showAlertWindow(final boolean isForce, final String infor) {
        MimevioDialog.createBuilder(mContext, 0)
                .setCancelName(isForce ? "退出" : "取消")
                .setCancelable(false)
                .setContentView(R.layout.content_upgrade_alert_layout, new MimevioDialog.OnViewCreatedHandler() {
                    @Override
                    public void onViewCreated(View contentView) {
                        TextView tipView = (TextView) UIUtils.getView(contentView, R.id.tip_view);
                        tipView.setText(infor);
                    }
                })
                .setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType clickType) {
                        // Confirm starts the download for both kinds of upgrade; cancel exits only
                        // when the upgrade is forced.
                        if (clickType == MimevioDialog.ClickType.CONFIRM) {
                            AppUpgradeService.start(mContext, mAppAddress, isForce);
                        } else if (isForce) {
                            ActivityManager.exitApp();
                        }
                    }
                }).show();
    }
}
