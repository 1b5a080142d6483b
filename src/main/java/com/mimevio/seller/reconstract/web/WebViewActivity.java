/*
 * Hosts a refreshable web view under a top bar and ties it to the app's activity stack and event
 * bus. onCreate binds the views, registers for bus events, loads the URL it inherits from the base
 * activity and pushes itself onto ActManager. finish pops it again, and onDestroy recycles the web
 * container and unregisters from the bus. Each page start reports PageRequestParams, from which
 * initTopBar sets up the share, message, hobby and "more" buttons and the title. Bus messages of
 * type 2 are forwarded as page refresh events.
 */
package com.mimevio.seller.reconstract.web;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mimevio.seller.R;
import com.mimevio.seller.reconstract.diary.view.DiaryUploadProgressBar;
import com.mimevio.seller.ui.view.BubbleMessageView;
import com.tortanix.framework.ui.topbar.TopBar;
import com.tortanix.framework.utils.ActManager;
import com.tortanix.framework.web.manager.PageEventListener;
import com.tortanix.framework.web.model.WebBusItem;
import com.tortanix.framework.web.model.WebPageEvent;

import de.greenrobot.event.EventBus;

/**
 * webview容器Activity
 */
public class WebViewActivity extends BaseWebViewActivity {

    /**
     * These fields are null until ButterKnife.inject in onCreate fills them from the layout.
     */
    @InjectView(R.id.rl_refresh_web_view)
    YmtRefreshWebView webContainer;
    @InjectView(R.id.view_top_bar_web)
    TopBar topBar;
    @InjectView(R.id.llContainer)
    LinearLayout llContainer;
    @InjectView(R.id.content_view)
    View content_view;

    /**
     * Holds the parameters from the most recent page start; the listener's local variable of the
     * same name shadows this field.
     */
    PageRequestParams pageParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, or the view lookups fail.
        setContentView(R.layout.activity_web_view);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);

        loadWebPage();
        setActivityStack();
    }

    /**
     * 设置Activity任务栈
     */
    private void setActivityStack() {
        // backFlag=1 pushes this activity with the flag set to true; any other value, or none,
        // pushes it with false.
        String paramStr = Uri.parse(url).getQueryParameter("backFlag");
        if (!TextUtils.isEmpty(paramStr) && paramStr.equals("1")) {
            ActManager.getInstance().pushActivity(this, true);
        } else {
            ActManager.getInstance().pushActivity(this, false);
        }
    }

    /**
     * 加载页面
     */
    public void loadWebPage() {
        webContainer.setPageEventListener(new PageEventListener() {
            @Override
            public void onPageStartEvent(Object object) {

                PageRequestParams pageParams = (PageRequestParams) object;
                // Runs at every page start, so the top bar is set up again for each page loaded
                // into the container.
                initTopBar(pageParams);
            }

        });

        // Cache mode and init must be applied before the first load; appenParams chooses whether
        // loadUrl or loadUrlNoParam is used.
        webContainer.getWebManager().setEnableCache(enableCache);
        webContainer.getWebManager().init(this);

        if (appenParams) {
            webContainer.loadUrl(url);
        } else {
            webContainer.loadUrlNoParam(url);
        }
    }

    /**
     * 通过返回参数初始化TopBar元素
     *
     * @param pageParams
     */
    protected void initTopBar(PageRequestParams pageParams) {
        this.pageParams = pageParams;

        // 分享
        if (pageParams.getShareFlag().equals("1")) {
            TopShareView topShareView = new TopShareView(this);
            topShareView.setShareUrl(pageParams.getShareUrl());
            topShareView.setSharePicUrl(pageParams.getSharePicUrl());
            topShareView.setShareTitle(pageParams.getShareTitle());
            topShareView.setShareContent(pageParams.getShareContent());
            topShareView.setShowWeiboFlag(pageParams.getShowWeiboFlag());
            topShareView.setCommonShare(this);
            topBar.setRightView(topShareView);
        }

        // 显示消息
        if (showMsg) {
            BubbleMessageView bubbleMessageView = new BubbleMessageView(this);
            topBar.setRightView(bubbleMessageView);
        } else if (pageParams.getMsgFlag().equals("1")) {
            BubbleMessageView bubbleMessageView = new BubbleMessageView(this);
            topBar.setRightView(bubbleMessageView);
        }

        //我的兴趣
        if(isHobby){
            MyHobbyView myHobbyView = new MyHobbyView(this);
            topBar.setRightView(myHobbyView);
        }

        //更多
        if(pageParams.getShowMore().equals("1")){
            WebMoreView webMoreView = new WebMoreView(this);
            webMoreView.initSubItem(webContainer,pageParams);
            topBar.setRightView(webMoreView);
        }

        // title
        if (!TextUtils.isEmpty(pageParams.getTitle())) {
            // An empty page title leaves the inherited title unchanged, so the last non-empty
            // title stays in use.
            title = pageParams.getTitle();
        }
        topBar.createWithTitle(title);
    }

    @Override
    protected void onResume() {
        showNoteUploadStatus();
        super.onResume();
    }

    /**
     * 返回前一个页面
     */
    @Override
    public void onBackPressed() {
        // Leaves the activity only when the container has no earlier page to go back to.
        if (!webContainer.goBackPage()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // Pending events are posted before the result is set and the activity is popped; a nonzero
        // requestCode marks a caller that expects RESULT_OK.
        webContainer.postEvents();
        if (requestCode != 0) {
            setResult(RESULT_OK);
        }

        // 关闭页面后在页面栈中移除
        ActManager.getInstance().popActivity(this);

        super.finish();
    }

    @Override
    protected void onDestroy() {
        webContainer.recycle();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(WebBusItem busItem) {
        if (busItem == null) {
            return;
        }
        switch (busItem.msgType) {
            case 2:
                // msgData must be an Integer for this message type; all other types are ignored.
                WebPageEvent.getInstance().refreshPageEvent("", (Integer) busItem.msgData);
                break;
        }
    }

    /**
     * 图文日记发布状态
     */
    private void showNoteUploadStatus() {
        // Applies only to URLs containing the activity details path; the child-count check keeps
        // repeated resumes from adding a second progress bar.
        if (!TextUtils.isEmpty(url) && url.indexOf("/forBuyerApp/activity/details") != -1) {
            if (llContainer.getChildCount() <= 0) {
                DiaryUploadProgressBar dashProgressBar = new DiaryUploadProgressBar(this);
                LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dashProgressBar.setLayoutParams(fullParams);
                llContainer.addView(dashProgressBar);
            }
        }
    }
}
