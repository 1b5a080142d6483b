/*
 * Plain holder of the views, parameters, logger and diary data shared by a web container and its
 * steps. params, webParams, log and diaryDetail start as fresh objects; the other public fields
 * stay null until set.
 */
package com.mimevio.seller.reconstract.common.web.builder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimevio.seller.reconstract.common.web.model.IntentParams;
import com.mimevio.seller.reconstract.common.web.model.PageRequestParams;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.diary.model.DiaryDetailModel;
import com.mimevio.seller.reconstract.ylog.YLoggerBuilder;
import com.tortanix.framework.ui.bottombar.BaseBottomView;
import com.tortanix.framework.ui.topbar.TopBar;
import com.tortanix.framework.web.bridge.params.JBizParams;

public class ContainerAdapter {

    public ViewGroup topContainer;
    public View topHolder;
    public ViewGroup topBar;
    public ViewGroup bottomContainer;
    public BaseBottomView bottomBar;


    public YmtRefreshWebView webView;
    public Activity context;

    public IntentParams params = new IntentParams();
    public PageRequestParams webParams = new PageRequestParams();
    public YLoggerBuilder log = new YLoggerBuilder();
    public JBizParams.JAttach attach;
    public LinearLayout diaryProgress;

    public DiaryDetailModel diaryDetail = new DiaryDetailModel();

    public ContainerAdapter() {

    }


    /**
     * topContainer must already be set, or adding the bar fails.
     */
    public void addTopBar(ViewGroup topBar) {
        this.topBar = topBar;
        topContainer.addView(topBar);
    }

    /**
     * Clears bottomContainer first, so the new bar becomes its only child.
     */
    public void addBottomBar(BaseBottomView bottomBar) {
        this.bottomBar = bottomBar;
        bottomContainer.removeAllViews();
        bottomContainer.addView(bottomBar);
    }

    /**
     * Returns null without a context. When no bar was added, it returns a new unattached TopBar,
     * so changes to that bar do not reach the screen. A set topBar must be a TopBar for the cast.
     */
    public TopBar getDefaultTop() {
        if (this.context == null)
            return null;

        if (topBar == null)
            return new TopBar(context);
        return (TopBar) topBar;
    }

    public ViewGroup getBottomContainer() {
        return bottomContainer;
    }
}
