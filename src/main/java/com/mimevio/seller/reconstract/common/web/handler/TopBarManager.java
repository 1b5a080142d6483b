/*
 * Builds the native top bar above a web page from the page's JTitleBar settings. showDefaultTopBar
 * makes the top holder visible, adds a back view whose visibility and click script come from
 * backIcon, attaches a WebMoreView menu listening for home, message, share, report and diary-edit
 * events, and sets the title. showBeautyTopBar runs that default setup first, then makes the bar
 * transparent with white icons, hides the holder, and fades and restyles the bar as the web view
 * scrolls. The scroll listener reads the moreView and defaultScrollY fields, which that setup
 * assigns before the listener is installed.
 */
package com.mimevio.seller.reconstract.common.web.handler;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.mimevio.seller.reconstract.common.web.views.WebMoreView;
import com.mimevio.seller.reconstract.common.web.views.YmtRefreshWebView;
import com.mimevio.seller.reconstract.widgets.actionbar_more.ActionBarMoreUtils;
import com.mimevio.seller.util.DeviceUtil;
import com.tortanix.framework.ui.topbar.LeftView;
import com.tortanix.framework.ui.topbar.TopBar;
import com.tortanix.framework.web.bridge.BridgeUtil;
import com.tortanix.framework.web.bridge.params.JTitleBar;
import com.tortanix.framework.web.manager.PageEventListener;

public class TopBarManager {
    /**
     * Created again on each showDefaultTopBar call; the beauty style and its scroll listener
     * restyle this same instance.
     */
    private WebMoreView moreView;
    /**
     * Scroll threshold in pixels, set to 250dp in showBeautyTopBar before the listener that
     * divides by it is installed.
     */
    private int defaultScrollY;

    public void showDefaultTopBar(final TopBar topBar,
                                  final JTitleBar titleBar, final HandlerBridge bridge) {
        bridge.getContainer().topHolder.setVisibility(View.VISIBLE);
        final JTitleBar.BackIconEntity entity = titleBar.backIcon;
        // With no backIcon, setLeftView is skipped and the bar keeps its current left view.
        if (entity != null) {
            LeftView lv = new LeftView(bridge.getContext());
            if (entity.getVisible()) {
                lv.setVisibility(View.VISIBLE);
            } else {
                lv.setVisibility(View.GONE);
            }
            // A click listener is added only when onClick holds a script, and a click runs that
            // script in the page's web view.
            if (!TextUtils.isEmpty(entity.onClick)) {
                lv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        BridgeUtil.executeJs(bridge.webView, entity.onClick);
                    }
                });
            }
            topBar.setLeftView(lv);
        }

        moreView = new WebMoreView(bridge.getContext());
        moreView.setContext(titleBar, bridge);
        moreView.setWebActionItems(ActionBarMoreUtils.getWebList(titleBar));
        moreView.listenHomeEvent();// 返回首页
        moreView.listenMsgEvent();// 消息
        moreView.listenShareEvent();// 分享
        moreView.listenReportEvent();// 举报
        moreView.listenEditDiaryEvent();// 编辑笔记
        // Copies the page type from the container's launch params onto the bridge.
        bridge.pageType = bridge.container.params.pageType;
        topBar.setRightView(moreView);
        topBar.showLine();// 显示分割线
        topBar.build();
        topBar.setTitle(bridge.getContainer().params.title);
        // 优先使用h5传递的title属性,如果h5传递的没有title属性，再使用原生打开顶栏的时候传递的title
        if (!TextUtils.isEmpty(titleBar.title)) {
            topBar.setTitle(titleBar.title);
        }
    }

    public void showBeautyTopBar(final TopBar topBar,
                                 final JTitleBar titleBar, final HandlerBridge bridge) {
        showDefaultTopBar(topBar, titleBar, bridge);
        // #00000000 has zero alpha, so the bar starts fully transparent over the page content.
        topBar.setBackgroundColor(Color.parseColor("#00000000"));
        moreView.setWhiteIconStyle();
        topBar.setWhiteStyle();
        bridge.getContainer().topHolder.setVisibility(View.GONE);
        defaultScrollY = DeviceUtil.dip2px(250f);
        final YmtRefreshWebView webView = bridge.getContainer().webView;
        webView.setPageEventListener(new PageEventListener() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY,
                                       boolean clampedX, boolean clampedY) {
                // Scroll progress is rounded to tenths. If 250dp is 500px and scrollY is 130, then
                // 130/500*10 = 2.6, which rounds to 3 and gives 0.3; the bar's alpha then becomes
                // 1 - 0.3 = 0.7.
                float alpha = Math.round((float) scrollY / defaultScrollY * 10)
                        * 0.1f;
                if (alpha <= 1.0f) {
                    alpha = 1 - alpha;
                    // Near the threshold, where the progress rounds to 1.0, the alpha would drop
                    // to 0; it is held at 0.1 instead.
                    if (alpha <= 0.1) {
                        alpha = 0.1f;
                    }
                    topBar.setAlpha(alpha);
                } else {
                    // Once the progress rounds above one tenth past the threshold, the bar turns
                    // opaque white.
                    topBar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    topBar.setAlpha(1.0f);
                }
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Past the threshold, the web view slides down by 56dp and the icons turn gray; at
                // or above it, the slide is undone and white icons return.
                if (t > defaultScrollY) {
                    webView.animate().translationY(DeviceUtil.dip2px(56f));
                    moreView.setGrayIconStyle();
                    topBar.setGrayStyle();
                } else {
                    webView.animate().translationY(0f);
                    moreView.setWhiteIconStyle();
                    topBar.setWhiteStyle();
                }
            }
        });
    }

}
