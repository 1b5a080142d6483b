/*
 * Launch splash screen. Unless CommonUtils.fixRestartApp takes over, it shows full screen,
 * requests the environment from the server, initialises the web utilities and logs the start
 * event. The environment result, or the stored environment when the request fails, goes to
 * bindData. bindData stores it and waits until at least mShowTime has passed since onCreate, then
 * gotoPager opens the guide, main frame or login screen and finishes. If no environment is stored,
 * a failed request shows a retry dialog that either requests again or exits the app.
 */
package com.mimevio.seller.reconstract.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.UIFrameHelper;
import com.mimevio.seller.reconstract.base.environment.EnvironmentEntity;
import com.mimevio.seller.reconstract.base.environment.MimevioEnvironment;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.base.utils.CommonUtils;
import com.mimevio.seller.reconstract.common.AsyncRun;
import com.mimevio.seller.reconstract.common.CommonRequest;
import com.mimevio.seller.reconstract.common.http.callback.ResultCallback;
import com.mimevio.seller.reconstract.common.web.manager.WebUtils;
import com.mimevio.seller.reconstract.login.activity.LoginActivity;
import com.mimevio.seller.reconstract.widgets.MimevioDialog;
import com.mimevio.seller.util.GlobalUtil;
import com.mimevio.seller.util.MimevioTime;
import com.tortanix.framework.utils.AppUtil;
import com.tortanix.framework.utils.SharedUtil;
import com.tortanix.framework.utils.UmentEventUtil;

/**
 * 应用启动欢迎界面
 */
public class SplashActivity extends BaseActivity {
    /**
     * Wall-clock time set in onCreate; bindData measures the elapsed display time from it.
     */
    private long mStartTime;
    /**
     * Minimum time the splash stays on screen, in milliseconds.
     */
    private long mShowTime = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!CommonUtils.fixRestartApp(this)) {
            flagBarTint(false);
            setContentView(R.layout.activity_splash);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Recorded before the request starts, so network time counts toward the minimum
            // display time.
            mStartTime = System.currentTimeMillis();

            requestEnvironment();

            WebUtils.init(getApplicationContext());

            UmentEventUtil.onEvent(this, "s_app_start");
        }
    }

    private void requestEnvironment() {
        CommonRequest.getEnvironment(new ResultCallback<EnvironmentEntity>() {
            @Override
            public void onSuccess(EnvironmentEntity data) {
                MimevioTime.buildServerTime(result.ServerTime);
                bindData(data);
            }

            @Override
            public void onError(String msg) {
                // 为空，则重试；否则，则直接打开主界面
                if (MimevioEnvironment.isEmpty()) {
                    retry(msg);
                } else {
                    bindData(MimevioEnvironment.getInstance());
                }

            }
        });
    }

    // 重试
    private void retry(String msg) {
        // The dialog cannot be cancelled, so the user must choose retry, which calls
        // requestEnvironment again, or exit, which ends the app.
        MimevioDialog.createBuilder(this, 2).setTitle(msg)
                .setSubmitName(getString(R.string.alert_dialog_retry)).setCancelName("退出")
                .setCancelable(false).setListener(new MimevioDialog.Listener() {
                    @Override
                    public void onClick(View v, MimevioDialog.ClickType type) {
                        if (type == MimevioDialog.ClickType.CONFIRM) {
                            requestEnvironment();
                        } else {
                            ActivityManager.exitApp();
                        }
                    }
                }).show();
    }

    private void bindData(EnvironmentEntity data) {
        // Null data leaves the splash in place: nothing is stored and no screen is opened.
        if (data != null) {
            MimevioEnvironment.build(data);

            // Waits only for the rest of mShowTime. Example: data arriving after 1200 ms schedules
            // gotoPager in 1800 ms; data arriving after 3500 ms runs it at once.
            long time = System.currentTimeMillis() - mStartTime;
            if (time > mShowTime) {
                gotoPager();
            } else {
                AsyncRun.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gotoPager();
                    }
                }, mShowTime - time);
            }
        }
    }

    private void gotoPager() {
        SharedUtil sharedUtil = SharedUtil.newInstance(this);
        // GUIDED holds the version name for which the guide was last shown, so the guide appears
        // on first launch and again after each version change.
        String key = sharedUtil.getString("GUIDED");
        String curVersion = AppUtil.getVersionName();
        if (TextUtils.isEmpty(key) || !key.equals(curVersion)) {
            GlobalUtil.startActivity(this, GuideActivity.class);
            sharedUtil.set("GUIDED", curVersion);
        } else if (getAccount().isLogined() && getAccount().isAuth()) {
            UIFrameHelper.openUIFramePager(this);
        } else {
            GlobalUtil.startActivity(this, LoginActivity.class);
        }
        // The splash finishes after every branch, so pressing back on the next screen does not
        // return here.
        finish();
    }

}
