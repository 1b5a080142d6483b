package com.mimevio.seller.reconstract.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mimevio.seller.reconstract.base.constants.BroadCastConstants;
import com.mimevio.seller.reconstract.common.account.AccountService;
import com.mimevio.seller.util.LocalBroadcasts;
import com.tortanix.framework.ui.progress.LoadingDialog;
import com.tortanix.framework.utils.StatusBarTintManager;
import com.tortanix.tracker.YLogger;
import com.tortanix.tracker.model.Page;

import java.io.Serializable;

/**
 * 页面基类：加载框、状态栏颜色、页面埋点，以及 listReceiveActions 所列本地广播的接收
 */
public class BaseActivity extends FragmentActivity {

    public LoadingDialog mLoadingDialog = null;

    /**
     * 是否使用默认的白色状态栏
     */
    private boolean mBarTint = true;

    protected Page page;
    /**
     * True while no page is open, so starts and ends alternate.
     */
    private boolean canStartEvent = true;

    private BroadcastReceiver mReceiver;

    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        registerReceivers();
    }

    /**
     * 设置内容时使用默认的白色状态栏（flagBarTint(false) 的页面除外），页面之后仍可自行改色
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        tintBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        tintBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        tintBar();
    }

    private void tintBar() {
        if (mBarTint) {
            StatusBarTintManager.setStatusBarColor(this, Color.WHITE);
        }
    }

    /**
     * false：不使用默认状态栏颜色，由页面自己设置；在 setContentView 之前调用
     */
    protected void flagBarTint(boolean barTint) {
        mBarTint = barTint;
    }

    /**
     * 主线程 Handler，页面销毁时清除未执行的任务
     */
    protected Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public AccountService getAccount() {
        return AccountService.getInstance();
    }

    protected void createPage(String pageName, String identifier) {
        page = YLogger.newPage(pageName, identifier);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (page != null && canStartEvent) {
            YLogger.startPage(page);
            canStartEvent = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (page != null && !canStartEvent) {
            YLogger.endPage(page);
            canStartEvent = true;
        }
    }

    /**
     * 需要接收的本地广播 action，null 表示不接收
     */
    protected String[] listReceiveActions() {
        return null;
    }

    /**
     * 收到 listReceiveActions 中的广播
     *
     * @param message 广播中的 BC_INTENT_MESSAGE
     * @param data    广播中的 BC_INTENT_DATA
     */
    protected void onMessageReceive(String action, String message, Serializable data) {
    }

    private void registerReceivers() {
        String[] actions = listReceiveActions();
        if (actions == null || actions.length == 0) {
            return;
        }
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onMessageReceive(intent.getAction(), intent.getStringExtra(BroadCastConstants.BC_INTENT_MESSAGE),
                        intent.getSerializableExtra(BroadCastConstants.BC_INTENT_DATA));
            }
        };
        LocalBroadcasts.registerLocalReceiver(mReceiver, actions);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mReceiver != null) {
            LocalBroadcasts.unregisterLocalReceiver(mReceiver);
            mReceiver = null;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
