/*
 * Hosts the main screen: a fragment tab host with one tab per UIPager value, placed in the content
 * container. onCreate binds views, builds the tabs, and only then applies any tab index carried by
 * the intent; onNewIntent applies it again when the running activity is reused. Each tab change
 * records the tab id and its fragment, recolours the status bar and logs an event, and that record
 * is used later to forward activity results to the visible fragment. Badges on the order and
 * message tabs are refreshed at creation and on every MSG_CHANGE broadcast. Back must be pressed
 * twice within two seconds to leave the app.
 */
package com.mimevio.seller.reconstract;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.base.constants.BroadCastConstants;
import com.mimevio.seller.reconstract.base.utils.ActivityManager;
import com.mimevio.seller.reconstract.common.AppUpgradeController;
import com.mimevio.seller.reconstract.msg.MsgUtils;
import com.mimevio.seller.reconstract.msg.PushHelper;
import com.mimevio.seller.reconstract.msg.model.MessageCount;
import com.mimevio.seller.reconstract.msg.view.CountView;
import com.mimevio.seller.reconstract.ui.BaseActivity;
import com.mimevio.seller.reconstract.utils.UmengEvent;
import com.mimevio.seller.reconstract.widgets.FragmentTabHost;
import com.mimevio.seller.reconstract.workspace.ui.HomePlusFragment;
import com.tortanix.framework.utils.StatusBarTintManager;
import com.tortanix.tracker.YLogger;

import java.io.Serializable;

/**
 * UI框架activity
 */
public class UIFrameActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    /**
     * tab
     */
    @InjectView(android.R.id.tabhost)
    FragmentTabHost   tabhost;
    /**
     * 引导view
     */
    @InjectView(R.id.guide_view)
    View              guideView;
    /**
     * Set in onTabChanged. onActivityResult falls back to a tag lookup with currentTabId when the
     * fragment is still null.
     */
    private Fragment  currentFragment   = null;
    private String    currentTabId      = null;
    /**
     * Captured while the tabs are built. They stay null if no tab is named ORDER or MSG, and
     * initMsgCount then skips them.
     */
    private CountView orderTabCount     = null;
    private CountView msgTabCount       = null;
    private int       i                 = 0;

    /**
     * Starting at 0 makes the first back press always show the toast, because the current time
     * minus 0 is far above 2000 ms.
     */
    private long      lastBackTime      = 0; // 最后点击返回键的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_layout);
        // Injection must come before initView, since initView uses tabhost at once.
        ButterKnife.inject(this);

        // Tabs must exist before initParams selects one by index.
        initView();
        initParams(getIntent());

        // Runs after initView because the badge views are null until the tabs are built.
        initMsgCount();

        // 版本检查
        AppUpgradeController.creater(this).checkUpgrade();

        // 清除聊天记录缓存
        MsgUtils.clearChatRecords();

        // initGetui
        PushHelper.initGetui();

        // 设置埋点属性
        YLogger.setUserId(getAccount().getUserId());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        initParams(intent);
    }


    @Override
    protected void onStart() {
        super.onStart();

        // 刷新消息
        PushHelper.getInstance().refershMessages();
    }


    /**
     * 初始化参数
     */
    private void initParams(Intent intent) {

        if (null != intent) {
            // -1 means no tab was requested. UIFrameHelper stores UIPager.getPagerIndex() under
            // this same key.
            int pagerIndex = intent.getIntExtra("data://curr_frame_pager", -1);
            if (pagerIndex != -1) {
                tabhost.setCurrentTab(pagerIndex);
            }
        }

    }

    private void initView() {
        // Setup with the fragment manager and the R.id.content container has to happen before any
        // addTab call.
        tabhost.setup(this, getSupportFragmentManager(), R.id.content);
        // setShowDividers exists only from API 11, the first level above GINGERBREAD_MR1 (10).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            tabhost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        }

        tabhost.setOnTabChangedListener(this);

        // The enum constant name serves as the tab id. onTabChanged maps it back with
        // UIPager.getType and also uses it as the fragment tag for lookup.
        for (UIPager pager : UIPager.values()) {
            View tabView = pager.getTabView(this);

            initTabCountView(pager.name(), (CountView) tabView.findViewById(R.id.count));

            tabhost.addTab(tabhost.newTabSpec(pager.name()).setIndicator(tabView), pager.getPager(),
                    null);
        }

    }


    /**
     * Only the MSG and ORDER tabs keep their count view. Count views of other tabs are ignored.
     */
    private void initTabCountView(String tag, CountView countView) {
        if (UIPager.MSG.name().equals(tag)) {
            msgTabCount = countView;
        } else if (UIPager.ORDER.name().equals(tag)) {
            orderTabCount = countView;
        }
    }


    /**
     * 更多按钮点击
     */
    @OnClick(R.id.more_button)
    public void onMoreClick() {
        HomePlusFragment.newInstance(null).show(this);
    }


    @Override
    public void onTabChanged(String tabId) {
        currentTabId = tabId;
        UIPager type = UIPager.getType(tabId);
        // This can return null if the fragment is not attached yet. onActivityResult retries the
        // lookup.
        currentFragment = getSupportFragmentManager().findFragmentByTag(tabId);

        initTintBar(type);

        UmengEvent.frameEvent(type);

    }


    private void initTintBar(UIPager type) {
        // The workspace tab gets colour c9, and every other tab gets opaque white (alpha FF, RGB
        // FFFFFF).
        if (type == UIPager.WORKSPACE) {
            StatusBarTintManager.setStatusBarColor(this, getResources().getColor(R.color.c9));
        } else {
            StatusBarTintManager.setStatusBarColor(this, 0xFFFFFFFF);
        }
    }


    @Override
    protected String[] listReceiveActions() {
        // Only MSG_CHANGE is subscribed, so onMessageReceive reacts to that action alone.
        return new String[] {BroadCastConstants.MSG_CHANGE};
    }


    @Override
    protected void onMessageReceive(String action, String message, Serializable data) {
        super.onMessageReceive(action, message, data);
        if (BroadCastConstants.MSG_CHANGE.equals(action)) {
            initMsgCount();
        }
    }


    /**
     * The order badge shows a dot when getOrderTotal() > 0 and is hidden otherwise. The message
     * badge shows the number when MessageQty > 0, else a dot when getOtherTotal() > 0, else it is
     * hidden. For example, MessageQty 0 and other total 3 gives a dot.
     */
    private void initMsgCount() {
        MessageCount msgCount = PushHelper.getInstance().getMessageCount();
        if (orderTabCount != null) {
            if (msgCount.getOrderTotal() > 0) {
                orderTabCount.showPoint();
            } else {
                orderTabCount.setVisibility(View.GONE);
            }
        }
        if (msgTabCount != null) {
            if (msgCount.MessageQty > 0) {
                msgTabCount.setCount(msgCount.MessageQty);
            } else {
                if (msgCount.getOtherTotal() > 0) {
                    msgTabCount.showPoint();
                } else {
                    msgTabCount.setVisibility(View.GONE);
                }
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Covers the case where the fragment was not yet attached when its tab was selected.
        if (currentFragment == null) {
            currentFragment = getSupportFragmentManager().findFragmentByTag(currentTabId);
        }
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /*
     * 两秒内连续点击“返回键”两次，退出app
     */
    @Override
    public void onBackPressed() {
        long currentBackTime = System.currentTimeMillis();
        // Example: presses at 1000 ms and 2500 ms differ by 1500, which is not above 2000, so the
        // app exits. A second press at 3500 ms differs by 2500, so the toast shows again and the
        // timestamp moves to 3500.
        if (currentBackTime - lastBackTime > 2 * 1000) {
            Toast.makeText(UIFrameActivity.this, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
            lastBackTime = currentBackTime;
        } else {
            // super finishes this activity, then ActivityManager.exitApp is called.
            super.onBackPressed();
            ActivityManager.exitApp();
        }
    }
}
